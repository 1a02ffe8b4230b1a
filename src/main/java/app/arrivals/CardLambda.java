/*
 * Restart block that runs ExpandableSectionKt.expandableRow again with the text, enabled flag,
 * click callback, modifier and content captured at construction. invoke casts its first argument
 * to W.Composer and returns Q7.Unit.INSTANCE.
 */
package app.arrivals;

public final class CardLambda implements d8.Function2 {
    public final String text;
    public final boolean enabled;
    public final d8.Function1 onClick;
    public final i0.Modifier modifier;
    public final e0.ComposableLambda content;

    public CardLambda(
            String text,
            boolean enabled,
            d8.Function1 onClick,
            i0.Modifier modifier,
            e0.ComposableLambda content,
            int i
    ){
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        W.Composer c = (W.Composer) composer;
        ((Integer)changed).intValue();
        // The restart flags come from the fixed constant 27649 passed through updateChanged, not
        // from the changed argument.
        int updateChanged = W.ComposeUpdaters.updateChanged(27649);
        e0.ComposableLambda content = this.content;
        ExpandableSectionKt.expandableRow(text, enabled, onClick, modifier, content, c, updateChanged);
        return Q7.Unit.INSTANCE;
    }
}
