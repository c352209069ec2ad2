/*
 * Shows search criteria in a RecyclerView and filters them as the user types. The list passed to
 * the constructor is both the data shown and what filter rewrites, so the caller's list changes in
 * place. A copy taken at construction is the source that each filter call rebuilds from. filter
 * also stores the query, which bindItems reads to highlight the match in each row.
 */
package com.renrovio.selldo.leadManagement

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemLeadListSearchBinding
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils
import java.util.Locale

class LeadSearchCriteriaAdapter(
    val context: Context?,
    private val leadListSearchList: ArrayList<Constants.DefaultSearchCriterium>
) : RecyclerView.Adapter<LeadSearchCriteriaAdapter.LeadListSearchViewHolder>() {

    /**
     * Holds every criterion from construction; filter never changes it, so an empty query brings
     * back the full list.
     */
    private var tempLeadListSearchList: ArrayList<Constants.DefaultSearchCriterium>?
    private var searchString = ""

    init {
        tempLeadListSearchList = ArrayList()
        tempLeadListSearchList!!.addAll(leadListSearchList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadListSearchViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ListItemLeadListSearchBinding = DataBindingUtil
            .inflate(inflater, R.layout.list_item_lead_list_search, parent, false)
        return LeadListSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeadListSearchViewHolder, position: Int) {
        val leadListSearch: Constants.DefaultSearchCriterium = leadListSearchList[position]
        holder.bindItems(searchString, leadListSearch)
    }

    override fun getItemCount(): Int {
        return leadListSearchList.size
    }

    inner class LeadListSearchViewHolder(val binding: ListItemLeadListSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindItems(
            searchString: String,
            searchCriterium: Constants.DefaultSearchCriterium
        ) {

            binding.textCriteriaType.text = AppUtils.getReadableName(searchCriterium.name)
            /*** Highlight search text **/
            if (searchCriterium.name.contains(searchString, ignoreCase = true)) {
                AppUtils.highlightSearchText(
                    context,
                    binding.textCriteriaType,
                    searchString
                )
            }
        }
    }

    // filter for search
    fun filter(charText: String?) {
        searchString = AppUtils.getDefaultString(charText?.lowercase())
        val charTextLowercase = charText?.lowercase(Locale.ROOT)
        // The shared list is cleared and refilled rather than replaced, so the adapter and the
        // caller keep the same list object.
        leadListSearchList.clear()
        if (charTextLowercase.isNullOrEmpty()) {
            leadListSearchList.addAll(tempLeadListSearchList!!)
        } else {
            // For example, the query "ph" keeps a criterion named "Phone", because "phone"
            // contains "ph".
            for (listSubDtl in tempLeadListSearchList!!) {
                if (listSubDtl.name.lowercase(Locale.ROOT).contains(charTextLowercase)) {
                    leadListSearchList.add(listSubDtl)
                }
            }
        }
        // Which rows remain can change arbitrarily, so the whole list is refreshed.
        notifyDataSetChanged()

    }

}
