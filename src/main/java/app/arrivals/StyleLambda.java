/*
 * One Function3 class with three shared instances, chosen by kind. Title (0) is composable content
 * that shows a string resource as Text and returns Unit. Prominent (1) and Compact (2) instead
 * take a modifier as receiver and return it extended with background and border styling. Prominent
 * clips to UpdateWidgetsContinuation.cornerSize and draws the border with the same size; Compact
 * skips the clip and draws the border with the theme's mediumShape. Any kind other than 0 or 1
 * behaves as Compact.
 */
package app.arrivals;

import app.dispatch3.DisplayUtils;
import app.layout.LayoutScope;

import D5.RadiusModel;

import S.ColorScheme;
import S.LocalColors;
import S.LocalShapes;
import S.ShapeValues;
import S.TextKt;

import W.CompositionLocal;

public final class StyleLambda implements d8.Function3 {

    /**
     * DefaultStyleHolder wraps this instance as a composable lambda.
     */
    public static final StyleLambda Title = new StyleLambda(0);
    public static final StyleLambda Prominent = new StyleLambda(1);
    public static final StyleLambda Compact = new StyleLambda(2);

    public final int kind;

    public StyleLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        h4.SolidColors shape = p0.ColorUtils.solid;
        switch (kind) {
            case 0:
                {
                    LayoutScope Button = (LayoutScope) receiverArg;
                    W.Composer composer = (W.Composer) composerArg;
                    // Content is skipped only when masking with 17 leaves 16 and the composer
                    // allows it.
                    if ((((Number) changedArg).intValue() & 17) == 16 && composer.canSkip()) {
                        composer.skipToEnd();
                    } else {
                        int resId = 2131624010;
                        i0.Modifier modifier = null;
                        long j = 0;
                        long j2 = 0;
                        long j3 = 0;
                        long j4 = 0;
                        int i3 = 0;
                        boolean z2 = false;
                        int i4 = 0;
                        int i5 = 0;
                        P0.TextStyleValue bodyStyle = null;
                        int i6 = 0;
                        int i7 = 0;
                        int i8 = 0x01FFFE;
                        // Only the resolved string and the composer are real arguments; every
                        // other argument is zero, null or the fixed final value.
                        TextKt.Text(DisplayUtils.stringResource(resId, composer), modifier, j, j2, j3, null, j4, i3, z2, i4, i5, bodyStyle, composer, i6, i7, i8);
                    }
                }
                return Q7.Unit.INSTANCE;
            case 1:
                {
                    i0.Modifier modifier = (i0.Modifier) receiverArg;
                    W.Composer composer = (W.Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The modifier-returning branches still open a replace group so their consume
                    // calls keep their own slots; the changed flags play no part in skipping here.
                    composer.startReplaceGroup(366736622);
                    // The clip comes first so the background drawn next is cut to the rounded
                    // corner size.
                    modifier = RadiusModel.clip(modifier, UpdateWidgetsContinuation.cornerSize(composer));
                    CompositionLocal colors = LocalColors.current;
                    modifier = androidx.compose.foundation.FoundationModifiers.background(modifier, ((ColorScheme)composer.consume(colors)).backgroundColor, shape);
                    // cornerSize is read again so the 1-wide border follows the same outline as
                    // the clip.
                    modifier = q7.Borders.border(modifier, 1, ((ColorScheme)composer.consume(colors)).borderColor, UpdateWidgetsContinuation.cornerSize(composer));
                    composer.endReplaceGroup(false);
                    return modifier;
                }
            default:{
                    i0.Modifier modifier = (i0.Modifier) receiverArg;
                    W.Composer composer = (W.Composer) composerArg;
                    ((Number) changedArg).intValue();
                    composer.startReplaceGroup(-574143088);
                    CompositionLocal colors = LocalColors.current;
                    modifier = androidx.compose.foundation.FoundationModifiers.background(modifier, ((ColorScheme)composer.consume(colors)).backgroundColor, shape);
                    long borderColor = ((ColorScheme)composer.consume(colors)).borderColor;
                    float itemDimension = StopItemScreens.ItemDimension;
                    // Unlike Prominent there is no clip, and the border uses the theme's
                    // mediumShape rather than cornerSize.
                    modifier = q7.Borders.border(modifier, 1, borderColor, ((ShapeValues)composer.consume(LocalShapes.current)).mediumShape);
                    composer.endReplaceGroup(false);
                    return modifier;
                }
        }
    }
}
