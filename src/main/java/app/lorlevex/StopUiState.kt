package app.lorlevex

/** What the stop board's arrivals page shows: InitialState while they load, then ArrivalsState. */
interface StopUiState
