/*
 * Picks one scrollable semantics node and offers it to the platform as a scroll capture target.
 * startScrollCapture walks the semantics tree from its root, gathers candidates into a growable
 * vector, sorts them by two selectors and takes the last one. That candidate is wrapped in a
 * ScrollCaptureSession that also holds this controller, and a target is built from the candidate's
 * rounded bounds within its root layout and from its viewport bounds, then passed to the consumer.
 */
package app.scroll;

import bounds.ViewportBounds;

import capture.ScrollCaptureTargets;

import collections.ItemVector;

import comparisons.SelectorComparator;

import coroutines.TaskContext;

import functions.OneArgFunction;

import graphics.GraphicsUtils;

import helpers.RadiusModel;

import layout.Coordinates;

import nodes.CoordinatesUtils;

import rounding.RectRounding;

import runtime.ComposeUpdaters;
import runtime.StateHolder;
import runtime.StatePolicies;

import android.graphics.Point;
import android.view.ScrollCaptureTarget;
import android.view.View;

import java.util.Arrays;
import java.util.function.Consumer;

import scopes.Scopes;

import scopetypes.ContextScope;

import semantics.SemanticsTree;

import shapes.FloatRect;

import units.IntOffsets;

public final class ScrollCaptureController {
    /**
     * An observable flag that starts as false and is held with an equality policy.
     */
    public final StateHolder captureEnabledState =
            ComposeUpdaters.stateOf(Boolean.FALSE, StatePolicies.EQUALITY);

    public final void startScrollCapture(
            View view,
            SemanticsTree coordinates,
            TaskContext coroutineContext,
            Consumer<ScrollCaptureTarget> targetConsumer) {

        ItemVector candidates = new ItemVector(new ScrollCaptureCandidate[16]);
        RadiusModel.collectCandidates(coordinates.getRootNode(), 0,
                new CandidateCollector(1, 8, ItemVector.class, candidates, "add", "add(Ljava/lang/Object;)Z"));
        OneArgFunction[] selectors = {CandidateOrder.primary, CandidateOrder.secondary};
        SelectorComparator comparator = new SelectorComparator(selectors);
        // Only the first size slots are sorted; the backing array starts at 16 slots and can be
        // longer than the count, so slots past size are not candidates.
        Arrays.sort(candidates.content, 0, candidates.size, comparator);

        // The last candidate after sorting is the preferred one
        Object last;
        if (candidates.isEmpty()) {
            last = null;
        } else {
            last = candidates.content[candidates.size - 1];
        }

        ScrollCaptureCandidate candidate = (ScrollCaptureCandidate) last;
        // With no candidates the method returns here and the consumer is never called.
        if (candidate == null) return;

        ContextScope callerScope = Scopes.scopeOf(coroutineContext);
        ViewportBounds bounds = candidate.viewportBounds;
        ScrollCaptureSession session = new ScrollCaptureSession(candidate.node, bounds, callerScope, this);

        Coordinates coordinatesInWindow = candidate.coordinates;
        FloatRect localRect = CoordinatesUtils.rootOf(coordinatesInWindow).boundsOf(coordinatesInWindow, true);

        long TopLeft = IntOffsets.pack(bounds.left, bounds.top);
        // The packed top-left is unpacked with x from the high 32 bits and y from the low 32, so a
        // packed value of (10 << 32) | 20 gives Point(10, 20).
        Point hint = new Point((int) (TopLeft >> 32), (int) (TopLeft & 0xffffffffL));

        ScrollCaptureTarget target = ScrollCaptureTargets.create(
                view, GraphicsUtils.toAndroidRect(RectRounding.toIntBounds(localRect)), hint, session);
        // The scroll bounds come from the viewport bounds, separate from the rounded rect given at
        // creation.
        target.setScrollBounds(GraphicsUtils.toAndroidRect(bounds));

        targetConsumer.accept(target);
    }
}
