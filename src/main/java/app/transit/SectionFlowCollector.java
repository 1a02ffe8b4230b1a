/*
 * Rebuilds the flows that fill the screen's sections each time a new list of section source
 * settings arrives. It first cancels all five stored jobs. Then, for each position, a disabled
 * source clears its slot in the lifecycle observer. An enabled source marks its slot with the
 * content placeholder and starts a pipeline in the view model scope, with errors routed to a
 * FlowErrorHandler of the matching kind. Finally it publishes whether any source is enabled, and
 * when none is, it logs an analytics event.
 */
package app.transit;

import app.city.CityRepository;
import app.flow.ContentOption;
import app.sort.SortState;
import app.timetable.TimetableLookup;
import app.ui.lifecycle.UnmatchedCaseException;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;

import lifecycle.ViewModelKt;

import runtime.InputViewModel;

import coroutine.SuspendLambda;

import continuation.Continuation2;

import kotlin.jvm.functions.Function2;

import results.ResultKt;

import lang.Unit;

import app.sources.SourceState;

import flow.CombinedFlow;
import flow.Flow;
import flow.FlowOps;
import flow.FlowPipeline;
import flow.StateFlowBuilder;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class SectionFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the latest List of SourceState and read by invokeSuspend.
     */
    public Object flowValues;
    public final RouteViewModel sectionsState;

    public SectionFlowCollector(RouteViewModel state, Continuation2 completion) {
        super(2, completion);
        this.sectionsState = state;
    }

    @Override
    public final Continuation2 create(Object flowValues, Continuation2 completion) {
        SectionFlowCollector collector = new SectionFlowCollector(this.sectionsState, completion);
        collector.flowValues = flowValues;
        return (Continuation2)collector;
    }

    @Override
    public final Object invoke(Object sourceStates, Object continuation) {
        return ((SectionFlowCollector)create((List)sourceStates, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List flowValues = (List)this.flowValues;
        // Cancelling every job first stops the pipelines of sources that have just been disabled;
        // the loop below restarts only the enabled ones.
        if (sectionsState.routesFlow != null) sectionsState.routesFlow.cancel(null);
        if (sectionsState.stopsFlow != null) sectionsState.stopsFlow.cancel(null);
        if (sectionsState.searchJob != null) sectionsState.searchJob.cancel(null);
        if (sectionsState.favoritesFlow != null) sectionsState.favoritesFlow.cancel(null);
        if (sectionsState.alertsFlow != null) sectionsState.alertsFlow.cancel(null);
        final SortState observer = sectionsState.lifecycleObserver;
        boolean hasTransitSection = false;
        // The list position i becomes the section slot, and each builder receives i so that its
        // later updates land in the same slot.
        for (int i = 0; i < flowValues.size(); i++) {
            SourceState sourceState = (SourceState) flowValues.get(i);
            if (!sourceState.enabled) {
                final SectionKind sectionKind;
                // Source type ordinals 0 to 4 map to SectionKind in this fixed order, and any
                // other ordinal throws UnmatchedCaseException.
                switch (sourceState.type.ordinal()) {
                    case 0: sectionKind = SectionKind.PinnedRoutes; break;
                    case 1: sectionKind = SectionKind.PinnedStops; break;
                    // isLoading is cleared here and set in the enabled branch, so it tracks only
                    // the route stops history source.
                    case 2: sectionKind = SectionKind.ViewedRouteStops; sectionsState.isLoading = false; break;
                    case 3: sectionKind = SectionKind.ViewedRoutes; break;
                    case 4: sectionKind = SectionKind.ViewedStops; break;
                    default: throw new UnmatchedCaseException();
                }
                observer.setItem(sectionKind, i, null);
                continue;
            } else {
                final ContentOption contentOption = ContentOption.instance;
                switch (sourceState.type.ordinal()) {
                    case 0:
                        observer.setItem(SectionKind.PinnedRoutes, i, contentOption);
                        // Covers a second source of the same type in one list, whose job from
                        // earlier in this loop would otherwise keep running.
                        if (sectionsState.routesFlow != null) sectionsState.routesFlow.cancel(null);
                        // FlowErrorHandler kind 0 logs pinned route errors. Kinds 1, 3 and 4 below
                        // match their sections in the same way.
                        sectionsState.routesFlow = FlowOps.launchIn(new FlowPipeline(new StateFlowBuilder(sectionsState.favoritesStore.pinnedRoutes, sectionsState.stopRepository.routes, new PinnedRoutesCoroutine(sectionsState, i, null)), new FlowErrorHandler(3, null, 0)), ViewModelKt.viewModelScope(sectionsState));
                        break;
                    case 1:
                        observer.setItem(SectionKind.PinnedStops, i, contentOption);
                        if (sectionsState.stopsFlow != null) sectionsState.stopsFlow.cancel(null);
                        sectionsState.stopsFlow = FlowOps.launchIn(new FlowPipeline(FlowOps.combine(sectionsState.favoritesStore.pinnedStops, sectionsState.stopRepository.stops, sectionsState.stopRepository.routes, new PinnedStopsBuilder(sectionsState, i, null)), new FlowErrorHandler(3, null, 1)), ViewModelKt.viewModelScope(sectionsState));
                        break;
                    case 2:
                        observer.setItem(SectionKind.ViewedRouteStops, i, contentOption);
                        // Delegates this collection to the view model, passing the slot index.
                        sectionsState.collectRouteStopsHistory(i);
                        sectionsState.isLoading = true;
                        break;
                    case 3:
                        observer.setItem(SectionKind.ViewedRoutes, i, contentOption);
                        if (sectionsState.favoritesFlow != null) sectionsState.favoritesFlow.cancel(null);
                        // Viewed routes are first joined with the selected city, then combined
                        // with the pinned routes and the route store.
                        sectionsState.favoritesFlow = FlowOps.launchIn(new FlowPipeline(FlowOps.combine(new StateFlowBuilder(sectionsState.historyStore.dao.viewedRoutes, ((CityRepository) sectionsState.historyStore.cityRepository).selectedCity, new TimetableLookup(3, null, 6)), sectionsState.favoritesStore.pinnedRoutes, sectionsState.stopRepository.routes, new ViewedRoutesCoroutine(sectionsState, i, null)), new FlowErrorHandler(3, null, 3)), ViewModelKt.viewModelScope(sectionsState));
                        break;
                    case 4:
                        observer.setItem(SectionKind.ViewedStops, i, contentOption);
                        if (sectionsState.alertsFlow != null) sectionsState.alertsFlow.cancel(null);
                        // Viewed stops joined with the selected city, then pinned stops, stops and
                        // routes, given to CombinedFlow in this order.
                        Flow[] flows = {
                            new StateFlowBuilder(sectionsState.historyStore.dao.viewedStops, ((CityRepository) sectionsState.historyStore.cityRepository).selectedCity, new TimetableLookup(3, null, 8)),
                            sectionsState.favoritesStore.pinnedStops,
                            sectionsState.stopRepository.stops,
                            sectionsState.stopRepository.routes
                        };
                        sectionsState.alertsFlow = FlowOps.launchIn(new FlowPipeline(new CombinedFlow(flows, new ViewedStopsCoroutine(sectionsState, i, null)), new FlowErrorHandler(3, null, 4)), ViewModelKt.viewModelScope(sectionsState));
                        break;
                    default:
                        throw new UnmatchedCaseException();
                }
                hasTransitSection = true;
            }
        }
        ((InputViewModel)observer.value).setValue(hasTransitSection);
        // The flag published just above turns true only once an enabled source is processed. An
        // empty list leaves it false, so the event is logged.
        if (!hasTransitSection) {
            // An analytics failure is caught and logged, so it cannot abort the section rebuild.
            try {
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                analytics.a.zza("b_my_no_section_enabled", (Bundle) null);
            } catch (Exception e) {
                CrashLogger.instance.log("Failed to log the event=b_my_no_section_enabled.", e);
            }
        }
        return Unit.INSTANCE;
    }
}
