/*
 * Two composable bodies picked by id. PreviewContent (0) shows text from a string resource.
 * ConfigContent (1) shows a top app bar whose title is headerLambda, which wraps PreviewContent.
 * Each body reads the changed flags passed as its second argument and skips its work when it may.
 */
package app.widget3;

import app.dispatch3.DisplayUtils;
import core.Unit;
import kotlin.jvm.functions.Function2;
import material.AppBars;
import material.TextKt;
import runtime.Composer;

public final class WidgetComposable implements Function2 {
    public final int id;
    public static final WidgetComposable PreviewContent = new WidgetComposable(0);
    public static final WidgetComposable ConfigContent = new WidgetComposable(1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Nothing changed and the composer may skip: leave the group as it is
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    TextKt.text(DisplayUtils.stringResource(2131624015, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip check as the first case: redraw unless the low two flag bits equal 2
                // and the composer allows skipping.
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    AppBars.topAppBar(ComposableSingletons.headerLambda, androidx.compose.foundation.layout.c_2.a, null, null, 0.0f, null, null, null, composer2, 54, 252);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public WidgetComposable(int i) {
        this.id = i;
    }
}
