package com.renrovio.selldo.utils.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renrovio.selldo.R
import com.renrovio.selldo.utils.AppUtils

/**
 * Cut out ViewFinder
 */
class ViewFinderOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val boxPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorSecondary)
        style = Paint.Style.STROKE
        strokeWidth = AppUtils.convertDpToPx(2).toFloat() // Line width
    }

    private val scrimPaint = Paint().apply {
        color = Color.parseColor("#99000000")
    }

    private val eraserPaint = Paint().apply {
        // Matches the border width so the stroke pass clears exactly the band the border will
        // cover.
        strokeWidth = boxPaint.strokeWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) // Use Clear to hide the pixel
    }

    private var boxRect: RectF? = null // Holds bounds of the ViewFinder
    private val boxCornerRadius = AppUtils.convertDpToPx(8).toFloat()

    /**
     * Must run after layout; before that width and height are zero and the box is empty.
     */
    fun setViewFinder(){
        val overlayWidth = width.toFloat()
        val overlayHeight = height.toFloat()

        // E.g. a 1080x1920 view gives a 594x672 box starting at (243, 624).
        val boxWidth = 55 * overlayWidth / 100
        val boxHeight = 35 * overlayHeight / 100
        boxRect = RectF(
                (overlayWidth / 2) - (boxWidth / 2),
                (overlayHeight / 2) - (boxHeight / 2),
                (overlayWidth / 2) + (boxWidth / 2),
                (overlayHeight / 2) + (boxHeight / 2)
        )

        invalidate() // Call draw() to draw the viewfinder
    }

    /**
     * Draws the dark scrim with the transparent viewfinder cut out on top of
     * whatever super.draw has drawn.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Nothing is drawn until setViewFinder has set the box.
        boxRect?.let { rect ->
            // Draws the dark background
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), scrimPaint)

            // Draw a transparent rounded rect on the canvas (used to hide the scrimPaint background)
            eraserPaint.style = Paint.Style.FILL
            // Order matters: the scrim must be down before it is cleared, and the border after, or
            // it would be erased too.
            canvas.drawRoundRect(rect, boxCornerRadius, boxCornerRadius, eraserPaint)

            // Draw the border of the transparent rounded rect
            eraserPaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(rect, boxCornerRadius, boxCornerRadius, eraserPaint)

            // Draw the rounded rect
            canvas.drawRoundRect(rect, boxCornerRadius, boxCornerRadius, boxPaint)
        }
    }
}
