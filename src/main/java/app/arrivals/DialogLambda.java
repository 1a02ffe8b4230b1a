/*
 * Restart block for two section composables. The constructor used sets kind, and invoke casts the
 * loosely typed Object fields back to that constructor's parameter types. It then calls
 * ArrivalComponentsKt.ArrivalSection for kind 0 and DisplayUtils.renderSection for any other kind.
 * Because one class carries both argument sets, a kind that does not match the stored types would
 * fail with ClassCastException inside invoke. Both paths return Q7.Unit.INSTANCE.
 */
package app.arrivals;

import app.dispatch3.DisplayUtils;

import java.util.List;

public final class DialogLambda implements d8.Function2 {
    /**
     * The Alignment/List constructor sets 0 and the composable-lambda constructor sets 1; every
     * value other than 0 takes the renderSection path.
     */
    public final int kind;
    public final d8.Function0 onClick;
    /**
     * Holds a d8.Function0 for kind 0 and an e0.ComposableLambda for kind 1, so both types must be
     * assignable to Q7.Function.
     */
    public final Q7.Function label;
    public final Object title;
    public final Object subtitle;
    public final Object icon;
    public final Object items;
    public final Object style;

    /**
     * For kind 0 the Alignment goes into title, the two strings into subtitle and icon, the list
     * into items and the companion modifier into style.
     */
    public DialogLambda(
            d8.Function0 onClick,
            v0.Alignment title,
            String subtitle,
            String icon,
            List items,
            d8.Function0 label,
            i0.ModifierCompanion style,
            int i
    ) {
        this.kind = 0;
        this.onClick = onClick;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.items = items;
        this.style = style;
    }

    public DialogLambda(
            d8.Function0 onClick,
            e0.ComposableLambda label,
            i0.Modifier title,
            e0.ComposableLambda subtitle,
            e0.ComposableLambda icon,
            f1.Scope items,
            e0.ComposableLambda style,
            int i
    ) {
        this.kind = 1;
        this.onClick = onClick;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.items = items;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.Composer composer = (W.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                {
                    // Restart flags for ArrivalSection are the constant 1 passed through
                    // updateChanged.
                    int updateChanged = W.ComposeUpdaters.updateChanged(1);
                    d8.Function0 onClick = this.onClick;
                    d8.Function0 label = (d8.Function0) this.label;
                    i0.ModifierCompanion style = (i0.ModifierCompanion) this.style;
                    ArrivalComponentsKt.ArrivalSection(onClick, (v0.Alignment) this.title, (String) this.subtitle, (String) this.icon, (List) this.items, label, style, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
            default:{
                    int updateChanged = W.ComposeUpdaters.updateChanged(1600561);
                    d8.Function0 onClick = this.onClick;
                    e0.ComposableLambda label = (e0.ComposableLambda) this.label;
                    e0.ComposableLambda icon = (e0.ComposableLambda) this.icon;
                    e0.ComposableLambda style = (e0.ComposableLambda) this.style;
                    // The i0.Modifier kept in title becomes renderSection's third argument, and
                    // the f1.Scope kept in items becomes its sixth.
                    DisplayUtils.renderSection(onClick, label, (i0.Modifier) this.title, (e0.ComposableLambda) this.subtitle, icon, (f1.Scope) this.items, style, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
            }
        }
    }
}
