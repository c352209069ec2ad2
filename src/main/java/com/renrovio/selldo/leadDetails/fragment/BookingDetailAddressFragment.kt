/*
 * Shows and edits the address part of a booking form: address type, two address lines, city, zip,
 * country, region and current address. On view creation it reads a booking detail and a lead basic
 * detail from the arguments. It loads address types and countries from stored constants, prefills
 * the fields and marks required hints. Tapping the type, country or state field records the target
 * in selectDataFor, calls selectQueryListData and fills a DialogListMapAdapter with (value, label)
 * pairs. The positive button writes the single chosen pair back into that field's text and
 * R.id.TAG_ID tag, where the next dialog reads it as the preselection.
 */
package com.renrovio.selldo.leadDetails.fragment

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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentBookingDetailAddressBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.google.android.material.textfield.TextInputEditText

class BookingDetailAddressFragment : Fragment(), View.OnClickListener, SearchQueryListDataDialog {
    /**
     * Only prefill sets selectedCountry and selectedRegion; dialog picks change the fields' text
     * and tags, and update selectedAddressType alone.
     */
    var selectedCountry=""
    var selectedRegion=""
    var selectedAddressType=""

    lateinit var dataBind: FragmentBookingDetailAddressBinding

    /**
     * Rebuilt from stored constants in init; regionList is instead refetched on each state tap for
     * the current country text.
     */
    private val addressTypeList = ArrayList<Constants.PropertyLabelValue>()
    private var countryList:ArrayList<String> = arrayListOf()
    private var regionList:ArrayList<String> = arrayListOf()

    /**
     * Target field picked in positiveButtonClick from selectDataFor; an unmatched key leaves the
     * previous target in place.
     */
    private var editText: TextInputEditText? = null

    private var bookingForm: Constants.BookingForm? = null
    private var constantsResponse: ConstantsResponse? = null
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    internal var dataAdapter: DialogListMapAdapter? = null
    private var listData: RecyclerView? = null
    /**
     * One of the three FIELD_ keys while a dialog is open, or "" before any tap or when the dialog
     * side sets null.
     */
    private var selectDataFor: String = ""

    companion object {
        private const val FIELD_ADDRESS_TYPE = "Address Type"
        const val FIELD_COUNTRY = "Country"
        const val FIELD_REGION = "Region"
    }

    private var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null

    /**
     * A missing argument leaves its field null. The casts assume the stored serializable types.
     * With no booking detail, the non-lead prefill branch does nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //get data
        if (arguments?.getSerializable("arg_edit_booking") != null) {
            bookingDetailResponse = arguments?.getSerializable("arg_edit_booking") as BookingDetailResponse.BookingDetail
        }
        if (arguments?.getSerializable("arg_basic_detail") != null) {
            leadDetailBasicResponse = arguments?.getSerializable("arg_basic_detail") as LeadDetailBasicResponse
        }
        dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_detail_address, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Needs stored constants with at least one address type, because first() is used below on
     * addressTypeList.
     */
    private fun init() {
        constantsResponse = ConstantUtils.getConstantsPreference(activity)
        addressTypeList.clear()
        countryList.clear()
        constantsResponse?.apply {
            addressTypeList.addAll(ConstantUtils.getAddressTypes(this))
            countryList.addAll(ConstantUtils.getCountries(this))
            bookingForm = ConstantUtils.getBookingFormDetail(this)
        }
        // The default tag is the plain value string, not a pair list, so setDialogListAdapter's
        // cast yields null and nothing is preselected until prefill or a pick replaces the tag.
        dataBind.inputAddressType.setText(addressTypeList.first().label)
        dataBind.inputAddressType.setTag(R.id.TAG_ID, addressTypeList.first().value)
        selectedAddressType = addressTypeList.first().value.orEmpty()
        // Prefill runs after the defaults so a saved address type can override them.
        populateEditBookingAddressFormData()
        //Set mandatory field indicator
        setMandatoryFieldIndicator()
        dataBind.inputAddressType.setOnClickListener(this)
        dataBind.inputState.setOnClickListener(this)
        dataBind.inputCountry.setOnClickListener (this)
    }

    private fun populateEditBookingAddressFormData() {
        // Without constants the client id falls back to "0". A true result fills the form from the
        // lead's first address, otherwise from the booking's address.
        val isAparna = AppUtils.testForAparnaUsingTestQA(constantsResponse?.constants?.client?.id
            ?: "0")
        if (isAparna) {
            if (leadDetailBasicResponse != null && leadDetailBasicResponse!!.addresses.isNotEmpty()) {
                val address =  leadDetailBasicResponse!!.addresses[0]
                dataBind.inputAddress.setText(address.address1)
                dataBind.inputStreet.setText(address.address2)
                dataBind.inputCity.setText(address.city)
                dataBind.inputZip.setText(address.zip)
                selectedCountry=address.country.orEmpty()
                selectedRegion=address.state.orEmpty()
                dataBind.inputState.setText(address.state)
                dataBind.inputCountry.setText(address.country)
                // Tags are single-pair lists so the dialog preselects the current value; country
                // "India" is stored as [("India", "India")].
                dataBind.inputCountry.setTag(R.id.TAG_ID, arrayListOf(Pair(address.country, address.country)))
                dataBind.inputState.setTag(R.id.TAG_ID, arrayListOf(Pair(address.state, address.state)))
                // Matched by value; when no type matches, the first-type default from init stays.
                addressTypeList.firstOrNull { it.value == address.addressType }?.apply {
                    dataBind.inputAddressType.setText(this.label)
                    // Pair order is (value, label), as the adapter uses. positiveButtonClick shows
                    // second and stores first as selectedAddressType.
                    dataBind.inputAddressType.setTag(R.id.TAG_ID, arrayListOf(Pair(value, label)))
                    selectedAddressType = value.orEmpty()
                }
            }
        } else {
            bookingDetailResponse?.address?.apply {
                addressTypeList.firstOrNull { it.value == this.addressType }?.apply {
                    dataBind.inputAddressType.setText(this.label)
                    dataBind.inputAddressType.setTag(R.id.TAG_ID, arrayListOf(Pair(value, label)))
                    selectedAddressType = value.orEmpty()
                }

                selectedCountry=country
                selectedRegion=state
                dataBind.inputCountry.setTag(R.id.TAG_ID, arrayListOf(Pair(country, country)))
                dataBind.inputState.setTag(R.id.TAG_ID, arrayListOf(Pair(state, state)))

                dataBind.inputAddress.setText(address1)
                dataBind.inputStreet.setText(address2)
                dataBind.inputCity.setText(city)
                dataBind.inputState.setText(state)
                dataBind.inputCountry.setText(country)
                dataBind.inputZip.setText(zip)
                // Only this branch fills the current address field.
                dataBind.inputCurrentAddress.setText(bookingDetailResponse?.currentAddress)
            }
        }
    }

    /**
     * Passes each hint and its requiredFields flag through AppUtils.setRequiredIndicator. With a
     * null bookingForm or requiredFields, no hint changes. Running it twice would feed an already
     * updated hint back in.
     */
    private fun setMandatoryFieldIndicator() {
        bookingForm?.apply {
            requiredFields?.apply {
                dataBind.textInputAddress.hint = AppUtils.setRequiredIndicator(context, "${dataBind.textInputAddress.hint}", this.address1)
                dataBind.textInputStreet.hint = AppUtils.setRequiredIndicator(context, "${dataBind.textInputStreet.hint}", this.address2)
                dataBind.textInputCountry.hint = AppUtils.setRequiredIndicator(context, "${dataBind.textInputCountry.hint}", this.country)
                dataBind.textInputCity.hint = AppUtils.setRequiredIndicator(context, "${dataBind.textInputCity.hint}", this.city)
                dataBind.textInputZip.hint = AppUtils.setRequiredIndicator(context, "${dataBind.textInputZip.hint}", this.zip)
            }
        }
    }

    /**
     * selectQueryListData is called before setDialogListAdapter, so the RecyclerView handed in
     * through iListData exists when the adapter is attached; otherwise the adapter is built but
     * never shown.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.input_address_type -> {
                selectDataFor = FIELD_ADDRESS_TYPE
                selectQueryListData()
                setDialogListAdapter(Constants.getList(addressTypeList), view.getTag(R.id.TAG_ID))
            }
            R.id.input_country -> {
                selectDataFor= FIELD_COUNTRY
                // Countries are plain names, so each becomes a (name, name) pair and the label
                // equals the stored value.
                val countries = countryList.map{
                    Pair(it, it)
                }
                if (countries.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(countries, view.getTag(R.id.TAG_ID))
                } else {
                    SellDoSnackBar.showSnackBar(context, dataBind.scrollRootBookingDetailAddress, getString(R.string.warning_no_country), SellDoSnackBar.WARNING)
                }
            }
            R.id.input_state -> {
                //Check country is selected or not
                if ("${dataBind.inputCountry.text}".isNotBlank()) {
                    selectDataFor = FIELD_REGION
                    regionList = arrayListOf()
                    regionList.addAll(ConstantUtils.getRegions(context, "${dataBind.inputCountry.text}"))
                    val regions = regionList.map{
                        Pair(it, it)
                    }
                    if (regions.isNotEmpty()) {
                        selectQueryListData()
                        setDialogListAdapter(regions, view.getTag(R.id.TAG_ID))
                    } else {
                        AppUtils.hideKeyboard(context)
                        SellDoSnackBar.showSnackBar(context, dataBind.scrollRootBookingDetailAddress, getString(R.string.warning_no_region), SellDoSnackBar.WARNING)
                    }
                } else {
                    SellDoSnackBar.showSnackBar(context, dataBind.scrollRootBookingDetailAddress, getString(R.string.warning_select_country), SellDoSnackBar.WARNING)
                }
            }
        }
    }

    /**
     * The getter returns the fragment's current context and the setter discards any value.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {
        }

    /**
     * The dialog side stores its list view here, and setDialogListAdapter attaches adapters to it.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            this.listData = value
        }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value ?: ""
        }

    /**
     * Builds a new adapter on every open. A tag that is not an ArrayList skips preselection. The
     * unchecked cast does not check element types, so the call runs inside
     * AppUtils.handleException.
     */
    private fun setDialogListAdapter(list: List<Pair<String, String>>, selectedItem: Any? = null) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(list), true)
        AppUtils.handleException {
            (selectedItem as? ArrayList<Pair<String, String>>)?.let {
                dataAdapter?.setSelectedItems(it)
            }
        }
        listData?.adapter = dataAdapter
    }

    /**
     * Delegates straight to the interface's default behaviour.
     */
    override fun selectQueryListData(closeSearch: Boolean) {
        super.selectQueryListData(closeSearch)
    }

    /**
     * Each edit filters whichever adapter is current, so the search follows the field that was
     * opened last.
     */
    override fun inputSearchTextWatcher(inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar): TextWatcher {
       val textWatcher=  object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        // The watcher is both attached here and returned to the caller.
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (selectDataFor) {
            FIELD_REGION -> {
                editText = dataBind.inputState
            }
            FIELD_COUNTRY -> {
                editText = dataBind.inputCountry
            }
            FIELD_ADDRESS_TYPE -> {
                editText = dataBind.inputAddressType
            }

        }
        // Applies only when exactly one item is selected; zero or several selections just close
        // the dialog.
        if ((dataAdapter?.getSelectedItems()?.size ?: 0) == 1) {
            editText?.setText(dataAdapter?.getSelectedItems()?.firstOrNull()?.second)
            editText?.setTag(R.id.TAG_ID, dataAdapter?.getSelectedItems())
            // A new country clears the state text, because regions were loaded for the previous
            // country.
            if (selectDataFor == FIELD_COUNTRY) {
                dataBind.inputState.text?.clear()
            } else if(selectDataFor == FIELD_ADDRESS_TYPE) {
                // Stores the value half of the pair, while the field shows the label half.
                selectedAddressType= dataAdapter?.getSelectedItems()?.firstOrNull()?.first?:""
            }
        }
        // Runs for every outcome, including when nothing was applied.
        dialogInterface?.dismiss()
        AppUtils.hideKeyboard(context)
    }
}
