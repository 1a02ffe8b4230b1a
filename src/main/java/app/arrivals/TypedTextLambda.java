/*
 * Restart block shared by the three ItemViews row methods. Kind 0 replays renderHeader, 1 replays
 * renderLabel and any other value replays renderSubtitle, each with the stored value, click
 * callback and modifier. Each ItemViews method builds this class with its own kind number, so the
 * numbers here and there must match for the right row to restart.
 */
package app.arrivals;

import app.flow.SettingValue;

public final class TypedTextLambda implements d8.Function2 {
    public final int kind;
    public final SettingValue item;
    public final d8.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public TypedTextLambda(SettingValue settingValue, d8.Function0 call, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.item = settingValue;
        this.onClick = call;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        W.Composer composer = (W.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                {
                    // ORs bit 0 into the stored flags before updateChanged. The row methods' skip
                    // test needs bit 0 to be clear after masking with 147.
                    int updateChanged = W.ComposeUpdaters.updateChanged(this.changed | 1);
                    ItemViews.renderHeader(this.item, this.onClick, this.modifier, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
            case 1:{
                    int updateChanged = W.ComposeUpdaters.updateChanged(this.changed | 1);
                    ItemViews.renderLabel(this.item, this.onClick, this.modifier, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
            default:{
                    int updateChanged = W.ComposeUpdaters.updateChanged(this.changed | 1);
                    ItemViews.renderSubtitle(this.item, this.onClick, this.modifier, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
        }
    }
}
