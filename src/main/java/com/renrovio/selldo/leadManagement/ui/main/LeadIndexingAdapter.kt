/*
 * Shows lead column choices as checkboxes in a RecyclerView, capping selections at seven and
 * letting a text filter narrow the rows. The source list stays as passed in, while filteredList is
 * a sorted copy that drives item count and binding; the filter replaces that copy and re-sorts it.
 * selectedList holds the chosen values. Each click updates both selectedList and the row's
 * isSelected flag, then posts the new size to LeadIndexingModelFragment.selectedItemsCount.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.LeadIndexingAdapterItemBinding
import com.renrovio.selldo.model.constantModel.Constants

class LeadIndexingAdapter(
    val context: Context,
    private val indexingList: ArrayList<Constants.LeadIndexingList>?,
) :
    RecyclerView.Adapter<LeadIndexingAdapter.IndexingAdapter>(), Filterable {

    /**
     * Rows with isEnabled false come first, then selected rows come ahead of unselected ones;
     * publishResults reapplies the same order.
     */
    var filteredList: List<Constants.LeadIndexingList>? = indexingList?.sortedWith(compareByDescending<Constants.LeadIndexingList> {
        it.isEnabled == false
    }.thenByDescending {
        it.isSelected
    })

    /**
     * Values of chosen columns, returned by selectedColumnList and counted by updateSelectedCount.
     */
    var selectedList: ArrayList<String> = ArrayList()

    /**
     * Each new holder rebuilds selectedList from the source items' isSelected flags. This agrees
     * with earlier clicks because the sorted and filtered lists share the same item objects, whose
     * flags the click handler sets.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexingAdapter {
        // checking initially selected list.
        selectedList =
            indexingList?.filter { it.isSelected == true }?.map { it.value } as ArrayList<String>

        val binding = LeadIndexingAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IndexingAdapter(binding)
    }

    override fun getItemCount(): Int {
        return filteredList?.size ?: 0
    }

    override fun onBindViewHolder(holder: IndexingAdapter, position: Int) {
        val list = filteredList?.get(position)
        // The name and stage rows are locked: they are disabled and always shown checked, yet they
        // are not added to selectedList here.
        holder.binding.indexingItem.isEnabled =
            !(list?.value == "name" || list?.value == "stage")
        holder.binding.indexingItem.isChecked =
            list?.isSelected == true || selectedList.any { it == list?.value } || list?.value == "name" || list?.value == "stage"
        holder.binding.indexingItem.text = list?.label
        holder.binding.indexingItem.setOnClickListener { view ->
            if ((view as CheckBox).isChecked) {
                holder.binding.indexingItem.isChecked = true
                list?.isSelected = true
                notifyItemChanged(position)
                selectedList.add(list?.value.toString())
                // The count is checked after adding, which caps selections at seven. With seven
                // already chosen, an eighth click gives 8 > 7, so that item is unflagged, removed,
                // refreshed and a toast is shown.
                if (updateSelectedCount() > 7) {
                    holder.binding.indexingItem.isChecked = false
                    list?.isSelected = false
                    selectedList.remove(list?.value.toString())
                    notifyItemChanged(position)
                    Toast.makeText(
                        holder.binding.indexingItem.context,
                        holder.binding.indexingItem.context.getString(R.string.already_selected_items,"7"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                holder.binding.indexingItem.isChecked = false
                list?.isSelected = false
                selectedList.remove(list?.value.toString())
                notifyItemChanged(position)
            }
            // Runs after either branch, so observers get the final size, e.g. 7 after a rejected
            // eighth pick.
            updateSelectedCount()
        }
    }

    /**
    * This function handles current selected column list.
    * @return **String list**.
     * **/
    fun selectedColumnList(): List<String> {
        // Returns the live list rather than a copy, so later clicks change what callers hold.
        return selectedList
    }

    /**
    * This handles the selected item count.
    * @return **Integer**.
     * **/
    private fun updateSelectedCount(): Int {
        Log.d("TAG", "updateSelectedCount: $selectedList")
        LeadIndexingModelFragment.selectedItemsCount?.postValue(selectedList.size)
        return selectedList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filteredList =
                    if (constraint.isNullOrEmpty()) indexingList else indexingList?.filter {
                            item ->
                        item.value?.contains(constraint, ignoreCase = true) == true
                    }
                filterResults.values = filteredList
                filterResults.count = filteredList?.size ?: 0
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    filteredList = results.values as List<Constants.LeadIndexingList>?
                    filteredList = filteredList?.sortedWith(compareByDescending<Constants.LeadIndexingList> {
                        it.isEnabled == false
                    }.thenByDescending {
                        it.isSelected
                    })
                    // Refreshes every row, since filtering can change both the rows and their
                    // count.
                    notifyDataSetChanged()
                }
            }
        }
    }

    class IndexingAdapter(val binding: LeadIndexingAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
