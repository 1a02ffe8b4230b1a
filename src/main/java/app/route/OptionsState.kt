package app.route

import app.flow.SettingValue

/** What the route options sheet shows: nothing ([NoOptions]) or an [OptionsList]. */
interface OptionsState

/** No route's options are open. */
val NoOptions: OptionsState get() = UnselectedRouteState.instance

/** A message the transport screen gives its host to show (the pin and unpin confirmations, the hint). */
typealias TransportEvent = SettingValue

/** The transport view model's factory without the one-time hint and the options (TransportViewModel(30)). */
typealias TransportViewModelFactory = RouteCacheFactory
