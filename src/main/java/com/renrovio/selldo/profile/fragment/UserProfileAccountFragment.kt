/*
 * Runs a password-change screen with two password fields, each with an end icon that toggles
 * masking, and a button that is enabled only while both fields hold non-blank text. Clicking the
 * button sends the current and new password to the view model's user-profile update. The
 * view-model factory is given this fragment as its ApiListener, so onStarted, onSuccess and
 * onFailure react to the update's request code by swapping the button for a progress bar and back.
 * On success the fragment logs an analytics event and asks the hosting HomeActivity's view model
 * to log out. Separately, the observed live-data event shows a success snackbar and clears both
 * fields.
 */
package com.renrovio.selldo.profile.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentUserProfileAccountBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.LoginRequest
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.profile.repository.UserProfileRepository
import com.renrovio.selldo.profile.viewmodel.UserProfileViewModel
import com.renrovio.selldo.profile.viewmodelfactory.UserProfileViewModelFactory
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

class UserProfileAccountFragment : Fragment(), ApiListener {

    private lateinit var dataBind: FragmentUserProfileAccountBinding
    /**
     * These are built when the fragment is constructed, before any view exists. The safe call lets
     * apiInterface be null, and it is handed to the repository as it is.
     */
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    private val repository = UserProfileRepository(apiInterface)
    /**
     * Passing this fragment as the listener is what routes the update's start, success and failure
     * to the callbacks at the bottom of this class.
     */
    private val factory = UserProfileViewModelFactory(repository, this)
    /**
     * Lazy, so ViewModelProvider is first queried on first use in onViewCreated, once the fragment
     * is attached. The masking flags live in this view model rather than in the fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(UserProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_profile_account,
            container,
            false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the initial disabled button are set before the live data is observed.
        init()
        observeUpdateUserProfileDetailLiveData()
    }

    private fun init() {
        initializeListener()
        editTextTextWatcher()
        // The button starts disabled. Only the text watchers can enable it.
        dataBind.buttonChangePassword.isEnabled=false
    }

    private fun initializeListener() {
        dataBind.textInputCurrentPassword.setEndIconOnClickListener {
            // A true flag means the field is currently masked. Clearing transformationMethod shows
            // plain text and switches to the eye-slash icon, and the else branch restores masking.
            // The flag must stay in step with the field's real state.
            if (viewModel.isHidingCurrentPassword) {
                dataBind.inputCurrentPassword.transformationMethod = null
                dataBind.textInputCurrentPassword.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_slash)
                viewModel.isHidingCurrentPassword = false
            } else {
                viewModel.isHidingCurrentPassword = true
                dataBind.inputCurrentPassword.transformationMethod =
                    PasswordTransformationMethod()
                dataBind.textInputCurrentPassword.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye)
            }
        }

        // This mirrors the current-password toggle, using its own flag and field.
        dataBind.textInputNewPassword.setEndIconOnClickListener {
            if (viewModel.isHidingNewPassword) {
                dataBind.inputNewPassword.transformationMethod = null
                dataBind.textInputNewPassword.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_slash)
                viewModel.isHidingNewPassword = false
            } else {
                viewModel.isHidingNewPassword = true
                dataBind.inputNewPassword.transformationMethod =
                    PasswordTransformationMethod()
                dataBind.textInputNewPassword.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye)
            }
        }

        // Field values are read at click time, inside setApiData.
        dataBind.buttonChangePassword.setOnClickListener {
            setApiData()
        }
    }


    private fun editTextTextWatcher() {
        dataBind.inputCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both fields are read here, not just s, so an edit in either field re-checks the
                // pair.
                setChangePasswordButtonEnability(dataBind.inputCurrentPassword.text.toString(),dataBind.inputNewPassword.text.toString())
            }

        })
        dataBind.inputNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This is the same pair check, triggered from the new-password field.
                setChangePasswordButtonEnability(dataBind.inputCurrentPassword.text.toString(),dataBind.inputNewPassword.text.toString())
            }

        })
    }

    private fun observeUpdateUserProfileDetailLiveData() {
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime, so it stops
        // before dataBind's views are destroyed.
        viewModel.updateUserProfileDetailLiveData.observe(viewLifecycleOwner, EventObserver {

                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.constraintRootUserProfileAccount,
                    getString(R.string.success_password_changed),
                    SellDoSnackBar.SUCCESS
                )
            // Clearing the fields fires both text watchers, which see blank text and disable the
            // button again.
            dataBind.inputNewPassword.setText("")
            dataBind.inputCurrentPassword.setText("")
            AppUtils.hide(dataBind.progressBar)
        })
    }

    /**
     * The button is reset to disabled first and re-enabled only when both values are non-blank.
     * For example, "abc" with "   " stays disabled because whitespace counts as blank.
     */
    private fun setChangePasswordButtonEnability(currentPassword: String, newPassword: String) {
        dataBind.buttonChangePassword.isEnabled = false
        if (currentPassword.isNotBlank() && newPassword.isNotBlank())
            dataBind.buttonChangePassword.isEnabled = true
    }

    private fun setApiData() {
        // The sales id comes from the host activity and identifies whose profile is updated.
        val salesId = ConstantUtils.getCurrentUserSalesId(activity)
        val currentPassword = dataBind.inputCurrentPassword.text.toString()
        val newPassword = dataBind.inputNewPassword.text.toString()
        // The confirmation is taken from the new password field
        val confirmPassword = dataBind.inputNewPassword.text.toString()
        // The arguments are positional: currentPassword is the sixth, newPassword the fifteenth
        // and confirmPassword the sixteenth. Every other field is null, so the order must match
        // UserModel's constructor.
        val userModel =
            UserModel(
                null,
                null,
                null,
                null,
                null,
                currentPassword,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                newPassword,
                confirmPassword,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        // The user model is the third argument, and the first two are null.
        val loginRequest = LoginRequest(null, null, userModel)
        viewModel.updateUserProfileDetail(salesId, loginRequest)
    }

    /**
     * Request codes other than the profile update are ignored here, and likewise in onSuccess and
     * onFailure.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            UserProfileRepository.API_UPDATE_USER_PROFILE -> {
                // Hiding the button while the request runs keeps it from being tapped again
                // mid-request.
                AppUtils.hide(dataBind.buttonChangePassword)
                AppUtils.show(dataBind.progressBar)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            UserProfileRepository.API_UPDATE_USER_PROFILE -> {
                // The analytics event is logged before the UI is restored and logout begins.
                AnalyticsConsts.setAnalyticsData("action_edit_user_password")
                AppUtils.show(dataBind.buttonChangePassword)
                AppUtils.hide(dataBind.progressBar)
                (activity as? HomeActivity)?.viewModel
                    ?.logOut(SharedPrefConsts.getStringPref(requireActivity(), "firebaseToken"))
            }
        }
    }

    /**
     * The button returns and the keyboard closes, but the typed passwords are kept so the user can
     * correct them after reading the error snackbar.
     */
    override fun onFailure(message: String, requestCode: Int) {
        when (requestCode) {
            UserProfileRepository.API_UPDATE_USER_PROFILE -> {
                AppUtils.show(dataBind.buttonChangePassword)
                AppUtils.hide(dataBind.progressBar)
                AppUtils.hideKeyboard(requireContext())
                SellDoSnackBar.showSnackBar(
                    requireContext(),
                    dataBind.constraintRootUserProfileAccount,
                    message,
                    SellDoSnackBar.ERROR
                )
            }
        }
    }
}
