/*
 * Wraps a city identifier string that CityIdSerializer serializes and toString prints.
 */
package app.timetable.model

import kotlinx.serialization.Serializable

/**
 * Identyfikator miasta.
 */
@Serializable(with = CityIdSerializer::class)
data class CityId(@JvmField val value: String) {
    override fun toString(): String =
        "CityId(id=$value)"
}
