/*
 * Renders one of two fixed permission-dialog pieces per singleton: variant 0 shows the dialog
 * message text, and any other variant shows the permission icon. Both skip the group when the low
 * two flag bits equal 2 and the composer is skipping.
 */
package app.permission;

import lang.Unit;

import material.IconKt;
import material.TextKt;

import runtime.Composer;

import app.dispatch3.DisplayUtils;

import icons.AppIcons;

import kotlin.jvm.functions.Function2;

public final class PermissionDialogContent implements Function2<Object, Object, Object> {
    public static final PermissionDialogContent plainContent = new PermissionDialogContent(0);
    public static final PermissionDialogContent settingsContent = new PermissionDialogContent(1);
    /**
     * Fixed per instance; only 0 is special-cased, and any other value takes the icon branch.
     */
    public final int variant;

    public PermissionDialogContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composable = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // For example, flags 2 skip with a skipping composer, while 3 or 0 always draw,
                // since 3 & 3 and 0 & 3 differ from 2.
                if ((intValue & 3) == 2 && composable.getSkipping()) {
                    composable.skipToGroupEnd();
                    break;
                } else {
                    TextKt.Text(DisplayUtils.getString(com.stopwatch.arrivals.R.string.perm_dialog_message, composable), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 131070);
                    break;
                }
            default:
                Composer composable2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composable2.getSkipping()) {
                    composable2.skipToGroupEnd();
                    break;
                } else {
                    IconKt.Icon(AppIcons.permissionIcon(), null, null, 0L, composable2, 48, 12);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
