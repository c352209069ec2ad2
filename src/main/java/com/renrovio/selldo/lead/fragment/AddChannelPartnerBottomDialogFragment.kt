/*
 * Shows a bottom-sheet form for creating a channel partner from inside LeadBasicProfileFragment,
 * which must be its parent fragment. Tapping a picker field records which field is being chosen in
 * selectDataFor, opens the shared list dialog and fills it with a fresh DialogListMapAdapter.
 * positiveButtonClick then writes the chosen item's text and ID tags back into that field. Save
 * runs validateFields, shows the loader and posts setApiData's form map through ApiCall. The
 * ApiListener callbacks either copy the new partner into the parent's channel partner input and
 * close the sheet, or hide the loader and show the error.
 */
package com.renrovio.selldo.lead.fragment

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.databinding.BottomSheetAddChannelPartnerBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadManagement.addLead.ui.main.LeadBasicProfileFragment
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AddChannelPartnerResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern

/**
 * Implements the list-dialog contract through the contextDialog, iListData and iSelectDataFor
 * properties and positiveButtonClick, receives every view tap through onClick, and gets request
 * results through ApiListener.
 */
class AddChannelPartnerBottomDialogFragment : BaseModalFragment(), SearchQueryListDataDialog,
    View.OnClickListener, ApiListener {
    private lateinit var dataBind: BottomSheetAddChannelPartnerBinding
    var dataAdapter: DialogListMapAdapter? = null
    var constantsResponse: ConstantsResponse? = null
    private var listData: RecyclerView? = null
    /**
     * Key that tells positiveButtonClick which input gets the selection; each picker tap in
     * onClick sets it before the dialog opens.
     */
    private var selectDataFor: String = ""
    /**
     * Target input of the most recent picker selection; it keeps its value between dialogs, so a
     * selectDataFor that matches no branch reuses the previous target.
     */
    private var editText: TextInputEditText? = null
    private lateinit var leadBasicProfileFragment: LeadBasicProfileFragment
    private var apiInterfaceToken: ApiInterface? = null

    // PAN format: five letters, four digits, one letter
    private val panPattern: Pattern = Pattern.compile("[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}")

    companion object {

        private const val FIELD_SALUTATION = "Salutation"
        private const val FIELD_COUNTRY_CODE = "Country Code"
        private const val FIELD_ALTERNATIVE_COUNTRY_CODE = "Secondary Country Code"

        fun newInstance(): AddChannelPartnerBottomDialogFragment {
            return AddChannelPartnerBottomDialogFragment()
        }

    }

    init {
        // Runs at construction, before any view exists; the interface stays null if
        // ApiClient.getClient() returns null, and that null is what GeneralRepository receives on
        // save.
        apiInterfaceToken = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.bottom_sheet_add_channel_partner
    }

    override fun setupBindings() {
    }

    override fun init() {
        dataBind = viewDataBinding as BottomSheetAddChannelPartnerBinding
        dataBind = setDataBinding(this.dataBind)
        // Throws ClassCastException if the sheet is shown from any other parent, so it must be
        // added through LeadBasicProfileFragment's child fragment manager.
        leadBasicProfileFragment = parentFragment as LeadBasicProfileFragment
    }

    override fun handleViews() {

        // Seeds both phone fields from the first country code entry; first() throws on an empty
        // list. For a hypothetical entry "91,IN" the text becomes "+91" and the tag keeps "91,IN"
        // so setApiData can split it later.
        dataBind.inputCountryCode.setText(
            "+${leadBasicProfileFragment.countryCodeList.first().substringBefore(",")}"
        )
        dataBind.inputCountryCode.setTag(
            R.id.TAG_ID, leadBasicProfileFragment.countryCodeList.first()
        )
        dataBind.inputAlternativeCountryCode.setText(
            "+${leadBasicProfileFragment.countryCodeList.first().substringBefore(",")}"
        )
        dataBind.inputAlternativeCountryCode.setTag(
            R.id.TAG_ID, leadBasicProfileFragment.countryCodeList.first()
        )

        setMandatoryFieldIndicator()

        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.inputCountryCode.setOnClickListener(this)
        dataBind.inputAlternativeCountryCode.setOnClickListener(this)
        dataBind.inputBirthday.setOnClickListener(this)
        dataBind.inputAnniversary.setOnClickListener(this)
        dataBind.inputSalutation.setOnClickListener(this)
        dataBind.buttonSave.setOnClickListener(this)

    }

    /**
     * Reads the fragment's current context each time; assignments are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}

    /**
     * Holds the list view handed over by the dialog; setDialogListAdapter attaches its adapter
     * here, so this must be set before that call.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            this.listData = value
        }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // The non-null assertion throws if the dialog ever assigns null.
            selectDataFor = value!!
        }

    /**
     * Maps selectDataFor to an input, then copies the adapter's selection onto it. With exactly
     * one selected pair (id, text), the text fills the field, and the id and text go into TAG_ID
     * and TAG_VALUE. The full selection list is always stored under TAG_MODAL_SELECTION, so a
     * later salutation tap can pre-select it. With zero or several items the text and ID tags stay
     * unchanged.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {

        when (selectDataFor) {

            FIELD_COUNTRY_CODE -> {
                editText = dataBind.inputCountryCode
            }

            FIELD_ALTERNATIVE_COUNTRY_CODE -> {
                editText = dataBind.inputAlternativeCountryCode
            }

            FIELD_SALUTATION -> {
                editText = dataBind.inputSalutation
            }
        }

        dataAdapter?.let {
            if (it.selectedItems.size == 1) {
                editText?.setText(it.selectedItems.firstOrNull()?.second)
                editText?.setTag(R.id.TAG_ID, it.selectedItems.firstOrNull()?.first)
                editText?.setTag(R.id.TAG_VALUE, it.selectedItems.firstOrNull()?.second)
            }
            editText?.setTag(R.id.TAG_MODAL_SELECTION, it.selectedItems)
        }

        dialogInterface?.dismiss()

    }

    /**
     * Registers the watcher on the search box itself and also returns it, so the caller can detach
     * it later.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Filters on each edit and passes an empty query when the text is null, which lets
                // the adapter decide what an empty filter shows.
                dataAdapter?.filter(editable?.toString() ?: "")
            }

        }
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_save -> {

                // The loader replaces the save button only after validation passes; onFailure, or
                // an exception inside onSuccess, restores it.
                if (validateFields()) {

                    AppUtils.updateLoaderVisibility(
                        dataBind.progressBar, dataBind.buttonSave, true
                    )
                    setApiData()

                }

            }

            R.id.image_button_close -> {
                dismiss()
            }

            // Both country code pickers build (rawEntry, "+dialCode") pairs, so the raw
            // comma-separated entry becomes the item ID written to TAG_ID. They pass no previous
            // selection, so the dialog opens without a pre-selection.
            R.id.input_alternative_country_code -> {
                selectDataFor = FIELD_ALTERNATIVE_COUNTRY_CODE

                val countryCodes = leadBasicProfileFragment.countryCodeList
                    .map { Pair(it, "+${it.substringBefore(",")}") }

                // Opens the list dialog before the adapter is built; setDialogListAdapter relies
                // on listData being available by then.
                selectQueryListData()

                setDialogListAdapter(data = countryCodes)
            }

            R.id.input_birthday, R.id.input_anniversary -> {

                // The tapped view itself is the date target, so birthday and anniversary share one
                // branch.
                AppUtils.showDateDialog(context, view as EditText, true)
            }

            R.id.input_country_code -> {
                selectDataFor = FIELD_COUNTRY_CODE

                val countryCodes = leadBasicProfileFragment.countryCodeList
                    .map { Pair(it, "+${it.substringBefore(",")}") }

                selectQueryListData()

                setDialogListAdapter(data = countryCodes)


            }

            R.id.input_salutation -> {

                selectDataFor = FIELD_SALUTATION

                // Removes earlier observers first so that repeated taps don't stack callbacks,
                // each of which would open another dialog.
                leadBasicProfileFragment.salutationList.removeObservers(this as LifecycleOwner)
                // LiveData sends an already-set value to a new observer right away, so the dialog
                // opens immediately when salutations are loaded, and again whenever the list
                // changes while observed.
                leadBasicProfileFragment.salutationList
                    .observe(this as LifecycleOwner) {

                        var salutationList: List<Pair<String, String>> =
                            it.map { salutation -> Pair(salutation.id, salutation.text) }

                        if (salutationList.isNotEmpty()) {
                            selectQueryListData()

                            // Passes the salutation field's stored TAG_MODAL_SELECTION so the
                            // previously chosen salutation shows as selected.
                            setDialogListAdapter(
                                data = salutationList, selectedItem = view.getTag(R.id.TAG_MODAL_SELECTION)
                            )
                        } else {
                            SellDoSnackBar.showSnackBar(
                                context,
                                dataBind.rootAddChannelPartner,
                                getString(R.string.warning_no_salutation),
                                SellDoSnackBar.WARNING
                            )
                        }

                    }
            }

        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure. Each failure shows one error
     * snackbar, hides the keyboard and returns false, so the user sees only one problem at a time.
     */
    private fun validateFields(): Boolean {
        if (dataBind.inputChannelPartnerName.text?.isBlank() == true) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootAddChannelPartner,
                getString(R.string.error_enter_channel_partner_name),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(context)
            return false
        }

        if (dataBind.inputSalutation.text?.isBlank() == true) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootAddChannelPartner,
                getString(R.string.error_select_salutation),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(context)
            return false
        }

        if (dataBind.inputFirstName.text?.isBlank() == true) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootAddChannelPartner,
                getString(R.string.error_enter_first_name),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(context)
            return false
        }

        if (dataBind.inputLastName.text?.isBlank() == true) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootAddChannelPartner,
                getString(R.string.error_enter_last_name),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(context)
            return false
        }

        if (dataBind.inputPhoneNumber.text?.isBlank() == true) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootAddChannelPartner,
                getString(R.string.error_enter_primary_phone_no),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(context)
            return false
        }

        // Counts characters only, with no digit check, so "98765" (length 5) fails and any ten or
        // more characters pass.
        if (dataBind.inputPhoneNumber.text.toString().length < 10) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootAddChannelPartner,
                getString(R.string.error_enter_correct_primary_no),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(context)
            return false
        }

        if (dataBind.inputEmailAddress.text?.isBlank() == true) {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootAddChannelPartner,
                getString(R.string.error_enter_primary_email),
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(context)
            return false
        }

        // Values containing '*' skip the format check
        if (!dataBind.inputEmailAddress.text.isNullOrBlank() && dataBind.inputEmailAddress.text?.contains(
                "*"
            ) == false
        ) {
            if (!AppUtils.isValidEmail(dataBind.inputEmailAddress.text)) {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootAddChannelPartner,
                    getString(R.string.error_invalid_email_id),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(context)
                return false
            }
        }

        // The alternative number is optional; it gets the same ten-character minimum only when it
        // is filled.
        if (!dataBind.inputAlternativePhoneNumber.text.isNullOrBlank()) {

            if (dataBind.inputAlternativePhoneNumber.text.toString().length < 10) {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootAddChannelPartner,
                    getString(R.string.error_enter_correct_alternative_no),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(context)
                return false
            }

        }

        if (!dataBind.inputPanNumber.text.isNullOrBlank()) {

            // matches() needs the whole text to fit, so "ABCDE1234F" passes while "ABCDE1234" or
            // "ABCDE1234FX" fail; letter case is ignored by the character classes.
            val matcher = panPattern.matcher(dataBind.inputPanNumber.text.toString())

            if (!matcher.matches()) {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootAddChannelPartner,
                    getString(R.string.error_pan_number_invalid),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(context)
                return false
            }
        }

        return true
    }

    /**
     * Builds Rails-style nested form keys from the inputs; optional fields that were left blank
     * are sent as empty strings.
     */
    private fun setApiData() {

        val apiData = HashMap<String, String>()

        apiData["channel_partner[name]"] = dataBind.inputChannelPartnerName.text.toString()
        apiData["channel_partner[birthday]"] = dataBind.inputBirthday.text.toString()
        apiData["channel_partner[anniversary]"] = dataBind.inputAnniversary.text.toString()
        // Sends the salutation's ID from TAG_ID, not the visible text, so the field must have been
        // filled through the picker.
        apiData["channel_partner[contact][salutation]"] = dataBind.inputSalutation.getTag(R.id.TAG_ID).toString()
        apiData["channel_partner[contact][first_name]"] = dataBind.inputFirstName.text.toString()
        apiData["channel_partner[contact][last_name]"] = dataBind.inputLastName.text.toString()
        apiData["channel_partner[contact][phone[ph_number]]"] = dataBind.inputPhoneNumber.text.toString()
        // Splits the stored country entry at its first comma: with "91,IN" the dial code is "91"
        // and the country code is "IN". Without a comma, both substring calls return the whole
        // entry.
        apiData["channel_partner[contact][phone[dial_code]]"] = dataBind.inputCountryCode.getTag(R.id.TAG_ID).toString().substringBefore(",")
        apiData["channel_partner[contact][phone[country_code]]"] = dataBind.inputCountryCode.getTag(R.id.TAG_ID).toString().substringAfter(",")
        apiData["channel_partner[contact][alternate_phone[ph_number]]"] = dataBind.inputAlternativePhoneNumber.text.toString()
        apiData["channel_partner[contact][alternate_phone[dial_code]]"] = dataBind.inputAlternativeCountryCode.getTag(R.id.TAG_ID).toString().substringBefore(",")
        apiData["channel_partner[contact][alternate_phone[country_code]]"] = dataBind.inputAlternativeCountryCode.getTag(R.id.TAG_ID).toString().substringAfter(",")
        apiData["channel_partner[contact][designation]"] = dataBind.inputDesignation.text.toString()
        apiData["channel_partner[contact][email]"] = dataBind.inputEmailAddress.text.toString()
        apiData["channel_partner[contact][alternate_email]"] = dataBind.inputAlternativeEmail.text.toString()
        apiData["channel_partner[contact][pan]"] = dataBind.inputPanNumber.text.toString()

        // The result comes back through onSuccess or onFailure on this fragment.
        ApiCall(this).addChannelPartner(GeneralRepository(apiInterfaceToken), apiData)

    }

    /**
     * Selection is single by default; each call replaces the previous adapter, so filtering and
     * positiveButtonClick always use the latest list.
     */
    private fun setDialogListAdapter(
        data: List<Pair<String, String>>, selectedItem: Any? = null, isSingleSelection: Boolean = true
    ) {

        // Copies the pairs into a new ArrayList so the adapter does not hold the caller's list.
        dataAdapter = DialogListMapAdapter(
            context, ArrayList(data), isSingleSelection,
        )

        AppUtils.handleException({

            // The cast is unchecked, so a selection of another type either makes as? return null
            // or is passed through unverified; handleException wraps the step, and if no list
            // results, nothing is pre-selected.
            selectedItem?.let { selectionList ->
                val selectedList = selectionList as? ArrayList<Pair<String, String>>
                selectedList?.let {
                    dataAdapter?.setSelectedItems(it)
                }
            }

        })

        // If listData is still null, the adapter is built but shown nowhere.
        listData?.adapter = dataAdapter

    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {


    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {

        // Handles only request code 107; a success with any other code leaves the loader showing
        // and the sheet open.
        when (requestCode) {
            107 -> {

                try {

                    AnalyticsConsts.setAnalyticsData("action_add_channel_partner")

                    activity?.let {
                        AppUtils.showToast(
                            it, getString(R.string.success_added_channel_partner)
                        )
                    }

                    (response as? AddChannelPartnerResponse)?.let { channelPartner ->

                        val name =
                            "${channelPartner.contact?.firstName} ${channelPartner.contact?.lastName} (${channelPartner.name})"

                        (parentFragment as LeadBasicProfileFragment).dataBind.inputChannelPartner.setText(
                            name
                        )
                        (parentFragment as LeadBasicProfileFragment).dataBind.inputChannelPartner.setTag(
                            R.id.TAG_CHANNEL_PARTNER, arrayListOf(Pair(channelPartner.id, name))
                        )

                    }

                    // On success the sheet closes without resetting the loader, because the view
                    // goes away.
                    dismiss()

                } catch (e: Exception) {
                    // Any exception while updating the parent hides the loader and still closes
                    // the sheet, so the success toast and analytics event may already have fired.
                    AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, false)
                    dismiss()
                }

            }

        }

    }

    /**
     * Restores the save button so the user can retry, and shows the server message as given.
     */
    override fun onFailure(message: String, requestCode: Int) {
        AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, false)
        SellDoSnackBar.showSnackBar(
            context, dataBind.rootAddChannelPartner, message, SellDoSnackBar.ERROR
        )
    }

    /**
     * Marks the same six fields that validateFields treats as required: name, salutation, first
     * name, last name, phone and email. Keep the two lists in step when fields change.
     */
    private fun setMandatoryFieldIndicator() {
        dataBind.textInputChannelPartnerName.hint = AppUtils.setRequiredIndicator(
            context, dataBind.textInputChannelPartnerName.hint.toString()
        )

        dataBind.textInputSalutation.hint = AppUtils.setRequiredIndicator(
            context, dataBind.textInputSalutation.hint.toString()
        )

        dataBind.textInputFirstName.hint = AppUtils.setRequiredIndicator(
            context, dataBind.textInputFirstName.hint.toString()
        )
        dataBind.textInputLastName.hint = AppUtils.setRequiredIndicator(
            context, dataBind.textInputLastName.hint.toString()
        )
        dataBind.textInputPhoneNumber.hint = AppUtils.setRequiredIndicator(
            context, dataBind.textInputPhoneNumber.hint.toString()
        )
        dataBind.textInputEmailAddress.hint = AppUtils.setRequiredIndicator(
            context, dataBind.textInputEmailAddress.hint.toString()
        )
    }


}
