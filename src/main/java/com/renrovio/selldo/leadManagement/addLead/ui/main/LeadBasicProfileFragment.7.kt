package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.LeadCustomBudgetScore
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.PhoneContactUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.webservice.ApiInterface
import kotlinx.coroutines.launch

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener, SearchQueryListDataDialog, ApiListener{

    private var addLeadActivity: AddLeadActivity? = null
    private  var clientConfiguration: Constants.ClientConfiguration? = null
    /**
     * Each entry is a field, its plain hint, and the flag saying whether the server marks it
     * required.
     */
    private var apiRequiredViews = arrayListOf<Triple<EditText, String, Boolean>>()
    private var emailTypeAdapter: ArrayAdapter<String>? = null
    private var phoneTypeAdapter: ArrayAdapter<String>? = null
    val emailTypeList = arrayListOf<Constants.PropertyLabelValue>()
    val phoneTypeList = arrayListOf<Constants.PropertyLabelValue>()
    var dataAdapter : DialogListMapAdapter? = null
    private var apiInterfaceToken: ApiInterface? = null
    private var listData: RecyclerView? = null
    private fun updateCustomBudgetScoreValue(projectId: String) {
        lifecycleScope.launch {
            val response = apiInterfaceToken?.getLeadInterestedCustomBudgetScore(
                "custom_budget_range_a",
                "custom_budget_range_b",
                "custom_budget_range_c",
                "custom_budget_range_d",
                projectId
            )
            // The body is treated as a list, and only its first element is read.
            val parsedResponse = response?.body() as ArrayList<LeadCustomBudgetScore>?
            parsedResponse?.let { budgetScore ->
                // First value of each range, with 1..4 as fallbacks
                val customBudgetScoreValues = AppUtils.getDefaultString(budgetScore[0].customBudgetRangeA?.split(",")?.get(0), "1") + "," +
                        AppUtils.getDefaultString(budgetScore[0].customBudgetRangeB?.split(",")?.get(0), "2") + "," +
                        AppUtils.getDefaultString(budgetScore[0].customBudgetRangeC?.split(",")?.get(0), "3") + "," +
                        AppUtils.getDefaultString(budgetScore[0].customBudgetRangeD?.split(",")?.get(0), "4")
                // For example, range A "5,10" with ranges B to D null gives "5,2,3,4".
                updateBudgetScoreForCustomField(customBudgetScoreValues)
            }
        }
    }

    private fun observePhoneContact(){
        lifecycleScope.launch {
            // The collector stays active for the whole lifecycleScope, so every new contactDetails
            // emission runs this merge again.
            addLeadActivity?.contactDetails?.collect{contactDetails->
                PhoneContactUtils.contactDetailsParams(contactDetails).forEachIndexed { _, contactDetailsParam ->
                    if (contactDetailsParam.inputField is EditText){
                        val textInputEditText = contactDetailsParam.inputField
                        // Fields listed for duplicate-check autofill are locked as soon as the
                        // contact supplies a value for them.
                        if (clientConfiguration?.duplicateCheckAutoFillFields?.contains(contactDetailsParam.key) == true){
                            textInputEditText.isEnabled = false
                        }
                        // An empty field is filled from the contact and saved to the view model. A
                        // field that already has text is left unchanged, and the user picks a
                        // value from a dialog.
                        if (textInputEditText.text.isNullOrBlank()) {
                            textInputEditText.append(contactDetailsParam.value)
                            addLeadViewModel.updateLeadDetails(contactDetailsParam.key, contactDetailsParam.value)
                        }else if(!contactDetailsParam.value.isNullOrEmpty()){
                            // The dialog lists the current text first and the contact value
                            // second.
                            val arrayListData = arrayListOf(textInputEditText.text.toString(),contactDetailsParam.value)
                            dataAdapter =
                                DialogListMapAdapter(context, arrayListData, isSingleSelection = true)
                                AppUtils.handleException({
                                    listData?.adapter = dataAdapter
                                    listData?.layoutManager = linearLayoutManager
                                    customViewDialog?.let {dialog ->
                                        dialog.setCanceledOnTouchOutside(true)
                                        dialog.window?.let { window ->
                                            window.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(),
                                                                        com.renrovio.selldo.R.drawable.background_normal_red_circle))
                                            dialog.show()
                                        }
                                    }
                                })
                        }
                    }
                }
                val contactDetailsSecondaryPhone = PhoneContactUtils.contactDetailsSecondaryParamForPhone(contactDetails, this@LeadBasicProfileFragment)
                val contactDetailsSecondaryEmail = PhoneContactUtils.contactDetailsSecondaryParamForEmail(contactDetails, this@LeadBasicProfileFragment)
                // With no secondary phone rows yet, one row is built per contact phone, in order.
                // Otherwise the existing rows are matched to the contact phones by position.
                if (dataBind.linearSecondaryPhone.children.count() == 0 && clientConfiguration?.allowSecondaryContacts== true){
                    contactDetailsSecondaryPhone.forEachIndexed { index, secondaryContactParams ->
                        addLeadActivity?.keepSecondaryPhoneInLead(secondaryContactParams.key, secondaryContactParams.value)
                        val parentView = AppUtils.createSecondaryPhoneLayout(secondaryContactParams, key =secondaryContactParams.key)
                        dataBind.linearSecondaryPhone.addView(parentView, index)
                    }
                }else if(clientConfiguration?.allowSecondaryContacts== true){
                    for ((index, secondaryContactParams) in contactDetailsSecondaryPhone.withIndex()){
                        // Past the last row getChildAt returns null. Then inputPhone is null and
                        // neither branch runs, because null isActivated is not equal to false.
                        val inputPhone : EditText? = dataBind.linearSecondaryPhone.getChildAt(index)
                                                                          ?.rootView?.findViewById(com.renrovio.selldo.R.id.input_phone)

                        // A row at this index that already shows the same value and is not
                        // activated gets a new row inserted before it at the same index.
                        if (inputPhone?.text.toString() == secondaryContactParams.value && inputPhone?.isActivated == false){
                            addLeadActivity?.keepSecondaryPhoneInLead(secondaryContactParams.key, secondaryContactParams.value)
                            val parentView = AppUtils.createSecondaryPhoneLayout(secondaryContactParams, key = secondaryContactParams.key)
                            dataBind.linearSecondaryPhone.addView(parentView, index)
                        }else if(inputPhone?.text.isNullOrBlank() && !secondaryContactParams.value.isNullOrEmpty() && inputPhone?.isActivated == false) {
                            inputPhone?.append(secondaryContactParams.value)
                            inputPhone?.isActivated = true
                            addLeadViewModel.updateLeadDetails(secondaryContactParams.key, secondaryContactParams.value)
                        }
                    }
                }
                // This follows the same rules as the secondary phones above: build the rows when
                // none exist, otherwise match them by position.
                if (dataBind.linearSecondaryEmail.children.count() == 0 && clientConfiguration?.allowSecondaryContacts== true){
                    contactDetailsSecondaryEmail.forEachIndexed { index, secondaryContactParams ->
                        addLeadActivity?.keepSecondaryEmailInLead(secondaryContactParams.key, secondaryContactParams.value)
                        val parentView = AppUtils.createSecondaryEmailLayout(secondaryContactParams, key = secondaryContactParams.key)
                        dataBind.linearSecondaryEmail.addView(parentView, index)
                    }
                }else if(clientConfiguration?.allowSecondaryContacts== true){
                    for ((index, secondaryContactParams) in contactDetailsSecondaryEmail.withIndex()){
                        val inputEmail : EditText? = dataBind.linearSecondaryEmail.getChildAt(index)
                                                                                  ?.rootView?.findViewById(com.renrovio.selldo.R.id.input_email)
                        if (inputEmail?.text.toString() == secondaryContactParams.value && inputEmail?.isActivated == false){
                            addLeadActivity?.keepSecondaryEmailInLead(secondaryContactParams.key, secondaryContactParams.value)
                            val parentView = AppUtils.createSecondaryEmailLayout(secondaryContactParams, key = secondaryContactParams.key)
                            dataBind.linearSecondaryEmail.addView(parentView, index)
                        }else if(inputEmail?.text.isNullOrBlank() && !secondaryContactParams.value.isNullOrEmpty() && inputEmail?.isActivated == false) {
                            inputEmail?.append(secondaryContactParams.value)
                            inputEmail?.isActivated = true
                            addLeadViewModel.updateLeadDetails(secondaryContactParams.key, secondaryContactParams.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removing every secondary row sends the next contact emission down the build-from-empty
     * branch.
     */
    internal fun clearPhoneContactDetails(){
        dataBind.inputFirstName.text?.clear()
        dataBind.inputLastName.text?.clear()
        dataBind.inputEmail.text?.clear()
        dataBind.inputPhone.text?.clear()
        dataBind.linearSecondaryPhone.removeAllViews()
        dataBind.linearSecondaryEmail.removeAllViews()
    }
    private fun setMandatoryFields() {
        val customLeadStrategy = addLeadActivity?.constantsResponse?.constants?.client?.customLeadStrategy
        val hintsToSet = listOf(
            Pair(dataBind.inputEmail, getString(com.renrovio.selldo.R.string.hint_email)),
            Pair(dataBind.inputPhone, getString(com.renrovio.selldo.R.string.hint_phone_number))
        )
        // The project of interest is marked required only under the project-level duplicate
        // strategy.
        if (customLeadStrategy == "allow_duplicates_at_project_level"){
            dataBind.inputInterestedProjects.setHint(AppUtils.setRequiredIndicator(
                context,
                getString(com.renrovio.selldo.R.string.hint_project_of_interest))
            )
        }
        // Email and phone hints always carry the required marker.
        hintsToSet.forEach { (element, hintText) ->
            element.setHint(AppUtils.setRequiredIndicator(context, hintText))
        }
        addLeadActivity?.clientConfiguration?.leadRequiredFields?.let { leadRequiredFields->
            apiRequiredViews.addAll(arrayListOf(
                Triple(dataBind.inputSalutation,getString(com.renrovio.selldo.R.string.hint_salutation),leadRequiredFields.salutation),
                Triple(dataBind.inputFirstName,getString(com.renrovio.selldo.R.string.hint_first_name),leadRequiredFields.firstName),
                Triple(dataBind.inputLastName,getString(com.renrovio.selldo.R.string.hint_last_name),leadRequiredFields.lastName)))
            // Project, source and sub-source are checked only when adding a lead, not when editing
            // one.
            if(addLeadActivity?.isLeadEdit() == false ){
                apiRequiredViews.addAll(arrayListOf(
                        Triple(dataBind.inputInterestedProjects,getString(com.renrovio.selldo.R.string.hint_project_of_interest),leadRequiredFields.project),
                        Triple(dataBind.inputSource,getString(com.renrovio.selldo.R.string.hint_source),leadRequiredFields.source),
                        Triple(dataBind.inputSubSource,getString(com.renrovio.selldo.R.string.hint_sub_source),leadRequiredFields.subSource)))
            }
            // Only fields flagged true get the required marker. The others keep their layout hint.
            apiRequiredViews.forEach {(view, hint, boolean)->
                if(boolean){
                    view.setHint(AppUtils.setRequiredIndicator(context, hint))
                }
            }
        }
    }

    /**
     * The adapter stays null while no context is attached. Labels keep the order of emailTypeList,
     * so a position maps straight back to its entry.
     */
    private fun setEmailTypeAdapter() {
        emailTypeAdapter = context?.let { callingContext ->
            val emailLabels = emailTypeList.map { it.label }
            ArrayAdapter(callingContext, android.R.layout.simple_spinner_dropdown_item, emailLabels)
        }
    }

    /**
     * The adapter stays null while no context is attached. Labels keep the order of phoneTypeList,
     * so a position maps back to its entry.
     */
    private fun setPhoneTypeAdapter() {
        phoneTypeAdapter = context?.let { callingContext ->
            val phoneLabels = phoneTypeList.map { it.label }
            ArrayAdapter(callingContext, android.R.layout.simple_spinner_dropdown_item, phoneLabels)
        }
    }

    /**
     * A new secondary email row is allowed only when every existing row has text. With no rows it
     * returns true.
     */
    private fun isAddSecondaryEmailView(): Boolean {
        val linearSecondaryEmail = dataBind.linearSecondaryEmail
        for (secondaryEmail in linearSecondaryEmail.children){
            val inputEmail = secondaryEmail.findViewById<EditText>(com.renrovio.selldo.R.id.input_email)
            if (inputEmail.text.toString().isBlank()){
                return false
            }
        }
        return true
    }

    /**
     * A new secondary phone row is allowed when there are no rows, or when every blank row is a
     * required one.
     */
    private fun isAddSecondaryPhoneView(): Boolean {
        val linearSecondaryPhone = dataBind.linearSecondaryPhone
        for (secondaryPhone in linearSecondaryPhone.children){
            val inputPhone = secondaryPhone.findViewById<EditText>(com.renrovio.selldo.R.id.input_phone)
            // A blank field only blocks a new one when it is not a required field
            if (inputPhone.text.toString().isBlank() && !inputPhone.hint.toString().contains("*")){
                return false
            }
        }
        return true
    }
private fun setDialogListAdapter(
    dataList: List<Pair<String, String>?>,
    inputDialog: Any? = null,
    searchQuery: String = "",
    inputSearch: EditText? = null,
    isSingleSelection: Boolean = true,
    shouldSetAdapterFromApi: Boolean = true) {

    // The adapter gets its own ArrayList rather than the caller's list.
    val arrayListData = ArrayList<Pair<String, String>?>(dataList)

    dataAdapter = DialogListMapAdapter(
        context,
        arrayListData,
        isSingleSelection,
    )
    AppUtils.handleException(action = {
        inputDialog?.let { inputDialogValue ->
            val valueToSelect = when (inputDialogValue) {
                is String, is Int -> inputDialogValue
                is Item -> inputDialogValue.Index
                else -> null
            }
            valueToSelect?.let { anyValue ->
                var itemIndex = dataAdapter?.dataList?.indexOfFirst { item ->
                    anyValue is Int &&
                            item?.first == anyValue.toString() ||
                            anyValue is String &&
                            item?.second?.equals(anyValue, ignoreCase = true) == true
                }
                // Matching is two-pass: an exact match first, then a substring match, so a full
                // label wins over a partial one. An Int is compared with each item's first value
                // as text, and a String with its second value, ignoring case.
                if (itemIndex == -1) {
                    itemIndex = dataAdapter?.dataList?.indexOfFirst { item ->
                        anyValue is Int && item?.first == anyValue.toString() ||
                                anyValue is String && item?.second?.contains(
                            anyValue,
                            ignoreCase = true
                        ) == true
                    }
                }
                // When neither pass matches, indexOfFirst gives -1, so no row is selected. A null
                // inputDialog or an unsupported type also leaves -1 or no selection.
                dataAdapter?.selectIndex = itemIndex
            }
        } ?: run { dataAdapter?.selectIndex = -1 }
    })
    this.listData?.adapter = dataAdapter
    // The API filter runs with the current query, and the search box takes focus only in that
    // mode.
    if (shouldSetAdapterFromApi) {
        dataAdapter?.filterFromApi(searchQuery)
        inputSearch?.requestFocus()
    }
}
}
