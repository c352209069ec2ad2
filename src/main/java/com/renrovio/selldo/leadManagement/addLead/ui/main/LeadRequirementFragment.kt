/*
 * Runs the requirement step of the add-lead flow: pickers and text fields for purpose, budget,
 * possession, property preferences and location, filled from the host AddLeadActivity and turned
 * back into an AddLeadRequest.Lead. Tapping a picker stores a field key in selectedList and opens
 * the shared list dialog. The dialog's positive button then writes the chosen (id, label) pairs
 * into that field, as its text and as a view tag; possession picks go into minPossession and
 * maxPossession instead. Order matters: onCreate captures the activity, init fills option lists
 * and starts coroutines for the remote lists, and handleViews marks required fields, restores an
 * edited lead and wires listeners. validateRequiredFields and viewValues are the public entry
 * points that check the form and collect it.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentAddLeadRequirementBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.Constants.FollowupCancellationReasonResponse
import com.renrovio.selldo.model.constantModel.Constants.Possession
import com.renrovio.selldo.model.constantModel.Constants.PropertyLabelValue
import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.renrovio.selldo.model.leadModel.LeadLocationPrefs
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.clear
import com.renrovio.selldo.utils.AppUtils.getKeyFromReadableName
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.LeadSearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Acts as the click listener for every picker field and as the LeadSearchQueryListDataDialog host,
 * so the dialog's recycler and "select data for" key are stored in this fragment's listData and
 * selectedList fields.
 */
class LeadRequirementFragment : BaseFragment(), View.OnClickListener, LeadSearchQueryListDataDialog {
    /**
     * Host activity, set in onCreate. It supplies constants, the lead being edited, client
     * configuration, tagged-value helpers, the tab bar and the root view used for snackbars.
     */
    private var addLeadActivity: AddLeadActivity?= null
    /**
     * Assigned in init. viewValues checks isInitialized, so it returns null if read before init
     * has run.
     */
    lateinit var dataBind: FragmentAddLeadRequirementBinding
    /**
     * Field that the last positiveButtonClick wrote to. clearSelectionClick only passes it to
     * hideKeyboard, so there it may still point at an earlier field or be null.
     */
    private var editText : TextInputEditText ?= null
    /**
     * Rebuilt by setDialogListAdapter each time a picker opens. positiveButtonClick reads its
     * selectedItems, and the search watcher filters whichever adapter is current when the text
     * changes.
     */
    internal var dataAdapter: DialogListMapAdapter? = null
    /**
     * Recycler handed over by the dialog through setIListData; setDialogListAdapter attaches each
     * new adapter to it.
     */
    private var listData: RecyclerView? = null
    /**
     * Key of the picker whose dialog is open, one of the FIELD_ constants. positiveButtonClick and
     * clearSelectionClick branch on it. The initial "" matches no branch.
     */
    private var selectedList: String? = ""
    /**
     * Set to true only by checkForAparnaClient and never reset here. While true, a lead with no
     * purpose is shown as "buy" and one with no transaction type as "new".
     */
    var isCustomJSApplied = false

    /**
     * Possession values are kept here as strings rather than in view tags. They are set by the
     * dialog, emptied by clear selection, restored by populateData and sent by viewValues; ""
     * means none chosen.
     */
    private var minPossession : String="" ;
    private var maxPossession : String=""

    /**
     * Filled from constants in init; onClick maps each entry to (value as string, label).
     */
    private val possessionList = ArrayList<Possession>()

    /**
     * These option lists are filled from the constants response in init through ConstantUtils, and
     * populateData matches the lead's saved values against them.
     */
    private val propertyTypeList = ArrayList<PropertyLabelValue>()
    private val bedroomTypeList = ArrayList<PropertyLabelValue>()
    /**
     * Declared var because init replaces these wholesale with API results. Each falls back to an
     * empty list when the call throws IOException or returns no body.
     */
    private var fundingSourceList = ArrayList<FollowupCancellationReasonResponse>()
    private var transactionTypeList = ArrayList<FollowupCancellationReasonResponse>()
    private val bathroomPreferenceList = ArrayList<PropertyLabelValue>()
    private var furnishingList = ArrayList<FollowupCancellationReasonResponse>()
    private var allowedPropertyPurpose = ArrayList<FollowupCancellationReasonResponse>()
    private var locationPrefsList = ArrayList<LeadLocationPrefs>()

    private val facingList = ArrayList<PropertyLabelValue>()
    /**
     * Created when the fragment is constructed. Calls made through ?. yield null when the client
     * is absent, and init then falls back to an empty list.
     */
    internal var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)



    /**
     * (id, label) budget options copied from the client handler in init. populateData maps the
     * lead's stored budget ids to the labels shown.
     */
    private val budgetList = ArrayList<Pair<String, String>>()

    /**
     * Each Triple is (view, hint text, isMandatory) and is built in setMandatoryFields. Until
     * then, or when the configuration has no required-field block, these stay empty and
     * validateRequiredFields checks nothing against them.
     */
    private var apiRequiredEditTexts = arrayOf<Triple<EditText, String, Boolean>>()
    private var apiRequiredTextEdits = arrayOf<Triple<TextInputLayout, String, Boolean>>()
    private var apiRequiredTextViews = arrayOf<Triple<TextView, String, Boolean>>()

    override fun layoutId(): Int {
        return R.layout.fragment_add_lead_requirement
    }

    /**
     * ADJUST_RESIZE makes the window shrink for the soft keyboard, so lower fields in this form
     * can still be scrolled into view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.handleException {
            addLeadActivity = activity as AddLeadActivity
        }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * In each branch, selectedList is set before the dialog opens because positiveButtonClick
     * relies on it to find the target field. The field's current tag is passed so earlier picks
     * are preselected. Passing false allows several choices; funding source, transaction type and
     * possession keep the default single choice. An empty option list shows a warning snackbar and
     * no dialog.
     */
    override fun onClick(v: View?) {
        var list: List<Pair<String, String>>
        when (v?.id) {
            R.id.input_property_types -> {
                selectedList = FIELD_PROPERTY_TYPE
                list = Constants.getList(propertyTypeList)
                if(list.isNotEmpty()){
                    selectQueryListData()
                    setDialogListAdapter(list, v.getTag(R.id.TAG_PROPERTY_TYPES), false)
                } else {
                    addLeadActivity?.dataBind?.rootAddLead?.let { rootView ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootView,
                            getString(R.string.warning_no_property_type),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
            // Minimum and maximum possession share one option list and differ only in the key. No
            // tag is passed, so the dialog opens with nothing preselected.
            R.id.input_max_possession, R.id.input_min_possession -> {
                selectedList = if (v.id == R.id.input_max_possession)
                    FIELD_MAX_POSSESSION else FIELD_MIN_POSSESSION
                // Each Possession becomes (value as string, label); for example value 12 with
                // label "12 Months" gives ("12", "12 Months").
                list = possessionList.map { Pair(it.value.toString(), it.label) }.toList()
                if(list.isNotEmpty()){
                    selectQueryListData(details = true)
                    setDialogListAdapter(list)
                } else {
                    addLeadActivity?.dataBind?.rootAddLead?.let { rootView ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootView,
                            getString(R.string.warning_no_possession_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }

            }

            R.id.input_configuration -> {
                selectedList = FIELD_BEDROOM_PREFERENCE
                list = Constants.getList(bedroomTypeList)
                if(list.isNotEmpty()){
                    selectQueryListData()
                    setDialogListAdapter(list, v.getTag(R.id.TAG_BHK), false)
                } else {
                    addLeadActivity?.dataBind?.rootAddLead?.let { rootView ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootView,
                            getString(R.string.warning_no_data_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }


            }
            R.id.input_interested_in -> {
                selectedList = FIELD_INTERESTED_IN
                // allowedPropertyPurpose is loaded by a coroutine in init, so a tap before that
                // request finishes finds an empty list and shows the warning.
                list = allowedPropertyPurpose.map { Pair(it.id, it.text) }.toList()
                if(list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list, v.getTag(R.id.TAG_INTERESTED_IN), false)
                } else {
                    addLeadActivity?.dataBind?.rootAddLead?.let { rootView ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootView,
                            getString(R.string.warning_no_data_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
            // Funding source and transaction type leave single at its default of true, so only one
            // entry can be chosen.
            R.id.input_funding_source -> {
                selectedList = FIELD_FUNDING_SOURCE
                list = fundingSourceList.map { Pair(it.id, it.text) }.toList()
                if(list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list, v.getTag(R.id.TAG_FUNDING_SOURCE))
                } else {
                    addLeadActivity?.dataBind?.rootAddLead?.let { rootView ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootView,
                            getString(R.string.warning_no_data_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }

            }
            R.id.input_transaction_type -> {
                selectedList = FIELD_TRANSACTION_TYPE
                list = transactionTypeList.map { Pair(it.id, it.text) }.toList()
                if(list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list, v.getTag(R.id.TAG_TRANSACTION_TYPE))
                }else {
                    addLeadActivity?.dataBind?.rootAddLead?.let { rootView ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootView,
                            getString(R.string.warning_no_data_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
            R.id.input_bathroom_preference -> {
                selectedList = FIELD_BATHROOM_PREFERENCE
                list = Constants.getList(bathroomPreferenceList)
                if(list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list, v.getTag(R.id.TAG_BATHROOM), false)
                }else {
                    addLeadActivity?.dataBind?.rootAddLead?.let { rootView ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootView,
                            getString(R.string.warning_no_data_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
            R.id.input_furnishing -> {
                selectedList = FIELD_FURNISHING
                list = furnishingList.map { Pair(it.id, it.text) }.toList()
                if(list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list, v.getTag(R.id.TAG_FURNISHING), false)
                }else {
                    addLeadActivity?.dataBind?.rootAddLead?.let { rootView ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootView,
                            getString(R.string.warning_no_data_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
            R.id.input_facing -> {
                selectedList = FIELD_FACING
                list = Constants.getList(facingList)
                if(list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list, v.getTag(R.id.TAG_FACING), false)
                }else {
                    addLeadActivity?.dataBind?.rootAddLead?.let { rootView ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootView,
                            getString(R.string.warning_no_data_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
        }

    }

    /**
     * The FIELD_ strings are the values stored in selectedList; positiveButtonClick and
     * clearSelectionClick compare against them.
     */
    companion object {

        private const val ARG_SECTION_NUMBER = "section_number"
        private const val FIELD_BATHROOM_PREFERENCE = "Bathroom Preference"
        private const val FIELD_BEDROOM_PREFERENCE = "Bedroom Preference"
        private const val FIELD_FACING = "Facing"
        private const val FIELD_FUNDING_SOURCE = "Funding Source"
        private const val FIELD_FURNISHING = "Furnishing"
        private const val FIELD_INTERESTED_IN = "Interested In"
        private const val FIELD_MAX_POSSESSION = "Maximum Possession"
        private const val FIELD_MIN_POSSESSION = "Minimum Possession"
        private const val FIELD_PROPERTY_TYPE = "Property Type"
        private const val FIELD_TRANSACTION_TYPE = "Transaction Type"

        /**
         * The section number stored here is read back by setupBindings and handleError, and both
         * fall back to 1 when arguments are missing.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): LeadRequirementFragment {
            return LeadRequirementFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun setupBindings() {
        // Reports this page's section index to the activity's view model, falling back to 1
        // without arguments.
        addLeadActivity?.viewModel?.setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
    }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentAddLeadRequirementBinding)
        // Both budget inputs get the same currency symbol from AppUtils.
        AppUtils.getCurrencySymbol(requireContext()).let { currencySymbol ->
            dataBind.inputMinBudget.setCurrency(currencySymbol)
            dataBind.inputMaxBudget.setCurrency(currencySymbol)
        }
        // Everything below runs only when the activity already has a constants response. Without
        // one, every option list stays empty and each picker shows its warning.
        addLeadActivity?.constantsResponse?.let {
            propertyTypeList.addAll(ConstantUtils.getPropertyTypes(it))
            possessionList.addAll(ConstantUtils.getPossession(it))
            bedroomTypeList.addAll(ConstantUtils.getBedroomTypes(it))
            bathroomPreferenceList.addAll(ConstantUtils.getPropertyBathrooms(it))
            facingList.addAll(ConstantUtils.getPropertyFacing(it))
            // Both branches load the interested-in and furnishing lists. Only the edit branch also
            // preselects the lead's furnishing.
            if(addLeadActivity?.isLeadEdit == true){
                lifecycleScope.launch {
                    // checkForAparnaClient runs first in the same coroutine, so isCustomJSApplied
                    // is already set when the default purpose is decided below.
                    checkForAparnaClient()
                    allowedPropertyPurpose = try { apiInterface?.getInterestedIn()?.body() } catch (e: IOException) { null } ?: ArrayList()
                    var leadPurposeName: List<String>? = addLeadActivity?.leadDetail?.requirement?.propertyPurpose
                    // When the flag is set and the lead has no purpose, the picker is preselected
                    // with "buy".
                    if(isCustomJSApplied){
                        if (!leadPurposeName.isNullOrEmpty()){
                        } else {
                            leadPurposeName = listOf("buy")
                        }
                    }
                    val selectedInterested = arrayListOf<FollowupCancellationReasonResponse>()
                    // Each purpose id on the lead is matched against the loaded list, in the
                    // lead's order; ids missing from the list are dropped. For example, lead
                    // ["buy", "rent"] against options buy and sell gives one entry, ("buy",
                    // label).
                    leadPurposeName?.forEach {
                        allowedPropertyPurpose.forEach { property ->
                            if (it == property.id){
                                Log.d("TAG", "init: ${property.text}")
                                selectedInterested.add(FollowupCancellationReasonResponse(property.id, property.text))
                            } } }
                    // joinToString uses ", " between labels. The tag holds the matching (id,
                    // label) pairs, so reopening the picker preselects them and viewValues can
                    // read them back.
                    dataBind.inputInterestedIn.setText(selectedInterested.joinToString { it.text })
                    dataBind.inputInterestedIn.setTag(R.id.TAG_INTERESTED_IN, selectedInterested.map { Pair(it.id, it.text) })

                    // furnishingList is filled on both paths. Only the edit path preselects the
                    // lead's furnishing.
                    furnishingList = try { apiInterface?.getFurnishingIn()?.body() } catch (e: IOException) { null } ?: ArrayList()
                    val leadFurnishingName = addLeadActivity?.leadDetail?.requirement?.furnishing

                    // With no furnishing on the lead, the field is left as the layout set it.
                    if (leadFurnishingName != null) {
                        val selectedFurnishing = arrayListOf<FollowupCancellationReasonResponse>()
                        leadFurnishingName!!.forEach {
                            furnishingList.forEach { properties ->
                                if (it == properties.id){
                                    Log.d("TAG", "init: ${properties.text}")
                                    selectedFurnishing.add(FollowupCancellationReasonResponse(properties.id, properties.text))
                                } } }
                        dataBind.inputFurnishing.setText(selectedFurnishing.joinToString { it.text })
                        dataBind.inputFurnishing.setTag(R.id.TAG_FURNISHING, selectedFurnishing.map { Pair(it.id, it.text) })
                    }

                }

            }
            else {
                // On the add path leadDetail may be null, so leadPurposeName is null and nothing
                // is preselected unless the custom flag supplies ["buy"].
                lifecycleScope.launch {
                    checkForAparnaClient()
                    allowedPropertyPurpose = try { apiInterface?.getInterestedIn()?.body() } catch (e: IOException) { null } ?: ArrayList()
                    var leadPurposeName: List<String>? = addLeadActivity?.leadDetail?.requirement?.propertyPurpose
                    if(isCustomJSApplied){
                        if (!leadPurposeName.isNullOrEmpty()){
                        } else {
                            leadPurposeName = listOf("buy")
                        }
                    }
                    val selectedInterested = arrayListOf<FollowupCancellationReasonResponse>()
                    leadPurposeName?.forEach {
                        allowedPropertyPurpose.forEach { property ->
                            if (it == property.id){
                                Log.d("TAG", "init: ${property.text}")
                                selectedInterested.add(FollowupCancellationReasonResponse(property.id, property.text))
                            } } }
                    dataBind.inputInterestedIn.setText(selectedInterested.joinToString { it.text })
                    dataBind.inputInterestedIn.setTag(R.id.TAG_INTERESTED_IN, selectedInterested.map { Pair(it.id, it.text) })
                    furnishingList = try { apiInterface?.getFurnishingIn()?.body() } catch (e: IOException) { null } ?: ArrayList()
                }


            }



            // This coroutine runs separately from the one above. It loads transaction types and
            // then funding sources, one after the other, and applies the lead's saved choice for
            // each.
            lifecycleScope.launch {
                checkForAparnaClient()
                transactionTypeList = try { apiInterface?.getTransactionType()?.body() } catch (e: IOException) { null } ?: ArrayList()
                var leadTransactionType = addLeadActivity!!.leadDetail?.requirement?.transactionType
                // When the flag is set and the lead has no transaction type, "new" is used.
                if(isCustomJSApplied){
                    if (!leadTransactionType.isNullOrEmpty()){
                    } else {
                        leadTransactionType = "new"
                    }
                }

                val selectedTransaction = arrayListOf<FollowupCancellationReasonResponse>()
                // Every option whose id equals the lead's value is collected. If the value is
                // absent from the list, the text becomes "" and the tag an empty list.
                if (leadTransactionType != null) {
                    transactionTypeList.forEach { transaction ->
                        if(transaction.id == leadTransactionType){
                            selectedTransaction.add(FollowupCancellationReasonResponse(transaction.id, transaction.text))
                        } }
                    dataBind.inputTransactionType.setText(selectedTransaction.joinToString { it.text })
                    dataBind.inputTransactionType.setTag(R.id.TAG_TRANSACTION_TYPE, selectedTransaction.map { Pair(it.id, it.text) })
                }


                fundingSourceList = try { apiInterface!!.getFundingSource().body() } catch (e: IOException) { null } ?: ArrayList()
                var leadFundingSource = addLeadActivity!!.leadDetail?.requirement?.fundingSource
                val selectedFunding = arrayListOf<FollowupCancellationReasonResponse>()
                // Same matching as for transaction type; with no saved funding source the field is
                // left untouched.
                if (leadFundingSource != null) {
                    fundingSourceList.forEach { funding ->
                        if(funding.id == leadFundingSource){
                            selectedFunding.add(FollowupCancellationReasonResponse(funding.id, funding.text))
                        } }
                    dataBind.inputFundingSource.setText(selectedFunding.joinToString { it.text })
                    dataBind.inputFundingSource.setTag(R.id.TAG_FUNDING_SOURCE, selectedFunding.map { Pair(it.id, it.text) })
                }
            }


            // budgetList is filled here and read by populateData, so budget labels can only be
            // restored after this step.
            if ((addLeadActivity?.clientHandler?.lead?.addLead?.budget?.size ?: 0) > 0) {
                addLeadActivity?.clientHandler?.lead?.addLead?.budget?.forEach { budgetList.add(Pair(it.id, it.label)) }
            }
        }

        // The client id, or "0" when missing, is passed to AppUtils.testForAparnaUsingTestQA. When
        // that returns true, area, funding source, transaction type and property types are hidden,
        // and validateRequiredFields later insists on a purpose.
        val hasTenantAppliedTemp = AppUtils.testForAparnaUsingTestQA(
            addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
        )
        if (hasTenantAppliedTemp) {
            dataBind.textInputArea.visibility = View.GONE
            dataBind.textInputFundingSource.visibility = View.GONE
            dataBind.textInputTransactionType.visibility = View.GONE
            dataBind.textInputPropertyTypes.visibility = View.GONE
        }

    }

    /**
     * Compares the client id with one fixed id on dev builds and another on other builds, and sets
     * isCustomJSApplied on a match. A mismatch leaves the flag unchanged.
     */
    private fun checkForAparnaClient() {
        val  id= addLeadActivity?.constantsResponse?.constants?.client?.id
        if(AppUtils.isDevBuild()){
            if(id == "598480165a9db32837000042"){
                isCustomJSApplied= true
            }
        }
        else{
            if(id == "6405e0c9a6bbc90373e51161"){
                isCustomJSApplied= true
            }
        }
    }


    /**
     * setMandatoryFields runs first, so required hints are in place before any fields are filled.
     * Saved data is restored only when editing. The seller feature flag shows or hides both the
     * seller radio and the interested-in field. Every picker then gets this fragment as its click
     * listener.
     */
    override fun handleViews() {
        setMandatoryFields()
        if (addLeadActivity?.isLeadEdit == true) {
            populateData()
        }
        if (addLeadActivity?.clientConfiguration?.featuresEnabled?.seller == true) {
            dataBind.radioSeller.visibility = View.VISIBLE
            dataBind.textInputInterestedIn.visibility = View.VISIBLE
        } else {
            dataBind.radioSeller.visibility = View.GONE
            dataBind.textInputInterestedIn.visibility = View.GONE
        }
        dataBind.textInputMinPossession.clear(R.id.TAG_MIN_POSSESSION)
        dataBind.textInputMaxPossession.clear(R.id.TAG_MAX_POSSESSION)
        dataBind.textInputInterestedIn.clear(R.id.TAG_INTERESTED_IN)
        dataBind.textInputFundingSource.clear(R.id.TAG_FUNDING_SOURCE)
        dataBind.textInputTransactionType.clear(R.id.TAG_TRANSACTION_TYPE)
        dataBind.textInputPropertyTypes.clear(R.id.TAG_PROPERTY_TYPES)
        dataBind.textInputConfiguration.clear(R.id.TAG_BHK)
        dataBind.textInputBathroomPreference.clear(R.id.TAG_BATHROOM)
        dataBind.textInputFurnishing.clear(R.id.TAG_FURNISHING)
        dataBind.textInputFacing.clear(R.id.TAG_FACING)
        dataBind.inputPropertyTypes.setOnClickListener(this)
        dataBind.inputMinPossession.setOnClickListener(this)
        dataBind.inputMaxPossession.setOnClickListener(this)
        dataBind.inputConfiguration.setOnClickListener(this)
        dataBind.inputInterestedIn.setOnClickListener(this)
        dataBind.inputFundingSource.setOnClickListener(this)
        dataBind.inputTransactionType.setOnClickListener(this)
        dataBind.inputBathroomPreference.setOnClickListener(this)
        dataBind.inputFurnishing.setOnClickListener(this)
        dataBind.inputFacing.setOnClickListener(this)

        // Location suggestions are searched once at least three characters are typed
        dataBind.inputLocationPreference.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(content: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("TAG", "handleViews: $content")
                // For example, typing "Ba" searches nothing and "Ban" starts a search. Every later
                // change of three or more characters starts another coroutine in lifecycleScope,
                // which the fragment's lifecycle cancels.
                if ((content?.length ?: 0) >= 3) {

                  lifecycleScope.launch {loadLocationPreferences(content)}
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * The dialog gets the fragment's current context; setContextDialog below ignores its argument.
     */
    override fun getContextDialog(): Context? {
        return context
    }

    override fun setContextDialog(context: Context?) {}

    override fun getIListData(): RecyclerView? {
        return listData
    }

    override fun setIListData(value: RecyclerView?) {
        listData = value
    }

    /**
     * The selectedList field backs the dialog's "select data for" key, so the dialog and onClick
     * share one value.
     */
    override fun getISelectDataFor(): String? {
        return selectedList
    }

    override fun setISelectDataFor(value: String?) {
        selectedList = value
    }

    /**
     * Each text change filters the current adapter locally with the typed string, or "" when null.
     * The watcher is added to inputSearch here and also returned to the caller.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        inputSearch.addTextChangedListener(watcher)
        return watcher
    }

    /**
     * The first when picks the target field from selectedList. Its text is then set from the
     * adapter's selected labels, and the second when stores the selected pairs in that field's
     * tag. For example, picks ("2", "2 BHK") and ("3", "3 BHK") show "2 BHK, 3 BHK" and the tag
     * holds both pairs. Possession stores only the first pick's id.
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {
        when(selectedList){
            FIELD_PROPERTY_TYPE -> editText = dataBind.inputPropertyTypes
            FIELD_BEDROOM_PREFERENCE -> editText = dataBind.inputConfiguration
            FIELD_INTERESTED_IN -> editText = dataBind.inputInterestedIn
            FIELD_FUNDING_SOURCE -> editText = dataBind.inputFundingSource
            FIELD_TRANSACTION_TYPE -> editText = dataBind.inputTransactionType
            FIELD_BATHROOM_PREFERENCE -> editText = dataBind.inputBathroomPreference
            FIELD_FURNISHING -> editText = dataBind.inputFurnishing
            FIELD_FACING -> editText = dataBind.inputFacing
            FIELD_MIN_POSSESSION-> editText = dataBind.inputMinPossession
            FIELD_MAX_POSSESSION-> editText = dataBind.inputMaxPossession

        }
        val selectedItems = dataAdapter?.selectedItems
        // With no items selected, the text is cleared. One item shows its label, and
        // several are joined with ", ".
        if (selectedItems?.size == 1) {
            editText?.setText(selectedItems.firstOrNull()?.second)
        }else{
            // A null selection list leaves the field's text as it was.
            if (selectedItems != null) {
                editText?.setText(selectedItems?.joinToString { it.second })
            }


        }
        when(selectedList){
            FIELD_PROPERTY_TYPE -> editText?.setTag(R.id.TAG_PROPERTY_TYPES, dataAdapter?.selectedItems)
            FIELD_BEDROOM_PREFERENCE -> editText?.setTag(R.id.TAG_BHK, dataAdapter?.selectedItems)
            FIELD_INTERESTED_IN -> editText?.setTag(R.id.TAG_INTERESTED_IN, dataAdapter?.selectedItems)
            FIELD_FUNDING_SOURCE -> editText?.setTag(R.id.TAG_FUNDING_SOURCE, dataAdapter?.selectedItems)
            FIELD_TRANSACTION_TYPE -> editText?.setTag(R.id.TAG_TRANSACTION_TYPE, dataAdapter?.selectedItems)
            FIELD_BATHROOM_PREFERENCE -> editText?.setTag(R.id.TAG_BATHROOM, dataAdapter?.selectedItems)
            FIELD_FURNISHING -> editText?.setTag(R.id.TAG_FURNISHING, dataAdapter?.selectedItems)
            FIELD_FACING -> editText?.setTag(R.id.TAG_FACING, dataAdapter?.selectedItems)
            // An empty selection gives "" through the elvis fallback, which viewValues then sends.
            FIELD_MIN_POSSESSION -> minPossession=dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""

            FIELD_MAX_POSSESSION -> maxPossession=dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""
        }
        // The dialog is dismissed before the keyboard is hidden for the field just written.
        dialog?.dismiss()
        AppUtils.hideKeyboard(context, editText)
    }

    /**
     * Only the possession pickers react to clear selection by emptying their text and stored
     * value. For any other field the dialog just closes with nothing changed.
     */
    override fun clearSelectionClick(dialog: DialogInterface?) {

        if (selectedList == FIELD_MIN_POSSESSION){
            dataBind.inputMinPossession.text?.clear()
            minPossession = ""
        }else if(selectedList==FIELD_MAX_POSSESSION){
            dataBind.inputMaxPossession.text?.clear()
            maxPossession = ""
        }
        dialog?.dismiss()
        AppUtils.hideKeyboard(context, editText)
    }


    /**
     * Each open builds a fresh adapter over a copy of the options, with single choosing one or
     * many. DialogListSelectionAction runs inside AppUtils.handleException. The callers here pass
     * neither enabledApi nor inputSearch, so filterFromApi always runs with "" and requestFocus is
     * skipped because inputSearch is null.
     */
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selectedItem: Any? =  null,
        single: Boolean = true,
        enabledApi: Boolean = true,
        query: String = "",
        inputSearch: EditText? = null
    ) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(list), single)
        AppUtils.handleException { DialogListSelectionAction(selectedItem, this).invoke() }
        listData?.adapter = dataAdapter

        if (enabledApi) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }

    }

    /**
     * Builds the three required-field arrays from the client's requirementRequiredFields and marks
     * the hints of mandatory ones with AppUtils.setRequiredIndicator. If the configuration or that
     * block is null, the arrays stay empty.
     */
    private fun setMandatoryFields() {
        addLeadActivity?.clientConfiguration?.let {
            it.requirementRequiredFields?.let { requirementConfig ->
                apiRequiredTextViews = arrayOf(
                    Triple(dataBind.textPurpose, getString(R.string.label_purpose), requirementConfig.purpose)
                )
                apiRequiredTextEdits = arrayOf(
                    Triple(dataBind.textInputMinBudget, getString(R.string.hint_min_budget), requirementConfig.minBudget),
                    Triple(dataBind.textInputMaxBudget, getString(R.string.hint_max_budget), requirementConfig.maxBudget),
                )

                apiRequiredEditTexts = arrayOf(
                    Triple(dataBind.inputMinPossession, getString(R.string.hint_min_possession), requirementConfig.minPossession),
                    Triple(dataBind.inputMaxPossession, getString(R.string.hint_max_possession), requirementConfig.maxPossession),
                    Triple(dataBind.inputLocationPreference, getString(R.string.hint_location_preference), requirementConfig.locations),
                    Triple(dataBind.inputPropertyTypes, getString(R.string.hint_property_types), requirementConfig.propertyTypes),
                    Triple(dataBind.inputInterestedIn, getString(R.string.hint_interested_in), requirementConfig.propertyPurpose),
                    Triple(dataBind.inputConfiguration, getString(R.string.hint_bedroom_preference), requirementConfig.bhk),
                    Triple(dataBind.inputFundingSource, getString(R.string.hint_funding_source), requirementConfig.fundingSource),
                    Triple(dataBind.inputTransactionType, getString(R.string.hint_transaction_type), requirementConfig.transactionType),
                    Triple(dataBind.inputFurnishing, getString(R.string.hint_furnishing), requirementConfig.furnishing),
                    Triple(dataBind.inputFacing, getString(R.string.hint_facing), requirementConfig.facing),
                    Triple(dataBind.inputBathroomPreference, getString(R.string.hint_bathroom_preference), requirementConfig.bathrooms),
                    Triple(dataBind.inputArea, getString(R.string.hint_area), requirementConfig.area)
                )

                // Each Triple is destructured; for a mandatory entry the hint or text is replaced
                // with the indicator version.
                apiRequiredEditTexts.forEach { (editText, hint, isMandatory) ->
                    if (isMandatory) editText.hint = AppUtils.setRequiredIndicator(context, hint)
                }
                apiRequiredTextEdits.forEach { (textInputLayout, hint, isMandatory) ->
                    if (isMandatory) textInputLayout.hint = AppUtils.setRequiredIndicator(context, hint)
                }
                apiRequiredTextViews.forEach { (textView, hint, isMandatory) ->
                    if (isMandatory) textView.text = AppUtils.setRequiredIndicator(context, hint)
                }
            }
        }
    }

    /**
     * Restores the edited lead into the form. The NRI switch is set, the purpose radio whose text
     * equals the readable purpose name is checked, and budgets, possession, area, multi-choice
     * fields and locations are filled. Multi-choice fields also get their (value, label) tags, so
     * pickers preselect them and viewValues reads them back.
     */
    private fun populateData() {
        addLeadActivity?.leadDetail?.let { data ->
            dataBind.switchNri.isChecked = data.isNri

            data.requirement?.let {leadReq ->
                when (leadReq.purpose?.let { AppUtils.getReadableName(it) }) {
                    dataBind.radioEndUse.text.toString() -> dataBind.radioEndUse.isChecked =
                        true
                    dataBind.radioInvestor.text.toString() -> dataBind.radioInvestor.isChecked =
                        true
                    dataBind.radioSeller.text.toString() -> dataBind.radioSeller.isChecked =
                        true
                }

                // With configured budget options, the stored value is matched by id and its label
                // is shown. For example, option ("5000000", "50 L") shows "50 L" when the lead's
                // minBudget prints as "5000000". Without options, the raw number is shown.
                if ((addLeadActivity?.clientHandler?.lead?.addLead?.budget?.size ?: 0) > 0) {
                    val minPair = budgetList.find { it.first == leadReq.minBudget.toString()}
                    dataBind.inputMinBudget.setText(minPair?.second)
                    val maxPair = budgetList.find { it.first == leadReq.maxBudget.toString()}
                    maxPair?.let{
                        dataBind.inputMaxBudget.setText(maxPair.second)
                    }
                } else {
                    leadReq.minBudget?.let { dataBind.inputMinBudget.setText(it.toString()) }
                    leadReq.maxBudget?.let { dataBind.inputMaxBudget.setText(it.toString()) }
                }

                // A possession is restored only when its value exactly equals one in
                // possessionList, and then both the label and the stored value are set.
                possessionList.find { it.value == leadReq.minPossession }?.let {
                    minPossession = it.value.toString()
                    dataBind.inputMinPossession.setText(it.label)
                }
                possessionList.find { it.value == leadReq.maxPossession }?.let {
                    dataBind.inputMaxPossession.setText(it.label)
                    maxPossession = it.value.toString()
                }
                dataBind.inputArea.setText(leadReq.area)

             // filter keeps the option list's order, not the lead's: a lead with types [b, a]
             // against options [a, b] shows "a, b".
             val selectedPropertyTypes = propertyTypeList.filter { leadReq.propertyTypes?.contains(it.value) == true }
                dataBind.inputPropertyTypes.setText(selectedPropertyTypes.joinToString { it.label.orEmpty() })
                dataBind.inputPropertyTypes.setTag(R.id.TAG_PROPERTY_TYPES, selectedPropertyTypes.map { Pair(it.value, it.label) })

                val selectedBHK = bedroomTypeList.filter { leadReq.bhk?.contains(it.value) == true }
                dataBind.inputConfiguration.setText(selectedBHK.joinToString { it.label.orEmpty() })
                dataBind.inputConfiguration.setTag(R.id.TAG_BHK, selectedBHK.map { Pair(it.value, it.label) })

                val filteredBathroomList = bathroomPreferenceList.filter { leadReq.bathrooms?.contains(it.value) == true }
                dataBind.inputBathroomPreference.setText(filteredBathroomList.joinToString { it.label.orEmpty() })
                dataBind.inputBathroomPreference.setTag(R.id.TAG_BATHROOM, filteredBathroomList.map { Pair(it.value, it.label) })

                val filteredFacing =  facingList.filter { leadReq.facing?.contains(it.value) == true }
                dataBind.inputFacing.setText(filteredFacing.joinToString { it.label.orEmpty() })
                dataBind.inputFacing.setTag(R.id.TAG_FACING, filteredFacing.map { Pair(it.value, it.label) })


                // Saved locations are joined with ", ", which viewValues splits back into a list.
                leadReq.locations?.let { dataBind.inputLocationPreference.setText(it.joinToString()) }
            }
        }
    }



    /**
     * Returns false at the first failure, after handleError shows which field is missing and
     * selects this tab. Checks run in this order: purpose radio, picker and text fields in array
     * order, then budgets, where a currency value of "0" counts as empty. Finally the
     * hasTenantAppliedTemp case requires a purpose whatever the configuration says.
     */
    fun validateRequiredFields(): Boolean {

        apiRequiredTextViews.forEach { (textView, _ , isMandatory) ->
            if (textView == dataBind.textPurpose && isMandatory) {
                // checkedRadioButtonId is -1 when no radio is checked, and findViewById then
                // returns null, so the purpose counts as missing.
                val radioButton = view?.findViewById<RadioButton>(dataBind.radioGroupPurpose.checkedRadioButtonId)
                if (radioButton == null) {
                    // Removing the trailing "*" gives the field name, so for example "Purpose*"
                    // leads to "Please add Purpose".
                    return handleError(textView.text?.removeSuffix("*"))

                }
            }
        }

        apiRequiredEditTexts.forEach { (editText, _, isMandatory) ->
            if (editText.text.isEmpty() && isMandatory) {
                return handleError(editText.hint?.removeSuffix("*"))
            }
        }

        apiRequiredTextEdits.forEach { (textInputLayout, _, isMandatory) ->
            val text = textInputLayout.editText?.text
            // Empty text counts as missing; so does a currency field whose value string is "0".
            if (text?.isEmpty() == true || (textInputLayout.editText as? CurrencyEditText)?.getValueString() == "0") {
                if (isMandatory) {
                    return handleError(textInputLayout.hint?.removeSuffix("*"))
                }
            }
        }
        val hasTenantAppliedTemp = AppUtils.testForAparnaUsingTestQA(
            addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
        )
        if(hasTenantAppliedTemp){
            // -1 means no purpose radio is checked.
            if(dataBind.radioGroupPurpose.checkedRadioButtonId==-1){
                SellDoSnackBar.showSnackBar(activity, dataBind.root, "Please select purpose", SellDoSnackBar.ERROR)
                return false
            }
        }
        return true
    }

    /**
     * Always returns false so validation can return its result directly. The tab chosen is this
     * page's section number, defaulting to 1 as in setupBindings.
     */
    private fun handleError(fieldName: CharSequence?): Boolean {
        addLeadActivity?.dataBind?.rootAddLead?.let {
            SellDoSnackBar.showSnackBar(
                activity, it, "Please add $fieldName",
                SellDoSnackBar.ERROR
            )
        }
        addLeadActivity?.dataBind?.tabs?.getTabAt(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)?.select()
        return false
    }

    /**
     * Collects the form into a request, or returns null before dataBind is set. Budgets of "0"
     * become null. Multi-choice fields are read from their tags with getTaggedValues and
     * single-choice ones with getTaggedValue, while possession comes from the stored strings.
     */
    val viewValues: AddLeadRequest.Lead?
        get() {
        if (::dataBind.isInitialized) {
            // The checked radio's text is turned back into a key with getKeyFromReadableName; with
            // nothing checked, purpose is null.
            val purpose = view?.findViewById<RadioButton>(dataBind.radioGroupPurpose.checkedRadioButtonId)
                ?.text?.toString()?.getKeyFromReadableName()
            var minBudget: String? = dataBind.inputMinBudget.getValueString()
            var maxBudget: String? = dataBind.inputMaxBudget.getValueString()

            if (minBudget == "0") {
                minBudget = null
            }
            if (maxBudget == "0") {
                maxBudget = null
            }

            val purpose_propertyPurpose =
                addLeadActivity?.getTaggedValues(Pair(dataBind.inputInterestedIn, R.id.TAG_INTERESTED_IN))
            val propertyTypes =
                addLeadActivity?.getTaggedValues(Pair(dataBind.inputPropertyTypes, R.id.TAG_PROPERTY_TYPES))
            val bhk =
                addLeadActivity?.getTaggedValues(Pair(dataBind.inputConfiguration, R.id.TAG_BHK))
            val bathrooms =
                addLeadActivity?.getTaggedValues(Pair(dataBind.inputBathroomPreference, R.id.TAG_BATHROOM))
            val furnishing =
                addLeadActivity?.getTaggedValues(Pair(dataBind.inputFurnishing, R.id.TAG_FURNISHING))
            val facing =
                addLeadActivity?.getTaggedValues(Pair(dataBind.inputFacing, R.id.TAG_FACING))
            // Splits on commas with or without spaces around them and trims each part. For
            // example, "Pune , Mumbai,Delhi" gives ["Pune", "Mumbai", "Delhi"]. An empty field
            // gives a one-element list holding "".
            val locations = dataBind.inputLocationPreference.text.toString()
                .split(",", ", ", " , ", " ,").map { it.trim() }
            val fundingSource = addLeadActivity?.getTaggedValue(Pair(dataBind.inputFundingSource, R.id.TAG_FUNDING_SOURCE))
            val transactionType = addLeadActivity?.getTaggedValue(Pair(dataBind.inputTransactionType, R.id.TAG_TRANSACTION_TYPE))
            // Area is sent as typed, and "" when the field is blank.
            val area = dataBind.inputArea.text.toString()


            // NRI is sent from the switch state alongside the requirement.
            return AddLeadRequest.Lead(
                requirement = AddLeadRequest.Requirement(
                    purpose = purpose,
                    minBudget = minBudget,
                    maxBudget = maxBudget,
                    minPossession = minPossession,
                    maxPossession = maxPossession,
                    bhk = bhk,
                    locations = locations,
                    bathrooms = bathrooms,
                    propertyTypes = propertyTypes,
                    fundingSource = fundingSource,
                    furnishing = furnishing,
                    propertyPurpose = purpose_propertyPurpose,
                    facing = facing,
                    transactionType = transactionType,
                    area = area
                ),
                nri = dataBind.switchNri.isChecked
            )
        }

        return null
    }

}
