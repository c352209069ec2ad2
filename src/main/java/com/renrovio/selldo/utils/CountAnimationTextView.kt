package com.renrovio.selldo.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that counts its number up from one value to another.
 */
class CountAnimationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var interpolator: Interpolator = LinearInterpolator()
    private var duration: Long = 1000L

    fun setInterpolator(interpolator: Interpolator): CountAnimationTextView {
        this.interpolator = interpolator
        return this
    }

    fun setAnimationDuration(duration: Long): CountAnimationTextView {
        this.duration = duration
        return this
    }

    fun countAnimation(fromValue: Int, toValue: Int) {
        ValueAnimator.ofInt(fromValue, toValue).apply {
            interpolator = this@CountAnimationTextView.interpolator
            duration = this@CountAnimationTextView.duration
            addUpdateListener { text = it.animatedValue.toString() }
        }.start()
    }
}
