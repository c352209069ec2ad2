/*
 * Provides the default flow of a searchable selection dialog for classes that supply the context,
 * the kind of data being picked and the two abstract callbacks. selectQueryListData inflates the
 * layout and connects the search field to the implementer's text watcher. It also publishes the
 * dialog's RecyclerView through iListData so the implementer can attach an adapter, and routes the
 * select button to positiveButtonClick. contextDialog must be set before the dialog is opened.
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

interface SearchQueryListDataDialog {

    /**
     * iListData is overwritten with the new dialog's list on every selectQueryListData call.
     */
    var contextDialog : Context?
    var iSelectDataFor : String?
    var iListData : RecyclerView?

    /**
     * this method is used for selecting list for particular type e.g. Product, Customer etc.
     * @param isListFromApi if list(data) from api then enable load the data from api or else the
     * dialog will show the local data on the basis of filter
     */
    fun selectQueryListData(isListFromApi : Boolean = false) {
        val mAlertDialog = contextDialog?.let { MaterialAlertDialogBuilder(it) }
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
        // isListFromApi only switches the hint and the title between the search and select
        // wording; any loading is left to the implementer's text watcher.
        inputSearch.hint = if(isListFromApi) contextDialog?.getString(R.string.message_enter_three_characters) else contextDialog?.getString(R.string.message_search)
        textDialogTitle.text = if(isListFromApi) "Search ${iSelectDataFor?.getReadableName()}" else "Select ${iSelectDataFor?.getReadableName()}"
        btnPositive.text = contextDialog?.getString(R.string.button_select)
        iListData = mViewDialog.findViewById(R.id.list_data)
        iListData?.layoutManager = LinearLayoutManager(contextDialog)
        iListData?.addItemDecoration(DividerItemDecoration(contextDialog,DividerItemDecoration.VERTICAL))

        inputSearch.addTextChangedListener(
            inputSearchTextWatcher(inputSearch, textEmptyMessage,progressLoad)
        )
        // The button lambdas capture this dialog, so positiveButtonClick receives it and decides
        // whether to dismiss it; the select button doesn't dismiss it here.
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

    /**
     * Called once per dialog; the watcher receives the search field, the empty-message label and
     * the progress bar so it can drive them as the query changes.
     */
    fun inputSearchTextWatcher(
        inputSearch : EditText,
        emptyMessageView : TextView,
        progressLoader : ProgressBar
    ) : TextWatcher

    fun positiveButtonClick(dialogInterface: DialogInterface?)
}
