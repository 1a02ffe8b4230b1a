/*
 * Encodes and decodes the stored models with kotlinx.serialization's default Json and compares the
 * exact text. Fields are written under single-letter keys and enums as short codes. Missing fields
 * or unknown codes are rejected. ser casts each companion serializer to the typed KSerializer the
 * MapSerializer and ListSerializer builders need.
 */
package app.timetable.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The models the app keeps in its DataStore, written and read back as JSON the way it stores them. */
class StoredModelsTest {
    /**
     * The cast is unchecked, so pairing a serializer with the wrong T would fail only when it is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ser(s: Any): KSerializer<T> = s as KSerializer<T>

    private val slots = MapSerializer(ser<CityId>(CityId.serializer()), ListSerializer(ser<StopEntry>(StopEntry.Companion.serializer())))

    @Test
    fun timetableSlotsPerCity() {
        val stored = mapOf(CityId("brest") to listOf(StopEntry(TimetableSlot.A, false, 10L), StopEntry(TimetableSlot.B, true, 1_700_000_000_000L)))
        val json = Json.encodeToString(slots, stored)
        // The slot is written as its code, a or b; the boolean and the long follow unchanged.
        assertEquals("""{"brest":[{"a":"a","b":false,"c":10},{"a":"b","b":true,"c":1700000000000}]}""", json)
        // Decoding the same text gives back an equal map, so the form round-trips.
        assertEquals(stored, Json.decodeFromString(slots, json))
    }

    @Test
    fun slotWithoutAllFieldsIsRejected() {
        // The first entry lacks c and fails as a missing field. The second uses slot code c, which
        // matches neither slot.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(slots, """{"brest":[{"a":"a","b":true}]}""") }
        assertThrows(SerializationException::class.java) { Json.decodeFromString(slots, """{"brest":[{"a":"c","b":true,"c":1}]}""") }
    }

    @Test
    fun routeStopWidgetConfigs() {
        val configs = MapSerializer(Int.serializer(), ser<PinRequest>(PinRequest.Companion.serializer()))
        val json = Json.encodeToString(configs, mapOf(7 to PinRequest("minsk", TransportType.Trolleybus, 12, -3)))
        // Trolleybus is written as c, and route and stop as plain numbers; the stop may be
        // negative.
        assertEquals("""{"7":{"a":"minsk","b":"c","c":12,"d":-3}}""", json)
        val read = Json.decodeFromString(configs, json).getValue(7)
        // Read back, the route and stop are Short values.
        assertEquals(listOf("minsk", TransportType.Trolleybus, 12.toShort(), (-3).toShort()), listOf(read.cityId, read.stops, read.routeId, read.stopId))
    }

    @Test
    fun stopBoardWidgetConfigs() {
        val configs = MapSerializer(Int.serializer(), ser<StopRequest>(StopRequest.Companion.serializer()))
        val json = Json.encodeToString(configs, mapOf(3 to StopRequest("brest", 250)))
        assertEquals("""{"3":{"a":"brest","b":250}}""", json)
        val read = Json.decodeFromString(configs, json).getValue(3)
        assertEquals("brest" to 250.toShort(), read.cityId to read.stopId)
        // Without a, the city id is missing and decoding fails.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(configs, """{"3":{"b":250}}""") }
    }

    @Test
    fun rankedRoutesOrderByTime() {
        val early = RankedRoute(RouteDetails(7, 5, "05"), 2)
        val late = RankedRoute(RouteDetails(7, 40, "40"), 1)
        // The order follows the route details' time, 5 before 40, not the RankedRoute's second
        // value, which is 2 against 1.
        assertEquals(listOf(early, late), listOf(late, early).sorted())
    }
}
