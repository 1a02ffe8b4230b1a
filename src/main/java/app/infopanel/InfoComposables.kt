/*
 * Holds one animated-content body that passes its Boolean target state straight to SectionMessage.
 */
package app.infopanel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.settings4.SectionMessage

/** The animated info of the sections editor: the warning while no section is checked, else the hint. */
object InfoComposables {
    @JvmField
    val infoContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { noneChecked -> SectionMessage(noneChecked) }
}
