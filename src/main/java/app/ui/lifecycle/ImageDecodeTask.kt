/*
 * Runs one of three jobs chosen by the constructor. Type 1 passes the event to registry.c at most
 * once, using performHardCall as a done flag. Type 2 decodes a base64 or data: string into an
 * image for the callback, and type 0 only reads the class of cb or state.
 */
package app.ui.lifecycle

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.util.Base64

@Suppress("UNCHECKED_CAST")
class ImageDecodeTask : Runnable {
	val type: Int
	val state: Any?
	val cb: Any?
	var performHardCall: Boolean = false

	constructor(
		cachedState: I1.f_2,
		cb: I1.f_2,
		performHardCall: Boolean,
		flushWorkerQueue: I1.G_2
	) {
		type = 0
		state = cachedState
		this.cb = cb
		this.performHardCall = performHardCall
	}

	constructor(
		registry: L1.v_2,
		event: L1.m_2
	) {
		type = 1
		state = registry
		cb = event
	}

	constructor(
		url: String,
		isIcon: Boolean,
		callback: (Any?) -> Unit
	) {
		type = 2
		state = url
		performHardCall = isIcon
		cb = callback
	}

	override fun run() {
		when (type) {
			0 -> {
				if (performHardCall) (cb as I1.f_2).javaClass
				else (state as I1.f_2).javaClass
			}

			1 -> {
				if (!performHardCall) {
					(state as L1.v_2).c(cb as L1.m_2)
					performHardCall = true
				}
			}

			else -> {
				var imageItem = state as String
				// A "data:" prefix is cut through the first comma, so "data:image/png;base64,AAAA"
				// keeps "AAAA"; with no comma, indexOf gives -1 and the whole string stays.
				if (imageItem.startsWith(
						"data:",
						false
					)
				) imageItem = imageItem.substring(
					imageItem.indexOf(
						','
					) + 1
				)
				// Invalid base64 ends the run without calling the callback.
				val bytes = try {
					Base64.decode(imageItem, 0)
				} catch (e: IllegalArgumentException) {
					k7.a_2.a
					return
				}
				// Only strings starting with "data:image/svg" take the SVG path. Otherwise
				// BitmapFactory decodes into ARGB_8888, and a null result or an
				// IllegalArgumentException leaves bitmap null.
				val bitmap =
					if ((state as String).startsWith(
							"data:image/svg",
							false
						)
					) {
						val svg: PictureDrawable? =
							S5.e_2(26).m(
								bytes.inputStream()
							)
						svg?.let { G6.h_2(it) }
					} else {
						val options =
							BitmapFactory.Options().apply {
								inPreferredConfig =
									Bitmap.Config.ARGB_8888
							}
						try {
							BitmapFactory.decodeByteArray(
								bytes, 0, bytes.size, options
							)
						} catch (e: IllegalArgumentException) {
							k7.a_2.a
							null
						}
							?.let { G6.g_2(it) }
					}
				// With isIcon set, the callback runs on the current thread; otherwise a C.j_2 task
				// holding this and the result is posted to q7.f_2.a.
				if (performHardCall) (cb as (Any?) -> Unit)(bitmap)
				else q7.f_2.a.post(
					A7.g_2(
						C.j_2(
							29, this, bitmap
						)
					)
				)
			}
		}
	}
}
