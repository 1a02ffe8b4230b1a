/*
 * Builds the navigation graph and the route strings used to move between its screens, with
 * routeIndex picking which branch invoke runs. Case 16, case 2 and the default take a builder
 * object and pass route patterns, argument lists, optional deep links, transition callbacks and
 * content to o2.y_2.q, or open nested graphs through o2.y_2.i0. Every other case takes a model
 * object, turns it into a concrete route string and hands that string with navController to
 * S1.z_2.l. Case 16 creates further AppNavGraph instances over the same navController, so each
 * screen's callbacks build routes for patterns registered alongside it.
 */
package app.actions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.cache.keys.RouteSelectedEvent;
import settings.SearchPriority;
import app.cache.keys.WidgetConfig;
import app.dispatch2.DispatchFunction;
import app.ids.RouteIdTable;
import app.routes.NavLambda;
import app.routes.SettingsBodies;
import app.transit4.HomeScreenContent;
import app.routes.table.RouteArgs;
import app.routes.table.RouteStopRoutes;
import app.routes.table.ScreenBodies;
import app.routes.table.SearchRoutes;
import app.routes.table.StopRoutes;
import app.routes.table.TimetableRoutes;
import app.routes.table.TransportRoutes;
import app.screens.ScreenAction;
import app.text.TextUtils2;
import app.timetable.model.Arrival;
import app.timetable.model.SortKey;
import app.widget2.ConfigurationEffect;
import app.widget2.WidgetLambda;
import app.widget4.WidgetRouteInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * invoke returns Unit.INSTANCE from every branch; all work happens as side effects on the argument
 * or through navController.
 */
public final class AppNavGraph implements app.functions.SuspendFunction1 {

    /**
     * Chooses the branch of invoke; any value without its own case, such as the 17 used in case
     * 16, falls to the default branch.
     */
    public final int routeIndex;
    /**
     * Shared by every instance case 16 creates, so all callbacks in the graph act on one
     * controller.
     */
    public final S1.z_2 navController;

    public AppNavGraph(S1.z_2 navController, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument has a different type in each branch; passing the wrong type for this
        // routeIndex fails with ClassCastException at the cast.
        switch (this.routeIndex) {
            case 0 -> {
                // Pop up to the graph's start destination, keeping and restoring its state.
                S1.B_2 screenOptions = (S1.B_2) o;
                int graphMarker = S1.w_2.o;
                screenOptions.d = J4.g_2.l(navController.h()).g;
                // Flags e, f, b and c are fixed on every call; only d depends on navController,
                // through J4.g_2.l(navController.h()).g.
                screenOptions.e = false;
                screenOptions.f = true;
                screenOptions.b = true;
                screenOptions.c = true;
                return Unit.INSTANCE;
            }
            case 1 -> {
                RouteSelectedEvent it = (RouteSelectedEvent) o;
                // Builds b/<transportType name>/<routeId>; for a transportType constant named X
                // and routeId 42 the string is b/X/42.
                StringBuilder sb = new StringBuilder("b/");
                sb.append(it.transportType.name());
                sb.append("/");
                // The (int) cast writes routeId as a whole int, so if the field is wider or
                // fractional, whatever does not fit an int is dropped.
                sb.append((int) it.routeId);
                // The route string goes to S1.z_2.l with navController; the same null and 6 follow
                // it in every route-building case.
                S1.z_2.l(navController, sb.toString(), null, 6);
                return Unit.INSTANCE;
            }
            case 2 -> {
                S1.x_2 navHost = (S1.x_2) o;
                // These two NavLambda instances over navController become the callbacks of the
                // settings list content.
                NavLambda settingsLambda0 = new NavLambda(this.navController, 0);
                NavLambda settingsLambda1 = new NavLambda(this.navController, 1);
                ComposeContentLambda settingsListContent = new ComposeContentLambda(3, settingsLambda0, settingsLambda1);
                // Case 2 runs as the builder of the nested settings graph that case 16 opens with
                // settings_list as its start route.
                o2.y_2.q(navHost, "settings_list", null, null, null, null, new e0.a_2(1525484671, settingsListContent, true), 254);
                // settings_my_tab and settings_theme get DispatchFunction pairs 12/13 and 14/15 as
                // extra callbacks, and prebuilt bodies from SettingsBodies instead of new lambdas.
                o2.y_2.q(navHost, "settings_my_tab", null, null, new DispatchFunction(12), new DispatchFunction(13), SettingsBodies.myTabBody, 230);
                o2.y_2.q(navHost, "settings_theme", null, null, new DispatchFunction(14), new DispatchFunction(15), SettingsBodies.themeBody, 230);
                return Unit.INSTANCE;
            }
            case 3 -> {
                SearchPriority searchPriority = (SearchPriority) o;
                List arguments = SearchRoutes.arguments;
                String route = "search";
                // A null priority yields plain search; otherwise the enum name fills the p query
                // parameter, so a constant named X gives search?p=X, matching the
                // search?p={priority} pattern of case 16.
                if (searchPriority != null) {
                    StringBuilder sb2 = new StringBuilder("search?p=");
                    sb2.append(searchPriority.name());
                    route = sb2.toString();
                }
                S1.z_2.l(navController, route, null, 6);
                return Unit.INSTANCE;
            }
            case 4 -> {
                WidgetConfig widgetConfig = (WidgetConfig) o;
                List arguments = StopRoutes.arguments;
                // Case 13 builds the same string from the same three fields; route_stops is given
                // this case and home is given case 13.
                String builtRoute = StopRoutes.buildRoute(widgetConfig.transportType, widgetConfig.routeId, widgetConfig.stopId);
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 5 -> {
                Arrival arrival = (Arrival) o;
                List arguments = TransportRoutes.arguments;
                // Cases 10 and 15 repeat this exact call; case 5 serves route_stops, case 10
                // timetable_board and case 15 home.
                String builtRoute = TransportRoutes.buildRoute(arrival.durationMinutes, arrival.vehicleType, arrival.route, arrival.origin, arrival.destination);
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 6 -> {
                WidgetRouteInfo widgetRouteInfo = (WidgetRouteInfo) o;
                List arguments = TransportRoutes.arguments;
                // WidgetRouteInfo's fields go to the same TransportRoutes.buildRoute used for
                // Arrival, in the order index, route, transportType, routeId, stopId;
                // route_stop_timetable is given this case.
                String builtRoute = TransportRoutes.buildRoute(widgetRouteInfo.index, widgetRouteInfo.route, widgetRouteInfo.transportType, widgetRouteInfo.routeId, widgetRouteInfo.stopId);
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 7 -> {
                SortKey sortKey = (SortKey) o;
                List arguments = TimetableRoutes.arguments;
                // sortKey.id and the prefix timetable_board/ go to RouteIdTable.buildRoute, aimed
                // at the timetable_board/{stopId} pattern; cases 9 and 14 are identical and serve
                // search and home, while this one serves route_stop_timetable.
                String builtRoute = RouteIdTable.buildRoute(sortKey.id, "timetable_board/");
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 8 -> {
                RouteSelectedEvent event = (RouteSelectedEvent) o;
                List arguments = RouteStopRoutes.arguments;
                // RouteStopRoutes is the table whose arguments are registered with
                // route_stops/{transportType}/{routeId}; cases 11 and 12 repeat this call for
                // timetable_board and home.
                String builtRoute = RouteStopRoutes.buildRoute(event.transportType, event.routeId);
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 9 -> {
                SortKey sortKey = (SortKey) o;
                List arguments = TimetableRoutes.arguments;
                String builtRoute = RouteIdTable.buildRoute(sortKey.id, "timetable_board/");
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 10 -> {
                Arrival arrival = (Arrival) o;
                List arguments = TransportRoutes.arguments;
                String builtRoute = TransportRoutes.buildRoute(arrival.durationMinutes, arrival.vehicleType, arrival.route, arrival.origin, arrival.destination);
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 11 -> {
                RouteSelectedEvent optimalRouteSelectedEvent = (RouteSelectedEvent) o;
                List arguments = RouteStopRoutes.arguments;
                String builtRoute = RouteStopRoutes.buildRoute(optimalRouteSelectedEvent.transportType, optimalRouteSelectedEvent.routeId);
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 12 -> {
                RouteSelectedEvent event = (RouteSelectedEvent) o;
                List arguments = RouteStopRoutes.arguments;
                String builtRoute = RouteStopRoutes.buildRoute(event.transportType, event.routeId);
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 13 -> {
                WidgetConfig widgetConfig = (WidgetConfig) o;
                List arguments = StopRoutes.arguments;
                String builtRoute = StopRoutes.buildRoute(widgetConfig.transportType, widgetConfig.routeId, widgetConfig.stopId);
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 14 -> {
                SortKey sortKey = (SortKey) o;
                List arguments = TimetableRoutes.arguments;
                String builtRoute = RouteIdTable.buildRoute(sortKey.id, "timetable_board/");
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 15 -> {
                Arrival arrival = (Arrival) o;
                List arguments = TransportRoutes.arguments;
                String builtRoute = TransportRoutes.buildRoute(arrival.durationMinutes, arrival.vehicleType, arrival.route, arrival.origin, arrival.destination);
                S1.z_2.l(navController, builtRoute, null, 6);
                return Unit.INSTANCE;
            }
            case 16 -> {
                S1.x_2 navHost = (S1.x_2) o;
                // Each NavLambda index picks a different callback over the same navController;
                // login, choose_city and load_city_data each get one, wrapped in a WidgetLambda.
                NavLambda loginAction = new NavLambda(this.navController, 10);
                WidgetLambda loginScreen = new WidgetLambda(loginAction, 4);
                o2.y_2.q(navHost, "login", null, null, null, null, new e0.a_2(-429175550, loginScreen, true), 254);
                NavLambda chooseCityAction = new NavLambda(this.navController, 5);
                WidgetLambda chooseCityScreen = new WidgetLambda(chooseCityAction, 2);
                o2.y_2.q(navHost, "choose_city", null, null, null, null, new e0.a_2(575984513, chooseCityScreen, true), 254);
                NavLambda loadCityDataAction = new NavLambda(this.navController, 6);
                WidgetLambda loadCityDataScreen = new WidgetLambda(loadCityDataAction, 3);
                o2.y_2.q(navHost, "load_city_data", null, null, null, null, new e0.a_2(137317128, loadCityDataScreen, true), 254);
                // The home screen receives eleven callbacks: NavLambda 7, AppNavGraph cases 12 to
                // 15, NavLambda 8 and 9, AppNavGraph case 3, then NavLambda 2, 3 and 4, in the
                // order HomeScreenContent's constructor takes them.
                NavLambda nearby = new NavLambda(this.navController, 7);
                AppNavGraph openRouteStops = new AppNavGraph(this.navController, 12);
                AppNavGraph openRouteStopTimetable = new AppNavGraph(this.navController, 13);
                AppNavGraph openTimetableBoard = new AppNavGraph(this.navController, 14);
                AppNavGraph openTransport = new AppNavGraph(this.navController, 15);
                NavLambda homeLambda8 = new NavLambda(this.navController, 8);
                NavLambda homeLambda9 = new NavLambda(this.navController, 9);
                AppNavGraph openSearch = new AppNavGraph(this.navController, 3);
                NavLambda homeLambda2 = new NavLambda(this.navController, 2);
                NavLambda homeLambda3 = new NavLambda(this.navController, 3);
                NavLambda homeLambda4 = new NavLambda(this.navController, 4);
                HomeScreenContent homeContent = new HomeScreenContent(nearby, openRouteStops, openRouteStopTimetable, openTimetableBoard, openTransport, homeLambda8, homeLambda9, openSearch, homeLambda2, homeLambda3, homeLambda4);
                o2.y_2.q(navHost, "home", null, null, null, null, new e0.a_2(-488490079, homeContent, true), 254);
                // route_stops hands its content cases 4 and 5, so its callbacks build
                // route_stop_timetable and transport routes; ScreenAction 12 and 13 are its
                // transition callbacks.
                AppNavGraph routeStopsTimetable = new AppNavGraph(this.navController, 4);
                AppNavGraph routeStopsTransport = new AppNavGraph(this.navController, 5);
                List routeStopsArguments = RouteStopRoutes.arguments;
                ScreenAction routeStopsEnter = new ScreenAction(12);
                ScreenAction routeStopsExit = new ScreenAction(13);
                ComposeContentLambda routeStopsContent = new ComposeContentLambda(7, routeStopsTimetable, routeStopsTransport);
                o2.y_2.q(navHost, "route_stops/{transportType}/{routeId}", routeStopsArguments, null, routeStopsEnter, routeStopsExit,
                        new e0.a_2(91802697, routeStopsContent, true), 228);
                // Transport details are registered through a custom navigator destination.
                List transportArguments = TransportRoutes.arguments;
                // The transport destination is built by hand: the T1.o_2 instance is looked up
                // from navHost.f by its class and wrapped, with TransportRoutes.ROUTE, these
                // properties and the body, in a T1.p_2 builder.
                f1.o_2 destinationProperties = new f1.o_2(3);
                e0.a_2 transportBody = ScreenBodies.transportBody;
                S1.H_2 navigatorProvider = navHost.f;
                T1.o_2 transportNavigator = (T1.o_2) navigatorProvider.b(a.a_2.B(T1.o_2.class));
                S1.u_2 destinationBuilder = new T1.p_2(transportNavigator, TransportRoutes.ROUTE, destinationProperties, transportBody);
                // Each argument's name a and value b go into the builder's map c, and this loop
                // runs before a() is called below.
                for (S1.e_2 argument : (List<S1.e_2>) transportArguments) {
                    String argumentName = argument.a;
                    S1.f_2 argumentValue = argument.b;
                    ((LinkedHashMap) destinationBuilder.c).put(argumentName, argumentValue);
                }
                // The built destination is appended to navHost.h directly rather than passed
                // through o2.y_2.q.
                navHost.h.add(destinationBuilder.a());
                AppNavGraph timetableTransport = new AppNavGraph(this.navController, 6);
                AppNavGraph timetableBoard = new AppNavGraph(this.navController, 7);
                List routeStopTimetableArguments = StopRoutes.arguments;
                S1.m_2 stringPairs = new S1.m_2();
                String transportTypeName = RouteArgs.transportTypeArg.a;
                String routeIdName = RouteArgs.routeIdArg.a;
                String stopIdName = RouteArgs.stopIdArg.a;
                String indexName = RouteArgs.indexArg.a;
                String route2 = TextUtils2.concat("app://{", transportTypeName, "}/{", routeIdName, "}/{").append(stopIdName).append("}/{").append(indexName).append('}')
                        .toString();
                if (route2 != null) {
                    stringPairs.a = route2;
                }
                // The pattern and an action string form one S1.q_2, the only deep link in the
                // graph, attached to route_stop_timetable alone.
                stringPairs.b = "com.example.p.barbuses.action.VIEW_ROUTE_STOP";
                S1.q_2 deepLink = new S1.q_2(stringPairs.a, stringPairs.b);
                List deepLinks = Collections.singletonList(deepLink);
                ScreenAction routeStopTimetableEnter = new ScreenAction(10);
                ScreenAction routeStopTimetableExit = new ScreenAction(11);
                // route_stop_timetable's content gets cases 6 and 7, which lead on to transport
                // and timetable_board routes.
                ComposeContentLambda routeStopTimetableContent = new ComposeContentLambda(6, timetableTransport, timetableBoard);
                o2.y_2.q(navHost, "route_stop_timetable/{transportType}/{routeId}/{stopId}", routeStopTimetableArguments, deepLinks, routeStopTimetableEnter, routeStopTimetableExit,
                        new e0.a_2(70249467, routeStopTimetableContent, true), 224);
                AppNavGraph searchRouteStops = new AppNavGraph(this.navController, 8);
                AppNavGraph searchTimetableBoard = new AppNavGraph(this.navController, 9);
                List searchArguments = SearchRoutes.arguments;
                // search gets cases 8 and 9, and timetable_board gets cases 10 and 11 below.
                ComposeContentLambda searchContent = new ComposeContentLambda(8, searchRouteStops, searchTimetableBoard);
                o2.y_2.q(navHost, "search?p={priority}", searchArguments, null, null, null, new e0.a_2(-639682605, searchContent, true), 252);
                AppNavGraph boardTransport = new AppNavGraph(this.navController, 10);
                AppNavGraph boardRouteStops = new AppNavGraph(this.navController, 11);
                List timetableBoardArguments = TimetableRoutes.arguments;
                ComposeContentLambda timetableBoardContent = new ComposeContentLambda(9, boardTransport, boardRouteStops);
                o2.y_2.q(navHost, "timetable_board/{stopId}", timetableBoardArguments, null, null, null, new e0.a_2(-1022784052, timetableBoardContent, true),
                        252);
                // Opens a nested graph named optimal_routes_graph starting at optimal_routes_list;
                // its builder is case 17, handled by the default branch.
                o2.y_2.i0(navHost, "optimal_routes_list", "optimal_routes_graph", new AppNavGraph(this.navController, 17));
                o2.y_2.q(navHost, "timetable", null, null, null, null, ScreenBodies.timetableBody, 254);
                o2.y_2.q(navHost, "day_shifts", null, null, null, null, ScreenBodies.dayShiftsBody, 254);
                // The nested settings graph starts at settings_list and is built by case 2;
                // settings_my_tab is then passed again at the top level with the same callbacks
                // and body it has inside the nested graph.
                o2.y_2.i0(navHost, "settings_list", "settings", new AppNavGraph(this.navController, 2));
                o2.y_2.q(navHost, "settings_my_tab", null, null, new DispatchFunction(12), new DispatchFunction(13), SettingsBodies.myTabBody, 230);
                return Unit.INSTANCE;
            }
            // Builds the optimal-routes graph; any routeIndex without its own case lands here, not
            // only 17.
            default -> {
                S1.x_2 navHost = (S1.x_2) o;
                NavLambda optimalRoutesAction = new NavLambda(this.navController, 11);
                // This ComposeContentLambda takes navController itself alongside NavLambda 11.
                ComposeContentLambda optimalRoutesContent = new ComposeContentLambda(10, optimalRoutesAction, this.navController);
                o2.y_2.q(navHost, "optimal_routes_list", null, null, null, null, new e0.a_2(-102649588, optimalRoutesContent, true), 254);
                // optimal_route_details gets ScreenAction 25 and 26 as transition callbacks and a
                // ConfigurationEffect over navController as its content.
                ScreenAction detailsEnter = new ScreenAction(25);
                ScreenAction detailsExit = new ScreenAction(26);
                ConfigurationEffect detailsContent = new ConfigurationEffect(this.navController, 1);
                o2.y_2.q(navHost, "optimal_route_details", null, null, detailsEnter, detailsExit, new e0.a_2(1055829297, detailsContent, true), 230);
                return Unit.INSTANCE;
            }
        }
    }
}
