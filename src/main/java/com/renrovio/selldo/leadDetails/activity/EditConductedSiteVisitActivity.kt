/*
 * Edits a site visit passed in through the intent as a serialized map. It gathers a note, a
 * channel partner picked from a searchable dialog and the site-visit custom fields. When GPS
 * verification is on in the stored constants, it also gathers the last known GPS position and its
 * address. All of these go out as a "site_visit" JSON body that updates the visit. onCreate runs
 * init, which reads the intent extra and the constants and builds the custom-field views, and then
 * populateCustomFieldData fills those views from the same map. A save click validates and calls
 * setApiData, and the ApiListener callbacks drive the loaders, the channel partner list and the
 * result handed back on finish.
 */
package com.renrovio.selldo.leadDetails.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityEditConductedSiteVisitBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.Serializable
import java.util.Locale

/**
 * The SearchQueryListDataDialog members iListData, contextDialog and iSelectDataFor give the
 * shared dialog logic access to this screen's list, context and selection key. positiveButtonClick
 * and inputSearchTextWatcher are the callbacks it fires.
 */
class EditConductedSiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener, LocationListener, SearchQueryListDataDialog {

    private lateinit var dataBind: ActivityEditConductedSiteVisitBinding
    private lateinit var locationManager: LocationManager

    /**
     * The raw map from the intent is kept alongside the typed SiteVisit because
     * populateCustomFieldData looks up custom-field values in it by each view's tag. The ids and
     * options come from siteVisitObject.
     */
    private var siteVisitMap: HashMap<String, Any>? = null
    private var siteVisitObject: SiteVisit? = null

    private var customFieldUtils: CustomFieldUtils? = null
    private var clientHandler: ClientHandler? = null
    private var industryHandler: IndustryHandler? = null
    private var clientConfiguration: Constants.ClientConfiguration? = null

    private var location: Location? = null
    /**
     * Says which field the selection dialog is serving. Only CHANNEL_PARTNER is handled, and
     * onClick sets it before opening the dialog.
     */
    private var selectDataFor: String = ""
    /**
     * Comes from the passed site visit. A non-blank value shows the top section, picks the status
     * sent in setApiData, and decides whether the note and channel partner are sent.
     */
    private var selectedOption: String = ""
    private var siteVisitTitle: String = ""
    private var locAddress: String = ""
    private var gpsMessage = ""
    /**
     * channelPartner holds the last search text that triggered a remote search.
     * selectedChannelPartner holds the id (the first element of the pair) of the chosen entry and
     * stays empty until a single item is confirmed.
     */
    private var channelPartner: String = ""
    private var selectedChannelPartner: String = ""

    private val customFieldList = ArrayList<Constants.CustomField>()
    /**
     * Holds the fine and coarse location permissions. permissionsToRequest is recomputed from this
     * list, and permissionsRejected collects the ones still denied after a request.
     */
    private var permissions: ArrayList<String> = ArrayList()
    private var permissionsToRequest: ArrayList<String>? = null
    private val permissionsRejected = ArrayList<String>()

    private lateinit var leadRepository: LeadRepository
    var dataAdapter: DialogListMapAdapter? = null
    /**
     * Assigned in the init block at construction, so it exists before onCreate builds
     * leadRepository from it. It is null if ApiClient.getClient() yields null.
     */
    private val apiInterface: ApiInterface?

    private var isSvGpsEnabled = false
    /**
     * Set from the provider check on each save press. It is only read inside that same press.
     */
    private var statusOfGPS: Boolean = false
    /**
     * Both stay at 0.0 until onLocationChanged runs, and setApiData sends them as they are.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private var listData: RecyclerView? = null
    private var constantsResponse: ConstantsResponse? = null
    private var editText: TextInputEditText? = null

    /**
     * Runs before onCreate, so init() can hand the interface to LeadRepository.
     */
    init {
        val retrofit = ApiClient.getClient()
        apiInterface = retrofit?.create(ApiInterface::class.java)
    }

    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    /**
     * The dialog helper uses this activity as its context.
     */
    override var contextDialog: Context? = this

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value ?: ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_edit_conducted_site_visit)
        init()
        populateCustomFieldData()
    }

    /**
     * Simply calls the interface's default implementation, which reads iListData, contextDialog
     * and iSelectDataFor.
     */
    override fun selectQueryListData(isSingleSelection: Boolean) {
        super.selectQueryListData(isSingleSelection)
    }


    /**
     * For the channel partner, the target is the channel partner input. When exactly one item is
     * selected, its label (second) is shown and its id (first) is stored. The full selection is
     * put in the view tag either way, so with zero or several selections the text is unchanged but
     * the tag is updated. For any other selectDataFor, editText keeps its earlier value (null at
     * first) and nothing is written.
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {
        if (selectDataFor == CHANNEL_PARTNER) {
            editText = dataBind.inputChannelPartner
        }
        dataAdapter?.let {
            if (it.getSelectedItems().size == 1) {
                editText?.setText(it.getSelectedItems().firstOrNull()?.second)
                if (selectDataFor == CHANNEL_PARTNER) {
                    selectedChannelPartner = it.getSelectedItems().firstOrNull()?.first ?: ""
                }
            }
            editText?.setTag(R.id.TAG_MODAL_SELECTION, it.getSelectedItems())
        }
        dialog?.dismiss()
    }

    override fun inputSearchTextWatcher(
            inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar
    ): TextWatcher {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Local filtering happens on every change, and a remote search starts only above two
            // characters. For example, "ab" only filters, while "abc" stores the text in
            // channelPartner and calls getChannelPartners.
            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")

                if ("$s".length > 2) {
                    when (selectDataFor) {
                        CHANNEL_PARTNER -> {
                            channelPartner = s?.toString() ?: ""
                            ApiCall(this@EditConductedSiteVisitActivity).getChannelPartners(
                                    leadRepository, channelPartner, emptyMessageView, progressLoader
                            )
                        }
                    }
                }
            }
        }
        inputSearch.addTextChangedListener(watcher)
        return watcher
    }

    /**
     * A new adapter is built for every result set, replacing the previous one, so
     * positiveButtonClick reads selections from the latest list. The unchecked cast of
     * selectedItem runs inside AppUtils.handleException. When a query is given, the adapter
     * filters by it and the given input takes focus.
     */
    private fun setDialogListAdapter(
            accountList: List<Pair<String, String>>, selectedItem: Any? = null, isSingleSelection: Boolean = true,
            query: String? = null, inputSearch: EditText? = null
    ) {
        dataAdapter = DialogListMapAdapter(
                this, ArrayList(accountList), isSingleSelection
        )

        AppUtils.handleException({
            (selectedItem as? ArrayList<Pair<String, String>>)?.let {
                dataAdapter?.setSelectedItems(it)
            }
        })

        listData?.adapter = dataAdapter
        if (query != null) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Location is read only when GPS verification is on. The outstanding permissions are
        // found again on each resume, and while any is outstanding, the request is made again.
        if (isSvGpsEnabled) {
            permissionsToRequest = findUnAskedPermissions(permissions)
            if ((permissionsToRequest?.size ?: 0) > 0) {
                requestPermissions(
                    permissionsToRequest!!.toTypedArray(), ALL_PERMISSIONS_RESULT
                )
            } else {
                // The cached fix is passed straight to onLocationChanged. If there is no cached
                // fix, the value is null, nothing is updated, and latitude and longitude stay at
                // their last values (0.0 at first).
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                location?.let { onLocationChanged(it) }
            }
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and the slide-down
     * exit animation plays.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> onBackPressed()
            // With GPS verification on, the GPS provider must be enabled, or the settings prompt
            // is shown and nothing is sent. After that, and on the non-GPS branch too, the note
            // must be non-empty when the client id check passes. The client id falls back to "0"
            // when the constants or client are missing.
            R.id.button_save -> {
                if (isSvGpsEnabled) {
                    val service = getSystemService(LOCATION_SERVICE) as LocationManager
                    statusOfGPS = service.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (statusOfGPS) {
                        if (AppUtils.testForAparnaUsingTestQA(
                                constantsResponse?.constants?.client?.id ?: "0"
                            )
                        ) {
                            if (dataBind.inputSiteVisitNote.text.toString().isNotEmpty()) {
                                setApiData()
                            } else {
                                SellDoSnackBar.showSnackBar(
                                    this@EditConductedSiteVisitActivity, dataBind.root,
                                    getString(R.string.error_enter_site_visit_note),
                                    SellDoSnackBar.ERROR
                                )
                            }
                        } else {
                            setApiData()
                        }
                    } else {
                        // Nothing is sent here. The user has to press save again after turning GPS
                        // on.
                        enableGPS()

                    }
                } else {
                    // The site visit note is mandatory for the matching client.
                    if (AppUtils.testForAparnaUsingTestQA(
                            constantsResponse?.constants?.client?.id ?: "0"
                        )
                    ) {
                        if (dataBind.inputSiteVisitNote.text.toString().isNotEmpty()) {
                            setApiData()
                        } else {
                            SellDoSnackBar.showSnackBar(
                                this@EditConductedSiteVisitActivity, dataBind.root,
                                getString(R.string.error_enter_site_visit_note),
                                SellDoSnackBar.ERROR
                            )
                        }
                    } else {
                        setApiData()
                    }
                }


            }
            // Opens the shared selection dialog in single-selection mode for the channel partner.
            R.id.input_channel_partner -> {
                selectDataFor = CHANNEL_PARTNER
                selectQueryListData(true)
            }
        }
    }

    /**
     * Stores the coordinates and resolves the address at once, so setApiData sees all three
     * together.
     */
    override fun onLocationChanged(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        getAddressFromLatLong(latitude, longitude)

    }

    override fun onProviderEnabled(provider: String) {
        // Do nothing.
    }

    override fun onProviderDisabled(provider: String) {
        // Do nothing.
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        // Do nothing.
    }

    /**
     * The permission list is filled here, before onResume reads it. leadRepository must exist
     * before any ApiCall, and customFieldUtils must exist before fields are added.
     */
    private fun init() {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionsToRequest = findUnAskedPermissions(permissions)

        leadRepository = LeadRepository(apiInterface)

        // For Obtaining a reference to the system Location Manager
        locationManager = this.getSystemService(LOCATION_SERVICE) as LocationManager

        // If the extra is missing, siteVisitObject stays null. selectedOption is then empty, the
        // button keeps the default text and the ids sent are null.
        if (intent.hasExtra("key_obj_site_visit")) {
            siteVisitMap =
                intent.getSerializableExtra("key_obj_site_visit") as HashMap<String, Any>?

            siteVisitObject = SiteVisit(siteVisitMap)
        }
        selectedOption = AppUtils.getDefaultString(siteVisitObject?.selectedOption)
        if (selectedOption.isNotBlank()) {
            AppUtils.show(dataBind.constraintTop)
        }
        // The button label can come from the passed site visit and falls back to the generic save
        // text.
        dataBind.buttonSave.text = siteVisitObject?.buttonText ?: getString(R.string.button_save)

        constantsResponse = ConstantUtils.getConstantsPreference(this@EditConductedSiteVisitActivity)
        constantsResponse?.let {
            clientConfiguration = ConstantUtils.getClientConfiguration(it)
            clientHandler =
                AppUtils.loadClientJson(this@EditConductedSiteVisitActivity, constantsResponse!!)
            industryHandler =
                AppUtils.loadIndustryJson(this@EditConductedSiteVisitActivity, constantsResponse!!)
            siteVisitTitle = SiteVisitUtils.getSiteVisitTitle(
                this@EditConductedSiteVisitActivity, it, clientHandler, industryHandler
            )
            customFieldList.addAll(ConstantUtils.getSiteVisitCustomFields(it))
            // False when the constants or any level of the verification config is missing, which
            // turns off every GPS step on this screen.
            isSvGpsEnabled =
                it.constants?.svVerificationConf?.siteVisitVerification?.isGps ?: false
        }

        customFieldUtils = CustomFieldUtils(
                this@EditConductedSiteVisitActivity, dataBind.linearCustomFields,
                dataBind.scrollRootSiteVisitMarkAsConducted
        )

        // When this client id check passes, five named custom fields are dropped before the rest
        // are shown. In both branches, the container stays hidden when no fields remain.
        if (AppUtils.isMorya(constantsResponse?.constants?.client?.id ?: "0")) {
            customFieldList.removeIf { customField -> customField.name == "custom_profession" }
            customFieldList.removeIf { customField -> customField.name == "custom_source_of_enquiry" }
            customFieldList.removeIf { customField -> customField.name == "custom_location" }
            customFieldList.removeIf { customField -> customField.name == "custom_pincode" }
            customFieldList.removeIf { customField -> customField.name == "custom_budget" }
            if (customFieldList.isNotEmpty()) {
                AppUtils.show(dataBind.linearCustomFields)
                customFieldUtils?.addCustomFields(customFieldList)
            }
        } else if (customFieldList.isNotEmpty()) {
            AppUtils.show(dataBind.linearCustomFields)
            customFieldUtils?.addCustomFields(customFieldList)
        }

        dataBind.imageClose.setOnClickListener(this)
        dataBind.buttonSave.setOnClickListener(this)
        dataBind.inputChannelPartner.setOnClickListener(this)

        // Hides the channel partner input for the matching client.
        AppUtils.hideChannelPartnerForAparnaConstruction(
            constantsResponse?.constants?.client?.id!!, dataBind.textInputChannelPartner
        )
    }

    /**
     * Each custom-field view's TAG_ID is the key into siteVisitMap, and views with no matching
     * entry keep their defaults. This must run after init, which creates the views.
     */
    private fun populateCustomFieldData() {
        for (view in dataBind.linearCustomFields.children) {
            siteVisitMap?.get(view.getTag(R.id.TAG_ID))?.let {
                customFieldUtils?.populateCustomFieldData(it.toString(), view)
            }
        }
    }

    /**
     * Maps the option to a status: "Mark did not visit" becomes "missed", "Mark not interested"
     * becomes "dropped", and anything else, including an empty option, becomes "conducted".
     */
    private fun setApiData() {

        var visitStatus = "conducted"
        if (selectedOption == "Mark did not visit") {
            visitStatus = "missed"
        } else if (selectedOption == "Mark not interested") {
            visitStatus = "dropped"
        }

        // The verification flag is stored as a string. "true" in any case gives true, and any
        // other value or null gives false.
        val parseBoolean = siteVisitObject?.isSentVerification?.toBoolean() ?: false
        val siteVisit = SiteVisitModel.SiteVisit(
            id = siteVisitObject?.id,
            leadId = siteVisitObject?.leadId,
            projectId = siteVisitObject?.projectId,
            status = visitStatus,
            verification = parseBoolean,
        )

        // The note and channel partner are only set when an option was chosen. The channel partner
        // id is sent as an empty string if none was picked.
        if (selectedOption.isNotBlank()) {
            siteVisit.notes = dataBind.inputSiteVisitNote.text.toString()
            siteVisit.channelPartnerId = selectedChannelPartner
        }

        // Until onLocationChanged has run, latitude and longitude are still 0.0 and go out as
        // "0.0", with locAddress empty.
        if (isSvGpsEnabled) {
            // Sends the current coordinates as strings, for example 12.5 becomes "12.5". The
            // address is empty when geocoding found nothing.
            siteVisit.gpsTracking = SiteVisitModel.SiteVisit.GpsTracking()
            siteVisit.gpsTracking?.latitude = latitude.toString()
            siteVisit.gpsTracking?.longitude = longitude.toString()
            siteVisit.gpsTracking?.address = locAddress
            siteVisit.gpsTracking?.message = gpsMessage
        }

        // Turning the model into a map through JSON lets the custom-field entries merge at the top
        // level. Because putAll runs last, a custom field with the same key as a model field
        // replaces it.
        val hashMapSiteVisit = Gson().fromJson<HashMap<String, Any>>(
            Gson().toJson(siteVisit),
            object : TypeToken<HashMap<String, Any>>() {}.type
        )

        hashMapSiteVisit.putAll(customFieldUtils?.mapCustomField(java.util.HashMap()) as HashMap<String, String>)

        // The final body has the shape {"site_visit": {...}}. The lead id and visit id are passed
        // separately to updateSiteVisit.
        val jsonObject = JsonParser.parseString(Gson().toJson(hashMapSiteVisit)) as JsonObject
        val requestBody = JsonObject().apply {
            add("site_visit", jsonObject)
        }
        ApiCall(this).updateSiteVisit(
            leadRepository, AppUtils.getDefaultString(siteVisitObject?.leadId),
            AppUtils.getDefaultString(siteVisitObject?.id), requestBody
        )
    }

    /**
     * SellDoAlertDialog is set up through its static setters before showing. The button action
     * opens the system location settings in a new task.
     */
    private fun enableGPS() {

        SellDoAlertDialog.setTitle(getString(R.string.dialog_title_enable_gps))
        SellDoAlertDialog.setContent(getString(R.string.dialog_message_enable_gps))
        SellDoAlertDialog.setShowButton(true)
        SellDoAlertDialog.setButtonText(getString(R.string.dialog_button_settings))

        SellDoAlertDialog.showAlertDialog(this) {
            val settingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            settingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(settingIntent)
        }
    }

    /**
     * Returns the permissions from wanted that are not granted right now, in their original order.
     * The list is empty when all are granted.
     */
    @SuppressLint("MissingPermission")
    private fun findUnAskedPermissions(wanted: ArrayList<String>): ArrayList<String> {
        val result = ArrayList<String>()

        for (perm in wanted) {
            if (!hasPermission(perm)) {
                result.add(perm)
            }
        }
        return result
    }

    @SuppressLint("MissingPermission")
    private fun hasPermission(permission: String): Boolean {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Re-checks each permission that was asked for and records the denied ones. If the system says
     * a rationale should be shown, a dialog explains and asks again on OK. Otherwise nothing
     * happens here, and the next onResume finds the missing permissions and asks again.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == ALL_PERMISSIONS_RESULT) {
            permissionsToRequest?.let { toRequest ->
                for (perm in toRequest) {
                    if (!hasPermission(perm)) {
                        permissionsRejected.add(perm)
                    }
                }

                if (permissionsRejected.size > 0) {
                    if (shouldShowRequestPermissionRationale(permissionsRejected.first())) {
                        showMessageOKCancel("These permissions are mandatory for the application."
                                + " Please allow access.") { _, _ ->
                            requestPermissions(
                                permissionsRejected.toTypedArray(), ALL_PERMISSIONS_RESULT
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        MaterialAlertDialogBuilder(this@EditConductedSiteVisitActivity)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show()
    }

    /**
     * Asks the Geocoder for at most one result on the calling thread. An IOException or an empty
     * result leaves locAddress as an empty string, and only the first address line is kept.
     */
    private fun getAddressFromLatLong(lat: Double, lon: Double) {
        val geocoder = Geocoder(this@EditConductedSiteVisitActivity, Locale.getDefault())
        var addresses: List<Address> = ArrayList()

        try {
            addresses = geocoder.getFromLocation(lat, lon, 1) ?: ArrayList()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        locAddress = if (addresses.isNotEmpty()) addresses[0].getAddressLine(0)
        else ""

        Log.i("Info", "Address = $locAddress Lat = $lat Lng = $lon")

    }

    /**
     * The update request swaps the save button for the inline progress bar. Request 160 shows the
     * shared GIF progress unless it is already showing.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_UPDATE_SITE_VISIT -> AppUtils.updateLoaderVisibility(
                dataBind.progressBar, dataBind.buttonSave, true
            )
            160 -> if (!GifProgress.getInstance().isDialogShowing)
                GifProgress.getInstance().showProgress(this)
        }
    }

    /**
     * The first extra param, when it is an array, supplies the empty-message view at index 0 and
     * the loader at index 1. When either is missing it is null and left untouched.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        val txtEmptyMessage = (param.firstOrNull() as? Array<*>)?.getOrNull(0) as? TextView
        val loader = (param.firstOrNull() as? Array<*>)?.getOrNull(1) as? ProgressBar

        when (requestCode) {
            LeadRepository.API_UPDATE_SITE_VISIT -> {
                if (response is SiteVisitModel) {
                    AnalyticsConsts.setAnalyticsData("action_site_visit_mark_as_conducted")
                    val bundle = Intent()
                    bundle.putExtra(
                        "arg_message",
                        getString(R.string.success_edited_site_visit)
                    )
                    bundle.putExtra("arg_refresh_list", 111)
                    // The caller receives the success message, refresh code 111 and the updated
                    // model. The exit animation is set before finish.
                    bundle.putExtra("key_obj_site_visit", response as Serializable)
                    setResult(RESULT_OK, bundle)
                    overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
                    finish()
                }
            }
            160 -> GifProgress.getInstance().dismissProgress()
            LeadRepository.API_GET_CHANNEL_PARTNERS -> {
                loader?.visibility = View.GONE

                if (response is ArrayList<*>) {
                    // Each channel partner becomes a (cpId, text) pair, and the adapter shows the
                    // text and returns the id on selection.
                    val accountList = (response as ArrayList<TeamResponse>).map { it.cpId to it.text }
                    if (accountList.isEmpty()) {
                        txtEmptyMessage?.visibility = View.VISIBLE
                        listData?.visibility = View.GONE
                    } else {
                        txtEmptyMessage?.visibility = View.GONE
                        listData?.visibility = View.VISIBLE
                        setDialogListAdapter(
                            accountList, query = channelPartner, inputSearch = dataBind.inputChannelPartner
                        )
                    }
                }
            }
        }

    }

    /**
     * Switches to the UI thread before touching views. Both the inline loader and the GIF progress
     * are reset whatever the request was, and then the message is shown as an error snackbar.
     */
    override fun onFailure(message: String, requestCode: Int) {
        runOnUiThread {
            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, false)
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                this@EditConductedSiteVisitActivity,
                dataBind.scrollRootSiteVisitMarkAsConducted, message, SellDoSnackBar.ERROR
            )
        }
    }


    companion object {
        /**
         * Links the requestPermissions calls to the check in onRequestPermissionsResult.
         */
        private const val ALL_PERMISSIONS_RESULT = 101
        private var CHANNEL_PARTNER = "Channel Partner"
    }
}
