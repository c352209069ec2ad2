/*
 * Passes selectedItem, cast to a list of string pairs, to the fragment adapter's setSelectedItems.
 * It returns null when either the item or the adapter is null.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

class SetSelectedItemsAction(
    private val selectedItem: Any?,
    private val fragment: LeadPersonalDetailFragment
) : () -> Unit? {
    override fun invoke(): Unit? {
        return selectedItem?.let { fragment.dataAdapter?.setSelectedItems(it as ArrayList<Pair<String, String>>) }
    }
}
