/*
 * Builds the fourth step of a quick-add unit form. It reads property purpose, unit type, tower id
 * and unit id from the fragment arguments, shows or hides the owner and floor sections, requests
 * custom fields, and pre-fills both country code inputs from the client's country. Tapping a
 * picker input records the open field in selectDataFor, opens the shared list dialog and fills a
 * DialogListMapAdapter; positiveButtonClick then writes the picked label into the input and the
 * picked key into stage4Map. Owner search runs through a TextWatcher that calls the API, and
 * onSuccess keeps the results in ownerList so that a pick can fill the owner's contact fields.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentAddProjectUnitStage4Binding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.model.leadModel.AddProjectTowerResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Handles clicks for the picker inputs, receives API callbacks for owner search and custom fields,
 * and hosts SearchQueryListDataDialog by supplying the context, the list view and the selected
 * field name.
 */
class AddProjectUnitStage4 : Fragment(), View.OnClickListener, ApiListener, SearchQueryListDataDialog {

    /**
     * Assigned in onCreateView before init runs; every view access in this class goes through it,
     * so none may happen before onCreateView.
     */
    lateinit var binding: FragmentAddProjectUnitStage4Binding

    /**
     * Replaced with a new adapter each time a list is shown; positiveButtonClick reads the first
     * selected pair from whichever adapter is current.
     */
    var dataAdapter: DialogListMapAdapter? = null

    /**
     * Both are read from stored preferences in init; when either is null, the salutation, facing
     * and sub type lists come out empty.
     */
    private var constantsResponse: ConstantsResponse? = null
    private var inventoryConstants: InventoryConstantResponse? = null

    /**
     * The input that positiveButtonClick last chose to receive the picked label; it keeps its
     * value from one dialog pick to the next.
     */
    private var editText: TextInputEditText? = null
    private var listData: RecyclerView? = null
    /**
     * Holds one of the FIELD_* names while a dialog is open; positiveButtonClick switches on it to
     * decide which input and which stage4Map keys to write.
     */
    private var selectDataFor = ""

    var customFieldUtils: CustomFieldUtils? = null

    private var apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var leadRepository: LeadRepository

    /**
     * Kept on the fragment rather than the view, so when the view is rebuilt, init reuses the
     * fields already fetched instead of requesting them again.
     */
    val customFieldList: ArrayList<Constants.CustomField> = arrayListOf()
    /**
     * Results of the latest owner search; a pick is matched against this list by id, so only leads
     * from the most recent response can fill the contact fields.
     */
    private var ownerList: List<LeadDetailBasicResponse?> = arrayListOf()

    private var salutationList: ArrayList<Constants.PropertyLabelValue> = arrayListOf()
    /**
     * Each entry is a dial code and a country code joined by a comma, e.g. "44,GB": the text
     * before the comma becomes "+44" in the input and the text after it is the country code.
     */
    private val countryCodeList = arrayListOf<String>()
    private val countryCodes = CountryCodes()
    /**
     * Collects the picked keys for this step: subType, brokerageType, facing, salutation, ownerId,
     * dialCode, countryCode, the secondary codes and total_floors. Values built with toString()
     * hold the text "null" when nothing was picked.
     */
    var stage4Map = hashMapOf<String, String?>()

    /**
     * The first four constants are argument keys read in init; the FIELD_* names are the values
     * stored in selectDataFor to tell the dialogs apart.
     */
    companion object {
        fun newInstance() = AddProjectUnitStage4()
        const val PROPERTY_PURPOSE: String = "propertyPurpose"
        const val UNIT_TYPE: String = "unitType"
        const val GET_TOWER_ID: String = "towerId"
        const val GET_UNIT_ID: String = "unitId"
        const val QUICK_ADD = "add_project_stage_1"
        private const val FIELD_SUB_TYPE = "subtype"
        private const val FIELD_BROKREAGE_VALUE = "brokreage"
        private const val FIELD_FACING = "facing"
        private const val FIELD_SALUTATION = "salutation"
        private const val FIELD_PROPERTY_OWNER = "property_owner_details"
        private const val FIELD_COUNTRY_CODE = "Country Code"
        private const val FIELD_ALTERNATE_COUNTRY_CODE = "AlternateCountry Code"
    }

    /**
     * Always returns the fragment's current context; assignments are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {
        }

    /**
     * Whatever RecyclerView is assigned here receives the adapters built by setDialogListAdapter.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    /**
     * The setter asserts non-null with !!, so assigning null throws NullPointerException.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value!!
        }

    /**
     * Inflates through data binding and runs init on every view creation, so listeners and
     * pre-filled values are set up anew each time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<FragmentAddProjectUnitStage4Binding>(inflater, R.layout.fragment_add_project_unit_stage_4, container, false)
        // Stored before init so that init and the listeners it installs can reach the views.
        this.binding = binding
        init()
        return binding.root
    }

    /**
     * Must run after binding is set and while attached to an activity, since requireActivity
     * throws otherwise.
     */
    fun init() {
        leadRepository = LeadRepository(apiInterface)

        val getPropertyPurpose = arguments?.getString(PROPERTY_PURPOSE)
        // Any purpose other than "sale", including a missing argument, shows the owner section.
        if (getPropertyPurpose != "sale")
            binding.propOwnerLayout.visibility = View.VISIBLE
        else
            binding.propOwnerLayout.visibility = View.GONE

        val unitType =arguments?.getString(UNIT_TYPE)

        // Floor number is shown for every unit type except "plot", including a missing argument.
        if (unitType != "plot")
            binding.textInputFloorNumber.show()
        else
            binding.textInputFloorNumber.hide()
        Log.d("TAG", "init: $getPropertyPurpose")

        val towerId = arguments?.getString(GET_TOWER_ID)
        val unitId = arguments?.getString(GET_UNIT_ID)

        // Query for this step's custom fields, with next_tab_index fixed at "4". A missing tower
        // id or unit id is sent as the text "null", because toString() on a null String? returns
        // that.
        val fetchCustomfieldMap = HashMap<String, String>()
        fetchCustomfieldMap["next_tab_index"] = "4"
        fetchCustomfieldMap["t_id"] = towerId.toString()
        fetchCustomfieldMap["u_id"] = unitId.toString()

        customFieldUtils = CustomFieldUtils(requireActivity(), binding.linearCustomFields, binding.root)

        // Fetches only on the first build; the response lands in onSuccess, which adds the fields
        // to the layout. On a rebuilt view, the kept list is added directly.
        if (customFieldList.isEmpty()){
            ApiCall(this).getProjectAmenities(leadRepository, fetchCustomfieldMap)
        }else{
            binding.linearCustomFields.show()
            if(customFieldList.isNotEmpty()){
                binding.linearCustomFields.show()
                customFieldUtils?.addCustomFields(customFieldList)
            }else{
                binding.customFieldsLayout.hide()
            }
        }


        //data initialize
        constantsResponse = ConstantUtils.getConstantsPreference(requireActivity())
        inventoryConstants = ConstantUtils.getInventoryConstantsPreference(requireActivity())

        //constant salutation
        salutationList = constantsResponse?.constants?.salutation ?: arrayListOf()

        // Each of these inputs opens a picker through onClick, which tells them apart by view id.
        binding.inputFacing.setOnClickListener(this)
        binding.inputSubType.setOnClickListener(this)
        binding.inputBrokerageType.setOnClickListener(this)
        binding.inputSearchPropertyOwner.setOnClickListener(this)
        binding.inputSalutation.setOnClickListener(this)
        binding.inputCountryCode.setOnClickListener(this)
        binding.inputAlternativeCountryCode.setOnClickListener(this)

        // Set listeners for the editor buttons
        description()

        // Load country codes from resources
        activity?.resources?.getStringArray(R.array.CountryCodes)?.let { countryCodeList.clear(); countryCodeList.addAll(it.toList()) }

        // Finds the entry whose country part matches the client's country code; e.g. client code
        // "GB" matches "44,GB".
        val countryCode = countryCodeList.firstOrNull { item: String ->
            item.substringAfter(",") == constantsResponse?.constants?.client?.countryCode
        }

        val code = countryCode?.substringBefore(",")
        // With a match, both inputs show "+44" and carry "44" under TAG_PHONE_CODE.
        if (!code.isNullOrEmpty()){
            binding.inputCountryCode.setText("+$code")
            binding.inputCountryCode.setTag(R.id.TAG_PHONE_CODE,code)
            binding.inputCountryCode.setTag(R.id.TAG_PHONE_CODE,code)
            binding.inputAlternativeCountryCode.setText("+$code")
            binding.inputAlternativeCountryCode.setTag(R.id.TAG_PHONE_CODE,code)
            binding.inputAlternativeCountryCode.setTag(R.id.TAG_PHONE_CODE,code)
        }else{
            // Set default country code
            binding.inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
            // Without a match, both inputs fall back to the first resource entry, and the tag
            // holds the whole entry with its dial and country parts; first() throws
            // NoSuchElementException if the array is empty.
            binding.inputCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCodeList.first())

            binding.inputAlternativeCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
            binding.inputAlternativeCountryCode.setTag(R.id.TAG_PHONE_CODE, countryCodeList.first())
        }

    }

    /**
     * Returns the watcher the dialog attaches to its search box. Every change filters the current
     * adapter locally; once the query is longer than three characters, e.g. "abcd" but not "abc",
     * each further keystroke also starts an owner search whose results arrive in onSuccess.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val textWatcherField = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Filter the list in the adapter when the text changes
                dataAdapter?.filter(s.toString())

                // Query API as user types, if query length is greater than 3
                if (s.toString().length > 3) {
                    // The search is scoped by the allLeadsScId constant; if constants were never
                    // stored, the id is sent as the text "null".
                    val searchCriteria = HashMap<String, String>()
                    searchCriteria["search_criterium[id]"] = constantsResponse?.constants?.allLeadsScId.toString()
                    searchCriteria["search_criterium[search]"] = s.toString()
                    searchCriteria["search_criterium[name]"] = "all_leads"
                    ApiCall(this@AddProjectUnitStage4).getPropertyOwner(leadRepository, searchCriteria)
                }
            }
        }
        return textWatcherField
    }

    // Positive button click listener for dialog
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        // Handle different field selection
        when (selectDataFor) {
            // Each simple picker stores the key of the first selected pair under its own stage4Map
            // key and names the input that will show the label; e.g. picking ("east", "East") for
            // facing stores "east" and shows "East".
            FIELD_SUB_TYPE -> {
                editText = binding.inputSubType
                val key = dataAdapter?.selectedItems?.firstOrNull()?.first
                stage4Map["subType"] = key.toString()
            }
            FIELD_BROKREAGE_VALUE -> {
                editText = binding.inputBrokerageType
                val key = dataAdapter?.selectedItems?.firstOrNull()?.first
                stage4Map["brokerageType"] = key.toString()
            }
            FIELD_FACING -> {
                editText = binding.inputFacing
                val key = dataAdapter?.selectedItems?.firstOrNull()?.first
                stage4Map["facing"] = key.toString()
            }
            FIELD_SALUTATION -> {
                val key = dataAdapter?.selectedItems?.firstOrNull()?.first
                editText = binding.inputSalutation
                stage4Map["salutation"] = key.toString()
            }
            FIELD_PROPERTY_OWNER -> {
                val key = dataAdapter?.selectedItems?.firstOrNull()?.first
                // The key is the lead id; leads with a null id compare as "0". When no lead in
                // ownerList matches, only ownerId is stored and no contact field is filled.
                val like = ownerList.firstOrNull { item: LeadDetailBasicResponse? -> (item?.id ?: "0") == key }

                val unitId = dataAdapter?.selectedItems?.firstOrNull()?.first

                // Recorded whether or not a matching lead is found.
                stage4Map["ownerId"] = unitId.toString()
                like?.let { lead ->
                    editText = binding.inputSearchPropertyOwner

                    // Underline the lead number as a clickable span
                    val clickTextLead = "Property Owner is already exists with Lead :#${lead.leadId}"
                    // The span runs from '#' to the end of the text, so only "#" and the lead
                    // number are styled and clickable.
                    val spannable = SpannableString(clickTextLead)
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            Log.d("TAG", "onClick: asdas")
                        }

                        // Draws the span in the accent colour with an underline.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = requireActivity().resources.getColor(R.color.colorAccent)
                            ds.isUnderlineText = true
                        }
                    }

                    spannable.setSpan(clickableSpan, clickTextLead.indexOf('#'), clickTextLead.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvPropertyOwnerDetails.show()
                    binding.tvPropertyOwnerDetails.text = spannable
                    // LinkMovementMethod lets the ClickableSpan receive taps; highlightColor sets
                    // the colour shown while the span is pressed.
                    binding.tvPropertyOwnerDetails.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvPropertyOwnerDetails.highlightColor = requireActivity().resources.getColor(R.color.colorPrimary)
                    // Populate salutation, first name, last name, phone, and email
                    binding.inputSalutation.setText(salutationList.firstOrNull { item: Constants.PropertyLabelValue -> item.value == lead.salutation }?.label)
                    // The lead's salutation value is looked up in salutationList to show its label
                    // and store its value; with no match, the label is null and the stored value
                    // is the text "null".
                    stage4Map["salutation"] = salutationList.firstOrNull { item: Constants.PropertyLabelValue -> item.value == lead.salutation }?.value.toString()
                    binding.inputFirstName.setText(lead.firstName)
                    binding.inputLastName.setText(lead.lastName)
                    binding.inputPhoneNumber.setText(lead.uiPrimaryPhone?.phNumber)
                    // When the lead has no primary dial code, the input gets a fixed default
                    // instead.
                    if (lead.uiPrimaryPhone?.dialCode == null){
                        binding.inputCountryCode.setText("+91")
                    }else{
                    binding.inputCountryCode.setText("+${lead.uiPrimaryPhone?.dialCode}")}
                    binding.inputEmail.setText(lead.uiPrimaryEmail?.email)
                    // Missing codes are stored as empty strings here rather than as "null".
                    val dialCode = lead.uiPrimaryPhone?.dialCode ?: ""
                    stage4Map["dialCode"] = dialCode

                    val countryCode = lead.uiPrimaryPhone?.countryCode ?: ""
                    stage4Map["countryCode"] = countryCode
                    // Only the first secondary phone and the first secondary email are used; empty
                    // lists leave the alternate inputs and the secondary keys untouched.
                    if (lead.uiSecondaryPhones.isNotEmpty()){
                        binding.inputAlternativeCountryCode.setText(lead.uiSecondaryPhones[0].dialCode)
                        binding.inputAlternativePhoneNumber.setText(lead.uiSecondaryPhones[0].phNumber)

                        val sDialCode = lead.uiSecondaryPhones[0].dialCode
                        stage4Map["secondaryDialCode"] = sDialCode

                        val sCountryCode = lead.uiSecondaryPhones[0].countryCode ?: ""
                        stage4Map["secondaryCountryCode"] = sCountryCode
                    }
                    if (lead.uiSecondaryEmails.isNotEmpty()){
                        binding.inputAlternativeEmail.setText(lead.uiSecondaryEmails[0].email)
                    }

                }
            }
            // The key is a whole "dial,country" entry; e.g. "44,GB" stores dialCode "44" and
            // countryCode "GB".
            FIELD_COUNTRY_CODE -> {
                editText = binding.inputCountryCode
                val key = dataAdapter?.selectedItems?.firstOrNull()?.first
                val substringBefore = key?.substringBefore(",")
                stage4Map["dialCode"] = substringBefore.toString()

                val countryCode = key?.substringAfter(",")
                stage4Map["countryCode"] = countryCode.toString()
            }
            // Splits the same way as above, but stores under the secondary keys.
            FIELD_ALTERNATE_COUNTRY_CODE -> {
                editText = binding.inputAlternativeCountryCode
                val key = dataAdapter?.selectedItems?.firstOrNull()?.first
                val substringBefore = key?.substringBefore(",")
                stage4Map["secondaryDialCode"] = substringBefore.toString()

                val countryCode = key?.substringAfter(",")
                stage4Map["secondaryCountryCode"] = countryCode.toString()
            }
        }

        // Set the selected data to the field
        editText?.setText(dataAdapter?.selectedItems?.firstOrNull()?.second)
        // Special handling for country codes
        if (selectDataFor == FIELD_ALTERNATE_COUNTRY_CODE || selectDataFor == FIELD_COUNTRY_CODE) {
            // Country inputs end up with the compact "+44" form instead of the long label written
            // just above, so the order of these two writes matters.
            editText?.setText("+${dataAdapter?.selectedItems?.firstOrNull()?.first?.substringBefore(",")}")
        }

        // Dismiss the dialog and hide the keyboard
        dialogInterface?.dismiss()
        // Uses editText as the focus target, so it must already point at the picked input.
        AppUtils.hideKeyboard(context, editText)

    }

    // Method to populate the adapter with data
    @Suppress("UNCHECKED_CAST")
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selectedItem: Any? = null,
        query: String = "",
        inputSearch: EditText? = null,
        isSingleSelection: Boolean = true,
        isApiList: Boolean = true
        ) {
        // A fresh adapter per call drops any previous filter and selection; isSingleSelection
        // limits the user to one pick.
        dataAdapter = DialogListMapAdapter(context, ArrayList(list), isSingleSelection)
        // The cast is unchecked, so it is wrapped in handleException; a selectedItem that is not
        // an ArrayList, such as the String "empty" passed for owner results or a String tag, makes
        // as? return null, and nothing is preselected.
        AppUtils.handleException({
            selectedItem?.let {
                (it as? ArrayList<Pair<String, String>>)?.let { items -> dataAdapter?.setSelectedItems(items) }
            }
        })
        // listData is set only through the iListData setter; while it is null, the adapter is
        // built but not shown.
        listData?.setAdapter(dataAdapter)
        // isApiList defaults to true and no caller here overrides it, so every list runs
        // filterFromApi with the empty default query; inputSearch is null in these calls, so
        // requestFocus does nothing.
        if (isApiList) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    /**
     * Sets up the notes editor with a fixed height, font size, padding and placeholder, then binds
     * each toolbar button to one editor command.
     */
    fun description() {
        binding.editor.setEditorHeight(100)
        binding.editor.setEditorFontSize(16)
        binding.editor.setPadding(10, 10, 10, 10)
        binding.editor.setPlaceholder("Insert your notes here...")

        binding.actionUndo.setOnClickListener { binding.editor.undo() }
        binding.actionRedo.setOnClickListener { binding.editor.redo() }
        binding.actionBold.setOnClickListener { binding.editor.setBold() }
        binding.actionItalic.setOnClickListener { binding.editor.setItalic() }
        binding.actionUnderline.setOnClickListener { binding.editor.setUnderline() }
        binding.actionHeading1.setOnClickListener { binding.editor.setHeading(1) }
        binding.actionHeading2.setOnClickListener { binding.editor.setHeading(2) }
        binding.actionHeading3.setOnClickListener { binding.editor.setHeading(3) }
        binding.actionHeading4.setOnClickListener { binding.editor.setHeading(4) }
        binding.actionHeading5.setOnClickListener { binding.editor.setHeading(5) }
        binding.actionHeading6.setOnClickListener { binding.editor.setHeading(6) }

        binding.actionIndent.setOnClickListener { binding.editor.setIndent() }
        binding.actionOutdent.setOnClickListener { binding.editor.setOutdent() }
        binding.actionAlignLeft.setOnClickListener { binding.editor.setAlignLeft() }
        binding.actionAlignCenter.setOnClickListener { binding.editor.setAlignCenter() }
        binding.actionAlignRight.setOnClickListener { binding.editor.setAlignRight() }
        binding.actionAlignJustify.setOnClickListener { binding.editor.setAlignJustifyFull() }
        binding.actionBlockquote.setOnClickListener { binding.editor.setBlockquote() }
        binding.actionInsertBullets.setOnClickListener { binding.editor.setBullets() }
        binding.actionInsertNumbers.setOnClickListener { binding.editor.setNumbers() }

        // Lives in the listener's closure, so the preview state belongs to this listener and
        // resets whenever description runs again.
        var togglePreviewClick = false
        binding.preview.setOnClickListener{
                    // The first tap enters preview by logging the HTML, disabling input and
                    // swapping the icon; the next tap restores editing.
                    if (!togglePreviewClick) {
                        Log.d("TAG", "description: ${binding.editor.getHtml()}")
                        binding.editor.setInputEnabled(false)
                        binding.preview.setImageResource(R.drawable.visibility_off)
                    }
                    else {
                        binding.editor.setInputEnabled(true)
                        binding.preview.setImageResource(R.drawable.visibility)
                    }
                    togglePreviewClick = !togglePreviewClick
                }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Each branch sets selectDataFor before opening the dialog, because positiveButtonClick
        // relies on it to route the pick.
        when(v?.id){
            R.id.input_search_property_owner -> {
                selectDataFor = FIELD_PROPERTY_OWNER
                // Opens the dialog without a list; owner entries appear only after the search
                // watcher gets results.
                selectQueryListData(true)
            }
            R.id.input_salutation -> {
                selectDataFor = FIELD_SALUTATION
                // Pairs are (value, label): the value goes into stage4Map and the label is shown.
                val list = salutationList.map { it.value to it.label }.toList()
                if (list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list = list as List<Pair<String, String>>, selectedItem = v.getTag(R.id.TAG_INTERESTED_PROJECT))
                }
                else{
                    SellDoSnackBar.showSnackBar(
                        context, binding.root, "No Facing available",
                        SellDoSnackBar.WARNING
                    )
                }
            }
            R.id.input_country_code -> {
                selectDataFor = FIELD_COUNTRY_CODE
                // Each entry becomes (entry, "Country (GB +44)"), with the country name resolved
                // by CountryCodes from the part after the comma.
                val list = countryCodeList.map { cc ->
                    cc to "${countryCodes.getCountry(cc.substringAfter(","))} (${cc.substringAfter(",")} +${cc.substringBefore(",")})"
                }
                if (list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list = list, selectedItem = v.getTag(R.id.TAG_PHONE_CODE))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, binding.root, getString(R.string.warning_no_country_code),
                        SellDoSnackBar.WARNING
                    )
                }
            }
            R.id.input_alternative_country_code -> {
                selectDataFor = FIELD_ALTERNATE_COUNTRY_CODE
                val list = countryCodeList.map { cc ->
                    cc to "${countryCodes.getCountry(cc.substringAfter(","))} (${cc.substringAfter(",")} +${cc.substringBefore(",")})"
                }
                if (list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list = list, selectedItem = v.getTag(R.id.TAG_PHONE_CODE))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, binding.root, getString(R.string.warning_no_country_code),
                        SellDoSnackBar.WARNING
                    )
                }
            }
            R.id.input_facing -> {
                selectDataFor = FIELD_FACING
                // unitFacing is a comma-separated string; each piece serves as the key and,
                // capitalized, as the label. A missing or empty value opens nothing and shows no
                // message.
                val unitFacing = inventoryConstants?.unitFacing ?: ""
                if (unitFacing.isNotEmpty()) {
                    val list =
                        unitFacing.split(",").map { facing ->
                            facing to AppUtils.capitalize(facing)
                        }
                    if (list.isNotEmpty()) {
                        selectQueryListData()
                        setDialogListAdapter(
                            list = list,
                            v.getTag(R.id.TAG_INTERESTED_PROJECT)
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                            context, binding.root, "No Facing available",
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
            R.id.input_sub_type -> {
                selectDataFor = FIELD_SUB_TYPE
                // Sub types follow the same comma-separated scheme as facing.
                val unitSubType = inventoryConstants?.unitSubType ?: ""
                if (unitSubType.isNotEmpty()) {
                    val list =
                        unitSubType.split(",").map { facing ->
                            facing to AppUtils.capitalize(facing)
                        }
                    if (list.isNotEmpty()) {
                        selectQueryListData()
                        setDialogListAdapter(list = list, v.getTag(R.id.TAG_INTERESTED_PROJECT))
                    } else {
                        SellDoSnackBar.showSnackBar(
                            context, binding.root, "No Sub type available",
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
            R.id.input_brokerage_type -> {
                selectDataFor = FIELD_BROKREAGE_VALUE
                // Uses the fixed list from brokerageType.
                val list = brokerageType().toList()
                if (list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list = list, v.getTag(R.id.TAG_INTERESTED_PROJECT))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, binding.root, "No Sub type available",
                        SellDoSnackBar.WARNING
                    )
                }
            }
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Shows the shared progress dialog only if it is not already up, so overlapping requests
        // do not stack it.
        if (!GifProgress.getInstance().isDialogShowing)
            GifProgress.getInstance().showProgress(requireActivity())
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // Results replace ownerList only when non-empty; an empty response keeps the previous
            // list and adapter.
            LeadRepository.API_GET_PROPERTY_OWNER -> {
                GifProgress.getInstance().dismissProgress()

                if (response is LeadListResponse) {
                    val list = response.results
                    if (list.isNotEmpty()) {
                        ownerList = list
                        // Null ids and names become empty strings, so every row has an (id, name)
                        // pair.
                        val totalList = list.map { it?.id.orEmpty() to it?.name.orEmpty() }

                        setDialogListAdapter(
                            list = totalList,
                            "empty"
                        )
                    }
                }
            }
            // Expects a JsonObject holding a project_unit_cfs array and a project_tower object;
            // any other shape fails the hard casts with ClassCastException.
            206 -> {
                GifProgress.getInstance().dismissProgress()

                val json = response as JsonObject
                val gson = Gson()

                val customFieldsArray = json.get("project_unit_cfs") as JsonArray
                val projectTower: AddProjectTowerResponse = gson.fromJson(json.get("project_tower") as JsonObject, object : TypeToken<AddProjectTowerResponse>() {}.type)
                // Stored as the text from toString(), like the other stage4Map values.
                stage4Map["total_floors"] = projectTower.totalFloors.toString()
                // Parse JSON array into a list of CustomField
                val customFieldList: ArrayList<Constants.CustomField> = gson.fromJson(
                    customFieldsArray,
                    object : TypeToken<ArrayList<Constants.CustomField>>() {}.type
                )
                // The local list shadows the field; its items are appended to the field so that a
                // rebuilt view can reuse them in init.
                this.customFieldList.addAll(customFieldList)
                if (this.customFieldList.isNotEmpty()){
                    binding.linearCustomFields.show()
                    customFieldUtils?.addCustomFields(this.customFieldList)
                }else{
                    binding.customFieldsLayout.hide()
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // The work is posted to the UI thread so views can be touched from whichever thread
        // reports the failure. Nothing is shown if the fragment is detached by then.
        activity?.runOnUiThread {
            // Dismiss loading indicator
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                requireActivity(), binding.root,
                message, SellDoSnackBar.ERROR
            )
        }
    }
    /**
     * Fixed choices; picking Calculate makes positiveButtonClick store "calculate" under
     * brokerageType.
     */
    private fun brokerageType(): List<Pair<String, String>> {
        val totalBrokerageType: MutableList<Pair<String, String>> = ArrayList()
        totalBrokerageType.add(Pair("absolute", "Absolute"))
        totalBrokerageType.add(Pair("calculate", "Calculate"))
        return totalBrokerageType
    }
}
