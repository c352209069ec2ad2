/*
 * Builds and shows non-cancelable Material dialogs from one shared object: one with a title,
 * message, optional action button and close icon, and one that lists a label and value for each
 * custom field. Title, content, button text and button visibility live in object-level state that
 * callers set before a show call, and they stay set for later dialogs until changed. Each show
 * call replaces the stored dialog, action button and progress bar, so dismissDialog and
 * isShowLoader act on the most recently built dialog.
 */
package com.renrovio.selldo.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renrovio.selldo.R
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object SellDoAlertDialog {

    /**
     * Reassigned by each show call; isShowLoader passes it with progressBar to
     * AppUtils.updateLoaderVisibility.
     */
    var actionButton: Button? = null

    var progressBar: ProgressBar? = null

    var alertDialog: AlertDialog? = null

    /**
     * The setter is renamed for the JVM so it does not clash with the setTitle function below,
     * which has the same signature; the other three setters are renamed for the same reason.
     */
    var title = "Title"
        @JvmName("setTitleValue") set
    var content = ""
        @JvmName("setContentValue") set

    var buttonText = "Submit"
        @JvmName("setButtonTextValue") set

    /**
     * Read only by showAlertDialog; showFieldAlertDialog hides the button either way.
     */
    var isShowButton = true
        @JvmName("setShowButtonValue") set

    // Function forms of the four setters, for callers that set them as calls.
    fun setTitle(title: String) { this.title = title }

    fun setContent(content: String) { this.content = content }

    fun setButtonText(buttonText: String) { this.buttonText = buttonText }

    fun setShowButton(isShowButton: Boolean) { this.isShowButton = isShowButton }

    // For a trailing lambda, which is the action.
    fun showAlertDialog(context: Context?, actionClickListener: (View) -> Unit) =
        showAlertDialog(context, actionClickListener, null)

    /**
     * When closeClickListener is null, the close icon just dismisses the dialog; otherwise the
     * caller handles the close and must dismiss it.
     */
    fun showAlertDialog(
        context: Context?,
        actionClickListener: (View) -> Unit,
        closeClickListener: ((View) -> Unit)? = null
    ) {

        // A null context gives a null builder, so no dialog is created or shown.
        val alertDialogBuilder = context?.let {
            MaterialAlertDialogBuilder(it)
        }
        alertDialogBuilder?.setCancelable(false)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null)
        alertDialogBuilder?.setView(view)


        val textTitle = view.findViewById<TextView>(R.id.text_title)
        val textContent = view.findViewById<TextView>(R.id.text_content)
        val imageClose = view.findViewById<ImageView>(R.id.image_close)
        actionButton = view.findViewById(R.id.action_button)
        progressBar = view.findViewById(R.id.progress_bar)

        textTitle.text = title
        textContent.text = content

        // Visibility is set from isShowButton on every call.
        actionButton?.show()
        if (!isShowButton) actionButton?.hide()
        actionButton?.let {
            it.text = buttonText
            // The action receives the button itself, taken from the outer let.
            it.setOnClickListener { _ ->
                actionClickListener(it)
            }
        }


        alertDialog = alertDialogBuilder?.create()

        imageClose.setOnClickListener {
            if (closeClickListener == null) {
                dismissDialog()
            } else {
                closeClickListener(it)
            }
        }

        // The dialog is shown only for an Activity context, posted to its UI thread; any other
        // context leaves the dialog created but hidden.
        if (context is Activity) {
            context.runOnUiThread {
                alertDialog?.show()
            }
        }

    }

    /**
     * Uses the shared title; content and button text are ignored here.
     */
    fun showFieldAlertDialog(
        context: Context?,
        customFieldList: java.util.ArrayList<Constants.CustomField>,
        hashMap: HashMap<String, Any?>?
    ) {
        val alertDialogBuilder = context?.let {
            MaterialAlertDialogBuilder(it)
        }
        alertDialogBuilder?.setCancelable(false)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_field, null)
        alertDialogBuilder?.setView(view)

        val textTitle = view.findViewById<TextView>(R.id.text_title)
        val linerField = view.findViewById<LinearLayout>(R.id.liner_field)
        val imageClose = view.findViewById<ImageView>(R.id.image_close)
        actionButton = view.findViewById(R.id.action_button)
        progressBar = view.findViewById(R.id.progress_bar)
        actionButton?.hide()
        progressBar?.hide()
        textTitle.text = title

        linerField?.let {

            // Both parameter objects are reused across all fields, so margins set on them carry
            // over to later fields.
            val linerParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val labelParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            customFieldList.forEach { field ->

                val tvLabel =
                    TextView(context, null, R.style.TextViewInfo, R.style.TextViewInfo)

                // The first label gets no top margin because the container is still empty; later
                // labels get 16dp. With three fields, labels sit at 0, 16 and 16dp, and each value
                // sits 4dp below its label.
                if (it.childCount != 0) linerParam.setMargins(
                    0,
                    AppUtils.convertDpToPx(16),
                    0,
                    0
                )
                labelParam.setMargins(0, AppUtils.convertDpToPx(4), 0, 0)

                // Each label gets its own copy of the parameters, while every value shares
                // labelParam.
                tvLabel.layoutParams = LinearLayout.LayoutParams(linerParam)
                tvLabel.text = AppUtils.getReadableName(field.label)
                it.addView(tvLabel)

                val tvValue = TextView(context, null, R.style.TextViewPrimary, R.style.TextViewPrimary)
                tvValue.layoutParams = labelParam

                // Looked up by field name; a null map or a missing key shows "-".
                val valueText = hashMap?.get(field.name)

                // List values are shown comma separated, missing values as "-"
                tvValue.text = if (valueText is ArrayList<*>) {
                    valueText.joinToString()
                } else {
                    valueText?.toString() ?: "-"
                }

                // Sizes are applied in pixels, because getDimension already returns pixels.
                context?.resources?.apply {
                    tvLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getDimension(R.dimen.alert_dialog_label_size)
                    )
                    tvValue.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getDimension(R.dimen.alert_dialog_value_size)
                    )
                }

                it.addView(tvValue)

            }
        }
        alertDialog = alertDialogBuilder?.create()

        imageClose.setOnClickListener {
            dismissDialog()
        }

        // Unlike showAlertDialog, this shows the dialog directly, with no Activity check or
        // UI-thread post.
        alertDialog?.show()

    }

    /**
     * Does nothing when there is no dialog or it is not showing.
     */
    fun dismissDialog() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }

    /**
     * Returns null and does nothing unless a show call has set both the button and the progress
     * bar.
     */
    fun isShowLoader(isShow: Boolean): Unit? = actionButton?.let {
        progressBar?.let { progress ->
            AppUtils.updateLoaderVisibility(progress, it, isShow)
        }
    }

}
