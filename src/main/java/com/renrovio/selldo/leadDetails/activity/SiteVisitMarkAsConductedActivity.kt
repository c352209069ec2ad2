/*
 * Lets a user mark a site visit as conducted. The screen collects a conducted-on time, a note,
 * custom field values, optional lead and sales OTP codes and optional attachments, then sends a
 * single update request. init reads the visit map from the intent and the cached constants,
 * decides which OTP inputs to show, and may request an OTP straight away; populateCustomFieldData
 * then fills the custom field views from that same map. Clicks go through onClick, and every
 * network result comes back through onStarted, onSuccess or onFailure, keyed by request code. OTP
 * requests are paired with their responses through the pendingOtpTypes queue, and the resend
 * countdown timers are kept so onDestroy can cancel them.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.ActivitySiteVisitMarkAsConductedBinding
import com.renrovio.selldo.leadDetails.adapter.AttachmentAdapter
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadDetails.adapter.EmailAttachmentListAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.leadModel.EmailTemplateDetailResponse
import com.renrovio.selldo.model.leadModel.OtpVerificationCodeResponse
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.getDefaultString
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LocationUtils
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Acts as both the click listener and the API listener. Each button set up in init, and each
 * ApiCall built with this, reports back to the methods of this class.
 */
class SiteVisitMarkAsConductedActivity : AppCompatActivity(), View.OnClickListener, ApiListener {

    /**
     * Assigned in onCreate before init runs. Any access before that throws, because the property
     * is lateinit.
     */
    private lateinit var dataBind: ActivitySiteVisitMarkAsConductedBinding
    /**
     * Raw map taken from the intent. It builds siteVisitObject and is also read by
     * populateCustomFieldData, which looks up values by each custom field view's tag.
     */
    private var siteVisitMap: HashMap<String, Any>? = null
    /**
     * Stays null when the intent has no site visit extra. Lead and visit ids then fall back
     * through getDefaultString when requests are made.
     */
    private var siteVisitObject: SiteVisit? = null
    /**
     * Shared by both repositories and by the location lookup in onResume.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var customFieldUtils: CustomFieldUtils? = null
    private var customFieldList = ArrayList<Constants.CustomField>()
    private var constantsResponse: ConstantsResponse? = null
    private var clientConfiguration: Constants.ClientConfiguration? = null
    private var clientHandler: ClientHandler? = null
    private var industryHandler: IndustryHandler? = null
    private lateinit var leadRepository: LeadRepository
    private lateinit var taskRepository: TaskRepository
    private var attachmentAdapter: AttachmentAdapter? = null
    private var siteVisitDocumentFolderLists = arrayListOf<String>()
    /**
     * Backing list shared with attachmentAdapter. Code that changes it calls notifyDataSetChanged
     * on the adapter, or creates the adapter if it does not exist yet.
     */
    private var selectedAttachmentList = arrayListOf<AttachmentByFolderResponse>()
    private var siteVisitNote = ""
    /**
     * Read from the verification config in init. Together with otpLevel it decides whether the OTP
     * section is shown and which codes setApiData attaches.
     */
    private var otpEnable: Boolean = false
    /**
     * Set when the current user's role is listed in otpOverrideRoles. validateFields then accepts
     * empty OTP fields and checks only the length of codes that were entered.
     */
    private var skipOtpVerification: Boolean = false
    /**
     * A value of 1 shows only the lead OTP input and 2 shows both lead and sales inputs. A value
     * of 0, or otpEnable false, hides the whole OTP section.
     */
    private var otpLevel = 0
    /**
     * One map is reused for every OTP request. Only its site_visit[resend_to] entry is overwritten
     * each time.
     */
    private val mapOtpVerificationCode = HashMap<String, String>()
    /**
     * FIFO of resend types, one per OTP request still in flight. onSuccess removes an entry for
     * each OTP response, and onFailure removes one when an OTP request fails.
     */
    private val pendingOtpTypes = ArrayDeque<String>()
    /**
     * Holds every started resend countdown so onDestroy can cancel them.
     */
    private val otpTimers = ArrayList<CountDownTimer>()
    /**
     * Set in init from LocationUtils. onResume and onClick read it after that.
     */
    private var isSvGpsEnabled: Boolean = false
    /**
     * Placeholder with four empty strings. onResume replaces it, and setApiData sends it only when
     * isSvGpsEnabled is true.
     */
    private var gpsTracking = SiteVisitModel.SiteVisit.GpsTracking("", "", "", "")
    private var location: Location? = null

    /**
     * LEAD and SALES are sent as resend_to and compared in the countdown callbacks. OTP_LENGTH is
     * the minimum code length that validateFields accepts.
     */
    companion object {
        private const val LEAD = "lead"
        private const val SALES = "sales"
        private const val OTP_LENGTH = 6
    }

    /**
     * Set by validateFields to the conducted-on text in yyyy-MM-dd'T'HH:mm:ssZ form, or to an
     * empty string if conversion fails.
     */
    private var selectedConductedOn = ""
    private var gpsMessage = ""
    /**
     * Filled from SiteVisitUtils in init and used to build the note hint. It stays empty when no
     * constants are cached.
     */
    private var siteVisitTitle = ""

    /**
     * The order matters. The binding must exist before init, and init adds the custom field views
     * that populateCustomFieldData then fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind =
            DataBindingUtil.setContentView(this, R.layout.activity_site_visit_mark_as_conducted)
        init()
        populateCustomFieldData()
    }

    /**
     * Runs after onCreate and again on every return to the screen. Location and gpsTracking are
     * therefore refreshed, for example after the user comes back from a permission prompt.
     */
    override fun onResume() {
        super.onResume()
        if (isSvGpsEnabled){
            Log.d("TAG", "onResume: $isSvGpsEnabled")
            location =LocationUtils.enableLocationServices(this)
            gpsTracking= LocationUtils.getAddressFromGoogleMapsPlacesApi(this,apiInterface,true)
        }
    }

    /**
     * Cancelling the timers stops onTick and onFinish from touching the bindings after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        otpTimers.forEach { it.cancel() }
        otpTimers.clear()
        super.onDestroy()
    }

    /**
     * While OTP is active, the caller gets RESULT_OK with an empty intent even though nothing was
     * updated. Otherwise no result is set, so the caller sees the default canceled result.
     */
    override fun onBackPressed() {
        if (otpEnable && otpLevel != 0) {
            setResult(RESULT_OK, Intent())
        }
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> onBackPressed()
            R.id.input_conducted_on -> AppUtils.showDateDialog(this, view as EditText, true, false, true)
            R.id.button_mark_as_conducted -> {
                // The note is stored before validation because validateFields checks
                // siteVisitNote, not the field itself.
                siteVisitNote = dataBind.inputSiteVisitNote.text.toString()
                // With the GPS flag on, the location permission must be granted and GPS must be
                // switched on before validation and submission run. Without permission, the
                // permission dialog is shown instead.
                if(isSvGpsEnabled) {
                    if (LocationUtils.hasLocationPermission(this)) {
                        if (LocationUtils.isGpsEnabled(this)) {
                            if(validateFields()) {
                                setApiData()
                            }
                        } else {
                        }
                    } else {
                        LocationUtils.allowPermissionDialogBox(this)
                    }
                }else {
                    if(validateFields()) {
                        setApiData()
                    }
                }
            }
            // Each resend link asks for its own type, and that type decides which link counts down
            // when the response arrives.
            R.id.text_resend_lead_otp -> {
                setApiDataForOtp(LEAD)
            }
            R.id.text_resend_sales_otp -> {
                setApiDataForOtp(SALES)
            }
            // Starts a chain of three steps. First the folder list is fetched, and onSuccess opens
            // the folder dialog. Picking a folder fetches its files, and onSuccess then opens the
            // file dialog.
            R.id.addAttachment -> {
                val apiCall = ApiCall(this)
                apiCall.getEmailAttachment(taskRepository)
            }
        }
    }

    /**
     * Init the operation
     */
    private fun init() {
        // Read first, because onResume runs right after onCreate and checks this flag.
        isSvGpsEnabled=LocationUtils.isGpsFlagEnabled(this)
        Log.d("TAG", "init: $isSvGpsEnabled")
        leadRepository = LeadRepository(apiInterface)
        taskRepository = TaskRepository(apiInterface)

        // The extra is cast to a map without a type check. If the extra is absent, both
        // siteVisitMap and siteVisitObject stay null.
        if (intent.hasExtra("key_obj_site_visit")) {
            siteVisitMap  = intent.getSerializableExtra("key_obj_site_visit") as HashMap<String, Any>?
            siteVisitObject = SiteVisit(siteVisitMap)
        }

        // Everything that depends on the cached constants is skipped when they are missing. OTP
        // then stays off, no custom fields are added, and the note hint becomes just " note".
        constantsResponse = ConstantUtils.getConstantsPreference(this)
        constantsResponse?.let {


            clientConfiguration = ConstantUtils.getClientConfiguration(it)

            clientHandler = AppUtils.loadClientJson(this, it)

            industryHandler = AppUtils.loadIndustryJson(this, it)

            siteVisitTitle = SiteVisitUtils.getSiteVisitTitle(this, it, clientHandler, industryHandler)

            customFieldList.addAll(ConstantUtils.getSiteVisitCustomFields(it))

            // OTP settings are read only when both the verification config and its
            // siteVisitVerification block exist. The skip flag is set only when the current user's
            // role is in otpOverrideRoles.
            it.constants?.svVerificationConf?.let { it1 ->
                it1.siteVisitVerification?.let { it2 ->
                    otpEnable = it2.isEnabled
                    otpLevel = it2.otp
                    it.constants?.svVerificationConf?.let { it3 ->
                        it3.otpOverrideRoles?.let { role ->
                            if (role.contains(ConstantUtils.getCurrentUserRole(this, it))) {
                                skipOtpVerification = true
                            }
                        }
                    }
                }
            }
        }

        // Level 1 shows only the lead input and also hides the sales resend link. Level 2 shows
        // both inputs. Any other non-zero level leaves these views as the layout declares them.
        if (otpEnable && otpLevel != 0) {
            AppUtils.show(dataBind.constraintLeadSalesOtp)
            if (otpLevel == 1) {
                AppUtils.show(dataBind.textInputLeadOtp)
                AppUtils.hide(dataBind.textInputSalesOtp)
                AppUtils.hide(dataBind.textResendSalesOtp)
            } else if (otpLevel == 2) {
                AppUtils.show(dataBind.textInputLeadOtp)
                AppUtils.show(dataBind.textInputSalesOtp)
            }
        } else {
            AppUtils.hide(dataBind.constraintLeadSalesOtp)
            AppUtils.hide(dataBind.textInputLeadOtp)
            AppUtils.hide(dataBind.textInputSalesOtp)
            AppUtils.hide(dataBind.textResendLeadOtp)
            AppUtils.hide(dataBind.textResendSalesOtp)
        }
        // If the visit already reports a sent verification, no OTP is requested here. Otherwise,
        // with OTP on, a request goes out with an empty type; its response starts no countdown
        // because the dequeued type is blank.
        if (siteVisitObject?.isSentVerification != null && siteVisitObject?.isSentVerification?.toBoolean() == true) {
        } else {
            if (otpEnable && otpLevel != 0) {
                setApiDataForOtp("")
            }
        }

        dataBind.textInputSiteVisitNote.hint = AppUtils.setRequiredIndicator(this, "$siteVisitTitle note", false)

        // Custom field views are added into linearCustomFields, and the scroll root is passed in
        // as well.
        customFieldUtils =
            CustomFieldUtils(this, dataBind.linearCustomFields, dataBind.scrollRootSiteVisitMarkAsConducted)
        if (customFieldList.isNotEmpty()) {
            AppUtils.show(dataBind.linearCustomFields)
            customFieldUtils?.addCustomFields(customFieldList)
        }

        // Pre-fills conducted-on with the current time in the display pattern that validateFields
        // and setApiData later convert from.
        val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH)
        val date = Date()

        dataBind.imageClose.setOnClickListener(this)
        dataBind.textResendLeadOtp.setOnClickListener(this)
        dataBind.textResendSalesOtp.setOnClickListener(this)
        dataBind.inputConductedOn.setOnClickListener(this)
        dataBind.buttonMarkAsConducted.setOnClickListener(this)
        dataBind.inputConductedOn.setText(dateFormat.format(date))
        dataBind.addAttachment.setOnClickListener(this)

        // Runs asynchronously, so the folder list is assigned some time after init returns.
        lifecycleScope.launch {
            siteVisitDocumentFolderLists = taskRepository.getAttachment()
        }
        // Preloads the visit's existing assets as selected attachments. Each asset map must
        // contain name, id, remote_url, url and content_type, because every lookup uses the !!
        // assertion, which throws on a missing key.
        if (!siteVisitObject?.assetInfo.isNullOrEmpty()){
            siteVisitObject?.assetInfo?.let {
                for ((i,item) in it.withIndex())
                {
                    val assetModel= AttachmentByFolderResponse()
                    assetModel.name = it[i]["name"]!!
                    assetModel.id = it[i]["id"]!!
                    assetModel.remoteUrl = it[i]["remote_url"]!!
                    assetModel.url = it[i]["url"]!!
                    assetModel.contentType = it[i]["content_type"]!!
                    selectedAttachmentList.add(assetModel)
                }
            }
        }
        // The adapter is normally null at this point, so it is created here and bound to
        // selectedAttachmentList.
        if (attachmentAdapter == null) {
            attachmentAdapter = AttachmentAdapter(
                this,
                selectedAttachmentList, true
            )
            dataBind.documentList.adapter = attachmentAdapter
        } else {
            attachmentAdapter?.notifyDataSetChanged()
        }

        // The comparison ignores case, so "yes", "Yes" or "YES" show the attachment controls. A
        // null or any other value hides them.
        if (constantsResponse?.constants?.client?.customEnableAttachmentOnSiteVisit.equals("yes", true)) {
            dataBind.addAttachment.visibility = View.VISIBLE
            dataBind.documentList.visibility = View.VISIBLE
        } else {
            dataBind.addAttachment.visibility = View.GONE
            dataBind.documentList.visibility = View.GONE
        }


        // A missing client id defaults to "0". When the check passes, the field list is rebuilt,
        // five named fields are marked required, and customFieldUtils is replaced. Later
        // validation and mapping then go through the new instance.
        if (AppUtils.isMorya((constantsResponse?.constants?.client?.id ?: "0"))) {
            customFieldList.clear()
            constantsResponse?.let {
                ConstantUtils.getSiteVisitCustomFields(it)?.let { customFields -> customFieldList.addAll(customFields) }
            }
            // find returns the first field with that name. A name that is not in the list is
            // simply ignored because of the safe call.
            customFieldList.find { it.name == "custom_profession" }?.required = true
            customFieldList.find { it.name == "custom_source_of_enquiry" }?.required = true
            customFieldList.find { it.name == "custom_location" }?.required = true
            customFieldList.find { it.name == "custom_pincode" }?.required = true
            customFieldList.find { it.name == "custom_budget" }?.required = true

            customFieldUtils =
                CustomFieldUtils(this, dataBind.linearCustomFields, dataBind.scrollRootSiteVisitMarkAsConducted)
            if (customFieldList.isNotEmpty()) {
                AppUtils.show(dataBind.linearCustomFields)
                customFieldUtils?.addCustomFields(customFieldList)
            }
        }
    }


    /**
     * Shows folder names in a dialog that cannot be dismissed by tapping outside. Tapping a row
     * requests that folder's files, and the result returns through onSuccess under
     * API_GET_ATTACHMENT_BY_FOLDER.
     */
    private fun selectAttachmentFolder(attachmentList: ArrayList<String>) {
        val alertDialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        alertDialogBuilder.setCancelable(false)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_list_search, null)
        alertDialogBuilder.setView(view)
        val constraintRoot: ConstraintLayout = view.findViewById(R.id.constraint_root_list_search)
        val searchBox = view.findViewById<EditText>(R.id.input_search)
        val dialogTitle = view.findViewById<TextView>(R.id.text_dialog_title)
        val imgClose = view.findViewById<ImageView>(R.id.image_dialog_close)
        val buttonDialog = view.findViewById<Button>(R.id.positive_button_dialog)
        // The search box and positive button are hidden because a single tap on a row makes the
        // choice.
        constraintRoot.setPadding(0, 0, 0, 0)
        dialogTitle.text = getString(R.string.dialog_title_select_attachment)
        AppUtils.hide(buttonDialog)
        AppUtils.hide(searchBox)
        val recyclerViewDialog: RecyclerView = view.findViewById(R.id.list_data)
        recyclerViewDialog.layoutManager = LinearLayoutManager(this)
        recyclerViewDialog.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            )
        )
        recyclerViewDialog.adapter = BottomSheetListAdapter(attachmentList)
        val alertDialog = alertDialogBuilder.create()
        recyclerViewDialog.addOnItemTouchListener(
            RecyclerTouchListener(
                this, recyclerViewDialog, object : RecyclerTouchListener.ClickListener {
                    // The folder name is read from the tapped row's text_option view rather than
                    // looked up by position.
                    override fun onClick(view: View?, position: Int) {
                        view?.apply {
                            val textValue =
                                findViewById<TextView>(R.id.text_option)
                            val apiCall = ApiCall(this@SiteVisitMarkAsConductedActivity)
                            apiCall.getEmailAttachmentByFolder(taskRepository, textValue.text.toString())
                            alertDialog.dismiss()
                        }
                    }

                    override fun onLongClick(view: View?, position: Int) {}
                })
        )

        imgClose.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Multi-select file dialog with a search filter. Select appends the chosen files to
     * selectedAttachmentList; items are added without comparing them to files chosen earlier.
     */
    private fun selectAttachmentFile(attachmentList: ArrayList<AttachmentByFolderResponse>) {
        val alertDialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        alertDialogBuilder.setCancelable(false)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_list_search, null)
        alertDialogBuilder.setView(view)
        val searchBox = view.findViewById<EditText>(R.id.input_search)
        val dialogTitle = view.findViewById<TextView>(R.id.text_dialog_title)
        val imgClose = view.findViewById<ImageView>(R.id.image_dialog_close)
        val buttonDialog = view.findViewById<Button>(R.id.positive_button_dialog)
        val recyclerViewDialog: RecyclerView = view.findViewById(R.id.list_data)
        dialogTitle.text = getString(R.string.dialog_title_select_file)
        buttonDialog.text = getString(R.string.button_select)
        recyclerViewDialog.layoutManager = LinearLayoutManager(this)
        recyclerViewDialog.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            )
        )
        val emailAttachmentListAdapter = EmailAttachmentListAdapter(attachmentList)
        recyclerViewDialog.adapter = emailAttachmentListAdapter
        // Filtering is applied on every keystroke through the adapter's filter method.
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filter the attachment list by the search text
                emailAttachmentListAdapter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        var alertDialog: AlertDialog = alertDialogBuilder.create()

        buttonDialog.setOnClickListener {
            AppUtils.hideKeyboard(this, searchBox)
            alertDialog.dismiss()
            // Walks the full, unfiltered list and keeps items whose id is in selectedItems.
            // Choices currently hidden by the filter are still included, and the original list
            // order is kept.
            val newList = arrayListOf<AttachmentByFolderResponse>()
            for (attachment in attachmentList) {
                if (emailAttachmentListAdapter.selectedItems.contains(attachment.id)) {
                    newList.add(attachment)
                }
            }
            selectedAttachmentList.addAll(newList)
            if (attachmentAdapter == null) {
                attachmentAdapter = AttachmentAdapter(
                    this,
                    selectedAttachmentList, true
                )
                dataBind.documentList.adapter = attachmentAdapter
            } else {
                attachmentAdapter?.notifyDataSetChanged()
            }
        }

        imgClose.setOnClickListener {
            AppUtils.hideKeyboard(this, searchBox)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Each custom field view carries its field key under the TAG_ID tag. When siteVisitMap has a
     * non-null value for that key, the value is passed on as text, and absent keys are skipped.
     */
    private fun populateCustomFieldData() {
        for (view in dataBind.linearCustomFields.children) {
            if (siteVisitMap?.get(view.getTag(R.id.TAG_ID)) != null) {
                val value = siteVisitMap?.get(view.getTag(R.id.TAG_ID)).toString()
                customFieldUtils?.populateCustomFieldData(value, view)
            }
        }
    }

    /**
     * The checks run in this order: note, date parsing, time not in the future, OTP codes, custom
     * fields. The first failure shows an error snackbar and returns false.
     */
    fun validateFields(): Boolean {
        // Formatting now and parsing it back drops the milliseconds, so now is compared with
        // conducted at whole-second precision.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val now = formatter.parse(formatter.format(Date()))
        // When conversion returns null, an empty string is stored. If conducted then parses to
        // null, the final else branch shows the date parsing error.
        selectedConductedOn = AppUtils.changeDateFormat(
            dataBind.inputConductedOn.text.toString(),
            "yyyy-MM-dd'T'HH:mm:ssZ",
            arrayOf("dd-MM-yyyy, hh:mm a")
        ) ?: ""

        val conducted =
            AppUtils.parseStringToDate(selectedConductedOn, "yyyy-MM-dd'T'HH:mm:ssZ")

        if (siteVisitNote.isBlank()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootSiteVisitMarkAsConducted,
                getString(R.string.error_enter_site_visit_note),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(this)
            return false
        } else if (now != null && conducted != null) {
            // The conducted time must be strictly earlier than now. The display pattern holds only
            // minutes, so picking the current minute at 14:30:45 gives 14:30:00, which is
            // accepted.
            if (conducted >= now) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisitMarkAsConducted,
                    getString(R.string.error_select_conducted_time_less_than_now),
                    SellDoSnackBar.ERROR
                )
                return false
            }

            // When OTP verification may be skipped, entered OTPs only need the full length;
            // otherwise every visible OTP is required and must have the full length.
            if (skipOtpVerification) {
                // The isVisible checks follow the visibility set by otpLevel in init. For example,
                // an empty lead code passes, but "12345" fails because 5 is less than 6.
                if (dataBind.textInputLeadOtp.isVisible) {
                    if (dataBind.inputLeadOtp.text.toString().isNotEmpty()) {
                        if (dataBind.inputLeadOtp.text.toString().length < OTP_LENGTH) {
                            SellDoSnackBar.showSnackBar(
                                this,
                                dataBind.scrollRootSiteVisitMarkAsConducted,
                                "Lead OTP should be of 6 digits!",
                                SellDoSnackBar.ERROR
                            )
                            AppUtils.hideKeyboard(this)
                            return false
                        }
                    }
                }

                if (dataBind.textInputSalesOtp.isVisible) {


                    if (dataBind.inputSalesOtp.text.toString().isNotEmpty()) {
                        if (dataBind.inputSalesOtp.text.toString().length < OTP_LENGTH) {
                            SellDoSnackBar.showSnackBar(
                                this,
                                dataBind.scrollRootSiteVisitMarkAsConducted,
                                "Sales OTP should be of 6 digits!",
                                SellDoSnackBar.ERROR
                            )
                            AppUtils.hideKeyboard(this)
                            return false
                        }
                    }
                }
            } else {


                // Emptiness is checked for both fields before length. If both are empty, the lead
                // message is shown first.
                if (dataBind.textInputLeadOtp.isVisible) {
                    if (dataBind.inputLeadOtp.text.toString().isEmpty()) {
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.scrollRootSiteVisitMarkAsConducted,
                            getString(R.string.error_enter_lead_otp),
                            SellDoSnackBar.ERROR
                        )
                        AppUtils.hideKeyboard(this)
                        return false
                    }
                }

                if (dataBind.textInputSalesOtp.isVisible) {


                    if (dataBind.inputSalesOtp.text.toString().isEmpty()) {
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.scrollRootSiteVisitMarkAsConducted,
                            getString(R.string.error_enter_sales_otp),
                            SellDoSnackBar.ERROR
                        )
                        AppUtils.hideKeyboard(this)
                        return false
                    }
                }


                // Only a lower bound is enforced here, so a 7-character code passes this check.
                if (dataBind.textInputLeadOtp.isVisible) {
                    if (dataBind.inputLeadOtp.text.toString().length < OTP_LENGTH) {
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.scrollRootSiteVisitMarkAsConducted,
                            "Lead OTP should be of 6 digits!",
                            SellDoSnackBar.ERROR
                        )
                        AppUtils.hideKeyboard(this)
                        return false
                    }
                }

                if (dataBind.textInputSalesOtp.isVisible) {
                    if (dataBind.inputSalesOtp.editableText.toString().length < OTP_LENGTH) {
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.scrollRootSiteVisitMarkAsConducted,
                            "Sales OTP should be of 6 digits!",
                            SellDoSnackBar.ERROR
                        )
                        AppUtils.hideKeyboard(this)
                        return false
                    }
                }
            }

            // Custom field validation runs last. A null customFieldUtils counts as valid.
            return customFieldUtils?.customFieldValidations(dataBind.scrollRootSiteVisitMarkAsConducted)
                ?: true
        } else {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootSiteVisitMarkAsConducted,
                getString(R.string.error_parsing_date),
                SellDoSnackBar.ERROR
            )
            return false
        }

    }

    /**
     * Builds the update body from the screen's current values. It reads conducted-on from the
     * field again rather than using selectedConductedOn.
     */
    private fun setApiData() {
        val conductedOn = AppUtils.changeDateFormat(
            dataBind.inputConductedOn.text.toString(),
            "yyyy-MM-dd'T'HH:mm:ssZ",
            arrayOf("dd-MM-yyyy, hh:mm a")
        )
        val siteVisitId = siteVisitObject?.id
        val note = dataBind.inputSiteVisitNote.text.toString()
        val projectId = siteVisitObject?.projectId
        val leadId = siteVisitObject?.leadId
        // Treated as false when the visit or its value is missing.
        val isSentVerification = siteVisitObject?.isSentVerification?.toBoolean() ?: false

        // Ids come from the adapter's list, which is selectedAttachmentList, so preloaded and
        // newly picked files are both sent.
        val attachmentListID = attachmentAdapter?.attachmentList?.map {
            it.id
        }?.toList()

        val svObject = SiteVisitModel.SiteVisit(
            gpsTracking = if(isSvGpsEnabled) gpsTracking else null,
            id = siteVisitId,
            leadId = leadId,
            projectId = projectId,
            notes = note,
            isSentVerification = isSentVerification,
            status = "conducted",
            assetIds=attachmentListID
        )

        // If conversion returned null, conductedOn keeps the model's default value.
        if (conductedOn != null) {
            svObject.conductedOn = conductedOn
        }

        // Codes are attached according to otpLevel alone. Users with the skip flag may therefore
        // send empty strings.
        if (otpLevel == 1) {
            svObject.leadVerificationCode = dataBind.inputLeadOtp.text.toString()
        } else if (otpLevel == 2) {
            svObject.leadVerificationCode = dataBind.inputLeadOtp.text.toString()
            svObject.salesVerificationCode = dataBind.inputSalesOtp.text.toString()
        }

        // The Gson round trip turns the model into a plain map so custom field entries can be
        // merged at the same level. By Gson's defaults, null fields such as gpsTracking are
        // omitted and numbers become Double.
        val sv = Gson().fromJson(
            Gson().toJson(svObject),
            object : TypeToken<HashMap<String, Any>>() {}.type
        ) as HashMap<String, Any>

        // putAll runs after the model fields are in place, so a custom field with the same key
        // replaces the model's value.
        val customFieldMap = customFieldUtils?.mapCustomField(HashMap()) as HashMap<String, String>
        sv.putAll(customFieldMap)

        // The merged map is serialized again and wrapped, giving a body shaped like {"site_visit":
        // {...}}.
        val newSiteVisitElement: JsonElement = JsonParser.parseString(Gson().toJson(sv))
        val siteVisitJson = newSiteVisitElement as JsonObject

        val jsonObject = JsonObject()
        jsonObject.add("site_visit", siteVisitJson)

        val apiCall = ApiCall(this)
        // Null lead or visit ids fall back through getDefaultString before being put into the
        // request.
        apiCall.updateSiteVisit(
            leadRepository, siteVisitObject?.leadId.getDefaultString(),
            siteVisitObject?.id.getDefaultString(),
            jsonObject
        )
    }

    private fun setApiDataForOtp(type: String) {
        // Each request queues the resend link that made it. The OTP response handler takes them
        // in order to choose which link counts down.
        pendingOtpTypes.addLast(type)
        // Set to LEAD or SALES by the resend links, or to an empty string for the automatic
        // request made in init.
        mapOtpVerificationCode["site_visit[resend_to]"] = type
        val apiCall = ApiCall(this)
        apiCall.generateOtpVerificationCodeSiteVisit(
            leadRepository,
            siteVisitObject?.leadId.getDefaultString(),
            siteVisitObject?.id.getDefaultString(),
            mapOtpVerificationCode
        )
    }

    /**
     * A site visit update swaps the button for an inline loader. An OTP request shows the shared
     * GIF dialog only if it is not already showing, so overlapping requests do not open it twice.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_UPDATE_SITE_VISIT -> {
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar,
                    dataBind.buttonMarkAsConducted,
                    true
                )
            }

            LeadRepository.API_GENERATE_OTP_VERIFICATION_CODE_SV -> {
                if (!GifProgress.getInstance().isDialogShowing) {
                    GifProgress.getInstance().showProgress(this)
                }
            }
        }
    }

    /**
     * Dispatches each result by request code. The list casts are unchecked, so the element types
     * depend on what the repository returns.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // A folder list response opens the folder picker.
            TaskRepository.API_GET_ATTACHMENT -> {
                when (response) {
                    is ArrayList<*> -> {
                        if (response is ArrayList<*>) {
                            selectAttachmentFolder(response as ArrayList<String>)
                        }
                    }
                }
            }

            // A file list response opens the multi-select file picker.
            TaskRepository.API_GET_ATTACHMENT_BY_FOLDER -> {
                when (response) {
                    is ArrayList<*> -> {
                        if (response is ArrayList<*>) {
                            selectAttachmentFile(response as ArrayList<AttachmentByFolderResponse>)
                        }
                    }
                }
            }
            // For this request code, an EmailTemplateDetailResponse replaces the selected
            // attachments with its assetData. The adapter is refreshed, or created, whatever the
            // response type is.
            104 -> {
                if (response is EmailTemplateDetailResponse) {
                    selectedAttachmentList.clear()
                    selectedAttachmentList.addAll(response.assetData)
                }
                if (attachmentAdapter == null) {
                    attachmentAdapter = AttachmentAdapter(
                        this,
                        selectedAttachmentList
                    )
                    dataBind.documentList.adapter = attachmentAdapter
                } else {
                    attachmentAdapter?.notifyDataSetChanged()
                }
            }
            // Dismisses the progress dialog, then pairs this response with the oldest queued type.
            // A blank type, or an empty queue, starts no countdown, but the server's message is
            // still shown.
            LeadRepository.API_GENERATE_OTP_VERIFICATION_CODE_SV -> {
                GifProgress.getInstance().dismissProgress()
                when (response) {
                    is OtpVerificationCodeResponse -> {
                        val type = pendingOtpTypes.removeFirstOrNull().orEmpty()
                        if (!type.isBlank()) {
                            // A 30-second countdown that ticks each second, with whole seconds
                            // from integer division; 29999 ms shows "29". The link stays
                            // unclickable until onFinish. Each timer keeps the type of the request
                            // that started it, so a later request doesn't take over its link.
                            object : CountDownTimer(30000, 1000) {
                                /**
                                 * Greys the link, shows the remaining seconds, and blocks clicks
                                 * so that type cannot be resent mid-countdown.
                                 */
                                override fun onTick(millisUntilFinished: Long) {
                                    if (type == SALES) {
                                        dataBind.textResendSalesOtp.setTextColor(
                                            resources.getColor(
                                                R.color.color_dark_grey_blue
                                            )
                                        )
                                        dataBind.textResendSalesOtp.text =
                                            "Resend in " + millisUntilFinished / 1000 + " sec"
                                        dataBind.textResendSalesOtp.isClickable = false
                                    } else if (type == LEAD) {
                                        dataBind.textResendLeadOtp.setTextColor(
                                            resources.getColor(
                                                R.color.color_dark_grey_blue
                                            )
                                        )
                                        dataBind.textResendLeadOtp.text =
                                            "Resend in " + millisUntilFinished / 1000 + " sec"
                                        dataBind.textResendLeadOtp.isClickable = false
                                    }
                                }

                                /**
                                 * Restores the accent colour and the resend label, and makes the
                                 * link clickable again.
                                 */
                                override fun onFinish() {
                                    if (type == SALES) {
                                        dataBind.textResendSalesOtp.setTextColor(
                                            resources.getColor(
                                                R.color.colorAccent
                                            )
                                        )
                                        dataBind.textResendSalesOtp.text =
                                            getString(R.string.label_resend_otp)
                                        dataBind.textResendSalesOtp.isClickable = true
                                    } else if (type == LEAD) {
                                        dataBind.textResendLeadOtp.setTextColor(
                                            resources.getColor(
                                                R.color.colorAccent
                                            )
                                        )
                                        dataBind.textResendLeadOtp.text =
                                            getString(R.string.label_resend_otp)
                                        dataBind.textResendLeadOtp.isClickable = true
                                    }
                                }
                            }.start().also { otpTimers.add(it) }
                        }
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.scrollRootSiteVisitMarkAsConducted,
                            response.message.toString(),
                            SellDoSnackBar.SUCCESS
                        )
                    }
                }
            }


            // Only a SiteVisitModel response closes the screen. The caller receives the success
            // message, the refresh flag and the updated visit as a Serializable extra.
            LeadRepository.API_UPDATE_SITE_VISIT -> {
                if (response is SiteVisitModel) {
                    AnalyticsConsts.setAnalyticsData(
                        "action_site_visit_mark_as_conducted"
                    )
                    AppUtils.hideKeyboard(this, dataBind.inputSiteVisitNote)
                    val intent = Intent()
                    intent.putExtra("arg_message", getString(R.string.success_conducted_site_visit))
                    intent.putExtra("arg_refresh_list", 111)
                    intent.putExtra("key_obj_site_visit", response as Serializable)
                    setResult(RESULT_OK, intent)
                    // The slide-out transition is set just before finish, the same as when backing
                    // out.
                    overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
                    finish()
                }
            }
        }
    }

    /**
     * Wrapped in runOnUiThread so the view changes run on the main thread, whatever thread reports
     * the failure.
     */
    override fun onFailure(message: String, requestCode: Int) {
        runOnUiThread {
            // Drops the oldest queued type so later responses still line up. For example, if a
            // lead request then a sales request are sent and the lead request fails, the queue is
            // left as [sales].
            if (requestCode == LeadRepository.API_GENERATE_OTP_VERIFICATION_CODE_SV) {
                pendingOtpTypes.removeFirstOrNull()
            }
            // Both loaders are reset whichever request failed, so the button is usable again after
            // a failed update.
            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonMarkAsConducted, false)
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootSiteVisitMarkAsConducted,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }
}
