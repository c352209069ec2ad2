package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.lead.fragment.AddChannelPartnerBottomDialogFragment
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener,
    SearchQueryListDataDialog,
    ApiListener {

    companion object {
        @JvmStatic
        fun newInstance(sectionNumber: Int): LeadBasicProfileFragment {
            // The section number goes into the arguments Bundle under "section_number", so it
            // survives fragment recreation, unlike a constructor parameter.
            val args = Bundle()
            args.putInt("section_number", sectionNumber)
            val fragment = LeadBasicProfileFragment()
            fragment.arguments = args

            return fragment
        }
    }

    private var addLeadActivity: AddLeadActivity? = null

    private val countryCodeList: ArrayList<String> = ArrayList()
    private var countryNameList: ArrayList<String> = ArrayList()
    private var timeZoneList: List<String> = ArrayList()

    private val salesList: ArrayList<UserModel> = ArrayList()
    private val teamList: ArrayList<Constants.Team> = ArrayList()
    private val salutationList: MutableLiveData<ArrayList<SalutationResponse>> = MutableLiveData()
    private val campaignList: ArrayList<Constants.Campaign> = ArrayList()
    private val campaignSourceList: ArrayList<Constants.CampaignSource> = ArrayList()
    private val projectList: ArrayList<Constants.Project> = ArrayList()

    private val countryCodes: CountryCodes = CountryCodes()

    var dataAdapter: DialogListMapAdapter? = null
    private var selectedList: String = ""

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.input_salutation -> {
                selectedList = "Salutation"
                // The picker opens only when this LiveData holds a list. Because the observer is
                // tied to this fragment's lifecycle, it runs at once if a value is already set and
                // again on every later emission.
                salutationList.observe(this, Observer {
                    // This local list shadows the LiveData field. It is made mutable so that the
                    // per-category entries below can be removed.
                    val salutationList = it.map { salutation ->
                        Pair(salutation.id, salutation.text)
                    }.toMutableList()

                    // An empty salutation list shows a warning instead of an empty dialog.
                    if (salutationList.isNotEmpty()) {

                        // For this client the salutations offered depend on the BP category
                        val currentCId = addLeadActivity?.constantsResponse?.constants?.client?.id
                            ?: "0"
                        if (AppUtils.testForAparnaUsingTestQA(currentCId)) {
                            // Removal relies on Pair equality, so an entry goes only when both its
                            // id and its text match exactly. A blank or unlisted category leaves
                            // the list whole. For example, with category "Person", a list of five
                            // entries drops "company" and "partnership-firm", leaving three.
                            when (dataBind.inputBpCategory.text.toString()) {
                                "Group" -> {
                                    salutationList.remove(Pair("mr.", "Mr."))
                                    salutationList.remove(Pair("mrs.", "Mrs."))
                                    salutationList.remove(Pair("ms.", "Ms."))
                                }

                                "Organization" -> {
                                    salutationList.remove(Pair("mr.", "Mr."))
                                    salutationList.remove(Pair("mrs.", "Mrs."))
                                    salutationList.remove(Pair("ms.", "Ms."))
                                }

                                "Person" -> {
                                    salutationList.remove(Pair("company", "Company"))
                                    salutationList.remove(Pair("partnership-firm", "Partnership Firm"))
                                }
                            }
                        }
                        selectQueryListData()
                        setDialogListAdapter(
                            salutationList,
                            v.getTag(R.id.TAG_MODAL_SELECTION)
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                            context, dataBind.rootAddLeadBasic,
                            resources.getString(R.string.warning_no_salutation),
                            2
                        )
                    }
                })
            }

            R.id.input_time_zone -> {
                // selectedList records which picker was opened. It is set even when the list turns
                // out empty and only a warning is shown.
                selectedList = "Time Zone"
                if (timeZoneList.isNotEmpty()) {
                    selectQueryListData()
                    // Time zones have no separate id, so each string serves as both id and label.
                    val tempStringList = timeZoneList.map {item-> Pair(item,item) }.toList()
                    setDialogListAdapter(
                        tempStringList,
                        v.getTag(R.id.TAG_TIME_ZONE)
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.warning_no_time_zone),
                        2
                    )
                }
            }

            R.id.input_country_code -> {
                selectedList = "Country Code"
                if (countryCodeList.isNotEmpty()) {
                    selectQueryListData()
                    // Each entry is "<dial code>,<region>". The raw entry stays the id, and the
                    // label is built as "<country> (<region> +<code>)". For example, "91,IN" is
                    // shown as "<getCountry("IN")> (IN +91)".
                    val tempStringList = countryCodeList.map { Pair(it,
                        "${countryCodes.getCountry(
                            it.substringAfter(",")
                        )} (${
                            it.substringAfter(",")
                        } +${
                            it.substringBefore(",")
                        })") }.toList()
                    setDialogListAdapter(
                        tempStringList,
                        v.getTag(R.id.TAG_PHONE_CODE)
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.warning_no_country_code),
                        2
                    )
                }

            }

            R.id.input_country_name -> {
                selectedList = "Country Name"
                if (countryNameList.isNotEmpty()) {
                    selectQueryListData()
                    val tempStringList = countryNameList.map { Pair(it,it) }.toList()
                    setDialogListAdapter(
                        tempStringList,
                        v.getTag(R.id.TAG_COUNTRY_NAME)
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.warning_no_country_code),
                        2
                    )
                }
            }

            R.id.input_teams -> {
                selectedList = "Teams"
                val teamsList = teamList.map { item -> Pair(item.id,item.name) }.toList()
                if (teamsList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(teamsList, v.getTag(R.id.TAG_TEAMS))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.warning_no_team),
                        2
                    )
                }
            }

            R.id.input_assign_to -> {
                // An assignee can only be picked after a team is chosen, because the user list is
                // drawn from that team.
                if (dataBind.inputTeams.text.toString().isNotBlank()) {

                    // The user list is rebuilt from the selected team on every open. If
                    // constantsResponse is null, the previous contents of salesList are shown
                    // unchanged.
                    addLeadActivity?.constantsResponse?.let { constantsResponse ->
                        salesList.clear()
                        salesList.addAll(
                            ConstantUtils.getUsersFromTeam(
                                constantsResponse,
                                teamList.first { item -> item.name == dataBind.inputTeams.text.toString() }.id
                            )
                        )
                    }

                    selectedList = "Sales"
                    val salesListTemp = salesList.map { item ->
                        Pair(
                            AppUtils.getDefaultString(
                                item.id
                            ), AppUtils.getDefaultString(item.name)
                        )
                    }.toList()
                    if (salesListTemp.isNotEmpty()) {
                        selectQueryListData()
                        setDialogListAdapter(salesListTemp, v.getTag(R.id.TAG_ASSIGN_TO))
                    } else {
                        SellDoSnackBar.showSnackBar(
                            context, dataBind.rootAddLeadBasic,
                            resources.getString(R.string.warning_no_sales_user),
                            2
                        )
                    }
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.error_select_team),
                        2
                    )
                }
            }

            R.id.input_campaign -> {
                selectedList = "Campaign"
                // Only the display name is passed through getReadableName; the id is kept as it
                // is.
                val campaignList = campaignList.map { item ->
                    Pair(
                        item.id,
                        AppUtils.getReadableName(item.name)
                    )
                }.toList()
                if (campaignList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(campaignList, v.getTag(R.id.TAG_CAMPAIGN))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.warning_no_campaign),
                        2
                    )
                }
            }

            R.id.input_source -> {
                selectedList = "Source"
                val sourceList = campaignSourceList.map { item -> Pair(item.id,item.text) }.toList()
                if (sourceList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(sourceList, v.getTag(R.id.TAG_SOURCE))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.warning_no_source),
                        2
                    )
                }
            }

            // One branch serves both project fields. They differ only in the selectedList value
            // and the tag key read from the view.
            R.id.input_interested_projects, R.id.input_site_visit_project -> {

                val customLeadStrategy =
                    addLeadActivity?.constantsResponse?.constants?.client?.customLeadStrategy

                selectedList =
                    if (v.id == R.id.input_site_visit_project) "SiteVisit Project" else "Interested Project"
                val tagNoProjectNeed =
                    if (v.id == R.id.input_site_visit_project) R.id.TAG_SITE_VISIT_PROJECT else R.id.TAG_INTERESTED_PROJECT

                val projectList = projectList.map { item -> Pair(item.id,item.name) }.toList()
                if (projectList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(
                        projectList,
                        v.getTag(tagNoProjectNeed),
                        isMultiSelect = customLeadStrategy == "allow_duplicates_at_project_level"
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.error_no_project_available),
                        2
                    )
                }
            }

            R.id.input_site_visit_date -> {
                // The cast requires these ids to be EditText views, or a ClassCastException is
                // thrown.
                AppUtils.showDateDialog(
                    context,
                    v as EditText, true
                )
            }

            R.id.input_site_visit_time -> {
                AppUtils.showTimeDialog(
                    context,
                    v as EditText
                )
            }

            R.id.text_add_email -> {

                // A new row is added when none exist yet, or when isAddSecondaryEmailView() allows
                // another.
                if (dataBind.linearSecondaryEmail.childCount < 1 || isAddSecondaryEmailView()) {
                    inflateSecondaryEmailLayout(null)
                }

                // Max 10 Emails
                if (dataBind.linearSecondaryEmail.childCount == 10) {
                    AppUtils.invisible(dataBind.textAddEmail)
                    AppUtils.invisible(dataBind.imageAddEmail)
                }
            }

            R.id.text_add_phone -> {
                // A new row is added when none exist yet, or when isAddSecondaryPhoneView() allows
                // another.
                if (dataBind.linearSecondaryPhone.childCount < 1 || isAddSecondaryPhoneView()) {
                    inflateSecondaryPhoneLayout(null)
                }

                // Max 10 Phone
                if (dataBind.linearSecondaryPhone.childCount == 10) {
                    AppUtils.invisible(dataBind.textAddPhone)
                    AppUtils.invisible(dataBind.imageAddPhone)
                }
            }

            R.id.input_channel_partner -> {

                // The adapter from the last picker is dropped. This branch calls
                // selectQueryListData(true) without setDialogListAdapter, so no other list is
                // carried over.
                dataAdapter = null
                selectedList = "Channel Partner"

                selectQueryListData(true)
            }

            R.id.text_add_channel_partner -> {
                // The tag names this bottom sheet within childFragmentManager.
                AddChannelPartnerBottomDialogFragment.newInstance()
                    .show(
                        childFragmentManager,
                        "tag_add_lead_add_channel_partner_bottom_sheet_fragment"
                    )
            }
        }
    }
}
