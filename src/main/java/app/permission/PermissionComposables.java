/*
 * Wraps four permission-content singletons in composable wrappers with fixed keys, built once at
 * class initialization. exactAlarmItem and exactAlarmItemAlt hold the plain message text and the
 * permission icon. batteryItem and batteryItemAlt hold the alternative message text and the
 * arrow-plus-action row.
 */
package app.permission;

import lambdas.ComposableLambda;

public abstract class PermissionComposables {
    public static final ComposableLambda batteryItem;
    public static final ComposableLambda batteryItemAlt;
    public static final ComposableLambda exactAlarmItem;
    public static final ComposableLambda exactAlarmItemAlt;

    static {
        PermissionDialogContent permissionDialogContent = PermissionDialogContent.plainContent;
        exactAlarmItem = new ComposableLambda(-1046608901, permissionDialogContent, false);
        PermissionDialogContent permissionDialogContent2 = PermissionDialogContent.settingsContent;
        exactAlarmItemAlt = new ComposableLambda(-757262020, permissionDialogContent2, false);
        ArrowForwardContent arrowForwardContent = ArrowForwardContent.plainContent;
        batteryItem = new ComposableLambda(281874107, arrowForwardContent, false);
        ArrowForwardContent arrowForwardContent2 = ArrowForwardContent.settingsContent;
        batteryItemAlt = new ComposableLambda(230908540, arrowForwardContent2, false);
    }
}
