package app.trips;

import Q7.Unit;
import android.os.Bundle;
import app.analytics.AnalyticsHolder;
import app.crashlytics.TextMeasureHelper;
import app.logging.CrashLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import effects.EffectPerformer;
import foundation.ItemPosition;
import sections.TabSection;
import snapshots.StateList;

/**
 * The sections editor's move of a row (from, to), kind 9 of the R8-merged app/pages/SettingsLambda
 * (moved): payload is the editor, extra the feedback felt when a row moves past another.
 */
public final class MoveItemAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object payload;

    public final Object extra;

    public MoveItemAction(Object payload, Object extra) {
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Moves a section from one position to another and logs the move
        ItemPosition fromItem = (ItemPosition) obj;
        ItemPosition toItem = (ItemPosition) obj2;
        int i = fromItem.index;
        int i2 = toItem.index;
        TextMeasureHelper textMeasureHelper = (TextMeasureHelper) this.payload;
        // Dropping an item back where it started changes nothing and logs nothing, but the
        // effect below still runs.
        if (i == i2) {
            textMeasureHelper.getClass();
        } else {
            textMeasureHelper.orderChanged = true;
            // Remove then insert at the target index; for example moving from 1 to 3
            // shifts items 2 and 3 up one place.
            TabSection section = (TabSection) ((StateList) textMeasureHelper.sections).remove(i);
            ((StateList) textMeasureHelper.sections).add(i2, section);
            // Analytics logs the section type ordinal plus the from and to indexes.
            int ordinal = section.type.ordinal();
            Bundle bundle = new Bundle(3);
            bundle.putInt("section", ordinal);
            bundle.putInt("from", i);
            bundle.putInt("to", i2);
            try {
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                firebaseAnalytics.a.zza("b_settings_my_tab_section_move", bundle);
            } catch (Exception e) {
                // Logging failures are recorded but never abort the move, which has
                // already been applied.
                CrashLogger.INSTANCE.logError("Failed to log the event=b_settings_my_tab_section_move.", e);
            }
        }
        ((EffectPerformer) this.extra).perform(2);
        return Unit.INSTANCE;
    }
}
