/*
 * Fixed-size circle view: it measures itself as twice the radius plus the stroke width, overriding
 * the parent's measure specs, and draws the circle centred in that square.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

class CircleView2(

context: Context,

var circleRadius: Int,

var circleColor: Int,

var drawOnlyStroke: Boolean,

var strokeWidth: Int
) : View(context) {

    var antiAlias = true
    /**
     * Built once at construction from the constructor values; later writes to antiAlias,
     * circleColor, drawOnlyStroke or strokeWidth do not change it.
     */
    private val paint = Paint().apply {
        isAntiAlias = antiAlias
        if (drawOnlyStroke) {
            style = Paint.Style.STROKE

            this.strokeWidth = this@CircleView2.strokeWidth.toFloat()
        }
        else {
            style = Paint.Style.FILL
        }
        color = circleColor
    }
    /**
     * Half the stroke plus the radius, with integer division: radius 10 and stroke 3 give 1 + 10 =
     * 11 inside a 23-pixel square.
     */
    private val center = (strokeWidth / 2 + circleRadius).toFloat()
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(center, center, circleRadius.toFloat(), paint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = circleRadius * 2 + strokeWidth
        val height = circleRadius * 2 + strokeWidth
        setMeasuredDimension(width, height)
    }
}
