/*
 * Shows a modal list of lead columns, lets the user pick which ones to show, and stores that
 * choice in shared preferences. init() reads the column list from the stored constants, marks the
 * saved columns as selected and gives the list to LeadIndexingAdapter. The search bar filters that
 * adapter, and the companion LiveData keeps the "selected of limit" text up to date. Apply saves
 * the adapter's selected values as one comma-joined string, and Clear all removes that string and
 * sets IS_FIRST_LOAD back to true. Both buttons dismiss the sheet before calling onApply, so the
 * caller's work runs after the preferences are written.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.databinding.FragmentLeadIndexingModelBinding
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.ConstantUtils

/**
 * onApply is called after Apply or Clear all has written preferences and dismissed the sheet; the
 * default does nothing.
 */
class LeadIndexingModelFragment(val onApply: () -> Unit = {}) : BaseModalFragment() {

    private var constantResponse: ConstantsResponse? = null

    private var indexingAdapter: LeadIndexingAdapter? = null

    lateinit var binding: FragmentLeadIndexingModelBinding

    companion object {
        /**
         * Shared-preference keys: IS_FIRST_LOAD holds a boolean flag and SELECTED_ITEMS holds the
         * comma-joined column values.
         */
        var IS_FIRST_LOAD = "first_load"
        var SELECTED_ITEMS = "selected_items"
        /**
         * Each init() replaces this with a new instance and observes that one, so a holder of an
         * earlier instance no longer updates this sheet's count text.
         */
        var selectedItemsCount: MutableLiveData<Int>? = null

        /**
         * Column value strings; a column counts as selected when its value equals one of the saved
         * strings.
         */
        const val LEAD_NAME = "name"
        const val LEAD_DEPT = "department"
        const val LEAD_SALES_NAME = "sales_name"
        const val LEAD_SCORE = "score"
        const val LEAD_CURRENTLY_IN = "currently_in"
        const val LEAD_BHK = "bhk"
        const val LEAD_BATHROOM = "bathrooms"
        const val LEAD_FACING = "facing"
        const val LEAD_FUNDING_SOURCE = "funding_source"
        const val LEAD_F_SOURCE = "first_source"
        const val LEAD_F_CAMPAIGN_NAME = "first_campaign_name"
        const val LEAD_F_MEDIUM_TYPE = "first_medium_type"
        const val LEAD_F_MEDIUM_VALUE = "first_medium_value"
        const val LEAD_F_SUB_SOURCE = "first_sub_source"
        const val LEAD_COUNTRY = "country"
        const val LEAD_CITY = "city"
        const val LEAD_LAST_ACTED_ON = "last_acted_on"
        const val LEAD_AGE = "lead_age"
        const val LEAD_LAST_CONTACT = "last_contact"
        const val LEAD_LAST_STAGE_CHANGE = "last_stage_changed_on"
        const val LEAD_LAST_ANSWERED_CALL_AT = "last_answered_call_at"
        const val LEAD_FOLLOWUP_STATUS = "followup_status"
        const val LEAD_CALL_LEAD = "call_lead"
        const val LEAD_FOLLOWUP_TODAY = "followup_today"
        const val LEAD_LAST_CALL_NOTE = "last_call_note"
        const val LEAD_INTERESTED_IN_SALES = "interested_in_resale"
        const val LEAD_INTERESTED_PROJECT_NAMES = "interested_project_names"
        const val TOUCHED = "touched"
        const val TAGS = "tags"
        /**
         * Shown as the second number in the count text, for example "3" of "7".
         */
        const val MAX_COLUMN_SELECTION_LIMIT = 7
        const val TEAM_NAME = "team_name"

        const val LAST_FOLLOWUP_STATUS = "last_followup_status"
        const val LAST_FOLLOWUP_DATE = "last_followup_date"
        const val LAST_NOTE = "last_note"
        const val LAST_NOTE_BY = "last_note_by"
        const val LAST_STAGE_CHANGED_ON = "last_stage_changed_on"
        const val LAST_SITE_VISIT_CONDUCTED_ON = "last_site_visit_conducted_on"
        const val SITEVISIT_TODAY = "sitevisit_today"
        const val LAST_CONTACTED_AT = "last_contacted_at"
        const val LAST_CONTACT_ATTEMPTED_AT =
            "last_contact_attempted_at"
        const val LAST_SALES_CONTACTED_AT = "last_sales_contacted_at"
        const val LAST_SALES_ATTEMPTED_AT = "last_sales_attempted_at"
        const val LAST_INCOMING_CALL_STATUS = "last_incoming_call_status"
        const val LAST_OUTGOING_CALL_STATUS = "last_outgoing_call_status"
        const val LAST_MISSED_CALL_ON = "last_missed_call_on"

        const val PENDING_TASKS = "pending_tasks"

        const val NEXT_FOLLOWUP_SCHEDULED_ON = "next_followup_scheduled_on"

        const val TOTAL_ANSWERED_CALLS = "total_answered_calls"
        const val TOTAL_NOT_ANSWERED_CALLS = "total_not_answered_calls"
        const val TOTAL_INCOMING_NOT_ANSWERED_CALLS = "total_incoming_not_answered_calls"
        const val TOTAL_INCOMING_ANSWERED_CALLS = "total_incoming_answered_calls"
        const val TOTAL_OUTGOING_NOT_ANSWERED_CALLS = "total_outgoing_not_answered_calls"
        const val TOTAL_OUTGOING_ANSWERED_CALLS = "total_outgoing_answered_calls"
        const val TOTAL_INCOMING_CALLS_DURATION = "total_incoming_calls_duration"
        const val TOTAL_INCOMING_CALLS = "total_incoming_calls"
        const val TOTAL_OUTGOING_CALLS_DURATION = "total_outgoing_calls_duration"
        const val TOTAL_OUTGOING_CALLS = "total_outgoing_calls"
        const val RE_ENGAGED = "re_engaged"
        const val RE_ENGAGED_COUNT = "re_engaged_count"
        const val REASSIGNED_BY = "reassigned_by"
        const val REASSIGNED_ON = "reassigned_on"
        const val STATUS = "status"
        const val TOTAL_CALLS_DURATION = "total_calls_duration"
        /**
         * The value here is "created_at", not a string matching the constant's name.
         */
        const val RECEIVED_ON = "created_at"
        const val QUICK_ACTIONS = "quick_actions"
        const val PUSHED_BY = "pushed_by"
        const val PUSHED_ON = "pushed_on"
        const val TTFC = "ttfc"
        const val TTFAC = "ttfac"
        const val REQUIREMENT = "requirement"
        const val SCHEDULED_ACTIVITIES = "scheduled_activities"
        const val PRIMARY_PHONE = "primary_phone"
        const val SALUTATION = "salutation"
        const val PHONE_VERIFIED = "phone_verified"
        const val NRI = "nri"
        const val PIPELINE_STAGE_UNQUALIFIED_REASON = "pipeline_stage_unqualified_reason"
        const val PIPELINE_STAGE_LOST_REASON = "pipeline_stage_lost_reason"
        const val LAST_MEDIUM_TYPE = "last_medium_type"
        const val LAST_MEDIUM_VALUE = "last_medium_value"
        const val LAST_SOURCE = "last_source"
        const val LAST_SUB_SOURCE = "last_sub_source"
        const val LAST_CAMPAIGN_NAME = "last_campaign_name"
        const val NEXT_SITE_VISIT_SCHEDULED_ON = "next_site_visit_scheduled_on"
        const val NEXT_ACTIVITY_SCHEDULED_ON = "next_activity_scheduled_on"
        const val NEXT_ACTIVITY_SCHEDULED = "next_activity_scheduled"
        const val LAST_REENGAGED_ON = "last_reengaged_on"
        const val TOTAL_SITE_VISIT_SCHEDULED = "total_site_visit_scheduled"
        const val TOTAL_SITE_VISIT_CONDUCTED = "total_site_visit_conducted"
        const val TOTAL_SITE_VISIT_MISSED = "total_site_visit_missed"
        const val STAGE = "stage"
        const val LOCATIONS = "locations"
        const val REASSIGNED_BY_PRE_SALES = "reassigned_by_pre_sales"
        const val PURPOSE = "purpose"
        const val MIN_POSSESSION = "min_possession"
        const val MAX_POSSESSION = "max_possession"
        const val MAX_BUDGET = "max_budget"
        const val MIN_BUDGET = "min_budget"
        const val STATE = "state"
        const val LOCALITY = "locality"
        const val PROPERTY_PURPOSE = "property_purpose"
        const val PROPERTY_TYPES = "property_types"
    }

    // Layout inflated by BaseModalFragment for this sheet.
    override fun layoutId(): Int = R.layout.fragment_lead_indexing_model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its onApply callback: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    // Builds the whole sheet; the steps below run in order, so selection flags are set before the
    // adapter receives the list.
    override fun init() {

        binding = setDataBinding(viewDataBinding as FragmentLeadIndexingModelBinding)
        // Created before the observer below is registered, so it is never null when observed here.
        selectedItemsCount = MutableLiveData()
        // If no constants are stored, leadColumnList stays null, the marking steps below do
        // nothing and the adapter receives null.
        constantResponse = ConstantUtils.getConstantsPreference(requireActivity())
        val leadColumnList = constantResponse?.constants?.leadColumnList
        // These flags change the same list instance that the adapter receives, so the two columns
        // reach the adapter already disabled.
        leadColumnList?.find { it.label == "Name" }?.isEnabled = false
        leadColumnList?.find { it.label == "Pipeline Stage" }?.isEnabled = false
        // A new LeadFragment instance is used only to read the saved selection.
        val selectedColumns =
            LeadFragment().userSelectedColumns(requireActivity())
        // Opening the sheet clears the first-load flag; only Clear all sets it back to true.
        SharedPrefConsts.setBooleanPref(
            requireActivity(),
            IS_FIRST_LOAD,
            false
        )

        // Saved values with no matching column are skipped, and a repeated value just sets the
        // same flag again.
        for (selected in selectedColumns) {
            leadColumnList?.find { it.value == selected }?.isSelected = true
        }

        // A single empty entry means nothing has been selected yet
        if (selectedColumns.size == 1 && selectedColumns.contains("")) {
            binding.selectedFieldsCount.text = getString(
                R.string.selected_items_count,
                "0",
                MAX_COLUMN_SELECTION_LIMIT.toString()
            )
        } else {
            // Otherwise the count is the number of saved values, including any that matched no
            // column; for example, three saved values show "3" and "7".
            binding.selectedFieldsCount.text = getString(
                R.string.selected_items_count,
                "${selectedColumns.size}",
                MAX_COLUMN_SELECTION_LIMIT.toString()
            )
        }

        // The adapter holds the list whose selection flags were set above; Apply later asks it for
        // the selected values.
        indexingAdapter = LeadIndexingAdapter(requireActivity(), leadColumnList)
        binding.linearSortFieldCriteria.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = indexingAdapter
        }

        binding.imageButtonClose.setOnClickListener {
            dismiss()
        }

        // The key is removed and the flag reset before dismiss and onApply, so the caller reloads
        // with the cleared state.
        binding.buttonClearAll.setOnClickListener {
            SharedPrefConsts.removePref(requireActivity(), SELECTED_ITEMS)
            SharedPrefConsts.setBooleanPref(requireActivity(), IS_FIRST_LOAD, true)
            dismiss()
            onApply.invoke()
            AnalyticsConsts.setAnalyticsData(
                "action_lead_indexing_reset",
                Pair("action_lead_indexing_reset", "Lead indexing reset")
            )

        }
        binding.buttonApply.setOnClickListener {
            // For example, selected values ["name","stage"] become "name,stage"; an empty
            // selection or a null adapter saves "".
            val selectedLabels = indexingAdapter?.selectedColumnList()?.joinToString(",") ?: ""
            // Overwrites any earlier selection under the same key.
            SharedPrefConsts.setStringPref(requireActivity(), SELECTED_ITEMS, selectedLabels)
            dismiss()
            onApply.invoke()
            AnalyticsConsts.setAnalyticsData(
                "action_lead_indexing_apply",
                Pair("action_lead_indexing_apply", "Lead indexing apply")
            )

        }
        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change filters on the full current text of the search bar, not only the changed
            // part.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                indexingAdapter?.getFilter()?.filter(binding.searchBar.text)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // This fragment is the lifecycle owner, so this observer is removed when the fragment is
        // destroyed.
        selectedItemsCount?.observe(this, Observer {
            // Shows the latest count with the fixed limit, for example "4" of "7".
            binding.selectedFieldsCount.text = getString(
                R.string.selected_items_count,
                "${it}",
                MAX_COLUMN_SELECTION_LIMIT.toString()
            )
        })

        // Moves the guideline up while the keyboard covers part of the window
        binding.rootSortModal.viewTreeObserver.addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener {
            val rect = Rect()
            binding.rootSortModal.getWindowVisibleDisplayFrame(rect)
            // For example, a root 2000 px tall with a visible frame ending at 1200 gives 800,
            // which is more than 0, so the guideline moves to 0.5.
            val heightDiff = binding.rootSortModal.height - rect.bottom
            if (heightDiff > 0) {
                binding.guideline.setGuidelinePercent(0.5f)
            } else {
                binding.guideline.setGuidelinePercent(0.88f)
            }
            // Returning true lets the pending draw go ahead; the listener runs before every draw
            // while attached.
            true
        })
    }


    // Left empty; all view setup happens in init().
    override fun handleViews() {
    }

    // Left empty; the binding is set up in init().
    override fun setupBindings() {
    }
}
