/*
 * Opens one of two system settings screens from a no-argument callback, chosen by variant. Variant
 * 0 requests exact-alarm scheduling, and any other variant opens battery-optimization settings.
 * Each first tries an intent aimed at this package, then falls back to the plain intent, recording
 * every failure with CrashLogger instead of throwing.
 */
package app.permission;

import lang.Unit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import functions.Supplier;

import app.logging.CrashLogger;

public final class SettingsLauncher implements Supplier {
    public final Context context;
    public final int variant;

    public SettingsLauncher(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                // Exact-alarm settings need API 31 or later; below that this variant throws, so
                // callers must only invoke it on 31 or later.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        // The package: URI aims the settings screen at this app's own package
                        // name.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // If the targeted intent fails, the failure is logged and the same action
                        // is retried without data. A second failure is logged too, and the method
                        // still returns Unit.
                        CrashLogger.INSTANCE.recordException(e);
                        try {
                            context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                        } catch (Exception e2) {
                            CrashLogger.INSTANCE.recordException(e2);
                        }
                    }
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("Should not be reachable!");
            default:
                Context context2 = this.context;
                try {
                    // Same two-step pattern as variant 0, but with no API-level guard.
                    Intent intent2 = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    intent2.setData(Uri.parse("package:" + context2.getPackageName()));
                    context2.startActivity(intent2);
                } catch (Exception e3) {
                    CrashLogger.INSTANCE.recordException(e3);
                    try {
                        context2.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                    } catch (Exception e4) {
                        CrashLogger.INSTANCE.recordException(e4);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
