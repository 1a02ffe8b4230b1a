/*
 * Runs a click action chosen by kind. Kinds 0 and 1 pass the AppTheme held in cityId to
 * ThemeSettingsHolder.logSettingEvent on the owner. Any other kind treats owner as a
 * CityDataViewModel, retries loading for the String held in cityId, and then logs a retry-click
 * analytics event. Every branch returns w_2.a.
 */
package app.settings2;

import Q7.w_2;
import app.translate.ui.CityDataViewModel;
import android.os.Bundle;
import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;
import settings.AppTheme;

public final class CityRetryClickAction implements d8.a_2 {

    public final int kind;
    public final Object owner;
    /**
     * Holds an AppTheme for kinds 0 and 1 and a city id String for any other kind; a value that
     * doesn't match kind fails with ClassCastException in invoke.
     */
    public final Object cityId;

    public CityRetryClickAction(int kind, Object owner, Object cityId) {
        this.kind = kind;
        this.owner = owner;
        this.cityId = cityId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((ThemeSettingsHolder)owner).logSettingEvent((AppTheme) this.cityId);
                return w_2.a;
            }
            case 1: {
                ((ThemeSettingsHolder)owner).logSettingEvent((AppTheme) this.cityId);
                return w_2.a;
            }
            default: {
                CityDataViewModel translator = (CityDataViewModel)owner;
                String cityId = (String)this.cityId;
                CityDataViewModel.retryLoading(translator, cityId);
                // The loading retry has already run at this point, so an analytics failure caught
                // below never undoes it; the error only goes to CrashLogger.
                Bundle params = new Bundle(1);
                params.putString("cityId", cityId);
                try {
                    AnalyticsHolder.analytics.a.zza("b_load_city_data_retry_click", params);
                    return w_2.a;
                } catch (Exception e) {
                    CrashLogger.logger.logError("Failed to log the event=b_load_city_data_retry_click.", e);
                    return w_2.a;
                }
            }
        }
    }
}
