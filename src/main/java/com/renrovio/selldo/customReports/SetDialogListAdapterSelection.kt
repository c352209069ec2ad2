/*
 * Applies a stored selection to the view's dataAdapter when one exists, and returns null when
 * there is nothing to apply or no adapter.
 */
package com.renrovio.selldo.customReports

internal class SetDialogListAdapterSelection(
    private val selectedItem: Any?,
    private val view: CustomReportDetailsView,
) : () -> Unit? {
    override fun invoke(): Unit? {
        // as? only checks for an ArrayList, since element types are not verified at runtime; any
        // other type also gives null.
        return if (selectedItem != null) (selectedItem as? ArrayList<Pair<String, String>>)?.let {
            view.dataAdapter?.setSelectedItems(
                it
            )
        } else null
    }
}
