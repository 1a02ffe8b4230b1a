package app.ui

import androidx.activity.OnBackPressedDispatcher
import app.navigation.BackPressLambda

/** The back button of the stop board (app.navigation.BackPressLambda under the name it uses). */
class CapturedAction(dispatcher: OnBackPressedDispatcher?, kind: Int) : BackPressLambda(dispatcher, kind)
