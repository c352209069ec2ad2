/*
 * Copies a stored dialog selection into the fragment's data adapter when that selection is a list
 * of string pairs.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

private class DialogListSelectionSetter(
    val selectedItem: Any?,
    val outer: LeadBasicProfileFragment
) : () -> Unit? {
    override fun invoke(): Unit? {
        // Yields null and changes nothing when selectedItem is null, is not an ArrayList, or
        // dataAdapter is null.
        return selectedItem?.let { (it as? ArrayList<Pair<String, String>>)?.let { selectedList -> outer.dataAdapter?.setSelectedItems(selectedList) } }
    }
}
