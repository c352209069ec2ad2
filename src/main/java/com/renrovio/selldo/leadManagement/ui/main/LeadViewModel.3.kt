package com.renrovio.selldo.leadManagement.ui.main

import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.currencyView.CurrencyEditText

class LeadViewModel : ViewModel() {



    /**
     * Must be assigned before populateFilterAttributes runs; reading a lateinit property that has
     * not been set throws UninitializedPropertyAccessException.
     */
    private lateinit var leadListCriteria: MutableLiveData<LeadListCriteria>

    // Restores the stored value of the criterion named by key into the filter inputs.
    fun populateFilterAttributes(
        key: String,
        adapter: FilterValuesAdapter?,
        dateRangeViews: Pair<EditText?, EditText?>?,
        rangeViews: Pair<CurrencyEditText?, CurrencyEditText?>?,
        inputFields: EditText?
    ) {
        val criteria = this.leadListCriteria.value
        val criterionListItems = adapter?.listItems
        // Each key maps to one stored (key, value) pair. An unknown key gives null, so no input is
        // filled.
        val criterion: Pair<String?, String?>? = when (key) {
            "search_criterium[date_range]" -> {
                criteria?.dateRange
            }
            "search_criterium[projects][0][id]" -> {
                criteria?.project
            }
            "search_criterium[lead_attributes][touched]" -> {
                criteria?.touchedLead
            }
            "search_criterium[lead_attributes][stage]" -> {
                criteria?.pipelineStage
            }
            "search_criterium[lead_attributes][status]" -> {
                criteria?.status
            }
            "search_criterium[lead_attributes][accessible_leads]" -> {
                criteria?.secondaryLeads
            }
            "search_criterium[lead_attributes][stage_change_reason]" -> {
                criteria?.stageReason
            }
            "search_criterium[campaign_responses][cm]" -> {
                criteria?.campaigns
            }
            "search_criterium[campaign_responses][s]" -> {
                criteria?.source
            }
            "search_criterium[campaign_responses][ss]" -> {
                criteria?.subSource
            }
            "search_criterium[campaign_responses][m_t]" -> {
                criteria?.mediumType
            }
            "search_criterium[campaign_responses][m_v]" -> {
                criteria?.mediumValue
            }
            "search_criterium[lead_attributes][country]" -> {
                criteria?.country
            }
            "search_criterium[campaign_responses][is_new]" -> {
                criteria?.campaignResponse
            }
            "search_criterium[lead_attributes][property_purpose]" -> {
                criteria?.interestedIn
            }
            "search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]" -> {
                // A missing bound becomes the text "null" here, for example "null,5000". That text
                // fails the digit check below, so that field is left as it is.
                Pair(
                    "search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]",
                    criteria?.minBudget?.second + "," + criteria?.maxBudget?.second
                )
            }
            "search_criterium[lead_attributes][property_type]" -> {
                criteria?.propertyType
            }
            "search_criterium[lead_attributes][bhk]" -> {
                criteria?.bedroomPreference
            }
            "search_criterium[lead_attributes][bathrooms]" -> {
                criteria?.bathRooms
            }
            "search_criterium[lead_attributes][furnishing]" -> {
                criteria?.furnishing
            }
            "search_criterium[lead_attributes][facing]" -> {
                criteria?.facing
            }
            "search_criterium[lead_attributes][location]" -> {
                criteria?.locationPreference
            }
            "search_criterium[lead_attributes][purpose]" -> {
                criteria?.purpose
            }
            "search_criterium[lead_attributes][transaction_type]" -> {
                criteria?.transactionType
            }
            "search_criterium[lead_attributes][funding_source]" -> {
                criteria?.fundingSource
            }
            "search_criterium[lead_attributes][team_id]" -> {
                criteria?.team
            }
            "search_criterium[primary_sales_person_ids]" -> {
                criteria?.sales
            }
            "search_criterium[date_range_field]" -> {
                criteria?.sort
            }
            "search_criterium[search]" -> {
                criteria?.search
            }

            "search_criterium[lead_attributes][is_original]" -> {
                criteria?.leadType
            }

            else -> null
        }
        if(criterion  != null) {
            // The stored value may hold several comma-separated ids. Ids with no matching adapter
            // item are skipped without notice.
            criterion.second?.split(",")?.forEach {
                criterionListItems?.find { item-> item.first == it }?.apply {
                    adapter?.setSelectedItem(this)
                }
            }
        }

        // These checks use the key stored in the pair, not the key argument. A stored pair whose
        // first differs from its case label is not shown in these fields.
        if (criterion?.first == "search_criterium[date_range]") {
            // The value is read as "name=STARTtoEND" and split at the first "to". For "r=AtoB",
            // the start is "A" and the end is "B". With no "to", the end field gets the whole
            // value.
            dateRangeViews?.second?.setText(criterion.second?.substringAfter("to"))
            dateRangeViews?.first?.setText(criterion.second?.substringAfter("=")?.substringBefore("to"))
        }

        if (criterion?.first == "search_criterium[lead_attributes][location]") {
            inputFields?.setText(criterion.second)
        }

        if (criterion?.first == "search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]") {
            val minBudget = criterion.second?.substringBefore(",")
            val maxBudget = criterion.second?.substringAfter(",")
            // This accepts only plain digits, so decimals, signs and "null" are rejected. An empty
            // string passes and clears the field.
            if(minBudget != null && TextUtils.isDigitsOnly(minBudget)) {
                rangeViews?.first?.setText(minBudget)
            }
            if(maxBudget != null && TextUtils.isDigitsOnly(maxBudget)) {
                rangeViews?.second?.setText(maxBudget)
            }
        }
    }

}
