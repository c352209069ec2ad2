/*
 * Drives the basic-profile tab of the add or edit lead screen: name, salutation, contact details,
 * campaign, source, projects, team assignment, site visit and custom fields. init fills the pick
 * lists from the host AddLeadActivity's constants and starts API requests, and ApiListener
 * callbacks keyed by request code add more data as it arrives. handleViews then builds the views
 * and defaults, and it needs init to have filled countryCodeList first. Picker fields open a
 * shared search dialog, and positiveButtonClick writes the chosen pairs back onto the field as
 * view tags. The host calls validateFields and then reads viewValues and siteVisitValues, which
 * rebuild request objects from the text and tags on screen at that moment.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentAddLeadBasicProfileBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.lead.fragment.AddChannelPartnerBottomDialogFragment
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.GetAllProjects
import com.renrovio.selldo.model.Results
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.renrovio.selldo.model.leadModel.AddLeadRequest.Lead
import com.renrovio.selldo.model.leadModel.AddLeadRequest.PrimaryEmail
import com.renrovio.selldo.model.leadModel.AddLeadRequest.PrimaryPhone
import com.renrovio.selldo.model.leadModel.AddLeadRequest.ReceivedFrom
import com.renrovio.selldo.model.leadModel.AddLeadRequest.RemovedIds
import com.renrovio.selldo.model.leadModel.AddLeadRequest.SecondaryEmail
import com.renrovio.selldo.model.leadModel.AddLeadRequest.SecondaryPhone
import com.renrovio.selldo.model.leadModel.ChannelPartnerListResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.LeadCustomBudgetScore
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.leadModel.SiteVisitModel.SiteVisit.GpsTracking
import com.renrovio.selldo.model.leadModel.SubSourceResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LocationUtils
import com.renrovio.selldo.utils.PhoneContactUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Fragment for one tab of AddLeadActivity. It handles picker clicks as a View.OnClickListener,
 * supplies data to the search dialog as a SearchQueryListDataDialog, and receives repository
 * results as an ApiListener, where each result is told apart by its numeric request code.
 */
@Suppress("SENSELESS_COMPARISON", "LABEL_NAME_CLASH")
class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener,
    SearchQueryListDataDialog, ApiListener {

    companion object {

        /**
         * Intent extra key for a phone number to prefill. init reads the extra by the same literal
         * text, not through this constant.
         */
        const val EXTRA_PHONE_NUMBER_FROM_OFFLINE_CALL_APP = "EXTRA_PHONE_NUMBER"

        /**
         * Bundle key for this tab's position. setupBindings and the tab selection on validation
         * errors read it back by the literal "section_number".
         */
        private const val ARG_SECTION_NUMBER = "section_number"
        private const val FIELD_SALUTATION = "Salutation"
        private const val FIELD_COUNTRY_CODE = "Country Code"
        private const val FIELD_SECONDARY_COUNTRY_CODE = "Secondary Country Code"
        private const val FIELD_COUNTRY_NAME = "Country Name"
        private const val FIELD_TIME_ZONE = "Time Zone"
        private const val FIELD_TEAM = "Teams"
        private const val FIELD_SALES = "Sales"
        private const val FIELD_CAMPAIGN = "Campaign"
        private const val FIELD_SOURCE = "Source"
        private const val FIELD_CHANNEL_PARTNER = "Channel Partner"
        private const val FIELD_INTERESTED_PROJECT = "Interested Project"
        private const val FIELD_SITE_VISIT_PROJECT = "SiteVisit Project"
        /**
         * Lowercase campaign name that handleViews looks for to preselect the walk-in campaign.
         * customCampaignListForAparna can reassign it, and because it lives in the companion
         * object, the new value stays for every later instance in the same process.
         */
        private var CAMPAIGN_WALKIN = "walkin"

        @JvmStatic
        fun newInstance(sectionNumber: Int): LeadBasicProfileFragment {
            // Stores the section number in the arguments so that it is still there when the system
            // recreates the fragment.
            val fragment = LeadBasicProfileFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, sectionNumber)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in onCreate from apiInterfaceToken. It is used for the current-user project request
     * and for the initial channel partner fetch.
     */
    private lateinit var leadRepository: LeadRepository
    /**
     * Filled only by the request code 186 success. handleSubSourceData turns its entries into
     * sub-source labels for one client.
     */
    val channelPartnerList: ArrayList<TeamResponse> by lazy {
        ArrayList(emptyList<TeamResponse>())
    }
    /**
     * Created in init over linearCustomFields. It builds, fills and validates the custom field
     * views, and both updateBudgetScoreForCustomField and populateData look those views up by
     * their TAG_ID.
     */
    var customFieldUtils: CustomFieldUtils? = null

    private lateinit var generalRepository: GeneralRepository
    lateinit var dataBind: FragmentAddLeadBasicProfileBinding
    /**
     * Adapter of the search dialog that is open now. Each setDialogListAdapter call replaces it,
     * and positiveButtonClick reads its selectedItems to learn what the user chose.
     */
    var dataAdapter: DialogListMapAdapter? = null
    /**
     * Key of the picker that is open. onClick sets it before opening the dialog, and
     * positiveButtonClick and the search watcher switch on it to pick the target field, the tag
     * and any follow-up request.
     */
    private var selectedList: String? = ""

    /**
     * RecyclerView of the open dialog. The dialog hands it over through iListData, and
     * setDialogListAdapter attaches each new adapter to it.
     */
    private var listData: RecyclerView? = null
    /**
     * Field that will receive the current selection. positiveButtonClick sets it from
     * selectedList, except for secondary country codes, whose row click listener sets it directly.
     */
    private var editText: TextInputEditText? = null
    private var addLeadActivity: AddLeadActivity? = null

    /**
     * Built when the fragment is constructed. Both repositories, the budget score request and the
     * location lookup in onResume share it.
     */
    private var apiInterfaceToken: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    /**
     * GPS data sent with a conducted site visit. onResume refreshes it when location is available,
     * and viewValues resets it to an empty GpsTracking for one client.
     */
    private var conductedSiteVisitCurrentGpsLocation = SiteVisitModel.SiteVisit.GpsTracking()


    private var countryNameList = ArrayList<String>()
    private var timeZoneList = ConstantUtils.getTimeZone()
    var clientConfiguration: Constants.ClientConfiguration? = null
    /**
     * Entries are "dial,country" strings. The part before the comma is the dial code shown after
     * "+", and the part after it is the country code. For example, "91,IN" shows as "+91" and is
     * sent as countryCode "in" with dialCode "91".
     */
    val countryCodeList: ArrayList<String> = arrayListOf()
    /**
     * Posted by the request code 101 success. Both the salutation picker and populateData observe
     * it, so either one works whether the response arrives before or after it subscribes.
     */
    val salutationList: MutableLiveData<ArrayList<SalutationResponse>> =
        MutableLiveData<ArrayList<SalutationResponse>>()

    private val teamList: ArrayList<Constants.Team> = arrayListOf()
    private val salesList: ArrayList<UserModel> = arrayListOf()
    private val campaignList: ArrayList<Constants.Campaign> = arrayListOf()
    private val campaignSourceList: ArrayList<Constants.CampaignSource> = arrayListOf()
    private val subSourceList: ArrayList<String> = arrayListOf()
    private val projectList: ArrayList<Constants.Project> = arrayListOf()
    /**
     * Labels feed the dropdown adapters, and an item click maps its position back into this list
     * to store the matching value as the tag. The adapter order must therefore match this list.
     */
    val emailTypeList: ArrayList<Constants.PropertyLabelValue> = arrayListOf()
    private var emailTypeAdapter: ArrayAdapter<String>? = null
    val phoneTypeList: ArrayList<Constants.PropertyLabelValue> = arrayListOf()
    private var phoneTypeAdapter: ArrayAdapter<String>? = null
    /**
     * IDs of existing secondary emails whose rows the user removed. viewValues sends them as
     * removedIds. Rows removed by clearPhoneContactDetails are not recorded here.
     */
    private var removeEmailList: ArrayList<String> = arrayListOf()
    private var removePhoneList: ArrayList<String> = arrayListOf()
    /**
     * Each entry holds a field, its plain hint text and whether the client configuration requires
     * it. setMandatoryFields fills the list, and validateRequiredFields checks it in this order.
     */
    private var apiRequiredViews: ArrayList<Triple<EditText, String, Boolean>> = arrayListOf()
    /**
     * Campaign found by name in handleViews. campaignValidation rebuilds the same one-pair list
     * from it and compares that list with the campaign field's tag.
     */
    private var walkinCampaign: Constants.Campaign? = null
    private val customFieldList: ArrayList<Constants.CustomField> = arrayListOf()
    private val countryCodes: CountryCodes = CountryCodes()
    /**
     * UTC timestamp of the planned site visit, recomputed by updateDateTimeZone. siteVisitValues
     * sends it as conductedOnForSv.
     */
    var siteVisitConductedOn: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast runs inside AppUtils.handleException. If it does not complete, addLeadActivity
        // stays null and every addLeadActivity?. chain in this class does nothing.
        AppUtils.handleException {
            addLeadActivity = activity as AddLeadActivity
        }
        // Both repositories wrap the same ApiInterface, so they fail or succeed against the same
        // client.
        generalRepository = GeneralRepository(apiInterfaceToken)
        leadRepository = LeadRepository(apiInterfaceToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The inflated binding is not attached to the container. dataBind must be set before any
        // other method in this class touches the views.
        dataBind = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_lead_basic_profile, container, false
        )
        val root: View = dataBind.root
        return root
    }

    /**
     * Gives the search dialog the fragment's current context. Writes are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}

    /**
     * The dialog stores its RecyclerView here so that later adapters can be attached to it.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(listData) {
            this.listData = listData
        }

    override var iSelectDataFor: String?
        get() = selectedList
        set(text) {
            this.selectedList = text
        }

    /**
     * Each picker case sets selectedList, checks that its list has items, opens the dialog with
     * selectQueryListData, and passes the field's current tag so the existing choice is
     * preselected. An empty list shows a warning snackbar instead of the dialog.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.input_salutation -> {
                selectedList = "Salutation"
                // Observing with this fragment as owner runs the callback at once when salutations
                // are already posted. Otherwise it runs when the request code 101 response
                // arrives.
                salutationList.observe(this, Observer {
                    val salutationList = it.map { salutation ->
                        Pair(salutation.id, salutation.text)
                    }.toMutableList()

                    if (salutationList.isNotEmpty()) {

                        // For this client the salutations offered depend on the BP category
                        val currentCId = addLeadActivity?.constantsResponse?.constants?.client?.id
                            ?: "0"
                        // For the client matched by this check, the offered titles depend on the
                        // BP category text. "Group" and "Organization" drop the three personal
                        // titles, "Person" drops the company and firm entries, and any other text
                        // keeps all. Pair equality needs both the id and the label to match
                        // exactly.
                        if (AppUtils.testForAparnaUsingTestQA(currentCId)) {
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
                        // The preselection value comes from the TAG_MODAL_SELECTION tag on the
                        // salutation field.
                        setDialogListAdapter(
                            salutationList,
                            v.getTag(R.id.TAG_MODAL_SELECTION)
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                            context, dataBind.rootAddLeadBasic,
                            resources.getString(R.string.warning_no_salutation),
                            SellDoSnackBar.WARNING
                        )
                    }
                })
            }

            R.id.input_time_zone -> {
                selectedList = "Time Zone"
                if (timeZoneList.isNotEmpty()) {
                    selectQueryListData()
                    // Each time zone string is both the id and the label, so the stored tag and
                    // the shown text are the same.
                    val tempStringList = timeZoneList.map {item-> Pair(item,item) }.toList()
                    setDialogListAdapter(
                        tempStringList,
                        v.getTag(R.id.TAG_TIME_ZONE)
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.warning_no_time_zone),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_country_code -> {
                selectedList = "Country Code"
                if (countryCodeList.isNotEmpty()) {
                    selectQueryListData()
                    // The label is built as "<country name> (<country> +<dial>)". For example,
                    // "91,IN" becomes "<name> (IN +91)", with the name taken from
                    // CountryCodes.getCountry. The id keeps the whole entry so that
                    // positiveButtonClick can split it again.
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
                        SellDoSnackBar.WARNING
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
                        SellDoSnackBar.WARNING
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
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_assign_to -> {
                // Assign-to needs a team first. The sales users are rebuilt on every click from
                // the constants, for the team whose name equals the text now in the teams field.
                if (dataBind.inputTeams.text.toString().isNotBlank()) {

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
                    // getDefaultString stands in for a null user id or name so that each pair has
                    // two strings.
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
                            SellDoSnackBar.WARNING
                        )
                    }
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.error_select_team),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_campaign -> {
                selectedList = "Campaign"
                // Campaign names are shown in readable form while their ids stay in the pairs. The
                // walk-in tag in handleViews uses the same readable form so that the two can be
                // compared.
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
                        SellDoSnackBar.WARNING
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
                        SellDoSnackBar.WARNING
                    )
                }
            }

            // Both project pickers share this branch, and v.id decides the key and the
            // preselection tag. Multiple selection is allowed only when the client strategy is
            // "allow_duplicates_at_project_level".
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
                        isSingleSelection = customLeadStrategy != "allow_duplicates_at_project_level"
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootAddLeadBasic,
                        resources.getString(R.string.error_no_project_available),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_site_visit_date -> {
                // The date and time dialogs write into these fields, and the text watchers set up
                // in init then recompute the time zone label and siteVisitConductedOn.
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

                // A new secondary email row is added only when there are no rows or every existing
                // row has an address, so blank rows cannot pile up.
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
                // Same rule as emails, except that a blank row whose hint holds "*" does not block
                // a new row (see isAddSecondaryPhoneView).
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

                // No list is built here. The old adapter is dropped, and once the user types more
                // than two characters, inputSearchTextWatcher sends request code 108, whose
                // success sets the adapter.
                dataAdapter = null
                selectedList = "Channel Partner"

                selectQueryListData(true)
            }

            R.id.text_add_channel_partner -> {
                // The bottom sheet is shown in childFragmentManager, so its lifetime is tied to
                // this fragment.
                AddChannelPartnerBottomDialogFragment.newInstance()
                    .show(
                        childFragmentManager,
                        "tag_add_lead_add_channel_partner_bottom_sheet_fragment"
                    )
            }
        }
    }

    override fun setupBindings() {
        // Reports this tab's index to the host's view model, using 0 when the arguments carry
        // none.
        addLeadActivity?.viewModel?.setIndex(arguments?.getInt("section_number")?: 0)
    }

    override fun init() {
        // The salutation request is asynchronous. Its result reaches salutationList through
        // onSuccess code 101 and may arrive after handleViews has run.
        ApiCall(this).getSalutations(generalRepository)
        activity?.resources?.getStringArray(R.array.CountryCodes)?.toList()?.let {
            countryCodeList.addAll(it)
        }
        customFieldUtils = CustomFieldUtils(context, dataBind.linearCustomFields, dataBind.rootAddLeadBasic)
        addLeadActivity?.constantsResponse?.let {
            teamList.addAll(ConstantUtils.getTeams(it))
            campaignList.addAll(ConstantUtils.getCampaigns(it))
            // Both campaign filters run right after campaignList is filled. The source filter in
            // the same way needs campaignSourceList to be filled first.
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
                // For clients matched by this check, projects for the current user are requested
                // with the user's id and department.
                ApiCall(this).getProjectForCurrentUser(leadRepository, ConstantUtils.getCurrentUser(it).id, ConstantUtils.getCurrentUser(it).department.toString())
            }
        }
        // Only fields with hideOnForm explicitly true are dropped. Null and false stay on the
        // form.
        customFieldList.removeIf { it.hideOnForm == true }

       val id = addLeadActivity?.constantsResponse?.constants?.client?.id?:"0"
         // For the client matched by this check, the teams section is hidden on new leads as well
         // as on edits.
         if (AppUtils.testForAparnaUsingTestQA(id))
         {
             dataBind.linearTeamsLayout.visibility = View.GONE
         }

        // Both channel partner flags show the partner picker with its add button in place of
        // source. channelPartner alone shows the picker without the add button. Otherwise source
        // is shown and any source and sub-source text is cleared.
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
            dataBind.inputSource.text?.clear()
            dataBind.inputSubSource.text?.clear()

            AppUtils.show(dataBind.textInputSource)
            AppUtils.hide(dataBind.textInputChannelPartner)
            AppUtils.hide(dataBind.imageAddChannelPartner)
            AppUtils.hide(dataBind.textAddChannelPartner)
        }

       val clientId = addLeadActivity?.constantsResponse?.constants?.client?.id?:"0"
         if(AppUtils.isArunExcello(clientId))
         {
             // For one client, a user in the pre_sales department whose role is pre_sales or
             // manager loses the site visit section and every campaign of type PRE_SALES.
             if(ConstantUtils.getCurrentUserDepartment(context)== "pre_sales")
            {
                val userRole =ConstantUtils.getCurrentUserRole(context,addLeadActivity?.constantsResponse)
                if(userRole=="pre_sales" || userRole == "manager")
                {
                    dataBind.linearScheduleConductSiteVisit.visibility = (View.GONE)
                    dataBind.divider4.visibility =(View.GONE)
                    campaignList.removeIf { it.campaignType == "PRE_SALES" }
                }
            }
        }

        if(addLeadActivity?.intent?.hasExtra("EXTRA_PHONE_NUMBER") == true)
        {
            // The extra is read with the same literal as EXTRA_PHONE_NUMBER_FROM_OFFLINE_CALL_APP,
            // and its value is shown through toString.
            dataBind.inputPhone.setText(addLeadActivity?.intent?.extras?.get("EXTRA_PHONE_NUMBER")?.toString())
        }

        // ---------------- Add Site visit date and time
        updateDateTimeZone()
        // Shows the device time zone from AppUtils. No watcher is on this field, so a later time
        // zone change recomputes the label only through positiveButtonClick.
        dataBind.inputTimeZone.setText(AppUtils.getTimeZone())

        val inputSiteVisitTime: TextView = dataBind.inputSiteVisitTime
        // Every edit of the time text, including the one handleViews makes when it sets the
        // current time, recomputes the site visit label and siteVisitConductedOn.
        inputSiteVisitTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateDateTimeZone()
            }
        })
        val inputSiteVisitDate: TextView = dataBind.inputSiteVisitDate
        // Same recompute for the date, so a change to either half keeps siteVisitConductedOn in
        // step with what is shown.
        inputSiteVisitDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateDateTimeZone()

            }

        })

        val idfia = addLeadActivity?.constantsResponse?.constants?.client?.id ?: ""
        if (AppUtils.isFiaDevelopers(idfia)){
            // For one client, all channel partners are fetched with an empty query at start. The
            // request code 186 success stores them for handleSubSourceData to use as sub-sources.
            ApiCall(this).getChannelPartners(leadRepository,"")
        }

    }

    /**
     * For the client matched by this check, any campaign named "direct walkin" in any case is
     * removed, that name becomes the walk-in name for handleViews, and the site visit section is
     * hidden.
     */
    private fun customCampaignListForAparna() {
        val id = addLeadActivity?.constantsResponse?.constants?.client?.id?:"0"
        if (AppUtils.testForAparnaUsingTestQA(id))
        {
            val campaignWalkin = "direct walkin"
            campaignList.removeIf { it.name.equals(campaignWalkin, ignoreCase = true) }
            CAMPAIGN_WALKIN ="direct walkin"
            dataBind.linearScheduleConductSiteVisit.visibility = View.GONE
        }
    }

    /**
     * Receives four comma-separated budget values. It rebuilds customFieldList from the constants
     * without the BP category field and puts the values into the budget score field's options. It
     * then rebuilds only that field's view and, for an edited lead, refills it from the stored
     * value. It stops at once if the host has no constants.
     */
    private fun updateBudgetScoreForCustomField(customBudgetScoreValues : String) {
        val constantsResponse = addLeadActivity?.constantsResponse ?: return

        customFieldList.clear()

        val leadCustomFields = ConstantUtils.getLeadCustomFields(constantsResponse)

        // The BP category has its own input (inputBpCategory), so it is kept out of the generic
        // custom fields.
        val bp_category_type = leadCustomFields.find { it.name == "custom_bp_category_type"}
        bp_category_type?.let {
            leadCustomFields.remove(it)
        }

        leadCustomFields.removeIf { false }

        leadCustomFields.forEach { customField ->
            if(customField.name == "custom_budget_score") {
                // sourceValues carries the options that customFieldUtils uses when it builds the
                // budget score view.
                customField.sourceValues = customBudgetScoreValues
            }
        }

        customFieldList.addAll(leadCustomFields)

        // Only the budget score view is rebuilt, in its old place, so the other fields keep what
        // was entered, their hidden state and their required flags.
        dataBind.linearCustomFields.children.find { it.getTag(R.id.TAG_ID) == "custom_budget_score" }?.let { old ->
            val index = dataBind.linearCustomFields.indexOfChild(old)
            dataBind.linearCustomFields.removeView(old)
            customFieldUtils?.addCustomFields(ArrayList(leadCustomFields.filter { it.name == "custom_budget_score" }))
            val rebuilt = dataBind.linearCustomFields.getChildAt(dataBind.linearCustomFields.childCount - 1)
            dataBind.linearCustomFields.removeView(rebuilt)
            dataBind.linearCustomFields.addView(rebuilt, index)
        }

        val customFields: ArrayList<LeadDetailBasicResponse.CustomFields> = arrayListOf()

        // MODIFY BUDGET SCORE VALUES IF AVAILABLE //
        addLeadActivity!!.leadDetail?.customFields?.let {
            val list: ArrayList<LeadDetailBasicResponse.CustomFields> = ArrayList()
            it.forEach { CustomFields ->
                if(CustomFields.name == "custom_budget_score"){
                    if(CustomFields.value != null) {
                        customFieldUtils!!.updatedBudgetValue = CustomFields.value.toString()

                        // FOR CLIENTS WHO CAN HANDLE BUDGET SCORE OTHER USE NUMBER AS VALUE //
                        customFieldUtils!!.isClientSpecificUpdate = true
                        try {
                            CustomFields.value =
                                customBudgetScoreValues.split(",")[CustomFields.value.toString().toInt() - 1]
                        }catch (e: Exception) {
                            // keep the stored value when it is not a valid position
                        }
                    }
                }
                // Only fields with a non-null value go forward to be refilled.
                if(CustomFields.value != null){
                    list.add(CustomFields)
                }
            }
            customFields.addAll(list)
        }

        // SET VALUES BEING SELECTED FOR DYNAMIC FIELDS
        // Only the rebuilt budget score view is refilled; the others keep what the user entered.
        dataBind.linearCustomFields.children.filter { it.getTag(R.id.TAG_ID) == "custom_budget_score" }.forEach { views ->
            val value = if (views.getTag(R.id.TAG_ID) != null) customFields.find {
                it.name == views.getTag(R.id.TAG_ID)
            }?.value
            else {
                null
            }
            value?.let { customFieldUtils?.populateCustomFieldData(it, views) }
        }

    }

    /**
     * Edit flow for the client check. It puts the lead's BP category into inputBpCategory and
     * copies the sales type, nationality and marital status values into CustomFieldUtils. A
     * missing field or value produces the text "null", because toString is called on a nullable
     * value.
     */
    private fun getBpCategoryTypeValue() {
        val CustomFields = addLeadActivity!!.leadDetail?.customFields ?: return
        val bpCategoryTypeCustomFields = CustomFields.find { it->it.name?.equals("custom_bp_category_type")?:false}
        dataBind.inputBpCategory.setText(bpCategoryTypeCustomFields?.value.toString())

        val salesTypeField = CustomFields.find { it->it.name?.equals("custom_sales_type")?:false}
        CustomFieldUtils.salesType = salesTypeField?.value.toString()
        val nationalityField = CustomFields.find { it->it.name?.equals("custom_nationality")?:false}
        CustomFieldUtils.nationality = nationalityField?.value.toString()
        val maritalStatusField = CustomFields.find { it->it.name?.equals("custom_marital_status")?:false}
        CustomFieldUtils.maritalValueForAparna = maritalStatusField?.value.toString()
    }

    /**
     * Builds the views after init. countryCodeList must not be empty here, because first() is
     * called on it for the default phone code; a new or edited lead may replace that default
     * further down.
     */
    override fun handleViews() {
        setMandatoryFields()
        dataBind.inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
        dataBind.inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCodeList.first())

        setEmailTypeAdapter()
        dataBind.inputEmailType.setAdapter(emailTypeAdapter)
        dataBind.inputEmailType.setText(emailTypeList.firstOrNull()?.label, false)
        dataBind.inputEmailType.setTag(R.id.TAG_EMAIL_TYPE, emailTypeList.firstOrNull()?.value)
        // Returning false lets normal touch handling go on after the dropdown opens.
        dataBind.inputEmailType.setOnTouchListener { _, _ ->
            dataBind.inputEmailType.showDropDown()
            false
        }

        // The clicked position is used as an index into emailTypeList, which works because the
        // adapter was built from that list's labels in the same order.
        dataBind.inputEmailType.setOnItemClickListener { _, _, position, _ ->
            dataBind.inputEmailType.setTag(R.id.TAG_EMAIL_TYPE, emailTypeList[position].value)
        }


        setPhoneTypeAdapter()
        dataBind.inputPhoneType.setAdapter(phoneTypeAdapter)
        dataBind.inputPhoneType.setText(phoneTypeList.firstOrNull()?.label, false)
        dataBind.inputPhoneType.setTag(R.id.TAG_PHONE_TYPE, phoneTypeList.firstOrNull()?.value)

        dataBind.inputPhoneType.setOnTouchListener { _, _ ->
            dataBind.inputPhoneType.showDropDown()
            false
        }

        dataBind.inputPhoneType.setOnItemClickListener { _, _, position, _ ->
            dataBind.inputPhoneType.setTag(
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
            customFieldList.removeAll { it.name == "custom_bp_category_type" }
            // The required flags are set before addCustomFields so that the views are built with
            // them. They reflect the AddLeadActivity flag at the moment this method runs.
            for (index in 0 until customFieldList.size) {
                if (customFieldList[index].name == "custom_marital_status") {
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


        // Builds the custom field views. This must come before populateData, which fills those
        // views by their TAG_ID.
        customFieldUtils?.addCustomFields(customFieldList)


        // The site visit date and time default to now. Calendar.MONTH is zero-based, and setting
        // the text fires the watchers from init.
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)


        AppUtils.setInputDate(day, month, year, dataBind.inputSiteVisitDate)


        val minute = calendar.get(Calendar.MINUTE)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)


        AppUtils.setInputTime(minute, hour, dataBind.inputSiteVisitTime)


        // Names are lowercased before the comparison, so CAMPAIGN_WALKIN must be lowercase. The
        // tag is a one-item list of (id, readable name), the same shape that campaignValidation
        // builds to compare.
        val walkin =
            campaignList.find { campaign -> campaign.name.lowercase() == CAMPAIGN_WALKIN }

        walkin?.let {
            walkinCampaign = it
            dataBind.inputCampaign.setText(AppUtils.getReadableName(it.name))
            dataBind.inputCampaign.setTag(
                R.id.TAG_CAMPAIGN,
                arrayListOf(Pair(it.id, AppUtils.getReadableName(it.name)))
            )
        }


        // On an edit, the detail group is hidden and the fields are filled from the lead. On a new
        // lead, contacts picked in the host are listened for instead.
        if (addLeadActivity?.isLeadEdit == true) {
            dataBind.groupDetail.visibility = View.GONE
            populateData()
        } else {
            observePhoneContact()
        }


        AppUtils.clear(dataBind.textInputSalutation, R.id.TAG_SALUTATION)
        AppUtils.clear(dataBind.textInputSalutation, R.id.TAG_MODAL_SELECTION)

        // For teams and source, the extra block also clears the dependent field, so an assignee or
        // sub-source cannot outlive the team or source it came from.
        AppUtils.clear(dataBind.textInputTeams, R.id.TAG_TEAMS) {
            dataBind.inputAssignTo.text?.clear()
            dataBind.inputAssignTo.setTag(R.id.TAG_ASSIGN_TO, null)
        }
        AppUtils.clear(dataBind.textInputAssignTo, R.id.TAG_ASSIGN_TO)

        AppUtils.clear(dataBind.textInputSource, R.id.TAG_SOURCE) {
            dataBind.inputSubSource.text?.clear()
        }


        AppUtils.clear(dataBind.textInputInterestedProjects, R.id.TAG_INTERESTED_PROJECT)

        AppUtils.clear(dataBind.textInputChannelPartner, R.id.TAG_CHANNEL_PARTNER)

        AppUtils.clear(dataBind.textInputSiteVisitProject, R.id.TAG_SITE_VISIT_PROJECT)

        // Every picker is routed to onClick, which switches on the view id.
        dataBind.inputSalutation.setOnClickListener(this)
        dataBind.inputTimeZone.setOnClickListener(this)
        dataBind.inputCountryCode.setOnClickListener(this)
        dataBind.inputTeams.setOnClickListener(this)
        dataBind.inputAssignTo.setOnClickListener(this)
        dataBind.inputCampaign.setOnClickListener(this)
        dataBind.inputSource.setOnClickListener(this)
        dataBind.inputChannelPartner.setOnClickListener(this)
        dataBind.textAddChannelPartner.setOnClickListener(this)
        dataBind.inputSiteVisitProject.setOnClickListener(this)
        dataBind.inputInterestedProjects.setOnClickListener(this)
        dataBind.inputSiteVisitDate.setOnClickListener(this)
        dataBind.inputSiteVisitTime.setOnClickListener(this)
        dataBind.textAddEmail.setOnClickListener(this)
        dataBind.textAddPhone.setOnClickListener(this)
        dataBind.inputCountryName.setOnClickListener(this)


        if (AppUtils.testForAparnaUsingTestQA(
                addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
            )
        ) {
            // For the client matched by this check, the BP category is a dropdown built from
            // R.array.bp_category. Touching it opens the full list.
            dataBind.textInputBpCategory.visibility = View.VISIBLE

            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                resources.getStringArray(R.array.bp_category)
            )
            dataBind.inputBpCategory.setAdapter(adapter)
            dataBind.inputBpCategory.threshold = 100
            dataBind.inputBpCategory.setOnTouchListener { _, _ ->
                dataBind.inputBpCategory.showDropDown()
                false
            }

        } else {
            dataBind.textInputBpCategory.visibility = View.GONE
        }

        // New lead: default phone code, time zone and country from the client settings
        if (addLeadActivity?.isLeadEdit == false) {
            // Finds the entry whose country part equals the client country code; its dial part is
            // shown and the whole entry tagged. If nothing matches, it falls back to the first entry.
            val countryCode =
                countryCodeList.find { it.substringAfter(",") == addLeadActivity?.constantsResponse?.constants?.client?.countryCode }

            // Runs only on a new lead and replaces the default set earlier in this method.
            if (countryCode.isNullOrEmpty().not()) {
                dataBind.inputCountryCode.setText("+${countryCode?.substringBefore(",")}")
                dataBind.inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCode)
                dataBind.inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCode)
            } else {
                dataBind.inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
                dataBind.inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCodeList.first())
            }


            // The time zone tag equals its text, the same form that the time zone picker stores.
            dataBind.inputTimeZone.setText(AppUtils.getTimeZone())
            dataBind.inputTimeZone.setTag(R.id.TAG_TIME_ZONE, AppUtils.getTimeZone())

            // The country name text and its tag are both looked up from the client's country code.
            dataBind.inputCountryName.setText(
                countryCodes.getCountry(
                    addLeadActivity?.constantsResponse?.constants?.client?.countryCode
                )
            )
            dataBind.inputCountryName.setTag(
                R.id.TAG_COUNTRY_NAME,
                countryCodes.getCountry(
                    addLeadActivity?.constantsResponse?.constants?.client?.countryCode
                )
            )

        }

        // For one client, the channel partner inputs are hidden no matter what init showed.
        if (AppUtils.isFiaDevelopers(
                addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
            )
        ) {
            dataBind.textInputChannelPartner.visibility = View.GONE
            dataBind.imageAddChannelPartner.visibility = View.GONE
            dataBind.textAddChannelPartner.visibility = View.GONE
        }


    }

    /**
     * Called for the search dialog's input. With the channel partner picker open, each change
     * longer than two characters requests matches with request code 108 and passes the
     * empty-message view and loader. Every change also filters the current adapter locally. For
     * example, "ab" only filters, while "abc" also sends a request.
     */
    override fun inputSearchTextWatcher(
            inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 2) {
                    when (selectedList) {
                        "Channel Partner" -> ApiCall(this@LeadBasicProfileFragment).getChannelPartner(
                                generalRepository, s.toString(), emptyMessageView, progressLoader
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                dataAdapter?.filter(s.toString())
            }
        }
    }

    /**
     * First maps selectedList to the field that receives the choice. "Secondary Country Code" has
     * no case here, so editText keeps the field set by that row's click listener. A single
     * selection writes the label and a per-picker tag and may start a follow-up step. Multiple
     * selections write the joined labels.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {

        when (selectedList) {
            "Source" -> {
                editText = dataBind.inputSource;
            }
            "Campaign" -> {
                editText = dataBind.inputCampaign;
            }
            "Interested Project" -> {
                editText = dataBind.inputInterestedProjects;
            }
            "Sales" -> {
                editText = dataBind.inputAssignTo;
            }
            "Teams" -> {
                editText = dataBind.inputTeams;
            }
            "Channel Partner" -> {
                editText = dataBind.inputChannelPartner;
            }
            "Salutation" -> {
                editText = dataBind.inputSalutation;
            }
            "SiteVisit Project" -> {
                editText = dataBind.inputSiteVisitProject
            }
            "Country Code" -> {
                editText = dataBind.inputCountryCode
            }
            "Country Name" -> {
                editText = dataBind.inputCountryName
            }
            "Time Zone" -> {
                editText = dataBind.inputTimeZone
            }

        }

        dataAdapter?.selectedItems?.let {
            if (it.size == 1) {
                // The shown text is the label, the second item of the pair. The id is kept in the
                // tag.
                editText?.setText(dataAdapter?.selectedItems?.first()?.second)
                when (selectedList) {
                    "Interested Project" -> {

                        editText?.setTag(
                            R.id.TAG_INTERESTED_PROJECT, dataAdapter?.selectedItems
                        )
                        // A new interested project reloads the budget score options for that
                        // project's id.
                        var id = dataAdapter!!.selectedItems[0].first
                        updateCustomBudgetScoreValue(id);

                    }

                    "SiteVisit Project" -> {
                        editText?.setTag(
                            R.id.TAG_SITE_VISIT_PROJECT, dataAdapter?.selectedItems
                        )
                    }

                    // Phone code fields show the code with a leading "+"
                    "Country Code", "Secondary Country Code" -> {
                        if (selectedList == "Country Code") {
                            editText?.setTag(
                                R.id.TAG_PHONE_CODE, dataAdapter?.selectedItems
                            )
                        } else {
                            editText?.setTag(
                                R.id.TAG_SECONDARY_PHONE_CODE, dataAdapter?.selectedItems
                            )
                        }

                        // The pair id is the full "dial,country" entry, so only the dial part is
                        // shown. For example, "91,IN" shows "+91".
                        editText?.setText(
                            "+" + dataAdapter?.selectedItems?.firstOrNull()?.first?.substringBefore(",")
                        )
                    }

                    "Country Name" -> {
                        editText?.setTag(
                            R.id.TAG_COUNTRY_NAME, dataAdapter?.selectedItems
                        )
                    }
                    "Time Zone" -> {
                        editText?.setTag(
                            R.id.TAG_TIME_ZONE, dataAdapter?.selectedItems
                        )
                        // A time zone change recomputes the label and siteVisitConductedOn, since
                        // this field has no text watcher.
                        updateDateTimeZone()
                    }

                    "Sales" -> {
                        editText?.setTag(
                            R.id.TAG_ASSIGN_TO, dataAdapter?.selectedItems
                        )
                    }
                    "Teams" -> {
                        editText?.setTag(
                            R.id.TAG_TEAMS, dataAdapter?.selectedItems
                        )
                    }
                    "Channel Partner" -> {
                        editText?.setTag(
                            R.id.TAG_CHANNEL_PARTNER, dataAdapter?.selectedItems
                        )
                    }
                    "Salutation" -> {
                        editText?.setTag(
                            R.id.TAG_SALUTATION, dataAdapter?.selectedItems
                        )
                    }

                    "Source" -> {
                        editText?.setTag(
                            R.id.TAG_SOURCE, dataAdapter?.selectedItems
                        )
                        // The old sub-source text and options are cleared before the new fetch.
                        // The source id is found by matching the text just written, and
                        // handleSubSourceData fills the list on request code 106.
                        dataBind.inputSubSource.text?.clear()
                        subSourceList.clear()
                        AppUtils.show(dataBind.textInputSubSource)
                        ApiCall(this).getSubSource(generalRepository,
                                                   campaignSourceList.first { it.text == dataBind.inputSource.text.toString() }.id)


                    }
                    "Campaign" -> {
                        editText?.setTag(
                            R.id.TAG_CAMPAIGN, dataAdapter?.selectedItems
                        )

                        // When AppUtils.isSandP matches this client together with its sales UI
                        // flag, choosing a campaign loads its sources. The source field and its
                        // tag are then cleared so that an earlier source cannot stay.
                        if (AppUtils.isSandP(
                                        addLeadActivity?.constantsResponse?.constants?.client?.id
                                                ?: "0",
                                        addLeadActivity?.constantsResponse?.constants?.clientConfiguration?.customUi?.sales
                                                ?: false
                                )
                        ) {
                            ApiCall(this).getSourceBasedOnCampaigns(
                                    generalRepository,
                                    AppUtils.getDefaultString(dataAdapter?.selectedItems?.firstOrNull()?.first)
                            )
                            dataBind.inputSource.text?.clear()
                            dataBind.inputSource.setTag(R.id.TAG_SOURCE, null)
                        }
                    }
                }
            } else if (it.size > 1) {
                // joinToString uses ", ", so projects "A" and "B" show as "A, B". Only the two
                // project pickers allow more than one choice, so only their tags are set here.
                editText?.setText(dataAdapter?.selectedItems?.joinToString(transform = { it.second }))
                when (selectedList) {
                    "Interested Project" -> editText?.setTag(
                        R.id.TAG_INTERESTED_PROJECT, dataAdapter?.selectedItems
                    )
                    "SiteVisit Project" -> editText?.setTag(
                        R.id.TAG_SITE_VISIT_PROJECT, dataAdapter?.selectedItems
                    )
                }
            }
        }
        // Every target field also gets the raw selection under TAG_ID.
        editText?.setTag(R.id.TAG_ID, dataAdapter?.selectedItems)

        dialogInterface?.dismiss()
    }

    private fun updateCustomBudgetScoreValue(projectId: String) {
        // Runs in lifecycleScope, so the request is cancelled with the fragment's lifecycle. An
        // IOException gives a null response, and a null or empty body changes nothing.
        lifecycleScope.launch {
            val response = try { apiInterfaceToken?.getLeadInterestedCustomBudgetScore(
                "custom_budget_range_a",
                "custom_budget_range_b",
                "custom_budget_range_c",
                "custom_budget_range_d",
                projectId
            ) } catch (e: IOException) { null }
            // Only the first result is used. For example, A="5,10", B=null, C="7" and D="9,12"
            // give "5,2,7,9", where a null range takes its fallback.
            val parsedResponse = response?.body() as ArrayList<LeadCustomBudgetScore>?
            parsedResponse?.takeIf { it.isNotEmpty() }?.let { budgetScore ->
                // First value of each range, with 1..4 as fallbacks
                val customBudgetScoreValues = AppUtils.getDefaultString(budgetScore[0].customBudgetRangeA?.split(",")?.get(0), "1") + "," +
                        AppUtils.getDefaultString(budgetScore[0].customBudgetRangeB?.split(",")?.get(0), "2") + "," +
                        AppUtils.getDefaultString(budgetScore[0].customBudgetRangeC?.split(",")?.get(0), "3") + "," +
                        AppUtils.getDefaultString(budgetScore[0].customBudgetRangeD?.split(",")?.get(0), "4")
                updateBudgetScoreForCustomField(customBudgetScoreValues)
            }
        }
    }

    /**
     * Started only for new leads, from handleViews.
     */
    private fun observePhoneContact(){
        lifecycleScope.launch {
            // The collector stays active for the whole lifecycleScope, so every new contactDetails
            // emission fills the form again. The initial null (no contact picked yet) is skipped.
            addLeadActivity?.contactDetails?.filterNotNull()?.collect(PhoneContactCollector(this@LeadBasicProfileFragment))
        }
    }

    /**
     * Clears the primary name, email and phone and drops every secondary row. Unlike the row
     * remove buttons, it records no ids in removeEmailList or removePhoneList.
     */
    internal fun clearPhoneContactDetails(){
        dataBind.inputFirstName.text?.clear()
        dataBind.inputLastName.text?.clear()
        dataBind.inputEmail.text?.clear()
        dataBind.inputPhone.text?.clear()
        dataBind.linearSecondaryPhone.removeAllViews()
        dataBind.linearSecondaryEmail.removeAllViews()
    }
    /**
     * Email and phone always get the required indicator, and the project hint gets it under the
     * duplicates-per-project strategy. Config-driven requirements cover salutation and names
     * always, and project, source and sub-source only for new leads. Only entries flagged true
     * have their hint marked.
     */
    private fun setMandatoryFields() {
        val customLeadStrategy = addLeadActivity?.constantsResponse?.constants?.client?.customLeadStrategy
        val hintsToSet = listOf(
            Pair(dataBind.inputEmail, getString(com.renrovio.selldo.R.string.hint_email)),
            Pair(dataBind.inputPhone, getString(com.renrovio.selldo.R.string.hint_phone_number))
        )
        if (customLeadStrategy == "allow_duplicates_at_project_level"){
            dataBind.inputInterestedProjects.setHint(AppUtils.setRequiredIndicator(
                context,
                getString(com.renrovio.selldo.R.string.hint_project_of_interest))
            )
        }
        hintsToSet.forEach { (element, hintText) ->
            element.setHint(AppUtils.setRequiredIndicator(context, hintText))
        }
        // The plain hint text is kept in each entry so that validateRequiredFields can name a
        // missing field in its message.
        addLeadActivity?.clientConfiguration?.leadRequiredFields?.let { leadRequiredFields->
            apiRequiredViews.addAll(arrayListOf(
                Triple(dataBind.inputSalutation,getString(com.renrovio.selldo.R.string.hint_salutation),leadRequiredFields.salutation),
                Triple(dataBind.inputFirstName,getString(com.renrovio.selldo.R.string.hint_first_name),leadRequiredFields.firstName),
                Triple(dataBind.inputLastName,getString(com.renrovio.selldo.R.string.hint_last_name),leadRequiredFields.lastName)))
            if(addLeadActivity?.isLeadEdit == false ){
                apiRequiredViews.addAll(arrayListOf(
                        Triple(dataBind.inputInterestedProjects,getString(com.renrovio.selldo.R.string.hint_project_of_interest),leadRequiredFields.project),
                        Triple(dataBind.inputSource,getString(com.renrovio.selldo.R.string.hint_source),leadRequiredFields.source),
                        Triple(dataBind.inputSubSource,getString(com.renrovio.selldo.R.string.hint_sub_source),leadRequiredFields.subSource)))
            }
            apiRequiredViews.forEach {(view, hint, boolean)->
                if(boolean){
                    view.setHint(AppUtils.setRequiredIndicator(context, hint))
                }
            }
        }
    }

    private fun setEmailTypeAdapter() {
        // Returns null when the fragment has no context. It is called again for each secondary
        // row, so each row gets a new adapter and this field holds the latest one.
        emailTypeAdapter = context?.let { callingContext ->
            val emailLabels = emailTypeList.map { it.label }
            ArrayAdapter(callingContext, android.R.layout.simple_spinner_dropdown_item, emailLabels)
        }
    }

    private fun setPhoneTypeAdapter() {
        phoneTypeAdapter = context?.let { callingContext ->
            val phoneLabels = phoneTypeList.map { it.label }
            ArrayAdapter(callingContext, android.R.layout.simple_spinner_dropdown_item, phoneLabels)
        }
    }

    /**
     * Returns false at the first secondary row with a blank address. It returns true when every
     * row is filled or when there are no rows.
     */
    private fun isAddSecondaryEmailView(): Boolean {
        val linearSecondaryEmail = dataBind.linearSecondaryEmail
        for (secondaryEmail in linearSecondaryEmail.children){
            val inputEmail = secondaryEmail.findViewById<EditText>(com.renrovio.selldo.R.id.input_email)
            if (inputEmail.text.toString().isBlank()){
                return false
            }
        }
        return true
    }

    /**
     * Returns false at the first blank phone row whose hint is not marked with "*", and true
     * otherwise.
     */
    private fun isAddSecondaryPhoneView(): Boolean {
        val linearSecondaryPhone = dataBind.linearSecondaryPhone
        for (secondaryPhone in linearSecondaryPhone.children){
            val inputPhone = secondaryPhone.findViewById<EditText>(com.renrovio.selldo.R.id.input_phone)
            // A blank field only blocks a new one when it is not a required field
            if (inputPhone.text.toString().isBlank() && !inputPhone.hint.toString().contains("*")){
                return false
            }
        }
        return true
    }
/**
 * Drops null pairs and creates a new adapter. The preselection value counts only when it is a
 * String or Int: an Int matches the pair id, and a String matches the label ignoring case. If no
 * exact match is found, a String is tried as a substring of the label, so "mr" selects "Mr.". A
 * null value selects nothing (-1). Any other tag type, such as a list saved by an earlier choice,
 * leaves the adapter's own default.
 */
private fun setDialogListAdapter(
    dataList: List<Pair<String, String>?>,
    inputDialog: Any? = null,
    searchQuery: String = "",
    inputSearch: EditText? = null,
    isSingleSelection: Boolean = true,
    shouldSetAdapterFromApi: Boolean = true) {

    val arrayListData = ArrayList(dataList.filterNotNull())

    dataAdapter = DialogListMapAdapter(
        context,
        arrayListData,
        isSingleSelection,
    )
    AppUtils.handleException(action = {
        inputDialog?.let { inputDialogValue ->
            val valueToSelect = when (inputDialogValue) {
                is String, is Int -> inputDialogValue
                else -> null
            }
            valueToSelect?.let { anyValue ->
                var itemIndex = dataAdapter?.getDataItems()?.indexOfFirst { item ->
                    anyValue is Int &&
                            item?.first == anyValue.toString() ||
                            anyValue is String &&
                            item?.second?.equals(anyValue, ignoreCase = true) == true
                }
                if (itemIndex == -1) {
                    itemIndex = dataAdapter?.getDataItems()?.indexOfFirst { item ->
                        anyValue is Int && item?.first == anyValue.toString() ||
                                anyValue is String && item?.second?.contains(
                            anyValue,
                            ignoreCase = true
                        ) == true
                    }
                }
                dataAdapter?.selectIndex = itemIndex ?: -1
            }
        } ?: run { dataAdapter?.selectIndex = -1 }
    })
    // The adapter replaces whatever the dialog list showed. When shouldSetAdapterFromApi is true,
    // it is filtered with searchQuery and the search box is focused.
    this.listData?.adapter = dataAdapter
    if (shouldSetAdapterFromApi) {
        dataAdapter?.filterFromApi(searchQuery)
        inputSearch?.requestFocus()
    }
}

    // Fills the sub-source dropdown from channel partners or comma-separated sub-sources,
    // then sets up the field's click, focus and text-change behaviour.
    @SuppressLint("ClickableViewAccessibility")
    private fun handleSubSourceData(subSourceResponse : SubSourceResponse?){
        // For one client, the sub-sources are the stored channel partners labelled "first last
        // (text)". Otherwise the response's comma-separated string is split, so "a,b" gives two
        // items, "a" gives one and a blank string gives none. The parts keep any spaces around the
        // commas.
        val clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
        val isFiaDevelopers = AppUtils.isFiaDevelopers(clientId)
        if(isFiaDevelopers) {
            subSourceList.clear()
            if (channelPartnerList.isNotEmpty())
                subSourceList.addAll(channelPartnerList.map { "${it.contact?.firstName} ${it.contact?.lastName} (${it.text})" })
        }
        else {
            subSourceResponse?.subSources?.let {
                if (it.contains(","))
                    subSourceList.addAll(it.split(","))
                else if(it.isNotBlank())
                    subSourceList.add(it)
            }
        }
        val adapter = context?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, subSourceList)
        }
        dataBind.inputSubSource.setAdapter(adapter)
        var cnt = 0
        // The source text is lowercased and its underscores become spaces before it is compared
        // with R.string.channel_partner. For example, "Channel_Partner" becomes "channel partner".
        // On a match, the field is a click-only dropdown that takes no typing.
        if(isFiaDevelopers && dataBind.inputSource.text.toString().lowercase().replace("_"," ") == requireActivity().getString(R.string.channel_partner)) {
            dataBind.inputSubSource.apply {
                setOnClickListener{
                    showDropDown()
                }
                isFocusable=false
                isLongClickable=false
                isFocusableInTouchMode=false
            }
            GifProgress.getInstance().dismissProgress()
            return
        }
        dataBind.inputSubSource.apply {
            isFocusable=true
            isLongClickable=true
            isFocusableInTouchMode=true
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // When the text comes from choosing a suggestion, the length is capped at that
                    // text's length so the chosen value cannot be extended. Deleting below that
                    // length lifts the cap to 1000. For example, choosing a 9-character entry caps
                    // the length at 9, and one backspace leaves 8, which is less than cnt, so the
                    // cap rises to 1000.
                    if (dataBind.inputSubSource.isPerformingCompletion) {
                        dataBind.inputSubSource.filters = arrayOf<InputFilter>(
                            LengthFilter(
                                s?.length ?: 0
                            )
                        )
                        cnt = s?.length ?: 0
                    } else if (cnt > (s?.length ?: 0)) {
                        dataBind.inputSubSource.filters = arrayOf<InputFilter>(
                            LengthFilter(
                                1000
                            )
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }
        // The progress shown by onStarted for code 106 is dismissed on both paths through this
        // method.
        GifProgress.getInstance().dismissProgress()
    }

    /**
     * Fills the form from the host's leadDetail when a lead is edited. The teams section is always
     * hidden here, and for the client check the name fields are disabled.
     */
    private fun populateData() {

        val testForAparnaUsingTestQA = AppUtils.testForAparnaUsingTestQA(clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")
        if (testForAparnaUsingTestQA) {
            dataBind.textInputFirstName.isEnabled = false
            dataBind.textInputLastName.isEnabled = false
        }
        dataBind.linearTeamsLayout.visibility = View.GONE
        addLeadActivity?.leadDetail?.let { leadDetail ->

            dataBind.inputFirstName.setText(leadDetail.firstName)
            dataBind.inputLastName.setText(leadDetail.lastName)

            dataBind.inputTimeZone.setText(leadDetail.timeZone)

            // The salutation is filled once the list arrives, whether it comes before or after
            // this call.
            salutationList.observe(this, SalutationPrefiller(leadDetail, this))

            dataBind.inputCountryName.setText(leadDetail.countryName)

            if (leadDetail.channelPartner?.brokerName != null && leadDetail.channelPartner?.cpName != null) {
                // Shown as "broker(cp)" only when both names are present. Otherwise the field is
                // emptied.
                dataBind.inputChannelPartner.setText("${leadDetail.channelPartner?.brokerName}(${leadDetail.channelPartner?.cpName})")
            } else {
                dataBind.inputChannelPartner.setText("")
            }

            if (leadDetail.uiPrimaryEmail?.email.isNullOrBlank().not()) {
                // The existing address goes into the hint, not the text. The text stays empty
                // unless the user types, and viewValues then sends a null email.
                dataBind.inputEmail.hint = leadDetail.uiPrimaryEmail?.email
                dataBind.inputEmail.isEnabled = isAllowEditPrimaryEmail()
            }
            emailTypeList.find { emailType -> emailType.value == leadDetail.uiPrimaryEmail?.emailType }
                ?.let { emailType ->
                    dataBind.inputEmailType.hint = emailType.label
                    dataBind.inputEmailType.setTag(R.id.TAG_EMAIL_TYPE, emailType.value)
                    dataBind.inputEmailType.isEnabled = isAllowEditPrimaryEmail()
                }

            if (leadDetail.uiPrimaryPhone?.phNumber.isNullOrBlank().not()) {
                // Same as the email: the stored number is only a hint, so an untouched field sends
                // a null phone number.
                dataBind.inputPhone.hint = leadDetail.uiPrimaryPhone?.phNumber
                dataBind.inputPhone.isEnabled = isAllowEditPrimaryPhone()
            }

            phoneTypeList.find { phoneType -> phoneType.value == leadDetail.uiPrimaryPhone?.phoneType }
                ?.let { phoneType ->
                    dataBind.inputPhoneType.hint = phoneType.label
                    dataBind.inputPhoneType.setTag(R.id.TAG_PHONE_TYPE, phoneType.value)
                    dataBind.inputPhoneType.isEnabled = isAllowEditPrimaryPhone()
                }

            if (leadDetail.uiPrimaryPhone?.dialCode.isNullOrEmpty().not()) {
                // The lead's dial code is matched against the part before the comma. Without a
                // match, the default set in handleViews stays.
                val countryCodeWithTag: String? = countryCodeList.find { country ->
                    leadDetail.uiPrimaryPhone?.dialCode == country.substringBefore(",")
                }
                countryCodeWithTag?.let {
                    dataBind.inputCountryCode.isEnabled = isAllowEditPrimaryPhone()
                    dataBind.inputCountryCode.setText("+${countryCodeWithTag.substringBefore(",")}")
                    dataBind.inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCodeWithTag)
                }
            } else {
                // With no dial code on the lead, the client's country code is matched against the
                // part after the comma; the dial code is shown and the whole entry tagged.
                val countryCode = countryCodeList
                    .find { country ->
                        country.substringAfter(",") ==
                                addLeadActivity?.constantsResponse?.constants?.client?.countryCode
                    }
                dataBind.inputCountryCode.setText("+${countryCode?.substringBefore(",")}")
                dataBind.inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCode)
                dataBind.inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCode)
            }

            // Secondary Email
            leadDetail.uiSecondaryEmails.forEach { secondaryEmail ->
                inflateSecondaryEmailLayout(secondaryEmail)
            }
            // Same limit of 10 as onClick, which hides the add controls for a lead that already
            // has ten rows.
            if (leadDetail.uiSecondaryEmails.size == 10) {
                AppUtils.invisible(dataBind.textAddEmail)
                AppUtils.invisible(dataBind.imageAddEmail)
            }

            // Secondary Phone
            leadDetail.uiSecondaryPhones.forEach { secondaryPhone ->
                inflateSecondaryPhoneLayout(secondaryPhone)
            }
            if (leadDetail.uiSecondaryPhones.size == 10) {
                AppUtils.invisible(dataBind.textAddPhone)
                AppUtils.invisible(dataBind.imageAddPhone)
            }
            // Custom fields
            if (!testForAparnaUsingTestQA || leadDetail.interestedProjects.isEmpty()) {
                val allCustomFields = arrayListOf<LeadDetailBasicResponse.CustomFields>()
                allCustomFields.remove(allCustomFields.find { customField -> customField.name == "custom_bp_category_type" })
                allCustomFields.addAll(leadDetail.customFields.filter { customField -> customField.value != null })
                dataBind.inputBpCategory.setText(allCustomFields.find { customField -> customField.name == "custom_bp_category_type" }?.value.toString())

                dataBind.linearCustomFields.children.forEach { view ->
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
                dataBind.textInputChannelPartner.visibility = View.GONE
                dataBind.imageAddChannelPartner.visibility = View.GONE
                dataBind.textAddChannelPartner.visibility = View.GONE
            }
        }
    }

    /**
     * null adds a blank row, and an entry adds a row for an existing email. Its remove button
     * drops the row and, for an existing email, records the id for removedIds.
     */
    internal fun inflateSecondaryEmailLayout(emailList: LeadDetailBasicResponse.UiEmail?) {
        val view = layoutInflater.inflate(R.layout.layout_secondary_email, null)
        // -1 and -2 are the LayoutParams MATCH_PARENT and WRAP_CONTENT values, so the row fills
        // the width and wraps its height.
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        view.findViewById<ImageView>(R.id.image_remove)?.setOnClickListener {
            dataBind.linearSecondaryEmail.removeView(view)
            if (emailList != null) {
                removeEmailList.add(emailList.id)
            }
        }
        setEmailTypeAdapter()
        val inputEmailType = view.findViewById<AutoCompleteTextView>(R.id.input_email_type)
        inputEmailType.setAdapter(emailTypeAdapter)
        inputEmailType.setOnTouchListener { v, event ->
            inputEmailType.showDropDown()
            false
        }
        // The clicked position indexes emailTypeList, the list the row's adapter labels came from.
        inputEmailType.setOnItemClickListener { parent, v1, index, id ->
            inputEmailType.setTag(
                R.id.TAG_EMAIL_TYPE,
                emailTypeList[index].value
            )
        }
        if (emailList != null) {
            val selectedEmailType =
                emailTypeList.find { it.value == emailList.emailType }
            // false sets the label without filtering the dropdown. Editing is then allowed or
            // blocked by the client's secondary email setting.
            inputEmailType.setText(selectedEmailType?.label, false)
            inputEmailType.setTag(
                R.id.TAG_EMAIL_TYPE,
                selectedEmailType?.value ?: null
            )
            val inputEmail = view.findViewById<EditText>(R.id.input_email)
            inputEmail.setText(emailList.email)
            inputEmail.setTag(R.id.TAG_EMAIL_SECONDARY_ID, emailList.id)
            inputEmail.isEnabled = isAllowEditSecondaryEmail()
            inputEmailType.isEnabled = isAllowEditSecondaryEmail()
            view.findViewById<ImageView>(R.id.image_remove).isEnabled =
                isAllowEditSecondaryEmail()
        } else {
            // A new row shows the first type only as a hint, but its tag is set to that type, so
            // the request carries it unless the user picks another.
            inputEmailType.hint = emailTypeList.firstOrNull()?.label
            inputEmailType.setTag(
                R.id.TAG_EMAIL_TYPE,
                emailTypeList.firstOrNull()?.value ?: null
            )
        }
        dataBind.linearSecondaryEmail.addView(view)
    }

    /**
     * Same contract as inflateSecondaryEmailLayout, plus a country code picker per row that
     * defaults to the first country entry.
     */
    internal fun inflateSecondaryPhoneLayout(phoneList: LeadDetailBasicResponse.UiPhone?) {
        val view = layoutInflater.inflate(R.layout.layout_secondary_phone, null)
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        view.findViewById<ImageView>(R.id.image_remove)?.setOnClickListener {
            dataBind.linearSecondaryPhone.removeView(view)
            if (phoneList != null) {
                removePhoneList.add(phoneList.id)
            }
        }
        val inputCountryCode =
            view.findViewById<TextInputEditText>(R.id.input_country_code)
        if (inputCountryCode != null) {
            inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
            inputCountryCode.setTag(
                R.id.TAG_SECONDARY_PHONE_CODE,
                countryCodeList.first()
            )
            inputCountryCode.setOnClickListener {
                // positiveButtonClick has no field mapping for this key, so editText is pointed at
                // this row's field before the dialog opens.
                selectedList = "Secondary Country Code"
                editText = inputCountryCode
                val countryCodeList: List<Pair<String, String>> =
                    countryCodeList.map {
                        Pair(
                            it,
                            "${countryCodes.getCountry(it.substringAfter(","))} " +
                                    "(${it.substringAfter(",")} +${it.substringBefore(",")})"
                        )
                    }
                if (countryCodeList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(
                        countryCodeList,
                        it.getTag(R.id.TAG_SECONDARY_PHONE_CODE)
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        inputCountryCode.context,
                        inputCountryCode,
                        getString(R.string.warning_no_country_code),
                        SellDoSnackBar.WARNING
                    )
                }
            }
        }
        setPhoneTypeAdapter()
        val inputPhoneType = view.findViewById<AutoCompleteTextView>(R.id.input_phone_type)
        inputPhoneType.setAdapter(phoneTypeAdapter)
        inputPhoneType.setOnTouchListener { v, event ->
            inputPhoneType.showDropDown()
            false
        }
        inputPhoneType.setOnItemClickListener { parent, v1, index, id ->
            inputPhoneType.setTag(
                R.id.TAG_PHONE_TYPE,
                phoneTypeList[index].value
            )
        }
        val inputPhone = view.findViewById<EditText>(R.id.input_phone)
        if (phoneList != null) {
            val selectedPhoneType =
                phoneTypeList.find { it.value == phoneList.phoneType }
            inputPhoneType.setText(selectedPhoneType?.label, false)
            inputPhoneType.setTag(
                R.id.TAG_PHONE_TYPE,
                selectedPhoneType?.value
            )
            // A masked number containing "*" is shown only as the hint. The text stays blank and
            // viewValues sends phNumber null with the row id.
            if (!phoneList.phNumber.contains("*")) {
                inputPhone.setText(phoneList.phNumber)
                inputPhone.setTag(R.id.TAG_PHONE_SECONDARY_ID, phoneList.id)
            } else {
                inputPhone.hint = phoneList.phNumber
                inputPhone.setTag(R.id.TAG_PHONE_SECONDARY_ID, phoneList.id)
            }
            val selectedCode =
                countryCodeList.find { phoneList.dialCode == it.substringBefore(",") }
            if (selectedCode != null) {
                inputCountryCode?.setText("+${selectedCode.substringBefore(",")}")
                inputCountryCode?.setTag(R.id.TAG_SECONDARY_PHONE_CODE, selectedCode)
            }
            // When the client forbids editing secondary phones, every control in an existing row
            // is disabled, including its remove button.
            if (!isAllowEditSecondaryPhone()) {
                inputPhone.isEnabled = false
                view.findViewById<ImageView>(R.id.image_remove).isEnabled = false
                inputPhoneType.isEnabled = false
                inputCountryCode?.isEnabled = false
            }
        } else {
            inputPhone.hint = getString(R.string.hint_phone_number)
            inputPhoneType.setText(phoneTypeList.firstOrNull()?.label, false)
            inputPhoneType.setTag(
                R.id.TAG_PHONE_TYPE,
                phoneTypeList.firstOrNull()?.value
            )
            // A new row takes the client's country. Here the tag holds only the dial part, not the
            // whole "dial,country" entry.
            val countryCode =
                countryCodeList.find {
                    it.substringAfter(",") == addLeadActivity?.constantsResponse
                        ?.constants?.client?.countryCode
                }?.substringBefore(",")
            inputCountryCode?.setText("+$countryCode")
            inputCountryCode?.setTag(R.id.TAG_SECONDARY_PHONE_CODE, countryCode)
        }
        dataBind.linearSecondaryPhone.addView(view)
    }

    /**
     * Short-circuits in this order, so the first failing check shows its message and the rest are
     * skipped.
     */
    fun validateFields(): Boolean {
        return contactDetailValidation()
                && campaignValidation()
                && validateInterestedField()
                && validateRequiredFields()
    }

    /** Validations */
    private fun contactDetailValidation(): Boolean {
        // Returns false when the binding was never inflated. Index 0 of each list is the primary
        // entry and index i is secondary row i-1, which keeps phones and country codes aligned.
        if (::dataBind.isInitialized) {
            val emailId = dataBind.inputEmail.text
            val phoneNo = dataBind.inputPhone.text
            val countryCode = dataBind.inputCountryCode.text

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
                // A new lead needs an email or a phone.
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

    /**
     * Returns true when validation fails, after showing the message. For one client an empty
     * primary phone fails.
     */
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

    /**
     * Applies to new leads outside the client check. When the campaign tag equals the walk-in (id,
     * readable name) list, a site visit project is required.
     */
    private fun campaignValidation(): Boolean {
        if (addLeadActivity?.isLeadEdit == false) {
            val clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
            if (!AppUtils.testForAparnaUsingTestQA(clientId)) {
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

    /**
     * Shows "Please add <hint>" for the first empty required field, with a trailing "*" removed.
     * It then runs the custom field validations over the host's root view and selects this tab if
     * they fail.
     */
    private fun validateRequiredFields(): Boolean {
        for (viewTriple in apiRequiredViews.map { it.first to it.third }) {
            val view = viewTriple.first
            val isRequired = viewTriple.second
            if (view.text.isEmpty() && isRequired) {
                showErrorMessage("Please add ${view.hint?.removeSuffix("*")}")
                return false
            }
        }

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
        // Only new leads under the duplicates-per-project strategy must name an interested
        // project.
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
        // Switches to this tab, or to tab 2 when there are no arguments, before showing the error.
        // Nothing is shown when the host binding is null.
        val binding = addLeadActivity?.dataBind?.rootAddLead
        binding?.let {
            addLeadActivity?.dataBind?.tabs?.getTabAt(
                arguments?.getInt("section_number") ?: 2
            )
                ?.select()
            SellDoSnackBar.showSnackBar(activity, it, message, SellDoSnackBar.ERROR)
        }
    }

    /** Site Visit */
    val siteVisitValues: AddLeadRequest
        get() {
        // Returns an empty request when no site visit project is tagged. Otherwise it sends the
        // projects, siteVisitConductedOn and, only when the GPS flag is on, the stored location.
        val siteVisitProject = addLeadActivity?.getTaggedValues(
            Pair(dataBind.inputSiteVisitProject, R.id.TAG_SITE_VISIT_PROJECT)
        )
        return if (siteVisitProject.isNullOrEmpty()) AddLeadRequest()
        else
            AddLeadRequest(projectForSv = siteVisitProject,
                conductedOnForSv = siteVisitConductedOn,
                conductedSvGpsLocation = if (LocationUtils.isGpsFlagEnabled(requireActivity())) {
                    conductedSiteVisitCurrentGpsLocation
                } else null)
    }

    // Builds the lead request from the values of the form fields, with the channel, source,
    // campaign and contact lists.
    val viewValues : AddLeadRequest.Lead
        get() {

        // Reads the form as it is at the time of the call. Each read builds new objects, so edits
        // made afterwards are not reflected.
        var firstName = dataBind.inputFirstName.text?.toString()
        val lastName = dataBind.inputLastName.text?.toString()

        val email = dataBind.inputEmail.text?.toString()

        var phone = dataBind.inputPhone.text?.toString()
        val inputChannelPartner = dataBind.inputChannelPartner.getTag(R.id.TAG_CHANNEL_PARTNER)

        // A channel partner id is sent only when its field is visible and tagged.
        var channelPartner = when(1 == 1) {
            (dataBind.textInputChannelPartner.visibility == View.VISIBLE && inputChannelPartner != null) -> addLeadActivity?.getTaggedValue(dataBind.inputChannelPartner to R.id.TAG_CHANNEL_PARTNER)
            else -> null
        }

        // With a channel partner tagged, source and sub-source both become the first partner's
        // label. For example, [("7","A B (C)")] gives "A B (C)" for each.
        val source = when(inputChannelPartner != null) {
            true -> ((inputChannelPartner as? List<*>)?.firstOrNull() as Pair<*, *>?)?.second?.toString()
            false -> addLeadActivity?.getTaggedValue(dataBind.inputSource to R.id.TAG_SOURCE)
        }

        val subSource = when(inputChannelPartner != null){
            true -> ((inputChannelPartner as? List<*>)?.firstOrNull() as Pair<*, *>?)?.second?.toString()
            false -> dataBind.inputSubSource.text?.toString()?.let { it.ifEmpty { null } }
        }

        val receivedFrom = ReceivedFrom(
                addLeadActivity?.getTaggedValue(dataBind.inputCampaign to R.id.TAG_CAMPAIGN),
                source = source,
                subSource = subSource,
                projectId = AppUtils.handleException({
                    AppUtils.getCommaSeparatedValuesFromArray(addLeadActivity?.getTaggedValues(dataBind.inputInterestedProjects to R.id.TAG_INTERESTED_PROJECT) as ArrayList<String>)
                })

        )

        val primaryEmail = PrimaryEmail(
                email = email?.let { it.ifEmpty { null } },
                emailType = AppUtils.handleException({
                    dataBind.inputEmailType.getTag(R.id.TAG_EMAIL_TYPE).toString()
                }))

        // When getTaggedValue gives null, the raw tag's string form is split instead. "91,IN"
        // becomes countryCode "in" and dialCode "91".
        val taggedPhoneCode = AppUtils.handleException({
            dataBind.inputCountryCode.getTag(R.id.TAG_PHONE_CODE).toString()
        })

        val phoneCode = (addLeadActivity?.getTaggedValue(dataBind.inputCountryCode to R.id.TAG_PHONE_CODE) ?: taggedPhoneCode)
            ?.substringAfter(",")?.lowercase(Locale.ROOT)

        val phoneDialCode = (addLeadActivity?.getTaggedValue(dataBind.inputCountryCode to R.id.TAG_PHONE_CODE) ?: taggedPhoneCode)
            ?.substringBefore(",")

        // A blank number, or a masked one containing "*", is sent as null.
        if ((phone == null) || phone.isBlank() || phone.contains("*")) phone = null
        val primaryPhone = PrimaryPhone(
                countryCode = phoneCode,
                dialCode = phoneDialCode,
                phoneType = AppUtils.handleException({
                    dataBind.inputPhoneType.getTag(R.id.TAG_PHONE_TYPE).toString()
                }),
                phNumber = phone
        )

        // If secondary Email Present
        val secondaryEmailList = arrayListOf<SecondaryEmail>()
        dataBind.linearSecondaryEmail.children.forEach {

            val secondaryEmail = SecondaryEmail()
            val mailId = it.findViewById<EditText>(R.id.input_email)
            val emailType = it.findViewById<AutoCompleteTextView>(R.id.input_email_type)
            secondaryEmail.emailType = AppUtils.handleException({ emailType.getTag(R.id.TAG_EMAIL_TYPE).toString() })
            // A masked secondary email is not sent, and only its type and id go out.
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

            addLeadActivity?.getTaggedValue(countryCode to R.id.TAG_SECONDARY_PHONE_CODE)?.let { Pair->
                secondaryPhone.countryCode = Pair.substringAfter(",").lowercase(Locale.ROOT)
                secondaryPhone.dialCode = Pair.substringBefore(",")
            }

            val phoneNum = phoneNumber.text.toString()
            // A blank number is sent as null.
            secondaryPhone.phNumber = phoneNum.ifBlank { null }
            if (phoneNumber.getTag(R.id.TAG_PHONE_SECONDARY_ID) != null) secondaryPhone.id = phoneNumber.getTag(R.id.TAG_PHONE_SECONDARY_ID).toString()
            else{
                secondaryPhone.countryCode = countryCodeList?.first()?.substringAfter(",")?.lowercase(Locale.ROOT)
                secondaryPhone.dialCode = countryCodeList?.first()?.substringBefore(",")
            }
            // The row's shown code decides what is sent. "+" is removed, so "+91" gives dialCode
            // "91", and the entry with that dial part supplies countryCode, which is null when
            // none matches.
            val concatString : String = countryCode.text.toString()
            val substitutedString : String = concatString.replace("+","")
            val cCodeTagged  = countryCodeList?.find {
                it.substringBefore(",") == substitutedString
            }

            secondaryPhone.countryCode = cCodeTagged?.substringAfter(",")
            secondaryPhone.dialCode = substitutedString

            secondaryPhoneList.add(secondaryPhone)
        }

        // Removal lists from both rows and the host's addresses go out together.
        val removedIds = RemovedIds().apply {
            this.email = removeEmailList
            this.phone = removePhoneList
            address = addLeadActivity?.removeAddressList
        }

        val clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
        val isPs = AppUtils.isPragatiResorts(clientId)
        // For the client matched by this check, a lead whose campaign text is not exactly "Walkin"
        // and that has no site visit projects sends an empty GpsTracking.
        if (isPs) {
            val siteVisitProjects: List<String>? = addLeadActivity?.getTaggedValues(dataBind.inputSiteVisitProject to R.id.TAG_SITE_VISIT_PROJECT)
            // outside walk-ins, a lead without site visit projects gets an empty GPS tracking
            val campaign = dataBind.inputCampaign.text
            if(campaign.toString() != "Walkin"){
                if(siteVisitProjects == null || siteVisitProjects.isEmpty()){
                    conductedSiteVisitCurrentGpsLocation = GpsTracking()
                }
            }
        }

        // An edit leaves out the time zone, receivedFrom, team and assignee, and takes the project
        // ids from the loaded lead rather than from the form.
        return if (addLeadActivity?.isLeadEdit == true) {

            val finalSalutation = addLeadActivity?.getTaggedValue(dataBind.inputSalutation to R.id.TAG_SALUTATION)
            firstName = firstName?.let { it.ifEmpty { null } }
            val surname = lastName?.let { it.ifEmpty { null } }
            val countryName = dataBind.inputCountryName.text.toString().let { it.ifEmpty { null } }
            //creates id list for each project from project data model
            val mappedProjects : List<String>? = addLeadActivity?.leadDetail?.interestedProjects?.map { it.projectId }?.toList()
            val ssoProjectId = ConstantUtils.getCurrentUserSalesId(context)

            Lead(
                    firstName = firstName,
                    lastName = surname,
                    salutation = finalSalutation,
                    countryName = countryName,
                    channelPartnerId = channelPartner,
                    primaryEmail = primaryEmail,
                    primaryPhone = primaryPhone,
                    secondaryEmails = secondaryEmailList,
                    secondaryPhones = secondaryPhoneList,
                    removedIds = removedIds,
                    interestedProjectIds = mappedProjects,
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
                // enquirySource is "incoming" for the client check and for the client matched by
                // the isPlanetProperties check. Every other client sends null.
                true -> when (AppUtils.isPlanetProperties(
                    addLeadActivity?.constantsResponse?.constants?.client?.id
                        ?: "0"
                )) {
                    true -> "incoming"
                    false -> null
                }

                false -> "incoming"
            }

            // A new lead also carries the picked projects, team and assignee from their tags.
            val interestedProjectIds = addLeadActivity?.getTaggedValues(dataBind.inputInterestedProjects to R.id.TAG_INTERESTED_PROJECT)
            val ssoProjectId = ConstantUtils.getCurrentUserSalesId(context)
            val teamId = addLeadActivity?.getTaggedValue(dataBind.inputTeams to R.id.TAG_TEAMS)
            val assignedUserId = addLeadActivity?.getTaggedValue(dataBind.inputAssignTo to R.id.TAG_ASSIGN_TO)

            return Lead(
                    firstName = firstName,
                    lastName = surname,
                    salutation = finalSalutation,
                    timeZone = timeZone,
                    countryName = countryName,
                    channelPartnerId = channelPartner,
                    receivedFrom = receivedFrom,
                    primaryEmail = primaryEmail,
                    primaryPhone = primaryPhone,
                    secondaryEmails = secondaryEmailList,
                    secondaryPhones = secondaryPhoneList,
                    interestedProjectIds = interestedProjectIds,
                    ssoProjectId = ssoProjectId,
                    salesId = assignedUserId,
                    teamId = teamId,
                    enquirySource = leadGeneratedSource
            )
        }
    }

    // Callback method called when an API call is started
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            106 -> {
                // Code 106 shows the full-screen progress that handleSubSourceData or onFailure
                // later dismisses.
                GifProgress.instance.showProgress(activity)
            }
            108 -> {
                // For code 108 the parameters are the empty-state TextView at index 0 and the
                // ProgressBar at index 1. The bar is shown here and hidden again in onSuccess or onFailure.
                if (param.getOrNull(1) is ProgressBar) {
                    (param.getOrNull(1) as? ProgressBar)?.visibility =
                        View.VISIBLE
                }
            }

        }
    }

    // Callback method called when an API call is successful
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Any exception in a branch, such as a failed cast, ends the callback without a message or
        // update.
        try {
            when (requestCode) {
                // Handle the response for requesting salutation prefixes
                101 -> {
                    val salutations = response as? ArrayList<SalutationResponse>
                    // postValue can be called from any thread, and a response that is not a list
                    // posts null.
                    salutationList.postValue(salutations)
                }

                // Handle the response for requesting SubSource
                106 -> {

                    // handleSubSourceData also dismisses the code 106 progress.
                    handleSubSourceData(response as SubSourceResponse)

                }

                // Handle the response for getting channel partners list
                108 -> {
                    // The loader passed at index 1 is hidden first. An empty result shows the
                    // empty message in place of the list. Otherwise a new adapter is set with no
                    // preselection and an empty search query.
                    param.getOrNull(1)?.let { progress ->
                        if (progress is ProgressBar) progress.visibility = View.GONE
                    }
                    if (response is ChannelPartnerListResponse) {
                        val tvEmptyChannelPartner =
                            param.getOrNull(0) as? TextView
                        val channelPartnersNames = response.channelPartners.map {
                            Pair(AppUtils.getDefaultString(it.id), "${it.contact?.firstName} ${it.contact?.lastName} (${it.name})")
                        }.toList()
                        if (channelPartnersNames.isEmpty()) {
                            tvEmptyChannelPartner?.visibility = View.VISIBLE
                            listData?.visibility = View.GONE
                        } else {
                            tvEmptyChannelPartner?.visibility = View.GONE
                            listData?.visibility = View.VISIBLE
                            setDialogListAdapter(channelPartnersNames)
                        }
                    }
                }

                // Handle the response for getting all projects
                202 -> {
                    val getAllProjects = response as GetAllProjects
                    // Sales users get the projects whose sale ids include them, and every other
                    // role uses the pre-sale ids. Matches are appended to projectList, which is
                    // not cleared first.
                    val id = ConstantUtils.getCurrentUser(addLeadActivity?.constantsResponse!!).id
                    val role = ConstantUtils.getCurrentUser(addLeadActivity?.constantsResponse!!).role
                    getAllProjects.results.let {
                        if (it.size > 0) {
                            it.forEach { results ->
                                if (role == "sales") {
                                    if (results.projectSaleIds.contains(id)) {
                                        customProjectListResult(results)
                                    }
                                } else {
                                    if (results.projectPreSaleIds.contains(id)) {
                                        customProjectListResult(results)
                                    }
                                }
                            }
                        }
                    }
                }

                203 -> {
                    val associatedProjects = response as ArrayList<currentUserAssociatedProjects>
                    for (i in 0 until associatedProjects.size) {
                        val project = associatedProjects[i]
                    }
                }

                // Handle the response for getting filter subsources
                115 -> {
                    // Cast the response to FilterSubSourceResponse
                    val filterSubSourceResponse = response as FilterSubSourceResponse
                    // The source list is replaced, and each source name is both the id and the
                    // text.
                    campaignSourceList.clear()
                    // Append the subsources to the campaignSourceList
                    filterSubSourceResponse.sources.forEach { subSource ->
                        campaignSourceList.add(Constants.CampaignSource(subSource, subSource))
                    }

                }

                186 -> {
                    Log.d("TAG", "onSuccess: $response")
                    // Channel partners are appended, not replaced.
                    channelPartnerList.addAll(response as Collection<Nothing>)
                }
            }
        } catch (ex: Exception) {

        }
    }

    private fun customProjectListResult(results: Results) {
        // Each result is mapped to a Constants.Project through toString, so a null field turns
        // into the text "null".
        projectList.add(
            Constants.Project(
            results.Id.toString(), results.developerId.toString(),
            results.developerName.toString(), results.isActive,
            results.name.toString(), results.inventoryEnabled
        )
        )

    }



    private fun isAllowEditPrimaryPhone(): Boolean {
        // Returns the client's flag and defaults to true when the configuration or flag is
        // missing. The three methods below follow the same rule for their own flags.
        return if (clientConfiguration?.isEditablePriPhone != null) {
            clientConfiguration?.isEditablePriPhone!!
        } else {
            true
        }
    }

    private fun isAllowEditSecondaryPhone(): Boolean {
        return if (clientConfiguration?.isEditableSecondaryPhone != null) {
            clientConfiguration?.isEditableSecondaryPhone!!
        } else {
            true
        }
    }

    private fun isAllowEditPrimaryEmail(): Boolean {
        return if (clientConfiguration?.isEditablePriEmail != null) {
            clientConfiguration?.isEditablePriEmail!!
        } else {
            true
        }
    }

    private fun isAllowEditSecondaryEmail(): Boolean {
        return if (clientConfiguration?.isEditableSecondaryEmail != null) {
            clientConfiguration?.isEditableSecondaryEmail!!
        } else {
            true
        }
    }

    // This function removes from campaign list that client wants to hide from UI automatically
    private fun handleCustomCampaignList() {
        // Exact, case-sensitive name match. It runs in init after campaignList is filled.
        addLeadActivity?.clientHandler?.lead?.addLead?.hideFromCampaign?.forEach {
                hideItemFromLeadCampaign ->
            campaignList.removeAll { it.name == hideItemFromLeadCampaign }
        }
    }

    // This function removes from sources list that client wants to hide from UI automatically
    private fun handleCustomSourceList() {
        // Matched on the source text, exactly and case-sensitively.
        addLeadActivity?.clientHandler?.lead?.addLead?.hideFromSource?.forEach {
                hideItemFromLeadSource ->
            campaignSourceList.removeAll { it.text == hideItemFromLeadSource }
        }
    }

    override fun onResume() {
        super.onResume()
        // The location is refreshed on every resume only when the GPS flag is on, permission is
        // granted and location services return non-null.
        if (LocationUtils.isGpsFlagEnabled(requireActivity()) &&
            LocationUtils.hasLocationPermission(requireActivity()) &&
            LocationUtils.enableLocationServices(requireActivity()) != null
        ) {
            conductedSiteVisitCurrentGpsLocation =
                LocationUtils.getAddressFromGoogleMapsPlacesApi(
                    requireActivity(),
                    apiInterfaceToken
                )
            Log.d("TAG", "init: ${Gson().toJson(conductedSiteVisitCurrentGpsLocation)}")
        }

    }

    private fun updateDateTimeZone() {
        // Joins the date and time as "dd-MM-yyyy, hh:mm a", turns that into ISO form, converts it
        // with the time zone field and formats it for the label. It also stores the UTC time with
        // "Z" replaced by ".000+00:00". Any failure, such as an empty field, keeps the previous
        // label and value.
        try {
            val siteVisitDate = dataBind.inputSiteVisitDate.text
            val siteVisitTime = dataBind.inputSiteVisitTime.text

            val utilizeDateTime = "$siteVisitDate, $siteVisitTime"

            Log.d("TAG", "convertTimeAccordingToTimeZone: $utilizeDateTime")
            val utilizesDate = AppUtils.changeDateFormat(
                utilizeDateTime,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                arrayOf("dd-MM-yyyy, hh:mm a")
            )
            val date = DateTimeUtils.convertDubaiToIndiaUTC(
                utilizesDate,
                dataBind.inputTimeZone.text.toString()
            )
            val dateTime = AppUtils.changeDateFormat(
                date,
                "dd-MM-yyyy, hh:mm a",
                arrayOf("yyyy-MM-dd'T'HH:mm")
            )

            dataBind.tvTimeZoneDateTime.text =
                "Will be conducted on your timezone at $dateTime"

            // For example, "...T10:30:00Z" becomes "...T10:30:00.000+00:00".
            siteVisitConductedOn =
                DateTimeUtils.convertToUtcDateTime(
                    utilizeDateTime,
                    dataBind.inputTimeZone.text.toString()
                ).replace(
                    "Z",
                    ".000+00:00"
                )
        } catch (ex: Exception) {

        }
    }


    // Defines the layout ID of the fragment's XML layout file
    override fun layoutId(): Int {
        // Same layout that onCreateView inflates.
        return R.layout.fragment_add_lead_basic_profile
    }

    // Callback method called when an API call fails
    override fun onFailure(message: String, requestCode: Int) {
        // Hides the progress that onStarted showed; for 108 the bar is the open search dialog's.
        when (requestCode) {
            // onFailure gets no params, so for 108 the bar is looked up by id in the dialog's root
            // view instead.
            106 -> GifProgress.instance.dismissProgress()
            108 -> listData?.rootView?.findViewById<ProgressBar>(R.id.progress_load)?.visibility = View.GONE
        }
    }
}
