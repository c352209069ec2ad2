/*
 * Rebuilds the shared dimenDataCount list with one label-and-key pair per dimension key, then puts
 * a two-column grid adapter on the view's dimension list. Each tile gets a
 * LoadMultiDimenSelectionListener that is tied to the same RecyclerView.
 */
package com.renrovio.selldo.customReports

import androidx.recyclerview.widget.GridLayoutManager
import com.renrovio.selldo.customReports.adapter.CustomReportCustomizationAdapter

internal class LoadMultiDimenDataCallback(
    private val dimenDataCount: ArrayList<Pair<String, String>>,
    private val view: CustomReportDetailsView,
    private val dimenValues: ArrayList<String>,
) : (ArrayList<String>) -> Unit {
    override fun invoke(dimeKeys: ArrayList<String>) {
        // The list is passed in and reused, so it is cleared first to stop pairs from an earlier
        // call from piling up.
        dimenDataCount.clear()
        // Check the Dimen has SELECTED VALUES
        if (view.isDateRangeChanged) {
            for (index in dimeKeys.indices) {
                // The selected values are looked up by the key's index, so position i in dimeKeys
                // must match dimension i in the map.
                if (view.customReportMultiDSelectedValue[index]
                        ?.isNotEmpty() == true
                ) {
                    dimenDataCount.add(Pair(dimeKeys[index], dimeKeys[index]))
                } else {
                    dimenDataCount.add(Pair(dimeKeys[index], dimeKeys[index]))
                }
            }
        } else {
            for (index in dimeKeys.indices) {
                if (view.customReportMultiDSelectedValue[index]
                        ?.isNotEmpty() == true
                ) {
                    // For example, three values chosen for a key give the pair ("3", key).
                    dimenDataCount.add(
                        Pair(
                            view.customReportMultiDSelectedValue[index]?.size.toString(),
                            dimeKeys[index]
                        )
                    )

                } else {
                    // A dimension with no entry or no selected values shows "0".
                    dimenDataCount.add(Pair("0", dimeKeys[index]))
                }
            }
        }
        // Set the Adapter
        view.binding.reportSortDimenData.apply {
            layoutManager = GridLayoutManager(view, 2)
            // The apply receiver is the RecyclerView, so the listener shows its warnings against
            // this same list.
            adapter = CustomReportCustomizationAdapter(
                view, dimenValues, dimenDataCount,
                LoadMultiDimenSelectionListener(view, this)
            )
        }
        // Disable the Nested scrolling
        view.binding.reportSortDimenData.isNestedScrollingEnabled = false
    }
}
