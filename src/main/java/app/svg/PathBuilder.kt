/*
 * Turns path commands into an android.graphics.Path by acting as a PathConsumer. Any PathData
 * given to the constructor is fed in during construction. Each segment method draws into the Path
 * and then records its end point in lastX and lastY. arcTo relies on that recorded point, because
 * it hands the arc to ArcHelper with the current point as the start.
 */
package app.svg

import android.graphics.Path

class PathBuilder : PathConsumer {

    /**
     * The current point starts at (0, 0) and is updated by every segment except close.
     */
    var lastX: Float = 0f
    var lastY: Float = 0f
    /**
     * The Path being built (the CityRepository of the walking role went to routing.Walking).
     */
    val path: Any

    constructor(data: PathData?) {
        path = Path()
        if (data != null) data.feed(this)
    }

    override fun quadTo2(cpX: Float, cpY: Float, newX: Float, newY: Float) {
        (path as Path).quadTo(cpX, cpY, newX, newY)
        lastX = newX
        lastY = newY
    }

    override fun moveTo2(newX: Float, newY: Float) {
        (path as Path).moveTo(newX, newY)
        lastX = newX
        lastY = newY
    }

    override fun cubicTo2(
        cp1x: Float,
        cp1y: Float,
        cp2x: Float,
        cp2y: Float,
        newX: Float,
        newY: Float,
    ) {
        (path as Path).cubicTo(cp1x, cp1y, cp2x, cp2y, newX, newY)
        lastX = newX
        lastY = newY
    }

    override fun close() {
        (path as Path).close()
    }

    override fun arcTo(
        rx: Float,
        ry: Float,
        xAxisRotation: Float,
        largeArcFlag: Boolean,
        sweepFlag: Boolean,
        newX: Float,
        newY: Float,
    ) {
        // The arc is computed from the stored current point, with this builder as the target.
        ArcHelper.arcTo(lastX, lastY, rx, ry, xAxisRotation, largeArcFlag, sweepFlag, newX, newY, this)
        lastX = newX
        lastY = newY
    }

    override fun lineTo2(newX: Float, newY: Float) {
        (path as Path).lineTo(newX, newY)
        lastX = newX
        lastY = newY
    }
}
