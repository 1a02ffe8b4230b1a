package app.arrivals

import androidx.compose.ui.graphics.vector.ImageVector
import app.flow.SettingValue

/** One action of an options sheet: its icon, its text and what it does (callers also name it OptionAction). */
data class ArrivalItem(val icon: ImageVector, val text: SettingValue, val action: () -> Any?)
