/*
 * Records a site visit that has already happened for a lead, then posts it to the server. onCreate
 * reads the lead id and the lead's basic details from the intent, then init() loads cached
 * constants, builds the custom fields and starts lookups whose answers arrive in onSuccess, routed
 * by request code. Field clicks open selection dialogs through SearchQueryListDataDialog.
 * positiveButtonClick writes the chosen label into the field and its id into a selected* variable,
 * with selectDataFor telling it which field the open dialog serves. Submit runs validateFields,
 * then setApiData. A successful post returns RESULT_OK with a message and closes the screen.
 */
package com.renrovio.selldo.leadDetails.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityAddConductedSiteVisitBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.Results
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.leadModel.SiteVisitTypeResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class AddConductedSiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {
    companion object {
        /**
         * Sent as the agenda of every submitted visit.
         */
        private const val CUSTOMER_VISITED = "customer visited"
        /**
         * Used both as the status of the new visit and to find earlier conducted visits when
         * filtering searched projects.
         */
        private const val CONDUCTED = "conducted"
        /**
         * These are companion vars, so they are shared by all instances, and init() overwrites the
         * project and visit-type labels with the client's own titles; selectDataFor is compared
         * against the values current at that moment.
         */
        private var FIELD_PROJECT = "Project"
        private var FIELD_SITE_VISIT_TYPE = "Site Visit Type"
        private var CHANNEL_PARTNER = "Channel Partner"
    }

    private lateinit var dataBind: ActivityAddConductedSiteVisitBinding
    /**
     * Stays empty when the intent carries no "key_lead_id"; it is sent both in the request path
     * and inside the visit body.
     */
    private var leadId: String = ""
    /**
     * The selected* fields hold ids, the first element of the chosen pair; a blank selectedProject
     * blocks submission in validateFields.
     */
    private var selectedProject: String=""
    private var selectedSiteVisitType: String=""
    private var siteVisitNote: String=""
    /**
     * validateFields overwrites this with the converted timestamp; setApiData computes its own
     * local copy instead of reading it.
     */
    private var selectedConductedOn: String=""

    private var siteVisitTitle: String = ""
    private var projectTitle: String = ""

    /**
     * Assigned in the init block during construction, so it is ready before onCreate builds the
     * repository from it.
     */
    private var apiInterface: ApiInterface?
    private lateinit var leadRepository: LeadRepository

    private val projectList = ArrayList<Constants.Project>()
    /**
     * Pairs of (id, label); this list is empty until the site visit type response arrives.
     */
    private val siteVisitTypeList = ArrayList<Pair<String, String>>()
    private val customFieldList = ArrayList<Constants.CustomField>()

    /**
     * Stays null when no basic response is passed in; the project filter then treats the lead as
     * having no interested projects.
     */
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null

    private var constantsResponse: ConstantsResponse? = null
    private var clientHandler: ClientHandler? = null
    private var industryHandler: IndustryHandler? = null
    private var customFieldUtils: CustomFieldUtils? = null

    //Global var for SearchQueryListDataDialog
    private var selectDataFor: String = ""
    /**
     * The field that positiveButtonClick writes the chosen label and selection tag into.
     */
    private var editText: TextInputEditText? = null
    internal var dataAdapter: DialogListMapAdapter? = null
    /**
     * Set by the dialog through iListData; setDialogListAdapter attaches adapters only to this
     * view.
     */
    private var listData: RecyclerView? = null
   /**
    * channelPartner and projectSearch keep the last search text so that the API response can apply
    * it again as the adapter's query.
    */
   private var channelPartner:String=""
    private var selectedChannelPartner:String=""
    private var projectSearch:String=""

    /**
     * Runs when the object is constructed, before onCreate, so init() can hand apiInterface to
     * LeadRepository.
     */
    init {
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    override var contextDialog: Context? = this
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null assigned by the dialog is stored as an empty string, so later comparisons
            // never see null.
            this.selectDataFor = value ?: ""
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init(), which writes hints and text into its views.
        dataBind = DataBindingUtil.setContentView(
            this@AddConductedSiteVisitActivity,
            com.renrovio.selldo.R.layout.activity_add_conducted_site_visit
        )

        if (intent.hasExtra("key_lead_id")) {
            leadId = intent.getStringExtra("key_lead_id") ?: ""
        }
        if (intent.hasExtra("key_obj_basic_response")) {
            // Read before init() so the project filter in onSuccess can see the lead's interested
            // projects.
            leadDetailBasicResponse =  intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
        }

        init()
    }

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        // Picks the target input by matching selectDataFor against the current field labels.
        if (selectDataFor == FIELD_PROJECT) {
            editText = dataBind.inputProject
        } else if (selectDataFor == FIELD_SITE_VISIT_TYPE) {
            editText = dataBind.inputSiteVisitType
        } else if (selectDataFor == CHANNEL_PARTNER) {
            editText = dataBind.inputChannelPartner
        }

        val selectedItems = dataAdapter?.selectedItems
        selectedItems?.let { selectedItem ->

            if (selectedItem.size == 1) {
                editText?.setText(
                    dataAdapter?.selectedItems?.firstOrNull()?.second)
                if (selectDataFor == FIELD_PROJECT) {
                    selectedProject = dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""
                } else if (selectDataFor == FIELD_SITE_VISIT_TYPE) {
                    selectedSiteVisitType = dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""
                }
                else if (selectDataFor == CHANNEL_PARTNER) {
                    selectedChannelPartner = dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""
                }
            }

            // The whole selection list is kept as a tag on the input, and the project and type
            // click handlers pass it back to setDialogListAdapter to preselect it.
            editText?.setTag(com.renrovio.selldo.R.id.TAG_MODAL_SELECTION, selectedItem)
        }

        dialogInterface?.dismiss()
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        // Each change filters the loaded adapter locally; the API is queried only once the text is
        // longer than two characters, so "ab" filters locally and "abc" also triggers a fetch.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
                if(s.toString().length>2){
                if (selectDataFor == CHANNEL_PARTNER) {
                    channelPartner = s?.toString()?:""
                        // The message view and loader are passed along, and onSuccess receives
                        // them back in its param array to toggle their visibility.
                        ApiCall(this@AddConductedSiteVisitActivity).getChannelPartners(
                            leadRepository, s?.toString()?:"",
                            emptyMessageView, progressLoader
                        )
                    }
                 else if (selectDataFor == FIELD_PROJECT) {
                    projectSearch = s?.toString() ?: ""
                    // The result comes back under API_GET_PROJECTS, where each item's
                    // customSecurityPeriod is used to drop restricted projects.
                    ApiCall(this@AddConductedSiteVisitActivity).getProjects(
                        leadRepository,
                        s?.toString() ?: "", "sales", arrayOf(),
                        "custom_security_period", true
                    )
                }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        inputSearch.addTextChangedListener(watcher)
        return watcher
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.renrovio.selldo.R.id.image_close -> {
                onBackPressed()
            }
            com.renrovio.selldo.R.id.input_project -> {
                // For these clients projects are searched through the API, so the dialog opens in
                // search mode and onSuccess fills it.
                if (isFromDataProvider()) {
                    selectDataFor = FIELD_PROJECT
                    selectQueryListData(isFromDataProvider())
                } else {
                    if (projectList.isNotEmpty()) {
                        selectDataFor = FIELD_PROJECT
                        // Cached projects are shown as (id, name) pairs, the same shape the dialog
                        // adapter uses for every list.
                        val dataList:List<Pair<String, String>> = projectList.map { Pair(it.id, it.name) }
                        selectQueryListData()
                        setDialogListAdapter(dataList, view?.getTag(com.renrovio.selldo.R.id.TAG_MODAL_SELECTION))
                    } else {
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.scrollRootAddConductedSiteVisit,
                            getString(com.renrovio.selldo.R.string.error_no_project_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
            com.renrovio.selldo.R.id.input_site_visit_type -> {
                if (siteVisitTypeList.isNotEmpty()) {
                    selectDataFor = FIELD_SITE_VISIT_TYPE
                    var dataList = siteVisitTypeList.map { Pair(it.first, it.second) }
                    selectQueryListData()
                    setDialogListAdapter(dataList, view?.getTag(com.renrovio.selldo.R.id.TAG_MODAL_SELECTION))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.scrollRootAddConductedSiteVisit,
                        getString(com.renrovio.selldo.R.string.error_no_type_available),
                        SellDoSnackBar.WARNING
                    )
                }
            }
            com.renrovio.selldo.R.id.input_conducted_on -> {
                // validateFields later parses this field with the display pattern "dd-MM-yyyy,
                // hh:mm a".
                AppUtils.showDateDialog(this, view as EditText, isTime = true, isCancelable = true)
            }
            com.renrovio.selldo.R.id.button_submit -> {
                // The note is read before validation so that it is current whether or not
                // validation passes.
                siteVisitNote = dataBind.inputSiteVisitNote.text.toString()
                if (validateFields()) {
                    setApiData()
                }
            }
            com.renrovio.selldo.R.id.inputChannelPartner -> {
                // Channel partners are never cached and are always searched through the API.
                selectDataFor = CHANNEL_PARTNER
                selectQueryListData(true)
            }
        }
    }

    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        // If no constants are cached, the handlers stay null, the titles stay empty and no custom
        // fields are added.
        constantsResponse = ConstantUtils.getConstantsPreference(this)

        constantsResponse?.let { constantRes ->
            clientHandler = AppUtils.loadClientJson(this, constantRes)
            industryHandler = AppUtils.loadIndustryJson(this, constantRes)
            customFieldList.addAll(ConstantUtils.getSiteVisitCustomFields(constantRes))
            siteVisitTitle = SiteVisitUtils.getSiteVisitTitle(this, constantRes, clientHandler, industryHandler)
            // Data-provider clients get no cached projects, so the project dialog depends entirely
            // on search results.
            if (!isFromDataProvider())
                projectList.addAll(ConstantUtils.getProjects(constantRes))
            if (AppUtils.isHiLivingOrGoldenCreek(constantRes)) {

                // The response narrows projectList to the current user's projects in onSuccess; it
                // uses the current user's id and department.
                ApiCall(this).getProjectForCurrentUser(leadRepository, ConstantUtils.getCurrentUser(constantRes).id, ConstantUtils.getCurrentUser(constantRes).department.toString())
            }
        }
        projectTitle = industryHandler?.inventory?.projectTitle ?: ""

        val contextThemeWrapper = this@AddConductedSiteVisitActivity
        // Dialog labels follow the client's wording; positiveButtonClick and onClick compare
        // selectDataFor against these new values.
        FIELD_SITE_VISIT_TYPE = "$siteVisitTitle Type"
        FIELD_PROJECT = projectTitle
        // siteVisitTypeList is still empty here because it is filled only by the response to the
        // request made further down, so the default type is applied later in onSuccess.
        selectedSiteVisitType = siteVisitTypeList.firstOrNull()?.first ?:""
        dataBind.inputSiteVisitType.setText(siteVisitTypeList.firstOrNull()?.second)
        dataBind.textTitleAddConductedSiteVisit.setText("Conducted $siteVisitTitle")
        dataBind.textInputProject.hint = AppUtils.setRequiredIndicator(
            contextThemeWrapper, projectTitle
        )

        dataBind.textInputConductedOn.hint = AppUtils.setRequiredIndicator(
            contextThemeWrapper, dataBind.textInputConductedOn.hint.toString()
        )

        dataBind.textInputSiteVisitType.hint = AppUtils.setRequiredIndicator(
            contextThemeWrapper, "$siteVisitTitle Type"
        )

        dataBind.inputSiteVisitNote.hint = "$siteVisitTitle note"


        customFieldUtils = CustomFieldUtils(
            this,
            dataBind.linearCustomFields,
            dataBind.scrollRootAddConductedSiteVisit
        )
        // The container is made visible only when the client defines site visit custom fields.
        if (customFieldList.isNotEmpty()) {
            AppUtils.show(dataBind.linearCustomFields)
            customFieldUtils?.addCustomFields(customFieldList)
        }

        // Fetched on every open; the response fills siteVisitTypeList.
        ApiCall(this).getSiteVisitType(leadRepository)

        val simpleDateFormatDisplay = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH)

        dataBind.imageClose.setOnClickListener(this@AddConductedSiteVisitActivity)
        dataBind.inputProject.setOnClickListener(this@AddConductedSiteVisitActivity)
        dataBind.inputSiteVisitType.setOnClickListener(this@AddConductedSiteVisitActivity)
        dataBind.inputConductedOn.setOnClickListener(this@AddConductedSiteVisitActivity)
        dataBind.buttonSubmit.setOnClickListener(this@AddConductedSiteVisitActivity)
        dataBind.inputChannelPartner.setOnClickListener(this@AddConductedSiteVisitActivity)

        // Prefills the conducted time with the current time in the display pattern that
        // validateFields expects.
        dataBind.inputConductedOn.setText(
            simpleDateFormatDisplay.format(Date())
        )
        // Whether the channel partner input is shown depends on the cached client id.
        AppUtils.hideChannelPartnerForAparnaConstruction(constantsResponse?.constants?.client?.id!!, dataBind.channelPartner)
    }

    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selected: Any? = null, isSingleSelection: Boolean = true, query: String? = null, inputSearch: EditText? = null
    ) {
        // A new adapter is built on each call from a copy of the list, replacing any earlier one.
        dataAdapter = DialogListMapAdapter(this@AddConductedSiteVisitActivity,ArrayList(list),isSingleSelection)

        // The previous selection is restored only when the tag is an ArrayList; the unchecked cast
        // runs inside handleException.
        AppUtils.handleException({
           if(selected is ArrayList<*>){
               dataAdapter?.setSelectedItems(selected as ArrayList<Pair<String, String>>)
           }
        })
        listData?.adapter = (dataAdapter)

        // Search results apply the typed query again through filterFromApi and return focus to the
        // given input.
        if (query != null) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun validateFields(): Boolean {
        // Formatting and then parsing the current time drops its milliseconds, so both sides of
        // the comparison below have the same precision.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val deviceCurrentTime = simpleDateFormat.parse(
            simpleDateFormat.format(
                Date()
            )
        )
        // Turns the displayed text into the ISO pattern with an offset; if the conversion yields
        // null, it becomes an empty string, which then fails to parse.
        selectedConductedOn = AppUtils.changeDateFormat(
            dataBind.inputConductedOn.text.toString(),
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "dd-MM-yyyy, hh:mm a"
        ).orEmpty()

        val siteVisitedOnDate = AppUtils.parseStringToDate(
            selectedConductedOn, "yyyy-MM-dd'T'HH:mm:ssZ"
        )
        // The checks run in order: project chosen, both times parsed, conducted time in the past,
        // then custom fields. Only the first failure is reported, and the visit type is not
        // checked here.
        return if (selectedProject.isBlank()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootAddConductedSiteVisit,
                getString(com.renrovio.selldo.R.string.error_select_project),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(this)
            false
        } else if (deviceCurrentTime == null || siteVisitedOnDate == null) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootAddConductedSiteVisit,
                getString(com.renrovio.selldo.R.string.error_parsing_date),
                SellDoSnackBar.ERROR
            )
            false
        } else if (siteVisitedOnDate >= deviceCurrentTime) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootAddConductedSiteVisit,
                getString(com.renrovio.selldo.R.string.error_select_conducted_time_less_than_now),
                SellDoSnackBar.ERROR
            )
            false
        } else {
            // With no CustomFieldUtils instance the custom-field step counts as passed.
            customFieldUtils?.customFieldValidations(dataBind.scrollRootAddConductedSiteVisit)
                ?: true
        }

    }

    private fun setApiData() {
        // The same converted time fills both conductedOn and scheduledOn, because the visit is
        // recorded as already done.
        val selectedConductedOn = AppUtils.changeDateFormat(
            dataBind.inputConductedOn.text.toString(),
            "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy, hh:mm a"
        )
        val siteVisit = SiteVisitModel.SiteVisit(
            agenda = CUSTOMER_VISITED, channelPartnerId = selectedChannelPartner, conductedOn = selectedConductedOn, confirmed = "true", feedback = "",
            leadId = leadId, notes = dataBind.inputSiteVisitNote.text.toString(), otpVerified = false, projectId = selectedProject,
            scheduledOn = selectedConductedOn, sitevisitType = selectedSiteVisitType, status = CONDUCTED
        )
        // Converting the model through Gson into a map lets the custom field values be merged as
        // sibling keys of the visit fields.
        val jsonString = Gson().toJson(siteVisit)
        val mapping: HashMap<String, Any> = Gson().fromJson(
            jsonString,
            object : TypeToken<HashMap<String, Any>>() {}.type
        )

        // putAll lets a custom field key replace a model key of the same name.
        mapping.putAll(customFieldUtils?.mapCustomField(HashMap()) as HashMap<String, String>)
        val finalJsonString = JsonParser.parseString(Gson().toJson(mapping))
        val site_visit = finalJsonString as JsonObject
        val finalJsonObject=JsonObject()
        // The request body has the shape {"site_visit": {...visit and custom fields}}.
        finalJsonObject.add("site_visit",site_visit)
        ApiCall(this).addConductedSiteVisit(leadRepository, leadId, finalJsonObject)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Only the submit request shows the progress bar; searches use the loader passed with
        // them.
        when (requestCode) {
            LeadRepository.API_ADD_CONDUCTED_SITE_VISIT ->
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar,
                    dataBind.buttonSubmit,
                    true
                )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(any: Any, requestCode: Int, vararg param: Any?) {
        var message_Data: TextView? = null
        var progressLoader: ProgressBar? = null

        (param.firstOrNull() as? Array<*>)?.let {
            message_Data = it.getOrNull(0) as? TextView
            progressLoader = it.getOrNull(1) as? ProgressBar
        }
        when (requestCode) {
            LeadRepository.API_ADD_CONDUCTED_SITE_VISIT -> {
                // Logs the submission with the chosen site visit type id.
                AnalyticsConsts.setAnalyticsData(
                    "action_previously_conducted_site_visit",
                    Pair("param_site_visit_type", selectedSiteVisitType)
                )

                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar,
                    dataBind.buttonSubmit,
                    false
                )
                val intent: Intent = Intent()
                // The message uses the displayed type label, not its id.
                intent.putExtra(
                    "arg_message",
                    "${dataBind.inputSiteVisitType.text} conducted successfully!"
                )
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
            LeadRepository.API_GET_PROJECTS -> {
                progressLoader?.visibility = View.GONE
                if (any is ArrayList<*>) {

                    val data: ArrayList<TeamResponse> = any as ArrayList<TeamResponse>
                    // With no basic response or no interested projects, the loop below is skipped
                    // and every returned project stays.
                    val interestedProjects:ArrayList<LeadDetailBasicResponse.InterestedProjectsItem> = leadDetailBasicResponse?.interestedProjects ?:ArrayList<LeadDetailBasicResponse.InterestedProjectsItem>()
                    // Each conducted visit is checked against its own conductor, and every
                    // restricted project is collected for removal.
                    var conductedBy:String?=null
                    // Items are collected first and removed after the loops, so data is not
                    // changed while it is being iterated.
                    val restrictedItems = ArrayList<TeamResponse>()

                    if(interestedProjects.isNotEmpty()){
                        for(project in interestedProjects){
                            val siteVisits = project.siteVisits
                            for(siteVisit:LeadDetailBasicResponse.SiteVisitsItem in siteVisits){
                                if(siteVisit.status== CONDUCTED){
                                    conductedBy=siteVisit.conductedBy
                                  for(datItem in data){
                                      if(project.projectId == datItem.id){
                                          val customSecurityPeriod:String = datItem.customSecurityPeriod
                                          if(customSecurityPeriod.isNotBlank()){
                                              // The pattern expects a literal ".000+00:00" suffix;
                                              // a conductedOn string in any other form makes parse
                                              // throw.
                                              val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000+00:00")
                                              val conductedDate = LocalDateTime.parse(siteVisit.conductedOn.toString(), formatter)
                                              val currentDate= LocalDateTime.now()
                                              // Example: with a period of "30", a visit conducted
                                              // 10 days ago by another user falls inside the
                                              // window and the project is removed. One conducted
                                              // 40 days ago, or by the current user, leaves the
                                              // project listed.
                                              val securityPeriodDate = currentDate.minusDays(customSecurityPeriod.toLong())
                                            if(conductedDate.isAfter(securityPeriodDate) && conductedDate.isBefore(currentDate)
                                                && conductedBy != constantsResponse?.let { ConstantUtils.getCurrentUser(it) }?.id){
                                                restrictedItems.add(datItem)
                                            }
                                          }


                                      }
                                  }
                                }
                            }
                        }
                    }

                    // removeAll drops every equal item, so a project collected more than once is
                    // still removed once.
                    data.removeAll(restrictedItems)
                    val list = data.map { Pair(it.id, it.name) }


                    // An empty result hides the list and shows the empty message in the dialog.
                    if (list.isEmpty()) {
                        message_Data?.visibility = View.VISIBLE
                        listData?.visibility = View.GONE
                    } else {
                        message_Data?.visibility = View.GONE
                        listData?.visibility = View.VISIBLE
                        // Applies projectSearch again and targets the project input for focus.
                        setDialogListAdapter(list,isSingleSelection = true,query = projectSearch, inputSearch= dataBind.inputProject)
                    }
                }
            }
            LeadRepository.API_GET_CHANNEL_PARTNERS -> {
                progressLoader?.visibility = View.GONE
                if (any is ArrayList<*>) {
                    val channelPartners = any as ArrayList<TeamResponse>
                    // Channel partners use cpId and text for the pair, not id and name.
                    val list = channelPartners.map { Pair(it.cpId, it.text) }
                    if (list.isEmpty()) {
                        message_Data?.visibility = View.VISIBLE
                        listData?.visibility = View.GONE
                    } else {
                        message_Data?.visibility = View.GONE
                        listData?.visibility = View.VISIBLE
                        setDialogListAdapter(list,isSingleSelection = true,query = channelPartner,inputSearch = dataBind.inputChannelPartner)
                    }
                }
            }
            LeadRepository.API_GET_SITE_VISIT_TYPE -> {
                // Clearing first means a repeated response replaces the list rather than adding
                // duplicate entries.
                siteVisitTypeList.clear()
                (any as ArrayList<SiteVisitTypeResponse>).forEach { siteVisitType ->
                    siteVisitTypeList.add(
                        Pair(
                            siteVisitType.id,
                            siteVisitType.text
                        )
                    )
                }
                // The first type is applied only when the user hasn't already picked one.
                if (selectedSiteVisitType.isBlank()) {
                    selectedSiteVisitType = siteVisitTypeList.firstOrNull()?.first ?:""
                    dataBind.inputSiteVisitType.setText(siteVisitTypeList.firstOrNull()?.second)
                }
            }
            LeadRepository.API_GET_PROJECT_FOR_CURRENT_USER -> {
                // restrict the project list to the current user's projects
                val projects = any as ArrayList<currentUserAssociatedProjects>
                // Keeps only projects whose id appears in the response; an empty response empties
                // the list, and the project click then shows the no-project warning.
                projectList.removeIf { project -> projects.none { it.projectId == project.id } }
            }

        }
    }

    private fun customProjectListResult(results: Results) {
        // toString on these fields turns a null value into the text "null" in the created project.
        projectList.add(
            Constants.Project(
                results.Id.toString(),
                results.developerId.toString(),
                results.developerName.toString(),
                results.isActive,
                results.name.toString(),
                results.inventoryEnabled
            )
        )
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Posts to the UI thread so the view updates run there whatever thread delivers the
        // failure. The submit loader is reset for every request code.
        runOnUiThread {
            AppUtils.updateLoaderVisibility(
                dataBind.progressBar,
                dataBind.buttonSubmit,
                false
            )
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootAddConductedSiteVisit,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }

    // clients whose projects are searched through the API instead of the cached constants
    private fun isFromDataProvider(): Boolean {
        // Debug and release builds each compare against their own fixed client id; with no cached
        // constants the result is false.
        return if (AppUtils.isDevBuild()) {
            "587ddb2b5a9db31da9000002" == constantsResponse?.constants?.client?.id
        } else {
            "63d8b88b4443ae5290341327" == constantsResponse?.constants?.client?.id
        }
    }

}
