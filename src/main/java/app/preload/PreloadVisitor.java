/*
 * Walks a DivNode tree for preloading. It visits the children each node kind exposes, then runs
 * processCommon on the node itself. processCommon starts image loads through an ImageLoadVisitor
 * that reports to the shared PendingCounter, records their load references as cancelables, and
 * lets matching entries of the manager's CommandList preprocess the node. Preloaded-image nodes
 * also go to the manager's ImagePreloader. Every visit returns NoValue.INSTANCE, and everything
 * started is collected in this visitor's cancelables, which startPreload returns.
 */
package app.preload;

import app.core.NoValue;
import app.div.builder.ItemBuilderResult;
import app.div.items.ResultKt;
import app.div.model.AppearanceNode;
import app.div.model.BorderItem;
import app.div.model.BordersNode;
import app.div.model.DivNode;
import app.div.model.FiltersNode;
import app.div.model.ImageEntry;
import app.div.model.ImagesNode;
import app.div.model.NodeProperties;
import app.div.model.PreloadedImageData;
import app.div.model.PreloadedImageNode;
import app.div.model.TimersNode;
import app.div.model.TransitionsNode;
import app.div.model.VisibilityData;
import app.div.model.VisibilityEntry;
import app.div.model.VisibilityNode;
import app.expressions.EvaluationContext;
import app.images.LoadReference;
import app.layout2.ImageLoadVisitor;
import app.session.TaggedWrapper;
import app.svg.CommandList;
import app.traversal.ExpressionUtils;

import com.yandex.mobile.ads.impl.hy1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PreloadVisitor extends ExpressionUtils {
    public final PreloadManager context;
    /**
     * Its items list receives a Cancelable for every load or preload started during the walk.
     */
    public final CommandList cancelables;
    /**
     * Passed straight to the ImagePreloader, so those preloads report to the caller directly
     * rather than through the counter.
     */
    public final ResultCallback callback;
    /**
     * Shared with every ImageLoadVisitor made in processCommon, so all of their loads count toward
     * one result.
     */
    public final PendingCounter parentCounter;

    public PreloadVisitor(PreloadManager preloadManager, PendingCounter pendingCounter, ResultCallback resultCallback, EvaluationContext evaluationContext) {
        super(26);
        this.context = preloadManager;
        this.parentCounter = pendingCounter;
        this.callback = resultCallback;
        this.cancelables = new CommandList(2);
    }

    /**
     * Children come from appearanceItems, each paired with its own expression resolver. Each child
     * is visited with that resolver instead of the caller's context, and the node itself is
     * processed after all its children.
     */
    @Override // app.traversal.ExpressionUtils
    public final Object visitAppearance(AppearanceNode node, EvaluationContext evaluationContext) {
        Iterator<ItemBuilderResult> it = ((List<ItemBuilderResult>) ResultKt.appearanceItems(node.data, evaluationContext)).iterator();
        while (it.hasNext()) {
            ItemBuilderResult next = it.next();
            visit(next.div, next.expressionResolver);
        }
        processCommon(node, evaluationContext);
        return NoValue.INSTANCE;
    }

    /**
     * Children are optional, hence the null check, and are visited first. The image data is then
     * preloaded with the caller's callback, and the returned Cancelable is recorded before
     * processCommon runs.
     */
    @Override // app.traversal.ExpressionUtils
    public final Object visitPreloadedImage(PreloadedImageNode node, EvaluationContext evaluationContext) {
        PreloadedImageData imageData = node.data;
        List<DivNode> list = (List<DivNode>) imageData.children;
        if (list != null) {
            for (DivNode child : list) {
                visit(child, evaluationContext);
            }
        }
        Cancelable cancelablePreload = this.context.preloader.preload(imageData, this.callback);
        this.cancelables.items.add(cancelablePreload);
        processCommon(node, evaluationContext);
        return NoValue.INSTANCE;
    }

    /**
     * As in visitAppearance, each child is visited with its own resolver before the node is
     * processed.
     */
    @Override // app.traversal.ExpressionUtils
    public final Object visitTransitions(TransitionsNode node, EvaluationContext evaluationContext) {
        Iterator<ItemBuilderResult> it = ((List<ItemBuilderResult>) ResultKt.transitionItems(node.data, evaluationContext)).iterator();
        while (it.hasNext()) {
            ItemBuilderResult next = it.next();
            visit(next.div, next.expressionResolver);
        }
        processCommon(node, evaluationContext);
        return NoValue.INSTANCE;
    }

    /**
     * Filter children carry no resolver of their own, so they share the caller's context.
     */
    @Override // app.traversal.ExpressionUtils
    public final Object visitFilters(FiltersNode node, EvaluationContext evaluationContext) {
        Iterator<DivNode> it = ((List<DivNode>) ResultKt.filterChildren(node.data)).iterator();
        while (it.hasNext()) {
            visit(it.next(), evaluationContext);
        }
        processCommon(node, evaluationContext);
        return NoValue.INSTANCE;
    }

    /**
     * As in visitAppearance, each child is visited with its own resolver before the node is
     * processed.
     */
    @Override // app.traversal.ExpressionUtils
    public final Object visitTimers(TimersNode node, EvaluationContext evaluationContext) {
        Iterator<ItemBuilderResult> it = ((List<ItemBuilderResult>) ResultKt.timerItems(node.data, evaluationContext)).iterator();
        while (it.hasNext()) {
            ItemBuilderResult next = it.next();
            visit(next.div, next.expressionResolver);
        }
        processCommon(node, evaluationContext);
        return NoValue.INSTANCE;
    }

    /**
     * Entries whose node is null are skipped.
     */
    @Override // app.traversal.ExpressionUtils
    public final Object visitImages(ImagesNode node, EvaluationContext evaluationContext) {
        for (ImageEntry entry : (List<ImageEntry>) node.data.entries) {
            DivNode child = entry.node;
            if (child != null) {
                visit(child, evaluationContext);
            }
        }
        processCommon(node, evaluationContext);
        return NoValue.INSTANCE;
    }

    /**
     * Every border item's node is visited, with no null check.
     */
    @Override // app.traversal.ExpressionUtils
    public final Object visitBorders(BordersNode node, EvaluationContext evaluationContext) {
        for (BorderItem item : (List<BorderItem>) node.data.borderItems) {
            visit(item.node, evaluationContext);
        }
        processCommon(node, evaluationContext);
        return NoValue.INSTANCE;
    }

    /**
     * Unlike the other kinds, the node is processed first and no children are walked. Only when
     * enabled evaluates to true is each entry's value evaluated in order and Cancelables.EMPTY
     * recorded.
     */
    @Override // app.traversal.ExpressionUtils
    public final Object visitVisibility(VisibilityNode node, EvaluationContext evaluationContext) {
        processCommon(node, evaluationContext);
        VisibilityData data = node.data;
        if (((Boolean) data.enabled.evaluate(evaluationContext)).booleanValue()) {
            ArrayList arrayList = new ArrayList();
            for (VisibilityEntry entry : (List<VisibilityEntry>) data.entries) {
                arrayList.add(entry.value.evaluate(evaluationContext));
            }
            this.context.getClass();
            this.cancelables.items.add(Cancelables.EMPTY);
        }
        return NoValue.INSTANCE;
    }

    /**
     * A new ImageLoadVisitor is built for each node, and a null loadReferences list adds nothing.
     * The manager's list is scanned only when hasData holds for the node's properties; each item
     * that matches them gets preprocess with this node's context. The loop casts every item to
     * hy1, so the list must hold only that type.
     */
    public final void processCommon(DivNode data, EvaluationContext context) {
        PreloadManager manager = this.context;
        TaggedWrapper session = manager.context;
        ImageLoadVisitor visitor = new ImageLoadVisitor(session, this.parentCounter, context);
        visitor.visit(data, context);
        ArrayList jobs = visitor.loadReferences;
        if (jobs != null) {
            for (LoadReference j : (ArrayList<LoadReference>) jobs) {
                this.cancelables.items.add(new CancelableWrapper(j));
            }
        }
        CommandList list = manager.cancelables;
        NodeProperties type = data.properties();
        if (list.hasData(type)) {
            for (hy1 update : (ArrayList<hy1>) list.items) {
                if (update.matches(type)) {
                    update.preprocess(type, context);
                }
            }
        }
    }

    /**
     * Plain containers have no children walked here; only processCommon runs.
     */
    @Override // app.traversal.ExpressionUtils
    public final Object visitContainer(DivNode node, EvaluationContext evaluationContext) {
        processCommon(node, evaluationContext);
        return NoValue.INSTANCE;
    }
}
