package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.google.android.material.textfield.TextInputEditText

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener,
    SearchQueryListDataDialog, ApiListener {

    private var editText: TextInputEditText? = null
    private lateinit var phoneTypeAdapter: ArrayAdapter<String>
    private lateinit var emailTypeAdapter: ArrayAdapter<String>
    private var selectedList: String = ""
    private lateinit var removePhoneList: ArrayList<String>
    private lateinit var removeEmailList: ArrayList<String>
    private var addLeadActivity: AddLeadActivity? = null
    private val countryCodes: CountryCodes = CountryCodes()
    private val countryCodeList = ArrayList<String>()


    internal val emailTypeList = ArrayList<Constants.PropertyLabelValue>()
    internal val phoneTypeList = ArrayList<Constants.PropertyLabelValue>()

    internal fun inflateSecondaryEmailLayout(emailList: LeadDetailBasicResponse.UiEmail?) {
        val view = layoutInflater.inflate(R.layout.layout_secondary_email, null)
        // Inflating with a null parent drops the XML layout params, so width is set here to
        // MATCH_PARENT (-1) and height to WRAP_CONTENT (-2).
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        // Removing a row backed by an existing email records its id in removeEmailList; a newly
        // added row has no id, so nothing is recorded.
        view.findViewById<ImageView>(R.id.image_remove)?.setOnClickListener {
            dataBind.linearSecondaryEmail.removeView(view)
            if (emailList != null) {
                removeEmailList.add(emailList.id)
            }
        }
        setEmailTypeAdapter()
        val inputEmailType = view.findViewById<AutoCompleteTextView>(R.id.input_email_type)
        inputEmailType.setAdapter(emailTypeAdapter)
        // Returning false lets the touch go on to normal handling (focus, cursor) after the
        // dropdown opens.
        inputEmailType.setOnTouchListener { v, event ->
            inputEmailType.showDropDown()
            false
        }
        // index is the adapter position but is read from emailTypeList, so the adapter must list
        // types in the same order.
        inputEmailType.setOnItemClickListener { parent, v1, index, id ->
            inputEmailType.setTag(
                R.id.TAG_EMAIL_TYPE,
                emailTypeList[index].value
            )
        }
        if (emailList != null) {
            val selectedEmailType =
                emailTypeList.find { it.value == emailList.emailType }
            // Passing false stops the preset label from filtering the dropdown.
            inputEmailType.setText(selectedEmailType?.label, false)
            inputEmailType.setTag(
                R.id.TAG_EMAIL_TYPE,
                selectedEmailType?.value ?: null
            )
            val inputEmail = view.findViewById<EditText>(R.id.input_email)
            inputEmail.setText(emailList.email)
            inputEmail.setTag(R.id.TAG_EMAIL_SECONDARY_ID, emailList.id)
            // The edit permission applies only to existing emails; new rows stay editable.
            inputEmail.isEnabled = isAllowEditSecondaryEmail()
            inputEmailType.isEnabled = isAllowEditSecondaryEmail()
            view.findViewById<ImageView>(R.id.image_remove).isEnabled =
                isAllowEditSecondaryEmail()
        } else {
            // A new row shows the first type only as a hint, yet its tag already holds that type's
            // value as the default.
            inputEmailType.hint = emailTypeList.firstOrNull()?.label
            inputEmailType.setTag(
                R.id.TAG_EMAIL_TYPE,
                emailTypeList.firstOrNull()?.value ?: null
            )
        }
        dataBind.linearSecondaryEmail.addView(view)
    }

    internal fun inflateSecondaryPhoneLayout(phoneList: LeadDetailBasicResponse.UiPhone?) {
        val view = layoutInflater.inflate(R.layout.layout_secondary_phone, null)
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        view.findViewById<ImageView>(R.id.image_remove)?.setOnClickListener {
            dataBind.linearSecondaryPhone.removeView(view)
            if (phoneList != null) {
                removePhoneList.add(phoneList.id)
            }
        }
        val inputCountryCode =
            view.findViewById<TextInputEditText>(R.id.input_country_code)
        if (inputCountryCode != null) {
            // Entries have the form "dial,key", e.g. "91,IN". first() throws if countryCodeList is
            // empty.
            inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
            inputCountryCode.setTag(
                R.id.TAG_SECONDARY_PHONE_CODE,
                countryCodeList.first()
            )
            inputCountryCode.setOnClickListener {
                // Marks which list and field this shared selection dialog is working on.
                selectedList = "Secondary Country Code"
                editText = inputCountryCode
                // The local list shadows the field. Each entry is paired with a label, e.g.
                // "91,IN" gives getCountry("IN") followed by "(IN +91)".
                val countryCodeList: List<Pair<String, String>> =
                    countryCodeList.map {
                        Pair(
                            it,
                            "${countryCodes.getCountry(it.substringAfter(","))} " +
                                    "(${it.substringAfter(",")} +${it.substringBefore(",")})"
                        )
                    }
                if (countryCodeList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(
                        countryCodeList,
                        it.getTag(R.id.TAG_SECONDARY_PHONE_CODE)
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        inputCountryCode.context,
                        inputCountryCode,
                        getString(R.string.warning_no_country_code),
                        2
                    )
                }
            }
        }
        setPhoneTypeAdapter()
        val inputPhoneType = view.findViewById<AutoCompleteTextView>(R.id.input_phone_type)
        inputPhoneType.setAdapter(phoneTypeAdapter)
        inputPhoneType.setOnTouchListener { v, event ->
            inputPhoneType.showDropDown()
            false
        }
        inputPhoneType.setOnItemClickListener { parent, v1, index, id ->
            inputPhoneType.setTag(
                R.id.TAG_PHONE_TYPE,
                phoneTypeList[index].value
            )
        }
        val inputPhone = view.findViewById<EditText>(R.id.input_phone)
        if (phoneList != null) {
            val selectedPhoneType =
                phoneTypeList.find { it.value == phoneList.phoneType }
            inputPhoneType.setText(selectedPhoneType?.label, false)
            inputPhoneType.setTag(
                R.id.TAG_PHONE_TYPE,
                selectedPhoneType?.value
            )
            // A number containing "*" is masked, so it appears only as a hint and is never put in
            // the field as a value. The row id is tagged in both cases.
            if (!phoneList.phNumber.contains("*")) {
                inputPhone.setText(phoneList.phNumber)
                inputPhone.setTag(R.id.TAG_PHONE_SECONDARY_ID, phoneList.id)
            } else {
                inputPhone.hint = phoneList.phNumber
                inputPhone.setTag(R.id.TAG_PHONE_SECONDARY_ID, phoneList.id)
            }
            // Only the dial code is compared, so when several entries share one (e.g. "1,US" and
            // "1,CA") the first match wins.
            val selectedCode =
                countryCodeList.find { phoneList.dialCode == it.substringBefore(",") }
            if (selectedCode != null) {
                inputCountryCode?.setText("+${selectedCode.substringBefore(",")}")
                inputCountryCode?.setTag(R.id.TAG_SECONDARY_PHONE_CODE, selectedCode)
            }
            // Existing numbers are locked when editing is not allowed; new rows stay editable.
            if (!isAllowEditSecondaryPhone()) {
                inputPhone.isEnabled = false
                view.findViewById<ImageView>(R.id.image_remove).isEnabled = false
                inputPhoneType.isEnabled = false
                inputCountryCode?.isEnabled = false
            }
        } else {
            inputPhone.hint = getString(R.string.hint_phone_number)
            inputPhoneType.setText(phoneTypeList.firstOrNull()?.label, false)
            inputPhoneType.setTag(
                R.id.TAG_PHONE_TYPE,
                phoneTypeList.firstOrNull()?.value
            )
            // A new row defaults to the entry whose key matches the client's country code.
            val countryCode =
                countryCodeList.find {
                    it.substringAfter(",") == addLeadActivity?.constantsResponse
                        ?.constants?.client?.countryCode
                }?.substringBefore(",")
            inputCountryCode?.setText("+$countryCode")
            inputCountryCode?.setTag(R.id.TAG_SECONDARY_PHONE_CODE, countryCode)
        }
        dataBind.linearSecondaryPhone.addView(view)
    }

    /**
     * Evaluation short-circuits, so checks after the first failure do not run.
     */
    fun validateFields(): Boolean {
        return contactDetailValidation()
                && campaignValidation()
                && validateInterestedField()
                && validateRequiredFields()
    }
}
