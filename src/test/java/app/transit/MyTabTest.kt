package app.transit

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.city.CityRepositoryHolder
import app.city2.PinsHolder
import app.data.history.EntryValue
import app.events.RouteClick
import app.model.StopId
import app.timetable.model.ArrivalsIndex
import app.timetable.model.Stop
import app.timetable.model.TransportType
import app.ui.AppScreenRule
import app.weather.sync.WeatherSync
import app.weather.sync.add
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The My tab with Brest downloaded, as MyTab shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MyTabTest {
    @get:Rule val screen = AppScreenRule()
    private val events = ArrayList<Any>()
    private lateinit var viewModel: RouteViewModel
    private val city get() = CityRepositoryHolder.instance.value
    private val history get() = syncmodule.WeatherSyncProvider.lazy.value as WeatherSync

    private fun show() {
        viewModel = RouteViewModel()
        screen.setContent { MyTab({ events.add(it) }, { events.add(it) }, { events.add(it) }, viewModel = viewModel) }
    }

    private fun routeId(type: TransportType, number: String) = runBlocking { city.cityFlow.first() }[type]!!.entries.first { it.value.label == number }.key.id

    private fun stopId(name: String) = runBlocking { city.slotFlow.first().value as ArrivalsIndex }.stopsById.values.first { (it as Stop).stopCode == name }.let { (it as Stop).sequence }

    private fun viewed() = runBlocking { history.store.hourlyFlow.first().values.flatten() }

    @Test
    fun showsThePinnedRouteAndStopAndAVisitedRouteStopWithItsArrivals() {
        val bus1 = routeId(TransportType.Bus, "1")
        val lenina = stopId("Площадь Ленина")
        runBlocking {
            val pins = PinsHolder.repository.value.value as app.city2.CityRepository
            pins.saveCityDetails(TransportType.Bus, bus1)
            pins.saveCityCode(lenina)
        }
        show()
        screen.waitFor("Pinned routes")
        screen.waitFor("Pinned stops")
        screen.compose.onNodeWithText("Площадь Ленина").assertExists()
        history.add(EntryValue(TransportType.Bus, bus1, lenina))
        screen.waitFor("Viewed route stops")
        val card = screen.compose.onAllNodesWithText("Площадь Ленина", substring = true)[1]
        val texts = card.fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }
        assertTrue(texts.toString(), texts.takeLast(2).all { Regex("\\d?\\d:\\d\\d").matches(it) })
        screen.compose.onAllNodesWithText("Вокзал — Восток", substring = true)[0].performClick()
        screen.compose.onAllNodesWithText("Площадь Ленина", substring = true)[0].performClick()
        screen.settle { events.size == 2 && viewed().isNotEmpty() }
        assertEquals(listOf(RouteClick(TransportType.Bus, bus1), StopId(lenina)), events)
        screen.waitFor("Viewed routes")
        screen.waitFor("Viewed stops")
        assertEquals(3, screen.compose.onAllNodesWithText("Вокзал — Восток", substring = true).fetchSemanticsNodes().size)
    }
}
