/*
 * Collects property-search criteria for a lead. It pre-fills them from the lead's requirement
 * passed in the intent, then either opens AddInventoryActivity with an InventoryFilter or asks the
 * server how many units match. Each pick-list field opens the shared query-list dialog.
 * iSelectDataFor records which field is active, and dataAdapter holds that dialog's list;
 * positiveButtonClick then writes the chosen ids, labels and raw selection into the field's view
 * tags. applyFilter and setApiData read those tags back, so a field's TAG_ID only counts while its
 * text is non-empty. City and locality skip the fixed lists: typing in the dialog triggers a
 * server lookup, and onSuccess fills the dialog when the results arrive.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivitySearchPropertiesBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.model.InventoryFilter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.MatchProjectUnitResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.clear
import com.renrovio.selldo.utils.AppUtils.getCurrencySymbol
import com.renrovio.selldo.utils.AppUtils.getDefaultString
import com.renrovio.selldo.utils.AppUtils.getKeyFromReadableName
import com.renrovio.selldo.utils.AppUtils.hideKeyboard
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.Serializable

/**
 * The activity acts as its own click listener, as the text watcher for every input, as the
 * query-list dialog host and as the receiver of API callbacks, so all of those paths meet in this
 * one object's state.
 */
class SearchPropertiesActivity : AppCompatActivity(), View.OnClickListener, TextWatcher,
    SearchQueryListDataDialog, ApiListener {
    /**
     * Assigned in onCreate before init() runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBind: ActivitySearchPropertiesBinding
    /**
     * Created in init() from apiInterface and passed to every ApiCall, so no lookup or match
     * request can run before init().
     */
    private lateinit var leadRepository: LeadRepository
    /**
     * Built in the init block while the object is constructed; if ApiClient.getClient() returns
     * null, the safe call skips create and this stays null.
     */
    private var apiInterface: ApiInterface? = null
    private var constantsResponse: ConstantsResponse? = null
    private var inventoryConstantsResponse: InventoryConstantResponse? = null
    /**
     * Read from the intent extra with as?, so it is null when the extra is missing or of another
     * type; it feeds populateData and is forwarded unchanged to AddInventoryActivity.
     */
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    /**
     * Replaced with a fresh InventoryFilter on every successful pass of applyFilter; nothing else
     * reads it.
     */
    private var inventoryFilter: InventoryFilter? = null
    /**
     * Count passed in by the caller (0 when absent); shown in the header until a match response
     * overwrites the text.
     */
    private var totalPropertiesFound = 0
    /**
     * Target input chosen in positiveButtonClick from iSelectDataFor; if no branch matches, it
     * keeps the field picked on the previous confirmation.
     */
    private var editText: TextInputEditText? = null
    var customFieldUtils: CustomFieldUtils? = null
    /**
     * Adapter of the dialog that is currently open; each call to setDialogListAdapter replaces it,
     * and positiveButtonClick reads its selectedItems.
     */
    var dataAdapter: DialogListMapAdapter? = null

    /**
     * Project-unit custom fields left after the textarea filter; init renders them and clearFilter
     * renders them again from this same list.
     */
    private val customFieldList = ArrayList<Constants.CustomField>()
    private var listData: RecyclerView? = null
    /**
     * Key of the field whose dialog is open, compared against the FIELD_* constants and
     * CITY/LOCALITY; starts empty.
     */
    private var selectDataFor = ""
    /**
     * Possession options; each value.toString() becomes the item id and the label is shown, and
     * applyFilter later parses these ids as integers.
     */
    private val possessionList = ArrayList<Constants.Possession>()
    private var bedroomTypeList = ArrayList<Constants.PropertyLabelValue>()
    private var propertyTypeList = ArrayList<Constants.PropertyLabelValue>()
    private var unitTypeList = ArrayList<Constants.PropertyLabelValue>()
    /**
     * Configuration options split from one comma-separated string, so each item's id and label are
     * the same text.
     */
    private var unitConfBedroomList = ArrayList<String>()

    /**
     * Pairs of display label and range code, filled by getFloorRangeList; the dialog swaps them so
     * the code becomes the id.
     */
    private val floorRangeList = ArrayList<Pair<String, String>>()

    private var postedByList = ArrayList<String>()
    /**
     * Pairs of amenity key and title, used directly as (id, label) items in the dialog.
     */
    private var amenitiesList = ArrayList<Pair<String, String>>()
    private var projectStatusList = ArrayList<String>()

    /**
     * (id, text) pairs of allowed property types; filled only when the current user's role is
     * allowed, otherwise it stays empty and the field shows a warning.
     */
    private val propertyPurposeList = ArrayList<Pair<String, String>>()

    /**
     * Latest city and locality query text from the dialog search box, reused as the filter query
     * when lookup results arrive in onSuccess.
     */
    private var city = ""
    private var locality = ""

    private var propertyFurnishingList = ArrayList<Constants.PropertyLabelValue>()
    private var propertyFacingList = ArrayList<Constants.PropertyLabelValue>()
    private var propertyOwnershipList = ArrayList<Constants.PropertyLabelValue>()
    private var buildingAgeList = ArrayList<Constants.PropertyLabelValue>()

    /**
     * CITY equals FIELD_CITY and LOCALITY equals FIELD_LOCALITY, so either pair of constants
     * matches the same iSelectDataFor value.
     */
    companion object {
        private const val CITY = "city"
        private const val LOCALITY = "locality"
        private const val FIELD_CITY = "city"
        private const val FIELD_LOCALITY = "locality"
        private const val FIELD_MINIMUM_POSSESSION = "minimum_possession"
        private const val FIELD_MAXIMUM_POSSESSION = "maximum_possession"
        private const val FIELD_PROPERTY_PURPOSE = "property_purpose"
        private const val FIELD_PROPERTY_TYPE = "property_type"
        private const val FIELD_CONFIGURATION = "configuration"
        private const val FIELD_UNIT_TYPE = "unit_type"
        private const val FIELD_FURNISHING = "furnishing"
        private const val FIELD_FACING = "facing"
        private const val FIELD_OWNERSHIP = "ownership"
        private const val FIELD_BUILDING_AGE = "building_age"
        private const val FIELD_POSTED_BY = "posted_by"
        private const val FIELD_PROJECT_STATUS = "project_status"
        private const val FIELD_FLOOR_RANGE = "floor_range"
        private const val FIELD_AMENITIES = "amenities"
    }

    /**
     * Runs during construction, before onCreate, and builds the Retrofit-style service interface
     * from the shared client; no Context is needed here.
     */
    init {
        val apiClient = ApiClient.getClient()
        apiInterface = apiClient?.create(ApiInterface::class.java)
    }

    /**
     * The dialog hands its RecyclerView in through this setter; setDialogListAdapter and the
     * lookup handler in onSuccess attach adapters and toggle visibility on it.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // The !! means assigning null throws NullPointerException; every caller in this class
            // assigns a non-null constant.
            selectDataFor = value!!
        }

    /**
     * Always returns this activity as the dialog context; the setter ignores whatever is assigned.
     */
    override var contextDialog: Context?
        get() = this
        set(value) {}

    /**
     * Delegates to the interface's default implementation; onClick passes true only for city and
     * locality and calls it with no argument for every other field.
     */
    override fun selectQueryListData(isSearch: Boolean) {
        super.selectQueryListData(isSearch)
    }

    /**
     * Builds a new adapter over a copy of the (id, label) pairs and attaches it to the dialog
     * list. selectedItem is the field's TAG_MODAL_SELECTION tag, isSingleSelection defaults to
     * true, and query and inputSearch are passed only by the city/locality lookup handler.
     */
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selectedItem: Any? = null,
        isSingleSelection: Boolean = true,
        query: String? = null,
        inputSearch: EditText? = null
    ) {
        dataAdapter = DialogListMapAdapter(this, ArrayList(list), isSingleSelection)

        // Pre-select the items stored in the field's tag
        AppUtils.handleException({
            // On a field's first open the tag is null and this cast throws, and the call sits
            // inside AppUtils.handleException; after a confirmation the tag holds the list stored
            // by positiveButtonClick.
            @Suppress("UNCHECKED_CAST")
            dataAdapter?.setSelectedItems(selectedItem as ArrayList<Pair<String, String>>)
        })

        // Runs after selectQueryListData in onClick, so listData has been read once the dialog is
        // opened; when it is null the adapter is built but not shown.
        listData?.adapter = dataAdapter

        // Only the lookup handler in onSuccess passes a query, so the fixed pick-lists skip
        // filtering and the focus request.
        if (query != null) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        // A new watcher is created on each call, with its own reference to this activity's city
        // and locality state.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Lookups start only past two characters: "Pu" sends nothing, "Pun" sends a
                // request, and every later keystroke sends another.
                if ((s?.length ?: 0) > 2) {
                    // A new city query clears locality, so the stored pair never mixes a new city
                    // with an old locality search.
                    if (iSelectDataFor == FIELD_CITY) {
                        city = s?.toString() ?: ""
                        locality = ""
                        ApiCall(this@SearchPropertiesActivity).getCityOrLocality(
                            leadRepository, city, locality, CITY, emptyMessageView, progressLoader
                        )
                    } else if (iSelectDataFor == FIELD_LOCALITY) {
                        // Locality lookups are scoped by the city already shown in the form,
                        // lowercased: "Pune" is sent as "pune", and an empty city field sends "".
                        city = dataBind.inputCity.text.toString().lowercase()
                        locality = s?.toString() ?: ""
                        ApiCall(this@SearchPropertiesActivity).getCityOrLocality(
                            leadRepository,
                            city,
                            locality,
                            LOCALITY,
                            emptyMessageView,
                            progressLoader
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        // The same watcher is attached here and returned, so the caller holds the reference it
        // needs to detach it later.
        inputSearch.addTextChangedListener(watcher)
        return watcher
    }

    /**
     * Confirm handler for every pick-list: maps the active field key to its input, then writes the
     * adapter's selection into that input's tags and text before closing the dialog.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (iSelectDataFor) {
            FIELD_MINIMUM_POSSESSION -> editText = dataBind.inputMinPossession
            FIELD_PROPERTY_PURPOSE -> editText = dataBind.inputInterestedIn
            FIELD_FACING -> editText = dataBind.inputFacing
            FIELD_PROPERTY_TYPE -> editText = dataBind.inputPropertyType
            FIELD_BUILDING_AGE -> editText = dataBind.inputBuildingAge
            FIELD_FURNISHING -> editText = dataBind.inputFurnishing
            FIELD_MAXIMUM_POSSESSION -> editText = dataBind.inputMaxPossession
            FIELD_UNIT_TYPE -> editText = dataBind.inputUnitType
            FIELD_FLOOR_RANGE -> editText = dataBind.inputFloorRange
            FIELD_CITY -> editText = dataBind.inputCity
            FIELD_OWNERSHIP -> editText = dataBind.inputOwnership
            FIELD_AMENITIES -> editText = dataBind.inputAmenities
            FIELD_PROJECT_STATUS -> editText = dataBind.inputProjectStatus
            FIELD_LOCALITY -> editText = dataBind.inputLocation
            FIELD_CONFIGURATION -> editText = dataBind.inputConfiguration
            FIELD_POSTED_BY -> editText = dataBind.inputPostedBy
        }
        // With no adapter (for example city or locality before any results arrived) nothing is
        // written, but the dialog is still dismissed below.
        dataAdapter?.let {
            // A single pick stores its id in TAG_ID and its label in TAG_VALUE; applyFilter and
            // setApiData later send TAG_ID.
            if (it.selectedItems.size == 1) {
                editText?.setTag(R.id.TAG_ID, it.selectedItems.first().first)
                editText?.setTag(R.id.TAG_VALUE, it.selectedItems.first().second)

                // CITY equals FIELD_CITY, so this catches the city dialog; choosing a city empties
                // locality because localities are searched within the city.
                if (iSelectDataFor == CITY) {
                    dataBind.inputCity.setText(it.selectedItems.first().second)

                    //Clear locality field as per city field changes
                    dataBind.inputLocation.text?.clear()
                } else if (iSelectDataFor == LOCALITY) {
                    // Locality picks accumulate in the text: with "Baner" already shown, choosing
                    // "Aundh" gives "Baner, Aundh", while TAG_ID holds only the latest pick's id.
                    if (dataBind.inputLocation.text?.length == 0) {
                        dataBind.inputLocation.setText(it.selectedItems.first().second)
                    } else {
                        dataBind.inputLocation.setText("${dataBind.inputLocation.text}, ${it.selectedItems.first().second}")
                    }
                } else {
                    editText?.setText(it.selectedItems.first().second)
                }
            } else if (it.selectedItems.size > 1) {
                editText?.setTag(R.id.TAG_ID,
                    it.selectedItems.joinToString(separator = ",", transform = {
                        it.first
                    }))
                editText?.setText(it.selectedItems.joinToString(transform = {
                    it.second
                }))
            }
            // The raw selection is stored on every confirmation, even when it is empty, and
            // setDialogListAdapter reads it to pre-select items when the field is opened again.
            editText?.setTag(R.id.TAG_MODAL_SELECTION, it.selectedItems)
        }
        dialogInterface?.dismiss()


        // Closes the soft keyboard the search box may have opened.
        hideKeyboard(this@SearchPropertiesActivity)
    }

    /**
     * The binding and the intent extras are set before init(), because init() and populateData
     * read both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_search_properties)
        // Header count from the caller; defaults to 0 when the extra is absent.
        totalPropertiesFound = intent.getIntExtra("key_total_properties", 0)

        // A missing or differently typed extra yields null, and populateData then skips
        // pre-filling.
        leadDetailBasicResponse =
            intent.getSerializableExtra("key_obj_basic_response") as? LeadDetailBasicResponse

        init()
    }

    /**
     * Every pick-list field follows one pattern. If its source list is non-empty, the field key is
     * recorded, the dialog opens and the adapter is attached with the field's saved selection;
     * otherwise a warning snackbar explains why nothing opened.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_clear_all -> {
                // Resets the form and then asks the server for a new match count.
                clearFilter()
            }

            R.id.image_close -> {
                onBackPressed()
            }

            R.id.button_goto_match_list -> {
                // Validates the form and opens the result screen; validation failures stop with a
                // snackbar.
                applyFilter()
            }

            R.id.input_city -> {
                // City and locality open in search mode with no adapter; their list fills only
                // when a lookup result reaches onSuccess.
                iSelectDataFor = CITY
                selectQueryListData(true)
            }

            R.id.input_location -> {
                iSelectDataFor = LOCALITY
                selectQueryListData(true)
            }

            // The dialog opens before setDialogListAdapter, because the adapter goes onto the list
            // view the dialog exposes through iListData.
            R.id.input_max_possession -> {
                if (possessionList.isNotEmpty()) {

                    iSelectDataFor = FIELD_MAXIMUM_POSSESSION
                    selectQueryListData()

                    // Possession ids are the numeric values as text, such as "6", which
                    // applyFilter converts back with toInt to compare minimum and maximum.
                    val filteredList = possessionList.map {
                        it.value.toString() to it.label
                    }

                    setDialogListAdapter(filteredList, view.getTag(R.id.TAG_MODAL_SELECTION))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_min_max_possession),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_min_possession -> {
                if (possessionList.isNotEmpty()) {

                    iSelectDataFor = FIELD_MINIMUM_POSSESSION
                    selectQueryListData()

                    // Same id/label mapping as the maximum field, so the two fields can be
                    // compared in applyFilter.
                    val filteredList = possessionList.map {
                        it.value.toString() to it.label
                    }

                    setDialogListAdapter(filteredList, view.getTag(R.id.TAG_MODAL_SELECTION))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_min_max_possession),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_interested_in -> {
                if (propertyPurposeList.isNotEmpty()) {

                    iSelectDataFor = FIELD_PROPERTY_PURPOSE
                    selectQueryListData()

                    val filteredList = propertyPurposeList.map {
                        it.first to it.second
                    }

                    // false makes this a multi-select, so TAG_ID may hold several ids joined by
                    // ",".
                    setDialogListAdapter(filteredList, view.getTag(R.id.TAG_MODAL_SELECTION), false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_property_purpose),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_property_type -> {
                if (propertyTypeList.isNotEmpty()) {

                    iSelectDataFor = FIELD_PROPERTY_TYPE
                    selectQueryListData()

                    // Multi-select over the property types' label/value list.
                    setDialogListAdapter(Constants.getList(propertyTypeList),
                        view.getTag(R.id.TAG_MODAL_SELECTION),
                        false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_property_type),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_configuration -> {
                if (unitConfBedroomList.isNotEmpty()) {

                    iSelectDataFor = FIELD_CONFIGURATION
                    selectQueryListData()

                    // Id and label are the same string, so the configuration text and TAG_ID carry
                    // identical values.
                    val filteredList = unitConfBedroomList.map {
                        it to it
                    }

                    setDialogListAdapter(filteredList, view.getTag(R.id.TAG_MODAL_SELECTION), false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_configuration),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_unit_type -> {
                if (unitTypeList.isNotEmpty()) {

                    iSelectDataFor = FIELD_UNIT_TYPE
                    selectQueryListData()

                    // Single select; applyFilter looks unit type up by the shown label in
                    // unitTypeList rather than by TAG_ID.
                    setDialogListAdapter(Constants.getList(unitTypeList),
                        view.getTag(R.id.TAG_MODAL_SELECTION),
                        true)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_property_type),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_furnishing -> {
                if (propertyFurnishingList.isNotEmpty()) {

                    iSelectDataFor = FIELD_FURNISHING
                    selectQueryListData()

                    // Multi-select; the ids confirmed here are what applyFilter sends as
                    // furnishing.
                    setDialogListAdapter(Constants.getList(propertyFurnishingList),
                        view.getTag(R.id.TAG_MODAL_SELECTION),
                        false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_furnishing),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_facing -> {
                if (propertyFacingList.isNotEmpty()) {

                    iSelectDataFor = FIELD_FACING
                    selectQueryListData()

                    // Multi-select, like furnishing and ownership.
                    setDialogListAdapter(Constants.getList(propertyFacingList),
                        view.getTag(R.id.TAG_MODAL_SELECTION),
                        false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_facing),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_ownership -> {
                if (propertyOwnershipList.isNotEmpty()) {

                    iSelectDataFor = FIELD_OWNERSHIP
                    selectQueryListData()

                    setDialogListAdapter(Constants.getList(propertyOwnershipList),
                        view.getTag(R.id.TAG_MODAL_SELECTION),
                        false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_ownership),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_floor_range -> {
                if (floorRangeList.isNotEmpty()) {

                    iSelectDataFor = FIELD_FLOOR_RANGE
                    selectQueryListData()

                    // The stored pairs are (label, code), so swapping them makes the code the id:
                    // "Less then or equal to" is shown and "lte" is stored in TAG_ID.
                    val filteredList = floorRangeList.map {
                        it.second to it.first
                    }

                    setDialogListAdapter(filteredList, view.getTag(R.id.TAG_MODAL_SELECTION))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_floor),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_building_age -> {
                if (buildingAgeList.isNotEmpty()) {

                    // To distinguish which field is clicked
                    iSelectDataFor = FIELD_BUILDING_AGE

                    // Open dialog and set adapter
                    selectQueryListData()
                    // Uses the default single selection, so TAG_ID holds one building-age id.
                    setDialogListAdapter(Constants.getList(buildingAgeList),
                        view.getTag(R.id.TAG_MODAL_SELECTION))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_building_age),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_posted_by -> {
                if (postedByList.isNotEmpty()) {

                    iSelectDataFor = FIELD_POSTED_BY
                    selectQueryListData()

                    val filteredList = postedByList.map {
                        it to it
                    }

                    // Multi-select; posted-by ids equal their labels.
                    setDialogListAdapter(filteredList, view.getTag(R.id.TAG_MODAL_SELECTION), false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_posted_by),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_amenities -> {
                if (amenitiesList.isNotEmpty()) {

                    iSelectDataFor = FIELD_AMENITIES
                    selectQueryListData()

                    // Amenities are already (key, title) pairs, so no mapping is needed.
                    val filteredList = amenitiesList

                    setDialogListAdapter(filteredList, view.getTag(R.id.TAG_MODAL_SELECTION), false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_amenities),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_project_status -> {
                if (projectStatusList.isNotEmpty()) {

                    iSelectDataFor = FIELD_PROJECT_STATUS
                    selectQueryListData()

                    // Multi-select over the project-status strings, id equal to label.
                    val filteredList = projectStatusList.map {
                        it to it
                    }

                    setDialogListAdapter(filteredList, view.getTag(R.id.TAG_MODAL_SELECTION), false)
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SearchPropertiesActivity,
                        dataBind.scrollRootSearchProperties,
                        getString(R.string.warning_no_project_status),
                        SellDoSnackBar.WARNING
                    )
                }
            }
        }
    }

    /**
     * The watcher bodies are empty, so registering the activity on the inputs in init() triggers
     * nothing on edits.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Runs the default back handling, then replaces the exit animation with a slide-out downward.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    /**
     * One-time setup after the binding exists. Order matters: the lists are filled before
     * populateData, which matches bedroomTypeList, and before any click can open a dialog;
     * listeners are attached last.
     */
    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        constantsResponse = ConstantUtils.getConstantsPreference(this@SearchPropertiesActivity)
        // Both budget inputs show the currency symbol from AppUtils for this context.
        dataBind.inputMinBudget.setCurrency(getCurrencySymbol(this@SearchPropertiesActivity))
        dataBind.inputMaxBudget.setCurrency(getCurrencySymbol(this@SearchPropertiesActivity))
        inventoryConstantsResponse =
            ConstantUtils.getInventoryConstantsPreference(this@SearchPropertiesActivity)

        // Handle custom field
        customFieldUtils = CustomFieldUtils(
            this@SearchPropertiesActivity,
            dataBind.linearCustomFields,
            dataBind.root
        )

        // Adds the three fixed floor-range entries; init runs once per activity instance, so they
        // are not duplicated.
        getFloorRangeList()

        // Both cached responses must exist; if either is missing, every list below stays empty and
        // each field's click shows its warning instead of a dialog.
        constantsResponse?.let { constants ->

            inventoryConstantsResponse?.let { inventoryConstantResponse ->

                bedroomTypeList = ConstantUtils.getBedroomTypes(constants)
                // possessionList is a val, so it is filled with addAll, while the var lists are
                // reassigned.
                possessionList.addAll(ConstantUtils.getPossession(constants))
                propertyTypeList = ConstantUtils.getPropertyTypes(constants)
                // Missing unit types give an empty list, so the unit-type field shows its warning.
                unitTypeList = constants.constants?.unitTypes ?: ArrayList()


                // The !! throws if the string is null; "1 BHK, 2 BHK" becomes ["1 BHK", "2 BHK"]
                // after trim, while an empty string yields one empty item.
                unitConfBedroomList.addAll(inventoryConstantResponse.unitConfBedrooms!!.split(",")
                    .map { it.trim() })
                // Posted-by values are parsed the same way, including the !! on a null string.
                postedByList.addAll(inventoryConstantResponse.unitPostedBy!!.split(",")
                    .map { it.trim() })
                // Amenities come as an object of key to title; the key is the id sent.
                (inventoryConstantResponse.amenities as? Map<*, *>)?.forEach { (key, title) ->
                    amenitiesList.add(Pair(key.toString(), title.toString()))
                }
                // Project statuses use the same comma-split and trim as the configuration list.
                projectStatusList.addAll(inventoryConstantResponse.projectStatus!!.split(",")
                    .map { it.trim() })


                // These four lists are reassigned from the constants, and onClick checks each for
                // emptiness before opening its dialog.
                propertyFurnishingList = ConstantUtils.getPropertyFurnishing(constants)
                propertyFacingList = ConstantUtils.getPropertyFacing(constants)
                propertyOwnershipList = ConstantUtils.getPropertyOwnership(constants)
                buildingAgeList = ConstantUtils.getBuildingAge(constants)

                // Interested in
                inventoryConstantResponse.availableToRoles?.let {
                    // The interested-in field is made visible only when the role list is non-empty
                    // and contains the current user's role, and only then are its options loaded.
                    if (it.isNotEmpty() && it.contains(
                            ConstantUtils.getCurrentUserRole(
                                this@SearchPropertiesActivity,
                                constants
                            )
                        )
                    ) {
                        show(dataBind.textInputInterestedIn)
                        propertyPurposeList.clear()
                        // The list is cleared before refilling; null entries or null parts become
                        // "" through orEmpty, and a null allowedPropertyTypes throws because of
                        // the !!.
                        propertyPurposeList.addAll(inventoryConstantResponse.allowedPropertyTypes!!.map { it?.id.orEmpty() to it?.text.orEmpty() })
                    }
                }

            }

            // Custom field
            val projectUnitCustomFields = constants.constants?.projectUnitCustomFields ?: arrayListOf()
            // Drops every textarea field before the rest are rendered.
            projectUnitCustomFields.removeIf { TextAreaCustomFieldFilter(it) }
            // These fields are kept for clearFilter, which renders them again after removing the
            // views.
            customFieldList.addAll(projectUnitCustomFields)
        }

        // Set custom field
        if (customFieldList.isNotEmpty()) {
            // Custom fields are rendered only when at least one remains after filtering.
            show(dataBind.linearCustomFields)
            customFieldUtils?.addCustomFields(customFieldList)
        }

        // Pre-fills from the lead once bedroomTypeList is available to resolve configuration
        // labels.
        populateData()

        listOf(
            dataBind.textInputCity to dataBind.inputCity,
            dataBind.textInputLocation to dataBind.inputLocation,
            dataBind.textInputInterestedIn to dataBind.inputInterestedIn,
            dataBind.textInputMinPossession to dataBind.inputMinPossession,
            dataBind.textInputMaxPossession to dataBind.inputMaxPossession,
            dataBind.textInputPropertyType to dataBind.inputPropertyType,
            dataBind.textInputConfiguration to dataBind.inputConfiguration,
            dataBind.textInputFurnishing to dataBind.inputFurnishing,
            dataBind.textInputFacing to dataBind.inputFacing,
            dataBind.textInputOwnership to dataBind.inputOwnership,
            dataBind.textInputFloorRange to dataBind.inputFloorRange,
            dataBind.textInputBuildingAge to dataBind.inputBuildingAge,
            dataBind.textInputPostedBy to dataBind.inputPostedBy,
            dataBind.textInputAmenities to dataBind.inputAmenities,
            dataBind.textInputProjectStatus to dataBind.inputProjectStatus,
            dataBind.textInputUnitType to dataBind.inputUnitType
        ).forEach { (textInputLayout, textInputEditText) ->
            textInputEditText.setOnClickListener(this)
            // Attaches the activity's empty TextWatcher methods; the click listener is what opens
            // each field's dialog.
            textInputEditText.addTextChangedListener(this)
            // Runs AppUtils' clear extension with the TAG_MODAL_SELECTION key on each layout.
            textInputLayout.clear(R.id.TAG_MODAL_SELECTION)
        }

        dataBind.imageClose.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
        dataBind.buttonGotoMatchList.setOnClickListener(this)
        dataBind.inputMinBudget.addTextChangedListener(this)
        dataBind.inputMaxBudget.addTextChangedListener(this)
        dataBind.inputMinCarpet.addTextChangedListener(this)
        dataBind.inputMaxCarpet.addTextChangedListener(this)
        dataBind.inputMinSaleable.addTextChangedListener(this)
        dataBind.inputMaxSaleable.addTextChangedListener(this)
        dataBind.inputFloorValue.addTextChangedListener(this)

        // Initial header from the intent count, later replaced by the match response's total.
        dataBind.textPropertiesFound.text = "$totalPropertiesFound Properties Found"
    }

    /**
     * Copies the lead's saved requirement into the form; does nothing when the extra was absent or
     * has no requirement.
     */
    private fun populateData() {
        leadDetailBasicResponse?.requirement?.let { requirement ->
            requirement.locations?.let {
                // Saved locations appear as one text joined by ", ", in the same format
                // positiveButtonClick builds for locality.
                dataBind.inputLocation.setText(it.joinToString())
            }

            if (requirement.minBudget != null) {
                // Budgets go through Common.formatNumber before display, and only when the
                // requirement has a value.
                dataBind.inputMinBudget.setText(Common.formatNumber(requirement.minBudget ?: 0.0))
            }

            if (requirement.maxBudget != null) {
                dataBind.inputMaxBudget.setText(Common.formatNumber(requirement.maxBudget ?: 0.0))
            }

            // The text shows labels of the bedroom types whose value appears in the requirement's
            // bhk list. TAG_ID holds the raw bhk values joined by ",", so a value with no matching
            // bedroom type is still sent but has no label shown.
            requirement.bhk?.let {
                val selectedBhk = bedroomTypeList.filter { item ->
                    it.contains(item.value)
                }
                dataBind.inputConfiguration.setText(selectedBhk.joinToString { item ->
                    PropertyLabelText(item)
                })
                // Only TAG_ID is set here; TAG_MODAL_SELECTION is not, so the first dialog open
                // has no stored selection to pre-select.
                dataBind.inputConfiguration.setTag(R.id.TAG_ID, it.joinToString(","))
            }
        }
    }

    /**
     * Each pair is (display label, range code); "Equal to" carries an empty code.
     */
    private fun getFloorRangeList() {
        floorRangeList.add(Pair("Equal to", ""))
        floorRangeList.add(Pair("Less then or equal to", "lte"))
        floorRangeList.add(Pair("Greater than or equal to", "gte"))
    }

    /**
     * Checks the form in a fixed order: possession, carpet, saleable, floor, custom fields. The
     * first failure shows a snackbar and returns, and only a fully valid form builds the filter
     * and starts AddInventoryActivity.
     */
    private fun applyFilter() {
        if (dataBind.inputMinPossession.text.toString().isNotEmpty() && dataBind.inputMaxPossession.text.toString().isNotEmpty()) {
            // Compares the stored possession ids as integers: min tag "6" with max tag "3" shows
            // the warning, while "3" and "6" pass. toInt throws if a tag is not numeric.
            if (dataBind.inputMinPossession.getTag(R.id.TAG_ID)
                    .toString().toInt() > dataBind.inputMaxPossession.getTag(R.id.TAG_ID)
                    .toString().toInt()
            ) {
                SellDoSnackBar.showSnackBar(
                    this@SearchPropertiesActivity,
                    dataBind.scrollRootSearchProperties,
                    getString(R.string.warning_min_less_max_possession),
                    SellDoSnackBar.WARNING
                )
                return
            }
        }

        // Carpet values compare as integers, e.g. 1200 against 800 warns; text such as "12.5"
        // makes toInt throw NumberFormatException.
        if (dataBind.inputMinCarpet.text.toString().isNotEmpty() && dataBind.inputMaxCarpet.text.toString().isNotEmpty()) {
            if (dataBind.inputMinCarpet.text.toString()
                    .toInt() > dataBind.inputMaxCarpet.text.toString().toInt()
            ) {
                SellDoSnackBar.showSnackBar(
                    this@SearchPropertiesActivity,
                    dataBind.scrollRootSearchProperties,
                    getString(R.string.warning_min_less_max_carpet),
                    SellDoSnackBar.WARNING
                )
                return
            }
        }

        // Saleable area is checked the same way as carpet area, with the same toInt behaviour.
        if (dataBind.inputMinSaleable.text.toString().isNotEmpty() && dataBind.inputMaxSaleable.text.toString().isNotEmpty()) {
            if (dataBind.inputMinSaleable.text.toString()
                    .toInt() > dataBind.inputMaxSaleable.text.toString().toInt()
            ) {
                SellDoSnackBar.showSnackBar(
                    this@SearchPropertiesActivity,
                    dataBind.scrollRootSearchProperties,
                    getString(R.string.warning_min_less_max_saleable),
                    SellDoSnackBar.WARNING
                )
                return
            }
        }

        // A floor value needs a chosen range operator; with a value but no range, the filter is
        // not sent.
        if (dataBind.inputFloorValue.text.toString().isNotEmpty() && dataBind.inputFloorRange.text.toString().isEmpty()) {
                SellDoSnackBar.showSnackBar(
                    this@SearchPropertiesActivity,
                    dataBind.scrollRootSearchProperties,
                    getString(R.string.warning_select_floor),
                    SellDoSnackBar.WARNING
                )
            return
        }

        // Custom field validation runs last; a false result stops the search.
        customFieldUtils?.let {
            if (!it.customFieldValidations(dataBind.root)) {
                return
            }
        }

        // Initialize object class
        inventoryFilter = InventoryFilter()

        // Fills every filter field from the current form; the project, developer, tower and
        // configuration ids are always sent as "".
        inventoryFilter?.let {
            // Unit type is matched by the shown label against unitTypeList; with no match the
            // value is null before getDefaultString.
            it.unitType = (
                unitTypeList.find { item -> item.label == dataBind.inputUnitType.text.toString() }?.value.getDefaultString()
            )
            it.projectId = ("")
            it.developerId = ("")
            it.projectTowerId = ("")
            it.unitConfigurationId = ("")

            // City and locality are sent as lowercased text, so multiple localities arrive as one
            // string such as "baner, aundh".
            it.city = (dataBind.inputCity.text.toString().lowercase())
            it.locality = (dataBind.inputLocation.text.toString().lowercase())

            // Tag-backed fields read TAG_ID only while the text is non-empty, so a cleared field
            // sends "" even if an old tag remains.
            if (dataBind.inputMinPossession.text.toString().isNotEmpty()) {
                it.minPossession = (dataBind.inputMinPossession.getTag(R.id.TAG_ID)
                    .toString())
            } else it.minPossession = ("")

            if (dataBind.inputMaxPossession.text.toString().isNotEmpty()) {
                it.maxPossession = (dataBind.inputMaxPossession.getTag(R.id.TAG_ID)
                    .toString())
            } else it.maxPossession = ("")


            if (dataBind.inputInterestedIn.text.toString().isNotEmpty()) {
                it.propertyPurpose = (dataBind.inputInterestedIn.getTag(R.id.TAG_ID)
                    .toString())
            } else it.propertyPurpose = ("")


            if (dataBind.inputPropertyType.text.toString().isNotEmpty()) {
                it.type = (dataBind.inputPropertyType.getTag(R.id.TAG_ID)
                    .toString())
            } else it.type = ("")

            if (dataBind.inputFurnishing.text.toString().isNotEmpty()) {
                it.furnishing = (dataBind.inputFurnishing.getTag(R.id.TAG_ID)
                    .toString())
            } else it.furnishing = ("")


            if (dataBind.inputFacing.text.toString().isNotEmpty()) {
                it.facing = (dataBind.inputFacing.getTag(R.id.TAG_ID)
                    .toString())
            } else it.facing = ("")

            if (dataBind.inputOwnership.text.toString().isNotEmpty()) {
                it.ownership = (dataBind.inputOwnership.getTag(R.id.TAG_ID)
                    .toString())
            } else it.ownership = ("")

            if (dataBind.inputBuildingAge.text.toString().isNotEmpty()) {
                it.buildingAge = (dataBind.inputBuildingAge.getTag(R.id.TAG_ID)
                    .toString())
            } else it.buildingAge = ("")

            // Area and floor values are sent as raw text, without parsing.
            it.carpetAreaMin = (dataBind.inputMinCarpet.text.toString())
            it.carpetAreaMax = (dataBind.inputMaxCarpet.text.toString())
            it.saleableAreaMin = (dataBind.inputMinSaleable.text.toString())
            it.saleableAreaMax = (dataBind.inputMaxSaleable.text.toString())
            it.floorValue = (dataBind.inputFloorValue.text.toString())

            if (dataBind.inputFloorRange.text.toString().isNotEmpty()) {
                it.floorRange = (dataBind.inputFloorRange.getTag(R.id.TAG_ID)
                    .toString())
            } else it.floorRange = ("")

            // "0" is the reset value of the minimum budget, so it is treated as no lower bound and
            // priceMin is left unset.
            if (dataBind.inputMinBudget.getValueString() != "0") {
                it.priceMin = (dataBind.inputMinBudget.getValueString())
            }

            // 25000000000 is the reset value of the maximum budget, so it is treated as no upper
            // bound.
            if (dataBind.inputMaxBudget.getValueString() != "25000000000") {
                it.priceMax = (dataBind.inputMaxBudget.getValueString())
            }

            if (it.priceMin.isEmpty()) {
                it.priceMin = ("")
            }

            // A maximum of "0" is also sent as no upper bound.
            if (it.priceMax.isEmpty() || it.priceMax == "0") {
                it.priceMax = ("")
            }

            // Status and new/resale are fixed to "available" and "resale" for every search from
            // this screen.
            it.statusId = ("available")
            it.newresale = ("resale")

            // The configuration tag is split on "," and trimmed, so "2 BHK,3 BHK" becomes ["2
            // BHK", "3 BHK"]; an empty text gives an empty list.
            if (dataBind.inputConfiguration.text.toString().isNotEmpty()) {
                it.bhkId = (
                    ArrayList(dataBind.inputConfiguration.getTag(R.id.TAG_ID)
                        .toString().split(",").map { it.trim() }))
            } else it.bhkId = (ArrayList())

            // The check for "" keeps an empty tag from turning into the one-item list [""] that
            // split would produce.
            if (dataBind.inputPostedBy.text.toString().isNotEmpty()) {

                // Note:- To identify posted by property need to id value
                it.postedByName = (
                    if (dataBind.inputPostedBy.getTag(R.id.TAG_ID)
                            .toString() != ""
                    ) ArrayList(
                        dataBind.inputPostedBy.getTag(R.id.TAG_ID)
                            .toString().split(",").map { it.trim() }) else arrayListOf())
            } else it.postedByName = (arrayListOf())

            // Amenities follow the same rule, splitting the key ids stored in TAG_ID.
            if (dataBind.inputAmenities.text.toString().isNotEmpty()) {

                // Note:- To identify amenities property need to id value
                it.amenitiesName = (
                    if (dataBind.inputAmenities.getTag(R.id.TAG_ID)
                            .toString() != ""
                    ) ArrayList(
                        dataBind.inputAmenities.getTag(R.id.TAG_ID)
                            .toString().split(",").map { it.trim() }) else arrayListOf())
            } else it.amenitiesName = (arrayListOf())

            // Project statuses follow the same split rule.
            if (dataBind.inputProjectStatus.text.toString().isNotEmpty()) {

                // Note:- To identify project status property need to id value
                it.projectStatusName = (
                    if (dataBind.inputProjectStatus.getTag(R.id.TAG_ID)
                            .toString() != ""
                    ) ArrayList(
                        dataBind.inputProjectStatus.getTag(R.id.TAG_ID)
                            .toString().split(",").map { it.trim() }) else arrayListOf())
            } else it.projectStatusName = (arrayListOf())

            // getCustomFieldKeyValue
            val inventoryMap = customFieldUtils?.mapCustomField(hashMapOf())

            // The filter, the custom field map and the lead response travel as Serializable
            // extras, with key_search_property_activity marking where the launch came from.
            val intent = Intent(this@SearchPropertiesActivity, AddInventoryActivity::class.java)
            // Logs the filter as JSON under the tag "TAG".
            Log.d("TAG", "applyFilter: ${Gson().toJson(it)}")
            intent.putExtra("key_search_property_activity", true)
            intent.putExtra("key_obj_inventory_filter", it as Serializable)
            intent.putExtra("inventoryMap", inventoryMap as Serializable)
            intent.putExtra("key_obj_basic_response", leadDetailBasicResponse as Serializable?)
            startActivity(intent)
        }
    }

    /**
     * Resets every filter input and tag-backed id, rebuilds blank custom fields, then requests a
     * new match count for the cleared form.
     */
    private fun clearFilter() {
        dataBind.inputMinPossession.setTag(R.id.TAG_ID, "")
        dataBind.inputMaxPossession.setTag(R.id.TAG_ID, "")
        dataBind.inputInterestedIn.setTag(R.id.TAG_ID, "")
        dataBind.inputPropertyType.setTag(R.id.TAG_ID, "")
        dataBind.inputConfiguration.setTag(R.id.TAG_ID, "")
        dataBind.inputFurnishing.setTag(R.id.TAG_ID, "")
        dataBind.inputFacing.setTag(R.id.TAG_ID, "")
        dataBind.inputOwnership.setTag(R.id.TAG_ID, "")
        dataBind.inputFloorRange.setTag(R.id.TAG_ID, "")
        dataBind.inputBuildingAge.setTag(R.id.TAG_ID, "")
        dataBind.inputPostedBy.setTag(R.id.TAG_ID, "")
        dataBind.inputAmenities.setTag(R.id.TAG_ID, "")
        dataBind.inputProjectStatus.setTag(R.id.TAG_ID, "")

        // City and locality are cleared by text only; the Equal-to state comes from the empty text
        // checks in applyFilter and setApiData.
        dataBind.inputCity.text?.clear()
        dataBind.inputLocation.text?.clear()

        // Budgets return to the reset values 0 and 25000000000, which applyFilter and setApiData
        // read as no bound.
        dataBind.inputMinBudget.setText("0")
        dataBind.inputMaxBudget.setText("25000000000")

        dataBind.inputMinPossession.text?.clear()
        dataBind.inputMaxPossession.text?.clear()
        dataBind.inputInterestedIn.text?.clear()
        dataBind.inputPropertyType.text?.clear()
        dataBind.inputConfiguration.text?.clear()
        dataBind.inputFurnishing.text?.clear()
        dataBind.inputFacing.text?.clear()

        dataBind.inputMinCarpet.text?.clear()
        dataBind.inputMaxCarpet.text?.clear()
        dataBind.inputMinSaleable.text?.clear()
        dataBind.inputMaxSaleable.text?.clear()
        dataBind.inputOwnership.text?.clear()
        dataBind.inputFloorRange.text?.clear()
        dataBind.inputFloorValue.text?.clear()
        dataBind.inputBuildingAge.text?.clear()
        dataBind.inputPostedBy.text?.clear()
        dataBind.inputAmenities.text?.clear()
        dataBind.inputProjectStatus.text?.clear()
        dataBind.inputUnitType.text?.clear()

        // Refresh custom field
        dataBind.linearCustomFields.removeAllViews()
        // Removing and re-adding the views is what empties the custom field values.
        if (customFieldList.isNotEmpty()) {
            show(dataBind.linearCustomFields)
            customFieldUtils?.addCustomFields(customFieldList)
        }

        // Runs after all clears, so the request reflects the emptied form.
        setApiData()
    }

    /**
     * Builds a flat map of request parameters plus a separate bhk list from the form and sends
     * them through ApiCall.matchProjectUnits; the reply updates the header count in onSuccess.
     */
    private fun setApiData() {
        val fields = HashMap<String, String>()

        val bhkList = arrayListOf<String>()


        // City and locality are sent lowercased, as in applyFilter.
        dataBind.inputCity.text.toString().lowercase()
            .also { fields.put("city", it) }
        dataBind.inputLocation.text.toString().lowercase()
            .also { fields.put("locality", it) }

        // Tag-backed fields send TAG_ID only while the text is non-empty, otherwise "".
        if (dataBind.inputMinPossession.text.toString().isNotEmpty()) {
            fields.put("min_possession",
                dataBind.inputMinPossession.getTag(R.id.TAG_ID)
                    .toString())
        } else fields.put("min_possession", "")

        if (dataBind.inputMaxPossession.text.toString().isNotEmpty()) {
            fields.put("max_possession",
                dataBind.inputMaxPossession.getTag(R.id.TAG_ID)
                    .toString())
        } else fields.put("max_possession", "")

        if (dataBind.inputInterestedIn.text.toString().isNotEmpty()) {
            fields.put("property_purpose",
                dataBind.inputInterestedIn.getTag(R.id.TAG_ID)
                    .toString())
        } else fields.put("property_purpose", "")

        if (dataBind.inputPropertyType.text.toString().isNotEmpty()) {
            fields.put("property_type",
                dataBind.inputPropertyType.getTag(R.id.TAG_ID)
                    .toString())
        } else fields.put("property_type", "")

        if (dataBind.inputFurnishing.text.toString().isNotEmpty()) {
            fields.put("furnishing",
                dataBind.inputFurnishing.getTag(R.id.TAG_ID)
                    .toString())
        } else fields.put("furnishing", "")

        if (dataBind.inputFacing.text.toString().isNotEmpty()) {
            fields.put("facing",
                dataBind.inputFacing.getTag(R.id.TAG_ID)
                    .toString())
        } else fields.put("facing", "")

        if (dataBind.inputOwnership.text.toString().isNotEmpty()) {
            fields.put("ownership",
                dataBind.inputOwnership.getTag(R.id.TAG_ID)
                    .toString())
        } else fields.put("ownership", "")

        if (dataBind.inputBuildingAge.text.toString().isNotEmpty()) {
            fields.put("building_age",
                dataBind.inputBuildingAge.getTag(R.id.TAG_ID)
                    .toString())
        } else fields.put("building_age", "")

        // Area limits are sent as raw text, with no min/max check here.
        fields.put("carpet_area_min", dataBind.inputMinCarpet.text.toString())
        fields.put("carpet_area_max", dataBind.inputMaxCarpet.text.toString())
        fields.put("saleable_area_min", dataBind.inputMinSaleable.text.toString())
        fields.put("saleable_area_max", dataBind.inputMaxSaleable.text.toString())


        if (dataBind.inputFloorRange.text.toString().isNotEmpty()) {
            fields.put("floor_range",
                dataBind.inputFloorRange.getTag(R.id.TAG_ID).toString())
        } else fields.put("floor_range", "")

        // Floor value is sent as typed, even without a range.
        fields.put("floor_value", dataBind.inputFloorValue.text.toString())

        if (dataBind.inputPostedBy.text.toString().isNotEmpty()) {
            fields.put("posted_by",
                dataBind.inputPostedBy.getTag(R.id.TAG_ID).toString())
        } else fields.put("posted_by", "")

        if (dataBind.inputAmenities.text.toString().isNotEmpty()) {
            fields.put("amenities",
                dataBind.inputAmenities.getTag(R.id.TAG_ID).toString())
        } else fields.put("amenities", "")

        if (dataBind.inputProjectStatus.text.toString().isNotEmpty()) {
            fields.put("project_status",
                dataBind.inputProjectStatus.getTag(R.id.TAG_ID).toString())
        } else fields.put("project_status", "")

        // Price min
        if (dataBind.inputMinBudget.getValueString() != "0") {
            // A minimum budget of "0" is sent as "", meaning no lower bound.
            fields.put("price_min", dataBind.inputMinBudget.getValueString())
        } else fields.put("price_min", "")

        // Any value that is not the reset maximum is checked further; the reset value itself is
        // sent as is.
        if (dataBind.inputMaxBudget.getValueString() != "25000000000") {
            // This is a string comparison: "5000000" > "0" holds, while "0" does not and falls
            // back to 25000000000.
            if (dataBind.inputMaxBudget.getValueString() > "0") {
                fields.put("price_max", dataBind.inputMaxBudget.getValueString())
            } else {
                fields.put("price_max", "25000000000")
            }
        } else {
            fields.put("price_max", "25000000000")
        }

        // Split on "," without trimming; tags written by positiveButtonClick and populateData use
        // "," with no spaces.
        if (dataBind.inputConfiguration.text.toString().isNotEmpty()) {
            bhkList.addAll(
                dataBind.inputConfiguration.getTag(R.id.TAG_ID)
                    .toString().split(","))
        }

        // Same fixed status and new/resale values as applyFilter.
        fields.put("status", "available")
        fields.put("new_resale", "resale")

        // Custom fields are sent as search_params[key]: strings as they are, lists joined by ", ",
        // and any other value type is printed and left out.
        customFieldUtils?.let {
            val customFieldMap = it.mapCustomField(hashMapOf())

            // Loop through the map and handle different types
            for ((key, value) in customFieldMap) {
                when (value) {
                    is String -> fields.put("search_params[${key}]", value) // Store string value
                    is List<*> -> fields.put("search_params[${key}]",
                        value.joinToString(", ")) // Join list items into a single string
                    else -> println("Unknown type: $value") // Handle unknown types
                }
            }
        }

        // The request is sent with the parameter map and the separate bhk list, and its reply
        // reaches onSuccess under API_GET_MATCH_PROJECT_UNITS.
        ApiCall(this@SearchPropertiesActivity).matchProjectUnits(
            leadRepository, fields, bhkList
        )
    }

    /**
     * Expects the first vararg to be an array with the empty-message view at index 0 and the
     * progress bar at index 1; any other shape yields null and no view is changed.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        val progressBar = (param.firstOrNull() as? Array<*>)?.getOrNull(1) as? ProgressBar
        when (requestCode) {
            // City / locality lookup
            LeadRepository.API_GET_CITY_LOCALITY -> {
                // Shows the dialog's loader while a city or locality lookup is running.
                progressBar?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads the same array layout as onStarted, then dispatches on the request code.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        val emptyMessageView = (param.firstOrNull() as? Array<*>)?.getOrNull(0) as? TextView
        val progressBar = (param.firstOrNull() as? Array<*>)?.getOrNull(1) as? ProgressBar
        when (requestCode) {
            // Matching project units
            LeadRepository.API_GET_MATCH_PROJECT_UNITS -> {
                if (response is MatchProjectUnitResponse) {
                    // Records an analytics event for each match response received.
                    AnalyticsConsts.setAnalyticsData("action_match_property_search")

                    // The header switches from the intent count to the server's total.
                    dataBind.textPropertiesFound.text = "${response.total} Properties Found"
                }
            }

            // City / locality lookup
            LeadRepository.API_GET_CITY_LOCALITY -> {
                // Hides the loader whether or not the response can be used.
                progressBar?.visibility = View.GONE
                if (response is JsonElement) {
                    val listValue = ArrayList<Pair<String, String>>()
                    // Each string becomes an item with getKeyFromReadableName as id and a
                    // capitalized label, so "pune" is shown as "Pune"; asJsonArray throws if the
                    // element is not an array.
                    for (i in 0 until response.asJsonArray.size()) {
                        listValue.add(
                            Pair(
                                response.asJsonArray[i].asString.getKeyFromReadableName(),
                            response.asJsonArray[i].asString.capitalize()
                        ))
                    }
                    // An empty result shows the empty message and hides the list.
                    if (listValue.isEmpty()) {
                        emptyMessageView?.visibility = View.VISIBLE
                        iListData?.visibility = View.GONE
                    } else {
                        emptyMessageView?.visibility = View.GONE
                        iListData?.visibility = View.VISIBLE

                        // The query used for filtering is chosen by whether the city input has
                        // focus; both branches pass inputLocation as inputSearch.
                        if (dataBind.inputCity.hasFocus()) {
                            setDialogListAdapter(listValue, query = city, inputSearch = dataBind.inputLocation)
                        } else {
                            setDialogListAdapter(listValue, query = locality, inputSearch = dataBind.inputLocation)
                        }
                    }
                }

            }
        }
    }

    /**
     * Any failed request, lookup or match, shows its message as an error snackbar.
     */
    override fun onFailure(message: String, requestCode: Int) {
        SellDoSnackBar.showSnackBar(
            this@SearchPropertiesActivity,
            dataBind.scrollRootSearchProperties,
            message,
            SellDoSnackBar.ERROR
        )
    }
}
