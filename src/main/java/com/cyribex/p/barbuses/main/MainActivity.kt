/*
 * Main screen. It applies the app theme before super.onCreate, draws edge to edge, gets
 * MainViewModel from the activity's ViewModelProvider and composes ScreenContent with it. It then
 * sets up the Yandex Mobile Ads SDK. On each start it asks the view model's repository to schedule
 * the timetable.
 */
package com.cyribex.p.barbuses.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.cyribex.p.barbuses.R
import com.yandex.mobile.ads.common.MobileAds
import mainscreen.MainViewModel
import app.translate.ui.ScreenContent

class MainActivity : ComponentActivity() {

    /**
     * Assigned in onCreate, which runs before onStart reads it.
     */
    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_BarBuses)

        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        setContent {
            ScreenContent(viewModel)
        }

        // The debug error indicator and ad analytics reporting are switched off before initialize,
        // and the completion callback does nothing.
        MobileAds.enableDebugErrorIndicator(false)
        MobileAds.setAppAdAnalyticsReporting(false)
        MobileAds.initialize(this) {}
    }

    override fun onStart() {
        super.onStart()

        val repository = viewModel.repository
        repository.scheduleTimetable()
    }
}
