/*
 * Handles a tap on a multi-dimension tile by recording the tapped position on the view. It then
 * either warns that no filter exists or opens the view's single-choice dialog list with the tile's
 * distinct values, with the earlier selections already marked.
 */
package com.renrovio.selldo.customReports

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.utils.SellDoSnackBar

internal class LoadMultiDimenSelectionListener(
    private val view: CustomReportDetailsView,
    private val recyclerView: RecyclerView,
) : (Int) -> Unit {
    override fun invoke(multiDPos: Int) {
        // distinct() removes repeated values, so [a, a, b] becomes [a, b].
        val dimenValues = view.dimenStateHashMap[multiDPos]?.distinct()
        // The position is stored before the checks run, so SELECTED_DIMEN changes even when the
        // warning is shown.
        view.SELECTED_DIMEN = multiDPos
        Log.d("TAG", "loadOneDimenReport: " + view.SELECTED_DIMEN)
        // A warning also appears when dimension 0 has no values, whichever tile was tapped.
        if (dimenValues.isNullOrEmpty() || (view.dimenStateHashMap[multiDPos]?.size ?: 0) <= 0 || (view.dimenStateHashMap[0]?.size ?: 0) <= 0) {
            SellDoSnackBar.showSnackBar(
                recyclerView.context,
                view.binding.root,
                "No filter available.",
                SellDoSnackBar.WARNING
            )
        } else {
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
