/*
 * Turns raw touch events on a photo view into drags and flings. onTouchEvent follows one active
 * pointer and measures movement since the last stored point. Once movement passes the touch slop,
 * it shifts the attacher's supplementary matrix, and at a scroll edge it lets the parent
 * intercept. On release, a fast enough velocity starts a FlingRunnable bounded by how far the
 * image overhangs the view. The velocity tracker lives from ACTION_DOWN until UP or CANCEL, and
 * activePointerIndex is recomputed after every event for the next event's coordinate reads.
 */
package com.raltevo.simple

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration

/**
 * 负责处理图片的触摸交互（拖拽、缩放、惯性滚动）
 */
class PhotoTouchHandler(
    context: Context,
    listener: AttacherTouchCallback
) {
    /**
     * Stored as TouchEventListener, but the drag and fling paths cast it back to
     * AttacherTouchCallback to reach the attacher, so that is the only type they accept.
     */
    val listener: TouchEventListener = listener

    /**
     * 缩放手势监听
     */
    val scaleDetector = ScaleGestureDetector(context, ScaleGestureListener(this))
    /**
     * Null outside a gesture: it is obtained on ACTION_DOWN and recycled on UP or CANCEL.
     */
    var velocityTracker: VelocityTracker? = null
    /**
     * Once true, it stays true until the next ACTION_DOWN, so the slop test runs only at the start
     * of a drag.
     */
    var isDragging = false
    
    var lastTouchX = 0f
    var lastTouchY = 0f
    var activePointerId = MotionEvent.INVALID_POINTER_ID
    var activePointerIndex = 0

    /**
     * Both come from ViewConfiguration and are already scaled for screen density, in pixels and
     * pixels per second.
     */
    val touchSlop: Float
    val minFlingVelocity: Float

    init {
        val configuration = ViewConfiguration.get(context)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        touchSlop = configuration.scaledTouchSlop.toFloat()
    }

    fun onTouchEvent(event: MotionEvent) {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
                // Reads use the index computed at the end of the previous event; getActiveX falls
                // back to the primary pointer when that index is invalid.
                lastTouchX = getActiveX(event)
                lastTouchY = getActiveY(event)
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val x = getActiveX(event)
                val y = getActiveY(event)
                val dx = x - lastTouchX
                val dy = y - lastTouchY

                if (!isDragging) {
                    // The last point only advances while dragging, so before the slop is passed
                    // the distance is measured from the down point; with touchSlop 8, dx 6 and dy
                    // 8 give 10 and start a drag.
                    isDragging = Math.sqrt((dx * dx + dy * dy).toDouble()) >= touchSlop
                }

                if (isDragging) {
                    val attacher = (listener as AttacherTouchCallback).attacher
                    // 缩放进行中时不处理拖拽
                    if (!attacher.scaleDragDetector.scaleDetector.isInProgress) {
                        val dragListener = attacher.dragListener
                        if (dragListener != null) {
                            val matrixSync = dragListener as MatrixSyncDragListener
                            // Copies the photo view's current image matrix into the drag
                            // listener's matrix before this move's translation.
                            matrixSync.matrix.set(matrixSync.photoView.a_4.getImageMatrix())
                        }
                        // Moves the image by this event's delta, then checkAndDisplayMatrix is run
                        // on the result.
                        attacher.suppMatrix.postTranslate(dx, dy)
                        attacher.checkAndDisplayMatrix()

                        // 拖到边缘时允许父容器拦截触摸事件
                        val parent = attacher.imageView.parent
                        if (attacher.allowParentInterceptOnEdge && !attacher.scaleDragDetector.scaleDetector.isInProgress && !attacher.blockParentIntercept) {
                            val horizontalEdge = attacher.horizontalScrollEdge
                            val verticalEdge = attacher.verticalScrollEdge
                            // Returns the gesture to the parent when the horizontal edge value is
                            // 2, or when an edge value is 0 and the finger moves at least 1px
                            // right or down, or 1 and it moves at least 1px left or up; for
                            // example, horizontalEdge 0 with dx 3 qualifies.
                            if (horizontalEdge == 2
                                || (horizontalEdge == 0 && dx >= 1.0f)
                                || (horizontalEdge == 1 && dx <= -1.0f)
                                || (verticalEdge == 0 && dy >= 1.0f)
                                || (verticalEdge == 1 && dy <= -1.0f)
                            ) {
                                parent?.requestDisallowInterceptTouchEvent(false)
                            }
                        } else {
                            // When edge handoff is off or blocked, the parent is kept from
                            // stealing the drag.
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    lastTouchX = x
                    lastTouchY = y
                    velocityTracker?.addMovement(event)
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                val vt = velocityTracker
                
                if (isDragging && vt != null) {
                    lastTouchX = getActiveX(event)
                    lastTouchY = getActiveY(event)
                    vt.addMovement(event)
                    // An argument of 1000 gives velocities in pixels per second, the same unit as
                    // minFlingVelocity.
                    vt.computeCurrentVelocity(1000)
                    
                    val vX = vt.xVelocity
                    val vY = vt.yVelocity
                    
                    // Only the faster axis must reach the minimum, so a purely vertical swipe can
                    // still fling.
                    if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                        val attacher = (listener as AttacherTouchCallback).attacher
                        val flingRunnable = com.raltevo.simple.FlingRunnable(attacher.imageView.context)
                        attacher.flingRunnable = flingRunnable
                        val imageView = attacher.imageView
                        val width = imageView.width - imageView.paddingLeft - imageView.paddingRight
                        val height = imageView.height - imageView.paddingTop - imageView.paddingBottom
                        // Scroll positions are the negated display-rect offsets, so velocities are
                        // negated to match.
                        val velocityX = (-vX).toInt()
                        val velocityY = (-vY).toInt()

                        val displayRect = attacher.getDisplayRect()
                        if (displayRect != null) {
                            val viewWidth = width.toFloat()
                            val viewHeight = height.toFloat()
                            val startX = Math.round(-displayRect.left)
                            var minX = startX
                            val maxX: Int

                            // For an image 1500px wide in a 1000px view with left at -200, startX
                            // is 200 and X may scroll from 0 to 500; when the image fits, the
                            // minimum and maximum both equal startX.
                            if (viewWidth < displayRect.width()) {
                                maxX = Math.round(displayRect.width() - viewWidth)
                                minX = 0
                            } else {
                                maxX = startX
                            }

                            val startY = Math.round(-displayRect.top)
                            var maxY = startY
                            val minY: Int

                            if (viewHeight < displayRect.height()) {
                                minY = 0
                                maxY = Math.round(displayRect.height() - viewHeight)
                            } else {
                                minY = startY
                            }

                            flingRunnable.lastX = startX
                            flingRunnable.lastY = startY

                            // The scroller is left unstarted only when both start values already
                            // equal their maxima.
                            if (startX != maxX || startY != maxY) {
                                flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0)
                            }
                        }
                        // Posting runs the runnable on the view's UI thread after this event
                        // returns.
                        imageView.post(attacher.flingRunnable)
                    }
                }
                
                // Returns the tracker to the system pool; nulling it makes the next gesture obtain
                // a fresh one.
                velocityTracker?.recycle()
                velocityTracker = null
            }

            MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                velocityTracker?.recycle()
                velocityTracker = null
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The masked action bits hold the index of the pointer that lifted.
                val pointerIndex = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    // If the active pointer lifted, tracking moves to the other of indexes 0 and 1
                    // and the last point is rebased so the next move does not jump.
                    val index = if (pointerIndex == 0) 1 else 0
                    activePointerId = event.getPointerId(index)
                    lastTouchX = event.getX(index)
                    lastTouchY = event.getY(index)
                }
            }
        }

        // With no active pointer, id 0 is looked up; findPointerIndex returns -1 for an absent id,
        // which getActiveX and getActiveY absorb.
        val pointerId = if (activePointerId != MotionEvent.INVALID_POINTER_ID) activePointerId else 0
        activePointerIndex = event.findPointerIndex(pointerId)
    }

    // 获取活动点X（避免异常）
    private fun getActiveX(event: MotionEvent): Float {
        // MotionEvent.getX throws for an index out of range, so the primary pointer's X is used
        // instead.
        return try {
            event.getX(activePointerIndex)
        } catch (e: Exception) {
            event.x
        }
    }

    // 获取活动点Y（避免异常）
    private fun getActiveY(event: MotionEvent): Float {
        return try {
            event.getY(activePointerIndex)
        } catch (e: Exception) {
            event.y
        }
    }
}
