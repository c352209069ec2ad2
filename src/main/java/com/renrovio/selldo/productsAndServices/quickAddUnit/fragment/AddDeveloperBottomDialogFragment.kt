/*
 * Shows a bottom-sheet form for a new developer and its contact person, posts it through ApiCall,
 * and on success writes the new developer into the parent QuickUnitAddProjectDetailFragment before
 * closing itself. When the view is created it starts a salutation fetch and puts the first country
 * code into the country code field. Tapping the country code or salutation field sets
 * selectedList, calls selectQueryListData and fills the list view received through iListData with
 * a DialogListMapAdapter. positiveButtonClick then uses selectedList to decide which field gets
 * the chosen pair. Chosen values are kept as view tags under R.id.TAG_ID, which the save branch
 * reads back when it builds the request parameters.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.BottomSheetAddDeveloperBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.leadModel.AddProjectTowerResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddDeveloperBottomDialogFragment : BottomSheetDialogFragment(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    /**
     * Assigned in onCreateView. Being lateinit, any access before that throws.
     */
    private lateinit var dataBind: BottomSheetAddDeveloperBinding
    /**
     * Created once per instance at construction. It stays null if ApiClient.getClient() returns
     * null, and the repositories receive it as it is.
     */
    private var apiInterface: ApiInterface? = null
    private lateinit var leadRepository: LeadRepository
    private lateinit var generalRepository: GeneralRepository
    private val countryCodes = CountryCodes()
    /**
     * Each entry is split on its comma: the part before it is the dial code, the part after it is
     * the country code, e.g. "91,IN" is shown as "+91".
     */
    private val countryCodeList = ArrayList<String>()
    /**
     * Holds FIELD_COUNTRY_CODE, FIELD_SALUTATION or "". It is shared with the dialog through
     * iSelectDataFor and read by positiveButtonClick.
     */
    private var selectedList = ""

    /**
     * Filled by onSuccess for request code 101 and observed only after the salutation field is
     * tapped.
     */
    private val salutationList = MutableLiveData<ArrayList<SalutationResponse>>()

    init {
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        dataBind = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_add_developer, container, false)
        return dataBind.root
    }

    /**
     * Falls back to the default dialog when the fragment has no context.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            BottomSheetDialog(it, theme)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        generalRepository = GeneralRepository(apiInterface)
        // Starts the salutation request as soon as the form appears, so the list is usually loaded
        // before the first tap. The result comes back through onSuccess.
        ApiCall(this).getSalutations(generalRepository)

        setMandatoryFieldIndicator()
        // countryCodeList must be non-empty after this step, because first() below throws on an
        // empty list.
        activity?.resources?.getStringArray(R.array.CountryCodes)?.toList()?.let { countryCodeList.addAll(it) }
        // The tag keeps the whole entry and the text shows only the dial part, e.g. tag "91,IN"
        // and text "+91".
        dataBind.inputCountryCode.setTag(R.id.TAG_ID, countryCodeList.first())
        dataBind.inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
        dataBind.inputCountryCode.setOnClickListener(this)
        dataBind.inputCountryCode.setOnClickListener(this)
        dataBind.inputSalutation.setOnClickListener(this)
        dataBind.buttonSave.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            //country code
            R.id.input_country_code -> {
                selectedList = FIELD_COUNTRY_CODE
                // Pairs each raw entry with a label built as "<country name> (<country code>
                // +<dial code>)", e.g. "91,IN" becomes "<name> (IN +91)". The raw entry stays as
                // the key that tags and selections compare against.
                val countryCodeMap = countryCodeList.map {
                    Pair(
                        it,
                        "${countryCodes.getCountry(it.substringAfter(","))} (${it.substringAfter(",")} +${
                            it.substringBefore(
                                ","
                            )
                        })"
                    )
                }
                if (countryCodeMap.isNotEmpty()) {
                    selectQueryListData()
                    // Preselects the pair or pairs whose key equals the entry stored in the
                    // field's tag.
                    setDialogListAdapter(countryCodeMap, ArrayList(countryCodeMap.filter { it.first == view.getTag(R.id.TAG_ID) }))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context,
                        dataBind.root,
                        getString(R.string.warning_no_country_code),
                        SellDoSnackBar.WARNING
                    )
                }
            }
            //salutation
            R.id.input_salutation -> {
                selectedList = FIELD_SALUTATION
                // Clearing earlier observers first keeps repeated taps from stacking observers.
                // Stacked observers would each rebuild the list when a value arrives. The new
                // observer runs at once if salutations are already loaded, otherwise when
                // onSuccess posts them.
                salutationList.removeObservers(this@AddDeveloperBottomDialogFragment)
                salutationList.observe(this@AddDeveloperBottomDialogFragment) {
                    val salutationMapList = it.map { response -> Pair(response.id, response.text) }
                    if (salutationMapList.isNotEmpty()) {
                        selectQueryListData()
                        // setDialogListAdapter ignores this tag value unless it is an ArrayList.
                        setDialogListAdapter(salutationMapList, view.getTag(R.id.TAG_MODAL_SELECTION))
                    } else {
                        SellDoSnackBar.showSnackBar(
                            context,
                            dataBind.rootAddDeveloper,
                            getString(R.string.warning_no_salutation),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }
            //save
            R.id.button_save -> {
                // Nothing is sent if any validation rule fails. validateFields shows the message
                // itself.
                if (validateFields()) {
                    val params = HashMap<String, String>()
                    AnalyticsConsts.setAnalyticsData("action_add_inventory_developer")
                    params["developer[name]"] = dataBind.inputDeveloperName.text.toString()
                    params["developer[description]"] =
                        dataBind.inputDeveloperDescription.text.toString()
                    // Sends the salutation id stored in the tag, not the visible text.
                    params["developer[contact][salutation]"] =
                        dataBind.inputSalutation.getTag(R.id.TAG_ID).toString()
                    params["developer[contact][first_name]"] =
                        dataBind.inputFirstName.text.toString()
                    params["developer[contact][last_name]"] = dataBind.inputLastName.text.toString()
                    params["developer[contact][phone[ph_number]]"] =
                        dataBind.inputPhoneNumber.text.toString()
                    // From a tag of "91,IN" the dial_code is "91" and the country_code below is
                    // "in".
                    params["developer[contact][phone[dial_code]]"] =
                        dataBind.inputCountryCode.getTag(R.id.TAG_ID).toString().substringBefore(",")
                    params["developer[contact][phone[country_code]]"] =
                        dataBind.inputCountryCode.getTag(R.id.TAG_ID).toString().substringAfter(",").lowercase()
                    params["developer[contact][email]"] = dataBind.inputEmailAddress.text.toString()
                    ApiCall(this).addDeveloper(leadRepository, params)
                }
            }
        }
    }

    /**
     * Receives the confirm action of the list dialog and routes the chosen pair by selectedList.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (selectedList) {
            FIELD_COUNTRY_CODE -> {
                // With no selection the field falls back to the first country code in the list, so
                // dial_code and country_code can always be split from the tag.
                if (dataAdapter?.getSelectedItems()?.firstOrNull()?.first?.substringBefore(",") == null) {
                    dataBind.inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
                    dataBind.inputCountryCode.setTag(R.id.TAG_ID, countryCodeList.first())
                } else {
                    dataBind.inputCountryCode.setText("+${dataAdapter?.getSelectedItems()?.firstOrNull()?.first?.substringBefore(",")}")
                    dataBind.inputCountryCode.setTag(R.id.TAG_ID, dataAdapter?.getSelectedItems()?.firstOrNull()?.first)
                }

            }
            FIELD_SALUTATION -> {
                // Text gets the label and the tag gets the id. With nothing selected both become
                // null, so validateFields then reports a missing salutation.
                dataBind.inputSalutation.setText(dataAdapter?.getSelectedItems()?.firstOrNull()?.second?.substringBefore(","))
                dataBind.inputSalutation.setTag(R.id.TAG_ID, dataAdapter?.getSelectedItems()?.firstOrNull()?.first?.substringBefore(","))
            }
        }
        dialogInterface?.dismiss()
        // Whichever branch ran, the dialog is dismissed and the keyboard is hidden.
        AppUtils.hideKeyboard(context, dataBind.inputCountryCode)
    }

    /**
     * Replaced each time a list opens. positiveButtonClick and the search watcher always use the
     * latest adapter.
     */
    var dataAdapter: DialogListMapAdapter? = null

    /**
     * Only the iListData setter assigns it. Until then the adapter in setDialogListAdapter is
     * attached to nothing.
     */
    private var listData: RecyclerView? = null

    override var iListData: RecyclerView?
        get() = listData
        set(dataListView) {
            listData = dataListView
        }

    override var iSelectDataFor: String?
        get() = selectedList
        set(fieldset) {
            selectedList = fieldset ?: ""
        }

    /**
     * The setter discards its value, so the dialog always gets the fragment's current context.
     */
    override var contextDialog: Context?
        get() = context
        set(context) {}

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            /**
             * Only the final text is used, and each change filters the current adapter.
             */
            override fun afterTextChanged(inputSearchText: Editable?) {
                dataAdapter?.filter("$inputSearchText")
            }
        }
    }

    /**
     * isApiList defaults to true, so both lists call filterFromApi with an empty query.
     * inputSearch is null, so no field requests focus.
     */
    private fun setDialogListAdapter(
        dataList: List<Pair<String, String>>, selectedItem: Any?, query: String = "", inputSearch: EditText? = null,
        isSingleSelection: Boolean = true, isApiList: Boolean = true
    ) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(dataList), isSingleSelection)
        AppUtils.handleException({
            // return@handleException leaves the lambda when selectedItem is not an ArrayList, such
            // as null, so the list opens with nothing preselected. The cast checks only the
            // collection type, not its elements.
            dataAdapter?.setSelectedItems(selectedItem as? ArrayList<Pair<String, String>> ?: return@handleException)
        })
        listData?.adapter = dataAdapter
        if (isApiList) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    /**
     * Name and description take their base text from string resources. The other fields add the
     * required marker to the hint already set in the layout.
     */
    private fun setMandatoryFieldIndicator() {
        dataBind.textInputDeveloperName.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_developer_name))
        dataBind.textInputDeveloperDescription.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_developer_description))
        dataBind.textInputPhoneNumber.hint =
            AppUtils.setRequiredIndicator(context, "${dataBind.textInputPhoneNumber.hint}")
        dataBind.textInputEmailAddress.hint =
            AppUtils.setRequiredIndicator(context, "${dataBind.textInputEmailAddress.hint}")
        dataBind.textInputFirstName.hint =
            AppUtils.setRequiredIndicator(context, "${dataBind.textInputFirstName.hint}")
        dataBind.textInputLastName.hint = AppUtils.setRequiredIndicator(context, "${dataBind.textInputLastName.hint}")
        dataBind.textInputSalutation.hint =
            AppUtils.setRequiredIndicator(context, "${dataBind.textInputSalutation.hint}")
    }

    /**
     * The first rule that fails supplies the message, so the order of the branches sets which
     * error the user sees. The branches that return true skip the snackbar.
     */
    private fun validateFields(): Boolean {
        val message = when {
            dataBind.inputDeveloperName.text.toString().isBlank() -> {
                getString(R.string.error_enter_developer_name)
            }
            dataBind.inputDeveloperDescription.text.toString().isBlank() -> {
                getString(R.string.error_enter_developer_description)
            }
            dataBind.inputSalutation.text.toString().isBlank() -> {
                getString(R.string.error_select_salutation)
            }
            dataBind.inputFirstName.text.toString().isBlank() -> {
                getString(R.string.error_enter_first_name)
            }
            dataBind.inputLastName.text.toString().isBlank() -> {
                getString(R.string.error_enter_last_name)
            }
            // At least one of phone and email is needed. An empty phone with any email passes this
            // rule.
            dataBind.inputPhoneNumber.text?.isBlank() == true && dataBind.inputEmailAddress.text?.isBlank() == true -> {
                getString(R.string.error_add_email_id_or_phone_no)
            }
            // A phone entry counts by characters, e.g. "98765" has 5 and fails, while any 10 or
            // more pass.
            dataBind.inputPhoneNumber.text?.isNotBlank() == true && dataBind.inputPhoneNumber.text.toString().length < 10 -> {
                getString(R.string.error_enter_correct_primary_no)
            }
            // An email containing "*" returns true here, before the format check below, e.g. "ab*"
            // passes.
            dataBind.inputEmailAddress.text?.isNotBlank() == true && dataBind.inputEmailAddress.text.toString()
                .contains("*") -> {
                return true
            }
            dataBind.inputEmailAddress.text?.isNotBlank() == true && !AppUtils.isValidEmail(dataBind.inputEmailAddress.text) -> {
                getString(R.string.error_invalid_email_id)
            }
            else -> {
                return true
            }
        }
        SellDoSnackBar.showSnackBar(activity, dataBind.rootAddDeveloper, message, SellDoSnackBar.ERROR)
        AppUtils.hideKeyboard(activity)
        return false
    }

    /**
     * Runs for every request, including the salutation fetch, and turns on the loader state for
     * the save button.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, true)
    }

    /**
     * parentFragment must be a QuickUnitAddProjectDetailFragment, otherwise each cast here throws
     * ClassCastException.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, false)
        if (response is AddProjectTowerResponse.AddDeveloperResponse) {
            SellDoSnackBar.showSnackBar(
                context,
                (this.parentFragment as QuickUnitAddProjectDetailFragment).dataBind.constraintRootProjectDetail,
                getString(R.string.success_developer_added),
                SellDoSnackBar.SUCCESS
            )

            (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputDeveloper.setText(response.name)
            (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputDeveloper.setTag(
                R.id.TAG_ID,
                response.id
            )
            (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputDeveloper.setTag(
                R.id.TAG_VALUE,
                response.name
            )

            // Checks the text just set from response.name, so it holds whenever the returned name
            // is non-blank. The project field is then shown and the project and tower fields are
            // cleared, so they must be chosen again for the new developer.
            if ((parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputDeveloper.text?.isNotBlank() == true) {
                AppUtils.show((parentFragment as QuickUnitAddProjectDetailFragment).dataBind.textInputProject)
                AppUtils.show((parentFragment as QuickUnitAddProjectDetailFragment).dataBind.imageAddProject)
                (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputProject.setText("")
                (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputProjectTower.setText("")
            }
            // Closes the sheet only after a developer is added. A salutation response keeps it
            // open.
            this.dismiss()


        }
        // Request code 101 is the salutation fetch. postValue hands the list to the observer set
        // up on the salutation tap. The safe cast yields null when the response is not an
        // ArrayList.
        when (requestCode) {
            //Salutation
            101 -> salutationList.postValue(response as? ArrayList<SalutationResponse>)
        }
    }

    /**
     * Turns off the loader state and shows the server message on this sheet, which stays open so
     * the user can retry.
     */
    override fun onFailure(message: String, requestCode: Int) {
        AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, false)
        SellDoSnackBar.showSnackBar(context, dataBind.rootAddDeveloper, message, SellDoSnackBar.ERROR)
    }

    /**
     * Read by onCreateDialog when it builds the BottomSheetDialog.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {
        //BottomSheet Field
        private const val FIELD_SALUTATION = "Salutation"
        /**
         * These keys are only compared against selectedList. No code here shows them in the UI.
         */
        private const val FIELD_COUNTRY_CODE = "Country Code"

        /**
         * Takes no arguments, so the new sheet always opens empty.
         */
        fun newInstance(): AddDeveloperBottomDialogFragment {
            return AddDeveloperBottomDialogFragment()
        }
    }
}
