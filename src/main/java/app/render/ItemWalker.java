/*
 * Produces items from a tree one per step, keeping a stack of ItemSource objects in pending. The
 * constructor seeds the stack with a source for the root div: a TreeIterator built from the
 * PageSequence paging settings when o6.d_2.L(div) is true, otherwise a SingleItemSource. Each a()
 * call asks findNext for the next item, stores it in c with b set to 1, or sets b to 2 once
 * nothing remains.
 */
package app.render;

import L7.r0_2;

import app.div.builder.ItemBuilderResult;

import C7.EvaluationContext;

public final class ItemWalker extends R7.b_2 {

    public final R7.k_2 pending;
    public final PageSequence source;

    public ItemWalker(PageSequence pageSequence, r0_2 div, EvaluationContext evaluationContext) {
        R7.k_2 stack = new R7.k_2();
        ItemBuilderResult itemBuilderResult = new ItemBuilderResult(div, evaluationContext);
        stack.addLast(o6.d_2.L(div) ? new TreeIterator(itemBuilderResult, (d8.c_2) pageSequence.pagingConfig, pageSequence.pageFetcher) : new SingleItemSource(itemBuilderResult));
        this.source = pageSequence;
        this.pending = stack;
    }

    @Override
    public final void a() {
        ItemBuilderResult nextItem = findNext();
        if (nextItem != null) {
            c = nextItem;
            b = 1;
        } else {
            b = 2;
        }
    }

    /**
     * Reads the top source; an exhausted source is popped and the search recurses into the one
     * below, so null is returned only when the stack is empty.
     */
    public final ItemBuilderResult findNext() {
        R7.k_2 stack = pending;
        ItemSource itemSource = (ItemSource) stack.g();
        if (itemSource == null) {
            return null;
        }
        ItemBuilderResult next = itemSource.consume();
        if (next == null) {
            stack.removeLast();
            return findNext();
        }
        // A freshly produced item with children is descended into while the depth limit allows.
        if (next != itemSource.getItem()) {
            // A source whose consume returns its own getItem (as SingleItemSource does) is not
            // pushed again, which keeps the same item from being expanded twice.
            r0_2 div = next.div;
            if (o6.d_2.L(div)) {
                int i = stack.d;
                PageSequence pageSequence = source;
                pageSequence.getClass();
                if (!(i >= Integer.MAX_VALUE)) {
                    // The new source sits above the parent's, so its items are produced before the
                    // parent continues.
                    stack.addLast(o6.d_2.L(div) ? new TreeIterator(next, (d8.c_2) pageSequence.pagingConfig, pageSequence.pageFetcher) : new SingleItemSource(next));
                    return findNext();
                }
            }
        }
        return next;
    }
}
