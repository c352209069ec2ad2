/*
 * Backs a dialog list of key-label pairs in a RecyclerView, offering single choice through radio
 * buttons or multiple choice through check boxes, depending on isSingleSelection. The constructor
 * keeps a full copy of the pairs so that filter can rebuild the shown list from it. filterFromApi
 * and bindItems share searchString to highlight matching labels. Selection is held in
 * selectedItem, apart from filtering, so choices survive a search. Clicks, selectIndex and
 * setSelectedItems change it, and every click handler calls notifyDataSetChanged so each visible
 * row rebinds its checked state.
 */
package com.renrovio.selldo.lead.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemDialogTextBinding
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import java.util.Locale

/*this file both single selection and multiple selection */
class DialogListMapAdapter(
    val context: Context?,
    private val dataMap: ArrayList<Pair<String, String>>,
    private val isSingleSelection: Boolean
) :
    RecyclerView.Adapter<DialogListMapAdapter.DataListViewHolder>() {

    /**
     * Lower-cased query that bindItems reads to decide which labels get highlighted.
     */
    private var searchString = ""

    /**
     * Unfiltered copy taken at construction; filter rebuilds dataMap from it because dataMap
     * itself gets cleared.
     */
    private var tempDataMap = ArrayList<Pair<String, String>>()

    /**
     * Chosen pairs, compared by Pair equality on both key and label, so an entry still matches its
     * row after the shown list is filtered.
     */
    private var selectedItem = ArrayList<Pair<String, String>>()

    init {
        tempDataMap.addAll(dataMap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataListViewHolder {
        return DataListViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_dialog_text,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DataListViewHolder, position: Int) {
        holder.bindItems(dataMap[position])
    }

    override fun getItemCount(): Int {
        return dataMap.size
    }

    // Filters the list by label text
    fun filter(charText: String) {
        searchString = charText.lowercase(Locale.ROOT)
        val charText1 = charText.lowercase(Locale.ROOT)
        // This clears the list passed to the constructor in place. For example, the query "AB"
        // over the labels "Abc" and "xyz" keeps only the "Abc" pair, and an empty query restores
        // every pair.
        dataMap.clear()
        if (charText1.isEmpty()) {
            dataMap.addAll(tempDataMap)
        } else {
            for (i in 0 until tempDataMap.size) {
                if (tempDataMap[i].second.lowercase(Locale.ROOT).contains(charText1)) {
                    dataMap.add(tempDataMap[i])
                }
            }
        }
        notifyDataSetChanged()
    }

    /*this function only updates the highlighted search text, the data set itself is not filtered*/
    fun filterFromApi(charText: String) {
        searchString = charText.lowercase(Locale.ROOT)
        notifyDataSetChanged()
    }

    fun getDataItems(): ArrayList<Pair<String, String>> {
        return dataMap
    }

    fun getSelectedItems(): ArrayList<Pair<String, String>> {
        return selectedItem
    }

    // Most callers read the selection as a property; both names return the same list.
    val selectedItems: ArrayList<Pair<String, String>>
        @JvmName("selectedItemsList") get() = selectedItem

    /**
     * Selects the row at this index of the shown list, replacing the selection; -1 selects none.
     */
    var selectIndex: Int = -1
        set(value) {
            field = value
            selectedItem.clear()
            // The index counts rows in the currently filtered list; -1 or any out-of-range value
            // makes getOrNull return null, which leaves the selection empty.
            dataMap.getOrNull(value)?.let { selectedItem.add(it) }
        }

    fun setSelectedItems(items: ArrayList<Pair<String, String>>) {
        // Appends to whatever is already selected rather than replacing it.
        selectedItem.addAll(items)
    }

    inner class DataListViewHolder(val binding: ListItemDialogTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(pair: Pair<String, String>) {

            // The key is kept in the view's tag while only the label is displayed.
            binding.textLabel.tag = pair.first
            binding.textLabel.text = pair.second

            // With an empty searchString this condition holds for every row, so every label is
            // passed to highlightSearchText.
            if (pair.second.lowercase().contains(searchString, true)) {
                AppUtils.highlightSearchText(context, binding.textLabel, searchString)
            }

            if (isSingleSelection) {
                binding.checkboxSelect.hide()
                binding.radioSelect.show()

                // Checked state is taken from selectedItem on every bind, since a recycled holder
                // would otherwise keep the previous row's state.
                binding.radioSelect.isChecked =
                    selectedItem.contains(pair)

                binding.radioSelect.setOnClickListener {
                    val radioButton = it as RadioButton
                    val isChecked = radioButton.isChecked
                    if (isChecked) {
                        if (selectedItem.isNotEmpty()) {
                            // Overwriting slot 0 swaps in the new choice, and the rebind that
                            // follows unchecks the previously chosen row.
                            selectedItem[0] = pair
                        } else {
                            selectedItem.add(pair)
                        }

                    } else {
                        if (selectedItem.contains(pair)) {
                            selectedItem.remove(pair)
                        }
                    }
                    notifyDataSetChanged()
                }

            } else {
                binding.radioSelect.hide()
                binding.checkboxSelect.show()

                binding.checkboxSelect.isChecked =
                    selectedItem.contains(pair)

                binding.checkboxSelect.setOnClickListener {

                    val checkBox = it as CheckBox
                    val isChecked = checkBox.isChecked
                    if (isChecked) {
                        selectedItem.add(pair)
                    } else {
                        if (selectedItem.contains(pair)) {
                            selectedItem.remove(pair)
                        }
                    }
                    notifyDataSetChanged()
                }

            }

            // A tap anywhere on the row first flips the visible control, then applies the same
            // selection rules as that control's own listener.
            binding.constraintRootDialogList.setOnClickListener {

                val isSelected = if (isSingleSelection) {
                    binding.radioSelect
                } else {
                    binding.checkboxSelect
                }

                isSelected.isChecked = !isSelected.isChecked

                if (isSelected.isChecked) {
                    if (isSingleSelection) {
                        if (selectedItem.isNotEmpty()) {
                            selectedItem[0] = pair
                        } else {
                            selectedItem.add(pair)
                        }
                    } else {
                        selectedItem.add(pair)
                    }
                } else {
                    if (selectedItem.contains(pair)) {
                        selectedItem.remove(pair)
                    }
                }
                notifyDataSetChanged()
            }
        }
    }
}
