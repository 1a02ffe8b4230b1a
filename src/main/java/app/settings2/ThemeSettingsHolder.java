/*
 * Keeps the theme screen's state: the themes to offer, the selected theme and the always-dark
 * flag, the last two held as W.c_2.M state values. setAlwaysUseDarkTheme and logSettingEvent
 * report a ThemeSettingValue to onSettingChanged. ThemeSettingCollector writes stored values
 * straight into the two state fields.
 */
package app.settings2;

import app.actions.ReceiverDispatcher;
import analytics.AnalyticsEvents;
import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;

import W.N;
import W.b0_2;

import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

import settings.AppTheme;
import settings.ThemeSettingValue;

public final class ThemeSettingsHolder {

   /**
    * Either AppTheme.entries itself or a filtered ArrayList copy of it, depending on the API level
    * checked in the constructor.
    */
   public final Object availableThemes;
   public final b0_2 alwaysUseDarkTheme;
   public final ReceiverDispatcher onSettingChanged;
   public final b0_2 selectedTheme;

   public ThemeSettingsHolder(ReceiverDispatcher onSettingChanged) {
      this.onSettingChanged = onSettingChanged;
      if (Build.VERSION.SDK_INT >= 31) {
         this.availableThemes = AppTheme.entries;
      } else {
         // Dynamic colors are not offered below API 31
         R7.a_2 entries = AppTheme.entries;
         // The capacity is one less than the entry count because only DynamicColors is left out;
         // for example, five entries would give room for four.
         ArrayList<Object> themes = new ArrayList<>(entries.b() - 1);
         C8.i iterator = new C8.i(entries, 5);
         while (iterator.hasNext()) {
            Object theme = iterator.next();
            if ((AppTheme) theme != AppTheme.DynamicColors) {
               themes.add(theme);
            }
         }
         this.availableThemes = themes;
      }
      Boolean bool = Boolean.FALSE;
      N policy = N.g;
      // selectedTheme starts as null and alwaysUseDarkTheme as false until ThemeSettingCollector
      // delivers the stored setting.
      this.selectedTheme = W.c_2.M(null, policy);
      this.alwaysUseDarkTheme = W.c_2.M(bool, policy);
   }

   public final boolean getAlwaysUseDarkTheme() {
      return ((Boolean) this.alwaysUseDarkTheme.getValue()).booleanValue();
   }

   /** The always-dark switch: shown at once, and reported with the chosen theme to be stored. */
   public final void setAlwaysUseDarkTheme(boolean value) {
      this.alwaysUseDarkTheme.setValue(value);
      AppTheme theme = (AppTheme) this.selectedTheme.getValue();
      // Before a theme is known, the flag still changes on screen but nothing is reported, so that
      // change is not stored.
      if (theme != null) {
         this.onSettingChanged.invoke(new ThemeSettingValue(theme, value));
      }
   }

   public final void logSettingEvent(AppTheme theme) {
      // The setting is reported before the event lookup, so an ordinal outside 0 to 3 throws
      // I1.e_2 only after onSettingChanged has already run.
      ThemeSettingValue settingValue = new ThemeSettingValue(theme, ((Boolean) this.alwaysUseDarkTheme.getValue()).booleanValue());
      this.onSettingChanged.invoke(settingValue);
      H0.b_2 event = null;
      switch (theme.ordinal()) {
         case 1 :
            event = AnalyticsEvents.secondThemeClickEvent;
            break;
         case 2 :
            event = AnalyticsEvents.thirdThemeClickEvent;
            break;
         case 0 :
            event = AnalyticsEvents.firstThemeClickEvent;
            break;
         case 3 :
            event = AnalyticsEvents.fourthThemeClickEvent;
            break;
         default :
            throw new I1.e_2();
      }
      String eventName = (String)event.a;
      // Analytics errors are caught and passed to CrashLogger, so they don't escape the theme
      // click.
      try {
        Bundle bundleExtra = (Bundle)event.b;
        AnalyticsHolder.analytics.a.zza(eventName, bundleExtra);
      } catch (Exception e) {
        CrashLogger.logger.logError("Failed to log the event=" + eventName + ".", e);
      }
   }
}
