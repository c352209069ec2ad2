/*
 * Hosts the add/edit lead form as a tabbed pager of two or three fragments, merges their values
 * into one JSON body, and sends it through ApiCall. onCreate chooses the mode: a lead passed in
 * the intent, or one fetched by id through LeadViewModel, means edit; otherwise the form adds a
 * new lead. In every mode init must run before handleViews, because handleViews needs the layout
 * binding and the pager adapter that init creates. On submit, each fragment validates its fields
 * and addEditLead builds the request, optionally running an extra client-specific check. The
 * request outcome returns through the ApiListener callbacks, which show a message, hand the lead
 * back with RESULT_OK and finish; the class also acts as a SearchQueryListDataDialog so the user
 * can pick a phone contact, exposed through contactDetails.
 */
package com.renrovio.selldo.leadManagement.addLead

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityAddLeadBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadManagement.LeadViewModelFactory
import com.renrovio.selldo.leadManagement.addLead.ui.main.LeadBasicProfileFragment
import com.renrovio.selldo.leadManagement.addLead.ui.main.LeadPersonalDetailFragment
import com.renrovio.selldo.leadManagement.addLead.ui.main.LeadRequirementFragment
import com.renrovio.selldo.leadManagement.addLead.ui.main.SectionsPagerAdapter
import com.renrovio.selldo.leadManagement.ui.main.LeadViewModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LocationUtils
import com.renrovio.selldo.utils.PhoneContactUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddLeadActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {
    /**
     * Created in init and filled in handleViews; onClick reads fragmentList by index, so the order
     * of addFragment calls (basic profile, optional requirement, personal details) decides which
     * index holds which fragment.
     */
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    lateinit var dataBind: ActivityAddLeadBinding
    private lateinit var leadRepository: LeadRepository
    /**
     * Main-thread scope used only for the delayed redirect in init; onDestroy cancels it so a
     * pending redirect does not start HomeActivity after this activity is gone.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main)
    /**
     * Recycler view of the contact picker dialog, set through iListData; setDialogListAdapter
     * attaches the adapter only when this is non-null.
     */
    private var listData: RecyclerView? = null
    lateinit var viewModel: LeadViewModel
    /**
     * Non-null means an existing lead is being edited; its id is the target of the edit request.
     */
    var leadDetail: LeadDetailBasicResponse? = null
    var constantsResponse: ConstantsResponse? = null
    var clientConfiguration: Constants.ClientConfiguration? = null
    var clientHandler: ClientHandler? = null
    var industryHandler: IndustryHandler? = null
    var removeAddressList = ArrayList<String>()
    /**
     * Switches between the edit and add requests, the title text, the visibility of the contact
     * import icon and the success messages, and is required for the stage-specific validation.
     */
    var isLeadEdit = false
    /**
     * Set to true in onResume after the location permission dialog is shown; while true,
     * onBackPressed closes the form without asking for confirmation.
     */
    private var isLocationPermissionGranted = false
    /**
     * Position passed in by the caller under key_selected_position, -1 when absent, and returned
     * unchanged in the result intent.
     */
    internal var editLeadPosition = -1
    private var dataAdapter: DialogListMapAdapter? = null
    private var apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var leadTitle: String = ""
    /**
     * Last contact chosen in the picker; starts as null and is replaced in positiveButtonClick.
     * Being a StateFlow, it does not emit again for a value equal to the current one.
     */
    private val _contactDetails = MutableStateFlow<PhoneContactUtils.PhoneContact?>(null)
    val contactDetails: StateFlow<PhoneContactUtils.PhoneContact?>
        get() = _contactDetails
    /**
     * Backing value for iSelectDataFor; starts as an empty string, not null.
     */
    private var selectedList: String? = ""

        /**
         * setupBindings runs first because the lead-id branch below needs viewModel before any
         * layout exists.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBindings()

        // A lead object in the extras takes precedence over a lead id; with neither extra the form
        // opens in add mode.
        leadDetail =
            AppUtils.handleException { intent?.getSerializableExtra("key_lead_response") as LeadDetailBasicResponse? }
        val leadId = intent?.getStringExtra("key_lead_id")
        when {
            leadDetail != null -> {
                isLeadEdit = true
                init()
                handleViews()
            }

            leadId != null -> {
                isLeadEdit = true
                viewModel.getLeadDetails(leadId)
                // The form is built only after the details arrive, so no layout is set until then;
                // init and handleViews run again on each emission of this LiveData.
                viewModel.leadBasicDetailResponse.observe(this) { result ->
                    GifProgress.getInstance().dismissProgress()
                    leadDetail = result
                    init()
                    handleViews()
                }
            }

            else -> {
                init()
                handleViews()
            }
        }
    }

    /**
     * Location handling runs only when the GPS flag is on: without permission it shows the
     * permission dialog and sets isLocationPermissionGranted, otherwise it asks LocationUtils to
     * enable location services. This repeats on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (LocationUtils.isGpsFlagEnabled(this)) {
            when {
                !LocationUtils.hasLocationPermission(this) -> {
                    LocationUtils.allowPermissionDialogBox(this, true)
                    isLocationPermissionGranted = true
                }

                LocationUtils.hasLocationPermission(this) -> {
                    LocationUtils.enableLocationServices(this)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the delayed redirect coroutine cannot outlive the
        // activity.
        activityScope.cancel()
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> onBackPressed()

            R.id.image_import_from_contact -> checkContactPermission()

            // Two fragments means the requirement tab is absent: index 0 is basic profile and 1 is
            // personal details; otherwise 0, 1 and 2 are basic, requirement and personal. Because
            // && short-circuits, later fragments are not validated once an earlier one fails, and
            // nothing is sent unless every check returns true.
            R.id.button_add_lead -> {
                val leadBasicProfileFragment =
                    AppUtils.handleException { sectionsPagerAdapter.fragmentList[0] as LeadBasicProfileFragment }
                if (sectionsPagerAdapter.fragmentList.size == 2) {
                    val leadPersonalDetailFragment =
                        AppUtils.handleException { sectionsPagerAdapter.fragmentList[1] as LeadPersonalDetailFragment }
                    if (leadBasicProfileFragment?.validateFields() == true &&
                        leadPersonalDetailFragment?.validateRequiredFields() == true
                    ) {
                        addEditLead(
                            leadBasicProfileFragment, null, leadPersonalDetailFragment
                        )
                    }
                } else {
                    val leadRequirementFragment =
                        AppUtils.handleException { sectionsPagerAdapter.fragmentList[1] as LeadRequirementFragment }
                    val leadPersonalDetailFragment =
                        AppUtils.handleException { sectionsPagerAdapter.fragmentList[2] as LeadPersonalDetailFragment }
                    if (leadBasicProfileFragment?.validateFields() == true &&
                        leadRequirementFragment?.validateRequiredFields() == true &&
                        leadPersonalDetailFragment?.validateRequiredFields() == true
                    ) {
                        addEditLead(
                            leadBasicProfileFragment,
                            leadRequirementFragment,
                            leadPersonalDetailFragment
                        )
                    }
                }
            }
        }

    }

    /**
     * Both exit paths reset IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA, because it lives in the
     * companion object and would otherwise carry into the next form. Without
     * isLocationPermissionGranted, the user must first confirm discarding unsaved changes; the
     * exit then plays the slide-down animation.
     */
    override fun onBackPressed() {
        if (!isLocationPermissionGranted) {
            // SellDoAlertDialog is used as a shared object, so title, content, button text and
            // visibility must all be set before each show.
            val sellDoAlertDialog = SellDoAlertDialog
            sellDoAlertDialog.title = "Close Form"
            sellDoAlertDialog.content = "The form might have unsaved changes. Are you sure you want to close it?"
            sellDoAlertDialog.buttonText = "Close"
            sellDoAlertDialog.setShowButton(true)
            sellDoAlertDialog.showAlertDialog(
                this@AddLeadActivity,
                {
                    IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA = false
                    super.onBackPressed()
                    overridePendingTransition(
                        R.anim.no_animation, R.anim.slide_out_down
                    )
                }
            )
        } else {
            IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA = false
            super.onBackPressed()
            overridePendingTransition(
                R.anim.no_animation, R.anim.slide_out_down
            )
        }
    }

    /**
     * The view model is built through LeadViewModelFactory with the repository and this activity,
     * so it is keyed to this activity's ViewModelStore.
     */
    private fun setupBindings() {
        leadRepository = LeadRepository(apiInterface)
        val factory = LeadViewModelFactory(leadRepository, this)
        viewModel = ViewModelProvider(this, factory).get(LeadViewModel::class.java)
    }

    /**
     * Sets the content view here, so dataBind stays uninitialized until init runs; onFailure
     * checks for that case.
     */
    private fun init() {
        dataBind =
            DataBindingUtil.setContentView(this@AddLeadActivity, R.layout.activity_add_lead)

        constantsResponse = ConstantUtils.getConstantsPreference(this@AddLeadActivity)
        clientConfiguration = ConstantUtils.getClientConfiguration(constantsResponse)
        clientHandler = AppUtils.loadClientJson(this@AddLeadActivity, constantsResponse)
        industryHandler = AppUtils.loadIndustryJson(this@AddLeadActivity, constantsResponse)
        leadTitle = AppUtils.getLeadTitle(industryHandler)

        // Falls back to -1 both when the extra is missing and when the intent is null.
        editLeadPosition = intent?.getIntExtra("key_selected_position", -1) ?: -1

        // Redirects when the user may not manage leads, or when the form was opened from a
        // shortcut and the constants forbid managing leads. The form is still built; the snackbar
        // stays visible for 2000 ms before the redirect.
        if (!ConstantUtils.isAllowedManageLeadToManager(
                this@AddLeadActivity,
                constantsResponse
            ) || (intent.getBooleanExtra("key_is_from_shortcut", false)
                    && constantsResponse != null && ConstantUtils.isNotAllowedManageLead(constantsResponse!!))
        ) {
            SellDoSnackBar.showSnackBar(
                this@AddLeadActivity,
                dataBind.rootAddLead,
                getString(R.string.message_not_access_to_add_lead), SellDoSnackBar.ERROR
            )

            activityScope.launch {
                delay(2000L)
                Intent(this@AddLeadActivity, HomeActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                    // HomeActivity cannot return to this form.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(this)
                }
                finish()
            }
        }

        // Hides the submit button on each addLeadResponse result and passes the result to
        // handleLeadSuccess inside a lifecycle-bound coroutine.
        viewModel.addLeadResponse.observe(this) { result ->
            dataBind.buttonAddLead.visibility = View.GONE

            lifecycleScope.launch {
                handleLeadSuccess(result)
            }
        }

        // A fresh adapter is created on each init, so a repeated init/handleViews pair starts from
        // an empty fragment list.
        sectionsPagerAdapter = SectionsPagerAdapter(this@AddLeadActivity)
    }

    /**
     * Indexes follow the tab order: with requirements enabled, basic profile is 0, requirement 1
     * and personal details 2; without it, personal details gets indexValue + 1 = 1. The
     * requirement tab is also skipped when industryHandler or its addLead settings are null.
     */
    private fun handleViews() {
        sectionsPagerAdapter.addFragment(
            LeadBasicProfileFragment.newInstance(0), "Basic Profile"
        )
        var indexValue = 0
        industryHandler?.lead?.addLead?.let {
            if (it.requirementsEnabled) {
                indexValue = 1
                sectionsPagerAdapter.addFragment(
                    LeadRequirementFragment.newInstance(
                        indexValue
                    ), "Requirement"
                )
            }
        }
        sectionsPagerAdapter.addFragment(
            LeadPersonalDetailFragment.newInstance(
                indexValue + 1
            ), "Personal Details"
        )

        dataBind.viewPager.adapter = sectionsPagerAdapter
        // Keeps pages within two positions of the current one alive; with at most three tabs,
        // every fragment is created from the start, so onClick can read fields on tabs never
        // visited.
        dataBind.viewPager.offscreenPageLimit = 2
        // Tab titles come from fragmentTitleList by position, that is, the titles passed to
        // addFragment above.
        TabLayoutMediator(
            dataBind.tabs, dataBind.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = sectionsPagerAdapter.fragmentTitleList[position]
        }.attach()

        dataBind.textTitleAllLead.text =
            if (isLeadEdit) getString(R.string.menu_edit_lead) else getString(R.string.menu_add_lead)
        // Replaces "lead" case-insensitively with the industry title; for example, "Add Lead" with
        // a leadTitle of "Customer" becomes "Add Customer".
        dataBind.textTitleAllLead.text = dataBind.textTitleAllLead.text.toString()
            .replace("lead", leadTitle, ignoreCase = true)
        // Contact import is offered only when adding a lead.
        if (isLeadEdit) AppUtils.hide(dataBind.imageImportFromContact)
        else AppUtils.show(dataBind.imageImportFromContact)

        dataBind.imageClose.setOnClickListener(this@AddLeadActivity)
        dataBind.imageImportFromContact.setOnClickListener(this@AddLeadActivity)
        dataBind.buttonAddLead.setOnClickListener(this@AddLeadActivity)
    }

    /**
     * Blank text returns null without calling FirstTaggedValue; otherwise the call runs inside
     * AppUtils.handleException.
     */
    fun getTaggedValue(viewTag: Pair<EditText, Int>): String? {
        return if (viewTag.first.text.isNullOrBlank()) null
        else AppUtils.handleException(FirstTaggedValue(viewTag))
    }

    /**
     * Same blank-text rule as getTaggedValue, but delegates to AllTaggedValues for a list.
     */
    fun getTaggedValues(viewTag: Pair<EditText, Int>): List<String>? {
        return if (viewTag.first.text.isNullOrBlank()) null
        else AppUtils.handleException(AllTaggedValues(viewTag))
    }

    /**
     * Each fragment's values go through a Gson toJson/fromJson round trip into a HashMap. Gson's
     * default toJson drops null fields, and numbers read back into Any become Double. Later putAll
     * calls overwrite equal keys: requirement values replace basic ones, personal details replace
     * both, and custom fields are applied last.
     */
    private fun addEditLead(
        leadBasicProfileFragment: LeadBasicProfileFragment,
        leadRequirementFragment: LeadRequirementFragment?,
        leadPersonalDetailFragment: LeadPersonalDetailFragment,
    ) {
        val basicProfileValues = leadBasicProfileFragment.viewValues
        val requirementFragmentValues = leadRequirementFragment?.viewValues
        val personalDetailFragmentValues = leadPersonalDetailFragment.viewValues
        val mergedMap: HashMap<String, Any?> =
            Gson().fromJson(Gson().toJson(basicProfileValues), object : TypeToken<HashMap<String, Any?>>() {}.type)

        if (requirementFragmentValues != null) {
            val requirementMap: HashMap<String, Any?> =
                Gson().fromJson(Gson().toJson(requirementFragmentValues), object : TypeToken<HashMap<String, Any?>>() {}.type)
            mergedMap.putAll(requirementMap)
        }

        if (personalDetailFragmentValues != null) {
            val personalDetailMap: HashMap<String, Any?> =
                Gson().fromJson(Gson().toJson(personalDetailFragmentValues), object : TypeToken<HashMap<String, Any?>>(
                ) {}.type)
            mergedMap.putAll(personalDetailMap)
        }

        // Site visit values stay separate because they become the outer object of the request, not
        // part of the merged lead map.
        val siteVisitMap: HashMap<String, Any?> =
            Gson().fromJson(Gson().toJson(leadBasicProfileFragment.siteVisitValues), object : TypeToken<HashMap<String, Any?>>() {}.type)

        // mapCustomField receives an empty map; if customFieldUtils is null, no custom fields are
        // merged.
        val customFieldMap = HashMap<String, Any>()
        val mappedCustomFieldMap =
            leadBasicProfileFragment.customFieldUtils?.mapCustomField(customFieldMap) ?: HashMap()
        // The client-id test falls back to "0" when constants or the client id are missing. For a
        // matching client, a custom_bp_category_type equal to the string "null" becomes "N/A"; any
        // other value is replaced by the BP category input text, with "N/A" given as its default.
        if (AppUtils.testForAparnaUsingTestQA(constantsResponse?.constants?.client?.id?:"0"
            )) {
            if (mappedCustomFieldMap["custom_bp_category_type"] == "null") {
                mappedCustomFieldMap["custom_bp_category_type"] = "N/A"
            } else {
                mappedCustomFieldMap["custom_bp_category_type"] = AppUtils.getDefaultString(
                    leadBasicProfileFragment.dataBind.inputBpCategory.text.toString(),
                    "N/A"
                )
            }
        }
        mergedMap.putAll(mappedCustomFieldMap)

        // The final body is the site visit object with the merged lead map nested under the key
        // "lead", e.g. {"<site visit fields>": ..., "lead": {...}}; add replaces any "lead" key
        // already present in the site visit values.
        val basicProfileJson = Gson().toJson(mergedMap)
        val siteVisitJson = Gson().toJson(siteVisitMap)

        // Merge the two JSON objects
        val basicProfileJsonObject = JsonParser.parseString(basicProfileJson) as JsonObject
        val siteVisitJsonObject = JsonParser.parseString(siteVisitJson) as JsonObject
        siteVisitJsonObject.add("lead", basicProfileJsonObject)

        // The extra validation runs only for the client matched by the same id test; for every
        // other client the fields count as validated.
        var isFieldsValidated: Boolean = if (AppUtils.testForAparnaUsingTestQA(constantsResponse?.constants?.client?.id?:"0"
            )) {
           isFieldsValidatedForAparnaConstruction(
                basicProfileValues,
                personalDetailFragmentValues!!,
                mappedCustomFieldMap
            )
        } else {
            true
        }

        // Logged only when the mergedJson tag is enabled for DEBUG.
        if (Log.isLoggable("mergedJson", Log.DEBUG)) Log.e("mergedJson", "$siteVisitJsonObject")
        if (isFieldsValidated) {
            // With the GPS flag on, the request is sent only if enableLocationServices returns
            // non-null; otherwise this tap sends nothing.
            if (LocationUtils.isGpsFlagEnabled(this@AddLeadActivity)) {
                if (LocationUtils.enableLocationServices(this@AddLeadActivity) != null) {
                    addEditLead(siteVisitJsonObject)
                }
            } else {
                addEditLead(siteVisitJsonObject)
            }
        }
    }

    /**
     * In edit mode the request needs leadDetail and its id, so with either missing nothing is
     * sent. ApiCall receives this activity, which also implements ApiListener.
     */
    private fun addEditLead(siteVisitJsonBody: JsonObject) {
        if (isLeadEdit) {
            leadDetail?.id?.let {
                ApiCall(this@AddLeadActivity).editLead(
                    leadRepository, it, siteVisitJsonBody
                )
            }
        } else {
            ApiCall(this@AddLeadActivity).addLead(leadRepository, siteVisitJsonBody)
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false.
     * Country is always required; everything after it applies only in edit mode while
     * IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA is true, and the two identity-number checks
     * apply only when the country is exactly "India".
     */
    private fun isFieldsValidatedForAparnaConstruction(
        basicProfileData: AddLeadRequest.Lead?,
        personalDetailData: AddLeadRequest.Lead,
        map: HashMap<String, Any>
    ): Boolean {
        if (basicProfileData?.countryName.isNullOrEmpty()) {
            errorMessage(getString(R.string.error_add_country))
            return false
        } else {
            if (isLeadEdit) {
                if (IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA) {
                    if (basicProfileData?.countryName == "India") {
                        // The custom_pan value must be present and match five uppercase letters,
                        // four digits and one uppercase letter; for example, "ABCDE1234F" passes
                        // and "abcde1234f" fails.
                        if (map.containsKey("custom_pan") && map["custom_pan"].toString().isNotEmpty()) {
                            val pattern =
                                Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
                            val matcher: Matcher =
                                pattern.matcher(map["custom_pan"].toString())
                            if (!matcher.matches()) {
                                errorMessage(getString(R.string.error_pan_number))
                                return false
                            }
                        } else {
                            errorMessage(getString(R.string.error_pan_number))
                            return false
                        }
                        // A missing key gives toString() of null, i.e. "null", which is not
                        // digits-only and so fails. The value must be digits only and exactly 12
                        // long; an 11-digit value fails.
                        val numberAadharDigit = map["custom_aadhar"].toString()
                        if (map.containsKey("custom_aadhar") && numberAadharDigit.isNotEmpty() && TextUtils.isDigitsOnly(
                                numberAadharDigit
                            )
                        ) {
                            if (numberAadharDigit.length != 12) {
                                errorMessage(getString(R.string.error_aadhar_number))
                                return false
                            }
                        } else {
                            errorMessage(getString(R.string.error_aadhar_number))
                            return false
                        }
                    }
                    // Age, industry and gender are checked in that order, so only the first
                    // missing one is reported.
                    if (personalDetailData.leadProfile?.age.isNullOrEmpty()) {
                        errorMessage(getString(R.string.error_enter_age))
                        return false
                    } else if (personalDetailData.leadProfile?.industry.isNullOrEmpty()) {
                        errorMessage(getString(R.string.error_select_industry))
                        return false
                    } else if (personalDetailData.leadProfile?.gender.isNullOrEmpty()) {
                        errorMessage(getString(R.string.error_select_gender))
                        return false
                    } else {
                        // Only the first professional entry is examined, and only when the list is
                        // non-null. An empty list fails, as does a first entry whose designation,
                        // type and name are all null or empty, or whose name is exactly "".
                        personalDetailData.leadProfile?.let { data ->
                            data.professionalDetails?.let {
                                if (it.isEmpty()) {
                                    errorMessage(getString(R.string.error_select_title_company))
                                    return false
                                } else if (it[0].designation.isNullOrEmpty() && it[0].type.isNullOrEmpty() && it[0].name.isNullOrEmpty()) {
                                    errorMessage(getString(R.string.error_select_title_company))
                                    return false
                                } else if (it[0].name == "") {
                                    errorMessage(getString(R.string.error_select_title_company))
                                    return false
                                }
                            }
                        }
                        // Fails only when the key exists with an empty value; a missing key
                        // passes.
                        if (map.containsKey("custom_bp_category_type") && map["custom_bp_category_type"].toString().isEmpty()) {
                            errorMessage(getString(R.string.error_select_bp_category_type))
                            return false
                        }
                        return true
                    }
                }
            }
            // Also reached when not editing or when the stage flag is false, so those cases pass
            // after the country check.
            return true
        }
    }

    private fun errorMessage(errorMessage: String) {
        SellDoSnackBar.showSnackBar(
            this@AddLeadActivity,
            dataBind.rootAddLead,
            errorMessage, SellDoSnackBar.ERROR
        )
    }

    /**
     * Only the contacts request code is handled; an empty grantResults array, as when the request
     * is interrupted, is treated as a denial.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_PERMISSION_CONTACTS) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchAllPhoneContacts()
            } else {
                SellDoSnackBar.showSnackBar(
                    this@AddLeadActivity,
                    dataBind.rootAddLead,
                    "Please allow Contacts Permission from settings!",
                    SellDoSnackBar.ERROR
                )
            }
        }
    }

    /**
     * When permission is missing, the request is made and this returns; the contact list is then
     * loaded from onRequestPermissionsResult once permission is granted.
     */
    private fun checkContactPermission() {
        if (ActivityCompat.checkSelfPermission(
                this@AddLeadActivity, Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_PERMISSION_CONTACTS
            ) // Request the necessary permission
            return
        }
        fetchAllPhoneContacts()
    }

    /**
     * Each contact becomes a pair of its id as a string and its name; positiveButtonClick later
     * parses that id string back with toLong. selectQueryListData runs before the adapter is set
     * so the dialog can supply listData.
     */
    private fun fetchAllPhoneContacts() {
        val contacts =
            PhoneContactUtils.retrieveAllContacts(this@AddLeadActivity).map {
                AppUtils.getDefaultString(it.contactId.toString()) to
                        AppUtils.getDefaultString(it.name)
            }.toList()
        if (contacts.isNotEmpty()) {
            selectQueryListData()
            setDialogListAdapter(contacts)
        } else {
            SellDoSnackBar.showSnackBar(
                this@AddLeadActivity,
                dataBind.rootAddLead,
                "No Contact found", SellDoSnackBar.WARNING
            )
        }
    }


    /**
     * Copies the pairs into a new ArrayList for the adapter; single selection is the default.
     */
    private fun setDialogListAdapter(
        phoneContactList: List<Pair<String, String>>,
        isSingleSelection: Boolean = true,
    ) {
        dataAdapter =
            DialogListMapAdapter(this, ArrayList(phoneContactList), isSingleSelection)
        listData?.adapter = dataAdapter
    }

    /**
     * Add and edit requests swap the submit button for the progress bar; code 101 shows the
     * GifProgress dialog unless one is already showing.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_ADD_LEAD, LeadRepository.API_EDIT_LEAD -> {
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar,
                    dataBind.buttonAddLead,
                    true
                )
            }

            101 -> if (!GifProgress.getInstance().isDialogShowing()) {
                GifProgress.getInstance().showProgress(this@AddLeadActivity)
            }
        }
    }

    /**
     * A non-empty message keeps the form open, shows the button again and reports the message with
     * the lead id. An empty message means completion: the snackbar text depends on edit versus add
     * and on isIsMine, and a lead not owned by the user also shows the sales owner's text or "Not
     * available". Analytics is recorded for both branches without waiting for the coroutine.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_ADD_LEAD, LeadRepository.API_EDIT_LEAD -> {
                val result = response as LeadDetailBasicResponse
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar, dataBind.buttonAddLead,
                    false
                )
                AppUtils.hide(dataBind.buttonAddLead)
                Log.d("TAG", "onSuccess: " + result.message)
                if (!result.message.isNullOrEmpty()) {
                    AppUtils.show(dataBind.buttonAddLead)
                    SellDoSnackBar.showSnackBar(
                        this@AddLeadActivity,
                        dataBind.root,
                        "${result.message} Lead ID-#${result.leadId}",
                        SellDoSnackBar.SUCCESS
                    )
                } else {
                    lifecycleScope.launch {
                        if (isLeadEdit) {
                            if (!result.isIsMine) {
                                SellDoSnackBar.showSnackBar(
                                    this@AddLeadActivity,
                                    dataBind.root,
                                    getString(R.string.edit_lead_successfully_lead_id_re_assigned,
                                        result.leadId.toString(), result.extras?.salesId?.text
                                            ?: "Not available"),
                                    SellDoSnackBar.SUCCESS
                                )
                            } else {
                                SellDoSnackBar.showSnackBar(
                                    this@AddLeadActivity,
                                    dataBind.root,
                                    getString(
                                        R.string.edit_lead_successfully_lead_id,
                                        result.leadId.toString()
                                    ),
                                    SellDoSnackBar.SUCCESS
                                )
                            }
                        } else {
                            if (!result.isIsMine) {
                                SellDoSnackBar.showSnackBar(
                                    this@AddLeadActivity,
                                    dataBind.root,
                                    getString(R.string.new_lead_created_successfully_lead_id_re_assigned,
                                        result.leadId.toString(), result.extras?.salesId?.text
                                            ?: "Not available"),
                                    SellDoSnackBar.SUCCESS
                                )
                            } else {
                                SellDoSnackBar.showSnackBar(
                                    this@AddLeadActivity,
                                    dataBind.root,
                                    getString(
                                        R.string.new_lead_created_successfully_lead_id,
                                        result.leadId.toString()
                                    ),
                                    SellDoSnackBar.SUCCESS
                                )
                            }
                        }
                        // Waits 2000 ms so the success snackbar is visible before the activity
                        // finishes.
                        delay(1000 * 2.toLong())
                        // Returns the updated lead together with the caller's list position, -1
                        // when none was given.
                        val intent =
                            Intent().putExtra("key_lead_response", result)
                                .putExtra("key_selected_position", editLeadPosition)
                        setResult(Activity.RESULT_OK, intent)
                        finish()

                        overridePendingTransition(
                            R.anim.no_animation, R.anim.slide_out_down
                        )
                        sectionsPagerAdapter = SectionsPagerAdapter(this@AddLeadActivity)

                    }
                }
                if (requestCode == LeadRepository.API_ADD_LEAD) {
                    AnalyticsConsts.setAnalyticsData("action_add_lead")
                } else {
                    AnalyticsConsts.setAnalyticsData("action_edit_lead")
                }

            }
        }
    }

    /**
     * Posts to the UI thread whatever thread calls it. If the failure arrives before init has set
     * the layout, as can happen while the lead is still being fetched by id, a toast is shown
     * instead; an empty message falls back to the generic add-lead error.
     */
    override fun onFailure(message: String, requestCode: Int) {
        runOnUiThread {
            if (::dataBind.isInitialized) {
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar, dataBind.buttonAddLead,
                    false
                )
                SellDoSnackBar.showSnackBar(
                    this@AddLeadActivity,
                    dataBind.rootAddLead,
                    message.ifEmpty { getString(R.string.error_add_lead) },
                    SellDoSnackBar.ERROR
                )
            } else {
                Toast.makeText(
                    this@AddLeadActivity, getString(R.string.error_add_lead),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Always returns this activity; assigned values are ignored.
     */
    override var contextDialog: Context?
        get() = this@AddLeadActivity
        set(value) {
        }

    /**
     * Only afterTextChanged acts, filtering the contact adapter by the typed text. The watcher is
     * attached to inputSearch here before being returned.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar,
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(AppUtils.getDefaultString(s?.toString()))
            }
        }

        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    /**
     * Stored in selectedList.
     */
    override var iSelectDataFor: String?
        get() = selectedList
        set(value) {
            selectedList = value
        }

    /**
     * Set by the picker dialog; setDialogListAdapter attaches the contact adapter to it.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    /**
     * Uses only the first selected item; its first value is the contact id string built in
     * fetchAllPhoneContacts. The dialog is dismissed even when nothing was selected.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        val selectedItem = dataAdapter?.selectedItems?.firstOrNull()
        if (selectedItem != null) {
            val contactId = selectedItem.first.toLong()
            val displayName = selectedItem.second
            val phone = PhoneContactUtils.retrievePhoneNumber(this@AddLeadActivity, contactId)
            val email = PhoneContactUtils.retrieveEmail(this@AddLeadActivity, contactId)
            _contactDetails.value =
                PhoneContactUtils.PhoneContact(contactId, displayName, phone, email)
        }
        dialogInterface?.dismiss()
    }

    /**
     * Because the stage flag lives in the companion object, it keeps its value across instances of
     * this activity for the whole process until onBackPressed resets it.
     * REQUEST_PERMISSION_CONTACTS identifies the contacts permission request in
     * onRequestPermissionsResult.
     */
    companion object {
        private const val REQUEST_PERMISSION_CONTACTS = 101
        var IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA = false
    }
}
