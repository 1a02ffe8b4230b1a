/*
 * Describes a toggle setting row with a title resource, an IntValue hint, its checked state and
 * the callback that receives the new state.
 */
package app.settings

import app.flow.IntValue

class SwitchItem(
    val titleResId: Int,
    val hint: IntValue,
    val isChecked: Boolean,
    val onCheckChange: (Boolean) -> Unit,
) : SettingItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchItem) return false
        if (titleResId != other.titleResId) return false
        if (hint != other.hint) return false
        if (isChecked != other.isChecked) return false
        if (onCheckChange != other.onCheckChange) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the hint's raw value rather than its hashCode, mixed in field order with multiplier
        // 31 like the other setting items.
        return ((titleResId * 31 + hint.value) * 31 + isChecked.hashCode()) * 31 + onCheckChange.hashCode()
    }

    override fun toString(): String {
        return "Switch(titleResId=" + titleResId + ", hint=" + hint + ", isChecked=" + isChecked +
            ", onCheckChange=" + onCheckChange + ")"
    }
}
