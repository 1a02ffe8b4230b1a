/*
 * Contract for a source that hands out items per consume call.
 */
package app.render;

import app.div.builder.ItemBuilderResult;

public interface ItemSource {

    ItemBuilderResult consume();

    ItemBuilderResult getItem();
}
