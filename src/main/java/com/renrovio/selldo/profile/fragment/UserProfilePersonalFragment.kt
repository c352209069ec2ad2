/*
 * Shows and edits the signed-in user's first name, last name, email and phone number, with the
 * phone split into a dial code and a local number. When the view is created, the fragment loads
 * the dial-code list from a string array, asks the view model for the profile, and observes two
 * streams: one fills the fields, and the other reacts to a finished update. Text watchers on every
 * field recompute whether the edit button is on. A click on that button validates the fields and
 * sends a UserModel. The fragment is also the ApiListener that swaps the button for a progress
 * bar, and the SearchQueryListDataDialog that backs the dial-code picker. In each list entry, the
 * text before the comma is the dial code and the text after it goes to getCountry.
 */
package com.renrovio.selldo.profile.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentUserProfilePersonalBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.LoginRequest
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.profile.repository.UserProfileRepository
import com.renrovio.selldo.profile.viewmodel.UserProfileViewModel
import com.renrovio.selldo.profile.viewmodelfactory.UserProfileViewModelFactory
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText

import kotlin.collections.ArrayList

class UserProfilePersonalFragment : Fragment(), ApiListener, View.OnClickListener,
    SearchQueryListDataDialog {
    private val apiInterface:ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private val repository = UserProfileRepository(apiInterface)
    /**
     * The fragment itself is handed to the factory along with the repository, while field
     * initializers run at construction, before any view exists.
     */
    private val factory = UserProfileViewModelFactory(repository,this)
    /**
     * Lazy, so the provider is first reached from init() in onViewCreated, once the fragment is
     * attached and can own a view model store.
     */
    private val viewModel : UserProfileViewModel by lazy {
        ViewModelProvider(this, factory)[UserProfileViewModel::class.java]
    }
    private var listData: RecyclerView? = null
    private lateinit var dataBind: FragmentUserProfilePersonalBinding
    private val countryCodes = CountryCodes()
    private val countryCodeList = ArrayList<String>()
    /**
     * Names the field the picker dialog is serving; the dialog reads and writes it through
     * iSelectDataFor.
     */
    private var selectedList: String? = ""
    /**
     * Rebuilt each time the picker opens; the search watcher and positiveButtonClick both act on
     * whichever adapter was built last.
     */
    var dataAdapter: DialogListMapAdapter? = null

    companion object {
        private const val FIELD_COUNTRY_CODE = "Country Code"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dataBind =  DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_profile_personal,
            container,
            false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        observeGetUserProfileDetailLiveData()
        observeUpdateUserProfileDetailLiveData()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_edit_detail -> {
                if(validateFields()){
                    setApiData()
                }
            }

            R.id.input_country_code -> {
                //show Dialog list
                selectedList = FIELD_COUNTRY_CODE
                // Each entry becomes a pair of the raw entry and a label. For example, "91,IN"
                // becomes the label getCountry("IN") followed by "(IN +91)".
                val list =  countryCodeList.map {
                    Pair(it, "${countryCodes.getCountry(it.substringAfter(","))} (${it.substringAfter(",")} +${it.substringBefore(",")})")
                }

                if(list.isNotEmpty()) {
                    // setDialogListAdapter puts the adapter on iListData, so if that list view is
                    // still null, the adapter is built but shown nowhere.
                    selectQueryListData()
                    // The tag holds the single entry string set in init. setDialogListAdapter
                    // applies a preselection only when this value is an ArrayList of pairs, so a
                    // String tag preselects nothing.
                    setDialogListAdapter(
                        list,
                        view!!.getTag(R.id.TAG_PHONE_CODE)
                    )
                } else
                    SellDoSnackBar.showSnackBar(context,dataBind.root,getString(R.string.warning_no_country_code), SellDoSnackBar.WARNING)
            }
        }

    }

    /**
     * Only the profile update request is handled: the button is hidden and the spinner shown until
     * onSuccess or onFailure swaps them back.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when(requestCode) {
            UserProfileRepository.API_UPDATE_USER_PROFILE -> {
                AppUtils.hide(dataBind.buttonEditDetail)
                AppUtils.show(dataBind.progressBar)
            }
        }
    }

    /**
     * Logs the edit event and restores the button. Field locking and the success message happen in
     * the update LiveData observer, not here.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when(requestCode) {
            UserProfileRepository.API_UPDATE_USER_PROFILE -> {
                AnalyticsConsts.setAnalyticsData("action_edit_user_profile")
                AppUtils.show(dataBind.buttonEditDetail)
                AppUtils.hide(dataBind.progressBar)

            }
        }

    }

    /**
     * Besides restoring the button, this closes the keyboard so the server message in the snackbar
     * is not covered.
     */
    override fun onFailure(message: String, requestCode: Int) {
        when(requestCode) {
            UserProfileRepository.API_UPDATE_USER_PROFILE -> {
                AppUtils.show(dataBind.buttonEditDetail)
                AppUtils.hide(dataBind.progressBar)
                AppUtils.hideKeyboard(requireContext())
                SellDoSnackBar.showSnackBar(requireContext(),dataBind.constraintRootUserProfilePersonal,message, SellDoSnackBar.ERROR)
            }
        }
    }

    /**
     * Listeners and watchers are attached first, so every setText below and in the load observer
     * already runs setEditProfileButtonEnability. The fields are locked first as well, which keeps
     * the button off, because enabling it needs inputFirstName to be enabled.
     */
    private fun init() {
        initializeListener()
        editTextTextWatcher()
        dataBind.buttonEditDetail.isEnabled = false
        setFieldEnability(false)
        val salesId = ConstantUtils.getCurrentUserSalesId(activity)
        countryCodeList.clear()
        activity?.resources?.getStringArray(R.array.CountryCodes)?.toList()
            ?.let { ccList -> countryCodeList.addAll(ccList) }
        // first() throws NoSuchElementException when the array is empty, so the CountryCodes array
        // needs at least one entry; its dial code is the default.
        dataBind.inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
        // The observers are added in onViewCreated only after this returns. LiveData passes its
        // stored value to a newly added active observer, so a reply that arrives early is still
        // shown.
        viewModel.getUserProfileDetail(salesId)

        dataBind.inputCountryCode.apply {
            setText("+${countryCodeList.first().substringBefore(",")}")
            // The full entry string, such as "91,IN", is kept as the tag that onClick hands to the
            // picker.
            setTag(R.id.TAG_PHONE_CODE, countryCodeList.first())
        }
    }

    private fun initializeListener() {
        dataBind.apply {
            buttonEditDetail.setOnClickListener(this@UserProfilePersonalFragment)
            inputCountryCode.setOnClickListener(this@UserProfilePersonalFragment)
        }
    }

    /**
     * Every change to any of the five fields, whether typed or set in code, recomputes the edit
     * button state.
     */
    private fun editTextTextWatcher() {
        dataBind.inputFirstName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEditProfileButtonEnability()
            }

            override fun afterTextChanged(s: Editable?) {
                //not used
            }

        })
        dataBind.inputLastName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEditProfileButtonEnability()
            }

            override fun afterTextChanged(s: Editable?) {
                //not used
            }

        })
        dataBind.inputEmail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEditProfileButtonEnability()
            }

            override fun afterTextChanged(s: Editable?) {
                //not used
            }

        })
        dataBind.inputPhoneNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEditProfileButtonEnability()
            }

            override fun afterTextChanged(s: Editable?) {
                //not used
            }

        })
        dataBind.inputCountryCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEditProfileButtonEnability()
            }

            override fun afterTextChanged(s: Editable?) {
                //not used
            }
        })
    }

    /**
     * Checks run in order, and the first failure shows one error snackbar, hides the keyboard and
     * returns false. First and last names are not checked here; a blank name already keeps the
     * button off.
     */
    private fun validateFields(): Boolean{
        if (dataBind.inputEmail.text?.isBlank() == true){
            SellDoSnackBar.showSnackBar(context,dataBind.constraintRootUserProfilePersonal,getString(
                R.string.error_enter_primary_email), SellDoSnackBar.ERROR)
            AppUtils.hideKeyboard(context)
            return false
        }

        if (dataBind.inputEmail.text?.isNotBlank() == true) {

                // masked e-mails are not validated
                if (dataBind.inputEmail.text?.contains("*") == false)
                    if (!AppUtils.isValidEmail(dataBind.inputEmail.text)) {
                        SellDoSnackBar.showSnackBar(
                            context,
                            dataBind.constraintRootUserProfilePersonal,
                            getString(R.string.error_invalid_email_id),
                            SellDoSnackBar.ERROR
                        )
                        AppUtils.hideKeyboard(context)
                        return false

                }

        }

        if (dataBind.inputPhoneNumber.text?.isBlank() == true){
            SellDoSnackBar.showSnackBar(context,dataBind.constraintRootUserProfilePersonal,getString(
                R.string.error_enter_primary_phone_no), SellDoSnackBar.ERROR)
            AppUtils.hideKeyboard(context)
            return false
        }

        // Only the local number counts toward the minimum of 8 characters; the dial code is not
        // included. For example, "9800001" fails at 7 characters.
        if (dataBind.inputPhoneNumber.text.toString().length < 8){
            SellDoSnackBar.showSnackBar(context,dataBind.constraintRootUserProfilePersonal,getString(
                R.string.error_enter_correct_primary_no), SellDoSnackBar.ERROR)
            AppUtils.hideKeyboard(context)
            return false
        }
        return true
    }

    /**
     * Toggles the four text fields through AppUtils. The dial-code field gets its edit-box
     * background only while enabled, and it loses its click target when disabled.
     */
    fun setFieldEnability(isSetEnabled: Boolean) {
        arrayOf(
            dataBind.inputFirstName,
            dataBind.inputLastName,
            dataBind.inputEmail,
            dataBind.inputPhoneNumber
        ).forEach { AppUtils.setEditTextEnability(it, isSetEnabled) }

        dataBind.inputCountryCode.background =
            if (isSetEnabled) ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_shape) else null
        dataBind.inputCountryCode.isEnabled = isSetEnabled
    }

    private fun setEditProfileButtonEnability() {
        val firstName = dataBind.inputFirstName.text.toString()
        val lastName = dataBind.inputLastName.text.toString()
        val email = dataBind.inputEmail.text.toString()
        val phone = dataBind.inputPhoneNumber.text.toString()
        val countryCode = dataBind.inputCountryCode.text.toString()
        val flag: Boolean
        // The button starts off on every pass and is turned on at most once, at the end.
        dataBind.buttonEditDetail.isEnabled = false
        if (countryCode.isNotEmpty()) {
            if (countryCode == "+91"){
                if (phone.length > 10) {
                    dataBind.buttonEditDetail.isEnabled = false
                }
                // A "+91" code limits the local number to 10 characters, and any other code to 13.
                // The limit is recomputed whenever any watched field changes.
                dataBind.inputPhoneNumber.filters = arrayOf(InputFilter.LengthFilter(10))
            } else{
                dataBind.inputPhoneNumber.filters = arrayOf(InputFilter.LengthFilter(13))
            }
        }
        // The country code is not part of this check; it picks the phone length limit above, and
        // with "+91" a number over 10 digits keeps the button off below.
        flag = !(firstName.isBlank() || lastName.isBlank() || email.isBlank() || phone.isBlank())
        // Example: names and email filled, fields enabled, "+91" with "9800000101" (10 digits)
        // turns the button on. The same number with "+1" also turns it on, while "+91" with 11
        // digits keeps it off.
        if (flag && dataBind.inputFirstName.isEnabled && !(countryCode == "+91" && phone.length > 10)) dataBind.buttonEditDetail.isEnabled = true
    }

    private fun observeGetUserProfileDetailLiveData() {
        // The parentFragment cast throws if this fragment is not hosted inside a
        // UserProfileFragment. A reply without currentUser changes nothing.
        viewModel.getUserProfileDetailLiveData.observe(viewLifecycleOwner, EventObserver {response ->
                response.currentUser?.let {
                    (parentFragment as UserProfileFragment).dataBind.textUserName.text = it.name
                    dataBind.inputFirstName.setText(it.firstName)
                    dataBind.inputLastName.setText(it.lastName)
                    dataBind.inputEmail.setText(it.email)
                    // A null phoneCodes or primary gives the text "+null", which sends the phone
                    // through the removePrefix branch below.
                    dataBind.inputCountryCode.setText("+${it.phoneCodes?.primary}")

                    if(dataBind.inputCountryCode.text.toString() == "+91"){
                        // Throws if phone is null. For "+91" a stored number that starts with the
                        // dial code loses both its digits ("919800000101"); any other loses only
                        // its first character (the 0 of "09800000101").
                        val phone = it.phone!!
                        dataBind.inputPhoneNumber.setText(phone.removeRange(0, if (phone.startsWith("91")) 2 else 1).toString())
                    } else {
                        // The stored number loses its dial code when it starts with it. For
                        // example, primary "1" and phone "15550100" show "5550100"; a number
                        // without that prefix is shown unchanged.
                        dataBind.inputPhoneNumber.setText(removePrefix(it.phone, it.phoneCodes?.primary.toString()))
                    }
                }
            })
    }


    private fun observeUpdateUserProfileDetailLiveData() {
        // Runs after a successful update: the fields are locked again and the button turned off.
        // The header gets the name from the response, while the drawer and preferences get the
        // email as typed in the field.
        viewModel.updateUserProfileDetailLiveData.observe(viewLifecycleOwner, EventObserver {response->
                setFieldEnability(false)
                dataBind.buttonEditDetail.isEnabled = false
                (parentFragment as UserProfileFragment).dataBind.textUserName.text = response.name
                (parentFragment as UserProfileFragment).setSideNavDrawerHeader(response.name, dataBind.inputEmail.text.toString())
                // The typed email is stored under "UserEmail" so the rest of the app reads the
                // updated value.
                SharedPrefConsts.setStringPref(activity, "UserEmail",dataBind.inputEmail.text.toString())
                SellDoSnackBar.showSnackBar(requireContext(), dataBind.constraintRootUserProfilePersonal,getString(R.string.success_profile_updated), SellDoSnackBar.SUCCESS)
            })
    }

    private fun setApiData() {
        val userSalesId = ConstantUtils.getCurrentUserSalesId(activity)
        // Phone is the dial-code text joined to the local number, so "+91" and "9800000101" become
        // "+919800000101".
        val data = UserModel(
            firstName = dataBind.inputFirstName.text.toString(),
            lastName = dataBind.inputLastName.text.toString(),
            email = dataBind.inputEmail.text.toString(),
            phone = "${dataBind.inputCountryCode.text}${dataBind.inputPhoneNumber.text}",
        )
        // The request is wrapped in LoginRequest under the user key. Progress and errors come back
        // through onStarted, onSuccess and onFailure on this fragment.
        viewModel.updateUserProfileDetail(userSalesId, LoginRequest(user = data))
    }

    /**
     * Always returns the fragment's current context, which is null once detached; values set by
     * the dialog are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}

    /**
     * Backed by listData; the dialog stores its list view here, and setDialogListAdapter reads it
     * to attach the adapter.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            this.listData = value
        }

    override var iSelectDataFor: String?
        get() = selectedList
        set(value) {
            selectedList = value
        }

    /**
     * Filtering happens once per edit, in afterTextChanged, against the latest dataAdapter;
     * nothing runs if no adapter was built yet.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(inputSearchText: Editable?) {
                dataAdapter?.filter(inputSearchText.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        }
    }

    /**
     * Uses the dial code of the first selected entry, so a selected "44,GB" gives "+44". With
     * nothing selected, it falls back to the first list entry. The field's tag is not updated, so
     * the next picker opening passes the entry set in init.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        if (dataAdapter?.getSelectedItems()?.firstOrNull()?.first?.substringBefore(",") == null)
            dataBind.inputCountryCode.setText("+${countryCodeList.first().substringBefore(",")}")
        else
            dataBind.inputCountryCode.setText("+${dataAdapter?.getSelectedItems()?.firstOrNull()?.first?.substringBefore(",")}")
                // Setting the text above has already run the watcher, so the phone length limit
                // matches the new dial code before the dialog closes.
                dialogInterface?.dismiss()
                AppUtils.hideKeyboard(context, dataBind.inputCountryCode)
    }

    /**
     * Builds a fresh adapter over a copy of the list each time. With the defaults used from
     * onClick, it always runs filterFromApi with an empty query, and no search field gets focus.
     */
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selectedItem: Any?,
        query: String = "",
        inputSearch: EditText? = null,
        isSingleSelection: Boolean = true,
        isApiList: Boolean = true
    ) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(list), isSingleSelection)
        // The unchecked cast of the selection is wrapped in handleException; any other type leaves
        // the adapter with no selection.
        AppUtils.handleException { (selectedItem as? ArrayList<Pair<String, String>>)?.let { dataAdapter?.setSelectedItems(it) } }
        (iListData)?.adapter = dataAdapter
        if (isApiList) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    /**
     * A null original returns null, and a null or non-matching prefix returns the original text.
     * For example, "15550100" with "1" returns "5550100".
     */
    private fun removePrefix(original: String?, prefix: String?): String? {
        var result = original
        if (result != null && prefix != null && result.startsWith(prefix)) {
            result = result.substring(prefix.length)
        }
        return result
    }


}
