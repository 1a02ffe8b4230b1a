// Bridge: the card's action (app.arrivals.BrushShapePair) and the card's restart block
// (app.arrivals.StopListLambda) under invented names.
package cardparts

typealias CardAction = app.arrivals.BrushShapePair
typealias CardRestartLambda = app.arrivals.StopListLambda
