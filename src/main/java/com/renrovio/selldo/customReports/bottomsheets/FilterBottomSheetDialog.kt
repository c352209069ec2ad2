/*
 * Shows a bottom sheet where the user picks report filters from a dropdown built from
 * Common.triplets, fills them in through CustomReportFilterAdapter, and hands the result back
 * through two callbacks. The selected dropdown positions live in array, and the adapter collects
 * the entered values in its filterString map. Apply validates that map, saves the positions and
 * the map to shared preferences, calls onFilterClick and dismisses. The next time the sheet opens,
 * onCreateView reads those two preferences back so the earlier filters reappear. Clear All calls
 * onFilterClearClick, then Common.clearFilter, then dismisses.
 */
package com.renrovio.selldo.customReports.bottomsheets

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.customReports.CustomReportListFragment
import com.renrovio.selldo.customReports.adapter.CustomReportFilterAdapter
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.BottomSheetFilterCustomReportsBinding
import com.renrovio.selldo.utils.SellDoSnackBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * Both callbacks default to no-op lambdas, so a caller can supply only the one it needs.
 */
class FilterBottomSheetDialog(
    val onFilterClick: (HashMap<String, String>) -> Unit = {},
    val onFilterClearClick: (HashMap<String, String>) -> Unit = {}
) : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetFilterCustomReportsBinding
    private var filterNamesAdapter: ArrayAdapter<String>? = null
    private var listFragment: CustomReportListFragment? = null
    private lateinit var myAdapter: CustomReportFilterAdapter
    // Holds the map restored from the "filter_map" preference and is handed to the adapter as its
    // starting values; it stays empty when nothing was saved.
    private var appliedFilter: HashMap<String, String> = hashMapOf()
    // Holds positions into Common.triplets for the filters currently shown. The item-click check
    // keeps it free of duplicates and the sort keeps it ascending. validatefilter depends on these
    // position numbers, 0 through 6.
    var array: ArrayList<Int> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFilterCustomReportsBinding.inflate(inflater)
        listFragment = CustomReportListFragment()
        // The dropdown lists the second element of each triple in the same order, so a clicked
        // position is also the index into Common.triplets.
        filterNamesAdapter = setArrayAdapter(Common.triplets.toList())
        // Restore the previously applied filters, if any
        var savedPositions = SharedPrefConsts.getStringPref(requireActivity(), "filter_array")
        if (savedPositions.isNotEmpty()){
            // Positions are stored as a comma-joined string, for example "0,4" becomes [0, 4]. The
            // map is read only when that string is non-empty.
            savedPositions.split(",").forEach { array.add(it.toInt())}
            val appliedFilterStr = SharedPrefConsts.getStringPref(requireActivity(), "filter_map")
            if (appliedFilterStr.isNotEmpty()){
                // Gson builds a generic HashMap from the saved JSON, and the cast treats it as
                // String to String.
                appliedFilter = Gson().fromJson(appliedFilterStr, HashMap::class.java) as HashMap<String, String>
            }
        }


        // The adapter gets this same array list, so adding or removing positions here changes the
        // rows it draws once it is notified.
        myAdapter =
            CustomReportFilterAdapter(requireActivity(),appliedFilter, array) {
                // Removes the value the adapter passes back from array, then redraws the list so
                // that row disappears.
                array.remove(it)
                myAdapter.notifyDataSetChanged()

            }
        binding.reportFilterView.layoutManager = LinearLayoutManager(requireActivity())
        binding.reportFilterView.adapter = myAdapter

        binding.inputFilterNames.apply {
            setAdapter(filterNamesAdapter)
            // Opens the full list on touch without the user typing. Returning false lets the view
            // still handle the touch normally.
            setOnTouchListener { _, _ ->
                showDropDown()
                return@setOnTouchListener false
            }

            onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view, position, l ->

                    if (!array.contains(position)){
                        array.add(position)
                        // Sorting keeps the rows in Common.triplets order no matter which order
                        // the user picked them in.
                        array.sort()
                        myAdapter.notifyDataSetChanged()
                    }else{
                        SellDoSnackBar.showSnackBar(requireActivity(),binding.reportFilterView.rootView,
                            "${Common.triplets[position].second} Filter already added.", SellDoSnackBar.ERROR)
                    }

                }
        }
        binding.closeFilter.setOnClickListener {
            dismiss()
        }
        binding.buttonApply.setOnClickListener {
            // Nothing is saved or sent back unless every selected filter passes validation.
            if (validatefilter(myAdapter.filterString)) {


                // For example, positions [0, 4] are stored as "0,4", which onCreateView later
                // splits back into the list.
                SharedPrefConsts.setStringPref(requireActivity(), "filter_array", array.joinToString(","))

                val gson = Gson()
                val json = gson.toJson(myAdapter.filterString)

                Log.d("TAG", "onCreateView: ${myAdapter.filterString}")

                SharedPrefConsts.setStringPref(requireActivity(), "filter_map", json)


                onFilterClick(myAdapter.filterString)
                dismiss()
            }
        }
        binding.buttonClearAll.setOnClickListener {
            // The current map is handed over before Common.clearFilter runs.
            onFilterClearClick(myAdapter.filterString)

            Common.clearFilter(requireActivity())

            dismiss()
        }

        return binding.root
    }


    // Checks each selected position against fixed keys in filterString, stops at the first
    // failure, shows its message and returns false. Position 0 needs a name unless its operator is
    // is_empty or is_not_empty. Positions 1 to 3 need a value unless the operator is is_null or
    // is_not_null. The date positions 4 and 5 need both start_date and end_date for between or
    // not_between, and a single value for any other operator. Position 6 always needs a value. For
    // example, array [4] with operator "between" and no end_date fails with the end-date message.
    private fun validatefilter(filterString: HashMap<String, String>): Boolean {
        Log.d("TAG", "validatefilter: $filterString")
        if (array.contains(0)) {
            if (!(filterString["filterParams[0][name][operator][value]"] == "is_empty"
                        || filterString["filterParams[0][name][operator][value]"] == "is_not_empty")
                && filterString["filterParams[0][name][value]"].isNullOrEmpty()
            ) {
                showErrorMsg(getString(R.string.please_enter_report_name))
                return false
            }
        }
        if (array.contains(1)) {
            if (!(filterString["filterParams[1][entity_type][operator][value]"] == "is_null"
                        || filterString["filterParams[1][entity_type][operator][value]"] == "is_not_null")
                && filterString["filterParams[1][entity_type][value][value]"].isNullOrEmpty()
            ) {
                showErrorMsg(getString(R.string.please_select_entity_type))
                return false
            }
        }
        if (array.contains(2)) {
            if (!(filterString["filterParams[2][report_type][operator][value]"] == "is_null"
                        || filterString["filterParams[2][report_type][operator][value]"] == "is_not_null")
                && filterString["filterParams[2][report_type][value][value]"].isNullOrEmpty()
            ) {
                showErrorMsg(getString(R.string.please_select_report_type))
                return false
            }
        }
        if (array.contains(3)) {
            if (!(filterString["filterParams[3][chart_type][operator][value]"] == "is_null"
                        || filterString["filterParams[3][chart_type][operator][value]"] == "is_not_null")
                && filterString["filterParams[3][chart_type][value][value]"].isNullOrEmpty()
            ) {
                showErrorMsg(getString(R.string.please_select_chart_type))
                return false
            }
        }
        if (array.contains(4)) {
            if (!(filterString["filterParams[4][created_at][operator][value]"] == "is_null"
                        || filterString["filterParams[4][created_at][operator][value]"] == "is_not_null")
            ) {
                if (filterString["filterParams[4][created_at][operator][value]"] == "between" || filterString["filterParams[4][created_at][operator][value]"] == "not_between") {
                    if (filterString["filterParams[4][created_at][value][start_date]"].isNullOrEmpty()) {
                        showErrorMsg(getString(R.string.please_select_start_date))
                        return false
                    }
                    if (filterString["filterParams[4][created_at][value][end_date]"].isNullOrEmpty()) {
                        showErrorMsg(getString(R.string.please_select_end_date))
                        return false
                    }
                } else if (filterString["filterParams[4][created_at][value]"].isNullOrEmpty()) {
                    showErrorMsg(getString(R.string.please_select_date))
                    return false
                }
            }
        }
        if (array.contains(5)) {
            if (!(filterString["filterParams[5][updated_at][operator][value]"] == "is_null"
                        || filterString["filterParams[5][updated_at][operator][value]"] == "is_not_null")
            ) {
                if (filterString["filterParams[5][updated_at][operator][value]"] == "between" || filterString["filterParams[5][updated_at][operator][value]"] == "not_between") {
                    if (filterString["filterParams[5][updated_at][value][start_date]"].isNullOrEmpty()) {
                        showErrorMsg(getString(R.string.please_select_start_date))
                        return false
                    }
                    if (filterString["filterParams[5][updated_at][value][end_date]"].isNullOrEmpty()) {
                        showErrorMsg(getString(R.string.please_select_end_date))
                        return false
                    }
                } else if (filterString["filterParams[5][updated_at][value]"].isNullOrEmpty()) {
                    showErrorMsg(getString(R.string.please_select_date))
                    return false
                }
            }
        }
        if (array.contains(6)) {
            if (filterString["filterParams[6][is_default][value][value]"].isNullOrEmpty()) {
                showErrorMsg(getString(R.string.please_select_system_default))
                return false
            }
        }

        return true
    }


    // A null message falls back to "Invalid Data". The default value is only used when no argument
    // is given.
    private fun showErrorMsg(msg: String? = "") {
        SellDoSnackBar.showSnackBar(
            requireActivity(),
            binding.root, msg ?: "Invalid Data", SellDoSnackBar.ERROR
        )
    }

    private fun setArrayAdapter(
        list: List<Triple<String,String,String>>
    ): ArrayAdapter<String>? {
        // Returns null when the fragment has no context, and the dropdown then gets a null
        // adapter.
        val context = context ?: return null


        val titles  = list.map {
            it.second
        }

        return ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            titles
        )
    }

}
