/*
 * Opens MainActivity with the same intent the route-stop widget's tap carries: the view-route-stop
 * action, a data URI, and the new-task and clear-task flags. With those flags the activity starts
 * as the root of a fresh task. The test waits for the route-stop timetable's "Weekdays" text, then
 * checks for the banner. showsBanner and hasBanner search the activity's view tree for a
 * BannerAdView, and MainActivityTest also uses them.
 */
package com.cyribex.p.barbuses.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import app.ui.AppScreenRule
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertTrue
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
        // The URI path carries the transport type, two numbers and the city, here Bus, 1, 1 and
        // brest.
        val tap = Intent("com.example.p.barbuses.action.VIEW_ROUTE_STOP", Uri.parse("app://Bus/1/1/brest"), screen.app, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // use closes the scenario when the block ends, even if an assertion inside it fails.
        ActivityScenario.launch<MainActivity>(tap).use {
            screen.waitFor("Weekdays")
            // The main host shows the banner under this route.
            it.onActivity { activity -> assertTrue(activity.showsBanner()) }
        }
    }
}

/** Whether the main host's banner ad (the Yandex stand-in's view) is on the activity's screen. */
internal fun Activity.showsBanner(): Boolean = window.decorView.hasBanner()

/**
 * Searches the tree depth-first. A view matches if it is a BannerAdView itself, or a ViewGroup
 * with a matching descendant. any() stops at the first match, and any other leaf view gives false.
 */
private fun View.hasBanner(): Boolean = this is BannerAdView || this is ViewGroup && children.any { it.hasBanner() }
