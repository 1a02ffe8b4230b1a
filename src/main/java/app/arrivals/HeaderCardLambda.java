/*
 * Restart block for HeaderCard.renderHeaderCard. It keeps the modifier, colors, elevation, shape
 * and content from the earlier call and replays them with restart flags built from the constant
 * 196615. The constructor's changed argument is not stored.
 */
package app.arrivals;

import app.layout.CardShape;

public final class HeaderCardLambda implements d8.Function2 {
    public final i0.Modifier modifier;
    public final long background;
    public final long contentColor;
    public final float elevation;
    public final CardShape shape;
    public final e0.ComposableLambda content;

    public HeaderCardLambda(
            i0.Modifier modifier,
            long background,
            long contentColor,
            float elevation,
            CardShape shape,
            e0.ComposableLambda content,
            int changed
    ) {
        this.modifier = modifier;
        this.background = background;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.shape = shape;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.Composer composer = (W.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored values are the ones renderHeaderCard resolved, so a restart passes them back
        // as if the caller had supplied them.
        int updateChanged = W.ComposeUpdaters.updateChanged(196615);
        e0.ComposableLambda content = this.content;
        HeaderCard.renderHeaderCard(this.modifier, this.background, this.contentColor, this.elevation, this.shape, content, composer, updateChanged);
        return Q7.Unit.INSTANCE;
    }
}
