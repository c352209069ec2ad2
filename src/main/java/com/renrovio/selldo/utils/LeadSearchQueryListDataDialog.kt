/*
 * Builds and shows a searchable pick-list dialog for one form field, while the implementer
 * supplies the context, the field label and the behaviour. selectQueryListData inflates the search
 * layout and hands the dialog's RecyclerView to the implementer through setIListData. It then
 * attaches the implementer's text watcher to the search box and wires the select, close and
 * optional Clear controls to the abstract click handlers. The implementer's list accessors
 * therefore point at the newest dialog's list only after selectQueryListData has run.
 */
package com.renrovio.selldo.utils

import android.content.Context
import android.content.DialogInterface
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.utils.AppUtils.getReadableName
import com.renrovio.selldo.utils.AppUtils.hideKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The lead-form variant of [SearchQueryListDataDialog]: the implementer exposes its context, list
 * and data label through accessor functions, and the dialog can offer a "Clear" button that
 * resets the field through [clearSelectionClick].
 */
interface LeadSearchQueryListDataDialog {

    fun getContextDialog(): Context?
    fun setContextDialog(context: Context?)
    fun getIListData(): RecyclerView?
    fun setIListData(value: RecyclerView?)
    fun getISelectDataFor(): String?
    fun setISelectDataFor(value: String?)

    /**
     * Shows the searchable list dialog for the current field.
     * @param details when true the dialog also shows a "Clear" button
     */
    fun selectQueryListData(details: Boolean = false) {
        val contextDialog = getContextDialog()
        val mAlertDialog = contextDialog?.let { MaterialAlertDialogBuilder(it) }
        // Back presses and outside taps do not close the dialog, so it closes only through the
        // close icon or the handlers.
        mAlertDialog?.setCancelable(false)
        val mViewDialog = LayoutInflater.from(contextDialog)
            .inflate(R.layout.dialog_list_search, null)
        mAlertDialog?.setView(mViewDialog)
        val inputSearch = mViewDialog.findViewById<EditText>(R.id.input_search)
        val textDialogTitle = mViewDialog.findViewById<TextView>(R.id.text_dialog_title)
        val textEmptyMessage = mViewDialog.findViewById<TextView>(R.id.text_empty_message)
        val dialogClose = mViewDialog.findViewById<ImageView>(R.id.image_dialog_close)
        val progressLoad = mViewDialog.findViewById<ProgressBar>(R.id.progress_load)
        val btnPositive = mViewDialog.findViewById<Button>(R.id.positive_button_dialog)
        inputSearch.hint = contextDialog?.getString(R.string.message_search)
        textDialogTitle.text = "Select ${getISelectDataFor()?.getReadableName()}"
        btnPositive.text = contextDialog?.getString(R.string.button_select)
        // Each call replaces the stored list with this dialog's RecyclerView, so later
        // getIListData calls reach the list now on screen.
        setIListData(mViewDialog.findViewById(R.id.list_data))
        getIListData()?.layoutManager = LinearLayoutManager(contextDialog)
        getIListData()?.addItemDecoration(DividerItemDecoration(contextDialog, DividerItemDecoration.VERTICAL))

        // The watcher is built from this dialog's own views, so it can show the empty message and
        // progress bar while searching.
        inputSearch.addTextChangedListener(
            inputSearchTextWatcher(inputSearch, textEmptyMessage, progressLoad)
        )
        if (details) {
            // The neutral button is set on the builder before create(); the platform dialog
            // dismisses itself after the handler runs.
            mAlertDialog?.setNeutralButton(R.string.button_clear) { dialog, _ ->
                contextDialog.hideKeyboard(inputSearch)
                clearSelectionClick(dialog)
            }
        }
        // The select button and close icon are views in the custom layout, not builder buttons, so
        // they never dismiss on their own: close dismisses explicitly and select leaves that to
        // positiveButtonClick.
        val dialog = mAlertDialog?.create()
        btnPositive.setOnClickListener {
            contextDialog.hideKeyboard(inputSearch)
            positiveButtonClick(dialog)
        }

        dialogClose.setOnClickListener {
            contextDialog.hideKeyboard(inputSearch)
            dialog?.dismiss()
        }

        dialog?.show()
    }

    fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher

    fun positiveButtonClick(dialog: DialogInterface?)

    /**
     * Called only when the dialog was opened with details set to true and Clear is tapped.
     */
    fun clearSelectionClick(dialog: DialogInterface?)
}
