package handles

/**
 * What the main host's two effects (effects.ActivityEffect, effects.RouteEffect) share between
 * them; no file says more of it, and neither effect sets one here.
 */
interface ViewHandle
