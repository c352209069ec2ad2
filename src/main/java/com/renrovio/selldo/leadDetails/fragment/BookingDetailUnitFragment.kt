/*
 * Shows and collects the unit part of a booking form: unit type, unit number, floor, building,
 * areas, rates, offer, parking number and bedroom preferences. onCreateView reads an existing
 * booking, an inventory unit, a project id and an edit flag from the arguments. init then loads
 * the cached constants, prefills the form from those objects and decides which fields stay
 * editable. Unit type and bedroom preferences are picked in a list dialog through the
 * SearchQueryListDataDialog callbacks, which share selectDataFor, listData and dataAdapter and
 * copy each pick back into the field text, its TAG_ID tag and the selected* fields. When
 * allowThirdPartyInventoryForAparna is set for a new booking, typing a unit number queries project
 * units through ApiCall, and the answer comes back in onSuccess or onFailure.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentBookingDetailUnitBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import com.renrovio.selldo.model.ModelProjectUnit
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText

/**
 * Acts as its own click listener, list dialog host and API listener, so all the callbacks below
 * read and write the same fields.
 */
class BookingDetailUnitFragment : Fragment(), View.OnClickListener, SearchQueryListDataDialog, ApiListener {
    /**
     * Assigned in onCreateView. Every method below uses it, so none of them may run before the
     * view is inflated.
     */
    lateinit var dataBind: FragmentBookingDetailUnitBinding
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Set only when the matching argument is present. Null means a new booking, or no unit to
     * prefill, and the matching prefill step in init is then skipped.
     */
    private var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null
    private var unitDetailResponse: InventoryDetailResponse? = null
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Both lists are refilled in each init call from the cached constants. They feed the pick
     * dialogs and turn stored values back into display labels.
     */
    private val propertyTypeList = ArrayList<Constants.PropertyLabelValue>()
    private val bedroomTypeList = ArrayList<Constants.PropertyLabelValue>()

    /**
     * Values, not labels, of the chosen bedroom types. Each dialog confirmation replaces them, the
     * edit booking adds to them and the end icon empties them.
     */
    var selectedBedroomPreferences = java.util.ArrayList<String>()
    /**
     * Rebuilt on every dialog opening in setDialogListAdapter; positiveButtonClick and the search
     * watcher read it.
     */
    var dataAdapter: DialogListMapAdapter? = null
    private var editText: TextInputEditText? = null
    private var listData: RecyclerView? = null
    /**
     * Names the field the open dialog is for and is compared with the FIELD_ constants. Any other
     * value leaves editText unchanged in positiveButtonClick.
     */
    private var selectDataFor = ""
    private var projectList = ArrayList<Constants.Project>()

    /**
     * Id of the unit picked from the unit number dropdown. Every edit of that field empties it, so
     * it only holds a value until the picked text is changed.
     */
    var BOOKING_UNIT_ID_FOR_APARNA_CONSTRUCTION = ""
    /**
     * Stored value of the chosen unit type, not its label.
     */
    var selectedPropertyTypes = ""
    /**
     * Project id taken from the edit booking or the unit. init looks it up in projectList to
     * decide whether the unit fields can be edited.
     */
    var selectedProject = ""
    private var isAparnaConstruction = false
    private var bookingFormRepository: BookingFormRepository? = null
    private var bookingForm: Constants.BookingForm? = null
    private var projectId: String? = ""
    /**
     * When true, the unit number search watcher is not installed.
     */
    private var isEditing: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each argument is read only when present, so missing keys keep the defaults above. The
        // casts expect the Serializable extras to be of exactly these types.
        arguments?.let {
            if (this.arguments != null && requireArguments().getSerializable("arg_edit_booking") != null) {
                bookingDetailResponse = (requireArguments().getSerializable("arg_edit_booking") as BookingDetailResponse.BookingDetail)
            }
            if (this.arguments != null && requireArguments().getSerializable("arg_unit_booking") != null) {
                unitDetailResponse = (requireArguments().getSerializable("arg_unit_booking") as InventoryDetailResponse)
            }
            if (this.arguments != null && requireArguments().getString("key") != null) {
                projectId = requireArguments().getString("key")
            }
            // getBoolean gives false for a missing key, so isEditing only changes when the flag is
            // passed as true.
            if (this.arguments != null && requireArguments().getBoolean("arg_is_edit_booking")) {
                isEditing = requireArguments().getBoolean("arg_is_edit_booking")
            }
        }
        dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_detail_unit, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init runs here because it needs the binding that onCreateView assigned and the views it
        // holds.
        init()
    }

    /**
     * Always returns the fragment's current context; values assigned by the dialog are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {
        }

    /**
     * The dialog hands its RecyclerView in here. setDialogListAdapter attaches the adapter to it,
     * so if no view was handed in, the adapter is built but never shown.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(listView) {
            this.listData = listView
        }

    /**
     * Null is stored as an empty string, which matches neither field constant.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(selectLookingForDataFor) {
            this.selectDataFor = selectLookingForDataFor ?: ""
        }

    /**
     * Copies the adapter's selection into the field named by selectDataFor, then closes the
     * dialog. Items are pairs of value and label. The label is shown, the whole list goes into
     * TAG_ID so the next opening can preselect it, and the values go into the selected* fields.
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {
        if (selectDataFor == FIELD_PROPERTY_TYPE) {
            editText = dataBind.inputUnitType
        } else if (selectDataFor == FIELD_BEDROOM_PREFERENCE) {
            editText = dataBind.inputBookingBedroomPreferences
        }

        dataAdapter?.let { data ->
            val selectedList = data.selectedItems
            // An empty selection matches neither branch, so the field keeps its text and tags and
            // the dialog just closes.
            when {
                selectedList.size == 1 -> {
                    // Example: the single pick ("a", "A") shows A in the field, and the value "a"
                    // goes into selectedPropertyTypes or selectedBedroomPreferences below.
                    editText?.setText(selectedList.firstOrNull()?.second)
                    editText?.setTag(
                        R.id.TAG_ID,
                        selectedList
                    )
                    editText?.setTag(R.id.TAG_VALUE, selectedList.firstOrNull()?.second ?: null)

                    if (selectDataFor == FIELD_PROPERTY_TYPE) {
                        selectedPropertyTypes = selectedList.firstOrNull()?.first ?: ""
                    } else if (selectDataFor == FIELD_BEDROOM_PREFERENCE) {
                        // Cleared first so a single pick replaces earlier preferences instead of
                        // adding to them.
                        selectedBedroomPreferences.clear()

                        selectedBedroomPreferences.add(selectedList.firstOrNull()?.first ?: "")
                    }
                }

                // The bedroom dialog is the one opened with multiple selection, and only that
                // field's values are copied here. joinToString separates labels with ", ", so
                // labels A and B show as "A, B".
                selectedList.size > 1 -> {
                    editText?.setText(selectedList.joinToString { it.second })
                    editText?.setTag(R.id.TAG_ID, selectedList)

                    if (selectDataFor == FIELD_BEDROOM_PREFERENCE) {
                        val selectedPreferences = selectedList.map { it.first }
                        selectedBedroomPreferences.clear()
                        selectedBedroomPreferences.addAll(selectedPreferences)
                    }
                }
            }
        }

        // Dismissed whether or not an adapter existed.
        dialog?.dismiss()
    }

    /**
     * Filters the current adapter with the typed text after each change. The watcher is added to
     * inputSearch here and also returned.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null text is filtered as an empty string.
                dataAdapter?.filter(s?.toString() ?: "")
            }
        }

        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    /**
     * Opens the pick dialog for the clicked field. selectDataFor is set before selectQueryListData
     * so the later dialog callbacks know which field is meant. The adapter is built afterwards
     * from the field's TAG_ID tag, so earlier picks show as selected. An empty list shows a
     * warning instead of the dialog.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.input_unit_type -> {
                if (propertyTypeList.isNotEmpty()) {
                    selectDataFor = FIELD_PROPERTY_TYPE
                    selectQueryListData()
                    // true makes the unit type dialog single selection.
                    setDialogListAdapter(Constants.getList(propertyTypeList), true, view.getTag(R.id.TAG_ID))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.scrollRootBookingDetailUnit,
                        getString(R.string.warning_no_property_type), SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_booking_bedroom_preferences -> {
                if (bedroomTypeList.isNotEmpty()) {
                    selectDataFor = FIELD_BEDROOM_PREFERENCE
                    selectQueryListData()
                    // false allows several bedroom types to be picked at once.
                    setDialogListAdapter(Constants.getList(bedroomTypeList), false, view.getTag(R.id.TAG_ID))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.scrollRootBookingDetailUnit,
                        getString(R.string.warning_no_bedroom_type), SellDoSnackBar.WARNING
                    )
                }
            }
        }
    }

    /**
     * Order matters here. The lists are filled, and the extra type added, before
     * populateEditBookingUnitFormData and the unit prefill turn stored values into labels. Those
     * two steps set selectedProject before it decides which fields stay editable.
     */
    private fun init() {
        constantsResponse = ConstantUtils.getConstantsPreference(activity)
        // Cleared first so another init call on a new view of the same fragment does not duplicate
        // entries.
        propertyTypeList.clear()
        bedroomTypeList.clear()
        // With no cached constants the lists stay empty, so both pick dialogs only show a warning.
        // bookingForm also stays null, so the hints are not changed.
        constantsResponse?.let { data ->
            projectList = ConstantUtils.getProjects(data)
            propertyTypeList.addAll(ConstantUtils.getPropertyTypes(data))
            bedroomTypeList.addAll(ConstantUtils.getBedroomTypes(data))
            bookingForm = ConstantUtils.getBookingFormDetail(data)
        }
        bookingFormRepository = BookingFormRepository(apiInterface)

        isAparnaConstruction =
            AppUtils.testForAparnaUsingTestQA(constantsResponse?.constants?.client?.id ?: "")
        val userDepartment = ConstantUtils.getCurrentUserDepartment(context)
        // For sales users of this one client id, an extra DM entry is offered as a unit type. It
        // is added before the edit data is mapped, so a stored DM value still finds its label.
        if (userDepartment == "sales" && constantsResponse?.constants?.client?.id == "6230cc494443ae46c02d3580") {
            propertyTypeList.add(
                Constants.PropertyLabelValue(
                    "DM", "DM"
                )
            )
        }
        // The unit number search only runs for new bookings. In edit mode
        // populateEditBookingUnitFormData locks that field instead.
        if (allowThirdPartyInventoryForAparna && !isEditing) {
            dataBind.inputUnitNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every change clears the picked unit id. From three characters on, each
                    // keystroke sends a new project unit query. Example: typing A, A- and A-1
                    // sends one query, at A-1, and typing A-12 sends another.
                    BOOKING_UNIT_ID_FOR_APARNA_CONSTRUCTION = ""
                    if (dataBind.inputUnitNumber.text.length >= 3)
                        ApiCall(this@BookingDetailUnitFragment).getProjectUnits(
                            bookingFormRepository!!,
                            projectId.toString(),
                            dataBind.inputUnitNumber.text.toString()
                        )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
        // Edit data is applied first. If a unit was also passed, the prefill below runs afterwards
        // and overwrites the fields it sets.
        populateEditBookingUnitFormData()

        // The inventory unit prefill runs only when inventory is enabled in the constants and
        // isAparnaConstruction is false.
        unitDetailResponse?.let { unitDetailResponse ->
            if (constantsResponse != null && constantsResponse!!.constants?.inventoryEnabled == true) {
                if (!isAparnaConstruction) {
                    // An unknown type leaves the field empty, because find gives null, but
                    // selectedPropertyTypes still gets the raw type.
                    dataBind.inputUnitType.setText(propertyTypeList.find { it.value == unitDetailResponse.type }?.label)
                    selectedPropertyTypes = unitDetailResponse.type ?: ""
                    dataBind.inputUnitNumber.setText(AppUtils.getDefaultString(unitDetailResponse.name))

                    // A null floor clears the field instead of showing the text null.
                    if (unitDetailResponse.floor != null)
                        dataBind.inputFloorNumber.setText(
                            AppUtils.getDefaultString(
                                unitDetailResponse.floor.toString()
                            )
                        )
                    else
                        dataBind.inputFloorNumber.setText("")

                    dataBind.inputBuildingName.setText(AppUtils.getDefaultString(unitDetailResponse.projectTowerName))
                    dataBind.inputCarpetArea.setText(AppUtils.getDefaultString(unitDetailResponse.carpet.toString()))
                    dataBind.inputSaleableArea.setText(AppUtils.getDefaultString(unitDetailResponse.saleable.toString()))
                    selectedProject = unitDetailResponse.projectId ?: ""
                }
            }
        }

        // The unit fields stay editable, with the unit type dialog, when isAparnaConstruction is
        // set or the selected project is not marked inventory enabled. This includes the case
        // where no project matches. Otherwise the values come from inventory and the six unit
        // fields are disabled.
        if (isAparnaConstruction || projectList.find { it.id == selectedProject }?.inventoryEnabled != true) {
            dataBind.inputUnitType.setOnClickListener(this)
        } else {
            AppUtils.setEditTextEnability(dataBind.inputUnitType, false)
            AppUtils.setEditTextEnability(dataBind.inputUnitNumber, false)
            AppUtils.setEditTextEnability(dataBind.inputFloorNumber, false)
            AppUtils.setEditTextEnability(dataBind.inputBuildingName, false)
            AppUtils.setEditTextEnability(dataBind.inputCarpetArea, false)
            AppUtils.setEditTextEnability(dataBind.inputSaleableArea, false)
        }
        // Bedroom preferences can always be picked. The end icon clears both the stored values and
        // the shown text.
        dataBind.inputBookingBedroomPreferences.setOnClickListener(this)
        dataBind.textInputBookingBedroomPreferences.setEndIconOnClickListener {
            selectedBedroomPreferences.clear()
            dataBind.inputBookingBedroomPreferences.text?.clear()
        }
        setMandatoryFieldIndicator()
    }

    /**
     * Passes each field's current hint and its required flag from the booking form to
     * AppUtils.setRequiredIndicator and uses the result as the new hint. With no form, or no
     * required fields, the hints are left as they are.
     */
    private fun setMandatoryFieldIndicator() {
        bookingForm?.let { data ->
            data.requiredFields?.let { requiredFiElds ->
                with(dataBind) {
                    // Each call starts from the hint currently shown, so a second run on the same
                    // view passes the already changed hint in again.
                    textInputUnitType.hint = AppUtils.setRequiredIndicator(
                        context,
                        textInputUnitType.hint.toString(),
                        requiredFiElds.unitType
                    )
                    textInputUnitNumber.hint = AppUtils.setRequiredIndicator(
                        context,
                        textInputUnitNumber.hint.toString(),
                        requiredFiElds.unitNumber
                    )
                    textInputFloorNumber.hint = AppUtils.setRequiredIndicator(
                        context,
                        textInputFloorNumber.hint.toString(),
                        requiredFiElds.floorNumber
                    )
                    textInputBuildingName.hint = AppUtils.setRequiredIndicator(
                        context,
                        textInputBuildingName.hint.toString(),
                        requiredFiElds.buildingName
                    )
                    textInputCarpetArea.hint = AppUtils.setRequiredIndicator(
                        context,
                        textInputCarpetArea.hint.toString(),
                        requiredFiElds.carpetArea
                    )
                    textInputSaleableArea.hint = AppUtils.setRequiredIndicator(
                        context,
                        textInputSaleableArea.hint.toString(),
                        requiredFiElds.saleableArea
                    )
                    textInputBasicRate.hint = AppUtils.setRequiredIndicator(
                        context,
                        textInputBasicRate.hint.toString(),
                        requiredFiElds.basicRate
                    )
                    textInputEffectiveRate.hint = AppUtils.setRequiredIndicator(
                        context,
                        textInputEffectiveRate.hint.toString(),
                        requiredFiElds.effectiveRate
                    )
                    textInputParkingNumber.hint = AppUtils.setRequiredIndicator(
                        context,
                        textInputParkingNumber.hint.toString(),
                        requiredFiElds.parkingNumber
                    )
                }
            }
        }
    }

    /**
     * Fills the form from an existing booking. Stored values are mapped back to labels through
     * propertyTypeList and bedroomTypeList. The same value and label pairs that
     * positiveButtonClick writes go into TAG_ID, so reopening a dialog shows them as selected.
     */
    private fun populateEditBookingUnitFormData() {
        bookingDetailResponse?.let { editData ->
            selectedProject = editData.projectId

            // Set value of the unit_type
            val unitType = propertyTypeList.find { it.value == editData.unitType }
            // A unit type missing from propertyTypeList leaves the field empty, but
            // selectedPropertyTypes below still keeps the stored value.
            unitType?.let { data ->
                dataBind.inputUnitType.setText(data.label)
                dataBind.inputUnitType.setTag(
                    R.id.TAG_ID,
                    arrayListOf(Pair(data.value, data.label))
                )
            }

            // Unit and building are locked when third-party inventory is allowed
            if (allowThirdPartyInventoryForAparna) {
                // In this mode projectUnitName is shown instead of unitNumber, and the two fields
                // are locked.
                dataBind.inputUnitNumber.setText(editData.projectUnitName)
                dataBind.inputUnitNumber.isEnabled = false
                dataBind.inputBuildingName.isEnabled = false
            } else {
                dataBind.inputUnitNumber.setText(AppUtils.getDefaultString(editData.unitNumber))
            }

            // Set value of the fields
            selectedPropertyTypes = editData.unitType ?: ""
            // Null numbers leave their fields untouched.
            editData.floorNumber?.let { floorNumber ->
                dataBind.inputFloorNumber.setText(Common.formatNumber(floorNumber))
            }

            // Set value of the fields
            dataBind.inputBuildingName.setText(AppUtils.getDefaultString(editData.buildingName))
            editData.carpetArea?.let { carpetArea ->
                dataBind.inputCarpetArea.setText(Common.formatNumber(carpetArea))
            }
            editData.saleableArea?.let { saleableArea ->
                dataBind.inputSaleableArea.setText(Common.formatNumber(saleableArea))
            }

            // Set value of the fields
            editData.basicRate?.let { data ->
                dataBind.inputBasicRate.setText(AppUtils.getDefaultString(data.toString()))
            }
            editData.effectiveRate?.let { data ->
                dataBind.inputEffectiveRate.setText(AppUtils.getDefaultString(data.toString()))
            }
            dataBind.inputOffer.setText(AppUtils.getDefaultString(editData.offer))
            dataBind.inputParkingNumber.setText(AppUtils.getDefaultString(editData.parkingNumber))

            // Set value of the Bedroom Preference
            editData.bedroomPreferences?.let { selectedBedroomTypes ->
                if (selectedBedroomTypes.isNotEmpty()) {
                    // Every stored value is kept here, even ones missing from bedroomTypeList, but
                    // only the ones found in the list are shown and tagged.
                    selectedBedroomPreferences.addAll(selectedBedroomTypes)
                    val displayText = StringBuilder()
                    val bedroomPreferencesList: ArrayList<Pair<String, String>> = arrayListOf()

                    // Each match appends its label and a ", " separator, and adds a value and
                    // label pair for the tag.
                    selectedBedroomTypes.forEach { selectedBedroomType ->
                        bedroomTypeList.find { it.value == selectedBedroomType }
                            ?.let { bedroomType ->
                                displayText.append(bedroomType.label).append(", ")
                                bedroomPreferencesList.add(
                                    Pair(
                                        AppUtils.getDefaultString(bedroomType.value),
                                        AppUtils.getDefaultString(bedroomType.label)
                                    )
                                )
                            }
                    }

                    // Display the selected bedroom values in the EditText
                    val text = displayText.toString()
                    // Drops the trailing ", ". Example: labels A and B build "A, B, ", which shows
                    // as "A, B". If nothing matched, the text is empty and shown as it is.
                    dataBind.inputBookingBedroomPreferences.setText(
                        if (text.length > 2) text.dropLast(2) else text
                    )
                    dataBind.inputBookingBedroomPreferences.setTag(
                        R.id.TAG_ID,
                        bedroomPreferencesList
                    )
                }
            }
        }
    }

    /**
     * Creates a new adapter for each opening. When selectedItem is a list of pairs, that list is
     * preselected. A tag of any other type gives null from as? and is skipped; the cast runs
     * inside AppUtils.handleException.
     */
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        isSingleSelection: Boolean = true,
        selectedItem: Any? = null
    ) {
        dataAdapter = DialogListMapAdapter(
            context,
            ArrayList(list),
            isSingleSelection
        )
        AppUtils.handleException({
            val data = selectedItem as? ArrayList<Pair<String, String>>
            if (data != null)
                dataAdapter?.setSelectedItems(data)
        })
        // listData is the RecyclerView handed in through iListData.
        listData?.adapter = dataAdapter
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    /**
     * Only the project unit query is handled; other request codes are ignored.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            BookingFormRepository.API_GET_PROJECT_UNITS -> {
                val data: ArrayList<ModelProjectUnit> = response as ArrayList<ModelProjectUnit>
                // Threshold 2 lets the dropdown open from two typed characters, but new results
                // only arrive from queries sent at three or more.
                dataBind.inputUnitNumber.threshold = 2
                val adapter =
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        data.map { it.name })
                // Each answer replaces the previous adapter, and the dropdown lists the unit
                // names.
                dataBind.inputUnitNumber.setAdapter(adapter)
                if (data.size > 0) {
                    dataBind.inputUnitNumber.onItemClickListener = OnItemClickListener { parent, view, position, id ->
                        // The dropdown lists the matches of the typed text, so the picked name,
                        // not the position, finds the unit.
                        data.first { unit -> unit.name == parent.getItemAtPosition(position) }.let {
                            // Picking a unit stores its id, then fills the building name from its
                            // tower and locks that field. A later edit of the unit number clears
                            // the id but does not unlock the building field.
                            BOOKING_UNIT_ID_FOR_APARNA_CONSTRUCTION = it.Id.toString()
                            dataBind.inputBuildingName.setText(it.projectTowerName)
                            dataBind.inputBuildingName.isEnabled = false
                        }
                    }
                } else {
                    SellDoSnackBar.showSnackBar(
                        requireContext(),
                        dataBind.root,
                        getString(R.string.warning_no_data_available),
                        SellDoSnackBar.WARNING
                    )
                    // Clearing the text fires onTextChanged, which empties the picked unit id. The
                    // empty text is under three characters, so no new query is sent.
                    dataBind.inputUnitNumber.text.clear()
                }
            }
        }
    }


    /**
     * Any failed query shows the same no data warning, whatever the message says.
     */
    override fun onFailure(message: String, requestCode: Int) {
        SellDoSnackBar.showSnackBar(
            requireContext(),
            dataBind.root,
            getString(R.string.warning_no_data_available),
            SellDoSnackBar.WARNING
        )
    }

    /**
     * allowThirdPartyInventoryForAparna is shared by all instances and is never assigned in this
     * class. init and populateEditBookingUnitFormData read it, so it has to hold its value before
     * the view is created.
     */
    companion object {
        /**
         * These keys are compared with selectDataFor to route the dialog result to the right
         * field.
         */
        private const val FIELD_PROPERTY_TYPE = "Property Type"
        private const val FIELD_BEDROOM_PREFERENCE = "Bedroom Preference"
        var allowThirdPartyInventoryForAparna = false
    }
}
