package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.view.children
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.renrovio.selldo.model.leadModel.AddLeadRequest.Lead
import com.renrovio.selldo.model.leadModel.AddLeadRequest.PrimaryEmail
import com.renrovio.selldo.model.leadModel.AddLeadRequest.PrimaryPhone
import com.renrovio.selldo.model.leadModel.AddLeadRequest.ReceivedFrom
import com.renrovio.selldo.model.leadModel.AddLeadRequest.RemovedIds
import com.renrovio.selldo.model.leadModel.AddLeadRequest.SecondaryEmail
import com.renrovio.selldo.model.leadModel.AddLeadRequest.SecondaryPhone
import com.renrovio.selldo.model.leadModel.SiteVisitModel.SiteVisit.GpsTracking
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

@Suppress("SENSELESS_COMPARISON", "LABEL_NAME_CLASH")
class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener, SearchQueryListDataDialog, ApiListener {

    private var addLeadActivity: AddLeadActivity? = null

    private val countryCodeList: ArrayList<String> = ArrayList()
    private lateinit var conductedSiteVisitCurrentGpsLocation : GpsTracking
    private var removePhoneList: ArrayList<String>? = null
    private var removeEmailList: ArrayList<String>? = null

    // Builds the lead request from the values of the form fields, with the channel, source,
    // campaign and contact lists.
    fun getViewValues() : AddLeadRequest.Lead {

        var firstName = dataBind.inputFirstName.text?.toString()
        val lastName = dataBind.inputLastName.text?.toString()

        val email = dataBind.inputEmail.text?.toString()

        var phone = dataBind.inputPhone.text?.toString()
        val inputChannelPartner = dataBind.inputChannelPartner.getTag(R.id.TAG_CHANNEL_PARTNER)

        // The constant condition makes this an if/else. A channel partner is sent only when its
        // field is visible and carries a tag.
        var channelPartner = when(1 == 1) {
            (dataBind.textInputChannelPartner.visibility == View.VISIBLE && inputChannelPartner != null) -> addLeadActivity?.getTaggedValue(dataBind.inputChannelPartner to R.id.TAG_CHANNEL_PARTNER)
            else -> null
        }

        // A tagged channel partner takes over the source. Its value is the second element of the
        // first pair in the tag list. Only with no channel partner is the source field's tag used.
        val source = when(inputChannelPartner != null) {
            true -> ((inputChannelPartner as? List<*>)?.firstOrNull() as Pair<*, *>?)?.second?.toString()
            false -> addLeadActivity?.getTaggedValue(dataBind.inputSource to R.id.TAG_SOURCE)
        }

        // The same first pair feeds the sub-source too, so both fields are equal when a channel
        // partner is tagged. Otherwise an empty sub-source text is sent as null.
        val subSource = when(inputChannelPartner != null){
            true -> ((inputChannelPartner as? List<*>)?.firstOrNull() as Pair<*, *>?)?.second?.toString()
            false -> dataBind.inputSubSource.text?.toString()?.let { it.ifEmpty { null } }
        }

        val receivedFrom = ReceivedFrom(
                addLeadActivity?.getTaggedValue(dataBind.inputCampaign to R.id.TAG_CAMPAIGN),
                channelPartner = source,
                subSource = subSource,
                interestedProjects = AppUtils.handleException({
                    AppUtils.getCommaSeparatedValuesFromArray(addLeadActivity?.getTaggedValues(dataBind.inputInterestedProjects to R.id.TAG_INTERESTED_PROJECT) as ArrayList<String>)
                })

        )

        val primaryEmail = PrimaryEmail(
                email = email?.let { it.ifEmpty { null } },
                emailType = AppUtils.handleException({
                    dataBind.inputEmailType.getTag(R.id.TAG_EMAIL_TYPE).toString()
                }))

        val taggedPhoneCode = AppUtils.handleException({
            dataBind.inputCountryCode.getTag(R.id.TAG_PHONE_CODE).toString()
        })

        // The tag holds "dial,country". For example, "91,IN" gives the country code "in" and the
        // dial code "91". With no comma, both halves are the whole string.
        val phoneCode = (addLeadActivity?.getTaggedValue(dataBind.inputCountryCode to R.id.TAG_PHONE_CODE) ?: taggedPhoneCode)
            ?.substringAfter(",")?.lowercase(Locale.ROOT)

        val phoneDialCode = (addLeadActivity?.getTaggedValue(dataBind.inputCountryCode to R.id.TAG_PHONE_CODE) ?: taggedPhoneCode)
            ?.substringBefore(",")

        // A blank number, or one containing '*', is sent as null instead of the field text.
        if ((phone == null) || phone.isBlank() || phone.contains("*")) phone = null
        val primaryPhone = PrimaryPhone(
                countryCode = phoneCode,
                dialCode = phoneDialCode,
                phoneType = AppUtils.handleException({
                    dataBind.inputPhoneType.getTag(R.id.TAG_PHONE_TYPE).toString()
                }),
                phoneNumber = phone
        )

        // If secondary Email Present
        val secondaryEmailList = arrayListOf<SecondaryEmail>()
        dataBind.linearSecondaryEmail.children.forEach {

            val secondaryEmail = SecondaryEmail()
            val mailId = it.findViewById<EditText>(R.id.input_email)
            val emailType = it.findViewById<AutoCompleteTextView>(R.id.input_email_type)
            secondaryEmail.emailType = AppUtils.handleException({ emailType.getTag(R.id.TAG_EMAIL_TYPE).toString() })
            // A secondary email containing '*' is left unset, while its type and id are still
            // sent.
            if (!mailId.text.toString().contains("*")) secondaryEmail.email = mailId.text.toString()
            if (mailId.getTag(R.id.TAG_EMAIL_SECONDARY_ID) != null) secondaryEmail.id = mailId.getTag(R.id.TAG_EMAIL_SECONDARY_ID).toString()
            secondaryEmailList.add(secondaryEmail)
        }

        val secondaryPhoneList = arrayListOf<SecondaryPhone>()

        dataBind.linearSecondaryPhone.children.forEach {

            val secondaryPhone = SecondaryPhone()
            val phoneNumber = it.findViewById<EditText>(R.id.input_phone)
            val countryCode = it.findViewById<TextInputEditText>(R.id.input_country_code)
            val phoneType = it.findViewById<AutoCompleteTextView>(R.id.input_phone_type)
            secondaryPhone.phoneType = AppUtils.handleException({ phoneType.getTag(R.id.TAG_PHONE_TYPE).toString() })

            // The "dial,country" split works the same way as for the primary phone.
            addLeadActivity?.getTaggedValue(countryCode to R.id.TAG_SECONDARY_PHONE_CODE)?.let { Pair->
                secondaryPhone.countryCode = Pair.substringAfter(",").lowercase(Locale.ROOT)
                secondaryPhone.dialCode = Pair.substringBefore(",")
            }

            val phoneNum = phoneNumber.text.toString()
            secondaryPhone.phNumber = phoneNum.ifBlank { null }
            // Only rows with a stored id keep the codes from the tag. New rows fall back to the
            // first entry of countryCodeList. That list must not be empty here, because first()
            // throws on an empty list.
            if (phoneNumber.getTag(R.id.TAG_PHONE_SECONDARY_ID) != null) secondaryPhone.id = phoneNumber.getTag(R.id.TAG_PHONE_SECONDARY_ID).toString()
            else{
                secondaryPhone.countryCode = countryCodeList?.first()?.substringAfter(",")?.lowercase(Locale.ROOT)
                secondaryPhone.dialCode = countryCodeList?.first()?.substringBefore(",")
            }
            // The field text decides the final codes and replaces the values set above. For
            // example, "+91" gives the dial code "91". The country code is the matching entry's
            // part after the comma, not lowercased, or null when no entry matches.
            val concatString : String = countryCode.text.toString()
            val substitutedString : String = concatString.replace("+","")
            val cCodeTagged  = countryCodeList?.find {
                it.substringBefore(",") == substitutedString
            }

            secondaryPhone.countryCode = cCodeTagged?.substringAfter(",")
            secondaryPhone.dialCode = substitutedString

            secondaryPhoneList.add(secondaryPhone)
        }

        val removedIds = RemovedIds().apply {
            this.email = removeEmailList
            this.phone = removePhoneList
            address = addLeadActivity?.removeAddressList
        }

        // Missing constants count as client "0" in the client checks.
        val clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
        val isPs = AppUtils.isPragatiResorts(clientId)
        if (isPs) {
            val siteVisitProjects: List<String>? = addLeadActivity?.getTaggedValues(dataBind.inputSiteVisitProject to R.id.TAG_SITE_VISIT_PROJECT)
            // outside walk-ins, a lead without site visit projects gets an empty GPS tracking
            val campaign = dataBind.inputCampaign.text
            // The check is an exact, case-sensitive match on the campaign text.
            if(campaign.toString() != "Walkin"){
                if(siteVisitProjects == null || siteVisitProjects.isEmpty()){
                    conductedSiteVisitCurrentGpsLocation = GpsTracking()
                }
            }
        }

        // An edit sends removedIds and takes project ids from the loaded lead detail rather than
        // the form. It omits receivedFrom, time zone, team, assignee and enquiry source, which
        // only a new lead sends.
        return if (addLeadActivity?.isLeadEdit == true) {

            val finalSalutation = addLeadActivity?.getTaggedValue(dataBind.inputSalutation to R.id.TAG_SALUTATION)
            firstName = firstName?.let { it.ifEmpty { null } }
            val surname = lastName?.let { it.ifEmpty { null } }
            val countryName = dataBind.inputCountryName.text.toString().let { it.ifEmpty { null } }
            //creates id list for each project from project data model
            val mappedProjects : List<String?>? = addLeadActivity?.leadDetail?.interestedProjects?.map { it.projectId }?.toList()
            val ssoProjectId = ConstantUtils.getCurrentUserSalesId(context)

            Lead(
                    firstName = firstName,
                    surname = surname,
                    salutation = finalSalutation,
                    country = countryName,
                    channelPartner = channelPartner,
                    primaryEmail = primaryEmail,
                    primaryPhone = primaryPhone,
                    secondaryEmail = secondaryEmailList,
                    secondaryPhone = secondaryPhoneList,
                    removedIds = removedIds,
                    projectIds = mappedProjects,
                    ssoProjectId = ssoProjectId
            )
        } else {

            val finalSalutation = addLeadActivity?.getTaggedValue(dataBind.inputSalutation to R.id.TAG_SALUTATION)
            firstName = firstName?.let { it.ifEmpty { null } }
            val surname = lastName?.let { it.ifEmpty { null } }
            val timeZone = dataBind.inputTimeZone.text.toString().let { it.ifEmpty { null } }
            val countryName = dataBind.inputCountryName.text.toString().let { it.ifEmpty { null } }
            // client-specific lead source
            val leadGeneratedSource : String? = when (
                !(AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id
                    ?: "0"))
            ) {
                // The enquiry source is "incoming" when either client check matches, and null
                // otherwise.
                true -> when (AppUtils.isPlanetProperties(
                    addLeadActivity?.constantsResponse?.constants?.client?.id
                        ?: "0"
                )) {
                    true -> "incoming"
                    false -> null
                }

                false -> "incoming"
            }

            val interestedProjectIds = addLeadActivity?.getTaggedValues(dataBind.inputInterestedProjects to R.id.TAG_INTERESTED_PROJECT)
            val ssoProjectId = ConstantUtils.getCurrentUserSalesId(context)
            val teamId = addLeadActivity?.getTaggedValue(dataBind.inputTeams to R.id.TAG_TEAMS)
            val assignedUserId = addLeadActivity?.getTaggedValue(dataBind.inputAssignTo to R.id.TAG_ASSIGN_TO)

            return Lead(
                    firstName = firstName,
                    surname = surname,
                    salutation = finalSalutation,
                    timeZone = timeZone,
                    country = countryName,
                    channelPartner = channelPartner,
                    receivedFrom = receivedFrom,
                    primaryEmail = primaryEmail,
                    primaryPhone = primaryPhone,
                    secondaryEmail = secondaryEmailList,
                    secondaryPhone = secondaryPhoneList,
                    projectIds = interestedProjectIds,
                    ssoProjectId = ssoProjectId,
                    assignTo = assignedUserId,
                    teamId = teamId,
                    enquirySource = leadGeneratedSource
            )
        }
    }

}
