/*
 * Builds, on each call, a kotlinx SealedClassSerializer for TimedEntry that covers three
 * subclasses, each paired with its companion's serializer; the constructor argument is ignored.
 */
package app.data.history

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds the serializer of the sealed history entry base [TimedEntry] for TimedEntry.lazySerializer:
 * the entries that carry a time, each by its own serializer.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class SerializerInitializer(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> KSerializer<TimedEntry> {
    /**
     * SealedClassSerializer pairs classes and serializers by index and rejects arrays of different
     * lengths, so a subclass must be added to or removed from both lists together, in the same
     * position.
     */
    override fun invoke(): KSerializer<TimedEntry> = SealedClassSerializer(
        "com.example.p.barbuses.data.history.BaseHistoryEntry",
        TimedEntry::class,
        arrayOf(RouteEvent::class, EntryValue::class, StopHistoryEntry::class),
        arrayOf(
            RouteEvent.Companion.serializer() as KSerializer<RouteEvent>,
            EntryValue.Companion.serializer() as KSerializer<EntryValue>,
            StopHistoryEntry.Companion.serializer() as KSerializer<StopHistoryEntry>,
        ),
    )
}
