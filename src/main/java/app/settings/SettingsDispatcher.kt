/*
 * Applies one kind of settings update to the view model's item list, with the kind fixed per
 * dispatcher by its variant number. Each call casts the argument to that kind's type and replaces
 * one fixed slot in settingItems. Slot 0 holds the color scheme option and slot 1 the theme mode
 * option. Slot 3 holds the expandable section whose two switches are rebuilt.
 */
package app.settings

import app.actions.UiEventHandler
import app.flow.IntValue
import app.flow.NestedValue
import app.flow.UiHelpers
import app.model.SettingRequest
import app.model.ThemeRequest
import com.cyribex.p.barbuses.R

class SettingsDispatcher(
    private val variant: Int,
    private val receiver: SettingsViewModel,
) {
    /**
     * Any variant other than 0, 1 or 2 is handled as the month-start switch update, and an
     * argument of the wrong type fails its cast.
     */
    suspend operator fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val theme = arg as SettingRequest
                val vm = receiver
                val alignment = o6.d_2.F()
                val title = R.string.setting_color_scheme
                val hint = IntValue(UiHelpers.colorResFor(theme))
                val onClick = UiEventHandler(24, vm, theme)
                vm.settingItems[0] = OptionItem(alignment, title, hint, onClick)
            }
            1 -> {
                val appLang = arg as Boolean
                val vm = receiver
                // Slot 3 must already hold an ExpandableSection, and children checked before a
                // match must be SwitchItems, or the casts throw.
                val section = vm.settingItems[3] as ExpandableSection
                val combined = buildList<SettingItem>(2) {
                    // Keeps the month switch ahead of the language switch, so children [month,
                    // oldLang] with appLang true become [month, newLang]; with no month switch the
                    // list holds only the new language item.
                    val existingMonthItem = section.children.firstOrNull { (it as SwitchItem).titleResId == R.string.month_start_sunday }
                    if (existingMonthItem != null) {
                        add(existingMonthItem)
                    }
                    val hint = IntValue(R.string.app_lang_english_sub)
                    val onCheckChange = vm.onAppLangEnglishChange
                    add(SwitchItem(R.string.app_lang_english, hint, appLang, onCheckChange))
                }
                vm.settingItems[3] = section.copy(children = combined)
            }
            2 -> {
                val themeRequest = arg as ThemeRequest
                val vm = receiver
                val alignment = U4.b_2.N()
                val isSystem = themeRequest.isSystem
                val mode = themeRequest.mode
                // A system-driven theme wraps the mode icon in NestedValue, so the row's value has
                // a different type than a manual choice of the same mode.
                val icon = if (isSystem) {
                    NestedValue(IntValue(UiHelpers.iconResFor(mode)))
                } else {
                    IntValue(UiHelpers.iconResFor(mode))
                }
                val title = R.string.setting_theme_mode
                val onClick = vm::onThemeSettingClicked
                vm.settingItems[1] = OptionItem(alignment, title, icon, onClick)
            }
            else -> {
                val monthSunday = arg as Boolean
                val vm = receiver
                val section = vm.settingItems[3] as ExpandableSection
                val combined = buildList<SettingItem>(2) {
                    val hint = IntValue(R.string.month_start_sunday_sub)
                    val onCheckChange = vm.onMonthStartSundayChange
                    add(SwitchItem(R.string.month_start_sunday, hint, monthSunday, onCheckChange))
                    val existingLangItem = section.children.firstOrNull { (it as SwitchItem).titleResId == R.string.app_lang_english }
                    if (existingLangItem != null) {
                        add(existingLangItem)
                    }
                }
                vm.settingItems[3] = section.copy(children = combined)
            }
        }
    }
}
