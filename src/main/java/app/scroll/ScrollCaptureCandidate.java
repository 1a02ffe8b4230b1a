/*
 * An immutable record of one scroll capture candidate: its semantics node, its depth, its viewport
 * bounds and its layout coordinates.
 */
package app.scroll;

import bounds.ViewportBounds;

import layout.Coordinates;

import semantics.SemanticsElement;

public final class ScrollCaptureCandidate {
    public final SemanticsElement node;
    public final int depth;

    public final Coordinates coordinates;

    public final ViewportBounds viewportBounds;

    public ScrollCaptureCandidate(SemanticsElement node, int depth, ViewportBounds viewportBounds, Coordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBounds = viewportBounds;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        // The bounds appear as viewportBoundsInWindow in this text, which differs from the field
        // name.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ")";
    }
}
