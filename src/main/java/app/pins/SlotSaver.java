/*
 * Inserts or replaces the timetable update-check metadata for one city in the JSON map stored
 * under UPDATE_CHECKS. create binds the MutablePreferences to scope. invokeSuspend decodes the
 * current map, or uses an empty map when the key is missing or decodes to null. It then puts slot
 * under CityId(slotId) and writes the whole map back to the same key.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlinx.serialization.json.Json;

import serializers.MapSerializer;

import helpers.Alignments;

import app.coroutines.TimetableUpdateCheckMetadata;

import app.timetable.model.CityId;

import collections.EmptyMapHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import results.ResultKt;

import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;

public final class SlotSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String slotId;
    /**
     * Metadata stored for the city. put overwrites any existing entry with the same CityId, so
     * saving twice leaves one entry.
     */
    public final TimetableUpdateCheckMetadata slot;

    public SlotSaver(String slotId, TimetableUpdateCheckMetadata timetableUpdateCheckMetadata, Continuation continuation) {
        super(2, continuation);
        this.slotId = slotId;
        this.slot = timetableUpdateCheckMetadata;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Fresh instance per invocation, carrying the captured slotId and slot.
        SlotSaver slotSaver = new SlotSaver(this.slotId, this.slot, continuation);
        slotSaver.scope = value;
        return slotSaver;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Binds the preferences, runs the body right away and returns Unit.
        SlotSaver slotSaver = (SlotSaver) create((MutablePreferences) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        slotSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String encoded = (String) ((MutablePreferences) this.scope).get(SlotStorageKeys.UPDATE_CHECKS);
        Map metadata;
        if (encoded != null) {
            Json json = Json.Default;
            json.getClass();
            // A null decode falls back to the empty map just like a missing key.
            metadata = (Map) json.decodeFromString(Alignments.nullable(new MapSerializer(CityId.Companion.serializer(), TimetableUpdateCheckMetadata.Companion.serializer(), 1)), encoded);
            if (metadata == null) {
                metadata = EmptyMapHolder.instance;
            }
        } else {
            metadata = EmptyMapHolder.instance;
        }
        // Copying into a new HashMap leaves the decoded map or the shared empty instance unchanged
        // by the put below.
        Map<Object, Object> hashMap = new HashMap(metadata);
        hashMap.put(new CityId(this.slotId), this.slot);
        // The full map, including every other city's entry, is encoded and replaces the stored
        // string.
        Json json2 = Json.Default;
        json2.getClass();
        ((MutablePreferences) this.scope).set(SlotStorageKeys.UPDATE_CHECKS, json2.encodeToString(new MapSerializer(Alignments.nullable(CityId.Companion.serializer()), Alignments.nullable(TimetableUpdateCheckMetadata.Companion.serializer()), 0), hashMap));
        return Unit.INSTANCE;
    }
}
