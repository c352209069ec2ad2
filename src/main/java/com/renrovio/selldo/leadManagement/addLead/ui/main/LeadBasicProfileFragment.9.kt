package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.view.View
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener, SearchQueryListDataDialog, ApiListener {

    private var addLeadActivity: AddLeadActivity? = null

    private val salutationList = MutableLiveData<ArrayList<SalutationResponse>>()
    private val countryCodeList = arrayListOf<String>()
    internal val emailTypeList = arrayListOf<Constants.PropertyLabelValue>()
    internal val phoneTypeList = arrayListOf<Constants.PropertyLabelValue>()

    private var customFieldUtils: CustomFieldUtils? = null

    private fun populateData() {

        // A missing client id falls back to "0".
        val testForAparnaUsingTestQA = AppUtils.testForAparnaUsingTestQA(clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")
        if (testForAparnaUsingTestQA) {
            getDataBind().textInputFirstName.isEnabled = false
            getDataBind().textInputLastName.isEnabled = false
        }
        getDataBind().linearTeamsLayout.visibility = View.GONE
        addLeadActivity?.leadDetail?.let { leadDetail ->

            getDataBind().inputFirstName.setText(leadDetail.firstName)
            getDataBind().inputLastName.setText(leadDetail.lastName)

            getDataBind().inputTimeZone.setText(leadDetail.timeZone)

            // The salutation list is filled later, so the salutation is applied each time the list
            // is set, bound to this fragment's lifecycle.
            salutationList.observe(this) { populateDataSalutationCallback(leadDetail) }

            getDataBind().inputCountryName.setText(leadDetail.countryName)

            // Shown as "broker(cp)" only when both names exist; otherwise the field is cleared.
            if (leadDetail.channelPartner?.brokerName != null && leadDetail.channelPartner?.cpName != null) {
                getDataBind().inputChannelPartner.setText("${leadDetail.channelPartner?.brokerName}(${leadDetail.channelPartner?.cpName})")
            } else {
                getDataBind().inputChannelPartner.setText("")
            }

            // The existing primary email goes into the hint, not the text, and editing depends on
            // the permission check.
            if (leadDetail.uiPrimaryEmail?.email.isNullOrBlank().not()) {
                getDataBind().inputEmail.hint = leadDetail.uiPrimaryEmail?.email
                getDataBind().inputEmail.isEnabled = isAllowEditPrimaryEmail()
            }
            // With no matching type, the hint and tag stay as they were.
            emailTypeList.find { emailType -> emailType.value == leadDetail.uiPrimaryEmail?.emailType }
                ?.let { emailType ->
                    getDataBind().inputEmailType.hint = emailType.label
                    getDataBind().inputEmailType.setTag(R.id.TAG_EMAIL_TYPE, emailType.value)
                    getDataBind().inputEmailType.isEnabled = isAllowEditPrimaryEmail()
                }

            if (leadDetail.uiPrimaryPhone?.phNumber.isNullOrBlank().not()) {
                getDataBind().inputPhone.hint = leadDetail.uiPrimaryPhone?.phNumber
                getDataBind().inputPhone.isEnabled = isAllowEditPrimaryPhone()
            }

            phoneTypeList.find { phoneType -> phoneType.value == leadDetail.uiPrimaryPhone?.phoneType }
                ?.let { phoneType ->
                    getDataBind().inputPhoneType.hint = phoneType.label
                    getDataBind().inputPhoneType.setTag(R.id.TAG_PHONE_TYPE, phoneType.value)
                    getDataBind().inputPhoneType.isEnabled = isAllowEditPrimaryPhone()
                }

            if (leadDetail.uiPrimaryPhone?.dialCode.isNullOrEmpty().not()) {
                // Entries in countryCodeList hold the dial code before the comma, e.g. "91,IN"
                // matches dial code "91" and shows "+91"; the tag keeps the whole entry.
                val countryCodeWithTag: String? = countryCodeList.find { country ->
                    leadDetail.uiPrimaryPhone?.dialCode == country.substringBefore(",")
                }
                countryCodeWithTag?.let {
                    getDataBind().inputCountryCode.isEnabled = isAllowEditPrimaryPhone()
                    getDataBind().inputCountryCode.setText("+${countryCodeWithTag.substringBefore(",")}")
                    getDataBind().inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCodeWithTag)
                }
            } else {
                // With no dial code on the lead, the client's country code is matched against the
                // part after the comma, and only the dial code is shown and tagged.
                val countryCode = countryCodeList
                    .find { country ->
                        country.substringAfter(",") ==
                                addLeadActivity?.constantsResponse?.constants?.client?.countryCode
                    }
                    ?.substringBefore(",")
                getDataBind().inputCountryCode.setText("+$countryCode")
                getDataBind().inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCode)
                getDataBind().inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCode)
            }

            // Secondary Email
            leadDetail.uiSecondaryEmails.forEach { secondaryEmail ->
                inflateSecondaryEmailLayout(secondaryEmail)
            }
            // Ten secondary emails is the cap, so the add controls are hidden once the lead
            // already has that many.
            if (leadDetail.uiSecondaryEmails.size == 10) {
                AppUtils.invisible(getDataBind().textAddEmail)
                AppUtils.invisible(getDataBind().imageAddEmail)
            }

            // Secondary Phone
            leadDetail.uiSecondaryPhones.forEach { secondaryPhone ->
                inflateSecondaryPhoneLayout(secondaryPhone)
            }
            // The same cap of ten applies to secondary phones.
            if (leadDetail.uiSecondaryPhones.size == 10) {
                AppUtils.invisible(getDataBind().textAddPhone)
                AppUtils.invisible(getDataBind().imageAddPhone)
            }
            // Custom fields
            if (!testForAparnaUsingTestQA || leadDetail.interestedProjects.isEmpty()) {
                val allCustomFields = arrayListOf<LeadDetailBasicResponse.CustomFields>()
                allCustomFields.remove(allCustomFields.find { customField -> customField.name == "custom_bp_category_type" })
                // Only fields with a value are kept, so views whose field is absent or null keep
                // their current input.
                allCustomFields.addAll(leadDetail.customFields.filter { customField -> customField.value != null })
                getDataBind().inputBpCategory.setText(allCustomFields.find { customField -> customField.name == "custom_bp_category_type" }?.value.toString())

                // Each custom field view is matched to a field by the name stored under TAG_ID;
                // views without that tag are skipped.
                getDataBind().linearCustomFields.children.forEach { view ->
                    val customFieldData =
                        view.getTag(R.id.TAG_ID)?.let { tagId ->
                            allCustomFields.find { customField -> customField.name == tagId }?.value
                        }

                    if (customFieldData != null) {
                        customFieldUtils?.populateCustomFieldData(customFieldData, view)
                    }
                }
            } else {
                updateCustomBudgetScoreValue(projectId = leadDetail.interestedProjects[0].projectId)
                getBpCategoryTypeValue()
            }
            // Hide the channel partner inputs for this client
            if (AppUtils.isFiaDevelopers(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")) {
                getDataBind().textInputChannelPartner.visibility = View.GONE
                getDataBind().imageAddChannelPartner.visibility = View.GONE
                getDataBind().textAddChannelPartner.visibility = View.GONE
            }
        }
    }

}
