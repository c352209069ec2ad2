/*
 * When it holds a non-null selection, casts it to a list of string pairs and applies it to the
 * fragment's data adapter.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

class DialogListSelectionAction(
    private val selectedItem: Any?,
    private val fragment: LeadRequirementFragment
) : () -> Unit {

    override fun invoke() {
        selectedItem?.let {
            val selected = it as ArrayList<Pair<String, String>>
            fragment.dataAdapter?.setSelectedItems(selected)
        }
    }
}
