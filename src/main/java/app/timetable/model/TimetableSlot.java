/*
 * A and B serialize as "a" and "b" through the serializer built lazily below.
 */
package app.timetable.model;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

/**
 * One of the two places a city's downloaded timetable is kept, so a new version can be fetched
 * while the other is in use. Stored as "a", "b".
 */
@Serializable
public enum TimetableSlot {
    A, B;

    public static final SlotSerializerCompanion Companion = new SlotSerializerCompanion();

    /**
     * PUBLICATION may build the serializer on several threads at once but keeps one result. The
     * names pair with values() by index, so reordering the constants swaps their stored names.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            EnumsKt.createMarkedEnumSerializer("com.example.barbuses.data.CityTimetableSlotName", values(),
                    new String[]{"a", "b"}, new Annotation[][]{null, null}));
}
