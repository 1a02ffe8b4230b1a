/*
 * Suspend callback that receives each ThemeSettingValue from the repository's theme flow, as wired
 * in ThemeSettingsViewModel. It copies the value's theme and dark-theme flag into the view model's
 * ThemeSettingsHolder state. invoke builds a fresh instance through create that carries the
 * received value, then runs invokeSuspend on that instance.
 */
package app.settings2;

import Q7.w_2;

import settings.ThemeSettingValue;

public final class ThemeSettingCollector extends W7.i implements d8.e_2 {

   public Object settingValue;
   public final ThemeSettingsViewModel owner;

   public ThemeSettingCollector(ThemeSettingsViewModel themeSettingsViewModel, U7.d_2 continuation) {
      super(2, continuation);
      this.owner = themeSettingsViewModel;
   }

   @Override
   public final U7.d_2 create(Object obj, U7.d_2 continuation) {
      ThemeSettingCollector themeSettingCollector = new ThemeSettingCollector(this.owner, continuation);
      themeSettingCollector.settingValue = obj;
      return themeSettingCollector;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((ThemeSettingCollector)this.create((ThemeSettingValue)obj, (U7.d_2)obj2)).invokeSuspend(w_2.a);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      o6.d_2.W(obj);
      ThemeSettingValue updatedSetting = (ThemeSettingValue) this.settingValue;
      ThemeSettingsHolder themeSettingsHolder = this.owner.themeState;
      // These writes update the screen state directly without calling onSettingChanged, so a
      // stored value is not reported back to the repository.
      themeSettingsHolder.selectedTheme.setValue(updatedSetting.theme);
      themeSettingsHolder.alwaysUseDarkTheme.setValue(updatedSetting.alwaysUseDarkTheme);
      return w_2.a;
   }
}
