/*
 * Starts a preload pass: a PreloadVisitor walks the DivNode tree, queuing loads that report into a
 * fresh PendingCounter. The counter is then marked finished, so the callback fires after the last
 * load or at once if none are pending.
 */
package app.preload;

import app.div.model.DivNode;
import app.expressions.EvaluationContext;
import app.session.TaggedWrapper;
import app.svg.CommandList;
import app.threads.ThreadUtils;

public final class PreloadManager {
    public static final DispatchHandler defaultHandler = new DispatchHandler(0);
    public final TaggedWrapper context;
    public final ImagePreloader preloader;
    public final CommandList cancelables;

    public PreloadManager(TaggedWrapper taggedWrapper, ImagePreloader imagePreloader, CommandList commandList) {
        this.context = taggedWrapper;
        this.preloader = imagePreloader;
        this.cancelables = commandList;
    }

    public final CommandList startPreload(DivNode data, EvaluationContext context, ResultCallback callback) {
        PendingCounter pendingCounter = new PendingCounter(callback);
        PreloadVisitor preloadVisitor = new PreloadVisitor(this, pendingCounter, callback, context);
        preloadVisitor.visit(data, context);
        // Marking finished has to happen on the main thread like every other counter update; off
        // it, DeferredAction mode 2 does the same step.
        if (ThreadUtils.isMainThread()) {
            pendingCounter.finished = true;
            if (pendingCounter.pendingCount == 0) {
                callback.onResult(pendingCounter.cachedCount != 0);
            }
        } else {
            ThreadUtils.mainHandler.post(new DeferredAction(pendingCounter, 2));
        }
        return preloadVisitor.cancelables;
    }
}
