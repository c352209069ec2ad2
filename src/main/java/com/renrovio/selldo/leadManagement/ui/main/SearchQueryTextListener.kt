/*
 * Filters the search criteria list as the user types: each text change runs the adapter's filter
 * and reattaches the adapter to the RecyclerView.
 */
package com.renrovio.selldo.leadManagement.ui.main

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.leadManagement.LeadSearchCriteriaAdapter
import kotlin.jvm.internal.Ref

class SearchQueryTextListener(
    private val criteriaAdapter: Ref.ObjectRef<LeadSearchCriteriaAdapter>,
    private val listCriteria: RecyclerView
) : SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit to default handling.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String): Boolean {
        // The adapter is read from the Ref on each change, so one assigned later is used; while it
        // is null, false reports the change unhandled.
        return if (criteriaAdapter.element != null) {
            criteriaAdapter.element?.filter(newText)
            listCriteria.adapter = criteriaAdapter.element
            true
        } else
            false
    }
}
