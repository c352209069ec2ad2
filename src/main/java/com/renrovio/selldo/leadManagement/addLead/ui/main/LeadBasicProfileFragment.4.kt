package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.view.View
import androidx.core.view.children
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.CustomFieldUtils.Companion.setMaritalValueForAparna
import com.renrovio.selldo.utils.CustomFieldUtils.Companion.setNationality
import com.renrovio.selldo.utils.CustomFieldUtils.Companion.setSalesType
import com.renrovio.selldo.utils.SearchQueryListDataDialog

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener, SearchQueryListDataDialog, ApiListener {

    private val customFieldList: ArrayList<Constants.CustomField> = arrayListOf()

    private var addLeadActivity : AddLeadActivity? = null
    private var customFieldUtils : CustomFieldUtils? = null

    private fun updateBudgetScoreForCustomField(customBudgetScoreValues : String) {
        // Does nothing until the constants are loaded.
        val constantsResponse = addLeadActivity?.constantsResponse ?: return

        // Cleared on every call so rebuilding does not duplicate entries.
        customFieldList.clear()

        val leadCustomFields = ConstantUtils.getLeadCustomFields(constantsResponse)

        // This field is left out of the dynamic list. Its value is shown in inputBpCategory
        // instead.
        val bp_category_type = leadCustomFields.find { it.name == "custom_bp_category_type"}
        bp_category_type?.let {
            leadCustomFields.remove(it)
        }

        leadCustomFields.removeIf { false }

        leadCustomFields.forEach { customField ->
            if(customField.name == "custom_budget_score") {
                // The budget score dropdown offers the given comma-separated labels.
                customField.sourceValues = customBudgetScoreValues
            }
        }

        customFieldList.addAll(leadCustomFields)

        // Old views go before new ones are added, or repeated calls would stack duplicate fields.
        dataBind.linearCustomFields.removeAllViews()
        customFieldUtils?.addCustomFields(leadCustomFields)

        val customFields: ArrayList<LeadDetailBasicResponse.CustomFields> = arrayListOf()

        // MODIFY BUDGET SCORE VALUES IF AVAILABLE //
        addLeadActivity!!.leadDetail?.customFields?.let {
            val list: ArrayList<LeadDetailBasicResponse.CustomFields> = ArrayList()
            it.forEach { CustomFields ->
                if(CustomFields.name == "custom_budget_score"){
                    if(CustomFields.value != null) {
                        // Keep the raw stored number before the value below is replaced by its
                        // label.
                        customFieldUtils!!.updatedBudgetValue = CustomFields.value.toString()

                        // FOR CLIENTS WHO CAN HANDLE BUDGET SCORE OTHER USE NUMBER AS VALUE //
                        customFieldUtils!!.clientSpecificUpdate = true
                        try {
                            // Stored value is a 1-based position into the comma list, e.g. "2"
                            // with "Low,Medium,High" becomes "Medium". A non-number or
                            // out-of-range position keeps the stored value.
                            CustomFields.value =
                                customBudgetScoreValues.split(",")[CustomFields.value.toString().toInt() - 1]
                        }catch (e: Exception) {
                            // keep the stored value when it is not a valid position
                        }
                    }
                }
                // Fields without a value are dropped, so their views stay unfilled.
                if(CustomFields.value != null){
                    list.add(CustomFields)
                }
            }
            customFields.addAll(list)
        }

        // SET VALUES BEING SELECTED FOR DYNAMIC FIELDS
        dataBind.linearCustomFields.children.forEach { views ->
            val value = if (views.getTag(R.id.TAG_ID) != null) customFields.find {
                it.name == views.getTag(R.id.TAG_ID)
            }?.value
            else {
                null
            }
            value?.let { customFieldUtils?.populateCustomFieldData(it, views) }
        }

    }

    private fun getBpCategoryTypeValue() {
        // Does nothing when the lead has no custom fields.
        val CustomFields = addLeadActivity!!.leadDetail?.customFields ?: return
        val bpCategoryTypeCustomFields = CustomFields.find { it->it.name?.equals("custom_bp_category_type")?:false}
        dataBind.inputBpCategory.setText(bpCategoryTypeCustomFields?.value.toString())

        val salesTypeField = CustomFields.find { it->it.name?.equals("custom_sales_type")?:false}
        setSalesType(salesTypeField?.value.toString())
        val nationalityField = CustomFields.find { it->it.name?.equals("custom_nationality")?:false}
        setNationality(nationalityField?.value.toString())
        val maritalStatusField = CustomFields.find { it->it.name?.equals("custom_marital_status")?:false}
        setMaritalValueForAparna(maritalStatusField?.value.toString())
    }

}
