/*
 * Renders one arrival row as a rounded, clickable text box. renderItem picks the variant from the
 * model's runtime type: Nearest goes to renderLabel, Next to renderSubtitle and RightHere to
 * renderHeader, each given the model's arrivesIn value and onClick callback. Every variant builds
 * the same modifier chain (minimum height 52, clip to the shared content shape, a fill or outline,
 * click handling, inner padding). The variants differ only in colors and in drawing a fill or an
 * outline. Each method records a restart block after its restart group so the composer can run it
 * again with the same arguments.
 */
package app.arrivals;

import app.flow.SettingValue;
import app.flow.UiHelpers;
import app.layout.BranchErrors;
import androidx.compose.foundation.layout.PaddingValues;
import app.theme.AppColorScheme;
import app.theme.LocalAppColors;

import D5.RadiusModel;

import G3.SettingsLambda;

import androidx.compose.foundation.shape.RoundedCornerShape;

import S.ColorScheme;
import S.LocalColors;
import S.LocalShapes;
import S.LocalTypography;
import S.ShapeValues;
import S.TextKt;
import S.Typography;

import W.CompositionLocal;

public abstract class ItemViews {
    /**
     * Padding modifier on the default companion, built once at class load.
     */
    public static final androidx.compose.ui.Modifier defaultModifier;
    /**
     * Inner padding applied last in each row's chain, after clickable. This keeps it inside the
     * click area and insets the text from the fill or border.
     */
    public static final PaddingValues defaultPadding;

    static {
        i0.ModifierCompanion modifier = i0.ModifierCompanion.Default;
        float zero = 0.0F;
        defaultModifier = androidx.compose.foundation.layout.Paddings.padding(modifier, 0.0F, zero, 8, zero, 11);
        defaultPadding = androidx.compose.foundation.layout.Paddings.paddingValues(6, zero, 2);
    }

    public static final void renderItem(ItemModel itemModel, androidx.compose.ui.Modifier modifier, W.Composer composer, int i) {
        composer.startRestartGroup(630209262);
        // Slot 0 (itemModel) reports 4 if changed and 2 if not; slot 1 (modifier) reports 32 or
        // 16. Mask 19 keeps bit 0 plus the low bit of both slots, so a result of 18 means both are
        // unchanged and nothing forces a redraw.
        int changedFlags = (composer.changed(itemModel) ? 4 : 2) | i | (composer.changed(modifier) ? 32 : 16);
        if ((changedFlags & 19) == 18 && composer.canSkip()) {
            composer.skipToEnd();
        } else if (itemModel instanceof Nearest) {
            // Each branch uses its own replace group key, so a change in the item's type replaces
            // the previous row's slots instead of reusing them.
            composer.startReplaceGroup(153212469);
            Nearest nearest = (Nearest) itemModel;
            // Shifting left by 3 moves the modifier's slot-1 bits into slot 2 (16 becomes 128, 32
            // becomes 256), which is where the row methods read their third parameter. The & 896
            // drops everything else, including the model's bits.
            renderLabel(nearest.arrivesIn, nearest.onClick, modifier, composer, changedFlags << 3 & 896);
            composer.endReplaceGroup(false);
        } else if (itemModel instanceof Next) {
            composer.startReplaceGroup(153428632);
            Next next = (Next) itemModel;
            renderSubtitle(next.arrivesIn, next.onClick, modifier, composer, changedFlags << 3 & 896);
            composer.endReplaceGroup(false);
        } else if (itemModel instanceof RightHere) {
            composer.startReplaceGroup(153647027);
            RightHere rightHere = (RightHere) itemModel;
            renderHeader(rightHere.arrivesIn, rightHere.onClick, modifier, composer, changedFlags << 3 & 896);
            composer.endReplaceGroup(false);
        }
        else {
            // Any other ItemModel subtype ends here with the exception from BranchErrors.noMatch.
            throw BranchErrors.noMatch(composer, -687795551, false);
        }
        W.ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart block gets the original i, not changedFlags, together with the model and
            // modifier.
            updateScope.block = new SettingsLambda(itemModel, i, 4, modifier);
        }
    }

    public static final void renderLabel(SettingValue value, d8.Function0 call, androidx.compose.ui.Modifier modifier, W.Composer composer, int i) {
        composer.startRestartGroup(-311352057);
        int flags = i;
        // A zero slot means the caller left the comparison to this method; a nonzero slot from the
        // caller is kept as it is.
        if ((i & 6) == 0) {
            flags |= composer.changed(value) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            flags |= composer.changedInstance(call) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composer.changed(modifier) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the low bit of each of the three slots, and 146 means all three
        // reported unchanged. For example, a changed value gives 4|16|128 = 148, which masks to
        // 144, so the row is drawn again.
        if ((flags & 147) == 146 && composer.canSkip()) {
            composer.skipToEnd();
        } else {
            String resolved = UiHelpers.resolveText(value, composer);
            RoundedCornerShape shape = contentPadding(composer);
            // Order matters: minHeight 52 comes first, then clip so the later background is cut to
            // the rounded shape, then clickable, then defaultPadding inside the click area.
            androidx.compose.ui.Modifier padded = RadiusModel.clip(androidx.compose.foundation.layout.Sizes.minHeight(modifier, 52, 0.0F, 2), shape);
            CompositionLocal colors = LocalColors.current;
            padded = androidx.compose.foundation.FoundationModifiers.background(padded, ((ColorScheme)composer.consume(colors)).containerColor, p0.ColorUtils.solid);
            padded = androidx.compose.foundation.FoundationModifiers.clickable(padded, false, null, call, 7);
            padded = androidx.compose.foundation.layout.Paddings.paddingFor(padded, defaultPadding);
            // Text color and style are read from the same composition locals as the fill, so a
            // theme change reaches the text as well.
            long text = ((ColorScheme)composer.consume(colors)).textColor;
            androidx.compose.ui.text.TextStyle textStyle = ((Typography)composer.consume(LocalTypography.current)).textStyle;
            TextKt.Text(resolved, padded, text, 0L, 0L, new a1.FontWeight(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65016);
        }
        W.ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Kind 1 makes TypedTextLambda call renderLabel again.
            updateScope.block = new TypedTextLambda(value, call, modifier, i, 1);
        }
    }

    public static final void renderSubtitle(SettingValue value, d8.Function0 call, androidx.compose.ui.Modifier modifier, W.Composer composer, int i) {
        composer.startRestartGroup(1830541558);
        int flag = i;
        int change = i & 6;
        if (change == 0) {
            change = composer.changed(value) ? 4 : 2;
            flag |= change;
        }
        change = i & 48;
        if (change == 0) {
            change = composer.changedInstance(call) ? 32 : 16;
            flag |= change;
        }
        if ((i & 384) == 0) {
            change = composer.changed(modifier) ? 256 : 128;
            flag |= change;
        }
        // flag is overwritten with its masked value here, but the restart block below still
        // receives the original i.
        flag &= 147;
        if ((flag == 146) && composer.canSkip()) {
            composer.skipToEnd();
        } else {
            String resolved = UiHelpers.resolveText(value, composer);
            RoundedCornerShape shape = contentPadding(composer);
            androidx.compose.ui.Modifier padded = RadiusModel.clip(androidx.compose.foundation.layout.Sizes.minHeight(modifier, 52, 0.0F, 2), shape);  //minHeight(52dp)
            CompositionLocal colors = LocalColors.current;
            // Instead of a filled background, this row draws a 1-wide outline in borderColor
            // around the same shape.
            padded = q7.Borders.border(padded, 1, ((ColorScheme)composer.consume(colors)).borderColor, contentPadding(composer));
            padded = androidx.compose.foundation.FoundationModifiers.clickable(padded, false, null, call, 7);
            padded = androidx.compose.foundation.layout.Paddings.paddingFor(padded, defaultPadding);
            long text = ((ColorScheme)composer.consume(colors)).subtitleColor;
            androidx.compose.ui.text.TextStyle textStyle = ((Typography)composer.consume(LocalTypography.current)).textStyle;
            TextKt.Text(resolved, padded, text, 0L, 0L, new a1.FontWeight(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65016);
        }
        W.ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Kind 2 selects renderSubtitle in TypedTextLambda.
            updateScope.block = new TypedTextLambda(value, call, modifier, i, 2);
        }
    }

    public static final void renderHeader(SettingValue settingValue, d8.Function0 supplier, androidx.compose.ui.Modifier modifier, W.Composer composer, int i) {
        composer.startRestartGroup(413515385);
        int changedFlags = i;
        if ((i & 6) == 0) {
            // Same per-slot check as renderLabel, with the first slot folded into one assignment.
            changedFlags = (composer.changed(settingValue) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            changedFlags |= composer.changedInstance(supplier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changedFlags |= composer.changed(modifier) ? 256 : 128;
        }
        if (((changedFlags & 147) == 146) && composer.canSkip()) {
            composer.skipToEnd();
        } else {
            String resolveText = UiHelpers.resolveText(settingValue, composer);
            RoundedCornerShape shape = contentPadding(composer);
            androidx.compose.ui.Modifier clip = RadiusModel.clip(androidx.compose.foundation.layout.Sizes.minHeight(modifier, 52, 0.0F, 2), shape);
            // Colors come from the app's own LocalAppColors scheme, not from LocalColors as in the
            // other two rows.
            CompositionLocal colors = LocalAppColors.current;
            clip = androidx.compose.foundation.FoundationModifiers.background(clip, ((AppColorScheme)composer.consume(colors)).arrivalAlmostHereContainer, p0.ColorUtils.solid);
            clip = androidx.compose.foundation.FoundationModifiers.clickable(clip, false, null, supplier, 7);
            clip = androidx.compose.foundation.layout.Paddings.paddingFor(clip, defaultPadding);
            long text = ((AppColorScheme)composer.consume(colors)).arrivalAlmostHereOnContainer;
            androidx.compose.ui.text.TextStyle textStyle = ((Typography)composer.consume(LocalTypography.current)).textStyle;
            TextKt.Text(resolveText, clip, text, 0L, 0L, new a1.FontWeight(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65016);
        }
        W.ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Kind 0 selects renderHeader in TypedTextLambda.
            updateScope.block = new TypedTextLambda(settingValue, supplier, modifier, i, 0);
        }
    }

    /**
     * Serves as the clip outline in all three rows and as the border outline in renderSubtitle, so
     * every row follows the contentShape from LocalShapes.
     */
    public static final RoundedCornerShape contentPadding(W.Composer composer) {
        return ((ShapeValues)composer.consume(LocalShapes.current)).contentShape;
    }
}
