/*
 * Describes one tappable setting row built from an icon, a title resource, a displayed value and a
 * click callback.
 */
package app.settings

import app.flow.SettingValue

class OptionItem(
    val icon: v0.e_2,
    val titleResId: Int,
    val value: SettingValue,
    val onClick: () -> Unit,
) : SettingItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionItem) return false
        if (icon != other.icon) return false
        if (titleResId != other.titleResId) return false
        if (value != other.value) return false
        // Callbacks compare with their own equals, so two bound references such as
        // vm::onThemeSettingClicked on the same receiver are equal, while separately created
        // lambdas are not.
        if (onClick != other.onClick) return false
        return true
    }

    override fun hashCode(): Int {
        return ((icon.hashCode() * 31 + titleResId) * 31 + value.hashCode()) * 31 + onClick.hashCode()
    }

    override fun toString(): String {
        return "Option(icon=" + icon + ", titleResId=" + titleResId + ", value=" + value + ", onClick=" + onClick + ")"
    }
}
