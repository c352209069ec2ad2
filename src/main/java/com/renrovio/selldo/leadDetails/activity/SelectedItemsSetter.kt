package com.renrovio.selldo.leadDetails.activity

import com.renrovio.selldo.lead.adapter.DialogListMapAdapter

import java.util.ArrayList

/**
 * A non-null selection must be an ArrayList, or the cast throws.
 */
class SelectedItemsSetter(private val selectedItem: Any?, private val activity: SiteVisitActivity) : ()-> Unit? {
    // Returns null when there is no selection or no adapter yet
    override fun invoke(): Unit? = selectedItem?.let { activity.dataAdapter?.setSelectedItems(it as ArrayList<Pair<String, String>>) }
}
