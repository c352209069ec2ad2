/*
 * Shows a searchable key/value list in a dialog and records which keys the user picks, with radio
 * buttons for single choice and checkboxes for multiple choice. keyList and valueList are the rows
 * on screen. filter rewrites them in place from full copies taken at construction. Every click
 * updates selectedItem, then rebinds all rows so each button matches it. getSelectedItems and
 * getSelectedItemPosition expose the result.
 */
package com.renrovio.selldo.lead.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemDialogTextBinding
import com.renrovio.selldo.utils.AppUtils
import java.util.Locale

class DialogListAdapter(
    val context: Context?,
    private val keyList: ArrayList<String>,
    private val valueList: ArrayList<String>,
    private val isSingleSelection: Boolean
) : RecyclerView.Adapter<DialogListAdapter.DataListViewHolder>() {

    /**
     * Full snapshot of the keys and values, so a filter can narrow the visible lists and later
     * restore them.
     */
    private val tempKeyList: ArrayList<String> = ArrayList()
    private val tempValueList: ArrayList<String> = ArrayList()
    /**
     * Holds selected keys, not labels; in single-selection mode it holds at most one key, at index
     * 0.
     */
    private val selectedItem: ArrayList<String> = ArrayList()
    private var searchString: String = ""
    /**
     * One-based index into the unfiltered list, so 0 means nothing picked yet. For example,
     * choosing the key at full index 2 stores 3. Deselecting does not reset it.
     */
    private var selectedItemPosition: Int = 0

    init {
        tempKeyList.addAll(keyList)
        tempValueList.addAll(valueList)
    }

    fun getSelectedItems(): ArrayList<String> {
        return selectedItem
    }

    fun getSelectedItemPosition(): Int {
        return selectedItemPosition
    }

    inner class DataListViewHolder(val binding: ListItemDialogTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(key: String, value: String) {


            with(binding) {
                textLabel.tag = key
                textLabel.text = value
                // With an empty search string this test is always true, so highlightSearchText is
                // called for every row.
                if (value.contains(searchString, ignoreCase = true)) {
                    AppUtils.highlightSearchText(context, textLabel, searchString)
                }

                if (isSingleSelection) {
                    AppUtils.hide(checkboxSelect)
                    AppUtils.show(radioSelect)
                    radioSelect.isChecked = selectedItem.contains(key)

                    radioSelect.setOnClickListener { v ->
                        if ((v as RadioButton).isChecked) {
                            if (selectedItem.size > 0) {
                                selectedItem[0] = key
                            } else {
                                selectedItem.add(key)
                            }
                            // Uses the unfiltered list, so the position stays the same while a
                            // search is active.
                            selectedItemPosition = tempKeyList.indexOf(key) + 1

                        } else {
                            if (selectedItem.contains(key)) {
                                selectedItem.remove(key)
                            }
                        }
                        // Rebinding every row clears the radio button that was checked before,
                        // since isChecked is recomputed from selectedItem.
                        notifyDataSetChanged()
                    }
                } else {
                    AppUtils.hide(radioSelect)
                    AppUtils.show(checkboxSelect)
                    checkboxSelect.isChecked = selectedItem.contains(key)
                    checkboxSelect.setOnClickListener { v ->
                        if ((v as CheckBox).isChecked) {
                            selectedItem.add(key)
                        } else {
                            if (selectedItem.contains(key)) {
                                selectedItem.remove(key)
                            }
                        }
                        notifyDataSetChanged()
                    }
                }

                constraintRootDialogList.setOnClickListener {
                    val selectView: CompoundButton = if (isSingleSelection) radioSelect else checkboxSelect
                    // A tap anywhere on the row flips the button itself, then applies the same
                    // selection rules as a direct button click.
                    selectView.isChecked = !selectView.isChecked
                    if (selectView.isChecked) {
                        if (isSingleSelection) {
                            if (selectedItem.size > 0) {
                                selectedItem[0] = key
                            } else {
                                selectedItem.add(key)
                            }
                            selectedItemPosition = tempKeyList.indexOf(key) + 1
                        } else {
                            selectedItem.add(key)
                        }

                    } else {
                        if (selectedItem.contains(key)) {
                            selectedItem.remove(key)
                        }
                    }
                    notifyDataSetChanged()
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataListViewHolder {
        return DataListViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_dialog_text,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DataListViewHolder, position: Int) {
        // Reads the filtered lists, so positions refer to visible rows, not to the full snapshot.
        holder.bindItems(keyList[position], valueList[position])
    }

    override fun getItemCount(): Int {
        return keyList.size
    }

    fun filter(charText: String) {

        // Kept for highlighting, which ignores case. The query used for matching is lowercased
        // with the default locale, while values are lowercased with Locale.ROOT.
        searchString = charText.lowercase(Locale.ROOT)
        val charTextLocal = charText.lowercase(Locale.getDefault())
        // These are the caller's ArrayList instances, so clearing them also changes the lists the
        // caller passed in.
        keyList.clear()
        valueList.clear()
        // An empty query restores every row from the snapshot. For example, with values Pune and
        // Mumbai, the query "un" keeps only Pune and its key.
        if (charTextLocal.isEmpty()) {
            keyList.addAll(tempKeyList)
            valueList.addAll(tempValueList)
        } else {
                for (i in 0 until tempValueList.size) {
                    val valueItem = tempValueList[i].lowercase(Locale.ROOT)
                    if (valueItem.contains(charTextLocal)) {
                        valueList.add(tempValueList[i])
                        keyList.add(tempKeyList[i])
                    }
                }

        }
        notifyDataSetChanged()
    }
}
