package com.cyribex.p.barbuses.main

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import app.ui.AppScreenRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The route-stop widget's tap, as app.widget2.RouteStopWidgetTest reads it from the widget, with Brest downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RouteStopLinkTest {
    @get:Rule val screen = AppScreenRule()

    @Test
    fun theWidgetsTapOpensTheRouteStopTimetableOfItsRouteAndStop() {
        val tap = Intent("com.example.p.barbuses.action.VIEW_ROUTE_STOP", Uri.parse("app://Bus/1/1/brest"), screen.app, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ActivityScenario.launch<MainActivity>(tap).use {
            screen.waitFor("Weekdays")
        }
    }
}
