/*
 * Shows a loading dialog through one lazily created shared instance, which keeps a single Dialog
 * reference at a time. showProgress fills the screen over a transparent background with the
 * message text hidden, while showTitledProgress shows a title and message in a window 85% of the
 * screen wide. Both store the dialog and its image view, and dismissProgress closes and forgets
 * the dialog so isDialogShowing then reports false.
 */
package com.renrovio.selldo.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.renrovio.selldo.R

class GifProgress {
    private var imageProgress: ImageView? = null
    private var dialog: Dialog? = null


    companion object {
        private var gifProgress: GifProgress? = null
        val instance: GifProgress
            @JvmName("instanceValue") get() {
                if (gifProgress == null)
                    gifProgress = GifProgress()
                return gifProgress!!
            }

        // Same shared instance, for callers written against getInstance().
        fun getInstance(): GifProgress = instance
    }


    fun showProgress(context: Context?, message: String = "Please Wait", cancelable: Boolean = false) {

        // Closes any dialog still open so a repeated call does not leave the earlier one on
        // screen.
        dismissProgress()
        // With a null context the dialog stays null, and the !! after findViewById below then
        // throws a NullPointerException.
        dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.setContentView(R.layout.dialog_gif_title_progress)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog?.window?.attributes)
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(layoutParams.width, layoutParams.height)


        dialog?.findViewById<TextView>(R.id.progress_text)!!.apply {
            this.text = message
            // The message is assigned but the text view is hidden, so only the image and the rest
            // of the layout show.
            this.visibility = View.GONE
        }
        imageProgress = dialog?.findViewById<ImageView>(R.id.image_progress)!!

        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)

        if (dialog?.isShowing == false)
            dialog?.show()
    }

    fun showTitledProgress(context: Context?, title: String, message: String, cancelable: Boolean) {
        dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.setContentView(R.layout.dialog_gif_title_progress)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog?.window?.attributes)
        if (context != null)
            // Example: a display 1080 pixels wide gives a dialog 918 pixels wide, since 1080 *
            // 0.85 = 918.
            layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(layoutParams.width, layoutParams.height)

        dialog?.findViewById<TextView>(R.id.progress_title)!!.text = title
        dialog?.findViewById<TextView>(R.id.progress_text)!!.text = message
        imageProgress = dialog?.findViewById<ImageView>(R.id.image_progress)!!

        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)

        if (dialog?.isShowing == false)
            dialog?.show()
    }

    fun dismissProgress() {
        dialog?.apply {
            if (isShowing)
                dismiss()
        }
        // Cleared even when the dialog was not showing, so isDialogShowing reads false until the
        // next show call.
        dialog = null
    }

    val isDialogShowing: Boolean
        @JvmName("isDialogShowingValue") get() = dialog?.isShowing ?: false

    fun isDialogShowing(): Boolean = isDialogShowing
}
