/*
 * Collects a co-applicant's details in a form and sends them as an add or update request through
 * ApiCall, with results coming back through the ApiListener callbacks. onCreate runs init, which
 * loads saved constants, requests salutations and, in edit mode, fills the fields from a
 * CoApplicantModel passed as JSON in the intent; setRequiredFields then marks the mandatory hints.
 * The salutation, country code, country and region pickers share one DialogListMapAdapter: the
 * click handler records the open field in selectedList, and positiveButtonClick writes the chosen
 * item back into that field's text and view tags. Secondary email and phone rows are inflated into
 * two LinearLayouts, capped at 10 each, and read back on save. View tags are the shared state that
 * carries codes, types and ids from selection or prefill to saveCoApplicantDetails.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityCoApplicantBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.model.Address
import com.renrovio.selldo.leadDetails.model.Applicant
import com.renrovio.selldo.leadDetails.model.CoApplicantModel
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

/**
 * Implements SearchQueryListDataDialog so the shared picker dialog can reach the list view, the
 * context and the current field through the overridden properties. Implements ApiListener so
 * ApiCall can report progress, results and errors for the salutation request and for applicant
 * saves.
 */
class CoApplicantActivity : AppCompatActivity(), View.OnClickListener, SearchQueryListDataDialog,
    ApiListener {
    private lateinit var dataBind: ActivityCoApplicantBinding
    /**
     * Booking id taken from the model in edit mode; it replaces the intent's booking id when an
     * edit is saved.
     */
    private var coApplicantBookingId = ""
    /**
     * Project id from the edited model, sent back unchanged when an edit is saved.
     */
    private var projectId = ""
    /**
     * Built once per activity instance and handed to both repositories in init.
     */
    private var apiInterfaceToken: ApiInterface? =
        ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var generalRepository: GeneralRepository
    private var constantsResponse: ConstantsResponse? = null
    /**
     * The field that receives the picker's choice in positiveButtonClick. Main fields are looked
     * up there from selectedList, while the secondary phone code listener assigns it before
     * opening the picker.
     */
    private var editText: TextInputEditText? = null

    /**
     * Recreated each time a picker opens; positiveButtonClick and the search watcher both work on
     * whichever instance is current.
     */
    var dataAdapter: DialogListMapAdapter? = null

    private var emailTypeAdapter: ArrayAdapter<String>? = null
    private var phoneTypeAdapter: ArrayAdapter<String>? = null

    private val countryCodes = CountryCodes()
    /**
     * Filled by onSuccess when the salutation request returns. The edit-mode prefill and the
     * salutation picker both observe it, so either one waits for the response if it has not
     * arrived yet.
     */
    private val salutationList = MutableLiveData<ArrayList<SalutationResponse>>()
    /**
     * The pending one-shot picker observer, kept so a later tap can remove it before registering a
     * new one.
     */
    private var salutationPickerObserver: Observer<ArrayList<SalutationResponse>>? = null
    private val emailTypeList = ArrayList<Constants.PropertyLabelValue>()
    private val phoneTypeList = ArrayList<Constants.PropertyLabelValue>()
    private var countryNameList = ArrayList<String>()
    /**
     * Entries from R.array.CountryCodes, each split at the comma into a dial code before it and a
     * country code after it. The first entry is the default for every phone code field.
     */
    private val countryCodeList = ArrayList<String>()

    /**
     * Ids of prefilled secondary emails whose rows the user removed; removePhoneList does the same
     * for phones.
     */
    private var removeEmailList = ArrayList<String>()
    private var removePhoneList = ArrayList<String>()
    /**
     * Server id of the applicant being edited, passed to updateApplicant on save.
     */
    private var editApplicantId: String? = null
    private var isEditApplicant = false

    private lateinit var leadRepository: LeadRepository
    private var listData: RecyclerView? = null
    /**
     * Which picker is open, as one of the FIELD_ constants; it links the click that opened the
     * dialog to positiveButtonClick.
     */
    private var selectedList = ""

    /**
     * Rebuilt from ConstantUtils.getRegions each time the region picker opens.
     */
    private var regionList: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_co_applicant)
        // The binding must be set before init or setRequiredFields touch dataBind, which is
        // lateinit and would throw if read first.
        init()
        setRequiredFields()
    }

    /**
     * Reads the edit flag, builds both repositories, starts the salutation request and fills the
     * type and country lists, then wires the views. In edit mode the fields are filled from the
     * intent's JSON last, so they overwrite the defaults set just before.
     */
    fun init() {
        isEditApplicant = intent.getBooleanExtra(IS_EDIT_CO_APPLICANT, false)

        generalRepository = GeneralRepository(apiInterfaceToken)
        leadRepository = LeadRepository(apiInterfaceToken)

        // When no constants are saved, the email types, phone types and countries stay empty, so
        // the type fields start blank.
        constantsResponse = ConstantUtils.getConstantsPreference(this)

        // The result arrives later in onSuccess, which posts it to salutationList.
        ApiCall(this).getSalutations(generalRepository)
        constantsResponse?.let {
            emailTypeList.addAll(ConstantUtils.getEmailTypes(it))
            phoneTypeList.addAll(ConstantUtils.getPhoneTypes(it))
            countryNameList.addAll(it.constants?.countries ?: arrayListOf())
        }
        // Adapters are built after the lists are filled, because each one maps the labels present
        // in its list at that moment.
        setEmailTypeAdapter()
        setPhoneTypeAdapter()

        countryCodeList.addAll(resources.getStringArray(R.array.CountryCodes).toList())

        dataBind.imageClose.setOnClickListener(this)
        dataBind.inputSalutation.setOnClickListener(this)
        dataBind.inputCountryCode.setOnClickListener(this)
        dataBind.inputCountry.setOnClickListener(this)
        dataBind.inputBirthday.setOnClickListener(this)
        dataBind.inputRegion.setOnClickListener(this)
        dataBind.textAddEmail.setOnClickListener(this)
        dataBind.textAddPhone.setOnClickListener(this)
        dataBind.buttonAddCoApplicant.setOnClickListener(this)


        // Default primary code: the first entry, shown as "+" followed by its dial part, so an
        // entry "91,IN" displays "+91". The tag keeps the whole entry as a String until a pick
        // replaces it with the selected list. first() throws if the array is empty.
        dataBind.inputCountryCode.apply {
            val phoneCode = countryCodeList.first()
            setText("+${phoneCode.substringBefore(",")}")
            setTag(R.id.TAG_PHONE_CODE, phoneCode)
        }

        // The view shows the label while the tag holds the value that is sent. The item click
        // keeps them in step by position, which works because the adapter was built from
        // emailTypeList in the same order.
        dataBind.inputEmailType.apply {
            setAdapter(emailTypeAdapter)
            setText(emailTypeList?.firstOrNull()?.label, false)
            setTag(R.id.TAG_EMAIL_TYPE, emailTypeList?.firstOrNull()?.value)
            // Returning false lets the touch continue to normal handling after the drop-down has
            // been forced open.
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }

            setOnItemClickListener { parent, view, position, id ->
                setTag(R.id.TAG_EMAIL_TYPE, emailTypeList[position].value)
            }
        }

        // Same pairing of shown label and tagged value as the email type field, applied to phone
        // types.
        dataBind.inputPhoneType.apply {
            setAdapter(phoneTypeAdapter)
            setText(phoneTypeList?.firstOrNull()?.label, false)
            setTag(R.id.TAG_PHONE_TYPE, phoneTypeList.firstOrNull()?.value)
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }

            setOnItemClickListener { parent, view, position, id ->
                setTag(R.id.TAG_PHONE_TYPE, phoneTypeList[position].value)
            }
        }

        // With 5 to 8 characters already entered, the next one typed is the 6th to 9th, so the
        // numeric keyboard is shown; at 9 characters it switches back to text for the last one.
        dataBind.inputPanNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Characters 6 to 9 of a PAN are digits, the rest are letters
                if (dataBind.inputPanNumber.text.length in 5..8){
                    dataBind.inputPanNumber.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    dataBind.inputPanNumber.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        })

        // Edit mode: the intent carries the applicant as JSON under EDIT_CO_APPLICANT.
        if (isEditApplicant) {
            val intentData = intent.getStringExtra(EDIT_CO_APPLICANT)
            val applicantModel = Gson().fromJson(intentData, CoApplicantModel::class.java)
            editApplicantId = (applicantModel.applicantId)
            coApplicantBookingId = (applicantModel.bookingDetailId).orEmpty()

            // Stays registered for the activity's life. When the salutation list arrives, the
            // entry whose id equals the saved salutation fills the field and is stored as the
            // picker's preselection; with no match the field stays empty and fieldsValidated stops
            // the save.
            salutationList.observe(this){
                val selectedSalutation= applicantModel.salutation
                val salutationResponse= it.find { it.id == selectedSalutation }

                if (salutationResponse != null){
                    dataBind.inputSalutation.setText(salutationResponse.text)
                    dataBind.inputSalutation.setTag(R.id.TAG_SALUTATION,  salutationResponse.id)
                    dataBind.inputSalutation.setTag(
                        R.id.TAG_MODAL_SELECTION,
                        arrayListOf(Pair(salutationResponse.id, salutationResponse.text))
                    )
                }

            }
            dataBind.inputFirstName.setText(applicantModel.first_name)
            dataBind.inputLastName.setText(applicantModel.last_name)
            dataBind.inputPanNumber.setText(applicantModel.panNumber ?: "")
            dataBind.inputAge.setText(applicantModel.age ?: "")

            // The email type is matched by value; without a match the default label and tag set
            // above remain.
            applicantModel.primaryEmail.let {
                dataBind.inputEmail.setText(it?.email ?: "")
                val emailType = emailTypeList.find { emailType ->
                    emailType.value == applicantModel.primaryEmail?.emailType
                }

                if (emailType != null) {
                    dataBind.inputEmailType.setText(emailType.label, false)
                    dataBind.inputEmailType.setTag(R.id.TAG_EMAIL_TYPE, emailType.value)
                }
            }

            // Phone type is matched the same way as the email type, keeping the default when
            // nothing matches.
            applicantModel.primaryPhone.let {
                dataBind.inputPhone.setText(it?.phNumber ?: "")
                val phoneType = phoneTypeList.find { phoneType ->
                    phoneType.value == applicantModel.primaryPhone?.phoneType
                }

                if (phoneType != null) {
                    dataBind.inputPhoneType.setText(phoneType.label, false)
                    dataBind.inputPhoneType.setTag(R.id.TAG_PHONE_TYPE, phoneType.value)
                }

                // The saved dial code is compared with the part before the comma of each entry, so
                // dial code "91" finds the entry beginning "91,". Without a match the default
                // first entry stays.
                val countryCode= countryCodeList.find { item ->
                    applicantModel.primaryPhone?.dialCode == item.substringBefore(",")
                }

                if (countryCode != null){
                    dataBind.inputCountryCode.setText("+${countryCode.substringBefore(",")}")
                    dataBind.inputCountryCode.setTag(R.id.TAG_PHONE_CODE,  countryCode)
                }

            }

            // Each saved secondary email gets its own row, with its id kept in a tag so the save
            // sends it back.
            applicantModel.secondaryEmails?.forEach {
                inflateSecondaryEmailLayout(it)
            }
            // Exactly 10 loaded rows reaches the cap, so the add controls are hidden.
            if (applicantModel.secondaryEmails?.size == 10) {
                AppUtils.invisible(dataBind.textAddEmail)
                AppUtils.invisible(dataBind.imageAddEmail)
            }

            applicantModel.secondaryPhones?.forEach {
                inflateSecondaryPhoneLayout(it)
            }
            if (applicantModel.secondaryPhones?.size == 10) {
                AppUtils.invisible(dataBind.textAddPhone)
                AppUtils.invisible(dataBind.imageAddPhone)
            }

            dataBind.inputSonDaughterOf.setText(applicantModel.sonDaughterWifeOf)
            dataBind.inputOccupation.setText(applicantModel.occupation)
            dataBind.inputAadharNumber.setText(applicantModel.aadharNumber)
            dataBind.inputBirthday.setText(applicantModel.birthday)

            applicantModel.address.let {
                dataBind.inputAddress.setText(it?.address1 ?: "")
                dataBind.inputStreet.setText(it?.address2 ?: "")
                // The country falls back to "India" when the address or its country is null.
                dataBind.inputCountry.setText(it?.country ?: "India")
                dataBind.inputRegion.setText(it?.state ?: "")
                dataBind.inputCity.setText(it?.city ?: "")
                dataBind.inputZip.setText(it?.zip ?: "")
            }

            dataBind.inputCurrentAddress.setText(applicantModel.currentAddress)

            // If projectUId is null, the chained toString calls give the text "null".
            projectId=applicantModel.projectUId?.toString().toString()
        }
    }

    /**
     * Back opens the co-applicant list screen and finishes this one, with the slide-down exit
     * animation, instead of only popping this screen.
     */
    override fun onBackPressed() {
        showCoApplicantList()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> onBackPressed()
            R.id.input_birthday -> {
                AppUtils.showDateDialog(this, view as EditText, true)
            }

            R.id.text_add_email -> {
                // A new row is added only when there are none yet or no existing row is blank, so
                // at most one empty row is open at a time.
                if (dataBind.linearSecondaryEmail.childCount < 1 || isAddSecondaryEmailView()) {
                    inflateSecondaryEmailLayout()
                }
                // After the 10th row the add controls are hidden; removing any row shows them
                // again.
                if (dataBind.linearSecondaryEmail.childCount == 10) {
                    AppUtils.invisible(dataBind.textAddEmail)
                    AppUtils.invisible(dataBind.imageAddEmail)
                }
            }

            R.id.text_add_phone -> {
                if (dataBind.linearSecondaryPhone.childCount < 1 || isAddSecondaryPhoneView()) {
                    inflateSecondaryPhoneLayout()
                }
                if (dataBind.linearSecondaryPhone.childCount == 10) {
                    AppUtils.invisible(dataBind.textAddPhone)
                    AppUtils.invisible(dataBind.imageAddPhone)
                }
            }

            R.id.input_salutation -> {
                // selectedList is set first so positiveButtonClick knows to fill the salutation
                // field.
                selectedList = FIELD_SALUTATION
                // Dropping an earlier pending observer stops repeated taps made before the list
                // loads from opening several dialogs at once.
                salutationPickerObserver?.let { salutationList.removeObserver(it) }
                // LiveData delivers the current value at once if salutations are already loaded,
                // otherwise on the later postValue. The observer removes itself on first delivery,
                // so each tap opens the dialog once.
                val observer = Observer<ArrayList<SalutationResponse>> { list ->
                    salutationPickerObserver?.let { salutationList.removeObserver(it) }
                    salutationPickerObserver = null
                    val listItems = list.map { Pair(it.id, it.text) }
                    if (listItems.isNotEmpty()) {
                        selectQueryListData()
                        // The previous selection stored under TAG_MODAL_SELECTION is passed in as
                        // the preselection.
                        setDialogListAdapter(listItems, view?.getTag(R.id.TAG_MODAL_SELECTION))
                    } else {
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.root,
                            getString(R.string.warning_no_salutation),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
                salutationPickerObserver = observer
                salutationList.observe(this, observer)
            }

            R.id.input_country_code -> {
                selectedList = FIELD_COUNTRY_CODE
                // Each item is keyed by the full entry and labelled with the country name, country
                // part and dial code. The key is what the tag, and later the saved phone code, is
                // split from.
                val countryCodeList =
                    countryCodeList.map {
                        Pair(
                            it, "${countryCodes.getCountry(it.substringAfter(","))} " +
                                    "(${it.substringAfter(",")} +${it.substringBefore(",")})"
                        )
                    }
                if (countryCodeList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(countryCodeList, view?.getTag(R.id.TAG_PHONE_CODE))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        getString(R.string.warning_no_country_code),
                        SellDoSnackBar.WARNING
                    )
                }

            }

            R.id.input_country -> {
                selectedList = FIELD_COUNTRY_NAME
                // Same keys as the code picker but labelled with the country name only, so the
                // chosen name becomes the field text and, on save, the address country.
                val countryCodeList =
                    countryCodeList.map {
                        Pair(
                            it, "${countryCodes.getCountry(it.substringAfter(","))}"
                        )
                    }
                if (countryCodeList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(countryCodeList, view?.getTag(R.id.TAG_COUNTRY_NAME))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        "No country available!",
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_region -> {
                selectedList = FIELD_REGION
                // Regions are looked up by the country name currently in the field, so a country
                // must be chosen or prefilled first.
                if (dataBind.inputCountry.text.toString().isNotBlank()) {
                    regionList= arrayListOf()
                    regionList?.addAll(
                        ConstantUtils.getRegions(this, dataBind.inputCountry.text.toString())
                    )
                    val regionList = regionList?.map { Pair(it, it) }
                    if (regionList?.isNotEmpty() == true) {
                        selectQueryListData()
                        setDialogListAdapter(regionList, view?.getTag(R.id.TAG_STATE))
                    } else {
                        AppUtils.hideKeyboard(this)
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.root,
                            "No region available!",
                            SellDoSnackBar.WARNING
                        )
                    }
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        "Please select the country!",
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.button_add_co_applicant -> {
                // Required fields are checked before contact formats, and the save runs only when
                // both checks pass.
                if (fieldsValidated()) {
                    if (contactDetailValidation()) {
                        saveCoApplicantDetails()
                    }
                }
            }
        }
    }

    /**
     * Gathers the primary email, phone and code text, then the same from each secondary row in
     * view order. Index 0 is the primary, and later indices line up between phones and codes.
     */
    private fun contactDetailValidation(): Boolean {
        val primaryEmail = dataBind.inputEmail.text
        val primaryPhone = dataBind.inputPhone.text
        val primaryPhoneCode = dataBind.inputCountryCode.text
        val allEmail = arrayListOf<String>(primaryEmail.toString())
        val allPhone = arrayListOf<String>(primaryPhone.toString())
        val allPhoneCode = arrayListOf<String>()
        if (primaryPhoneCode != null) {
            allPhoneCode.add(primaryPhoneCode.toString())
        }

        dataBind.linearSecondaryEmail.children.forEach {
            allEmail.add(it.findViewById<EditText>(R.id.input_email).text.toString())
        }
        dataBind.linearSecondaryPhone.children.forEach {
            allPhone.add(it.findViewById<EditText>(R.id.input_phone).text.toString())
        }
        // Codes are read in a second pass over the same rows, so they keep the same order as the
        // numbers.
        dataBind.linearSecondaryPhone.children.forEach {
            allPhoneCode.add(it.findViewById<EditText>(R.id.input_country_code).text.toString())
        }

        if (primaryEmail.isNullOrBlank() && primaryPhone.isNullOrBlank()) {
            showErrorMessage(getString(R.string.error_add_email_id_or_phone_no))
            dataBind.inputEmail.requestFocus()
            return false
        }

        // Blank emails and emails containing "*" skip the format check.
        allEmail.forEach { email ->
            if (email.isNotBlank() && !email.contains("*") && !AppUtils.isValidEmail(email)) {
                showErrorMessage(getString(R.string.error_invalid_email_id))
                return false
            }
        }

        // Any non-blank phone needs at least 7 characters, and 10 when its code field reads "+91".
        // For example "12345" fails the first test, "123456789" with "+91" fails the second, and
        // the same number with "+44" passes.
        allPhone.forEachIndexed { index, phone ->
            if (phone.isNotBlank() && phone.length < 7) {
                showErrorMessage(getString(R.string.error_invalid_phone_no))
                return false
            } else if (phone.isNotBlank() && allPhoneCode[index] == "+91" && phone.length < 10) {
                showErrorMessage(getString(R.string.error_invalid_phone_no))
                return false
            }
        }
        return true
    }

    /**
     * Checks in a fixed order and reports only the first empty field: salutation, first name, last
     * name, phone, then email.
     */
    private fun fieldsValidated(): Boolean {
        when {
            dataBind.inputSalutation.text.isNullOrEmpty() -> {
                showErrorMessage(getString(R.string.error_select_salutation))
                return false
            }

            dataBind.inputFirstName.text.isNullOrEmpty() -> {
                showErrorMessage(getString(R.string.error_enter_first_name))
                return false
            }

            dataBind.inputLastName.text.isNullOrEmpty() -> {
                showErrorMessage(getString(R.string.error_enter_last_name))
                return false
            }

            dataBind.inputPhone.text.isNullOrEmpty() -> {
                showErrorMessage(getString(R.string.error_enter_phone_number))
                return false
            }

            dataBind.inputEmail.text.isNullOrEmpty() -> {
                showErrorMessage(getString(R.string.error_enter_primary_email))
                return false
            }

            else -> return true
        }
    }

    /**
     * Builds the request only from what the views and their tags hold; empty text fields are sent
     * as empty strings.
     */
    private fun saveCoApplicantDetails() {
        val applicantModel = CoApplicantModel()
        // The displayed salutation text is sent lowercased, so a label "Mr." is sent as "mr.".
        applicantModel.salutation = dataBind.inputSalutation.text.toString().lowercase()
        applicantModel.first_name = dataBind.inputFirstName.text.toString()
        applicantModel.last_name = dataBind.inputLastName.text.toString()
        applicantModel.panNumber = dataBind.inputPanNumber.text.toString()
        applicantModel.age = dataBind.inputAge.text.toString()
        applicantModel.primaryEmail = AddLeadRequest.PrimaryEmail(
            dataBind.inputEmail.text.toString(),
            dataBind.inputEmailType.getTag(R.id.TAG_EMAIL_TYPE)?.toString().orEmpty()
        )
        // The tag holds the "<dial>,<country>" entry, or after a pick the picker's selection of it,
        // and is split as for the secondary phones.
        val phoneCodeTag = dataBind.inputCountryCode.getTag(R.id.TAG_PHONE_CODE)
        val phoneCode = ((phoneCodeTag as? ArrayList<*>)?.firstOrNull() as? Pair<*, *>)?.first?.toString() ?: phoneCodeTag as? String
        // From an entry "91,IN" the request gets country code "in" and dial code "91"; if the tag
        // is in neither form, both are null.
        applicantModel.primaryPhone = AddLeadRequest.PrimaryPhone(
            phoneCode?.substringAfter(",")?.lowercase(),
            phoneCode?.substringBefore(","),
            dataBind.inputPhoneType.getTag(R.id.TAG_PHONE_TYPE)?.toString().orEmpty(),
            dataBind.inputPhone.text.toString()
        )
        applicantModel.sonDaughterWifeOf = dataBind.inputSonDaughterOf.text.toString()
        applicantModel.occupation = dataBind.inputOccupation.text.toString()
        applicantModel.aadharNumber = dataBind.inputAadharNumber.text.toString()
        applicantModel.birthday = dataBind.inputBirthday.text.toString()
        val address = Address()
        address.address1 = dataBind.inputAddress.text.toString()
        address.address2 = dataBind.inputStreet.text.toString()
        address.country = dataBind.inputCountry.text.toString()
        address.state = dataBind.inputRegion.text.toString()
        address.city = dataBind.inputCity.text.toString()
        address.zip = dataBind.inputZip.text.toString()
        applicantModel.address = address
        applicantModel.currentAddress = dataBind.inputCurrentAddress.text.toString()

        val secondaryEmail = ArrayList<AddLeadRequest.SecondaryEmail>()
        dataBind.linearSecondaryEmail.let {
            // Rows are read in view order, and each row yields one entry even if its email is
            // blank.
            it.children.forEach {
                val email = AddLeadRequest.SecondaryEmail()
                val inputEmail = it.findViewById<EditText>(R.id.input_email)
                val inputEmailType = it.findViewById<AutoCompleteTextView>(R.id.input_email_type)

                email.emailType = AppUtils.handleException({
                    inputEmailType.getTag(R.id.TAG_EMAIL_TYPE) as String?
                })
                val emailValue = inputEmail.text.toString()
                // A value containing "*" leaves the email unset, while the row's id tag is still
                // sent.
                if (!emailValue.contains("*")){
                    email.email = emailValue
                }
                inputEmail.getTag(R.id.TAG_EMAIL_SECONDARY_ID)?.let {
                    email.id = it.toString()
                }
                secondaryEmail.add(email)
            }
        }

        val secondaryPhone = ArrayList<AddLeadRequest.SecondaryPhone>()
        dataBind.linearSecondaryPhone.let {
            it.children.forEach {
                val phone = AddLeadRequest.SecondaryPhone()
                val inputPhone = it.findViewById<EditText>(R.id.input_phone)
                val inputCode = it.findViewById<TextInputEditText>(R.id.input_country_code)
                val inputPhoneType =
                    it.findViewById<AutoCompleteTextView>(R.id.input_phone_type)

                phone.phoneType = AppUtils.handleException({
                    inputPhoneType.getTag(R.id.TAG_PHONE_TYPE) as String?
                })

                // The code tag is used only when the code field shows text, and it is split like
                // the primary code.
                getTaggedValue(Pair(inputCode, R.id.TAG_SECONDARY_PHONE_CODE))?.let {
                    phone.countryCode = it.substringAfter(",").lowercase()
                    phone.dialCode = it.substringBefore(",")
                }

                val phoneValue = inputPhone.text.toString()
                // A blank number, including a row that shows its masked number only as the hint,
                // is sent as null.
                if (phoneValue.isNotBlank()){
                    phone.phNumber = phoneValue
                }else{
                    phone.phNumber = null
                }
                // A row with a saved id keeps that id; a new row with no code found falls back to
                // the first country code entry.
                if (inputPhone.getTag(R.id.TAG_PHONE_SECONDARY_ID) != null){
                    phone.id = inputPhone.getTag(R.id.TAG_PHONE_SECONDARY_ID).toString()
                }
                else if (phone.dialCode == null){
                    phone.countryCode = countryCodeList?.first()?.substringAfter(",")?.lowercase()
                    phone.dialCode = countryCodeList?.first()?.substringBefore(",")
                }
                secondaryPhone.add(phone)
            }
        }

        applicantModel.secondaryEmails = secondaryEmail
        applicantModel.secondaryPhones = secondaryPhone

        // The intent's booking id, or the text "null" if the extra is absent; edit mode replaces
        // it below.
        applicantModel.bookingDetailId = intent.getStringExtra(EXTRAS_BOOKING_ID).toString()

        if (isEditApplicant){
            applicantModel.bookingDetailId=coApplicantBookingId
            applicantModel.projectUId=projectId
        } else{
            applicantModel.apply {
                AppUtils.getDefaultString(intent.getStringExtra(LEAD_ID), "null")
                projectUId = AppUtils.getDefaultString(intent.getStringExtra(PROJECT_ID), "null")
            }
        }

        // The client id comes from the saved constants and is null if none are saved.
        applicantModel.clientId = constantsResponse?.constants?.client?.id

        val request = Applicant(applicantModel)

        // Same extra that set isEditApplicant: edit mode updates by the stored applicant id,
        // otherwise a new applicant is added.
        if (intent.getBooleanExtra(IS_EDIT_CO_APPLICANT, false)) {
            ApiCall(this).updateApplicant(
                leadRepository, editApplicantId.toString(), request
            )
        } else {
            ApiCall(this).addApplicant(leadRepository, request)
        }
    }

    /**
     * Shows the progress dialog only if one is not already showing, so a second request does not
     * open a second one.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    /**
     * Every result first dismisses the progress dialog. Add and update then show a message and
     * return to the list, while salutations go to salutationList for the waiting observers.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().dismissProgress()
        when (requestCode) {
            LeadRepository.API_ADD_APPLICANT -> {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.root,
                    getString(R.string.success_added_co_applicant),
                    SellDoSnackBar.SUCCESS
                )
                showCoApplicantList()
            }

            201 -> {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.root,
                    getString(R.string.success_updated_co_applicant),
                    SellDoSnackBar.SUCCESS
                )
                showCoApplicantList()
            }

            // postValue hands the list to observers on the main thread; a response that is not an
            // ArrayList posts null.
            GeneralRepository.API_GET_SALUTATION -> salutationList.postValue(response as? ArrayList<SalutationResponse>)
        }
    }

    private fun showCoApplicantList() {
        // The lead id is read under "lead_id" and passed on under "leadId", and the booking id
        // goes as "bookedId". Missing extras become the text "null".
        val lead_id = intent.getStringExtra(EXTRAS_LEAD_ID).toString()
        val bookingId = intent.getStringExtra(EXTRAS_BOOKING_ID).toString()
        startActivity(
            Intent(
                this@CoApplicantActivity, ShowCoApplicantActivity::class.java
            ).putExtra(LEAD_ID, lead_id).putExtra("bookedId", bookingId)
        )
        finish()
    }

    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(
            this, dataBind.root, message, SellDoSnackBar.ERROR
        )
    }

    /**
     * Picker confirm handler: maps selectedList to the target field. FIELD_SECONDARY_COUNTRY_CODE
     * has no branch in this lookup, so for it the result goes to the row field that the secondary
     * code listener stored in editText.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (selectedList) {
            FIELD_REGION -> editText = dataBind.inputRegion
            FIELD_SALUTATION -> editText = dataBind.inputSalutation
            FIELD_COUNTRY_CODE -> editText = dataBind.inputCountryCode
            FIELD_COUNTRY_NAME -> editText = dataBind.inputCountry
        }

        editText?.apply {
            // The field shows the label of the first selected item; for code fields it is replaced
            // just below.
            setText(dataAdapter?.selectedItems?.firstOrNull()?.second)

            // The tag stores the adapter's whole selection, except for a secondary phone code,
            // which stores the chosen entry. It is passed back
            // as the preselection the next time the picker opens.
            when (selectedList) {
                FIELD_SALUTATION -> setTag(
                    R.id.TAG_SALUTATION, dataAdapter?.selectedItems
                )

                FIELD_COUNTRY_CODE -> setTag(
                    R.id.TAG_PHONE_CODE, dataAdapter?.selectedItems
                )

                FIELD_SECONDARY_COUNTRY_CODE -> setTag(
                    R.id.TAG_SECONDARY_PHONE_CODE, dataAdapter?.selectedItems?.firstOrNull()?.first
                )

                FIELD_COUNTRY_NAME -> setTag(
                    R.id.TAG_COUNTRY_NAME, dataAdapter?.selectedItems
                )

                FIELD_REGION -> setTag(
                    R.id.TAG_STATE, dataAdapter?.selectedItems
                )

            }
            if (selectedList == FIELD_COUNTRY_CODE || selectedList == FIELD_SECONDARY_COUNTRY_CODE) {
                // Code fields show "+" and the dial part of the key, such as "+91", rather than
                // the long label.
                setText("+${dataAdapter?.selectedItems?.firstOrNull()?.first?.substringBefore(",")}")
            }
        }

        dialogInterface?.dismiss()
        // The keyboard is hidden for the field that was just filled.
        AppUtils.hideKeyboard(this, editText)
    }

    /**
     * The returned watcher filters the current adapter by the whole search text after each change.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                dataAdapter?.filter(editable.toString())
            }
        }
    }

    /**
     * Builds a fresh adapter from the list and applies the preselection through
     * CoApplicantDialogListUpdate. The adapter is attached only if the list view has been supplied
     * through iListData.
     */
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selectedItem: Any? = null,
        query: String = "",
        inputSearch: EditText? = null,
        isSingleSelection: Boolean = true,
        isApiList: Boolean = true
    ) {
        dataAdapter = DialogListMapAdapter(this, ArrayList(list), isSingleSelection)

        AppUtils.handleException({
            CoApplicantDialogListUpdate(selectedItem, this)()
        })

        listData?.adapter = dataAdapter
        if (isApiList) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    /**
     * The dialog always gets this activity as its context; assignments are ignored.
     */
    override var contextDialog: Context?
        get() = this
        set(value) {}
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            this.listData = value
        }
    /**
     * A null assignment clears the current field to an empty string.
     */
    override var iSelectDataFor: String?
        get() = selectedList
        set(value) {
            selectedList = value ?: ""
        }

    private fun setEmailTypeAdapter() {
        emailTypeAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, emailTypeList.map { it.label })
    }

    private fun setPhoneTypeAdapter() {
        phoneTypeAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, phoneTypeList.map { it.label })
    }

    /**
     * Returns false as soon as any secondary email row is blank, and true when all are filled or
     * there are none.
     */
    private fun isAddSecondaryEmailView(): Boolean {
        dataBind.linearSecondaryEmail.children.forEach {
            if (it.findViewById<EditText>(R.id.input_email).text.toString().isBlank()) {
                return false
            }
        }
        return true
    }

    /**
     * Like the email check, but a blank row whose hint contains "*" counts as filled, because
     * loaded masked numbers are shown only as hints.
     */
    private fun isAddSecondaryPhoneView(): Boolean {
        dataBind.linearSecondaryPhone.children.forEach {
            val inputPhone = it.findViewById<EditText>(R.id.input_phone)
            if (inputPhone.text.toString().isBlank() && !inputPhone.hint.toString().contains("*")) {
                return false
            }
        }
        return true
    }

    /**
     * Adds one email row. With a loaded email it fills type, address and id; otherwise it defaults
     * to the first email type.
     */
    private fun inflateSecondaryEmailLayout(email: AddLeadRequest.SecondaryEmail? = null) {
        val newView = layoutInflater.inflate(R.layout.layout_secondary_email, null)
        // Inflated without a parent, the root's layout attributes are not applied, so width and
        // height are set here.
        newView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Removing a row shows the add controls again and, for a loaded email, records its id in
        // removeEmailList.
        newView.findViewById<ImageView>(R.id.image_remove)?.setOnClickListener {
            dataBind.linearSecondaryEmail.removeView(newView)
            dataBind.textAddEmail.visibility = View.VISIBLE
            dataBind.imageAddEmail.visibility = View.VISIBLE
            email?.let { removeEmailList.add(it.id.toString()) }
        }

        // Each row gets a fresh adapter built from emailTypeList, in the same order that the click
        // handler indexes.
        setEmailTypeAdapter()
        newView.findViewById<AutoCompleteTextView>(R.id.input_email_type).apply {
            setAdapter(emailTypeAdapter)
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }
            setOnItemClickListener { _, _, position, _ ->
                setTag(R.id.TAG_EMAIL_TYPE, emailTypeList[position].value)
            }
            email?.let { secondaryEmail ->
                val emailType = emailTypeList.find { it.value == secondaryEmail.emailType }
                setText(emailType?.label, false)
                setTag(R.id.TAG_EMAIL_TYPE, emailType?.value)
                newView.findViewById<EditText>(R.id.input_email).apply {
                    setText(secondaryEmail.email)
                    setTag(R.id.TAG_EMAIL_SECONDARY_ID, secondaryEmail.id)
                }
            } ?: run {
                setText(emailTypeList.firstOrNull()?.label)
                setTag(R.id.TAG_EMAIL_TYPE, emailTypeList.firstOrNull()?.value)
            }
        }
        dataBind.linearSecondaryEmail.addView(newView)
    }

    /**
     * Adds one phone row with its own code picker, type drop-down and number. Loaded phones fill
     * these from the model, while new rows take the first type and the first country code.
     */
    private fun inflateSecondaryPhoneLayout(phone: AddLeadRequest.SecondaryPhone? = null) {

        val newView = layoutInflater.inflate(R.layout.layout_secondary_phone, null)
        newView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        newView.findViewById<ImageView>(R.id.image_remove)?.setOnClickListener {
            dataBind.linearSecondaryPhone.removeView(newView)
            dataBind.textAddPhone.visibility = View.VISIBLE
            dataBind.imageAddPhone.visibility = View.VISIBLE
            phone?.let { removePhoneList.add(it.id.toString()) }
        }
        newView.findViewById<TextInputEditText>(R.id.input_country_code)?.apply {
            setText("+${countryCodeList.first().substringBefore(",")}")
            setTag(R.id.TAG_SECONDARY_PHONE_CODE, countryCodeList.first())
            // Sets selectedList and editText before opening the picker, because
            // positiveButtonClick has no field lookup for secondary codes and writes to editText.
            setOnClickListener {
                selectedList = FIELD_SECONDARY_COUNTRY_CODE
                editText = this
                val countryCodeList =
                    countryCodeList.map {
                        Pair(
                            it, "${countryCodes.getCountry(it.substringAfter(","))} " +
                                    "(${it.substringAfter(",")} +${it.substringBefore(",")})"
                        )
                    }
                if (countryCodeList.isNotEmpty()) {
                    selectQueryListData()
                    // The row's own tag is the preselection; after a pick it holds the chosen
                    // entry as a String, which the save splits.
                    setDialogListAdapter(countryCodeList, it.getTag(R.id.TAG_SECONDARY_PHONE_CODE))
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, this, getString(R.string.warning_no_country_code), SellDoSnackBar.WARNING
                    )
                }
            }
        }

        setPhoneTypeAdapter()
        newView.findViewById<AutoCompleteTextView>(R.id.input_phone_type).apply {
            setAdapter(phoneTypeAdapter)
            setOnTouchListener { _, _ ->
                showDropDown()
                false
            }
            setOnItemClickListener { _, _, position, _ ->
                setTag(R.id.TAG_PHONE_TYPE, phoneTypeList[position].value)
            }
        }

        newView.findViewById<EditText>(R.id.input_phone).apply {
            phone?.let {
                val phoneType = phoneTypeList.find { it.value == phone.phoneType }
                newView.findViewById<AutoCompleteTextView>(R.id.input_phone_type).apply {
                    setText(phoneType?.label, false)
                    setTag(R.id.TAG_PHONE_TYPE, phoneType?.value)
                }

                // A number containing "*" is shown only as the hint, leaving the text blank;
                // either way the id is tagged so the save keeps it.
                if (phone.phNumber?.contains("*") != true){
                    setText(phone.phNumber)
                    setTag(R.id.TAG_PHONE_SECONDARY_ID, phone.id)
                }
                else{
                    setHint(phone.phNumber)
                    setTag(R.id.TAG_PHONE_SECONDARY_ID, phone.id)
                }

                // The dial code is matched against each entry's part before the comma; no match
                // leaves the default first entry set above.
                val phoneCode =
                    countryCodeList.find {
                        phone.dialCode == it.substringBefore(",")
                    }


                newView.findViewById<TextInputEditText>(R.id.input_country_code).apply {
                    if (phoneCode != null) {
                        setText("+${phoneCode.substringBefore(",")}")
                        setTag(R.id.TAG_SECONDARY_PHONE_CODE, phoneCode)
                    }
                }
            } ?: run {
                setHint(getString(R.string.hint_phone_number))

                newView.findViewById<AutoCompleteTextView>(R.id.input_phone_type).apply {
                    setText(phoneTypeList.firstOrNull()?.label, false)
                    setTag(R.id.TAG_PHONE_TYPE, phoneTypeList.firstOrNull()?.value)
                }

                newView.findViewById<TextInputEditText>(R.id.input_country_code).apply {
                    setText("+${countryCodeList.first().substringBefore(",")}")
                    setTag(R.id.TAG_SECONDARY_PHONE_CODE, countryCodeList.first())
                }
            }
        }

        dataBind.linearSecondaryPhone.addView(newView)
    }

    /**
     * Marks salutation, first and last name, email and phone as required in their hints; these are
     * the fields fieldsValidated checks.
     */
    private fun setRequiredFields() {
        dataBind.apply {
            inputSalutation.hint = AppUtils.setRequiredIndicator(
                this@CoApplicantActivity, getString(R.string.hint_salutation)

            )
            inputFirstName.hint = AppUtils.setRequiredIndicator(
                this@CoApplicantActivity, getString(R.string.hint_first_name)

            )
            inputLastName.hint = AppUtils.setRequiredIndicator(
                this@CoApplicantActivity, getString(R.string.hint_last_name)

            )
            inputEmail.hint = AppUtils.setRequiredIndicator(
                this@CoApplicantActivity, getString(R.string.hint_email)

            )
            inputPhone.hint = AppUtils.setRequiredIndicator(
                this@CoApplicantActivity, getString(R.string.hint_phone_number)
            )
        }
    }

    private fun showErrorMessage(message: String) {
        SellDoSnackBar.showSnackBar(
            this, dataBind.root, message, SellDoSnackBar.ERROR
        )
    }

    /**
     * Reads a String tag from the field, but only when the field shows non-blank text; otherwise
     * returns null.
     */
    private fun getTaggedValue(viewTag: Pair<EditText, Int>): String? {
        return if (!viewTag.first.text.isNullOrBlank()) {
            AppUtils.handleException({ viewTag.first.getTag(viewTag.second) as String? })
        } else {
            null
        }
    }

    /**
     * Keys for the intent extras, and the FIELD_ values stored in selectedList.
     */
    companion object {
        const val IS_EDIT_CO_APPLICANT = "isEditCoApplicant"
        const val EDIT_CO_APPLICANT = "editCoApplicant"
        const val EXTRAS_LEAD_ID = "lead_id"
        const val EXTRAS_BOOKING_ID = "booking"
        const val PROJECT_ID = "projectId"
        private const val FIELD_SALUTATION = "Salutation"
        private const val FIELD_COUNTRY_CODE = "Country Code"
        private const val FIELD_COUNTRY_NAME = "Country Name"
        private const val FIELD_SECONDARY_COUNTRY_CODE = "Secondary Country Code"
        private const val FIELD_REGION = "Region"
        const val LEAD_ID = "leadId"
    }
}
