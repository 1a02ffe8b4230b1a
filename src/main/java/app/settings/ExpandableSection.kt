/*
 * Holds an expandable group of setting items; copy keeps the expand state and callback while
 * replacing the children, which is how SettingsDispatcher rebuilds its switches.
 */
package app.settings

data class ExpandableSection(
    val isExpanded: Boolean,
    val children: List<SettingItem>,
    val onExpandChange: ExpandCallback,
) : SettingItem {
    override fun hashCode(): Int {
        // 1655833692 is the fixed title resource id 2131623972 multiplied by 31
        val i = (1655833692 + isExpanded.hashCode()) * 31
        // Mixes the fields in declaration order with multiplier 31, so sections that the generated
        // equals finds equal also hash equally.
        val i1 = (children.hashCode() + i) * 31
        return onExpandChange.hashCode() + i1
    }

    override fun toString(): String {
        return "ExpandableSection(titleResId=2131623972, isExpanded=" + isExpanded + ", children=" + children +
            ", onExpandChange=" + onExpandChange + ")"
    }
}
