package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import java.util.Calendar
import kotlin.jvm.JvmStatic

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener, SearchQueryListDataDialog, ApiListener {

    companion object {

        /**
         * Assigned in setDataBinding and read in handleViews, so setDataBinding must run first;
         * reading it earlier throws UninitializedPropertyAccessException. It lives in the
         * companion, so all instances share it.
         */
        private lateinit var CAMPAIGN_WALKIN: String

        @JvmStatic
        fun newInstance(sectionNumber: Int): LeadBasicProfileFragment {
            val tab1fragment = LeadBasicProfileFragment()
            val bundle = Bundle()
            bundle.putInt("section_number", sectionNumber)
            tab1fragment.arguments = bundle
            return tab1fragment
        }

    }

    private val phoneTypeList: ArrayList<Constants.PropertyLabelValue> = arrayListOf()
    private var phoneTypeAdapter: ArrayAdapter<String?>? = null
    private val emailTypeList: ArrayList<Constants.PropertyLabelValue> = arrayListOf()
    private var emailTypeAdapter: ArrayAdapter<String?>? = null
    private var addLeadActivity: AddLeadActivity? = null
    private val countryCodeList: ArrayList<String> = arrayListOf()
    private val campaignList: ArrayList<Constants.Campaign> = arrayListOf()
    private var walkinCampaign: Constants.Campaign? = null
    private val customFieldList: ArrayList<Constants.CustomField> = arrayListOf()
    private val countryCodes: CountryCodes = CountryCodes()
    override fun layoutRes(): Int = R.layout.fragment_add_lead_basic_profile


    override fun setDataBinding() {

        // Yields null when the fragment is detached. Hosting it in any other non-null activity
        // type throws ClassCastException.
        addLeadActivity = activity as AddLeadActivity?

        phoneTypeList.clear()
        emailTypeList.clear()
        campaignList.clear()
        countryCodeList.clear()


        countryCodes.countryCodes.forEach { countryCode ->
            countryCodeList.add(countryCode)
        }


        addLeadActivity?.constantsResponse?.constants?.leadPhoneTypes?.forEach { type ->
            phoneTypeList.add(Constants.PropertyLabelValue(type.isPrimary, type.value, type.label))
        }

        addLeadActivity?.constantsResponse?.constants?.leadEmailTypes?.forEach { email ->
            emailTypeList.add(Constants.PropertyLabelValue(email.isPrimary, email.value, email.label))
        }


        addLeadActivity?.constantsResponse?.constants?.campaigns?.let {
            campaignList.addAll(it)
        }

        CAMPAIGN_WALKIN = getString(R.string.walkin)


        customFieldList.clear()
        // If any link in the chain is null, the size is 0 and no custom fields are copied.
        for (index in 0 until (addLeadActivity?.constantsResponse?.constants?.customFields?.size
            ?: 0)) {
            addLeadActivity?.constantsResponse?.constants?.customFields?.get(index)?.let {
                customFieldList.add(it)
            }
        }

        customFieldUtils =
            CustomFieldUtils(
                requireContext(),
                this,
                null,
                addLeadActivity?.isLeadEdit ?: false,
                null
            )
        customFieldUtils?.setDateListener(this)
    }


    private var customFieldUtils: CustomFieldUtils? = null


    override fun handleViews() {
        setMandatoryFields()
        // Each countryCodeList entry has the form "dial,country": the part before the comma is
        // shown after "+", and the part after it is matched against the client country code.
        // first() throws if CountryCodes supplies no entries.
        getDataBind().inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
        getDataBind().inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCodeList.first())

        setEmailTypeAdapter()
        getDataBind().inputEmailType.setAdapter(emailTypeAdapter)
        // Passing false stops the preset text from filtering the dropdown. If the list is empty,
        // the label is null and the field stays blank.
        getDataBind().inputEmailType.setText(emailTypeList.firstOrNull()?.label, false)
        getDataBind().inputEmailType.setTag(R.id.TAG_EMAIL_TYPE, emailTypeList.firstOrNull()?.value)
        // Any touch opens the full list. Returning false lets the default touch handling (focus,
        // cursor) still run.
        getDataBind().inputEmailType.setOnTouchListener { _, _ ->
            getDataBind().inputEmailType.showDropDown()
            false
        }

        // position indexes emailTypeList directly, so the adapter's items must stay in the same
        // order as this list.
        getDataBind().inputEmailType.setOnItemClickListener { _, _, position, _ ->
            getDataBind().inputEmailType.setTag(R.id.TAG_EMAIL_TYPE, emailTypeList[position].value)
        }


        setPhoneTypeAdapter()
        getDataBind().inputPhoneType.setAdapter(phoneTypeAdapter)
        getDataBind().inputPhoneType.setText(phoneTypeList.firstOrNull()?.label, false)
        getDataBind().inputPhoneType.setTag(R.id.TAG_PHONE_TYPE, phoneTypeList.firstOrNull()?.value)

        getDataBind().inputPhoneType.setOnTouchListener { _, _ ->
            getDataBind().inputPhoneType.showDropDown()
            false
        }

        getDataBind().inputPhoneType.setOnItemClickListener { _, _, position, _ ->
            getDataBind().inputPhoneType.setTag(
                R.id.TAG_PHONE_TYPE,
                phoneTypeList[position].value
            )
        }

        // Client-specific rules: drop the BP category custom field and require the
        // identity fields only when an edited lead moves to the pre-reserved stage
        if (AppUtils.testForAparnaUsingTestQA(
                addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
            )
        ) {
            for (index in 0 until customFieldList.size - 1) {
                if (customFieldList[index].name == "custom_bp_category_type") {
                    customFieldList.remove(customFieldList[index])
                }
                if (customFieldList[index].name == "custom_marital_status") {
                    // These fields are required only when an existing lead is edited and the stage
                    // flag is set. Otherwise required is forced to false, whatever value came with
                    // the field.
                    customFieldList[index].required =
                        addLeadActivity?.isLeadEdit == true && AddLeadActivity.IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA
                }


                if (customFieldList[index].name == "custom_pan") {
                    customFieldList[index].required =
                        addLeadActivity?.isLeadEdit == true && AddLeadActivity.IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA
                }

                if (customFieldList[index].name == "custom_aadhar") {
                    customFieldList[index].required =
                        addLeadActivity?.isLeadEdit == true && AddLeadActivity.IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA
                }

                if (customFieldList[index].name == "custom_father_name") {
                    customFieldList[index].required =
                        addLeadActivity?.isLeadEdit == true && AddLeadActivity.IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA
                }
            }
        }


        // Runs after the client-specific adjustments so the removed field and the changed required
        // flags take effect when the views are built.
        customFieldUtils?.addCustomFields(customFieldList)


        // Site visit date and time default to now. Calendar.MONTH is zero-based (January is 0),
        // and HOUR_OF_DAY runs 0–23.
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)


        AppUtils.setInputDate(day, month, year, getDataBind().inputSiteVisitDate)


        val minute = calendar.get(Calendar.MINUTE)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)


        AppUtils.setInputTime(minute, hour, getDataBind().inputSiteVisitTime)


        // Only the name is lowercased, so the walkin string resource must be lowercase to match.
        // The first matching campaign wins, and with no match the campaign field stays empty.
        val walkin =
            campaignList.find { campaign -> campaign.name.lowercase() == CAMPAIGN_WALKIN }

        walkin?.let {
            walkinCampaign = it
            getDataBind().inputCampaign.setText(AppUtils.getReadableName(it.name))
            // The tag holds a one-element list of (id, readable name) pairs.
            getDataBind().inputCampaign.setTag(
                R.id.TAG_CAMPAIGN,
                arrayListOf(Pair(it.id, AppUtils.getReadableName(it.name)))
            )
        }


        // When editing, the detail group is hidden and the existing lead data is filled in. A new
        // lead listens for a picked phone contact instead.
        if (addLeadActivity?.isLeadEdit == true) {
            getDataBind().groupDetail.visibility = View.GONE
            populateData()
        } else {
            observePhoneContact()
        }


        AppUtils.clear(getDataBind().textInputSalutation, R.id.TAG_SALUTATION)
        AppUtils.clear(getDataBind().textInputSalutation, R.id.TAG_MODAL_SELECTION)

        // Clearing the team also clears the assignee's text and tag, so no assignee is left behind
        // after its team is removed.
        AppUtils.clear(getDataBind().textInputTeams, R.id.TAG_TEAMS) {
            getDataBind().inputAssignTo.text?.clear()
            getDataBind().inputAssignTo.setTag(R.id.TAG_ASSIGN_TO, null)
        }
        AppUtils.clear(getDataBind().textInputAssignTo, R.id.TAG_ASSIGN_TO)

        // Clearing the source clears only the sub-source text.
        AppUtils.clear(getDataBind().textInputSource, R.id.TAG_SOURCE) {
            getDataBind().inputSubSource.text?.clear()
        }


        AppUtils.clear(getDataBind().textInputInterestedProjects, R.id.TAG_INTERESTED_PROJECT)

        AppUtils.clear(getDataBind().textInputChannelPartner, R.id.TAG_CHANNEL_PARTNER)

        AppUtils.clear(getDataBind().textInputSiteVisitProject, R.id.TAG_SITE_VISIT_PROJECT)

        getDataBind().inputSalutation.setOnClickListener(this)
        getDataBind().inputTimeZone.setOnClickListener(this)
        getDataBind().inputCountryCode.setOnClickListener(this)
        getDataBind().inputTeams.setOnClickListener(this)
        getDataBind().inputAssignTo.setOnClickListener(this)
        getDataBind().inputCampaign.setOnClickListener(this)
        getDataBind().inputSource.setOnClickListener(this)
        getDataBind().inputChannelPartner.setOnClickListener(this)
        getDataBind().textAddChannelPartner.setOnClickListener(this)
        getDataBind().inputSiteVisitProject.setOnClickListener(this)
        getDataBind().inputInterestedProjects.setOnClickListener(this)
        getDataBind().inputSiteVisitDate.setOnClickListener(this)
        getDataBind().inputSiteVisitTime.setOnClickListener(this)
        getDataBind().textAddEmail.setOnClickListener(this)
        getDataBind().textAddPhone.setOnClickListener(this)
        getDataBind().inputCountryName.setOnClickListener(this)


        if (AppUtils.testForAparnaUsingTestQA(
                addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
            )
        ) {
            getDataBind().textInputBpCategory.visibility = View.VISIBLE

            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                resources.getStringArray(R.array.bp_category)
            )
            getDataBind().inputBpCategory.setAdapter(adapter)
            // With a threshold of 100 typed characters, typing practically never triggers
            // filtering. The list is opened by touch instead.
            getDataBind().inputBpCategory.threshold = 100
            getDataBind().inputBpCategory.setOnTouchListener { _, _ ->
                getDataBind().inputBpCategory.showDropDown()
                false
            }

        } else {
            getDataBind().textInputBpCategory.visibility = View.GONE
        }

        // New lead: default phone code, time zone and country from the client settings
        if (addLeadActivity?.isLeadEdit == false) {
            // Finds the entry whose country part equals the client country code and keeps its dial
            // part. If nothing matches, it falls back to the first entry.
            val countryCode =
                countryCodeList.find { it.substringAfter(",") == addLeadActivity?.constantsResponse?.constants?.client?.countryCode }?.substringBefore(
                    ","
                )

            if (countryCode.isNullOrEmpty().not()) {
                getDataBind().inputCountryCode.setText("+$countryCode")
                getDataBind().inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCode)
                getDataBind().inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCode)
            } else {
                getDataBind().inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
                getDataBind().inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCodeList.first())
            }


            getDataBind().inputTimeZone.setText(AppUtils.getTimeZone())
            getDataBind().inputTimeZone.setTag(R.id.TAG_TIME_ZONE, AppUtils.getTimeZone())

            getDataBind().inputCountryName.setText(
                countryCodes.getCountry(
                    addLeadActivity?.constantsResponse?.constants?.client?.countryCode
                )
            )
            getDataBind().inputCountryName.setTag(
                R.id.TAG_COUNTRY_NAME,
                countryCodes.getCountry(
                    addLeadActivity?.constantsResponse?.constants?.client?.countryCode
                )
            )

        }

        // For this client the channel partner field and both of its add controls are hidden.
        if (AppUtils.isFiaDevelopers(
                addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
            )
        ) {
            getDataBind().textInputChannelPartner.visibility = View.GONE
            getDataBind().imageAddChannelPartner.visibility = View.GONE
            getDataBind().textAddChannelPartner.visibility = View.GONE
        }


    }

}
