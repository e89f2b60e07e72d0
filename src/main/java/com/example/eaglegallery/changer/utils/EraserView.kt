/*
 * Keeps an untouched original bitmap and rebuilds the shown copy by replaying each kept stroke
 * with a CLEAR paint. Undo and redo therefore only move whole paths between two lists and
 * re-render. While a finger moves, the live path is drawn straight onto the shown copy. On lift
 * the path joins the kept strokes, the redo list is emptied and the copy is rebuilt. Touch points
 * are mapped into bitmap pixels through the inverse of a fit-and-centre matrix, which is
 * recomputed on every draw and touch.
 */
package com.example.eaglegallery.changer.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Shows a bitmap fitted to the view and erases it where the finger moves, with undo and redo of
 * whole strokes.
 */
class EraserView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** The bitmap as erased so far. */
    var drawBitmap: Bitmap? = null
    /**
     * Never drawn on; each render starts from a fresh copy, so strokes taken away by undo come
     * back.
     */
    private var originalBitmap: Bitmap? = null
    private val strokes = ArrayList<Path>()
    private val undoneStrokes = ArrayList<Path>()
    private var currentPath: Path? = null
    private val viewMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // CLEAR sets covered pixels to transparent, so strokes cut holes rather than paint colour.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    fun initEraser(bitmap: Bitmap) {
        originalBitmap = bitmap
        strokes.clear()
        undoneStrokes.clear()
        render()
    }

    fun getEditedBitmap(): Bitmap? = drawBitmap

    fun undo() {
        if (strokes.isEmpty()) return
        undoneStrokes.add(strokes.removeAt(strokes.size - 1))
        render()
    }

    fun redo() {
        if (undoneStrokes.isEmpty()) return
        strokes.add(undoneStrokes.removeAt(undoneStrokes.size - 1))
        render()
    }

    /** Redraws the original with every kept stroke erased. */
    private fun render() {
        val source = originalBitmap ?: return
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        for (path in strokes) canvas.drawPath(path, erasePaint)
        drawBitmap = bitmap
        invalidate()
    }

    /** Fits the bitmap in the view, centred; touches are mapped back through the inverse. */
    private fun updateMatrix(bitmap: Bitmap) {
        // Before layout the width and height are 0, which would give scale 0 and a matrix that
        // cannot be inverted, so 1 is used instead.
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height).takeIf { it > 0f } ?: 1f
        viewMatrix.setScale(scale, scale)
        viewMatrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        viewMatrix.invert(inverseMatrix)
        // The width is set in bitmap pixels so the stroke looks 24dp wide on screen; for example,
        // density 2 and scale 0.5 give 96 bitmap pixels.
        erasePaint.strokeWidth = resources.displayMetrics.density * 24f / scale
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = drawBitmap ?: return
        updateMatrix(bitmap)
        canvas.drawBitmap(bitmap, viewMatrix, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = drawBitmap ?: return false
        updateMatrix(bitmap)
        val point = floatArrayOf(event.x, event.y)
        inverseMatrix.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> currentPath = Path().apply { moveTo(point[0], point[1]) }
            MotionEvent.ACTION_MOVE -> currentPath?.let {
                it.lineTo(point[0], point[1])
                // Redrawing the whole growing path each move is harmless because pixels it already
                // cleared stay cleared.
                Canvas(bitmap).drawPath(it, erasePaint)
            }
            MotionEvent.ACTION_UP -> currentPath?.let {
                it.lineTo(point[0], point[1])
                strokes.add(it)
                undoneStrokes.clear()
                currentPath = null
                // Rebuilding from the original makes the shown copy match the kept strokes
                // exactly.
                render()
            }
        }
        invalidate()
        return true
    }
}
