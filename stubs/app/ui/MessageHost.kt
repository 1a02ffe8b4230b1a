// Bridge: material3's SnackbarHostState under an invented name (app.actions.RefreshSuspendLambda's
// store): the one S.q4_2 is.
package app.ui

typealias MessageHost = S.q4_2
