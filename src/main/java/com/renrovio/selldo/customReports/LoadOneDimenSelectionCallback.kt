/*
 * Opens the view's single-choice dialog list with the distinct values of the tapped dimension,
 * with its existing selections marked. It shows a warning when that dimension has no values.
 */
package com.renrovio.selldo.customReports

import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.utils.SellDoSnackBar

internal class LoadOneDimenSelectionCallback(
    private val view: CustomReportDetailsView,
    private val recyclerView: RecyclerView,
) : (Int) -> Unit {
    override fun invoke(multiDPos: Int) {
        // Unlike the multi-dimension listener, only the tapped dimension is checked, and
        // SELECTED_DIMEN is not touched.
        val dimenValues = view.dimenStateHashMap[multiDPos]?.distinct()
        if (dimenValues.isNullOrEmpty()) {
            SellDoSnackBar.showSnackBar(
                recyclerView.context,
                view.binding.root,
                "No filter available.",
                SellDoSnackBar.WARNING
            )
        } else {
            // The query list data is loaded before the dialog adapter is set.
            view.selectQueryListData()
            val listItems = dimenValues.map { Pair(it, it) }

            // Pair up the values already selected for this dimension
            val selectedValuesPair =
                view.customReportMultiDSelectedValue[multiDPos]?.map { Pair(it, it) }
            view.setDialogListAdapter(
                listItems, selectedValuesPair,
                isMultiSelection = false
            )
        }
    }
}
