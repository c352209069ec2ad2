package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.webservice.ApiCall

// Setup of the lead basic profile: loading the constant lists, choosing which source and
// channel partner fields show, and the time zone and visit-date watchers.
class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener, SearchQueryListDataDialog, ApiListener {
    private var addLeadActivity: AddLeadActivity? = null
    private var clientConfiguration: Constants.ClientConfiguration? = null
    private lateinit var generalRepository : GeneralRepository
    private lateinit var leadRepository : LeadRepository

    private var countryNameList : ArrayList<String> = ArrayList()
    private val countryCodeList : ArrayList<String> = ArrayList()
    private val teamList : ArrayList<Constants.Team> = ArrayList()
    private val campaignList : ArrayList<Constants.Campaign> = ArrayList()
    private val campaignSourceList : ArrayList<Constants.CampaignSource> = ArrayList()
    private val projectList : ArrayList<Constants.Project> = ArrayList()

    internal val emailTypeList : ArrayList<Constants.PropertyLabelValue> = ArrayList()
    internal val phoneTypeList : ArrayList<Constants.PropertyLabelValue> = ArrayList()
    private val customFieldList : ArrayList<Constants.CustomField> = ArrayList()
    private var customFieldUtils : CustomFieldUtils? = null

    companion object {
        private var CAMPAIGN_WALKIN : String? = null
    }

    override fun setupBindings() {
        addLeadActivity?.viewModel?.setIndex(arguments?.getInt("section_number")?: 0)
    }

    override fun init() {
        ApiCall(this).getSalutations(generalRepository)
        activity?.resources?.getStringArray(R.array.CountryCodes)?.toList()?.let {
            countryCodeList.addAll(it)
        }
        customFieldUtils = CustomFieldUtils(context, dataBind.linearCustomFields, dataBind.rootAddLeadBasic)
        addLeadActivity?.constantsResponse?.let {
            teamList.addAll(ConstantUtils.getTeams(it))
            campaignList.addAll(ConstantUtils.getCampaigns(it))
            // Runs before handleCustomCampaignList() and the source list load, so the walk-in
            // campaign is already gone from campaignList when those steps run.
            customCampaignListForAparna()
            handleCustomCampaignList()
            campaignSourceList.addAll(ConstantUtils.getCampaignSources(it))
            handleCustomSourceList()
            projectList.addAll(ConstantUtils.getProjects(it))
            emailTypeList.addAll(ConstantUtils.getEmailTypes(it))
            phoneTypeList.addAll(ConstantUtils.getPhoneTypes(it))
            customFieldList.addAll(ConstantUtils.getLeadCustomFields(it))
            countryNameList.addAll(ConstantUtils.getCountries(it))
            clientConfiguration = ConstantUtils.getClientConfiguration(it)
            if (AppUtils.isHiLivingOrGoldenCreek(it)) {
                ApiCall(this).getProjectForCurrentUser(leadRepository, ConstantUtils.getCurrentUser(it).id, ConstantUtils.getCurrentUser(it).department.toString())
            }
        }
        // Only fields with hidden exactly true are dropped; a null hidden flag keeps the field. If
        // constantsResponse is null, every list stays empty.
        customFieldList.removeIf { it.hidden == true }

       // A missing client id falls back to "0", so the client check gets a string rather than
       // null.
       val id = addLeadActivity?.constantsResponse?.constants?.client?.id?:"0"
         if (AppUtils.testForAparnaUsingTestQA(id))
         {
             dataBind.linearTeamsLayout.visibility = View.GONE
         }

        // Both flags true shows the channel partner field with its add controls. channelPartner
        // alone shows the field without them. Otherwise only the source field shows.
        if (addLeadActivity?.clientConfiguration?.channelPartner == true && addLeadActivity?.clientConfiguration?.channelPartnerSales == true )
        {
            AppUtils.hide(dataBind.textInputSource)
            AppUtils.show(dataBind.textInputChannelPartner)
            AppUtils.show(dataBind.imageAddChannelPartner)
            AppUtils.show(dataBind.textAddChannelPartner)
        } else if(addLeadActivity?.clientConfiguration?.channelPartner == true) {
            AppUtils.hide(dataBind.textInputSource)
            AppUtils.show(dataBind.textInputChannelPartner)
            AppUtils.hide(dataBind.imageAddChannelPartner)
            AppUtils.hide(dataBind.textAddChannelPartner)
        } else {
            // Source and sub-source are cleared whenever the source field is the one shown.
            dataBind.inputSource.text?.clear()
            dataBind.inputSubSource.text?.clear()

            AppUtils.show(dataBind.textInputSource)
            AppUtils.hide(dataBind.textInputChannelPartner)
            AppUtils.hide(dataBind.imageAddChannelPartner)
            AppUtils.hide(dataBind.textAddChannelPartner)
        }

       val s = addLeadActivity?.constantsResponse?.constants?.client?.id?:"0"
         if(AppUtils.isArunExcello(s))
         {
             if(ConstantUtils.getCurrentUserDepartment(context)== "pre_sales")
            {
                val s1 =ConstantUtils.getCurrentUserRole(context,addLeadActivity?.constantsResponse)
                if(s1=="pre_sales" || s1 == "manager")
                {
                    dataBind.linearScheduleConductSiteVisit.visibility = (View.GONE)
                    dataBind.divider4.visibility =(View.GONE)
                    // Pre-sales campaigns are dropped only for a pre_sales department user whose
                    // role is pre_sales or manager. This runs after the campaign list is loaded
                    // and after handleCustomCampaignList().
                    campaignList.removeIf { it.campaignType == "PRE_SALES" }
                }
            }
        }

        if(addLeadActivity?.intent?.hasExtra("EXTRA_PHONE_NUMBER") == true)
        {
            addLeadActivity?.intent?.extras?.get("EXTRA_PHONE_NUMBER")
        }

        // ---------------- Add Site visit date and time
        updateDateTimeZone()
        // The watchers below are attached after this first update and the time zone text, so these
        // initial calls do not trigger them.
        dataBind.inputTimeZone.setText(AppUtils.getTimeZone())

        val inputSiteVisitTime: TextView = dataBind.inputSiteVisitTime
        inputSiteVisitTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // onTextChanged fires on every edit, so each typed or picked character in the time
            // recomputes the date and time zone.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateDateTimeZone()
            }
        })
        val inputSiteVisitDate: TextView = dataBind.inputSiteVisitDate
        inputSiteVisitDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateDateTimeZone()

            }

        })

        // Unlike the checks above, a missing id falls back to an empty string here.
        val idfia = addLeadActivity?.constantsResponse?.constants?.client?.id ?: ""
        if (AppUtils.isFiaDevelopers(idfia)){
            ApiCall(this).getChannelPartners(leadRepository,"")
        }

    }

    /**
     * For the client matched by testForAparnaUsingTestQA, removes any campaign named "direct
     * walkin", ignoring case, and hides the schedule and conduct site visit section.
     */
    private fun customCampaignListForAparna() {
        val id = addLeadActivity?.constantsResponse?.constants?.client?.id?:"0"
        if (AppUtils.testForAparnaUsingTestQA(id))
        {
            val campaignWalkin = "direct walkin"
            campaignList.removeIf { it.text.equals(campaignWalkin, ignoreCase = true) }
            // CAMPAIGN_WALKIN lives in the companion object, so it is shared by every instance and
            // stays set after the first match.
            CAMPAIGN_WALKIN ="direct walkin"
            dataBind.linearScheduleConductSiteVisit.visibility = View.GONE
        }
    }

}
