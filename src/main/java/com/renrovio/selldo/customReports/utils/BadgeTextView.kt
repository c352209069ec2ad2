/*
 * Compound view that inflates a layout holding a label and a small badge TextView into this
 * FrameLayout, then seeds both from the BadgeTextView styleable attributes. After construction,
 * the setters change the text, visibility and badge styling at runtime. The badge's background
 * drawable and white text colour are applied in init, so later styling calls replace them.
 */
package com.renrovio.selldo.customReports.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renrovio.selldo.R

class BadgeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val badgeTextView: TextView

    init {
        // attachToRoot is true, so the inflated views become children of this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.badge_text_view, this, true)
        textView = findViewById(R.id.textView)
        badgeTextView = findViewById(R.id.badgeTextView)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeTextView)

        textView.text = typedArray.getString(R.styleable.BadgeTextView_text)
        // The icon goes in the top slot, so it sits above the label; a missing attribute gives
        // null and no icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, typedArray.getDrawable(R.styleable.BadgeTextView_icon), null, null)
        badgeTextView.text = typedArray.getString(R.styleable.BadgeTextView_badgeText)
        // showBadge defaults to false, so the badge stays hidden unless the XML sets it.
        badgeTextView.visibility = if (typedArray.getBoolean(R.styleable.BadgeTextView_showBadge, false)) VISIBLE else GONE

        badgeTextView.setBackgroundResource(R.drawable.background_badge)
        badgeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_white))

        // Every attribute read must come before recycle; the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setBadgeText(badgeText: String) {
        badgeTextView.text = badgeText
        // An empty string hides the badge and any other text shows it, overriding an earlier
        // setBadgeVisibility(false).
        badgeTextView.visibility = if (badgeText.isEmpty()) GONE else VISIBLE
    }

    fun setBadgeVisibility(visible: Boolean) {
        badgeTextView.visibility = if (visible) VISIBLE else GONE
    }

    fun setBadgeBackgroundColor(color: Int) {
        // This replaces the background_badge drawable set in init with a flat colour.
        badgeTextView.setBackgroundColor(color)
    }

    fun setBadgeTextColor(color: Int) {
        badgeTextView.setTextColor(color)
    }

    fun setBadgeBackgroundResource(drawableRes: Int) {
        badgeTextView.setBackgroundResource(drawableRes)
    }
}
