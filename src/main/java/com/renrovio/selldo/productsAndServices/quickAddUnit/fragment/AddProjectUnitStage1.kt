/*
 * Collects the first stage of a quick unit entry: project, tower, unit name, status, area unit,
 * purpose, unit type, property type, furnishing, bedroom configuration and prices, and keeps the
 * choices in its fields. init runs from onViewCreated. It loads the saved constants, wires every
 * picker and tile to onClick, and re-applies purpose, unit type and furnishing from the fields, so
 * a recreated view shows the earlier choices. Each picker sets selectDataFor and calls
 * selectQueryListData. The watcher from inputSearchTextWatcher queries the server, and onSuccess
 * turns each reply into id–label pairs in dataAdapter. positiveButtonClick then writes the
 * confirmed pair back into the fields and inputs, and a change of project clears the tower.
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
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentAddProjectUnitStage1Binding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerListResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.productsAndServices.quickAddUnit.adapter.PropertyTypeAdapter
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelProjectUnitSearchResp
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelPropertyType
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText

/**
 * Acts as its own click handler, API callback and search-dialog host. One selectDataFor value
 * therefore routes both the search queries and the confirm button to the field being filled.
 */
class AddProjectUnitStage1 : Fragment(), View.OnClickListener, ApiListener, SearchQueryListDataDialog {

    /**
     * Set in onCreateView. Because it is lateinit, any access before the view has been inflated
     * throws.
     */
    lateinit var binding: FragmentAddProjectUnitStage1Binding
    /**
     * Built in init from apiInterface. Every search call in the watcher hands it to ApiCall, so
     * the watcher depends on init having run.
     */
    private lateinit var leadRepository: LeadRepository
    /**
     * Constants read from preferences in init. When this is null, the project, area, bedroom-type
     * and salutation lists all stay empty.
     */
    private var constantsResponse: ConstantsResponse? = null
    private var apiInterface: ApiInterface? = null
    /**
     * Key of the field the open list dialog is filling. The search watcher reads it to pick the
     * query, and positiveButtonClick reads it to pick where the result goes, so it must be set
     * before selectQueryListData is called.
     */
    private var selectDataFor = ""
    /**
     * The input that the last confirmed dialog wrote into; it is kept after the dialog closes and
     * used to hide the keyboard. When a unit pick is rejected, it still points at whichever input
     * was set before.
     */
    private  var editText : TextInputEditText? = null
    val projectList = ArrayList<Constants.Project>()
    private val projectUnitAreasList = ArrayList<Constants.ProjectUnitAreas>()
    /**
     * Value of the checked bedroom chip, or "999" when init finds no chip to check.
     */
    var configurations = ""
    /**
     * Grows by the nine built-in property types on every propertyTypes call. filterPropertyTypes
     * shows only the distinct entries of one category.
     */
    private val pTypeList: ArrayList<ModelPropertyType> = ArrayList()
    /**
     * Holds the last non-empty tower reply; a reply with no towers leaves it unchanged.
     */
    private var projectTowers = ArrayList<InventoryProjectTowerListResponse>()
    /**
     * Id of the chosen area unit. init looks up its label by this id, so the default only shows a
     * label when it matches an id in the saved projectUnitAreas.
     */
    var measure = "sq_ft"
    /**
     * These defaults highlight the sale and residential tiles on the first init. Tile clicks
     * overwrite them, and a later init re-applies whatever they then hold.
     */
    var propertyPurpose = "sale"
    var unitType = "residential"
    /**
     * Name of the property type picked in the grid; it stays empty until a grid item is tapped.
     */
    var propertyType = ""
    /**
     * Index of that pick within the currently filtered grid, or -1 for none. It only means
     * something for the category it was picked in, so each unit-type tile resets it before
     * refiltering.
     */
    private var propertyTypePosition = -1
    /**
     * Empty means no furnishing tile is highlighted by init.
     */
    var furnishingType = ""
    var unitsNameList = ArrayList<String>()
    var unitNameAdapter: ArrayAdapter<String>? = null
    /**
     * Set by the add-project sheet or the project dialog. A different id clears towerId and the
     * tower text, and the tower search sends this id, or "" when null.
     */
    var projectId: String? = ""
    /**
     * Id of the picked tower. Null or empty means the tower was typed rather than found, and that
     * is when the floors input is shown.
     */
    var towerId: String? = ""
    /**
     * Last tower search text. It names the single entry offered when the server finds no tower.
     */
    var towerName: String? = ""
    /**
     * Holds the last unit search text, then the confirmed unit name.
     */
    var unitName: String? = ""
    /**
     * Key of the chosen status. It starts at "available", while init shows the first label of
     * ConstantUtils.status() in the input.
     */
    var status: String? = "available"
    /**
     * The dialog's RecyclerView, handed over through iListData. setDialogListAdapter puts each new
     * adapter on it.
     */
    private var listData: RecyclerView? = null
    companion object {

        const val QUICK_ADD = "add_project_stage_1"
        private const val FIELD_PROJECT = "project"
        /**
         * This var lives in the companion, so all instances share it. The residential, commercial
         * and plot tiles reassign it to a hint string. The when branches in the watcher and in
         * positiveButtonClick compare against whatever value it holds when they run.
         */
        var FIELD_PROJECT_TOWER = "project_tower"
        private const val FIELD_PROJECT_UNIT_NAME = "unit_name"
        private const val FIELD_STATUS = "unit_status"
        private const val FIELD_PROJECT_UNIT_AREA = "project_unit_area"
        private const val FIELD_SALUTATION = "salutation"
        fun newInstance(): AddProjectUnitStage1 = AddProjectUnitStage1()
    }

    /**
     * Runs at construction, before any view exists, so apiInterface is ready when init builds the
     * repository. If getClient returns null, apiInterface stays null.
     */
    init {
        val apiClient = ApiClient.getClient()
        apiInterface = apiClient?.create(ApiInterface::class.java)
    }
    /**
     * Adapter of the open list dialog. positiveButtonClick reads the first selected pair from it.
     * The project, unit and tower pickers set it to null before opening, so an earlier field's
     * list is not reused.
     */
    var dataAdapter: DialogListMapAdapter? = null

    /**
     * Marker appended to the label of units the server already knows. positiveButtonClick rejects
     * any selected label that contains it.
     */
    private val unitAlreadyPresent = "Unit already present"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_project_unit_stage_1, container, false)
        return binding.getRoot()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs on each view creation. It rebuilds listeners, chips and the property grid on
        // the new view from values the fragment instance still holds.
        init()
    }

    fun init(){
        leadRepository = LeadRepository(apiInterface)
        // Constants come from stored preferences, not from a request. Projects and unit areas are
        // appended to lists that already exist, so each extra init call adds them again.
        constantsResponse = ConstantUtils.getConstantsPreference(requireActivity())
        constantsResponse?.constants?.projects?.let { projectList.addAll(it) }
        constantsResponse?.constants?.projectUnitAreas?.let { projectUnitAreasList.addAll(it) }
        projectUnitAreasList.distinct()
        binding.addProject.setOnClickListener(this)
        binding.inputUnitName.setOnClickListener(this)
        binding.inputProjectTower.setOnClickListener(this)
        binding.inputUcDate.setOnClickListener(this)
        binding.inputStatus.setOnClickListener(this)
        // The input shows the first entry's label, while the status field keeps its "available"
        // default until a status is confirmed.
        binding.inputStatus.setText(ConstantUtils.status().entries.first().value)
        binding.iVSale.setOnClickListener(this)
        binding.ivRent.setOnClickListener(this)
        binding.iVReSale.setOnClickListener(this)
        binding.iVResidential.setOnClickListener(this)
        binding.ivCommercial.setOnClickListener(this)
        binding.iVPlots.setOnClickListener(this)
        binding.iVFurnished.setOnClickListener(this)
        binding.ivSemiFurnished.setOnClickListener(this)
        binding.iVUnFurnished.setOnClickListener(this)
        binding.tvBaseRate.text = AppUtils.setRequiredIndicator(context, getString(R.string.hint_base_rate))
        binding.baseValue.text = AppUtils.setRequiredIndicator(context, getString(R.string.hint_base_price))
        binding.tvSaleableArea.text = AppUtils.setRequiredIndicator(context, getString(R.string.hint_saleable_area))
        binding.tvCarpetArea.text = AppUtils.setRequiredIndicator(context, getString(R.string.hint_carpet_area))
        binding.textInputStatus.hint = AppUtils.setRequiredIndicator(context, getString(R.string.hint_project_status))
        binding.textInputStatus.hint = AppUtils.setRequiredIndicator(context, getString(R.string.hint_project_status))
        binding.textInputProject.hint = AppUtils.setRequiredIndicator(context, getString(R.string.hint_project))
        binding.textInputUnitName.hint = AppUtils.setRequiredIndicator(context, getString(R.string.hint_unit_name))
        binding.propertyPurpose.text = AppUtils.setRequiredIndicator(context, getString(R.string.hint_property_purpose))
        binding.configs.text = AppUtils.setRequiredIndicator(context, getString(R.string.label_configuration))
        // Looks up the label whose id equals measure and puts it on all six area captions. Because
        // also runs even when the lookup fails, the captions are set to null in that case.
        projectUnitAreasList.find { it.id==measure }?.text.also {
            binding.tvCArea.text = it
            binding.tvSArea.text = it
            binding.tvBArea.text = it
            binding.tvPArea.text = it
            binding.tvCoveredArea.text = it
            binding.tvTerraceArea.text = it
         }
        binding.inputMeasure.setOnClickListener(this)
        // Needs at least one saved area unit. An empty projectUnitAreasList makes this index
        // throw.
        binding.inputMeasure.setText(projectUnitAreasList[0].text)
        // The same currency symbol prefixes every money input.
        AppUtils.getCurrencySymbol(requireActivity()).also {
            binding.costingAgValue.text = it
            binding.costingAPValue.text = it
            binding.maintenanceCost.text = it
            binding.tvbaseRate.text = it
            binding.tvBasePrice.text = it
        }

        // The under-construction date field is visible only while rb_uc is the checked button. Any
        // other check hides it.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            binding.textUcDate.visibility = if (i==R.id.rb_uc) View.VISIBLE else View.GONE
        }
        // One checkable chip per bedroom type. With no bedroom types the group stays empty, and
        // the check further down leaves configurations at "999".
        constantsResponse?.constants?.bedroomTypes?.let { bedroomTypes->
            if (bedroomTypes.isNotEmpty()){
                binding.configrations.apply {
                    for (i in  bedroomTypes.indices){
                        val chip =  Chip(requireActivity())
                        chip.text = bedroomTypes[i].label
                        // The chip id is the list index, so the listener can index bedroomTypes
                        // with the checked id directly. For example, the third chip has id 2 and
                        // yields bedroomTypes[2].value.
                        chip.id = i
                        chip.isCheckable = true
                        chip.isClickable = true
                        chip.background = ContextCompat.getDrawable(requireActivity(),R.drawable.stage_1_chip_color_state)
                        addView(chip)
                    }

                    // Only the first checked id is read. An empty check list leaves configurations
                    // at its last value.
                    setOnCheckedStateChangeListener { chipGroup,checkId->
                        if (checkId.isNotEmpty()){
                            configurations = bedroomTypes[checkId[0]].value.toString()
                        }
                    }

                }

            }
        }
        // This runs only when no chip has been picked yet. check(0) triggers the chip listener, so
        // configurations takes the first chip's value shown checked; it ends as "999" only when
        // there is no chip.
        if (configurations.isEmpty()){
            binding.configrations.check(0)
            if (configurations.isEmpty()) configurations = "999"
        }
        // Once the project input holds text, its click listener is removed, so the project can no
        // longer be changed through the search list. It can still be changed through the
        // add-project button.
        binding.inputProject.text.also {
            if (!it.isNullOrEmpty()){
                binding.inputProject.setOnClickListener(null)
            }else{
                binding.inputProject.setOnClickListener(this)
            }
        }
        // Leaving or entering the unit name input hides the unit list view; the value of b is not
        // checked.
        binding.inputUnitName.onFocusChangeListener = View.OnFocusChangeListener { viewr, b ->    binding.unitListView.visibility = View.GONE }
        // Re-applies the stored purpose to the tile highlight, the date-option label and the base
        // rate and base price rows. The sale branch leaves the agreement and all-inclusive labels
        // as the layout has them.
        if (propertyPurpose.isNotEmpty()){
            when(propertyPurpose){
                "sale"->{
                    binding.iVSale.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                    binding.rbUc.text =  resources.getText(R.string.under_construction)
                    AppUtils.show(binding.baseRateLayout)
                    AppUtils.show(binding.basePriceLayout)
                }
                "resale"->{
                    binding.iVReSale.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                    binding.tvAgreementValue.text =  AppUtils.setRequiredIndicator(context,getString(R.string.hint_agreement_value))
                    binding.tvAllPrice.text =  AppUtils.setRequiredIndicator(context,getString(R.string.all_inclusive_price))
                    binding.rbUc.text =  "Available From"
                    AppUtils.hide(binding.baseRateLayout)
                    AppUtils.hide(binding.basePriceLayout)
                }
                "rental"->{
                    binding.ivRent.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                    binding.tvAgreementValue.text =  "Security Deposit"
                    binding.tvAllPrice.text =  AppUtils.setRequiredIndicator(context,"Monthly rent")
                    binding.rbUc.text =  "Available From"
                    AppUtils.hide(binding.baseRateLayout)
                    AppUtils.hide(binding.basePriceLayout)
                }
            }
        }
        // Re-applies the stored unit type. It highlights the tile, rebuilds the grid for that
        // category, sets the configuration and area rows and renames the tower hint.
        if (unitType.isNotEmpty()){
            when(unitType){
                "residential"->{
                    binding.iVResidential.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                    propertyTypes()
                    filterPropertyTypes("Residential")
                    binding.configs.visibility = View.VISIBLE
                    binding.configrations.visibility = View.VISIBLE
                    unitTypePlotVisibility(View.VISIBLE)
                    binding.textInputProjectTower.hint = getString(R.string.hint_project_tower_name)
                    // A tower name without an id is a typed, new tower, so the floors input is
                    // shown. A found tower, or an empty tower input, hides it.
                    if (towerId.isNullOrEmpty()){
                        if (!binding.inputProjectTower.text.isNullOrEmpty()){
                            binding.textInputProjectTowerFloors.visibility = View.VISIBLE
                        }else{
                            binding.textInputProjectTowerFloors.visibility = View.GONE
                        }
                    }else{
                        binding.textInputProjectTowerFloors.visibility = View.GONE
                    }

                }
                "commercial"->{
                    binding.ivCommercial.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                    propertyTypes()
                    filterPropertyTypes("Commercial")
                    binding.configs.visibility = View.GONE
                    binding.configrations.visibility = View.GONE
                    unitTypePlotVisibility(View.VISIBLE)
                    binding.textInputProjectTower.hint = getString(R.string.hint_building_name)
                    if (towerId.isNullOrEmpty()){
                        if (!binding.inputProjectTower.text.isNullOrEmpty()){
                            binding.textInputProjectTowerFloors.visibility = View.VISIBLE
                        }else{
                            binding.textInputProjectTowerFloors.visibility = View.GONE
                        }
                    }else{
                        binding.textInputProjectTowerFloors.visibility = View.GONE
                    }
                }
                "plot"->{
                    binding.iVPlots.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                    propertyTypes()
                    filterPropertyTypes("Plot")
                    binding.configs.visibility = View.GONE
                    binding.configrations.visibility = View.GONE
                    unitTypePlotVisibility(View.GONE)
                    binding.textInputProjectTower.hint = getString(R.string.hint_cluster_name)
                    binding.textInputProjectTowerFloors.visibility = View.GONE
                }
            }
        }else{
            // With no unit type, the residential property types are shown but no tile is
            // highlighted.
            propertyTypes()
            filterPropertyTypes("Residential")
        }
        if (furnishingType.isNotEmpty()){
            when(furnishingType){
                "semi_furnished"->{
                    binding.ivSemiFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                }
                "unfurnished"->{
                    binding.iVUnFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                }
                "furnished"->{
                    binding.iVFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                }
            }
        }
        // Recomputes the base price from the rate and the saleable area whenever the rate changes.
        // Editing the area alone does not update the price.
        binding.inputBaseRate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val rate = s.toString()
                val carpetArea = binding.inputSaleableArea.text.toString()
                // Both texts must be present, and both must parse to numbers above zero. Otherwise
                // the price is cleared. For example, rate "5000" and area "1200" give 6000000.0,
                // shown as "6000000.0", while a rate of "0" or "abc" clears the price.
                if (carpetArea.isNotEmpty() and rate.isNotEmpty()){
                    if ((rate.toDoubleOrNull() ?: 0.0)>0 && (carpetArea.toDoubleOrNull() ?: 0.0)>0){
                        val price = rate.toDouble() * carpetArea.toDouble()
                        binding.inputBasePrice.setText(price.toString())
                    }else{
                        binding.inputBasePrice.text.clear()
                    }
                }else{
                    binding.inputBasePrice.text.clear()
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
    }
    /**
     * Rebuilds the three-column grid with a fresh adapter holding only the distinct entries of
     * filterBy. It re-highlights the stored index when one is set.
     */
    private fun filterPropertyTypes(filterBy : String){
        binding.rvPropertyType.apply {
            layoutManager = GridLayoutManager(requireActivity(),3)
            val pt = PropertyTypeAdapter(requireActivity(),pTypeList.distinct().filter { it.pType == filterBy }
            ){
                propertyType = it.first
                propertyTypePosition = it.second
            }
            adapter = pt
            // The stored position indexes the filtered list, so it is only re-applied when it was
            // picked under the same category.
            if (propertyTypePosition!=-1){
                pt.highlightTYpe(propertyTypePosition)
            }
        }

    }
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.add_project -> {
                // The sheet returns an id and name pair. The name fills the project input, and the
                // tower is cleared only when the id differs from the current project.
                AddProjectBottomDialogFragment {
                    binding.inputProject.setText(it.second)
                    // A tower of the previous project does not belong to the new one.
                    if (projectId != it.first) { towerId = ""; binding.inputProjectTower.setText("") }
                    projectId = it.first
                }.show(childFragmentManager, "tag_quick_unit_add_project_bottom_sheet_fragment")
            }
            R.id.input_project -> {
                // The project, unit name and tower pickers only open while
                // QuickUnitAddFragment.projectUnitData is null.
                if (QuickUnitAddFragment.projectUnitData==null) {
                    dataAdapter=null
                    selectDataFor = FIELD_PROJECT
                    selectQueryListData(true)
                }
            }
            R.id.input_unit_name -> {
                if (QuickUnitAddFragment.projectUnitData==null) {
                    dataAdapter=null
                    selectDataFor = FIELD_PROJECT_UNIT_NAME
                    selectQueryListData(true)
                }
            }
            R.id.input_project_tower -> {
                if (QuickUnitAddFragment.projectUnitData == null) {
                    // A tower can only be searched once the project input has text; otherwise a
                    // warning is shown instead.
                    binding.inputProject.text.also {

                        if (!it.isNullOrEmpty()){
                            dataAdapter=null
                            selectDataFor = FIELD_PROJECT_TOWER
                            selectQueryListData(true)
                        }else{
                            SellDoSnackBar.showSnackBar(
                                context,
                                binding.root,
                                getString(R.string.error_select_project),
                                SellDoSnackBar.WARNING
                            )
                        }
                    }
                }
            }

            R.id.input_status -> {
                selectDataFor = FIELD_STATUS
                // Status keys and labels become the dialog rows. The view's TAG_STATE tag is
                // passed as the preselected row.
                var list = ConstantUtils.status().entries.map { it.key to it.value }.toList()
                selectQueryListData()
                setDialogListAdapter(list,view.getTag(R.id.TAG_STATE))
            }
            R.id.input_measure -> {
                selectDataFor = FIELD_PROJECT_UNIT_AREA
                // Area unit ids paired with their labels. An empty list shows a warning instead of
                // a dialog.
                var list = projectUnitAreasList.map { it.id to it.text }.toList()

                if (list.isNotEmpty()){
                    selectQueryListData()
                    setDialogListAdapter(list as List<Pair<String, String>>,view.getTag(R.id.TAG_PROPERTY_TYPES))
                }else{
                    SellDoSnackBar.showSnackBar(context, binding.root, getString(R.string.error_no_project_available), SellDoSnackBar.WARNING)
                }
            }
            R.id.input_uc_date -> {
                AppUtils.showDateDialog(
                    requireActivity(),
                    binding.inputUcDate
                )
            }
            // Rent hides the base rate and base price rows and relabels the agreement and
            // all-inclusive fields for a deposit and a monthly rent.
            R.id.ivRent -> {
                binding.ivRent.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                binding.iVSale.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                binding.iVReSale.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                propertyPurpose = "rental"
                binding.tvAgreementValue.text =  "Security Deposit"
                binding.tvAllPrice.text =  AppUtils.setRequiredIndicator(context,"Monthly rent")
                binding.rbUc.text =  "Available From"
                AppUtils.hide(binding.baseRateLayout)
                AppUtils.hide(binding.basePriceLayout)
            }
            // Sale shows the base rate and base price rows again and restores the
            // under-construction option label.
            R.id.iVSale -> {
                binding.iVSale.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                binding.ivRent.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                binding.iVReSale.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                propertyPurpose = "sale"
                binding.tvAgreementValue.text =  AppUtils.setRequiredIndicator(context,getString(R.string.hint_agreement_value))
                binding.tvAllPrice.text =  getString(R.string.all_inclusive_price)
                binding.rbUc.text =  resources.getText(R.string.under_construction)
                AppUtils.show(binding.baseRateLayout)
                AppUtils.show(binding.basePriceLayout)
            }
            // Resale keeps the base rows hidden, like rent, but uses the agreement and
            // all-inclusive labels.
            R.id.iVReSale -> {
                binding.iVReSale.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                binding.iVSale.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                binding.ivRent.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                propertyPurpose = "resale"
                binding.tvAgreementValue.text =  AppUtils.setRequiredIndicator(context,getString(R.string.hint_agreement_value))
                binding.tvAllPrice.text =  AppUtils.setRequiredIndicator(context,getString(R.string.all_inclusive_price))
                binding.rbUc.text =  "Available From"
                AppUtils.hide(binding.baseRateLayout)
                AppUtils.hide(binding.basePriceLayout)
            }
            // The stored grid index is reset before refiltering, because its position belonged to
            // the previous category. unitType is set before unitTypePlotVisibility, which reads
            // it.
            R.id.iVResidential -> {
                binding.iVResidential.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                binding.ivCommercial.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                binding.iVPlots.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                propertyTypePosition = -1
                filterPropertyTypes("Residential")
                unitType = "residential"
                binding.configs.visibility = View.VISIBLE
                binding.configrations.visibility = View.VISIBLE

                unitTypePlotVisibility(View.VISIBLE)
                binding.textInputProjectTower.hint = getString(R.string.hint_project_tower_name)
                // From here on, tower selections are keyed by this hint string.
                FIELD_PROJECT_TOWER =  getString(R.string.hint_project_tower_name)
            }
            R.id.ivCommercial -> {
                binding.ivCommercial.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                binding.iVResidential.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                binding.iVPlots.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                propertyTypePosition = -1
                filterPropertyTypes("Commercial")
                unitType = "commercial"
                binding.configs.visibility = View.GONE
                binding.configrations.visibility = View.GONE
                unitTypePlotVisibility(View.VISIBLE)
                binding.textInputProjectTower.hint = getString(R.string.hint_building_name)
                FIELD_PROJECT_TOWER =  getString(R.string.hint_building_name)
            }
            // Plots hide the configuration chips and the furnishing and extra area rows, and
            // rename the tower to a cluster.
            R.id.iVPlots -> {
                binding.iVPlots.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                binding.iVResidential.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                binding.ivCommercial.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                propertyTypePosition = -1
                filterPropertyTypes("Plot")
                unitType = "plot"
                binding.configs.visibility = View.GONE
                binding.configrations.visibility = View.GONE

                unitTypePlotVisibility(View.GONE)
                binding.textInputProjectTower.hint = getString(R.string.hint_cluster_name)
                binding.textInputProjectTowerFloors.visibility = View.GONE
                FIELD_PROJECT_TOWER=  getString(R.string.hint_cluster_name)
            }
            // The three furnishing tiles are mutually exclusive. Each one highlights itself, greys
            // the other two and stores its key.
            R.id.iVFurnished -> {
                binding.iVFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                binding.iVUnFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                binding.ivSemiFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                furnishingType = "furnished"
            }
            R.id.iVUnFurnished -> {
                binding.iVUnFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                binding.iVFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                binding.ivSemiFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                furnishingType = "unfurnished"
            }
            R.id.ivSemiFurnished -> {
                binding.ivSemiFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_primary)
                binding.iVFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                binding.iVUnFurnished.background =  ContextCompat.getDrawable(requireActivity(),R.drawable.background_rounded_border_gray)
                furnishingType = "semi_furnished"
            }

            // Salutation values are paired with their labels. A missing or empty list shows a
            // warning instead of a dialog.
            R.id.input_salutation -> {
                selectDataFor = FIELD_SALUTATION
                var list = constantsResponse?.constants?.salutation?.map { it.value to it.label }
                if (!list.isNullOrEmpty()){
                    selectQueryListData()
                    setDialogListAdapter(list as List<Pair<String, String>>,view.getTag(R.id.TAG_SALUTATION))
                }else{
                    SellDoSnackBar.showSnackBar(context, binding.root, getString(R.string.error_select_salutation), SellDoSnackBar.WARNING)
                }
            }
        }
    }

    /**
     * Shows or hides the furnishing and extra area rows together. The maintenance row stays
     * visible for plots, so unitType must already hold the new type when this runs.
     */
    private fun unitTypePlotVisibility(visibility: Int) {
        binding.furnishingType.visibility = visibility
        binding.furnishingLayout.visibility = visibility
        binding.layoutCarpetArea.visibility = visibility
        binding.layoutBuiltUpArea.visibility = visibility
        binding.layoutTerraceArea.visibility = visibility
        if (unitType=="plot"){
            binding.layoutMaintenance.visibility = View.VISIBLE
            binding.inputProjectTowerFloors.visibility = View.GONE
        }else{
            binding.layoutMaintenance.visibility = visibility
        }
    }

    /**
     * Appends nine fixed types: five residential, two commercial and two plot. Each call appends
     * them again.
     */
    fun propertyTypes(){
        pTypeList.add(ModelPropertyType(R.drawable.pt_apartment,"Apartment","Residential"))
        pTypeList.add(ModelPropertyType(R.drawable.pt_villa,"Villa","Residential"))
        pTypeList.add(ModelPropertyType(R.drawable.pt_penthouse,"Penthouse","Residential"))
        pTypeList.add(ModelPropertyType(R.drawable.pt_duplex,"Duplex","Residential"))
        pTypeList.add(ModelPropertyType(R.drawable.pt_bungalow,"Bunglow","Residential"))
        pTypeList.add(ModelPropertyType(R.drawable.pt_shops,"Shops","Commercial"))
        pTypeList.add(ModelPropertyType(R.drawable.pt_office_spac,"Office Space","Commercial"))
        pTypeList.add(ModelPropertyType(R.drawable.pt_agri,"Agricultural Plot","Plot"))
        pTypeList.add(ModelPropertyType(R.drawable.pt_na_plot,"NA Plot","Plot"))
    }
    /**
     * Assigning null through this setter throws at the !! operator.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {selectDataFor = value!! }

    override var iListData: RecyclerView?
        get() = listData
        set(value) { listData=value }

    /**
     * Replaces the dialog's adapter with a fresh one built on a copy of list. It marks
     * selectedItem as selected only when it is a Pair. Because isApiList defaults to true, every
     * caller runs filterFromApi with the query, an empty string by default.
     */
    private fun setDialogListAdapter(list: List<Pair<String,String>>, selectedItem : Any? = null, query : String="",inputSearch: EditText?=null,isSingleSelection: Boolean=true,isApiList : Boolean=true ){
        dataAdapter = DialogListMapAdapter(context, ArrayList(list),isSingleSelection)
        AppUtils.handleException({
            (selectedItem as? Pair<String, String>)?.let { dataAdapter?.getSelectedItems()?.add(it) }
        })
        listData?.adapter=dataAdapter
        if (isApiList){
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    /**
     * The setter discards its value; the getter always returns the fragment's current context.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}

    /**
     * The returned watcher searches according to selectDataFor. Replies reach onSuccess, which
     * builds the list.
     */
    override fun inputSearchTextWatcher(inputSearch: EditText, emptyMessageView: TextView,progressLoader:ProgressBar): TextWatcher {
        return object : TextWatcher {
            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                if ((query?.length ?: 0) > 0){
                    when (selectDataFor) {
                        FIELD_PROJECT -> {
                            // Project searches wait for two characters.
                            if ((query?.length ?: 0) >= 2){
                                ApiCall(this@AddProjectUnitStage1).getProjects(leadRepository,query.toString())
                            }
                        }
                        // Tower searches run at any length. They keep the text for the no-result
                        // fallback and send the current project id.
                        FIELD_PROJECT_TOWER->{
                                towerName = query.toString()
                                ApiCall(this@AddProjectUnitStage1).getInventoryProjectTowers(leadRepository,query.toString(),projectId?:"",inputSearch)
                        }
                        FIELD_PROJECT_UNIT_NAME->{
                            // Unit searches wait for three characters and ask for at most 30
                            // results. The text is kept for the no-result fallback.
                            if ((query?.length ?: 0) >= 3){
                                unitName = query.toString()
                                val map: MutableMap<String, String> =  HashMap<String, String>()
                                map["project_name_dd"]="true"
                                map["query"]=query.toString()
                                map["page_limit"]="30"
                                ApiCall(this@AddProjectUnitStage1).getProjectUnitName(leadRepository,map)
                            }
                        }
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            /**
             * Filters the current adapter locally on each change, including when the text becomes
             * empty.
             */
            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s.toString())
            }
        }
    }

    /**
     * Each request code turns its reply into id–label pairs and builds a new dialog adapter from
     * them.
     */
    override fun onSuccess(response: Any,requestCode: Int, vararg param: Any?) {
        when(requestCode){
            // teams
            LeadRepository.API_GET_PROJECTS->{
                val listResponse = (response as ArrayList<TeamResponse>).map { it.id to it.text }
                // The second argument true fills the selectedItem slot. Since it is not a Pair,
                // nothing is preselected.
                setDialogListAdapter(listResponse,true)
            }
            // inventory project towers
            LeadRepository.API_GET_PROJECT_TOWERS->{
                val towers = response as ArrayList<InventoryProjectTowerListResponse>
                // With no towers found, a single entry named after the typed text is offered. Its
                // id is whatever the no-arg constructor leaves, so confirming it shows the floors
                // input only when that id is null or empty.
                if (towers.isEmpty()){
                    val tower= InventoryProjectTowerListResponse()
                    tower.name = towerName.toString()
                    towers.add(tower)
                }else{
                    projectTowers = towers
                }
                val listResponse = towers.map { it.id to it.name }.toList()
                setDialogListAdapter(listResponse,true)
            }
            // project unit names
            LeadRepository.API_GET_PROJECT_UNIT_NAME->{
                val allUnits = response as ArrayList<ModelProjectUnitSearchResp>
                val listResponse :  List<Pair<String,String>>
                // With no match, the typed name is offered as both key and label. With matches,
                // each label gets the marker, so a search for "A-101" that finds it lists "A-101
                // (Unit already present)", which positiveButtonClick refuses.
                if (allUnits.isEmpty()){
                    val unit= ModelProjectUnitSearchResp()
                    unit.name = unitName.toString()
                    allUnits.add(unit)
                    listResponse = allUnits.map { it.name to it.name }.toList() as List<Pair<String,String>>
                }else{
                    listResponse = allUnits.map { it.name to "${it.name} ($unitAlreadyPresent)" }.toList() as List<Pair<String,String>>
                }
                setDialogListAdapter(listResponse,true)
            }
        }
    }
    override fun onFailure(message: String,requestCode: Int) {
        // Moves to the UI thread before showing the snackbar on the view; nothing is shown once
        // the fragment is detached.
        activity?.runOnUiThread {
            SellDoSnackBar.showSnackBar(context,binding.root,message,SellDoSnackBar.ERROR)
        }
    }
    /**
     * Nothing is shown while a request is in flight.
     */
    override fun onStarted(requestCode: Int,vararg param: Any?) { }
    /**
     * Copies the first selected pair of dataAdapter into the field that selectDataFor names, then
     * closes the dialog. With no selection, firstOrNull gives null, and the toString calls below
     * store the text "null".
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (selectDataFor){
            FIELD_PROJECT -> {
                editText = binding.inputProject
                // A different project id empties the tower id and the tower text before the new id
                // is stored.
                if (projectId != dataAdapter?.getSelectedItems()?.firstOrNull()?.first) { towerId = ""; binding.inputProjectTower.setText("") }
                projectId= dataAdapter?.getSelectedItems()?.firstOrNull()?.first
                editText?.setText(dataAdapter?.getSelectedItems()?.firstOrNull()?.second)
            }
            FIELD_PROJECT_UNIT_NAME -> {
                // Units whose label carries the marker already exist, so they are refused and the
                // unit input keeps its text.
                if (dataAdapter?.getSelectedItems()?.firstOrNull()?.second.toString().contains(unitAlreadyPresent)){
                    SellDoSnackBar.showSnackBar(context,binding.root,"Unit already added. Please add new unit.",SellDoSnackBar.ERROR)
                }else{
                    editText = binding.inputUnitName
                    // The key is the bare name, so the marker in the label never reaches unitName.
                    unitName = dataAdapter?.getSelectedItems()?.firstOrNull()?.first.toString()
                    editText?.setText(dataAdapter?.getSelectedItems()?.firstOrNull()?.second)
                }

            }
            FIELD_PROJECT_TOWER -> {
                editText = binding.inputProjectTower
                towerId= dataAdapter?.getSelectedItems()?.firstOrNull()?.first
                // A picked tower with an id hides the floors input, and a typed tower without one
                // shows it.
                if (!towerId.isNullOrEmpty()){
                    binding.textInputProjectTowerFloors.visibility = View.GONE
                }else{
                    binding.textInputProjectTowerFloors.visibility = View.VISIBLE
                }
                editText?.setText(dataAdapter?.getSelectedItems()?.firstOrNull()?.second)

            }
            FIELD_STATUS -> {
                editText = binding.inputStatus
                status = dataAdapter?.getSelectedItems()?.firstOrNull()?.first
                editText?.setText(dataAdapter?.getSelectedItems()?.firstOrNull()?.second)
            }
            FIELD_PROJECT_UNIT_AREA -> {
                editText = binding.inputMeasure
                // The key becomes the new area unit, and its label goes on all six area captions
                // and the measure input.
                measure = dataAdapter?.getSelectedItems()?.firstOrNull()?.first.toString()
                binding.tvCArea.text = dataAdapter?.getSelectedItems()?.firstOrNull()?.second
                binding.tvSArea.text = dataAdapter?.getSelectedItems()?.firstOrNull()?.second
                binding.tvBArea.text = dataAdapter?.getSelectedItems()?.firstOrNull()?.second
                binding.tvPArea.text = dataAdapter?.getSelectedItems()?.firstOrNull()?.second
                binding.tvCoveredArea.text = dataAdapter?.getSelectedItems()?.firstOrNull()?.second
                binding.tvTerraceArea.text = dataAdapter?.getSelectedItems()?.firstOrNull()?.second
                editText?.setText(dataAdapter?.getSelectedItems()?.firstOrNull()?.second)
            }

        }
        // The dialog is dismissed first. The keyboard is then hidden for editText, which is the
        // input last set in any branch.
        dialogInterface?.dismiss()
        AppUtils.hideKeyboard(context,editText)
    }
}
