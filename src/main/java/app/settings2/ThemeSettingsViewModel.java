/*
 * View model that links the theme screen to SettingsRepository. Choices reported by its
 * ThemeSettingsHolder are stored through the repository. Each value from the repository's theme
 * flow is written back into the holder by a ThemeSettingCollector launched in H_2.i(this).
 */
package app.settings2;

import app.actions.ReceiverDispatcher;
import app.flow.collect.SettingsModule;
import app.flow.collect.SettingsRepository;
import L1.H_2;
import L1.N;
import s8.l_2;

public final class ThemeSettingsViewModel extends N {

   public final SettingsRepository settingsRepository;
   public final ThemeSettingsHolder themeState;

   public ThemeSettingsViewModel() {
      super();
      SettingsRepository value = (SettingsRepository) ((H2.g_2) SettingsModule.instance.settingsRepository).getValue();
      this.settingsRepository = value;
      this.themeState = new ThemeSettingsHolder(new ReceiverDispatcher(1, this, ThemeSettingsViewModel.class, "onThemeSettingValueChange", "onThemeSettingValueChange(Lcom/sampledev/p/barbuses/data/settings/ThemeSettingValue;)V", 0, 24));
      // Collection starts only after themeState is assigned, because the collector reads
      // owner.themeState for every value it receives.
      R2.d_2 themeSettings = this.settingsRepository.themeSettingFlow();
      l_2.p(new Q2.c_2(6, themeSettings, new ThemeSettingCollector(this, null)), H_2.i(this));
   }

   /** Stores the theme setting chosen on the screen (the holder reports each choice here). */
   public final void onThemeSettingValueChange(settings.ThemeSettingValue value) {
      this.settingsRepository.setThemeSetting(H_2.i(this), value);
   }
}
