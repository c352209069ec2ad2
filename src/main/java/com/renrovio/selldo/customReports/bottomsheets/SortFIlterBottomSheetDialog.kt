/*
 * Shows a bottom sheet where the user picks a sort column and a sort order from two dropdowns, and
 * hands the chosen keys back through callbacks. onCreateView loads key/label pairs from Common and
 * builds label-only adapters over them. It preselects labels from sortedOrder or else the first
 * entries, and records the key of each picked item in two fields. Apply passes those fields to
 * onSortClick, Clear all calls onSortClearClick, and close only dismisses.
 */
package com.renrovio.selldo.customReports.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.BottomSheetSortFilterCustomReportsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortFIlterBottomSheetDialog(
    var sortedOrder: Pair<String, String> = Pair("", ""),
    val onSortClick: (String, String) -> Unit = { _, _ -> },
    val onSortClearClick: () -> Unit = {}
) :
    BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetSortFilterCustomReportsBinding
    private var sortingColumnAdapter: ArrayAdapter<String>? = null
    private var sortingOrderAdapter: ArrayAdapter<String>? = null
    // Each pair is key then label; the adapters show only the labels, in the same order, so a
    // dropdown position indexes straight back into these lists.
    private val columnDetails = ArrayList<Pair<String, String>>()
    private val orderDetails = ArrayList<Pair<String, String>>()
    // These keys are reported on Apply when sortedOrder is empty and the user picks nothing.
    private var sortingColumnName = "created_at"
    private var sortingOrderName = "desc"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSortFilterCustomReportsBinding.inflate(inflater)

        columnDetails.addAll(Common.sortingColumnDetails().toList())
        orderDetails.addAll(Common.sortingOrderDetails().toList())

        sortingColumnAdapter = setArrayAdapter(columnDetails)
        sortingOrderAdapter = setArrayAdapter(orderDetails)

        when {
            // sortingColumnName starts non-empty, so this branch turns on sortedOrder.first: when
            // it is empty the first label is shown and the field keeps its default key; otherwise
            // the label whose key matches is shown.
            sortingColumnName == "" || sortedOrder.first.isEmpty() -> {
                binding.inputSortingColumn.setText(columnDetails[0].second)
            }
            else -> {
                sortingColumnName = sortedOrder.first
                binding.inputSortingColumn.setText(columnDetails.find { it.first == sortingColumnName }?.second)
            }
        }

        when {
            sortingOrderName == "" || sortedOrder.second.isEmpty() -> {
                binding.inputSortingOrder.setText(orderDetails[0].second)
            }
            else -> {
                sortingOrderName = sortedOrder.second
                binding.inputSortingOrder.setText(orderDetails.find { it.first == sortingOrderName }?.second)
            }
        }

        binding.inputSortingColumn.apply {
            setAdapter(sortingColumnAdapter)
            // for spinner dropdown on touch
            setOnTouchListener { _, _ ->
                showDropDown()
                // Returning false leaves the touch unconsumed, so the field's normal touch
                // handling still runs after the dropdown opens.
                false
            }
            // Stores the key, not the label, at the clicked position.
            setOnItemClickListener { _, _, i, _ ->
                sortingColumnName = columnDetails[i].first
            }
        }

        binding.inputSortingOrder.apply {
            setAdapter(sortingOrderAdapter)
            // for spinner dropdown on touch
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }
            setOnItemClickListener { _, _, i, _ ->
                sortingOrderName = orderDetails[i].first
            }
        }

        binding.buttonApply.setOnClickListener {
            onSortClick(sortingColumnName, sortingOrderName)
            this@SortFIlterBottomSheetDialog.dismiss()
        }

        binding.buttonClearAll.setOnClickListener {
            onSortClearClick()
            this@SortFIlterBottomSheetDialog.dismiss()
        }

        // Dismisses without calling either callback, so picks made in the sheet are not reported.
        binding.closeFilter.setOnClickListener {
            this@SortFIlterBottomSheetDialog.dismiss()
        }
        return binding.root
    }

    // Returns null when the fragment has no context yet, such as before it is attached.
    private fun setArrayAdapter(list: ArrayList<Pair<String, String>>): ArrayAdapter<String>? {
        val sortingDetails = list.map { it.second }
        return context?.let { context ->
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                sortingDetails
            )
        }
    }
}
