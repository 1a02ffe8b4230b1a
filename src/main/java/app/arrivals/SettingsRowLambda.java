/*
 * Restart block for p2.ExpressionUtils.settingsRow. It keeps the enabled state, click callback,
 * modifier, checked state, switch colors and shape from the earlier call and replays them. The
 * stored changed value gets bit 0 set before passing through updateChanged, while flags is passed
 * on unchanged as the last argument.
 */
package app.arrivals;

import S.SwitchColors;

public final class SettingsRowLambda implements d8.Function2 {
    public final boolean enabled;
    public final d8.Function1 onClick;
    public final i0.Modifier modifier;
    public final boolean checked;
    public final SwitchColors colors;
    public final z.Shape shape;
    public final int changed;
    public final int flags;

    public SettingsRowLambda(
            boolean enabled,
            d8.Function1 onClick,
            i0.Modifier modifier,
            boolean checked,
            SwitchColors colors,
            z.Shape shape,
            int changed,
            int flags
    ) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.checked = checked;
        this.colors = colors;
        this.shape = shape;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        W.Composer c = (W.Composer) composer;
        ((Integer)i).intValue();
        // Bit 0 is ORed in here, so the replayed call's flags always carry it, whatever the
        // original changed value held.
        int updateChanged = W.ComposeUpdaters.updateChanged(changed | 1);
        z.Shape shape = this.shape;
        int flags = this.flags;
        p2.ExpressionUtils.settingsRow(enabled, onClick, modifier, checked, colors, shape, c, updateChanged, flags);
        return Q7.Unit.INSTANCE;
    }
}
