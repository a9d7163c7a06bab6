/*
 * The down position is written into the two shared Ref holders. On lift, a metering point is built
 * from that stored position, not from the lift position, and the request goes to the fragment's
 * camera if one is bound.
 */
package com.raltevo.simple

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import kotlin.jvm.internal.Ref

/**
 * Tap to focus: the camera focuses and meters on the point where a touch went down, once the
 * finger lifts there.
 */
class PreviewTouchListener(
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val fragment: CameraTranslationFragment,
    private val previewView: PreviewView
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The action is not masked, so a second finger's down or up carries pointer bits and
        // matches neither branch.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
            }
            MotionEvent.ACTION_UP -> {
                val point = previewView.meteringPointFactory.createPoint(downX.element, downY.element)
                // If camera or its control is null, the request is skipped.
                fragment.camera?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
            }
        }
        // Returning true on ACTION_DOWN is what lets the later ACTION_UP reach this listener.
        return true
    }
}
