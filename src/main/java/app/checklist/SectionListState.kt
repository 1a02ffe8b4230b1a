/*
 * Exposes a mutable row list for in-place edits and a callback that receives the changed list.
 */
package app.checklist

import app.sections.SectionItem

/** The sections editor's rows ([items], changed in place) and what follows a change of them. */
interface SectionListState {
    val items: MutableList<SectionItem>

    fun onChange(list: List<SectionItem>)
}
