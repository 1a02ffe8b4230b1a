// Bridge: Compose's AnimatedContentScope under an invented name, as destination bodies cast it:
// animation.ContentScope (what bridge.NavDestinations hands them) is one.
package app.transition

interface AnimatedScope
