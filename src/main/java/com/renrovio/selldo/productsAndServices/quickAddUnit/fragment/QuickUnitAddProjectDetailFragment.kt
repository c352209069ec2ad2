/*
 * Runs the project-detail step of a quick unit add form. The user picks a developer, project,
 * tower, purpose, status, measure and unit options from a shared searchable list dialog. onClick
 * records which field is being picked in selectDataFor, then calls selectQueryListData. Fixed
 * lists get an adapter straight away. For developer, project and tower, typing in the dialog
 * triggers ApiCall requests, and onSuccess builds the adapter from the results.
 * positiveButtonClick copies the chosen pair into the matching field and cascades downstream: a
 * new developer clears project and tower, a project loads its summary, and a tower loads its floor
 * count. populateData pre-fills every field from the optional argument.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentQuickUnitAddProjectDetailBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.model.leadModel.InventoryDeveloperListResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectListResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerListResponse
import com.renrovio.selldo.model.leadModel.QuickUnitAddProjectDetail
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText

class QuickUnitAddProjectDetailFragment : Fragment(), ApiListener,
    SearchQueryListDataDialog, View.OnClickListener {
    /**
     * Built once in the init block; it stays null when ApiClient.getClient() returns null, and
     * init() hands it to LeadRepository.
     */
    private var apiInterface: ApiInterface?
    private var dataAdapter: DialogListMapAdapter? = null
    /**
     * RecyclerView handed over by the dialog through iListData; setDialogListAdapter attaches each
     * new adapter to it, and nothing is attached while it is null.
     */
    private var listData: RecyclerView? = null
    /**
     * Target field chosen in positiveButtonClick from selectDataFor; the selected id and label are
     * written into it.
     */
    private var editText: TextInputEditText? = null
    lateinit var dataBind: FragmentQuickUnitAddProjectDetailBinding
    private lateinit var leadRepository: LeadRepository
    /**
     * Pairs of (id, label) built from allowedPropertyTypes in init; the label is what appears in
     * the field and is later compared with SALE, RESALE and RENTAL.
     */
    private val propertyPurposeList = arrayListOf<Pair<String, String>>()
    /**
     * Fixed (id, label) pairs, refilled in init.
     */
    private val statusList = arrayListOf<Pair<String, String>>()
    /**
     * Fixed (id, label) pairs, refilled in init; the label chosen here is appended to the carpet
     * and saleable hints.
     */
    private val measureList = arrayListOf<Pair<String, String>>()
    /**
     * Prefill data read from the "arg_quick_unit_add_project_detail" argument; it stays null when
     * the argument is absent.
     */
    private var quickUnitAddProjectDetail: QuickUnitAddProjectDetail? = null
    /**
     * Parsed from the comma-separated unitConfBedrooms constant. init replaces the whole list
     * instead of clearing it.
     */
    private var unitConfBedroomList = ArrayList<String>()
    private var unitConfBathroomList = ArrayList<String>()
    private var unitConfTypeList = ArrayList<String>()
    private var unitCategoryList = ArrayList<String>()
    /**
     * Constants read from preferences in init; when the read gives null, the four unit lists keep
     * their current contents.
     */
    private var inventoryConstantsResponse: InventoryConstantResponse? = null
    /**
     * Filled from the project detail response in onSuccess, with null fields turned into "".
     */
    private var projectName: String = ""
    private var possession: String = ""
    private var type: String = ""
    private var locality: String = ""
    /**
     * Set from the tower detail response in onSuccess. It is 0 until that response arrives, and
     * also when the response has no totalFloors.
     */
    var totalFloors: Int = 0
    /**
     * Key naming the field the dialog is currently serving. Both when-blocks in
     * positiveButtonClick and the text watcher branch on it, so onClick must set it before the
     * dialog opens.
     */
    private var selectDataFor: String = ""

    /**
     * Runs at construction, before any lifecycle callback, so apiInterface is ready when init()
     * builds the repository.
     */
    init {
        val apiClient = ApiClient.getClient()
        apiInterface = apiClient?.create(ApiInterface::class.java)
    }

    override var iSelectDataFor: String?
        get() = this.selectDataFor
        set(value) {
            // The non-null assertion means assigning null through the interface throws a
            // NullPointerException.
            this.selectDataFor = value!!
        }

    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            this.listData = value
        }

    /**
     * Always returns the fragment's current context; assigned values are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the prefill argument twice, once for the null check and once for the cast.
        arguments?.let {
            if (it.getSerializable("arg_quick_unit_add_project_detail") != null) {
                quickUnitAddProjectDetail =
                    it.getSerializable("arg_quick_unit_add_project_detail") as QuickUnitAddProjectDetail
            }
        }
        // attachToRoot is false because the Fragment framework attaches the returned root itself.
        dataBind = DataBindingUtil.inflate<FragmentQuickUnitAddProjectDetailBinding>(
            inflater,
            R.layout.fragment_quick_unit_add_project_detail, container, false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports this fragment's simple class name as the current analytics screen.
        AnalyticsConsts.setCurrentScreen(activity, javaClass.simpleName)
        // init() needs dataBind, so it must run after onCreateView; it runs again each time the
        // view is recreated.
        init()
    }

    /**
     * Works in two stages. First it maps selectDataFor to its input field and copies the selection
     * into it. Then it reacts to the new value with visibility changes and follow-up requests. The
     * dialog is dismissed in all cases, even when nothing was selected.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (selectDataFor) {
            PROPERTY_PURPOSE -> editText = dataBind.inputPropertyPurpose
            BATHROOM -> editText = dataBind.inputBathrooms
            PROPERTY_TYPE -> editText = dataBind.inputPropertyType
            PROJECT_TOWER -> editText = dataBind.inputProjectTower
            STATUS -> editText = dataBind.inputStatus
            PROJECT -> editText = dataBind.inputProject
            BEDROOM -> editText = dataBind.inputConfiguration
            DEVELOPER -> editText = dataBind.inputDeveloper
            CATEGORY -> editText = dataBind.inputCategory
            MEASURE -> editText = dataBind.inputMeasure
        }
        // Copies only when exactly one item is selected; with zero or several, the field is left
        // unchanged. For example, picking ("sq_ft", "Sq.Ft.") sets the text and TAG_VALUE to
        // "Sq.Ft." and TAG_ID to "sq_ft". The fetch methods later read these tags.
        dataAdapter?.let {
            if (it.selectedItems.size == 1) {
                editText?.setText(it.selectedItems.first().second)
                editText?.setTag(R.id.TAG_ID, it.selectedItems.first().first)
                editText?.setTag(R.id.TAG_VALUE, it.selectedItems.first().second)
            }
        }
        // The second stage runs even if nothing was copied; each branch then acts on whatever text
        // the field already holds.
        when (selectDataFor) {
            PROPERTY_PURPOSE -> {
                val value = dataBind.inputPropertyPurpose.text.toString()
                // Branches on the displayed label, not the id, so only the labels "Sale", "Resale"
                // and "Rental" change which price fields are visible.
                when (value) {
                    SALE -> visibleSaleEditText()
                    RESALE -> visibleResaleEditText()
                    RENTAL -> visibleRentalEditText()
                }
            }
            PROJECT_TOWER -> {
                // After a tower is chosen, the unit name section is shown and the tower detail is
                // requested, which fills totalFloors in onSuccess.
                if (!dataBind.inputProjectTower.text.isNullOrBlank()){
                    AppUtils.show(dataBind.constraintUnitName)
                    showBottomNavigationButtons()
                    getProjectTowerDetail()
                }
            }
            PROJECT -> {
                // A new project shows the tower picker, blanks the tower text and requests the
                // project summary, which onSuccess shows in constraintProjectName.
                if (!dataBind.inputProject.text.isNullOrBlank()) {
                    AppUtils.show(dataBind.textInputProjectTower)
                    AppUtils.show(dataBind.imageAddProjectTower)
                    dataBind.inputProjectTower.setText("")
                    getProjectDetail()
                }
            }
            DEVELOPER -> {
                // A new developer invalidates the earlier project and tower, so their text and
                // both tags are cleared and the project summary is hidden. getProjects and
                // getProjectTowers then read the cleared ids as "".
                if (!dataBind.inputDeveloper.text.isNullOrBlank()) {
                    AppUtils.show(dataBind.textInputProject)
                    AppUtils.show(dataBind.imageAddProject)
                    dataBind.inputProject.setText("")
                    dataBind.inputProject.setTag(R.id.TAG_ID, null)
                    dataBind.inputProject.setTag(R.id.TAG_VALUE, null)
                    dataBind.inputProjectTower.setText("")
                    dataBind.inputProjectTower.setTag(R.id.TAG_ID, null)
                    dataBind.inputProjectTower.setTag(R.id.TAG_VALUE, null)
                    AppUtils.hide(dataBind.divider1)
                    AppUtils.hide(dataBind.constraintProjectName)
                }
            }
            MEASURE -> {
                if (!dataBind.inputMeasure.text.isNullOrBlank()) {
                    // Appends the chosen measure label to both area hints; for example, "Sq.Ft."
                    // gives the carpet hint followed by " (Sq.Ft.)".
                    val measureType = dataBind.inputMeasure.getTag(R.id.TAG_VALUE).toString()
                    dataBind.textInputCarpet.hint = AppUtils.setRequiredIndicator(
                        context,
                        getString(R.string.hint_carpet) + " (" + measureType + ")"
                    )
                    dataBind.textInputSaleable.hint = AppUtils.setRequiredIndicator(
                        context,
                        getString(R.string.hint_saleable) + " (" + measureType + ")"
                    )
                }
            }
        }
        dialogInterface?.dismiss()
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        // API-backed lists are searched on the server from onTextChanged, while fixed lists are
        // filtered locally in afterTextChanged.
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A request goes out only once the query is longer than 2 characters: "ab" sends
                // nothing, and each keystroke from "abc" on sends a new request.
                if (s.length > 2) {
                    when (selectDataFor) {
                        PROJECT_TOWER -> getProjectTowers(s.toString(), inputSearch)
                        PROJECT -> getProjects(s.toString(), inputSearch)
                        DEVELOPER -> getDevelopers(s.toString(), inputSearch)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Developer, project and tower are absent here, so their result lists are never
                // filtered locally.
                when (selectDataFor) {
                    PROPERTY_PURPOSE,
                    BATHROOM,
                    PROPERTY_TYPE,
                    STATUS,
                    BEDROOM,
                    CATEGORY, MEASURE -> {
                        dataAdapter?.filter(s.toString())
                    }
                }
            }
        }
    }

    /**
     * Each picker click sets selectDataFor before calling selectQueryListData, because the
     * dialog's callbacks branch on that key.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.input_developer -> {
                // Clears the previous adapter so that, until search results arrive in onSuccess,
                // positiveButtonClick has no stale list to copy from.
                dataAdapter = null
                selectDataFor = DEVELOPER
                selectQueryListData(true)
            }
            R.id.image_add_developer -> {
                // Shown with childFragmentManager, so the sheet belongs to this fragment.
                AddDeveloperBottomDialogFragment.newInstance()
                    .show(
                        childFragmentManager,
                        "tag_quick_unit_add_developer_bottom_sheet_fragment"
                    )
            }
            R.id.input_project -> {
                dataAdapter = null
                selectDataFor = PROJECT
                selectQueryListData(true)
            }
            R.id.input_project_tower -> {
                dataAdapter = null
                selectDataFor = PROJECT_TOWER
                selectQueryListData(true)
            }
            R.id.image_add_project_tower -> {
                val bundle = Bundle()
                // Passes the selected project's TAG_ID, converted to a String, as arg_project_id
                // for the new tower sheet.
                bundle.putString("arg_project_id", dataBind.inputProject.getTag(R.id.TAG_ID).toString())
                val addProjectTowerBottomDialog = AddProjectTowerBottomDialogFragment.newInstance()
                addProjectTowerBottomDialog.arguments = bundle
                addProjectTowerBottomDialog.show(
                    childFragmentManager,
                    "tag_quick_unit_add_project_tower_bottom_sheet_fragment"
                )

            }
            // Fixed lists are given an adapter immediately with isApiList false, so filterFromApi
            // is skipped and focus is not moved to the search box.
            R.id.input_property_purpose -> {
                selectDataFor = PROPERTY_PURPOSE
                selectQueryListData()
                setDialogListAdapter(propertyPurposeList.toList(), "", null, true, false)
            }
            R.id.input_status -> {
                selectDataFor = STATUS
                selectQueryListData()
                setDialogListAdapter(statusList.toList(), "", null, true, false)
            }
            R.id.input_measure -> {
                selectDataFor = MEASURE
                selectQueryListData()
                setDialogListAdapter(measureList.toList(), "", null, true, false)
            }
            R.id.input_configuration -> {
                selectDataFor = BEDROOM
                selectQueryListData()
                // The raw value is kept as the id and the capitalized form is shown; for example,
                // "studio" becomes ("studio", "Studio").
                setDialogListAdapter(unitConfBedroomList.map {
                    Pair(it, it.capitalize())
                }, "", null, true, false)
            }
            R.id.input_bathrooms -> {
                selectDataFor = BATHROOM
                selectQueryListData()
                setDialogListAdapter(unitConfBathroomList.map {
                    Pair(it, it.capitalize())
                }, "", null, true, false)
            }
            R.id.input_property_type -> {
                selectDataFor = PROPERTY_TYPE
                selectQueryListData()
                setDialogListAdapter(unitConfTypeList.map {
                    Pair(it, it.capitalize())
                }, "", null, true, false)
            }
            R.id.input_category -> {
                selectDataFor = CATEGORY
                selectQueryListData()
                setDialogListAdapter(unitCategoryList.map {
                    Pair(it, it.capitalize())
                }, "", null, true, false)
            }
        }
    }

    /**
     * Must run after dataBind exists. It loads the option lists, sets hints and listeners,
     * attaches the price watcher, and calls populateData last so the prefill runs with the
     * listeners already in place.
     */
    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        inventoryConstantsResponse = ConstantUtils.getInventoryConstantsPreference(context)
        inventoryConstantsResponse?.let {
            // Cleared first so recreating the view does not duplicate entries.
            propertyPurposeList.clear()
            if (it.allowedPropertyTypes != null) {
                // The mapped pairs may hold null id or text, but the cast treats them as non-null
                // Strings.
                propertyPurposeList.addAll(it.allowedPropertyTypes.map { allowed ->
                    Pair(allowed?.id, allowed?.text)
                }.toList() as List<Pair<String, String>>)
            }
            if (it.unitConfBedrooms != null) {
                // Each value is split on commas and trimmed; for example, "1, 2 ,3" becomes ["1",
                // "2", "3"].
                unitConfBedroomList =
                    ArrayList(it.unitConfBedrooms.split(",").map { confBedroom ->
                        confBedroom.trim()
                    })
            }
            if (it.unitConfBathrooms != null) {
                unitConfBathroomList =
                    ArrayList(it.unitConfBathrooms.split(",").map { confBathroom ->
                        confBathroom.trim()
                    })
            }
            if (it.unitConfType != null) {
                unitConfTypeList = ArrayList(it.unitConfType.split(",").map { confType ->
                    confType.trim()
                })
            }
            if (it.unitCategory != null) {
                unitCategoryList = ArrayList(it.unitCategory.split(",").map { category ->
                    category.trim()
                })
            }
        }
        // Cleared before refilling so repeated init calls keep exactly two status and four measure
        // entries.
        statusList.clear()
        statusList.add(Pair("available", "Available"))
        statusList.add(Pair("not_available", "Not Available"))
        measureList.clear()
        measureList.add(Pair("sq_ft", "Sq.Ft."))
        measureList.add(Pair("sq_yd", "Sq.Yd."))
        measureList.add(Pair("sq_meter", "Sq.Meter"))
        measureList.add(Pair("acres", "Acres"))

        val lytParam = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lytParam.weight = 50F
        lytParam.setMargins(8, 0, 8, 0)

        setMandatoryFieldIndicator()

        // Every picker input and add image routes to onClick, which tells them apart by view id.
        dataBind.inputDeveloper.setOnClickListener(this)
        dataBind.imageAddDeveloper.setOnClickListener(this)
        dataBind.inputProject.setOnClickListener(this)
        dataBind.imageAddProject.setOnClickListener(this)
        dataBind.inputProjectTower.setOnClickListener(this)
        dataBind.imageAddProjectTower.setOnClickListener(this)
        dataBind.inputPropertyPurpose.setOnClickListener(this)
        dataBind.inputStatus.setOnClickListener(this)
        dataBind.inputMeasure.setOnClickListener(this)
        dataBind.inputConfiguration.setOnClickListener(this)
        dataBind.inputBathrooms.setOnClickListener(this)
        dataBind.inputPropertyType.setOnClickListener(this)
        dataBind.inputCategory.setOnClickListener(this)

        // Base price is base rate times saleable area, computed with BigDecimal; for example, a
        // rate of 5000 and an area of 1200 give 6000000. toPlainString avoids exponent notation.
        // Input that does not parse gives null and skips the update. Only edits to the rate
        // trigger this; edits to the saleable area do not.
        dataBind.inputBaseRate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (dataBind.inputSaleable.text.toString().isNotBlank()
                    && dataBind.inputBaseRate.text.toString().isNotBlank()
                    && !s.isNullOrBlank()
                ) {
                    val rate = s.toString().toBigDecimalOrNull()
                    val area = dataBind.inputSaleable.text.toString().toBigDecimalOrNull()
                    if (rate != null && area != null) {
                        val basePrice = rate * area
                        dataBind.inputBasePrice.setText(basePrice.toPlainString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // When prefilled, saleable is set before base rate, so this watcher fires and computes a
        // price. populateData then overwrites it with the stored basePrice.
        populateData()
    }

    private fun populateData() {
        // Prefill runs only when the argument exists and its categoryValue is not "".
        if (quickUnitAddProjectDetail != null && quickUnitAddProjectDetail?.categoryValue != "") {
            quickUnitAddProjectDetail?.let {
                // Shows the project summary and unit sections straight away, because the stored
                // project text is used instead of fetching project detail.
                AppUtils.show(dataBind.divider1)
                AppUtils.show(dataBind.constraintProjectName)
                AppUtils.show(dataBind.constraintDeveloper)
                AppUtils.show(dataBind.constraintUnitName)
                dataBind.textProjectName.setText(it.projectName)
                dataBind.textPossession.setText(it.possession)
                dataBind.textType.setText(it.type)
                dataBind.textLocality.setText(it.locality)

                dataBind.inputDeveloper.setText(it.developerValue)
                dataBind.inputDeveloper.setTag(R.id.TAG_ID, it.developerId)
                dataBind.inputDeveloper.setTag(R.id.TAG_VALUE, it.developerValue)
                dataBind.inputProject.setText(it.projectValue)
                dataBind.inputProject.setTag(R.id.TAG_ID, it.projectId)
                dataBind.inputProject.setTag(R.id.TAG_VALUE, it.projectValue)
                dataBind.inputProjectTower.setText(it.projectTowerValue)
                dataBind.inputProjectTower.setTag(R.id.TAG_ID, it.projectTowerId)
                dataBind.inputProjectTower.setTag(R.id.TAG_VALUE, it.projectTowerValue)

                // Mirrors the cascade in positiveButtonClick: the project and tower pickers appear
                // only when the field above them is filled.
                if (!dataBind.inputDeveloper.text.isNullOrBlank()) {
                    AppUtils.show(dataBind.textInputProject)
                    AppUtils.show(dataBind.imageAddProject)
                }
                dataBind.inputPropertyPurpose.setText(it.propertyPurposeValue)
                if (!dataBind.inputProject.text.isNullOrBlank()) {
                    AppUtils.show(dataBind.textInputProjectTower)
                    AppUtils.show(dataBind.imageAddProjectTower)
                }
                dataBind.inputPropertyPurpose.setTag(R.id.TAG_ID, it.propertyPurposeId)
                dataBind.inputPropertyPurpose.setTag(R.id.TAG_VALUE, it.propertyPurposeValue)
                dataBind.inputFloor.setText(it.floor)
                dataBind.inputStatus.setText(it.statusValue)
                dataBind.inputStatus.setTag(R.id.TAG_ID, it.statusId)
                dataBind.inputStatus.setTag(R.id.TAG_VALUE, it.statusValue)
                dataBind.inputMeasure.setText(it.measureValue)
                dataBind.inputMeasure.setTag(R.id.TAG_ID, it.measureId)
                dataBind.inputMeasure.setTag(R.id.TAG_VALUE, it.measureValue)
                dataBind.inputCarpet.setText(it.carpet)
                dataBind.inputSaleable.setText(it.saleable)
                // Shows one price group by purpose label and fills only that group's stored
                // amounts; any other label leaves the price fields untouched.
                when (dataBind.inputPropertyPurpose.text.toString()) {
                    SALE -> {
                        visibleSaleEditText()
                        dataBind.inputBaseRate.setText(it.baseRate)
                        dataBind.inputBasePrice.setText(it.basePrice)
                    }
                    RESALE -> {
                        visibleResaleEditText()
                        dataBind.inputAgreementAmount.setText(it.agreementAmount)
                        dataBind.inputInclusiveAmount.setText(it.inclusiveAmount)
                    }
                    RENTAL -> {
                        visibleRentalEditText()
                        dataBind.inputMonthlyRent.setText(it.monthlyRent)
                        dataBind.inputSecurityAmount.setText(it.securityAmount)
                        dataBind.inputMaintenanceAmount.setText(it.maintenanceAmount)
                    }
                }

                dataBind.inputConfiguration.setText(it.configurationValue)
                dataBind.inputConfiguration.setTag(R.id.TAG_ID, it.configurationId)
                dataBind.inputConfiguration.setTag(R.id.TAG_VALUE, it.configurationValue)
                dataBind.inputBathrooms.setText(it.bathroomValue)
                dataBind.inputBathrooms.setTag(R.id.TAG_ID, it.bathroomId)
                dataBind.inputBathrooms.setTag(R.id.TAG_VALUE, it.bathroomValue)
                dataBind.inputPropertyType.setText(it.propertyTypeValue)
                dataBind.inputPropertyType.setTag(R.id.TAG_ID, it.propertyTypeId)
                dataBind.inputPropertyType.setTag(R.id.TAG_VALUE, it.propertyTypeValue)
                dataBind.inputCategory.setText(it.categoryValue)
                dataBind.inputCategory.setTag(R.id.TAG_ID, it.categoryId)
                dataBind.inputCategory.setTag(R.id.TAG_VALUE, it.categoryValue)
            }
        }
    }

    /**
     * Marks each listed field's hint as required through AppUtils.setRequiredIndicator. The
     * measure branch of positiveButtonClick later replaces the carpet and saleable hints.
     */
    private fun setMandatoryFieldIndicator() {
        dataBind.textInputDeveloper.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_developer))
        dataBind.textInputProject.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_project))
        dataBind.textInputProjectTower.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_project_tower))
        dataBind.textInputUnitName.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_unit_name))
        dataBind.textInputPropertyPurpose.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_property_purpose))
        dataBind.textInputFloor.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_floor))
        dataBind.textInputStatus.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_status))
        dataBind.textInputMeasure.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_measure))
        dataBind.textInputCarpet.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_carpet))
        dataBind.textInputSaleable.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_saleable))
        dataBind.textInputBaseRate.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_base_rate))
        dataBind.textInputBasePrice.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_base_price))
        dataBind.textInputAgreementAmount.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_agreement_amount))
        dataBind.textInputInclusiveAmount.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_inclusive_amount))
        dataBind.textInputMonthlyRent.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_monthly_rent))
        dataBind.textInputConfiguration.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_bedroom_preference))
        dataBind.textInputBathrooms.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_bathrooms))
        dataBind.textInputPropertyType.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_property_types))
        dataBind.textInputCategory.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_category))
    }

    // Dialog List Adapter
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        query: String,
        inputSearch: EditText?,
        isSingleSelection: Boolean = true,
        isApiList: Boolean = true
    ) {
        // Builds a new adapter on each call. For API lists (isApiList true), filterFromApi applies
        // the typed query and focus returns to the search box. For fixed lists, filtering waits
        // for afterTextChanged.
        dataAdapter = DialogListMapAdapter(context, ArrayList(list), isSingleSelection)
        listData?.adapter = dataAdapter
        if (isApiList) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    /**
     * Shows base rate and base price and hides the resale and rental amount fields, so only the
     * Sale group is visible.
     */
    private fun visibleSaleEditText() {
        AppUtils.show(dataBind.textInputBaseRate)
        AppUtils.show(dataBind.textInputBasePrice)
        AppUtils.hide(dataBind.textInputAgreementAmount)
        AppUtils.hide(dataBind.textInputInclusiveAmount)
        AppUtils.hide(dataBind.textInputMonthlyRent)
        AppUtils.hide(dataBind.textInputSecurityAmount)
        AppUtils.hide(dataBind.textInputMaintenanceAmount)
    }

    /**
     * Shows agreement and inclusive amounts and hides the sale and rental fields.
     */
    private fun visibleResaleEditText() {
        AppUtils.show(dataBind.textInputAgreementAmount)
        AppUtils.show(dataBind.textInputInclusiveAmount)
        AppUtils.hide(dataBind.textInputBaseRate)
        AppUtils.hide(dataBind.textInputBasePrice)
        AppUtils.hide(dataBind.textInputMonthlyRent)
        AppUtils.hide(dataBind.textInputSecurityAmount)
        AppUtils.hide(dataBind.textInputMaintenanceAmount)
    }

    /**
     * Shows monthly rent, security and maintenance amounts and hides the sale and resale fields.
     */
    private fun visibleRentalEditText() {
        AppUtils.show(dataBind.textInputMonthlyRent)
        AppUtils.show(dataBind.textInputSecurityAmount)
        AppUtils.show(dataBind.textInputMaintenanceAmount)
        AppUtils.hide(dataBind.textInputBaseRate)
        AppUtils.hide(dataBind.textInputBasePrice)
        AppUtils.hide(dataBind.textInputAgreementAmount)
        AppUtils.hide(dataBind.textInputInclusiveAmount)
    }

    // Get Inventory Developer
    private fun getDevelopers(query: String, inputSearch: EditText) {
        // The fragment is the ApiListener, so results come back through onStarted, onSuccess and
        // onFailure. The query and search box are passed along for the list adapter.
        ApiCall(this).getInventoryDevelopers(leadRepository, query, inputSearch)
    }

    // Get Inventory Project
    private fun getProjects(query: String, inputSearch: EditText) {
        // Sends "" when no developer is selected.
        val developerId = dataBind.inputDeveloper.getTag(R.id.TAG_ID)?.toString() ?: ""
        ApiCall(this).getInventoryProjects(leadRepository, query, developerId, inputSearch)
    }

    // Get Inventory Project Detail
    private fun getProjectDetail() {
        // Sends "" when the project field has no TAG_ID.
        val projectId = dataBind.inputProject.getTag(R.id.TAG_ID)?.toString() ?: ""
        ApiCall(this).getInventoryProjectDetail(leadRepository, projectId)
    }

    // Get Inventory Project Tower
    private fun getProjectTowers(query: String, inputSearch: EditText) {
        // Scopes the tower search to the selected project's TAG_ID, or "" when there is none.
        val projectId = dataBind.inputProject.getTag(R.id.TAG_ID)?.toString() ?: ""
        ApiCall(this).getInventoryProjectTowers(leadRepository, query, projectId, inputSearch)
    }

    // Get Inventory Project Tower Detail
    private fun getProjectTowerDetail() {
        // Reads the tower id set by positiveButtonClick; the response fills totalFloors.
        val projectTowerId = dataBind.inputProjectTower.getTag(R.id.TAG_ID)?.toString() ?: ""
        ApiCall(this).getInventoryProjectTowerDetail(leadRepository, projectTowerId)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Checks the shared progress instance first so that requests fired one after another while
        // typing do not stack dialogs.
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(context)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().dismissProgress()
        var extraData = arrayListOf<Any>()
        // The first vararg element is expected to be an array whose item 0 is an ArrayList. List
        // requests read it as [query, EditText] to rebuild the adapter with the search that
        // produced it.
        if ((param.first() as Array<*>).isNotEmpty()) {
            extraData = (param.first() as Array<*>)[0] as ArrayList<Any>
        }
        when (requestCode) {
            // Developer list
            LeadRepository.API_GET_DEVELOPERS -> {
                // Results become (id, name) pairs and use the API adapter path, so filterFromApi
                // receives the original query.
                if (response is ArrayList<*>) {
                    setDialogListAdapter(
                        (response as ArrayList<InventoryDeveloperListResponse>).map {
                            Pair(it.id, it.name)
                        }, extraData[0] as String, extraData[1] as EditText, true
                    )
                }
            }

            // Project list
            LeadRepository.API_GET_INVENTORY_PROJECTS -> {
                if (response is ArrayList<*>) {
                    setDialogListAdapter(
                        (response as ArrayList<InventoryProjectListResponse>).map {
                            Pair(it.id, it.name)
                        }, extraData[0] as String, extraData[1] as EditText, true
                    )
                }
            }

            // Project detail
            LeadRepository.API_GET_PROJECT_DETAIL -> {
                // Shows the project summary, with null fields shown as "".
                if (response is InventoryProjectDetailResponse) {
                    AppUtils.show(dataBind.divider1)
                    AppUtils.show(dataBind.constraintProjectName)
                    projectName = response.name ?: ""
                    possession = response.possession ?: ""
                    // The type is converted to text and capitalized before display.
                    type = response.type?.toString()?.capitalize() ?: ""
                    locality = response.microMarket ?: ""

                    dataBind.textProjectName.setText(projectName)
                    // Reformats possession from yyyy-MM-dd to dd-MM-yyyy for display, using
                    // AppUtils.changeDateFormat.
                    dataBind.textPossession.setText(
                        AppUtils.changeDateFormat(
                            possession,
                            "dd-MM-yyyy",
                            arrayOf("yyyy-MM-dd")
                        ).toString()
                    )
                    dataBind.textType.setText(type)
                    dataBind.textLocality.setText(locality)
                }
            }

            // Project tower list
            LeadRepository.API_GET_PROJECT_TOWERS -> {
                if (response is ArrayList<*>) {
                    setDialogListAdapter(
                        (response as ArrayList<InventoryProjectTowerListResponse>).map {
                            Pair(it.id, it.name)
                        }, extraData[0] as String, extraData[1] as EditText, true
                    )
                }
            }

            // Project tower detail
            LeadRepository.API_GET_PROJECT_TOWER_DETAIL -> {
                if (response is InventoryProjectTowerDetailResponse) {
                    // Defaults to 0 when the response has no floor count.
                    totalFloors = response.totalFloors ?: 0
                }
            }
        }
    }

    /**
     * Every failed request, whatever its requestCode, closes the progress dialog and shows the
     * message as an error snackbar in the root layout.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(
            context,
            dataBind.constraintRootProjectDetail,
            message,
            SellDoSnackBar.ERROR
        )
    }

    fun showBottomNavigationButtons() {}

    /**
     * The first ten values are selectDataFor keys; SALE, RESALE and RENTAL are compared with the
     * displayed purpose label.
     */
    companion object {
        private const val PROPERTY_PURPOSE = "property_purpose"
        private const val BATHROOM = "bathroom"
        private const val PROPERTY_TYPE = "property_type"
        private const val PROJECT_TOWER = "project_tower"
        private const val STATUS = "status"
        private const val PROJECT = "project"
        private const val BEDROOM = "bedroom"
        private const val DEVELOPER = "developer"
        private const val CATEGORY = "category"
        private const val MEASURE = "measure"
        private const val SALE = "Sale"
        private const val RESALE = "Resale"
        private const val RENTAL = "Rental"
    }
}
