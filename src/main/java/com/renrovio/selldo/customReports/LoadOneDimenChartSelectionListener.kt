/*
 * Shows details for the tapped pie slice in the chart info label: the formatted value, the metric
 * name, its percentage of the total and the slice label.
 */
package com.renrovio.selldo.customReports

import android.view.View
import com.renrovio.selldo.customReports.utils.Common
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.jvm.internal.Ref

class LoadOneDimenChartSelectionListener(
    private val view: CustomReportDetailsView, val total: Ref.DoubleRef,
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Only PieEntry selections are supported; any other entry fails this cast.
        val entry = e as PieEntry
        view.binding.pieChartIInfo.apply {
            text = (Common.formatAmount(
                entry.value.toDouble(), view
            ) + " " + view.metricActualMeaning + "s \n("
                    + Common.calculatePercentage(
                entry.value.toDouble(), total.element
            ) + "%) " + entry.label)
            visibility = View.VISIBLE
        }
    }

    /**
     * Clearing the selection leaves the info label showing whatever it last showed.
     */
    override fun onNothingSelected() {
    }
}
