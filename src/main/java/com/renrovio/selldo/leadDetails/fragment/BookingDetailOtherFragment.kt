/*
 * Shows the identity, relation and occupation fields of a booking along with the client's booking
 * custom fields, and prefills them when an existing booking is being edited. onCreateView reads
 * the optional booking and lead arguments and inflates the binding. onViewCreated then calls init,
 * which loads the cached constants, builds the custom field views, prefills them through
 * populateEditBookingOtherFormData and only then attaches the format checks. For the client that
 * the client-id check selects, the identity numbers come from the lead's custom fields; for every
 * other client they come from the booking detail. The two checkboxes copy their state into
 * isSiteVisits and isFollowups.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentBookingDetailOtherBinding
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import java.util.regex.Pattern

class BookingDetailOtherFragment : Fragment(), View.OnClickListener {
    /**
     * The booking being edited, or null for a new booking; when it is null the text fields start
     * empty and both checkboxes stay visible.
     */
    private var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Form settings taken from the cached constants; in this class only requiredFields.panNumber
     * is read from it.
     */
    private var bookingForm: Constants.BookingForm? = null
    lateinit var dataBind: FragmentBookingDetailOtherBinding
    var customFieldUtils: CustomFieldUtils? = null
    /**
     * Both flags start true and are overwritten in onClick with the checked state of their
     * checkbox.
     */
    var isSiteVisits = true
    var isFollowups = true
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    companion object {
        /**
         * Each pattern is used with Matcher.matches, so the whole input must fit and not just a
         * part of it: here exactly 12 digits, so 123456789012 passes and 12345678901 fails.
         */
        private val aadharPattern: Pattern = Pattern.compile(
            "[0-9]{12}"
        )

        /**
         * Five letters, four digits, then one letter, in either case; ABCDE1234F passes and
         * ABCDE12345 fails.
         */
        private val panPattern: Pattern = Pattern.compile(
            "[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}"
        )

        /**
         * Fifteen characters in a fixed order of digits and letters, for example 27ABCDE1234F1Z5,
         * read as 27, ABCDE, 1234, F, 1, Z, 5.
         */
        private val gstinPattern: Pattern = Pattern.compile(
            "[0-9]{2}[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[0-9]{1}[a-zA-Z]{1}[0-9]{1}"
        )
    }

    /**
     * Booking custom fields taken from the constants and filtered in init before they are
     * rendered; the list stays empty when no constants are cached.
     */
    private var customFieldList : ArrayList<Constants.CustomField> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both arguments are optional: a missing key leaves the matching field null, and a value
        // that is present is cast to the expected type.
        arguments?.let {
            if (arguments?.getSerializable("arg_edit_booking") != null) {
                val bookingDetailFormFragmentArgs = arguments?.getSerializable("arg_edit_booking")
                bookingDetailResponse = bookingDetailFormFragmentArgs as BookingDetailResponse.BookingDetail
            }

            if (arguments?.getSerializable("arg_basic_detail") != null) {
                val fragmentBasicDetailFormFragmentArgs = arguments?.getSerializable("arg_basic_detail")
                leadDetailBasicResponse = fragmentBasicDetailFormFragmentArgs as LeadDetailBasicResponse
            }
        }
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        dataBind = DataBindingUtil.inflate<FragmentBookingDetailOtherBinding>(
            inflater,
            R.layout.fragment_booking_detail_other,
            container,
            false
        )
        return  dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init reads dataBind, which is only set in onCreateView, so it runs here and not earlier.
        init()
    }

    override fun onClick(view: View) {
        // Both checkboxes share this listener, and the view id decides which flag takes the new
        // checked state.
        when (view.id) {
            R.id.cb_cancel_schedule -> {
                isSiteVisits = dataBind.cbCancelSchedule.isChecked
            }

            R.id.cb_cancel_unattended -> {
                isFollowups = dataBind.cbCancelUnattended.isChecked
            }
        }
    }

    private fun init() {
        // The cached constants can be missing; then bookingForm stays null and customFieldList
        // stays empty, so no custom field views are drawn.
        constantsResponse = ConstantUtils.getConstantsPreference(activity)
        if (constantsResponse != null){
            bookingForm= ConstantUtils.getBookingFormDetail(constantsResponse!!)
            val constants = constantsResponse?.constants
            customFieldList = constants?.bookingDetailCustomFields?: ArrayList()
        }

        // The id falls back to "0" when the constants or the client are absent, and
        // populateEditBookingOtherFormData repeats the same check on it.
        val clientId = constantsResponse?.constants?.client?.id?:"0"
        if(AppUtils.testForAparnaUsingTestQA(clientId))
        {
            // For the selected client, the sales order number field gets enable = false before any
            // views are built; if the list has no such field, nothing changes.
            val customFieldSalesOderNo  = customFieldList.firstOrNull {
                it.name == "custom_sales_order_number"
            }
            customFieldSalesOderNo?.enable = false
        }

        // Fields flagged as hidden are not rendered on this form
        customFieldList.removeIf{
            it.hideOnForm!!
        }

        // The custom field views must exist before prefilling, because
        // populateEditBookingOtherFormData finds them by walking the children of
        // linearCustomFields.
        customFieldUtils = CustomFieldUtils(
            context,
            dataBind.linearCustomFields,
            dataBind.root
        )
        customFieldUtils?.addCustomFields(customFieldList)
        // Runs before the text watchers are attached, so prefilled Aadhaar, PAN and GSTIN values
        // are not checked until the user edits them.
        populateEditBookingOtherFormData()

        dataBind.inputAadharNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // An error appears only for non-blank text that fails the pattern; clearing the
                // field or typing a full match removes it.
                if (!aadharPattern.matcher(s.toString()).matches() && !s.toString()
                        .isBlank()
                ) {
                    dataBind.textInputAadharNumber.error =
                        getString(R.string.error_aadhar_number_invalid)
                } else {
                    dataBind.textInputAadharNumber.error = null
                }
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        dataBind.inputPanNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Same rule as the Aadhaar check: blank or fully matching text clears the error.
                if (!panPattern.matcher(s.toString()).matches() && !s.toString()
                        .isBlank()
                ) {
                    dataBind.textInputPanNumber.error =
                        getString(R.string.error_pan_number_invalid)
                } else {
                    dataBind.textInputPanNumber.error = null
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        dataBind.inputGstinNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Same rule again: blank or fully matching text clears the error.
                if (!gstinPattern.matcher(s.toString()).matches() && !s.toString()
                        .isBlank()
                ) {
                    dataBind.textInputGstinNumber.error =
                        getString(R.string.error_gstin_number_invalid)
                } else {
                    dataBind.textInputGstinNumber.error = null
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Only the PAN hint reflects the requirement settings: it is replaced by what
        // AppUtils.setRequiredIndicator returns for the current hint and the panNumber flag, and
        // it is left unchanged when no required fields are configured.
        val requiredFields = bookingForm?.requiredFields
        if (requiredFields != null) {
            dataBind.textInputPanNumber.hint =
                AppUtils.setRequiredIndicator(
                    context,
                    dataBind.textInputPanNumber.hint.toString(),
                    requiredFields.panNumber
                )

        }

        // These are click listeners, not checked-change listeners, so only a tap updates the
        // flags; setting the checked state in code does not.
        dataBind.cbCancelSchedule.setOnClickListener(this)
        dataBind.cbCancelUnattended.setOnClickListener(this)
    }

    /**
     * Fills the form from the arguments; when there is no lead or booking argument, the matching
     * fields keep their empty state.
     */
    private fun populateEditBookingOtherFormData(){
        val clientId = constantsResponse?.constants?.client?.id?:"0"
        if(AppUtils.testForAparnaUsingTestQA(clientId)){
            // This client keeps identity details in the lead's custom fields
            leadDetailBasicResponse?.let { basicData ->
                val allCustomFields = basicData.customFields
                val  allLeadProfile = basicData.leadProfile
                // Age is added under custom_age only when it is set, while gender is always added,
                // possibly with a null value that the view loop below then skips; both are
                // appended to the argument's own list.
                if (!allLeadProfile?.age.isNullOrEmpty()) {
                    allCustomFields?.add(
                        LeadDetailBasicResponse.CustomFields(
                            "custom_age", basicData.leadProfile?.age.toString()
                        )
                    )
                }
                allCustomFields?.add(
                    LeadDetailBasicResponse.CustomFields(
                        "custom_gender", basicData.leadProfile?.gender
                    )
                )
                // The first entry with a matching name wins, so an existing custom_pan, custom_age
                // or custom_gender entry takes precedence over anything appended later; a missing
                // entry or a null value leaves the field unchanged.
                val customPanNumber  = allCustomFields?.firstOrNull {
                    it.name == "custom_pan"
                }?.value
                if(customPanNumber!=null){
                    dataBind.inputPanNumber.setText(customPanNumber.toString())
                }
                val customAadharNumber  = allCustomFields?.firstOrNull {
                    it.name == "custom_aadhar"
                }?.value
                if(customAadharNumber!=null){
                    dataBind.inputAadharNumber.setText(customAadharNumber.toString())
                }
                val customGSTNumber  = allCustomFields?.firstOrNull {
                    it.name == "custom_gst_number"
                }?.value
                if(customGSTNumber!=null){
                    dataBind.inputGstinNumber.setText(customGSTNumber.toString())
                }

                // Copies the name and value pairs into a separate list, which the view loop below
                // searches.
                val leadCustomFieldList: ArrayList<LeadDetailBasicResponse.CustomFields> = ArrayList()
                if (allCustomFields != null) for (i in 0 until allCustomFields.size) {
                    leadCustomFieldList.add(
                        LeadDetailBasicResponse.CustomFields(
                            allCustomFields[i].name,
                            allCustomFields[i].value
                        )
                    )
                }

                // Each rendered custom field view carries its field name under TAG_ID; the first
                // lead entry with that name supplies the value, and views with no tag or no
                // non-null match are left untouched.
                dataBind.linearCustomFields.children.forEach {
                    val tempValue = if (it.getTag(R.id.TAG_ID) != null) {
                        leadCustomFieldList.firstOrNull {leadCustomFieldList ->
                            leadCustomFieldList.name == it.getTag(R.id.TAG_ID)
                        }?.value
                    } else null
                    if (tempValue != null) {
                        customFieldUtils?.populateCustomFieldData(
                            tempValue, it
                        )
                    }
                }
            }
            // For this client the booking detail still supplies the relation and occupation
            // fields, and the cancel checkboxes are hidden once a booking is loaded.
            if (bookingDetailResponse != null) {
                dataBind.inputSonDaughterOf.setText(
                    AppUtils.getDefaultString(
                        bookingDetailResponse!!.sonDaughterWifeOf
                    )
                )
                dataBind.inputOccupation.setText(
                    AppUtils.getDefaultString(
                        bookingDetailResponse!!.occupation
                    )
                )
                AppUtils.hide(dataBind.cbCancelSchedule)
                AppUtils.hide(dataBind.cbCancelUnattended)
            }
        }else{
            // Every other client takes all five text fields from the booking detail; without a
            // booking the form stays empty and the checkboxes stay visible.
            if (bookingDetailResponse != null) {
                dataBind.inputAadharNumber.setText(
                    AppUtils.getDefaultString(
                        bookingDetailResponse!!.aadharNumber
                    )
                )
                dataBind.inputPanNumber.setText(
                    AppUtils.getDefaultString(
                        bookingDetailResponse!!.panNumber
                    )
                )
                dataBind.inputGstinNumber.setText(
                    AppUtils.getDefaultString(
                        bookingDetailResponse!!.gstinNumber
                    )
                )
                dataBind.inputSonDaughterOf.setText(
                    AppUtils.getDefaultString(
                        bookingDetailResponse!!.sonDaughterWifeOf
                    )
                )
                dataBind.inputOccupation.setText(
                    AppUtils.getDefaultString(
                        bookingDetailResponse!!.occupation
                    )
                )
                AppUtils.hide(dataBind.cbCancelSchedule)
                AppUtils.hide(dataBind.cbCancelUnattended)
            }
        }

    }
}
