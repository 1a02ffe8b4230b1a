/*
 * Bundles twelve small suspend bodies into one three-argument lambda class, chosen by
 * $switchArgument. Kinds 0 through 10 take a CityId and a Map, in that order for kinds 0 to 3 and
 * reversed for kinds 4 to 10, and derive a per-city value from the map: an active entry, a
 * last-check time, a pair, a freshness flag, or a list or set with an empty fallback. Any other
 * kind, built through the StopsViewModel constructor, takes a FlowCollector and a Throwable,
 * resets the view model's pinned stops state and logs the error. Each invoke call makes a fresh
 * instance holding the arguments in input and dataMap, then runs its body straight away.
 */
package app.timetable;

import app.coroutines.TimetableUpdateCheckMetadata;
import app.flow.SizeVariant;
import app.logging.CrashLogger;
import screen.ScreenStateHolder;
import app.stops.StopsViewModel;
import app.timetable.model.CityId;
import app.timetable.model.StopEntry;
import W.b0_2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All type parameters are Object, so every argument and result is cast inside the bodies, and an
 * argument of the wrong type fails there with ClassCastException.
 */
public final class TimetableLookup extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Selects which of the lambda bodies below this instance runs.
    public final int $switchArgument;

    /**
     * A Map keyed by CityId for kinds 0 to 10; for the default kind (11) it holds the
     * StopsViewModel instead, despite its name.
     */
    public Object dataMap;

    /**
     * The CityId for kinds 0 to 10, possibly null; the Throwable for the default body.
     */
    public Object input;

    /**
     * Every invoke branch passes arity 3. Use this constructor only with kinds 0 to 10: with any
     * other kind dataMap stays null, and the default body then has no view model to read.
     */
    public TimetableLookup(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.$switchArgument = kind;
    }

    /**
     * Each call builds a new instance of the same kind and runs its body at once, so one instance
     * can serve repeated or concurrent calls without their input values mixing.
     */
    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        switch (this.$switchArgument) {
            // first is the nullable CityId and second the Map; the id is unwrapped and rewrapped,
            // so input becomes a new CityId with the same value, or null when first is null.
            case 0: {
                final CityId cityName = (CityId) first;
                String selectedStops = cityName != null ? cityName.value : null;
                final java.util.Map timetablesData = (java.util.Map) second;
                TimetableLookup mySelectedStops;
                mySelectedStops = new TimetableLookup(3, (Continuation) continuation, 0);
                mySelectedStops.input = selectedStops != null ? new CityId(selectedStops) : null;
                mySelectedStops.dataMap = (java.util.Map) timetablesData;
                // The body's value, such as the Pair from kind 0, is returned directly as the
                // lambda's result.
                return mySelectedStops.invokeSuspend(Unit.INSTANCE);
            }
            // Same argument order and copying as kind 0; only the stored kind differs, and it
            // selects the last-check body.
            case 1: {
                final CityId myCityName = (CityId) first;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                final java.util.Map myTimetablesData = (java.util.Map) second;
                TimetableLookup updatedTimetables;
                updatedTimetables = new TimetableLookup(3, (Continuation) continuation, 1);
                updatedTimetables.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                updatedTimetables.dataMap = (java.util.Map) myTimetablesData;
                return updatedTimetables.invokeSuspend(Unit.INSTANCE);
            }
            // Same setup as kind 0, selecting the body that pairs the id with the raw map value.
            case 2: {
                final CityId myCityName = (CityId) first;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                final java.util.Map myTimetablesData = (java.util.Map) second;
                TimetableLookup selectedStop;
                selectedStop = new TimetableLookup(3, (Continuation) continuation, 2);
                selectedStop.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                selectedStop.dataMap = (java.util.Map) myTimetablesData;
                return selectedStop.invokeSuspend(Unit.INSTANCE);
            }
            // Same setup again, selecting the freshness check.
            case 3: {
                final CityId myCityName = (CityId) first;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                final java.util.Map myTimetablesData = (java.util.Map) second;
                TimetableLookup selectedStop;
                selectedStop = new TimetableLookup(3, (Continuation) continuation, 3);
                selectedStop.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                selectedStop.dataMap = (java.util.Map) myTimetablesData;
                return selectedStop.invokeSuspend(Unit.INSTANCE);
            }
            // From here on the arguments swap: first is the Map and second the CityId, so callers
            // must pass them in this order.
            case 4: {
                final java.util.Map myTimetablesData = (java.util.Map) first;
                final CityId myCityName = (CityId) second;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                TimetableLookup stopTimetable;
                stopTimetable = new TimetableLookup(3, (Continuation) continuation, 4);
                stopTimetable.dataMap = (java.util.Map) myTimetablesData;
                stopTimetable.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                return stopTimetable.invokeSuspend(Unit.INSTANCE);
            }
            // Same swapped setup as kind 4; kinds 5 to 8 run the same list lookup.
            case 5: {
                final java.util.Map myTimetablesData = (java.util.Map) first;
                final CityId myCityName = (CityId) second;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                TimetableLookup timetableForCity;
                timetableForCity = new TimetableLookup(3, (Continuation) continuation, 5);
                timetableForCity.dataMap = (java.util.Map) myTimetablesData;
                timetableForCity.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                return timetableForCity.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                final java.util.Map myTimetablesData = (java.util.Map) first;
                final CityId myCityName = (CityId) second;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                TimetableLookup myTimetablesData1;
                myTimetablesData1 = new TimetableLookup(3, (Continuation) continuation, 6);
                myTimetablesData1.dataMap = (java.util.Map) myTimetablesData;
                myTimetablesData1.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                return myTimetablesData1.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                final java.util.Map myTimetablesData = (java.util.Map) first;
                final CityId myCityName = (CityId) second;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                TimetableLookup tripsForCity;
                tripsForCity = new TimetableLookup(3, (Continuation) continuation, 7);
                tripsForCity.dataMap = (java.util.Map) myTimetablesData;
                tripsForCity.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                return tripsForCity.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                final java.util.Map myTimetablesData = (java.util.Map) first;
                final CityId myCityName = (CityId) second;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                TimetableLookup timetableForCity;
                timetableForCity = new TimetableLookup(3, (Continuation) continuation, 8);
                timetableForCity.dataMap = (java.util.Map) myTimetablesData;
                timetableForCity.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                return timetableForCity.invokeSuspend(Unit.INSTANCE);
            }
            // Same swapped setup; kinds 9 and 10 read sets instead of lists.
            case 9: {
                final java.util.Map myTimetablesData = (java.util.Map) first;
                final CityId myCityName = (CityId) second;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                TimetableLookup cachedTimetableForCit;
                cachedTimetableForCit = new TimetableLookup(3, (Continuation) continuation, 9);
                cachedTimetableForCit.dataMap = (java.util.Map) myTimetablesData;
                cachedTimetableForCit.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                return cachedTimetableForCit.invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                final java.util.Map myTimetablesData = (java.util.Map) first;
                final CityId myCityName = (CityId) second;
                String mySelectedStops = myCityName != null ? myCityName.value : null;
                TimetableLookup cachedTimetableForCit;
                cachedTimetableForCit = new TimetableLookup(3, (Continuation) continuation, 10);
                cachedTimetableForCit.dataMap = (java.util.Map) myTimetablesData;
                cachedTimetableForCit.input = mySelectedStops != null ? new CityId(mySelectedStops) : null;
                return cachedTimetableForCit.invokeSuspend(Unit.INSTANCE);
            }
            // Any kind outside 0 to 10: first must be a FlowCollector and second a Throwable, and
            // the new instance reuses this instance's dataMap as its StopsViewModel.
            default: {
                final FlowCollector selection = (FlowCollector) first;
                final Throwable stopFilter = (Throwable) second;
                TimetableLookup cityTitle;
                cityTitle = new TimetableLookup((StopsViewModel) this.dataMap, (Continuation) continuation);
                // The error travels in input so that the body can log it.
                cityTitle.input = stopFilter;
                final Unit unit = Unit.INSTANCE;
                cityTitle.invokeSuspend(unit);
                // Unit is returned whatever the body yields; the default body itself also returns
                // only Unit.
                return unit;
            }
        }
    }

    /**
     * Every body first passes result to W, then reads the fields that invoke filled in, and
     * returns its value directly.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.$switchArgument) {
            // Kind 0 returns a Pair of the city and the first active entry in that city's list.
            case 0: {
                o6.d_2.W(result);
                final CityId value = (CityId) this.input;
                final String selectedStops;
                if (value != null) {
                    selectedStops = value.value;
                } else {
                    selectedStops = null;
                }
                final java.util.Map timetablesData = (java.util.Map) this.dataMap;
                final CityId selectedStop;
                // A null city gives Pair(null, null); a city with no list gives Pair(city, null).
                if (selectedStops != null) {
                    selectedStop = new CityId(selectedStops);
                } else {
                    selectedStop = null;
                }
                final StopEntry stopEntry;
                if (selectedStops != null) {
                    // The key is a new CityId, so a hit relies on Map.get matching keys by equals
                    // rather than by identity.
                    final List stops = (List) timetablesData.get(new CityId(selectedStops));
                    if (stops != null) {
                        final List list = stops;
                        StopEntry found = null;
                        int myCityName = 0;
                        // The index loop stops at the first active entry: for [a inactive, b
                        // active, c active] the pair holds b, and if no entry is active it holds
                        // null.
                        for (int size = list.size(); myCityName < size; ++myCityName) {
                            final StopEntry element = (StopEntry) list.get(myCityName);
                            if (element.isActive) {
                                found = element;
                                break;
                            }
                        }
                        stopEntry = found;
                    } else {
                        stopEntry = null;
                    }
                } else {
                    stopEntry = null;
                }
                return new Pair(selectedStop, stopEntry);
            }
            // Kind 1 returns the city's lastUpdateCheckMillis as a boxed Long, or null when the
            // city is null or has no metadata entry.
            case 1: {
                o6.d_2.W(result);
                final CityId myCityName = (CityId) this.input;
                final String mySelectedStops;
                if (myCityName != null) {
                    mySelectedStops = myCityName.value;
                } else {
                    mySelectedStops = null;
                }
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                Long lastUpdateCheckMillis = null;
                if (mySelectedStops != null) {
                    final CityId cityId = new CityId(mySelectedStops);
                    // Map values here are TimetableUpdateCheckMetadata, not lists; any other value
                    // type fails this cast.
                    final TimetableUpdateCheckMetadata checkMetadata = (TimetableUpdateCheckMetadata) myTimetablesData.get(cityId);
                    if (checkMetadata != null) {
                        lastUpdateCheckMillis = checkMetadata.lastUpdateCheckMillis;
                    }
                }
                return lastUpdateCheckMillis;
            }
            // Kind 2 returns a Pair of the city and the map value with no default substituted, so
            // a city missing from the map yields Pair(city, null).
            case 2: {
                o6.d_2.W(result);
                final CityId myCityName = (CityId) this.input;
                final String cityName;
                if (myCityName != null) {
                    cityName = myCityName.value;
                } else {
                    cityName = null;
                }
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                final Object pair;
                if (cityName != null) {
                    final CityId selectedStop = new CityId(cityName);
                    // The pair's id and the lookup key are separate CityId objects built from the
                    // same value.
                    pair = new Pair(selectedStop, myTimetablesData.get(new CityId(cityName)));
                } else {
                    CityId selectedStop = null;
                    if (cityName != null) {
                        selectedStop = new CityId(cityName);
                    }
                    final List emptyList = EmptyList.INSTANCE;
                    pair = new Pair(selectedStop, emptyList);
                }
                return pair;
            }
            // Kind 3 returns true only when the highest version in the city's list belongs to the
            // last active entry.
            case 3: {
                o6.d_2.W(result);
                final CityId myCityName = (CityId) this.input;
                String cityName;
                if (myCityName != null) {
                    cityName = myCityName.value;
                } else {
                    cityName = null;
                }
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                boolean isLatest = false;
                if (cityName != null) {
                    final List trips = (List) myTimetablesData.get(new CityId(cityName));
                    // A missing list and an empty list both give false.
                    if (trips == null) {
                        return false;
                    }
                    if (trips.isEmpty()) {
                        return false;
                    }
                    // The maximum starts at -1, so only versions of -1 or more can become the
                    // maximum.
                    long maxTimestamp = -1L;
                    StopEntry selectedEntry = null;
                    // One pass tracks the highest dataVersionMillis over all entries and the last
                    // active entry; because there is no break, a later active entry replaces an
                    // earlier one.
                    for (int size = trips.size(), locationName = 0; locationName < size; ++locationName) {
                        StopEntry selectedStop = (StopEntry) trips.get(locationName);
                        final StopEntry element = selectedStop;
                        maxTimestamp = Math.max(maxTimestamp, element.dataVersionMillis);
                        if (element.isActive) {
                            selectedEntry = selectedStop;
                        }
                    }
                    // Example: versions [100 active, 200 inactive] give a maximum of 200 against
                    // 100, so false; [100 inactive, 200 active] give true. No active entry also
                    // gives false.
                    if (selectedEntry != null && selectedEntry.dataVersionMillis == maxTimestamp) {
                        isLatest = true;
                    }
                }
                // A null city skips the scan and also returns false; the boolean is boxed to
                // Boolean for the Object result.
                return isLatest;
            }
            // Kinds 4 to 8 share one body: the city's list, or EmptyList when the city is null or
            // absent, so the result is never null.
            case 4: {
                o6.d_2.W(result);
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                final CityId value = (CityId) this.input;
                String cityName;
                if (value != null) {
                    cityName = value.value;
                } else {
                    cityName = null;
                }
                if (cityName != null) {
                    // The value must be a List; any other type fails this cast with
                    // ClassCastException.
                    final List stopTimetable = (List) myTimetablesData.get(new CityId(cityName));
                    if (stopTimetable != null) {
                        return stopTimetable;
                    }
                }
                return EmptyList.INSTANCE;
            }
            // Identical to kind 4; only the kind number that selects it differs.
            case 5: {
                o6.d_2.W(result);
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                final CityId value = (CityId) this.input;
                String cityName;
                if (value != null) {
                    cityName = value.value;
                } else {
                    cityName = null;
                }
                if (cityName != null) {
                    final List timetableForCity = (List) myTimetablesData.get(new CityId(cityName));
                    if (timetableForCity != null) {
                        return timetableForCity;
                    }
                }
                return EmptyList.INSTANCE;
            }
            // Identical to kind 4.
            case 6: {
                o6.d_2.W(result);
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                final CityId value = (CityId) this.input;
                String cityName;
                if (value != null) {
                    cityName = value.value;
                } else {
                    cityName = null;
                }
                if (cityName != null) {
                    final List myTimetablesData1 = (List) myTimetablesData.get(new CityId(cityName));
                    if (myTimetablesData1 != null) {
                        return myTimetablesData1;
                    }
                }
                return EmptyList.INSTANCE;
            }
            // Identical to kind 4.
            case 7: {
                o6.d_2.W(result);
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                final CityId value = (CityId) this.input;
                String cityName;
                if (value != null) {
                    cityName = value.value;
                } else {
                    cityName = null;
                }
                if (cityName != null) {
                    final List tripsForCity = (List) myTimetablesData.get(new CityId(cityName));
                    if (tripsForCity != null) {
                        return tripsForCity;
                    }
                }
                return EmptyList.INSTANCE;
            }
            // Identical to kind 4.
            case 8: {
                o6.d_2.W(result);
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                final CityId value = (CityId) this.input;
                String cityName;
                if (value != null) {
                    cityName = value.value;
                } else {
                    cityName = null;
                }
                if (cityName != null) {
                    final List timetableForCity = (List) myTimetablesData.get(new CityId(cityName));
                    if (timetableForCity != null) {
                        return timetableForCity;
                    }
                }
                return EmptyList.INSTANCE;
            }
            // Kinds 9 and 10 mirror kinds 4 to 8, with Set values and EmptySet as the fallback, so
            // the result is never null.
            case 9: {
                o6.d_2.W(result);
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                final CityId value = (CityId) this.input;
                String cityName;
                if (value != null) {
                    cityName = value.value;
                } else {
                    cityName = null;
                }
                if (cityName != null) {
                    // Values for these kinds must be Sets; a List stored under the city fails this
                    // cast.
                    final Set timetableForCity = (Set) myTimetablesData.get(new CityId(cityName));
                    if (timetableForCity != null) {
                        return timetableForCity;
                    }
                }
                return EmptySet.INSTANCE;
            }
            // Identical to kind 9.
            case 10: {
                o6.d_2.W(result);
                final java.util.Map myTimetablesData = (java.util.Map) this.dataMap;
                final CityId value = (CityId) this.input;
                String cityName;
                if (value != null) {
                    cityName = value.value;
                } else {
                    cityName = null;
                }
                if (cityName != null) {
                    final Set cachedTimetableForCit = (Set) myTimetablesData.get(new CityId(cityName));
                    if (cachedTimetableForCit != null) {
                        return cachedTimetableForCit;
                    }
                }
                return EmptySet.INSTANCE;
            }
            // Error handler: the pinned stops state is reset to SizeVariant.first before logging,
            // so the state has already changed if logging throws.
            default: {
                o6.d_2.W(result);
                final Throwable error = (Throwable) this.input;
                // Here dataMap holds the StopsViewModel set by the constructor below.
                final ScreenStateHolder pinnedStopsState = ((StopsViewModel) this.dataMap).pinnedStopsState;
                final SizeVariant first = SizeVariant.first;
                ((b0_2) pinnedStopsState.stateFlow).setValue(first);
                // The throwable goes to CrashLogger with a fixed message, and nothing is rethrown.
                CrashLogger.INSTANCE.log("Exception collecting all stops.", error);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The only constructor that prepares the default body; arity 3 matches the invoke signature.
     */
    public TimetableLookup(StopsViewModel viewModel, Continuation completion) {
        super(3, completion);
        // 11 lies outside 0 to 10, so both switches take their default branches.
        this.$switchArgument = 11;
        this.dataMap = viewModel;
    }
}
