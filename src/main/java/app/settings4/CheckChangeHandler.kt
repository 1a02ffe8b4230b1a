/*
 * Routes a one-argument callback by kind: kind 0 treats the argument as a Boolean check state, and
 * any other kind treats it as a Throwable. For a check change, owner is a SectionListState and
 * argument is the SectionItem being toggled. The matching entry in the state's items is replaced
 * by a copy with the new flag, the updated list goes to onChange, and analytics events are logged.
 * For a Throwable, owner is a FirebaseAuth and argument is the listener to remove.
 */
package app.settings4

import android.os.Bundle
import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import app.auth.AuthCompletionHolder
import app.checklist.SectionListState
import app.sections.SectionItem
import com.google.firebase.auth.FirebaseAuth

class CheckChangeHandler(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                invoke(p1 as Boolean)
            }
            else -> {
                invoke(p1 as Throwable)
            }
        }
    }

    operator fun invoke(checked: Boolean) {
        val state = owner as SectionListState
        val items = state.items
        val n = items.size
        val item = argument as SectionItem
        val section = item.SectionMyTabItem
        var index = 0
        while (index < n) {
            // The match is by equality, so only the first equal item is replaced before returning.
            if (items[index] == item) {
                items[index] = SectionItem(section, checked)
                // The snapshot is taken after the replacement so that onChange and the
                // all-unchecked test both see the new flag.
                val snapshot = items.toList()
                state.onChange(snapshot)
                val bundle = Bundle(2)
                bundle.putInt("section", section.ordinal)
                bundle.putBoolean("enable", checked)
                // Logging failures are caught and reported, so they never undo the state change
                // already made.
                try {
                    AnalyticsHolder.analytics.logEvent("b_settings_my_tab_section_check_change", bundle)
                } catch (e: Exception) {
                    CrashLogger.logError("Failed to log the event=b_settings_my_tab_section_check_change.", e)
                }
                // The extra event fires only when this change leaves no section checked.
                val anyChecked = snapshot.any { it.checked }
                if (!anyChecked) {
                    try {
                        AnalyticsHolder.analytics.logEvent("b_settings_my_tab_all_sections_unchecked", null)
                    } catch (e: Exception) {
                        CrashLogger.logError("Failed to log the event=b_settings_my_tab_all_sections_unchecked.", e)
                    }
                }
                return
            }
            index += 1
        }
        // This is reached only when no entry in items equals the argument.
        throw IllegalStateException("Failed to change the check state for item=$section, check=$checked")
    }

    operator fun invoke(cause: Throwable) {
        val auth = owner as FirebaseAuth
        auth.removeAuthStateListener(argument as AuthCompletionHolder)
    }
}
