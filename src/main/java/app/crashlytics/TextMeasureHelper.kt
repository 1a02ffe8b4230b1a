/*
 * An abstract view model that gives subclasses a bridged list of section rows and an order-changed
 * flag, both as Java fields; the flag starts false.
 */
package app.crashlytics

import androidx.lifecycle.ViewModel
import app.sections.SectionItem
import bridge.StateListBridge

/**
 * The sections editor's state as the compiled move code names it (app.settings4.MyTabSettingsModel
 * is the editor): its rows ([sections], in their order) and whether their order changed.
 */
abstract class TextMeasureHelper : ViewModel() {
    @JvmField val sections = StateListBridge<SectionItem>()

    @JvmField var orderChanged = false
}
