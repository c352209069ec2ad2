/*
 * Runs the personal-details page of the add-lead form. The page has gender, age, dates, industry
 * and a primary address, plus repeatable rows for extra addresses, URLs, education, company
 * titles, incomes and bank loans; each row is inflated and added as a child of a LinearLayout.
 * Country and region pickers use the search-dialog contract: a click records the target field and
 * the list name, the dialog's RecyclerView receives a DialogListMapAdapter, and
 * positiveButtonClick writes the choice back as text plus a tag. In edit mode the host activity's
 * lead detail is copied into the views, and company rows are built only after the company-title
 * request. The host later calls validateRequiredFields and reads viewValues, which rebuild request
 * data directly from the current view tree.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentAddLeadPersonalDetailBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.renrovio.selldo.model.leadModel.LeadCompanyTitle
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.changeDateFormat
import com.renrovio.selldo.utils.AppUtils.clear
import com.renrovio.selldo.utils.AppUtils.getCurrencySymbol
import com.renrovio.selldo.utils.AppUtils.getKeyFromReadableName
import com.renrovio.selldo.utils.AppUtils.handleException
import com.renrovio.selldo.utils.AppUtils.hideKeyboard
import com.renrovio.selldo.utils.AppUtils.invisible
import com.renrovio.selldo.utils.AppUtils.setRequiredIndicator
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.AppUtils.showDateDialog
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SellDoSnackBar.showSnackBar
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch

/**
 * Acts as click listener for its own fields and as the SearchQueryListDataDialog client, so the
 * dialog reads the context, list view and list name through the three overridden properties
 * further down.
 */
class LeadPersonalDetailFragment : BaseFragment(), View.OnClickListener , SearchQueryListDataDialog {

    /**
     * Assigned in init. handleViews, the click handlers and the row builders all dereference it,
     * so they must run after init; viewValues checks isInitialized and returns null instead.
     */
    private lateinit var dataBind: FragmentAddLeadPersonalDetailBinding
    /**
     * Set once in onCreate by casting the host, then reached only through safe calls. A null host
     * therefore skips configuration, edit data and error display rather than throwing here.
     */
    private var addLeadActivity: AddLeadActivity? = null
    /**
     * Country names taken from the host's constants response in init. It stays empty when that
     * response is absent, and the country picker then shows a warning instead of a dialog.
     */
    private var countryList: ArrayList<String>? = null
    /**
     * Rebuilt from scratch on every region click, from the text of the country field that sits
     * beside the clicked region field.
     */
    private var regionList: ArrayList<String>? = null
    /**
     * The dialog's list view, stored through the iListData setter. setDialogListAdapter puts each
     * new adapter on it, so it has to be set before a picker list can appear.
     */
    private var listData: RecyclerView? = null
    /**
     * Holds FIELD_COUNTRY or FIELD_REGION. positiveButtonClick uses it to choose which remembered
     * field receives the selection and which tag key stores it.
     */
    private var selectedList: String = ""
    /**
     * The last country and region fields clicked, either the primary ones or those of an added
     * address row; a later click from another row replaces them.
     */
    private var inputCountry: TextInputEditText? = null
    private var inputRegion: TextInputEditText? = null
    /**
     * Target of the current dialog result, picked from inputCountry or inputRegion in
     * positiveButtonClick. It keeps its old target when selectedList matches neither name.
     */
    private var editText: TextInputEditText? = null
    /**
     * Each list holds (key, label) pairs: rows show the label and keep the key in the R.id.TAG_ID
     * tag, and viewValues sends that key. Item-click positions index straight into these lists,
     * which works because each adapter lists the labels in the same order.
     */
    private val addressTypeList = ArrayList<Pair<String, String>>()
    private val urlTypeList = ArrayList<Pair<String, String>>()
    private val educationTypeList = ArrayList<Pair<String, String>>()
    private val companyTypeList = ArrayList<Pair<String, String>>()
    private val incomeTypeList = ArrayList<Pair<String, String>>()
    private val loanTypeList = ArrayList<Pair<String, String>>()
    /**
     * Replaced each time a row of that kind is inflated. Each row keeps its own adapter, so these
     * fields only point at the most recent one.
     */
    private var addressTypeAdapter: ArrayAdapter<String>? = null
    private var urlTypeAdapter: ArrayAdapter<String>? = null
    private var educationTypeAdapter: ArrayAdapter<String>? = null
    private var companyTypeAdapter: ArrayAdapter<String>? = null
    private var incomeTypeAdapter: ArrayAdapter<String>? = null
    private var loanTypeAdapter: ArrayAdapter<String>? = null
    /**
     * (view, label, required flag) triples built in setMandatoryFields from the client
     * configuration. Only a flag of true counts, so null and false both leave a field optional;
     * validateRequiredFields walks both lists in insertion order.
     */
    private val apiRequiredEditTexts = ArrayList<Triple<EditText, String, Boolean?>>()
    private val apiRequiredTextViews = ArrayList<Triple<TextView, String, Boolean?>>()
    /**
     * Created along with the fragment. If ApiClient yields no client this stays null, the
     * company-title call evaluates to null and companyTypeList stays empty.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"
        // Values stored in selectedList to tell the two pickers apart.
        private const val FIELD_COUNTRY = "Country"
        private const val FIELD_REGION = "Region"

        // Stores the section number in the arguments. setupBindings and handleError read it back
        // as the tab index, using 2 only when the arguments bundle is missing.
        @JvmStatic
        fun newInstance(sectionNumber: Int): LeadPersonalDetailFragment {
            return LeadPersonalDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun layoutId() = R.layout.fragment_add_lead_personal_detail

    /**
     * Captures the host activity once, before the view exists, so init and handleViews can read
     * its configuration and lead detail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleException {
            addLeadActivity = activity as AddLeadActivity
        }
    }

    /**
     * Routes every click registered in handleViews. An add button appends a new empty row only
     * when every existing row of that kind passes isAddView; a list with no rows always gets one.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Both date fields open showDateDialog for the clicked EditText.
            R.id.input_birthday, R.id.input_anniversary -> showDateDialog(context, v as EditText, true)

            // Records the primary country field as the dialog target before opening, since clicks
            // in address rows may have pointed inputCountry at a row field.
            R.id.input_country -> {
                inputCountry = dataBind.inputCountry
                showCountryDropDown(v as TextInputEditText)
            }
            // Regions depend on the chosen country, so the list is rebuilt from the primary
            // country text on each click; with no country only a warning appears.
            R.id.input_region -> {
                inputRegion = dataBind.inputRegion
                if (dataBind.inputCountry.text.toString().isNotBlank()) {
                    selectedList = FIELD_REGION
                    regionList = ArrayList()
                    regionList?.addAll(ConstantUtils.getRegions(context, dataBind.inputCountry.text.toString()))
                    showRegionDropDown(v as TextInputEditText)
                } else {
                    showSnackBar(requireContext(), dataBind.root, "Please select the country!", SellDoSnackBar.WARNING)
                }
            }

            // Example: with one address row whose address text is blank, isAddView returns false
            // and nothing is added; once that text is filled, a second row appears.
            R.id.text_add_address -> {
                if (dataBind.linearAddress.childCount >= 1 && !isAddView(dataBind.linearAddress, R.id.input_address)) return
                inflateAddressLayout(null)
            }
            R.id.text_add_url -> {
                if (dataBind.linearUrl.childCount >= 1 && !isAddView(dataBind.linearUrl, R.id.input_url)) return
                inflateUrlLayout(null)
            }
            R.id.text_add_education -> {
                if (dataBind.linearEducation.childCount >= 1 && !isAddView(dataBind.linearEducation, R.id.input_school_college)) return
                inflateEducationLayout(null)
            }
            R.id.text_add_company -> {
                if (dataBind.linearCompany.childCount >= 1 && !isAddView(dataBind.linearCompany, R.id.input_company_name)) return
                inflateCompanyLayout(null)
            }
            R.id.text_add_income -> {
                // Incomes are compared as currency values, so a row reading "0" blocks a new row
                // just as a blank row does.
                if (dataBind.linearIncome.childCount >= 1 && !isAddView(dataBind.linearIncome, R.id.input_income, true)) return
                inflateIncomeLayout(null)
            }
            R.id.text_add_bank_n_loan -> {
                // Bank rows also need a bank name before another row can be added; the amount is
                // read here as plain text.
                if (dataBind.linearBankNLoan.childCount >= 1 && !isAddView(dataBind.linearBankNLoan, R.id.input_amount, isBankView = true)) return
                inflateBankNLoanLayout(null)
            }
        }
    }

    /**
     * Tells the host's view model which tab this page is. getInt returns 0 for a missing key, so
     * the fallback of 2 applies only when arguments itself is null.
     */
    override fun setupBindings() {
        addLeadActivity?.apply {
            viewModel?.setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 2)
        }
    }

    /**
     * Binds the layout, fills the static type lists and country names, starts the company-title
     * load and sets up the industry inputs for the current client.
     */
    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentAddLeadPersonalDetailBinding)
        countryList = ArrayList()
        regionList = ArrayList()
        addressTypeList.addAll(ConstantUtils.addressType.toList())
        urlTypeList.addAll(ConstantUtils.urlType.toList())
        educationTypeList.addAll(ConstantUtils.educationType.toList())
        incomeTypeList.addAll(ConstantUtils.incomeType.toList())
        loanTypeList.addAll(ConstantUtils.loanType.toList())
        // Countries need the host's constants response; without it countryList stays empty.
        addLeadActivity?.constantsResponse?.let { countryList?.addAll(ConstantUtils.getCountries(it)) }
        // Company titles come from the network, so this coroutine on the lifecycle scope fills
        // companyTypeList first. Then, in edit mode, it builds the saved company rows, so their
        // type lookups can find matching keys.
        lifecycleScope.launch {
            // Appends each title as a (transactionType, transactionText) pair, matching the (key,
            // label) shape of the other type lists. A null or empty list adds nothing.
            val companyTypeListIO: (ArrayList<LeadCompanyTitle>?) -> Unit = {
                it?.let { list ->
                    if (list.size > 0) {
                        for (item in list) {
                            item.let { data ->
                                companyTypeList.add(Pair(data.transactionType, data.transactionText))
                            }
                        }
                    }
                    list.toList().distinct()
                }
            }
            try {
                // A failing request becomes null, which the lambda ignores, so edit-mode company
                // rows are still built, only without matching type labels.
                val response = try { apiInterface?.getCompanyTitle() } catch (e: Exception) { null }
                companyTypeListIO.invoke(response?.body())
                // Company rows for an edited lead are created here rather than in populateData,
                // once companyTypeList has been filled.
                if (addLeadActivity?.isLeadEdit == true) {
                    val gson = Gson()
                    val type = object : TypeToken<Any>() {}.type
                    var data = AddLeadRequest.ProfessionalDetails()
                    addLeadActivity?.leadDetail?.leadProfile?.professionalDetails?.let { list ->
                        list.forEach {
                            // Each saved entry arrives as an untyped object, so it is written to
                            // JSON and parsed back as ProfessionalDetails to get typed fields for
                            // the row.
                            data = gson.fromJson(gson.toJson(it, type), object : TypeToken<AddLeadRequest.ProfessionalDetails>() {}.type)
                            inflateCompanyLayout(data)
                        }
                        if (data.type!!.isNotEmpty()) {
                            val idIndex = companyTypeList.withIndex().first { pair -> pair.value.first == data.type }.index
                            val selectedDesignation = companyTypeList[idIndex].second
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        // One adapter over the industry string array serves both the free-text field and the
        // picker-style field.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            resources.getStringArray(R.array.industry)
        )
        dataBind.inputIndustry.apply {
            // The comma tokenizer lets several industries be entered; suggestions appear once two
            // characters of the current token are typed.
            setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
            setAdapter(adapter)
            threshold = 2
            visibility=View.VISIBLE
        }
        // For clients matched by this AppUtils client-id test, the marriage and anniversary inputs
        // are hidden and industry becomes a single pick from the list, preset to its first entry.
        if (AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")) {
            dataBind.switchMarried.visibility=View.GONE
            dataBind.textMarried.visibility=View.GONE
            dataBind.textInputAnniversary.visibility=View.GONE
            dataBind.inputAnniversary.visibility=View.GONE
            dataBind.inputIndustry.visibility=View.INVISIBLE
            dataBind.inputSpinnerIndustry.visibility=View.VISIBLE
            dataBind.inputSpinnerIndustry.apply{
                setAdapter(adapter)
                // A threshold of 100 characters keeps typed text from filtering the list, so the
                // field acts like a spinner that shows every entry.
                threshold = 100
                setText(adapter.getItem(0))
               // Returning false lets the touch continue to the field's own handling, such as
               // taking focus, after the dropdown opens.
               setOnTouchListener { _, _ ->
                    this@apply.showDropDown()
                    false
                }

            }
        }else{
            dataBind.inputIndustry.visibility=View.VISIBLE
            dataBind.inputSpinnerIndustry.visibility=View.GONE
        }
    }

    /**
     * Marks required labels first, then wires the married switch, fills stored values in edit mode
     * and attaches the click listener to every picker and add button.
     */
    override fun handleViews() {
        setMandatoryFields()
        dataBind.textInputAnniversary.invisible()
        // The anniversary field stays visible only while the switch is on.
        dataBind.switchMarried.setOnClickListener {
            if (dataBind.switchMarried.isChecked) {
                dataBind.textInputAnniversary.show()
            } else {
                // Turning the switch off empties the anniversary, so a hidden date is not left in
                // the field that viewValues reads.
                dataBind.inputAnniversary.setText("")
                dataBind.textInputAnniversary.invisible()
            }
        }
        if (addLeadActivity?.isLeadEdit == true) {
            populateData()
        }
        // Clearing the country also empties the region text and its TAG_STATE tag, so no region
        // from the previous country stays selected.
        dataBind.textInputCountry.clear(R.id.TAG_COUNTRY) { 
            dataBind.inputRegion.text?.clear()
            dataBind.inputRegion.setTag(R.id.TAG_STATE, null)
        }
        dataBind.textInputRegion.clear(R.id.TAG_STATE)
        dataBind.inputCountry.setOnClickListener(this)
        dataBind.inputRegion.setOnClickListener(this)
        dataBind.inputBirthday.setOnClickListener(this)
        dataBind.inputAnniversary.setOnClickListener(this)
        dataBind.textAddAddress.setOnClickListener(this)
        dataBind.textAddUrl.setOnClickListener(this)
        dataBind.textAddEducation.setOnClickListener(this)
        dataBind.textAddCompany.setOnClickListener(this)
        dataBind.textAddIncome.setOnClickListener(this)
        dataBind.textAddBankNLoan.setOnClickListener(this)
    }

    /**
     * Reads always return the fragment's current context; assigned values are not stored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}

    /**
     * Stores the list view the dialog assigns. The iSelectDataFor setter below maps null to an
     * empty string because selectedList is not nullable.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData=value
        }

    override var iSelectDataFor: String?
        get() = selectedList
        set(value) {
            selectedList=value ?: ""
        }

    /**
     * Filters the current dialog adapter locally on every text change; nothing happens if no
     * adapter has been set yet.
     */
    override fun inputSearchTextWatcher(inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar): TextWatcher {
        return inputSearch.doAfterTextChanged {
            dataAdapter?.filter(it?.toString() ?: "")
        }
    }

    /**
     * Built fresh each time a picker opens, by setDialogListAdapter; positiveButtonClick reads its
     * selectedItems.
     */
    var dataAdapter: DialogListMapAdapter? = null

    /**
     * Writes the dialog choice back into the field that opened it, with the tag key chosen from
     * selectedList. It then closes the dialog and hides the keyboard for that field.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when(selectedList) {
            FIELD_COUNTRY -> {
                editText = inputCountry
            }
            FIELD_REGION -> {
                editText = inputRegion
            }
        }
        // With one selection the field shows its label and keeps the whole selected list as a tag,
        // which viewValues later reads through the host's getTaggedValue.
        if (dataAdapter?.selectedItems?.size == 1 && dataAdapter != null) {
            editText?.setText(dataAdapter?.selectedItems?.firstOrNull()?.second)
            when (selectedList) {
                FIELD_COUNTRY -> editText?.setTag(R.id.TAG_COUNTRY, dataAdapter?.selectedItems)
                FIELD_REGION -> editText?.setTag(R.id.TAG_STATE, dataAdapter?.selectedItems)
            }
        } else if (dataAdapter?.selectedItems?.size ?: 0 > 1) {
            editText?.setText(dataAdapter?.selectedItems?.joinToString { it.second })
        }
        dialogInterface?.dismiss()
        hideKeyboard(context, editText)
    }

    /**
     * Makes a new adapter from a copy of the pairs. The field's current tag, passed as
     * selectedItem, goes to SetSelectedItemsAction together with this fragment before the adapter
     * is attached.
     */
    private fun setDialogListAdapter(list: List<Pair<String,String>>, selectedItem: Any? = null, query: String? = "", inputSearch: EditText? = null, isSingleSelection: Boolean = true, isApiList: Boolean = true) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(list), isSingleSelection)
        handleException {
            SetSelectedItemsAction(selectedItem, this).invoke()
        }
        listData?.adapter = dataAdapter
        // Both pickers call with the default isApiList of true, so filterFromApi runs with an
        // empty query; inputSearch is left null, so no focus request happens.
        if (isApiList) {
            dataAdapter?.filterFromApi(query.orEmpty())
            inputSearch?.requestFocus()
        }
    }

    /**
     * Collects (view, label, flag) triples from three optional sections of the client
     * configuration, then adds the required marker to the labels whose flag is true. A null
     * section adds nothing.
     */
    private fun setMandatoryFields(){
        addLeadActivity?.clientConfiguration?.leadRequiredFields?.let { data->
            apiRequiredEditTexts.add(Triple(dataBind.inputAge, getString(R.string.hint_age), data.age))
            apiRequiredTextViews.add(Triple(dataBind.textGender, getString(R.string.label_gender), data.sex)) 
        }

        // When the client-id test matches, the picker-style industry field is checked instead of
        // the free-text one, matching the field that init shows.
        addLeadActivity?.clientConfiguration?.leadProfileRequiredFields?.let { data->
           apiRequiredEditTexts.addAll(arrayListOf(  Triple(dataBind.inputBirthday, getString(R.string.hint_birthday), data.birthday),
               Triple(dataBind.inputAnniversary, getString(R.string.hint_anniversary), data.anniversary),
               Triple(if (AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")) dataBind.inputSpinnerIndustry else dataBind.inputIndustry, getString(R.string.hint_industry), data.industry)
                 ))
            apiRequiredTextViews.addAll(arrayListOf(Triple(dataBind.textUrl, getString(R.string.label_url), data.urls),
                Triple(dataBind.textEducation, getString(R.string.label_education), data.educationalDetails),
                Triple(dataBind.textIncome, getString(R.string.label_income), data.incomes),
                Triple(dataBind.textBankNLoan, getString(R.string.label_bank_n_loan), data.loanDetails),
                Triple(dataBind.textTitleAndCompany, getString(R.string.label_title_and_company), data.professionalDetails)
            ))
        }

        // Primary-address fields; country and region are later checked by their text, not their
        // tags.
        addLeadActivity?.clientConfiguration?.primaryAddressRequiredFields?.let { data->
            apiRequiredEditTexts.addAll(arrayListOf(  Triple(dataBind.inputAddress, getString(R.string.hint_address), data.address1),
                Triple(dataBind.inputStreet, getString(R.string.hint_street_suburb_town), data.address2),
                Triple(dataBind.inputCountry, getString(R.string.hint_country), data.country),
                Triple(dataBind.inputRegion, getString(R.string.hint_region), data.state),
                Triple(dataBind.inputCity, getString(R.string.hint_city), data.city),
                Triple(dataBind.inputZip, getString(R.string.hint_zip), data.zip)))
        }
        // For edit texts only the hint changes, while label views get their text replaced;
        // validateRequiredFields later strips a trailing '*' from these to name the missing field.
        apiRequiredEditTexts.forEach { (editText, hint, isRequired) ->
            if (isRequired == true) { editText.hint = setRequiredIndicator(context, hint) }
        }
        apiRequiredTextViews.forEach { (textViews, hint, isRequired) ->
            if (isRequired == true) {
                textViews.text = setRequiredIndicator(context, hint)
            }
         }
    }

    /**
     * Checks every required single field first, then every required list, and stops at the first
     * gap. handleError shows the message and selects this page's tab, and its false is returned;
     * true means every required entry passed.
     */
    fun validateRequiredFields(): Boolean {
        apiRequiredEditTexts.map { triple ->
            Pair(triple.first, triple.third)
        }.forEach { pair ->
            pair.first.apply {
                // A required field with empty text reports its hint, minus any trailing '*', as
                // the missing item.
                if (text.isEmpty() && pair.second == true) {
                    return handleError(hint?.removeSuffix("*"))
                }
            }
        }
        // Each label view is matched by identity against the bound views to choose the check for
        // its list.
        apiRequiredTextViews.map { triple ->
            Pair(triple.first, triple.third)
        }.forEach { pair ->
            val text = pair.first.text?.removeSuffix("*")
            pair.first.apply {
                when (this) {
                    dataBind.textGender -> {
                        if (pair.second == true) {
                            // With no radio button checked, the group reports an id that
                            // findViewById cannot resolve, which gives null and so the error.
                            val selectedGender = view?.findViewById<RadioButton>(dataBind.radioGroupGender.checkedRadioButtonId)
                            if (selectedGender == null) return handleError(text)
                        }
                    }
                    dataBind.textUrl -> {
                        if (pair.second == true) {
                            // A required list needs at least one row, and every row must have the
                            // listed inputs filled; a single blank row fails the whole list.
                            if (dataBind.linearUrl.childCount < 1) return handleError(text)
                            dataBind.linearUrl.children.forEach {
                                if (it.findViewById<EditText>(R.id.input_url).text.isNullOrBlank()) return handleError(text)
                            }
                        }
                    }
                    dataBind.textEducation -> {
                        if (pair.second == true) {
                            if (dataBind.linearEducation.childCount < 1) return handleError(text)
                            dataBind.linearEducation.children.forEach {
                                if (it.findViewById<EditText>(R.id.input_degree).text.isNullOrBlank() || it.findViewById<EditText>(R.id.input_school_college).text.isNullOrBlank()) return handleError(text)
                            }
                        }
                    }
                    dataBind.textIncome -> {
                        if (pair.second == true) {
                            if (dataBind.linearIncome.childCount < 1) return handleError(text)
                            dataBind.linearIncome.children.forEach {
                                // The currency symbol is set before valueString is read; a value
                                // of "0", as in an untouched row, counts as missing.
                                it.findViewById<CurrencyEditText>(R.id.input_income).apply {
                                    setCurrency(getCurrencySymbol(requireActivity()))
                                }.let { currencyEditText ->
                                    if (currencyEditText.valueString == "0") return handleError(text)
                                }
                            }
                        }
                    }
                    // A bank row fails on a zero amount or a blank bank name.
                    dataBind.textBankNLoan -> {
                        if (pair.second == true) {
                            if (dataBind.linearBankNLoan.childCount < 1) return handleError(text)
                            dataBind.linearBankNLoan.children.forEach {
                                val currencyEditText = it.findViewById<CurrencyEditText>(R.id.input_amount)
                                if (currencyEditText.valueString == "0" || it.findViewById<EditText>(R.id.input_bank_name).text.isNullOrBlank()) return handleError(text) }
                        }
                    }
                    dataBind.textTitleAndCompany -> {
                        if (pair.second == true) {
                            if (dataBind.linearCompany.childCount < 1) return handleError(text)
                            dataBind.linearCompany.children.forEach {
                                // Reads the picker designation view when the client-id test
                                // matches and the typed one otherwise, matching what
                                // inflateCompanyLayout shows.
                                if (it.findViewById<EditText>(if (AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")) R.id.input_spinner_designation else R.id.input_designation).text.isNullOrBlank() || it.findViewById<EditText>(R.id.input_company_name).text.isNullOrBlank()) return handleError(text)
                            }
                        }
                    }
                }
            }
        }
        return true
    }
    /**
     * Shown on the host's root view and followed by selecting this fragment's tab, so the user
     * lands on the page with the missing field. It always returns false so callers can return it
     * directly.
     */
    private fun handleError(fieldName: CharSequence?): Boolean {
        addLeadActivity?.dataBind?.rootAddLead?.let { root -> showSnackBar(activity, root, "Please add $fieldName", SellDoSnackBar.ERROR) }
        addLeadActivity?.dataBind?.tabs?.getTabAt(arguments?.getInt(ARG_SECTION_NUMBER) ?: 2)?.select()
        return false
    }


    /**
     * Copies the host's lead detail into the views: profile values, then URL, education, income
     * and loan rows, then addresses. Company rows are built in init instead.
     */
    private fun populateData() {
        addLeadActivity?.leadDetail?.leadProfile?.also { leadProfile ->
            if (AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")){
                // Example: a stored gender "female" becomes "Female" and is compared with the
                // radio labels; a value that matches none leaves all three unchecked.
                val genderType = leadProfile.gender.toString().replaceFirstChar { it.uppercase() }
                if (genderType == getString(R.string.radio_male)) {
                    dataBind.radioMale.isChecked = true
                } else if (genderType == getString(R.string.radio_female)) {
                    dataBind.radioFemale.isChecked = true
                } else if (genderType == getString(R.string.radio_transgender)) {
                    dataBind.radioTransgender.isChecked = true
                }
            }else{
                dataBind.radioTransgender.visibility=View.GONE
                // Otherwise the transgender option is hidden, and any gender other than a
                // case-insensitive match of the male label, including null, checks female.
                if (leadProfile.gender?.equals(getString(R.string.radio_male), true) == true) {
                    dataBind.radioMale.isChecked = true
                } else {
                    dataBind.radioFemale.isChecked = true
                }
            }
            dataBind.inputAge.setText(leadProfile.age)
            // Dates go through changeDateFormat with the two patterns shown before display.
            dataBind.inputBirthday.setText(changeDateFormat(leadProfile.birthday, "dd/MM/yyyy", "yyyy-MM-dd"))
            if (AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")) {
                dataBind.inputSpinnerIndustry.setText( leadProfile.industry)
                dataBind.inputIndustry.visibility=View.INVISIBLE
            }else{
                dataBind.inputIndustry.setText( leadProfile.industry)
                dataBind.inputSpinnerIndustry.visibility=View.INVISIBLE
            }
            // Switch state and anniversary visibility are set together here because assigning
            // isChecked does not fire the click listener set in handleViews.
            dataBind.switchMarried.isChecked = leadProfile.isMarried
            if (leadProfile.isMarried) {
                dataBind.textInputAnniversary.show()
                dataBind.inputAnniversary.setText(changeDateFormat(leadProfile.anniversary, "dd/MM/yyyy", "yyyy-MM-dd"))
            } else {
                dataBind.textInputAnniversary.invisible()
            }


            val gson = Gson()
            val type = object : TypeToken<Any>() {}.type
            handleException {
                // Each stored URL arrives as an untyped object and is round-tripped through Gson
                // into the request model before its row is built; only the URL loop runs inside
                // handleException.
                leadProfile.urls?.forEach {
                    inflateUrlLayout(gson.fromJson<AddLeadRequest.Url>(gson.toJson(it, type), object : TypeToken<AddLeadRequest.Url>() {}.type))
                }
            }
            leadProfile.educationalDetails?.forEach {
                inflateEducationLayout(gson.fromJson<AddLeadRequest.EducationDetails>(gson.toJson(it, type), object : TypeToken<AddLeadRequest.EducationDetails>() {}.type))
            }
            leadProfile.incomes?.forEach {
                inflateIncomeLayout(gson.fromJson<AddLeadRequest.Income>(gson.toJson(it, type), object : TypeToken<AddLeadRequest.Income>() {}.type))
            }
            leadProfile.loanDetails?.forEach {
                inflateBankNLoanLayout(gson.fromJson<AddLeadRequest.LoanDetail>(gson.toJson(it, type), object : TypeToken<AddLeadRequest.LoanDetail>() {}.type))
            }
        }
        // The last address fills the primary fields, and its id goes into TAG_ADDRESS so
        // viewValues can send it back with the primary address.
        addLeadActivity?.leadDetail?.addresses?.let {
            dataBind.inputAddress.apply {
                setTag(R.id.TAG_ADDRESS, it.lastOrNull()?.id)
                setText(it.lastOrNull()?.address1)
            }
            dataBind.inputStreet.setText(it.lastOrNull()?.address2)

            // Country and region tags are (name, name) pairs, the same shape positiveButtonClick
            // stores after a dialog choice.
            it.lastOrNull()?.country.let {
                dataBind.inputCountry.apply {
                    setText(it)
                    setTag(R.id.TAG_COUNTRY, arrayListOf(Pair(it, it)))
                }
            }
            it.lastOrNull()?.state.let {
                dataBind.inputRegion.apply {
                    setText(it)
                    setTag(R.id.TAG_STATE, arrayListOf(Pair(it, it)))
                }
            }
            dataBind.inputCity.setText(it.lastOrNull()?.city)
            dataBind.inputZip.setText(it.lastOrNull()?.zip)
            // The last address is the primary one; the others get their own rows
            for (i in 0 until it.size - 1) {
                // Example: with three addresses, index 2 fills the primary fields and indices 0
                // and 1 become rows. With one address, or an empty list, the range is empty and no
                // row is added.
                inflateAddressLayout(it[i])
            }
        }
    }
    /**
     * Rebuilds the request from the current views on every read, or returns null before init has
     * bound them. Row lists follow the on-screen order of each LinearLayout.
     */
    val viewValues: AddLeadRequest.Lead?
        get() {
        if (::dataBind.isInitialized) {
            // The checked radio label is turned into a key with getKeyFromReadableName; with
            // nothing checked, gender is null.
            val gender = view?.findViewById<RadioButton>(dataBind.radioGroupGender.checkedRadioButtonId)?.text?.toString()?.getKeyFromReadableName()
            val birthday =
                changeDateFormat(dataBind.inputBirthday.text.toString(), "dd/MM/yyyy", "dd-MM-yyyy", "dd/MM/yyyy")
            val anniversary = changeDateFormat(dataBind.inputAnniversary.text.toString(),
                "dd/MM/yyyy", "dd-MM-yyyy", "dd/MM/yyyy")
            // The same client-id test as in init decides which industry view holds the value.
            var industry = dataBind.inputIndustry.text.toString()
            if (AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")) {
                 industry = dataBind.inputSpinnerIndustry.text.toString()
            }

            val urlList = ArrayList<AddLeadRequest.Url>()
            dataBind.linearUrl.children.forEach {
                // ifEmpty turns empty text into null, so blank inputs are sent as nulls. The type
                // key comes from the TAG_ID tag set when a type was picked or the row was built.
                val urlValue = it.findViewById<EditText>(R.id.input_url).text.toString().ifEmpty { null }
                val inputSelectUrl = it.findViewById<AutoCompleteTextView>(R.id.input_select_url)
                val urlType = handleException { inputSelectUrl.getTag(R.id.TAG_ID).toString() }
                urlList.add(AddLeadRequest.Url(urlValue, urlType))
            }
            val educationList = ArrayList<AddLeadRequest.EducationDetails>()
            dataBind.linearEducation.children.forEach {
                val degree = it.findViewById<EditText>(R.id.input_degree).text.toString().ifEmpty { null }
                val inputSelectEducation = it.findViewById<AutoCompleteTextView>(R.id.input_select_education)
                val educationType = handleException { inputSelectEducation.getTag(R.id.TAG_ID).toString() }
                val schoolOrCollege = it.findViewById<EditText>(R.id.input_school_college).text.toString().ifEmpty { null }
                educationList.add(AddLeadRequest.EducationDetails(degree, schoolOrCollege, educationType))
            }
            val companyList = ArrayList<AddLeadRequest.ProfessionalDetails>()
            dataBind.linearCompany.children.forEach {
                // When the client-id test matches, the designation comes from the picker view and
                // defaults to "NA" when empty; the company name stays an empty string rather than
                // null.
                var designationName = it.findViewById<EditText>(R.id.input_designation).text.toString().ifEmpty { null }
                if (AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")) {
                    designationName = it.findViewById<EditText>(R.id.input_spinner_designation).text.toString().ifEmpty { "NA" }
                }
                val inputSelectDesignation = it.findViewById<AutoCompleteTextView>(R.id.input_select_designation)
                val designationType = handleException { inputSelectDesignation.getTag(R.id.TAG_ID).toString() }
                val companyName = it.findViewById<EditText>(R.id.input_company_name).text.toString().ifEmpty { "" }
                companyList.add(AddLeadRequest.ProfessionalDetails(designationName, companyName, designationType))
            }
            val incomeList = ArrayList<AddLeadRequest.Income>()
            dataBind.linearIncome.children.forEach {
                // The currency symbol is applied before the text is read, as validation does.
                val amount = it.findViewById<CurrencyEditText>(R.id.input_income).also { editText ->
                    editText.setCurrency(getCurrencySymbol(requireActivity()))
                }.let { editText ->
                     editText.text.toString().ifEmpty { null }
                }
                val inputSelectIncome = it.findViewById<AutoCompleteTextView>(R.id.input_select_income)
                val incomeType = handleException { inputSelectIncome.getTag(R.id.TAG_ID).toString() }
                incomeList.add(AddLeadRequest.Income(amount, incomeType))
            }
            val bankNLoanList = ArrayList<AddLeadRequest.LoanDetail>()
            dataBind.linearBankNLoan.children.forEach {
                val bankName = it.findViewById<EditText>(R.id.input_bank_name).text.toString().ifEmpty { null }
                val inputSelectLoan = it.findViewById<AutoCompleteTextView>(R.id.input_select_bank_n_loan)
                val loanType = handleException { inputSelectLoan.getTag(R.id.TAG_ID).toString() }
                val amount = it.findViewById<CurrencyEditText>(R.id.input_amount).text.toString().ifEmpty { null }
                bankNLoanList.add(AddLeadRequest.LoanDetail(amount, bankName, loanType))
            }

            val age = dataBind.inputAge.text.toString()
            val marriageStatus = dataBind.switchMarried.isChecked
            // Birthday or anniversary results that are null or empty are sent as null.
            val birthDayDate = if (birthday?.isNullOrEmpty() == true) null else birthday
            val anniversaryDate = if (anniversary?.isNullOrEmpty() == true) null else anniversary

            // The primary address is added first, with type "home-address" and a final flag of
            // true; each added row follows with its chosen type key and false.
            val addressFieldList = ArrayList<AddLeadRequest.AddressesField>()
            // Country and region values come from the tags set by the picker or by populateData,
            // through the host's getTaggedValue, not from the visible text.
            val countryTag = addLeadActivity?.getTaggedValue(Pair(dataBind.inputCountry, R.id.TAG_COUNTRY))
            val regionTag = addLeadActivity?.getTaggedValue(Pair(dataBind.inputRegion, R.id.TAG_STATE))
            addressFieldList.add(
                AddLeadRequest.AddressesField(
                    handleException {
                        dataBind.inputAddress.getTag(R.id.TAG_ADDRESS).toString()
                    },
                    dataBind.inputAddress.text.toString().ifEmpty { null },
                    dataBind.inputStreet.text.toString().ifEmpty { null },
                    countryTag,
                    regionTag,
                    dataBind.inputCity.text.toString().ifEmpty { null },
                    "home-address",
                    dataBind.inputZip.text.toString().ifEmpty { null },
                    true
                ))
            // Row addresses take their id from the TAG_ID tag on the address field, which is set
            // only for rows built from stored addresses.
            dataBind.linearAddress.children.forEach {
                val itId = it.findViewById<AutoCompleteTextView>(R.id.input_address_type)
                val addressView = it.findViewById<EditText>(R.id.input_address)
                val street = addressView.text.toString().ifEmpty { null }
                val streetText = it.findViewById<EditText>(R.id.input_street).text.toString().ifEmpty { null }
                val cityValue = it.findViewById<EditText>(R.id.input_city).text.toString().ifEmpty { null }
                val zipValue = it.findViewById<EditText>(R.id.input_zip).text.toString().ifEmpty { null }
                val countryVal = it.findViewById<EditText>(R.id.input_country)
                val regionVal = it.findViewById<EditText>(R.id.input_region)
                val countryValue = addLeadActivity?.getTaggedValue(Pair(countryVal, R.id.TAG_COUNTRY))
                val regionValue = addLeadActivity?.getTaggedValue(Pair(regionVal, R.id.TAG_STATE))
                val id = handleException { itId.getTag(R.id.TAG_ID).toString() }
                addressFieldList.add(
                    AddLeadRequest.AddressesField(
                        handleException { addressView.getTag(R.id.TAG_ID).toString() },
                        street,
                        streetText,
                        countryValue,
                        regionValue,
                        cityValue,
                        id,
                        zipValue,
                        false
                    ))
            }


            // Every profile list is sent even when empty, since each starts empty and gains one
            // entry per row.
            return AddLeadRequest.Lead(leadProfile = AddLeadRequest.LeadProfile(
                gender, marriageStatus, anniversaryDate, age, birthDayDate, industry, urlList, incomeList, bankNLoanList, educationList, companyList
                                                                           ), addressesFields = addressFieldList
            )
        }
        return null
    }

    /**
     * Marks the pick as a country choice, wraps each name as a (name, name) pair and opens the
     * list with the field's current TAG_COUNTRY tag as the selection.
     */
    private fun showCountryDropDown(view: TextInputEditText?) {
        selectedList = FIELD_COUNTRY
        val list = countryList?.map { Pair(it, it) }
        if (!list.isNullOrEmpty()) {
            // selectQueryListData is called before the adapter is built and attached to listData.
            selectQueryListData()
            setDialogListAdapter(list, view?.getTag(R.id.TAG_COUNTRY))
        } else {
            showSnackBar(context, dataBind.root, "No country available!", SellDoSnackBar.WARNING)
        }
    }

    /**
     * Here the caller sets selectedList, unlike the country path; an empty region list hides the
     * keyboard and shows a warning instead.
     */
    private fun showRegionDropDown(view: TextInputEditText?) {
        val list = regionList?.map { Pair(it, it) }
        if (!list.isNullOrEmpty()) {
            selectQueryListData()
            setDialogListAdapter(list, view?.getTag(R.id.TAG_STATE))
        } else {
            hideKeyboard(context)
            showSnackBar(context, dataBind.root, "No region available!", SellDoSnackBar.WARNING)
        }
    }

    /**
     * Shows only the labels, as a list made by map. It returns null when the fragment has no
     * context, which leaves the row's type field without an adapter.
     */
    private fun setArrayAdapter(list: ArrayList<Pair<String, String>>): ArrayAdapter<String>? {
        return context?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, list.map { pair -> pair.second })
        }
    }

    /**
     * Returns true only when every row of the list has the given field filled; currency rows must
     * also be nonzero, and bank rows also need a bank name. An empty list returns true.
     */
    private fun isAddView(linearLayout: LinearLayout, editTextId: Int, isCurrencyView: Boolean = false, isBankView: Boolean? = null): Boolean {
        linearLayout.children.forEach {
            val showText = if (isCurrencyView) {
                it.findViewById<CurrencyEditText>(editTextId).valueString
            } else {
                it.findViewById<EditText>(editTextId).text.toString()
            }
            // Example: rows reading "a" and "" give false at the second row, and the caller adds
            // nothing.
            if (showText.isBlank()) { return false }
            //For Bank View
            if (isBankView == true && it.findViewById<EditText>(R.id.input_bank_name).text.isBlank()) return false
            // For currency rows, text such as "0" or "0.00" parses to 0.0 and blocks; the parse
            // runs inside handleException, and only a result of true blocks.
            if (isCurrencyView && handleException { showText.toDouble() == 0.0 } == true) return false
        }
        return true
    }

    /**
     * Inflates one extra address row and wires its delete, type, country and region inputs.
     * Passing a stored address fills the row; null gives an empty row preset to the first address
     * type.
     */
    private fun inflateAddressLayout(address: LeadDetailBasicResponse.AddressesItem?) {
        val inflater = layoutInflater
        // Inflated with no parent, so the root's XML layout params are not applied; full width and
        // wrap height are set explicitly before the row is added.
        val itemTO: View = inflater.inflate(R.layout.sub_item_address, null)
        itemTO.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val imageDelete: ImageView = itemTO.findViewById(R.id.image_remove)
        // Deleting a row loaded from the lead records its id in the host's removeAddressList; rows
        // the user added have nothing to record.
        imageDelete.setOnClickListener {
            dataBind.linearAddress.removeView(itemTO)
            if (address != null) {
                address.id?.let { addLeadActivity?.removeAddressList?.add(it) }
            }
        }
        addressTypeAdapter = setArrayAdapter(addressTypeList)
        val inputAddressType = itemTO.findViewById<AutoCompleteTextView>(R.id.input_address_type).apply {
            setAdapter(addressTypeAdapter)
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }
            // The clicked position indexes addressTypeList, turning the shown label back into the
            // key that viewValues sends.
            setOnItemClickListener { _, _, position, _ ->
                setTag(R.id.TAG_ID, addressTypeList[position].first)
            }
        }
        // Both clicks write the shared inputCountry/inputRegion fields. A region lookup from a row
        // uses the text of that row's own country field.
        itemTO.findViewById<EditText>(R.id.input_country).setOnClickListener {
            inputCountry = it as TextInputEditText
            showCountryDropDown(inputCountry)
        }
        itemTO.findViewById<EditText>(R.id.input_region).setOnClickListener {
            inputRegion = it as TextInputEditText
            // The region list is built from this row's country text; the primary country field
            // plays no part.
            if (itemTO.findViewById<EditText>(R.id.input_country).text.toString().isNotBlank()) {
                selectedList = FIELD_REGION
                regionList = ArrayList()
                regionList?.addAll(ConstantUtils.getRegions(context, itemTO.findViewById<EditText>(R.id.input_country).text.toString()))
                showRegionDropDown(inputRegion)
            } else {
                showSnackBar(context, dataBind.root, "Please select the country!", SellDoSnackBar.WARNING)
            }
        }
        if (address != null) {
            // A stored type with no matching key leaves both label and tag null. Passing false to
            // setText skips filtering, so no dropdown pops open while the row is filled.
            val selectedType = addressTypeList.find { it.first == address.addressType }
            inputAddressType.setText(selectedType?.second, false)
            inputAddressType.setTag(R.id.TAG_ID, selectedType?.first)
            itemTO.findViewById<EditText>(R.id.input_address).apply {
                setText(address.address1)
                setTag(R.id.TAG_ID, address.id)
            }
            itemTO.findViewById<EditText>(R.id.input_street).setText(address.address2)
            itemTO.findViewById<EditText>(R.id.input_country).apply {
                setText(address.country)
                setTag(R.id.TAG_COUNTRY, arrayListOf(Pair(address.country, address.country)))
            }
            itemTO.findViewById<EditText>(R.id.input_region).apply {
                setText(address.state)
                setTag(R.id.TAG_STATE, arrayListOf(Pair(address.state, address.state)))
            }
            itemTO.findViewById<EditText>(R.id.input_city).setText(address.city)
            itemTO.findViewById<EditText>(R.id.input_zip).setText(address.zip)
        } else {
            inputAddressType.setText(addressTypeList.firstOrNull()?.second, false)
            inputAddressType.setTag(R.id.TAG_ID, addressTypeList.firstOrNull()?.first)
        }
        dataBind.linearAddress.addView(itemTO)
    }

    /**
     * Follows the same row pattern as addresses, with one URL field. A stored URL sets its type
     * and text; otherwise the first URL type is preset. Unlike the other row builders, it is not
     * private.
     */
    fun inflateUrlLayout(url: AddLeadRequest.Url?) {
        val inflater = layoutInflater
        val itemTO: View = inflater.inflate(R.layout.sub_item_url, null)
        itemTO.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val imageDelete: ImageView = itemTO.findViewById(R.id.image_remove)
        imageDelete.setOnClickListener { dataBind.linearUrl.removeView(itemTO) }
        urlTypeAdapter = setArrayAdapter(urlTypeList)
        val inputUrlType = itemTO.findViewById<AutoCompleteTextView>(R.id.input_select_url).apply {
            setAdapter(urlTypeAdapter)
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }
            setOnItemClickListener { _, _, position, _ ->
                setTag(R.id.TAG_ID, urlTypeList[position].first)
            }
        }
        if (url != null) {
            val selectedType = urlTypeList.find { it.first == url.type }
            inputUrlType.setText(selectedType?.second, false)
            inputUrlType.setTag(R.id.TAG_ID, selectedType?.first)
            itemTO.findViewById<EditText>(R.id.input_url).setText(url.url)
        } else {
            inputUrlType.setText(urlTypeList.firstOrNull()?.second, false)
            inputUrlType.setTag(R.id.TAG_ID, urlTypeList.firstOrNull()?.first)
        }
        dataBind.linearUrl.addView(itemTO)
    }

    /**
     * Education rows carry a degree and a school or college name plus a type key; with no details,
     * the first education type is preset.
     */
    private fun inflateEducationLayout(educationDetails: AddLeadRequest.EducationDetails?) {
        val inflater = layoutInflater
        val itemTO: View = inflater.inflate(R.layout.sub_item_education, null)
        itemTO.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val imageDelete: ImageView = itemTO.findViewById(R.id.image_remove)
        imageDelete.setOnClickListener { dataBind.linearEducation.removeView(itemTO) }
        educationTypeAdapter = setArrayAdapter(educationTypeList)
        val inputEducationType = itemTO.findViewById<AutoCompleteTextView>(R.id.input_select_education).apply {
            setAdapter(educationTypeAdapter)
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }
            setOnItemClickListener { _, _, position, _ ->
                setTag(R.id.TAG_ID, educationTypeList[position].first)
            }
        }
        if (educationDetails != null) {
            val selectedType = educationTypeList.find { it.first == educationDetails.type }
            inputEducationType.setText(selectedType?.second, false)
            inputEducationType.setTag(R.id.TAG_ID, selectedType?.first)
            itemTO.findViewById<EditText>(R.id.input_degree).setText(educationDetails.degree)
            itemTO.findViewById<EditText>(R.id.input_school_college).setText(educationDetails.name)
        } else {
            inputEducationType.setText(educationTypeList.firstOrNull()?.second, false)
            inputEducationType.setTag(R.id.TAG_ID, educationTypeList.firstOrNull()?.first)
        }
        dataBind.linearEducation.addView(itemTO)
    }

    /**
     * Company rows pair a designation and company name with a title type from companyTypeList.
     * Unlike the other builders, no default type is preset, so a new row's type stays empty until
     * the user picks one.
     */
    private fun inflateCompanyLayout(professionalDetails: AddLeadRequest.ProfessionalDetails?) {
        val inflater = layoutInflater
        val itemTO: View = inflater.inflate(R.layout.sub_item_company, null)
        itemTO.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val imageDelete: ImageView = itemTO.findViewById(R.id.image_remove)
        imageDelete.setOnClickListener { dataBind.linearCompany.removeView(itemTO) }
        // The adapter is a snapshot of companyTypeList at inflation time, so rows built before the
        // title request finishes offer no types.
        companyTypeAdapter = setArrayAdapter(companyTypeList)
        val inputCompanyType = itemTO.findViewById<AutoCompleteTextView>(R.id.input_select_designation)
        val designationValue = itemTO.findViewById<EditText>(R.id.input_designation)

        val spinnerDesignationValue = itemTO.findViewById<AutoCompleteTextView>(R.id.input_spinner_designation)

        // Some clients pick the designation from a fixed list instead of typing it
        if (AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")) {
            // The typed designation view is hidden and the picker shown, listing the fixed
            // designationType array; a threshold of 100 keeps typing from filtering, as in the
            // industry picker.
            designationValue.visibility=View.GONE
            spinnerDesignationValue.visibility=View.VISIBLE
            ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.designationType)
            ).apply {
                spinnerDesignationValue.setAdapter(this)
                spinnerDesignationValue.apply {
                    threshold = 100
                    setOnTouchListener { _, _ ->
                        showDropDown()
                        false
                    }
                }
            }
        }else{
            designationValue.visibility=View.VISIBLE
            spinnerDesignationValue.visibility=View.GONE
            }

        inputCompanyType.apply {
            setAdapter(companyTypeAdapter)
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }
            setOnItemClickListener { _, _, position, _ ->
                setTag(R.id.TAG_ID, companyTypeList[position].first)
            }
        }
        if (professionalDetails != null) {
            val selectedType = companyTypeList.find { it.first == professionalDetails.type }
            inputCompanyType.setText(selectedType?.second, false)
            inputCompanyType.setTag(R.id.TAG_ID, selectedType?.first)
            // Both designation views receive the stored value, but only the one visible for this
            // client is read back.
            itemTO.findViewById<EditText>(R.id.input_designation).setText(professionalDetails.designation)
            itemTO.findViewById<EditText>(R.id.input_company_name).setText(professionalDetails.name)

            if (AppUtils.testForAparnaUsingTestQA(addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0")) {
                itemTO.findViewById<EditText>(R.id.input_spinner_designation).setText(professionalDetails.designation)
            }

        }
        dataBind.linearCompany.addView(itemTO)
    }

    /**
     * Income rows hold a currency amount and a type; both branches set the currency symbol on the
     * amount field before any text goes in.
     */
    private fun inflateIncomeLayout(income: AddLeadRequest.Income?) {
        val inflater = layoutInflater
        val itemTO: View = inflater.inflate(R.layout.sub_item_income, null)
        itemTO.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val imageDelete: ImageView = itemTO.findViewById(R.id.image_remove)
        imageDelete.setOnClickListener { dataBind.linearIncome.removeView(itemTO) }
        incomeTypeAdapter = setArrayAdapter(incomeTypeList)
        val inputIncomeType = itemTO.findViewById<AutoCompleteTextView>(R.id.input_select_income).apply {
            setAdapter(incomeTypeAdapter)
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }
            setOnItemClickListener { _, _, position, _ ->
                setTag(R.id.TAG_ID, incomeTypeList[position].first)
            }
        }
        if (income != null) {
            val selectedType = incomeTypeList.find { it.first == income.type }
            inputIncomeType.setText(selectedType?.second, false)
            inputIncomeType.setTag(R.id.TAG_ID, selectedType?.first)
            itemTO.findViewById<CurrencyEditText>(R.id.input_income).apply {
                setCurrency(getCurrencySymbol(requireActivity()))
                setText(income.income)
            }
        } else {
            inputIncomeType.setText(incomeTypeList.firstOrNull()?.second, false)
            inputIncomeType.setTag(R.id.TAG_ID, incomeTypeList.firstOrNull()?.first)
            itemTO.findViewById<CurrencyEditText>(R.id.input_income).setCurrency(getCurrencySymbol(requireActivity()))
        }
        dataBind.linearIncome.addView(itemTO)
    }


    /**
     * Loan rows hold a bank name, a currency amount and a type; as with income, both branches set
     * the currency symbol first.
     */
    private fun inflateBankNLoanLayout(loanDetail: AddLeadRequest.LoanDetail?) {
        val inflater = layoutInflater
        val itemTO: View = inflater.inflate(R.layout.sub_item_bank_n_loan, null)
        itemTO.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val imageDelete: ImageView = itemTO.findViewById(R.id.image_remove)
        imageDelete.setOnClickListener { dataBind.linearBankNLoan.removeView(itemTO) }
        loanTypeAdapter = setArrayAdapter(loanTypeList)
        val inputBankNLoanType = itemTO.findViewById<AutoCompleteTextView>(R.id.input_select_bank_n_loan).apply {
            setAdapter(loanTypeAdapter)
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }
            setOnItemClickListener { _, _, position, _ ->
                setTag(R.id.TAG_ID, loanTypeList[position].first)
            }
        }
        if (loanDetail != null) {
            val selectedType = loanTypeList.find { it.first == loanDetail.type }
            inputBankNLoanType.setText(selectedType?.second, false)
            inputBankNLoanType.setTag(R.id.TAG_ID, selectedType?.first)
            itemTO.findViewById<EditText>(R.id.input_bank_name).setText(loanDetail.name)
            itemTO.findViewById<CurrencyEditText>(R.id.input_amount).apply {
                setCurrency(getCurrencySymbol(requireActivity()))
                setText(loanDetail.amount)
            }
        } else {
            inputBankNLoanType.setText(loanTypeList.firstOrNull()?.second, false)
            inputBankNLoanType.setTag(R.id.TAG_ID, loanTypeList.firstOrNull()?.first)
            itemTO.findViewById<CurrencyEditText>(R.id.input_amount).setCurrency(getCurrencySymbol(requireActivity()))
        }
        dataBind.linearBankNLoan.addView(itemTO)
    }

}
