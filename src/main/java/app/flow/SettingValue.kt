package app.flow

/**
 * A text for the UI: plain ([TextValue]), a string resource ([IntValue]), a format resource with
 * its arguments ([KeyedValues]), or another such resource inside a fixed format ([NestedValue]).
 */
interface SettingValue
