package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.core.view.children
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentAddLeadBasicProfileBinding
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.LocationUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener,
    SearchQueryListDataDialog, ApiListener {

    private var addLeadActivity: AddLeadActivity? = null

    /** Custom Fields Utils */
    private var customFieldUtils: CustomFieldUtils? = null

    lateinit var dataBind: FragmentAddLeadBasicProfileBinding

    private var walkinCampaign: Constants.Campaign? = null

    //Site Visit Stuff
    private var conductedSiteVisitCurrentGpsLocation: SiteVisitModel.SiteVisit.GpsTracking? = null

    private var apiRequiredViews: ArrayList<Triple<EditText, String, Boolean>> = ArrayList()

    private var siteVisitConductedOn: String? = null

    /** Validations */
    private fun contactDetailValidation(): Boolean {
        // Validation fails when the binding is not yet inflated, so a save attempted before the
        // view exists never passes.
        if (::dataBind.isInitialized) {
            val emailId = dataBind.inputEmail.text
            val phoneNo = dataBind.inputPhone.text
            val countryCode = dataBind.inputCountryCode.text

            // Phone numbers and country codes are matched by index: the primary pair sits at 0,
            // then the secondary rows follow in the same child order.
            val listPhoneNumbers: ArrayList<Editable> = arrayListOf(phoneNo)
            val listEmailIds: ArrayList<Editable> = arrayListOf(emailId)
            val listCountryCodes: ArrayList<Editable> = arrayListOf()
            countryCode?.let {
                listCountryCodes.add(it)
            }

            dataBind.linearSecondaryEmail.children.forEach { child ->
                val emailIdTxt = child.findViewById<EditText>(R.id.input_email).text
                listEmailIds.add(emailIdTxt)
            }
            dataBind.linearSecondaryPhone.children.forEach { child ->
                val phoneNoText = child.findViewById<EditText>(R.id.input_phone).text
                listPhoneNumbers.add(phoneNoText)
            }
            dataBind.linearSecondaryPhone.children.forEach { child ->
                val countryCodeText = child.findViewById<EditText>(R.id.input_country_code).text
                listCountryCodes.add(countryCodeText)
            }

            //If Add Lead API
            if (addLeadActivity?.isLeadEdit == false) {
                if (emailId.isNullOrBlank() && phoneNo.isNullOrBlank()) {
                    showErrorMessage(getString(R.string.error_add_email_id_or_phone_no))
                    dataBind.inputEmail.requestFocus()
                    return false
                } else if (contactValidationForMerakiHabitate(phoneNo)) {
                    return false
                }
            }

            /** Validating Email Id's */
            listEmailIds.forEach { emailTxt ->
                if (emailTxt.isNotBlank() && !emailTxt.contains("*")
                    && !AppUtils.isValidEmail(emailTxt)
                ) {
                    showErrorMessage(getString(R.string.error_invalid_email_id))
                    return false
                }
            }
            /** Validating Phone Number's */
            listPhoneNumbers.forEachIndexed { index, phoneNumberTxt ->
                if (phoneNumberTxt.isNotBlank() && phoneNumberTxt.length < 7) {
                    showErrorMessage(getString(R.string.error_invalid_phone_no))
                    return false
                } else if (phoneNumberTxt.isNotBlank() &&
                    listCountryCodes[index].toString() == "+91" &&
                    phoneNumberTxt.length < 10
                ) {
                    showErrorMessage(getString(R.string.error_invalid_phone_no))
                    return false
                }
            }

            // With no client id, "0" is used, so no client-specific rule applies.
            val clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
            // Client-specific rule: email and phone are both mandatory
            if (AppUtils.testForAparnaUsingTestQA(clientId)) {
                if (addLeadActivity?.isLeadEdit == false) {
                    if (emailId.isNullOrEmpty()) {
                        showErrorMessage(getString(R.string.error_invalid_email_id))
                        return false
                    } else if (phoneNo.isNullOrEmpty()) {
                        showErrorMessage(getString(R.string.error_invalid_phone_no))
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    private fun contactValidationForMerakiHabitate(primaryPhoneNumber: Editable?): Boolean {
        val clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
        if (AppUtils.isMerakiHabitats(clientId)) {
            if (primaryPhoneNumber.isNullOrEmpty()) {
                showErrorMessage(getString(R.string.error_enter_primary_phone_no))
                return true
            }
        }
        return false
    }

    private fun campaignValidation(): Boolean {
        if (addLeadActivity?.isLeadEdit == false) {
            val clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
            if (!AppUtils.testForAparnaUsingTestQA(clientId)) {
                // The tag must equal a one-element list of (id, readable name). A selection
                // holding the walk-in campaign plus others does not require a project.
                val campaignTaggedValues = dataBind.inputCampaign.getTag(R.id.TAG_CAMPAIGN)
                val walkinCampaignValues = arrayListOf(
                    Pair(walkinCampaign?.id, walkinCampaign?.name?.let { AppUtils.getReadableName(it) })
                )
                if (campaignTaggedValues == walkinCampaignValues) {
                    dataBind.inputSiteVisitProject.text.run {
                        if (this.isNullOrBlank()) {
                            showErrorMessage(
                                getString(R.string.error_add_project_as_walkin_lead)
                            )
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    private fun validateRequiredFields(): Boolean {
        // Only fully empty text fails, so whitespace passes. The "*" suffix is stripped from the
        // hint, so "Budget*" gives "Please add Budget".
        for (viewTriple in apiRequiredViews.map { it.first to it.third }) {
            val view = viewTriple.first
            val isRequired = viewTriple.second
            if (view.text.isEmpty() && isRequired) {
                showErrorMessage("Please add ${view.hint?.removeSuffix("*")}")
                return false
            }
        }

        // A null result, from a missing root or missing utils, counts as valid. Only an explicit
        // false blocks the save.
        val customFieldsValid = addLeadActivity?.dataBind?.rootAddLead?.let { root ->
            customFieldUtils?.customFieldValidations(root)
        }
        if (customFieldsValid == false) {
            addLeadActivity?.dataBind?.tabs?.getTabAt(
                arguments?.getInt("section_number") ?: 2
            )
                ?.select()
            return false
        }
        return true
    }

    private fun validateInterestedField(): Boolean {
        // A project of interest is required only for new leads under the project-level duplicate
        // strategy.
        return if (addLeadActivity?.constantsResponse?.constants?.client?.customLeadStrategy == "allow_duplicates_at_project_level"
            && addLeadActivity?.isLeadEdit == false && dataBind.inputInterestedProjects.text.isNullOrEmpty()
        ) {
            showErrorMessage(getString(R.string.error_select_interested_project))
            false
        } else {
            true
        }
    }

    private fun showErrorMessage(message: String) {
        val binding = addLeadActivity?.dataBind?.rootAddLead
        // With no root view, no tab is selected and no message is shown, though the caller still
        // gets false.
        binding?.let {
            addLeadActivity?.dataBind?.tabs?.getTabAt(
                arguments?.getInt("section_number") ?: 2
            )
                ?.select()
            SellDoSnackBar.showSnackBar(activity, it, message, 3)
        }
    }

    /** Site Visit */
    fun getSiteVisitValues(): AddLeadRequest {
        val siteVisitProject = addLeadActivity?.getTaggedValues(
            Pair(dataBind.inputSiteVisitProject, R.id.TAG_SITE_VISIT_PROJECT)
        )
        // No tagged project gives an empty request. GPS data is attached only while the GPS flag
        // is on, and it may still be null.
        return if (siteVisitProject.isNullOrEmpty()) AddLeadRequest()
        else
            AddLeadRequest(siteVisitProjects = siteVisitProject,
                siteVisitDoneOn = siteVisitConductedOn,
                siteVisitGpsTracking = if (LocationUtils.isGpsFlagEnabled(requireActivity())) {
                    conductedSiteVisitCurrentGpsLocation
                } else null)
    }
}
