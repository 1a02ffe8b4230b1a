// Bridge: lifecycle-runtime-compose's LifecycleStartStopEffectScope under an invented name (the
// wrapper M1.e_2 of the real one).
package app.lifecycle

typealias LifecycleOwnerWrapper = M1.e_2
