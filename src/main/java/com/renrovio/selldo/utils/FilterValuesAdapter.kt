/*
 * Drives a RecyclerView list of (id, label) pairs for picking filter values, with either one radio
 * choice or several checkbox choices. Selections live in selectedItem, apart from the shown list,
 * so they survive a search: filter and updateData rebuild values from the tempValues snapshot, and
 * each bind re-reads selectedItem to set the check state. Clicks on the button or on the whole row
 * edit selectedItem and then refresh rows. getFilterAttribute turns the selection into one
 * FilterAttributes with comma-joined ids and labels, or null when nothing is chosen.
 */
package com.renrovio.selldo.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemFilterValueBinding
import com.renrovio.selldo.task.FilterAttributes

class FilterValuesAdapter(
    private var values: ArrayList<Pair<String, String>>,
    private val key: String,
    private val isSingleSelection: Boolean = true,
    private val onItemClick: ((Pair<String, String>) -> Unit)?=null
) : RecyclerView.Adapter<FilterValuesAdapter.FilterValuesViewHolder>() {

    inner class FilterValuesViewHolder(val listItemFilterValueBinding: ListItemFilterValueBinding) : RecyclerView.ViewHolder(listItemFilterValueBinding.root) {

        /**
         * Binds one row and reinstalls its listeners on every bind, since a recycled holder would
         * otherwise keep closures over another item. With an empty searchString the contains check
         * is true, so highlightSearchText is then called with an empty query.
         */
        fun handleClick(value: Pair<String, String>) {
            listItemFilterValueBinding.textLabel.text = value.second

            if(value.second.contains(searchString, true)){
                AppUtils.highlightSearchText(listItemFilterValueBinding.textLabel.context, listItemFilterValueBinding.textLabel, searchString)
            }

            if (isSingleSelection) {
                listItemFilterValueBinding.radioSelect.isChecked = selectedItem.contains(value)
                listItemFilterValueBinding.radioSelect.setOnClickListener {
                    onItemClick?.invoke(value)
                    if ((it as RadioButton).isChecked) {
                        // Single mode reuses slot 0, replacing the earlier choice instead of
                        // appending a second one.
                        if (selectedItem.isNotEmpty())
                            selectedItem[0] = value
                        else
                            selectedItem.add(value)
                    } else {
                        if (selectedItem.contains(value))
                            selectedItem.remove(value)
                    }
                    // A full refresh is needed so the row that held the old choice rebinds with
                    // its radio unchecked; in checkbox mode only the clicked row changes, so that
                    // branch refreshes just this row.
                    notifyDataSetChanged()
                }
            } else {
                listItemFilterValueBinding.checkboxSelect.isChecked = selectedItem.contains(value)
                listItemFilterValueBinding.checkboxSelect.setOnClickListener {
                    if ((it as CheckBox).isChecked) {
                        selectedItem.add(value)
                    } else {
                        if (selectedItem.contains(value))
                            selectedItem.remove(value)
                    }
                    notifyItemChanged(adapterPosition)
                }
            }

            // Taps on the row body do not reach the button, so the check state is flipped by hand
            // here and selectedItem is updated the same way as in the button listeners.
            listItemFilterValueBinding.constraintRootFilterList.setOnClickListener {
                if (isSingleSelection) onItemClick?.invoke(value)
                val view = if (isSingleSelection) listItemFilterValueBinding.radioSelect else listItemFilterValueBinding.checkboxSelect
                view.isChecked = !view.isChecked
                if (view.isChecked) {
                    if (isSingleSelection) {
                        if (selectedItem.size > 0) {
                            selectedItem[0] = value
                        } else
                            selectedItem.add(value)
                    } else {
                        selectedItem.add(value)
                    }
                } else {
                    if (selectedItem.contains(value))
                        selectedItem.remove(value)
                }
                if (isSingleSelection)
                    notifyDataSetChanged()
                else
                    notifyItemChanged(adapterPosition)
            }

        }
    }

    /**
     * Chosen pairs, matched by Pair equality on both id and label; kept apart from values so
     * filtering never drops a selection.
     */
    private val selectedItem = ArrayList<Pair<String, String>>()
    /**
     * Snapshot of the items given at construction or by the latest updateData; filter always
     * rebuilds from this.
     */
    private val tempValues = ArrayList<Pair<String, String>>(values)
    /**
     * Lowercased query from the last filter call, read by handleClick for highlighting; starts
     * empty.
     */
    private var searchString: String = ""

    fun updateData(newData: ArrayList<Pair<String, String>>){
        values=newData
        tempValues.clear()
        tempValues.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterValuesViewHolder {
        return FilterValuesViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_filter_value, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return values.size
    }

    /**
     * Example: selected [("1","Hot"), ("4","Warm")] gives FilterAttributes(key, "1,4",
     * "Hot,Warm"), joined in selection order.
     */
    fun getFilterAttribute(): FilterAttributes? {
        return if (selectedItem.isNotEmpty()) {
            FilterAttributes(
                key,
                selectedItem.joinToString(",") { it.first },
                selectedItem.joinToString(",") { it.second })
        } else
            null

    }

    fun getListItems(): ArrayList<Pair<String, String>>{
        return values
    }

    // Property forms of the two getters above.
    val filterAttribute: FilterAttributes?
        @JvmName("filterAttributeValue") get() = getFilterAttribute()

    val listItems: ArrayList<Pair<String, String>>
        @JvmName("listItemsValue") get() = getListItems()

    // Appends one (id, label) row, e.g. a result of an API search.
    fun addItem(id: String, label: String) {
        // Appends to the shown list and announces only the new last position, so other rows are
        // not rebound.
        values.add(Pair(id, label))
        notifyItemInserted(values.size - 1)
    }

    /**
     * Preselects a pair without refreshing rows, so it shows only when rows next bind; it appends
     * even in single-selection mode.
     */
    fun setSelectedItem(keyValue:Pair<String, String>){
        selectedItem.add(keyValue)
    }

    /**
     * Clears and refills the list passed to the constructor or to updateData, so getListItems and
     * callers holding that list see the filtered items. A null or blank query restores every item.
     */
    fun filter(data: CharSequence?) {
         // Matching ignores case because both the query and each label are lowercased; for example
         // "ho" keeps "Hot" and "Shop".
         searchString = data.toString().lowercase()
        values.clear()
        if (data.isNullOrBlank())
            values.addAll(tempValues)
        else
            values.addAll(tempValues.filter { (_, label) -> label.lowercase().contains(searchString) })
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterValuesViewHolder, position: Int) {
        //set is single selection so that ui get update
        holder.listItemFilterValueBinding.setIsSingleSelection(isSingleSelection)
        holder.handleClick(values[position])
    }

}
