/*
 * Runnable whose type picks the action: 0 sets the edit text's text size in pixels to value, and
 * any other type passes value to the HttpRequester callback.
 */
package com.raltevo.simple

import androidx.appcompat.widget.AppCompatEditText

class DeferredTaskRunnable(
  private val value: Int,
  private val type: Int,
  val target: Any
) : Runnable {

  override fun run() {
    when(type) {
      0 -> {
          // unit 0 is TypedValue.COMPLEX_UNIT_PX
          (target as AppCompatEditText).setTextSize(0, value.toFloat())
      }
      else -> {
        (target as HttpRequester).callback.onValue(value)
      }
    }
  }
}
