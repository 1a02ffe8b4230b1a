package com.cyribex.p.barbuses.main

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ui.AppScreenRule
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app as a fresh install starts it: MainActivity from the launcher, no user, no city. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MainActivityTest {
    @get:Rule val screen = AppScreenRule(city = null, activity = MainActivity::class.java, before = { FirebaseAuth.getInstance().f = null })

    @Test
    fun aFirstRunSignsInChoosesTheCityLoadsItAndOpensHome() {
        // Home finds no city data and hands over to the start: the login signs in, then the city.
        screen.waitFor("Baranavichy")
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        screen.compose.onNodeWithText("Brest").performClick()
        screen.waitFor("Вокзал — Восток")
        screen.compose.onNodeWithText("Stops").performClick()
        screen.waitFor("All stops")
        // The menu's screens are the nav graph's.
        screen.compose.onNodeWithContentDescription("More options").performClick()
        screen.compose.onNodeWithText("Day shifts").performClick()
        screen.waitFor("Runs as")
        // Started again with the city chosen, the activity schedules the periodic update check.
        screen.compose.activityRule.scenario.recreate()
        screen.settle {
            WorkManager.getInstance(screen.app).getWorkInfosForUniqueWork("ut").get().any { it.state == WorkInfo.State.ENQUEUED && it.periodicityInfo != null }
        }
    }
}
