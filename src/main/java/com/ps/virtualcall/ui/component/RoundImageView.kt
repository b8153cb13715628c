/*
 * Draws the image clipped to a circle or rounded rectangle, with an optional stroked border. The
 * shape and border are read from attributes once at construction, and each draw clips the image
 * first and then strokes the border over it.
 */
package com.ps.virtualcall.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ps.virtualcall.R

/** The caller's avatar: an image clipped to a circle or to rounded corners, with an optional border. */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val cornerRadius: Float
    private val borderWidth: Float
    private val borderColor: Int
    private val isCircle: Boolean
    /**
     * Reused on every draw and reset first, so the clip always follows the current size.
     */
    private val clip = Path()
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        cornerRadius = a.getDimension(R.styleable.RoundImageView_riv_corner_radius, 0f)
        borderWidth = a.getDimension(R.styleable.RoundImageView_riv_border_width, 0f)
        borderColor = a.getColor(R.styleable.RoundImageView_riv_border_color, 0xFFFFFFFF.toInt())
        // Defaults to true, so a view with no riv_oval attribute is drawn as a circle and
        // riv_corner_radius is ignored.
        isCircle = a.getBoolean(R.styleable.RoundImageView_riv_oval, true)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // For a circle, the radius is half the shorter side, so a 200×120 view gets radius 60 and
        // shows a pill shape, not an oval.
        val radius = if (isCircle) minOf(width, height) / 2f else cornerRadius
        clip.reset()
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        // The clip is undone before the border is drawn, so only the image is clipped.
        canvas.restore()
        if (borderWidth > 0) {
            border.strokeWidth = borderWidth
            border.color = borderColor
            // Insetting by half the stroke keeps the whole stroke inside the view: a 4 px border
            // on a 100 px view is centred on a 2..98 rectangle.
            rect.inset(borderWidth / 2, borderWidth / 2)
            canvas.drawRoundRect(rect, radius, radius, border)
        }
    }
}
