/*
 * Claims a stylus or eraser press only if it moves farther than a distance threshold before a time
 * limit passes and the host agrees. Other pointers, presses that stay still and moves that come
 * too late leave the gesture alone. Once claimed, every further change of that pointer is consumed
 * until it lifts.
 */
package app.tracking

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType

private suspend fun ArrivalCollector(input: PointerInputScope, host: WidgetItem) =
  input.awaitEachGesture {
    val fix = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
    if (fix.type != PointerType.Stylus && fix.type != PointerType.Eraser)
      return@awaitEachGesture

    val isInBounds = fix.position.x >= 0f && fix.position.x < size.width &&
      fix.position.y >= 0f && fix.position.y < size.height
    // When the press is out of bounds and allowOutOfBounds is off, the Main pass lets children see
    // events first; otherwise the Initial pass intercepts them.
    val contactMode = if (!host.allowOutOfBounds && !isInBounds) PointerEventPass.Main else PointerEventPass.Initial
    var poll = awaitPointerEvent(contactMode)
    while (true) {
      var lastExpired = poll.changes.firstOrNull {
        !it.isConsumed && it.id == fix.id && it.pressed
      }

      if (lastExpired != null) {
        val delta = lastExpired.uptimeMillis - fix.uptimeMillis
        // Within the time limit, a move of at most c() keeps waiting; after the limit, the press
        // counts as expired and the gesture is dropped.
        if (delta < viewConfiguration.b()) {
          if (!((lastExpired.position - fix.position).getDistance() > viewConfiguration.c())) {
            poll = awaitPointerEvent(contactMode)
            continue
          }
        } else
          lastExpired = null
      }

      // Moved past the slop in time: claim the gesture if the host allows it
      if (lastExpired != null && host.canPoll()) {
        lastExpired.consume()
        poll = awaitPointerEvent(PointerEventPass.Initial)
        break
      }
      return@awaitEachGesture
    }

    // Consume the rest of the gesture while the pointer stays down
    while (true) {
      // The loop ends once the pointer lifts or another handler consumes its change.
      val change = poll.changes.firstOrNull {
        !it.isConsumed && it.id == fix.id && it.pressed
      } ?: return@awaitEachGesture
      change.consume()
      poll = awaitPointerEvent(PointerEventPass.Initial)
    }
  }
