package app.screens

/**
 * What the comparison of two timetable versions shows: the button (CalcDiffButton), nothing
 * (CalcNoneState.hidden, while it runs) or the note that it needs two versions
 * (CalcNoneState.idle), the result (DiffCalcResult) or the error with its retry (CalcError).
 */
interface DiffCalcState
