/*
 * Builds and shows a Material Snackbar whose default content is replaced by a custom inflated
 * layout pinned to the top. The layout is styled by one of four type constants and can be closed
 * by a close icon, by an optional action button's own listener or by a swipe. showSnackBar
 * attaches an OnSwipeTouchListener whose callbacks lead into swipeDismiss, which plays a slide-out
 * animation and dismisses the bar when it ends. Both the touch-listener setup and the show call
 * run as coroutines on the main dispatcher, so the bar is shown only after the view has been
 * configured.
 */
package com.renrovio.selldo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.renrovio.selldo.R
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SellDoSnackBar {

    // ---------------------------
    //   Const Variable/Object
    // ---------------------------
    const val SUCCESS = 1
    /**
     * Together with SUCCESS above, these pick the styling branch in showSnackBar; any other type
     * value leaves the inflated layout's own background, icon and button colour untouched.
     */
    const val WARNING = 2
    const val ERROR = 3
    const val MESSAGE = 4



    // ---------------------------
    //   Public Methods
    // ---------------------------
    @SuppressLint("InflateParams", "WrongConstant")
    fun showSnackBar(
        context: Context?, view: View, message: CharSequence, type: Int,
        buttonAction: Pair<String, View.OnClickListener>? = null, paddingTop: Int = 0
    ) {
        // context may be null; the context?.let calls below then only skip setting the button text
        // colour.
        try {

            // The 5000 is a custom duration in milliseconds, so the bar hides itself after five
            // seconds unless it is dismissed earlier.
            val snackBar = Snackbar.make(view, message, 5000)
            // The bar manager holds a bar that waits for the one before it to go only weakly, so
            // the view keeps it until it shows; otherwise a garbage collection meanwhile drops it.
            view.setTag(R.id.TAG_SNACKBAR, snackBar)
            // The layout is inflated without a parent because it is added to the Snackbar's own
            // layout below, in place of that layout's default children.
            val snackView: View = LayoutInflater.from(context).inflate(R.layout.sell_do_snackbar_layout, null)

            // The launch is dispatched on the main thread, so when called from the main thread the
            // listener is attached after this method returns.
            CoroutineScope(Job() + Dispatchers.Main).launch {
                // Right and left flings slide the view out sideways and an upward fling slides it
                // out of the top; no bottom callback is passed, so downward flings dismiss
                // nothing.
                snackView.setOnTouchListener(
                    // Detect Left, Right and Top Swipe and Perform Respectively Animation and Cancelled Snackbar View
                    OnSwipeTouchListener(context,
                        { this@SellDoSnackBar.swipeDismiss(context, snackView, snackBar, R.anim.slide_out_right) },
                        { this@SellDoSnackBar.swipeDismiss(context, snackView, snackBar, R.anim.slide_out_left) },
                        { this@SellDoSnackBar.swipeDismiss(context, snackView, snackBar, R.anim.slide_out_top) })
                )
            }
            // paddingTop moves the custom content down from the bar's top edge; the other sides
            // are reset to zero.
            snackBar.view.setPadding(0, paddingTop, 0, 0)
            val snackbarLayout: ViewGroup = snackBar.view as ViewGroup
            // Removing the default message and action views leaves only the custom layout in the
            // bar, and the transparent background lets the rounded background set below show its
            // corners.
            snackbarLayout.removeAllViews()
            snackbarLayout.addView(snackView)
            snackbarLayout.setBackgroundColor(Color.TRANSPARENT)

            // Only CoordinatorLayout and FrameLayout parents get TOP gravity; with any other type
            // of layout params, the bar stays wherever that parent places it.
            var layoutParams = snackbarLayout.layoutParams

            if (layoutParams is CoordinatorLayout.LayoutParams) {
                // CoordinatorLayout parent
                layoutParams.gravity = Gravity.TOP
            } else if (layoutParams is FrameLayout.LayoutParams) {
                // FrameLayout parent
                layoutParams.gravity = Gravity.TOP
            }

// Apply updated layout params
            snackBar.view.layoutParams = layoutParams

            // If the layout's view types differ, these casts throw, the outer catch logs the
            // error, and nothing is shown.
            val layout = snackView.findViewById<View>(R.id.root_layout) as ConstraintLayout
            val icon = snackView.findViewById<View>(R.id.image_snackbar_icon) as ImageView
            val textMessage = snackView.findViewById<View>(R.id.text_snackbar_message) as TextView
            val imageClose = snackView.findViewById<View>(R.id.image_close) as ImageView
            val buttonView = snackView.findViewById<View>(R.id.text_action) as Button

            // Button Visible or Not
            buttonAction?.let {
                // Show Button And Hide Image Close
                AppUtils.hide(imageClose)
                AppUtils.show(buttonView)

                // With an action, the close icon is hidden, so the bar closes through the caller's
                // listener (if it dismisses), a swipe or the timeout.
                val (buttonName, userOnClickListener) = it // Extract button name and click listener
                buttonView.text = buttonName // Set the button text
                buttonView.setOnClickListener(userOnClickListener) // Set click listener
            } ?: run {
                AppUtils.show(imageClose)
                AppUtils.hide(buttonView)
            }

            // Each branch builds a rounded background from a border colour and a fill colour, then
            // tints the icon and the action text with the border colour.
            when (type) {
                SUCCESS -> {
                    layout.background = AppUtils.setBackgroundWithRoundedBorder( // Set border and background color
                        context, R.color.color_toast_success_border, R.color.color_toast_success_background)
                    AppUtils.setIconTintColor(icon, R.color.color_toast_success_border)
                    icon.setImageResource(R.drawable.ic_circle_check)
                    context?.let { buttonView.setTextColor(ContextCompat.getColor(it, R.color.color_toast_success_border)) }
                }
                WARNING -> {
                    layout.background = AppUtils.setBackgroundWithRoundedBorder(context, // Set border and background color
                        R.color.color_toast_warning_border, R.color.color_toast_warning_background
                    )
                    AppUtils.setIconTintColor(icon, R.color.color_toast_warning_border)
                    icon.setImageResource(R.drawable.ic_circle_warning)
                    context?.let { ContextCompat.getColor(it, R.color.color_toast_warning_border) }?.let {
                        buttonView.setTextColor(
                            it
                        )
                    }
                }
                ERROR -> {
                    layout.background = AppUtils.setBackgroundWithRoundedBorder(context, // Set border and background color
                        R.color.color_toast_error_border, R.color.color_toast_error_background
                    )
                    AppUtils.setIconTintColor(icon, R.color.color_toast_error_border)
                    icon.setImageResource(R.drawable.ic_circle_close)
                    context?.let { ContextCompat.getColor(it, R.color.color_toast_error_border) }?.let {
                        buttonView.setTextColor(
                            it
                        )
                    }
                }
                // MESSAGE uses the app's primary colour for its border, icon tint and button text,
                // where the other types use dedicated toast colours.
                MESSAGE -> {
                    layout.background = AppUtils.setBackgroundWithRoundedBorder( // Set border and background color
                        context, R.color.colorPrimary, R.color.color_toast_message_background)
                    AppUtils.setIconTintColor(icon, R.color.colorPrimary)
                    icon.setImageResource(R.drawable.ic_information)
                    context?.let { ContextCompat.getColor(it, R.color.colorPrimary) }?.let {
                        buttonView.setTextColor(
                            it
                        )
                    }
                }
            }

            textMessage.text = message

            // Cancelled Snackbar View While Click on Image Close
            imageClose.setOnClickListener {
                // This dismisses at once, without the slide-out animation that swipeDismiss plays.
                snackBar.dismiss()
            }

            // Show Snackbar
            CoroutineScope(Job() + Dispatchers.Main).launch {
                // Show runs in its own main-thread coroutine, queued after the listener coroutine
                // launched earlier.
                snackBar.show()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }



    // ---------------------------
    //   Internal Methods
    // ---------------------------
    @Suppress("WrongConstant")
    internal fun swipeDismiss(context: Context?, snackView: View, snackBar: Snackbar, animationId: Int) {
        // The 100 ms value overrides the duration in the animation resource, and fillAfter keeps
        // the view at its end position so it does not snap back before dismiss runs.
        val animation = AnimationUtils.loadAnimation(context, animationId)
        animation.duration = 100
        snackView.startAnimation(animation)
        animation.fillAfter = true
        // The listener is set on the same thread right after startAnimation, before any frame is
        // drawn, so onAnimationEnd still fires and dismisses the bar.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                snackBar.dismiss()
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }




    // ---------------------------
    //   Class  Methods
    // ---------------------------
    // Detect Left, Right and Top Swipe and Perform Respectively Animation and Cancelled Snackbar View
    class OnSwipeTouchListener(ctx: Context?, var onSwipeRight: () -> Unit, var onSwipeLeft: () -> Unit,
        var onSwipeTop: () -> Unit, var onSwipeBottom: (() -> Unit)? = null) : View.OnTouchListener {

        /**
         * Distances are in pixels and velocities in pixels per second, so a fling must move more
         * than 100 px along its dominant axis at more than 100 px/s.
         */
        companion object {
            private const val SWIPE_THRESHOLD = 100
            private const val SWIPE_VELOCITY_THRESHOLD = 100
        }

        private val gestureDetector: GestureDetector = GestureDetector(ctx, GestureListener())

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // A null event makes the !! throw here. Otherwise the detector's result is returned,
            // and it is true for every down event.
            return gestureDetector.onTouchEvent(event!!)
        }

        private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
            /**
             * Claiming the down event keeps the later move and up events coming to the detector;
             * without it, no fling would be recognised.
             */
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                var result = false
                try {
                    // e1 can be null when the start of the gesture was not seen; the !! then
                    // throws, the catch prints it, and the fling is reported as unhandled.
                    val diffY = e2.y - e1!!.y
                    val diffX = e2.x - e1.x
                    // The larger displacement picks the axis. For example, dx 150 and dy -40 at vx
                    // 800 is a right swipe, while dx 150 and dy -200 is judged on the vertical
                    // axis and, with vy above 100 in magnitude, is a top swipe.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight.invoke()
                                result = true
                            } else {
                                onSwipeLeft.invoke()
                                result = true
                            }
                        }
                    } else {
                        if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) {
                                // With no bottom callback, a downward fling still returns true and
                                // is consumed with no action.
                                onSwipeBottom?.invoke()
                                result = true
                            } else {
                                onSwipeTop.invoke()
                                result = true
                            }
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                return result
            }
        }
    }
}
