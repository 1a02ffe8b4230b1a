/*
 * Deletes one city slot, keyed by a CityId built from slotId, from three JSON-encoded maps held in
 * a MutablePreferences: stops per city, timetable update-check metadata and day-shift metadata.
 * create binds the preferences object to scope, and invokeSuspend reads, edits and writes back
 * each map in turn. The stops map acts as the gate. If it is absent, decodes to null, or does not
 * lose exactly one entry, an IllegalStateException is thrown before the other two maps are
 * touched.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlinx.serialization.json.Json;

import serializers.ListSerializer;
import serializers.MapSerializer;

import helpers.Alignments;

import app.coroutines.CityDayShiftsMetadata;
import app.coroutines.TimetableUpdateCheckMetadata;

import app.timetable.model.CityId;
import app.timetable.model.CityTimetableSlotSerializerCompanion;
import app.timetable.model.StopEntry;
import app.timetable.model.CityTimetableSlotSerializerCompanion;

import collections.EmptyMapHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import results.ResultKt;

import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;

public final class SlotRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The MutablePreferences being edited. Only create sets it, and invokeSuspend reads every key
     * through it.
     */
    public Object scope;
    public final String slotId;

    public SlotRemover(String slotId, Continuation continuation) {
        super(2, continuation);
        this.slotId = slotId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each invocation gets a fresh instance carrying the same slotId, so one SlotRemover can
        // be applied to repeated edits.
        SlotRemover slotRemover = new SlotRemover(this.slotId, continuation);
        slotRemover.scope = value;
        return slotRemover;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Binds the preferences to a new instance, runs its body at once and returns Unit. The
        // body has no suspension points and ends in Unit or an exception.
        SlotRemover slotRemover = (SlotRemover) create((MutablePreferences) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        slotRemover.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the result before any preferences are read.
        ResultKt.throwOnFailure(result);
        String encoded = (String) ((MutablePreferences) this.scope).get(SlotStorageKeys.CITY_STOPS);
        if (encoded != null) {
            Json json = Json.Default;
            json.getClass();
            // The decoded map may come back null, which the next check treats the same as a
            // missing key.
            Map map = (Map) json.decodeFromString(Alignments.nullable(new MapSerializer(CityId.Companion.serializer(), new ListSerializer(StopEntry.Companion.serializer(), 0), 1)), encoded);
            if (map != null) {
                // Removal works on a HashMap copy, so the original map keeps its size for the
                // comparison below.
                Map hashMap = new HashMap(map);
                hashMap.remove(new CityId(this.slotId));
                // The removal must shrink the map by exactly one. With three cities stored and
                // slotId present, 2 == 3 - 1 passes. If slotId is absent the copy stays at 3 and
                // the method throws, reporting both sizes.
                if (hashMap.size() == map.size() - 1) {
                    CityId.Companion cityIdCompanion = CityId.Companion;
                    // The shrunk stops map replaces the stored string under CITY_STOPS before the
                    // dependent maps are edited.
                    CityTimetableSlotSerializerCompanion stopEntryCompanion = StopEntry.Companion;
                    ((MutablePreferences) this.scope).set(SlotStorageKeys.CITY_STOPS, json.encodeToString(new MapSerializer(Alignments.nullable(cityIdCompanion.serializer()), Alignments.nullable(new ListSerializer(stopEntryCompanion.serializer(), 0)), 0), hashMap));
                    String checks = (String) ((MutablePreferences) this.scope).get(SlotStorageKeys.UPDATE_CHECKS);
                    Map metadata;
                    // A missing key or null decode makes the update-check map empty, so an empty
                    // map is still encoded and written back.
                    if (checks != null) {
                        json.getClass();
                        metadata = (Map) json.decodeFromString(Alignments.nullable(new MapSerializer(cityIdCompanion.serializer(), TimetableUpdateCheckMetadata.Companion.serializer(), 1)), checks);
                        if (metadata == null) {
                            metadata = EmptyMapHolder.instance;
                        }
                    } else {
                        metadata = EmptyMapHolder.instance;
                    }
                    // Removes the key whether or not it is present; unlike the stops map, this map
                    // has no size check.
                    hashMap = new HashMap(metadata);
                    hashMap.remove(new CityId(this.slotId));
                    json.getClass();
                    ((MutablePreferences) this.scope).set(SlotStorageKeys.UPDATE_CHECKS, json.encodeToString(new MapSerializer(Alignments.nullable(cityIdCompanion.serializer()), Alignments.nullable(TimetableUpdateCheckMetadata.Companion.serializer()), 0), hashMap));
                    // The day-shift map follows the same read, remove and write steps, reusing the
                    // encoded and hashMap variables.
                    encoded = (String) ((MutablePreferences) this.scope).get(SlotStorageKeys.CITY_DAY_SHIFTS);
                    if (encoded != null) {
                        json.getClass();
                        metadata = (Map) json.decodeFromString(Alignments.nullable(new MapSerializer(cityIdCompanion.serializer(), CityDayShiftsMetadata.Companion.serializer(), 1)), encoded);
                        if (metadata == null) {
                            metadata = EmptyMapHolder.instance;
                        }
                    } else {
                        metadata = EmptyMapHolder.instance;
                    }
                    hashMap = new HashMap(metadata);
                    hashMap.remove(new CityId(this.slotId));
                    json.getClass();
                    ((MutablePreferences) this.scope).set(SlotStorageKeys.CITY_DAY_SHIFTS, json.encodeToString(new MapSerializer(Alignments.nullable(cityIdCompanion.serializer()), Alignments.nullable(CityDayShiftsMetadata.Companion.serializer()), 0), hashMap));
                    return Unit.INSTANCE;
                }
                // Reached when the stops map exists but the removal did not reduce its size by
                // exactly one.
                throw new IllegalStateException(("Failed to remove slots. All=" + map.size() + ", res=" + hashMap.size()).toString());
            }
        }
        // Reached when the stops key is missing or its JSON decodes to null.
        throw new IllegalStateException("Slots are not found.".toString());
    }
}
