/*
 * Shows a bottom-sheet form for creating an inventory project and sends it to the server through
 * ApiCall, which reports back through the ApiListener methods. The address fields are filled from
 * a Places autocomplete pick plus a Geocoder lookup. The developer, sales and pre-sales fields are
 * filled from a shared list picker. onClick, the search TextWatcher and positiveButtonClick all
 * read selectDataFor to know which field the picker is serving. Saving runs validateFields and
 * then setApiData; in IPC mode this may first create a developer and then re-enter setApiData from
 * onSuccess. On success the new project's id and name go to the constructor callback and the sheet
 * closes.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.BottomSheetAddProjectBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.model.leadModel.AddProjectResponse
import com.renrovio.selldo.model.leadModel.AddProjectTowerResponse
import com.renrovio.selldo.model.leadModel.InventoryDeveloperListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

/**
 * addedProjectData receives the created project's (id, name) pair from onSuccess just before the
 * sheet is dismissed; the default lambda does nothing.
 */
class AddProjectBottomDialogFragment(val addedProjectData: (Pair<String, String>) -> Unit = {}) :
    BottomSheetDialogFragment(), View.OnClickListener, SearchQueryListDataDialog, ApiListener {

    private lateinit var dataBind: BottomSheetAddProjectBinding
    private var listData: RecyclerView? = null
    // Exposes listData to the picker dialog. setDialogListAdapter attaches each new adapter to
    // whatever RecyclerView was last assigned here, and does nothing while it is null.
    override var iListData: RecyclerView?
        get() = listData
        set(listData) {
            this.listData = listData
        }

    private var addProjectUnitStage1: AddProjectUnitStage1 = AddProjectUnitStage1()

    private var selectDataFor: String = ""
    // Assigning null stores an empty string, which matches no branch in onTextChanged or
    // positiveButtonClick, so picks made then are not written to any field.
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(selectDataFor) {
            this.selectDataFor = selectDataFor ?: ""
        }


    // The getter returns the fragment's current context, which is null while detached; values
    // assigned to this property are discarded.
    override var contextDialog: Context?
        get() = context
        set(contextDialog) {

        }

    private var apiInterface: ApiInterface? = null

    init {
        // The API client is created when the fragment is constructed, before any view exists; init
        // later wraps it in the LeadRepository used by every request.
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    private lateinit var leadRepository: LeadRepository

    private var inventoryConstantsResponse: InventoryConstantResponse? = null
    private var constantsResponse: ConstantsResponse? = null
    // The input that receives the picker's selection; positiveButtonClick chooses it from
    // selectDataFor each time.
    private var editText: TextInputEditText? = null
    // The adapter of the picker that is open now. It is rebuilt for each picker and set to null
    // when the developer picker opens, so afterTextChanged filters nothing until search results
    // arrive.
    private var dataAdapter: DialogListMapAdapter? = null
    // Filled once in init from the cached constants by department; an empty list makes the
    // matching field show a warning instead of opening the picker.
    private val salesList = ArrayList<UserModel>()
    private val preSalesList = ArrayList<UserModel>()
    private var projectTypeList: ArrayList<String> = ArrayList()

    // The last search text of three or more characters; it becomes the name of the placeholder
    // entry when a developer search returns nothing.
    private var developerName: String = ""
    // Stays empty until a developer is picked or created; setApiData uses that emptiness to decide
    // whether a developer must be created first.
    private var developerId: String = ""


    companion object {

        /**
         * Tags the Places autocomplete launch so onActivityResult can tell its result apart from
         * others.
         */
        const val AUTOCOMPLETE_REQUEST_CODE = 1

        const val DEPARTMENT_SALES = "sales"
        const val DEPARTMENT_PRE_SALES = "pre_sales"

        /**
         * The FIELD_ values are stored in selectDataFor to name the picker in use, while the
         * DEPARTMENT_ values are matched against UserModel.department; the two sets share strings
         * but play different roles.
         */
        const val FIELD_DEVELOPER_NAME = "developer_name"
        const val FIELD_SALES = "sales"
        const val FIELD_PRE_SALES = "pre_sales"
    }

    // The style returned here is also passed to the BottomSheetDialog built in onCreateDialog.
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its addedProjectData callback: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a BottomSheetDialog with this fragment's theme, and falls back to the base dialog
        // only when there is no context.
        return context?.let { BottomSheetDialog(it, theme) } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching it to the container. dataBind is lateinit, so
        // every other method must run after this one.
        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_add_project,
            container,
            false
        )

        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init runs here and not in onCreate because it reads and wires views through dataBind.
        init()
    }

    private fun init() {
        leadRepository = LeadRepository(apiInterface)

        // Both constant sets come from stored preferences. If they are missing, the sales lists
        // stay empty and the developer field stays hidden.
        inventoryConstantsResponse = ConstantUtils.getInventoryConstantsPreference(context)
        constantsResponse = ConstantUtils.getConstantsPreference(context)

        // Invitees are split by exact department string; users in other departments appear in
        // neither picker.
        constantsResponse?.let { constantsResponse ->
            ConstantUtils.getAllInvitees(constantsResponse)?.let { usersList ->
                salesList.addAll(usersList.filter { it.department == DEPARTMENT_SALES })
                preSalesList.addAll(usersList.filter { it.department == DEPARTMENT_PRE_SALES })
            }
        }


        inventoryConstantsResponse?.let {
            projectTypeList.clear()
            // A comma-separated list is split and trimmed, so "Residential, Commercial" gives
            // ["Residential", "Commercial"]. If the value is null or the result is not an
            // ArrayList, the list becomes empty.
            projectTypeList =
                it.projectType?.split(",")?.map { projectType -> projectType.trim() } as? ArrayList<String> ?: ArrayList()
        }

        setMandatoryFieldIndicator()

        dataBind.inputProjectAddress.setOnClickListener(this@AddProjectBottomDialogFragment)
        dataBind.inputSales.setOnClickListener(this@AddProjectBottomDialogFragment)
        dataBind.inputPreSales.setOnClickListener(this@AddProjectBottomDialogFragment)

        // Places is set up once per process. The key comes from preferences first, and only a
        // blank stored value triggers the remote-config lookup, which also stores the key for next
        // time.
        if (!Places.isInitialized()) {
            var apiKey = SharedPrefConsts.getStringPref(
                context,
                "keyGoogleMapApiKey"
            )
            if (apiKey.isBlank()) {
                apiKey = fetchGoogleMapsApiKey()
            }
            context?.let {
                Places.initialize(
                    it,
                    apiKey
                )
            }
        }

        dataBind.buttonSave.setOnClickListener(this@AddProjectBottomDialogFragment)
        dataBind.inputDeveloperName.setOnClickListener(this@AddProjectBottomDialogFragment)

        // The developer input appears only in IPC mode; validateFields and setApiData test the
        // same flag, so the developer is required and created only then.
        if (inventoryConstantsResponse?.ipcMode == true) {
            AppUtils.show(dataBind.textInputDeveloperName)
        } else {
            AppUtils.hide(dataBind.textInputDeveloperName)
        }
    }

    // Reads the remote-config string, parses it as JSON and takes its "production" field, then
    // caches it under the same preference key init reads. A value that is not such a JSON object
    // makes JSONObject throw JSONException out of this method.
    private fun fetchGoogleMapsApiKey(): String {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val apiKeyJson = remoteConfig.getString("google_map_key")
        val apiKey = JSONObject(apiKeyJson).getString("production")
        SharedPrefConsts.setStringPref(
            context,
            "keyGoogleMapApiKey",
            apiKey
        )
        return apiKey
    }

    // Opens the full-screen Places search for the listed place fields; the chosen place comes back
    // through onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
    private fun redirectToGooglePlaces() {
        val fields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG,
            Place.Field.ADDRESS
        )

        // Start the autocomplete intent.
        val intent =
            context?.let {
                Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN,
                    fields
                )
                    .build(
                        it
                    )
            }
        // Without a context no intent is built, so the tap does nothing.
        if (intent != null) {
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
        }
    }

    // Adds the required marker to each of these hints; the matching checks, in the same order, are
    // in validateFields.
    private fun setMandatoryFieldIndicator() {
        dataBind.inputDeveloperName.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_developer_name))
        dataBind.textInputProjectName.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_project_name))
        dataBind.textInputProjectAddress.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_project_address))
        dataBind.textInputLocality.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_locality))
        dataBind.textInputLatitude.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_latitude))
        dataBind.textInputLongitude.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_longitude))
        dataBind.textInputStreet.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_street))
        dataBind.textInputCity.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_city))
        dataBind.textInputState.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_state))
        dataBind.textInputCountry.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_country))
        dataBind.textInputZip.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_zip_code))
    }

    // Builds the watcher the picker dialog attaches to its search box. Only the developer picker
    // runs a server search; the other pickers just filter locally in afterTextChanged.
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A search needs at least three characters: typing "Ab" sends nothing, and "Abc"
                // sends a request. Each further keystroke sends another request.
                if (s?.length ?: 0 > 2) {
                    when (selectDataFor) {
                        FIELD_DEVELOPER_NAME -> {
                            developerName = s.toString()
                            // The results arrive in onSuccess under API_GET_DEVELOPERS, where they
                            // replace dataAdapter.
                            ApiCall(this@AddProjectBottomDialogFragment).getInventoryDevelopers(
                                leadRepository, s.toString(), inputSearch
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every change, including the first two characters. It filters whichever
                // adapter is current and does nothing while dataAdapter is null.
                dataAdapter?.filter(s.toString())
            }
        }
    }

    // Writes the picker's selection into the field chosen by selectDataFor, stores ids in view
    // tags for setApiData, and closes the dialog.
    override fun positiveButtonClick(dialog: DialogInterface?) {
        when (selectDataFor) {
            FIELD_DEVELOPER_NAME -> editText = dataBind.inputDeveloperName
            FIELD_SALES -> editText = dataBind.inputSales
            FIELD_PRE_SALES -> editText = dataBind.inputPreSales
        }
        dataAdapter?.apply {
            // With one item, the visible text is its name, TAG_ID holds its id and TAG_VALUE holds
            // its name; for the developer picker the id is also kept in developerId.
            if (selectedItems.size == 1) {
                if (selectDataFor == FIELD_DEVELOPER_NAME) {
                    developerId = selectedItems.firstOrNull()?.first.toString()
                }
                editText?.setText(selectedItems.firstOrNull()?.second)
                editText?.setTag(
                    R.id.TAG_ID,
                    selectedItems.firstOrNull()?.first
                )
                editText?.setTag(
                    R.id.TAG_VALUE,
                    selectedItems.firstOrNull()?.second
                )
            } else if (selectedItems.size > 1) {
                // With several items, names are joined with ", " and ids with ",": picks (u1, A)
                // and (u2, B) give the text "A, B" and TAG_ID "u1,u2". TAG_VALUE is left as it
                // was.
                editText?.setText(selectedItems.joinToString { it.second })
                editText?.setTag(
                    R.id.TAG_ID,
                    selectedItems.joinToString(",") { it.first }
                )
            }
        }
        // With no selection the field keeps its earlier text and tags, and the dialog still
        // closes.
        dialog?.dismiss()
    }

    // Save validates and submits the form, the address field opens Places, and the three picker
    // fields open the shared list dialog after setting selectDataFor.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_save -> {
                if (validateFields()) {
                    AnalyticsConsts.setAnalyticsData("action_add_inventory_project")
                    setApiData()
                }
            }

            R.id.input_project_address -> {
                redirectToGooglePlaces()
            }

            R.id.input_developer_name -> {
                // The developer picker opens empty and searchable; its list comes only from search
                // results in onSuccess.
                dataAdapter = null
                selectDataFor = FIELD_DEVELOPER_NAME
                selectQueryListData(true)
            }
            R.id.input_sales -> {
                // The list is never null, so this is an emptiness check; an empty list shows a
                // warning and leaves selectDataFor unchanged.
                if (!salesList.isNullOrEmpty()) {
                    selectDataFor = FIELD_SALES
                    selectQueryListData()
                    // Sales and pre-sales pickers pass false, allowing several users to be picked,
                    // and list each user as an (id, name) pair.
                    setDialogListAdapter(salesList.map {
                        AppUtils.getDefaultString(it.id) to
                                AppUtils.getDefaultString(it.name)
                    }, false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        context,
                        dataBind.textAddProjectDetails.rootView,
                        getString(R.string.warning_no_sales_user),
                        SellDoSnackBar.WARNING
                    )
                }
            }
            R.id.input_pre_sales -> {
                if (!preSalesList.isNullOrEmpty()) {
                    selectDataFor = FIELD_PRE_SALES
                    selectQueryListData()
                    setDialogListAdapter(preSalesList.map {
                        AppUtils.getDefaultString(it.id) to
                                AppUtils.getDefaultString(it.name)
                    }, false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        context,
                        dataBind.textAddProjectDetails.rootView,
                        getString(R.string.warning_no_pre_sales_user),
                        SellDoSnackBar.WARNING
                    )
                }
            }
        }
    }

    // Replaces the current adapter with a fresh copy of the data and attaches it to listData if
    // set; the earlier adapter and its selections are dropped.
    private fun setDialogListAdapter(data: List<Pair<String, String>>, isSingleSelection: Boolean = true) {
        dataAdapter = DialogListMapAdapter(
            context,
            ArrayList(data),
            isSingleSelection = isSingleSelection
        )
        listData?.adapter = dataAdapter
    }

    // Handles only the Places request. OK fills the address fields, RESULT_ERROR shows a retry
    // snackbar, and a cancel changes nothing; any other request code goes to the superclass.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(data)

                        // The place name fills both the project address and the locality, and the
                        // hidden address block is revealed so the remaining fields can be checked.
                        dataBind.inputProjectAddress.setText(place.name)
                        AppUtils.show(dataBind.constraintAddress)

                        dataBind.inputLocality.setText(place.name)

                        // Without coordinates, latitude, longitude and the geocoded fields stay as
                        // they were, so validateFields may stop on them.
                        place.latLng?.let { latLng ->
                            dataBind.inputLatitude.setText(place.latLng?.latitude.toString())
                            dataBind.inputLongitude.setText(place.latLng?.longitude.toString())

                            // Only the first geocoder match is used, mapped as featureName to
                            // street, locality to city, adminArea to state, then country name and
                            // postal code. Any of these can be null and leave the field empty.
                            val addresses = getAddressFromLatLong(latLng.latitude, latLng.longitude)
                            if (!addresses.isNullOrEmpty()) {
                                dataBind.inputStreet.setText(addresses.first().featureName)
                                dataBind.inputCity.setText(addresses.first().locality)
                                dataBind.inputState.setText(addresses.first().adminArea)
                                dataBind.inputCountry.setText(addresses.first().countryName)
                                dataBind.inputZip.setText(addresses.first().postalCode)
                            }
                        }

                    }
                }
                // The retry gets a new key from remote config on every tap, even when a key is
                // stored, and then reopens the search.
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let {
                        val status = Autocomplete.getStatusFromIntent(data)
                        // Offers a retry that re-initialises Places with a freshly fetched key
                        SellDoSnackBar.showSnackBar(
                            context,
                            dataBind.textAddProjectDetails.rootView,
                            status.statusMessage ?: getString(R.string.error_google_places_api),
                            SellDoSnackBar.ERROR,
                            Pair("Try\nAgain", View.OnClickListener {
                                context?.let { context -> Places.initialize(context, fetchGoogleMapsApiKey()) }
                                redirectToGooglePlaces()
                            })
                        )
                    }
                }
            }
            // Returning here keeps the Places result away from the superclass.
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Blocking reverse geocoding for one result. Null coordinates become 0.0, and an IOException
    // or a null platform result gives an empty list.
    private fun getAddressFromLatLong(latitude: Double?, longitude: Double?): List<Address> {
        var addresses: List<Address> = ArrayList()
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            addresses = geocoder.getFromLocation(latitude ?: 0.0, longitude ?: 0.0, 1) as? List<Address> ?: ArrayList()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return addresses
    }

    // Checks the fields in screen order and stops at the first blank one, showing its error and
    // hiding the keyboard. true means setApiData may run.
    private fun validateFields(): Boolean {
        // The developer name is required only in IPC mode; outside it, a blank developer passes.
        if (dataBind.inputDeveloperName.text.toString().isBlank() && inventoryConstantsResponse?.ipcMode == true) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_developer_name),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }

        if (dataBind.inputProjectName.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_project_name),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }

        if (dataBind.inputProjectAddress.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_project_address),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }

        if (dataBind.inputLocality.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_locality),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }
        if (dataBind.inputLatitude.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_latitude),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }
        if (dataBind.inputLongitude.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_longitude),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }
        if (dataBind.inputStreet.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_street_address),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }
        if (dataBind.inputCity.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_city),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }
        if (dataBind.inputState.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_state),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }
        if (dataBind.inputCountry.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_country),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }
        if (dataBind.inputZip.text.toString().isBlank()) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_enter_zip_code),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }
        // The non-short-circuit and evaluates both texts. The check fails only when both are
        // blank, so one of sales or pre-sales is enough.
        if (dataBind.inputSales.text.toString()
                .isBlank() and dataBind.inputPreSales.text.toString().isBlank()
        ) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.textAddProjectDetails.rootView,
                getString(R.string.error_select_one_sales_or_presales),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(activity)
            return false
        }
        return true
    }


    // Builds bracketed form keys such as project[address_attributes][city] and posts them. It is
    // called from Save and called again from onSuccess once a new developer id arrives.
    private fun setApiData() {

        // In IPC mode a developer without an id is created first; the project is sent once its id arrives
        if (developerId.isEmpty()) {
            if (inventoryConstantsResponse?.ipcMode == true) {
                AnalyticsConsts.setAnalyticsData("action_add_inventory_developer")
                val map = HashMap<String, String>()
                map["developer[name]"] = dataBind.inputDeveloperName.text.toString()
                ApiCall(this@AddProjectBottomDialogFragment).addDeveloper(leadRepository, map)
                return
            }
        }

        val map = HashMap<String, String>()
        map["project[name]"] = dataBind.inputProjectName.text.toString()
        // Outside IPC mode with no developer picked, developerId is empty and is sent as an empty
        // string.
        map["project[developer_id]"] = developerId
        // The micro market is the project address text, which is the Places name, not the geocoded
        // street.
        map["project[micro_market]"] = dataBind.inputProjectAddress.text.toString()
        map["project[lat]"] = dataBind.inputLatitude.text.toString()
        map["project[lng]"] =
            dataBind.inputLongitude.text.toString()
        // Ids come from the TAG_ID set in positiveButtonClick, so a comma-joined tag sends several
        // ids in one value; a blank field leaves its key out.
        if (!dataBind.inputSales.text.isNullOrBlank())
            map["project[project_sale_ids]"] =
                dataBind.inputSales.getTag(R.id.TAG_ID).toString()
        if (!dataBind.inputPreSales.text.isNullOrBlank())
            map["project[project_pre_sale_ids]"] =
                dataBind.inputPreSales.getTag(R.id.TAG_ID).toString()
        // address1 comes from the separate address input and address2 from the geocoded street.
        map["project[address_attributes][address1]"] =
            dataBind.inputAddress.text.toString()
        map["project[address_attributes][address2]"] =
            dataBind.inputStreet.text.toString()
        map["project[address_attributes][country]"] =
            dataBind.inputCountry.text.toString()
        map["project[address_attributes][state]"] =
            dataBind.inputState.text.toString()
        map["project[address_attributes][city]"] =
            dataBind.inputCity.text.toString()
        map["project[address_attributes][zip]"] =
            dataBind.inputZip.text.toString()
        ApiCall(this@AddProjectBottomDialogFragment).addProject(leadRepository, map)
    }

    // Only the project request shows the save-button loader; developer creation and search start
    // without it.
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_ADD_PROJECT -> {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, true)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // The shared GIF progress is dismissed for every successful response, whatever its request
        // code.
        GifProgress.getInstance().dismissProgress()

        when (requestCode) {
            LeadRepository.API_ADD_DEVELOPER -> {
                if (response is AddProjectTowerResponse.AddDeveloperResponse) {
                    // The new developer's id fills developerId, so the repeated setApiData call
                    // skips the developer step and posts the project.
                    developerId = response.id.toString()
                    setApiData()
                }
            }

            LeadRepository.API_ADD_PROJECT -> {
                if (response is AddProjectResponse) {
                    // The caller is told about the new project before the snackbar and dismissal.
                    addedProjectData.invoke(
                        Pair(
                            response.id.toString(),
                            response.name.toString()
                        )
                    )
                    SellDoSnackBar.showSnackBar(
                        context,
                        dataBind.rootAddProject,
                        getString(R.string.success_added_project),
                        SellDoSnackBar.SUCCESS
                    )
                    // The save-button loader is not reset here because the sheet closes.
                    dismiss()
                }
            }
            LeadRepository.API_GET_DEVELOPERS -> {
                // The response is cast without a check to a mutable list. An empty result gets one
                // entry named after the typed query, so the user can still pick that name.
                response as ArrayList<InventoryDeveloperListResponse>
                val data = InventoryDeveloperListResponse()
                // No match: offer the typed name as a new developer
                if (response.isNullOrEmpty()){
                    data.name = developerName
                    response.add(data)
                }
                // The developer picker is single-selection, so positiveButtonClick takes its
                // single-item branch.
                setDialogListAdapter(response.map { it.id to it.name }, true)
            }
        }
    }

    // Any failed request hides the save-button loader and shows the server message; the form keeps
    // its values for another try.
    override fun onFailure(message: String, requestCode: Int) {
        AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, false)
        SellDoSnackBar.showSnackBar(
            context,
            dataBind.textAddProjectDetails.rootView,
            message,
            SellDoSnackBar.ERROR
        )
    }
}
