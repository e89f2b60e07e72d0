/*
 * Drives the image through a matrix the view keeps itself. On a size change the drawable is fitted
 * and centred, a pinch scales about the gesture's focus point, and a one-finger move translates by
 * the change since the last event. Each change is posted onto imageMatrixState and then set as the
 * image matrix.
 */
package com.example.eaglegallery.changer.utils

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The cut-out over the background: one finger moves it, two fingers scale it.
 */
class FloatingImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val imageMatrixState = Matrix()
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            imageMatrixState.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            imageMatrix = imageMatrixState
            return true
        }
    })

    init {
        // With MATRIX, the view uses imageMatrix as given instead of fitting the drawable itself.
        scaleType = ScaleType.MATRIX
    }

    /** Fits the drawable in the view, centred; called again once a new drawable is set. */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val drawable = drawable ?: return
        // Guards the division below; drawables without an intrinsic size report -1.
        if (width == 0 || height == 0 || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return
        val scale = minOf(width.toFloat() / drawable.intrinsicWidth, height.toFloat() / drawable.intrinsicHeight)
        imageMatrixState.setScale(scale, scale)
        imageMatrixState.postTranslate((width - drawable.intrinsicWidth * scale) / 2f, (height - drawable.intrinsicHeight * scale) / 2f)
        imageMatrix = imageMatrixState
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            // Re-anchors on finger down and when one of several fingers lifts, so the next
            // one-finger move is measured from there.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                lastX = event.x
                lastY = event.y
            }
            // Moves only with one finger and no pinch under way, so scaling and dragging don't
            // mix.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                imageMatrixState.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = imageMatrixState
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }
}
