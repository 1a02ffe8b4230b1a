/*
 * Item source over one item: the first consume returns it and sets consumed, every later consume
 * returns null, and getItem always returns that item.
 */
package app.render;

import app.div.builder.ItemBuilderResult;

public final class SingleItemSource implements ItemSource {

    public final ItemBuilderResult item;
    public boolean consumed;

    public SingleItemSource(ItemBuilderResult itemBuilderResult) {
        this.item = itemBuilderResult;
    }

    @Override // app.render.ItemSource
    public final ItemBuilderResult getItem() {
        return this.item;
    }

    @Override // app.render.ItemSource
    public final ItemBuilderResult consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.item;
    }
}
