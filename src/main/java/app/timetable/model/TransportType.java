/*
 * Declares the three transport kinds with a serializer that is built once, on first use, and
 * writes each constant under its marked name instead of its Java name.
 */
package app.timetable.model;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The kinds of transport a timetable file holds, in the order of their codes there (1, 2, 3).
 * Stored as "a", "b", "c".
 */
@Serializable
public enum TransportType {
    Bus, RouteTaxi, Trolleybus;

    public static final RouteKindCompanion Companion = new RouteKindCompanion();

    /**
     * PUBLICATION mode may let racing threads each build a serializer, but only one is published.
     * values() and the name array pair by position, so a new constant needs a matching name at the
     * same index.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
            EnumsKt.createMarkedEnumSerializer("com.example.barbuses.data.TransportType", values(),
                    new String[]{"a", "b", "c"}, new Annotation[][]{null, null, null}));
}
