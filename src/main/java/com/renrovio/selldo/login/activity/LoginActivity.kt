/*
 * Runs the sign-in screen. It builds a token-less and a default API client, wraps them in a
 * LoginRepository and gets a LoginViewModel through a factory that also receives this activity.
 * The activity implements ApiListener: onStarted shows the loader, and onFailure hides it and
 * reports the error according to the request code. Text watchers keep the Sign In button disabled
 * until the email is valid and the password has at least PASSWORD_MIN_LENGTH characters. A click
 * sends a LoginRequest. The login LiveData then either opens OtpActivity or passes the
 * authentication token to OnLoginSuccess.
 */
package com.renrovio.selldo.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.ActivityLoginBinding
import com.renrovio.selldo.login.OnLoginSuccess
import com.renrovio.selldo.login.repository.LoginRepository
import com.renrovio.selldo.login.viewmodel.LoginViewModel
import com.renrovio.selldo.login.viewmodelfactory.LoginViewModelFactory
import com.renrovio.selldo.model.LoginRequest
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.firebase.messaging.FirebaseMessaging

/**
 * This activity handles the login of user
 */
class LoginActivity : AppCompatActivity(), ApiListener, View.OnClickListener {

    /**
     * Both clients come from nullable getClient calls, so either interface may be null when handed
     * to the repository; this one is built with isTokenRequired = false and the next with the
     * client's default.
     */
    private var apiInterface = ApiClient.getClient(isTokenRequired = false)?.create(ApiInterface::class.java)
    private var apiInterfaceToken = ApiClient.getClient()?.create(ApiInterface::class.java)

    private var loginRepository = LoginRepository(apiInterface, apiInterfaceToken)
    /**
     * The factory receives this activity, which implements ApiListener, alongside the repository.
     */
    private val factoryLogin = LoginViewModelFactory(loginRepository, this)

    /**
     * Lazy so that ViewModelProvider is first touched from onCreate onward, once the activity is
     * attached, rather than during field initialisation.
     */
    private val viewModelLogin by lazy {
        ViewModelProvider(this, factoryLogin).get(LoginViewModel::class.java)
    }

    private lateinit var dataBind: ActivityLoginBinding

    companion object {
        /**
         * One threshold drives both the short-password error and the button enable check, so
         * changing it here changes both.
         */
        private const val PASSWORD_MIN_LENGTH = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        /**
         * Set window FLAG_SECURE to hide the content when application thumbnail is shown.
         */
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)

        // dataBind must be assigned before init() and the observers below, because all of them
        // read views from it.
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_login)
        init()
        // A single OnLoginSuccess instance is shared by the login observer and its own three
        // observe calls, so they act on the same object.
        val onLoginSuccess = OnLoginSuccess(this)
        observeLoginLiveData(onLoginSuccess)
        onLoginSuccess.observeFirebaseTokenLiveData()
        onLoginSuccess.observeConstantsLiveData()
        onLoginSuccess.observeInventoryConstantLiveData()
    }

    override fun onClick(view: View) {

        when (view.id) {

            // handles click on button Sign In
            R.id.button_sign_in -> {
                // The email is trimmed but the password is sent exactly as typed, so leading or
                // trailing spaces stay part of the password.
                val email = dataBind.inputEmail.text.toString().trim()
                val password = dataBind.inputPassword.text.toString()
                AppUtils.hideKeyboard(this)
                viewModelLogin.login(LoginRequest(user = UserModel(email = email, password = password)),
                    LoginRepository.API_LOGIN)
            }
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {

        // Only API_LOGIN shows the loader; every other request code that starts is ignored here.
        when (requestCode) {

            LoginRepository.API_LOGIN -> {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSignIn, true)
            }
        }
    }

    /**
     * Results are not handled here; the login result reaches the screen through loginLiveData in
     * observeLoginLiveData.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // do nothing
    }

    override fun onFailure(message: String, requestCode: Int) {

        when (requestCode) {

            // A failed login or a failed token upload both restore the button and show the server
            // message as an error snackbar.
            LoginRepository.API_LOGIN,
            LoginRepository.API_SEND_FIREBASE_TOKEN -> {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSignIn, false)
                AppUtils.hideKeyboard(this)
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootLogin,
                    message,
                    SellDoSnackBar.ERROR
                )
            }

            // A failure to load either constants call is handed to ConstantUtils, which is given
            // this activity and the root view to report it.
            LoginRepository.API_GET_CONSTANTS,
            LoginRepository.API_GET_INVENTORY_CONSTANTS -> {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSignIn, false)
                ConstantUtils.handledConstantsErrorResponse(
                    this, dataBind.constraintRootLogin
                )
            }

            // Here the passed message is not shown; a fixed "server unreachable" string is used
            // instead.
            LoginRepository.API_SERVER_ERROR -> {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSignIn, false)
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootLogin,
                    getString(R.string.label_server_unreachable),
                    SellDoSnackBar.ERROR
                )
            }
        }
    }

    /**
     * This method initialize all the components of the activity
     */
    private fun init() {

        dataBind.buttonSignIn.setOnClickListener(this)

        // Get firebase token
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    // The token goes to the view model and is also stored in shared preferences
                    // under "firebaseToken". A failed task is silently skipped, so no token is
                    // set.
                    val firebaseToken: String = task.result.toString()
                    viewModelLogin.setFirebaseToken(firebaseToken)
                    SharedPrefConsts.setStringPref(
                        this,
                        "firebaseToken",
                        firebaseToken
                    )
                    Log.i("Info", "Firebase Token received")
                }
            }

        // Clearing the menu and the focus, and returning true, leaves the password field with an
        // empty selection toolbar, so its text cannot be copied or cut from it.
        dataBind.inputPassword.customSelectionActionModeCallback = object : ActionMode.Callback {

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {

                // This method remove the toolbar on selecting some text.
                dataBind.inputPassword.clearFocus()
                menu?.clear()
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                dataBind.inputPassword.clearFocus()
                menu?.clear()
                return true
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                // Returning false means no item is handled, which is consistent with the menu
                // always being emptied.
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }

        /**
         * This method toggle password input ("show" or "hide")
         * */
        dataBind.textInputPassword.setEndIconOnClickListener {

            // The visibility flag lives in the view model. When it is true, removing the
            // transformation shows plain text with the slashed-eye icon; otherwise the masking and
            // the plain eye icon are restored.
            if (viewModelLogin.isHidingPassword) {
                dataBind.inputPassword.transformationMethod = null
                dataBind.textInputPassword.endIconDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_eye_slash)
                viewModelLogin.isHidingPassword = false
            } else {
                viewModelLogin.isHidingPassword = true
                dataBind.inputPassword.transformationMethod = PasswordTransformationMethod()
                dataBind.textInputPassword.endIconDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_eye)
            }
        }

        /**
         * This method attaches TextWatcher to edit text views.
         * TextWatcher is used to validate the user input
         * Enable/ disable Sign In button on basis of user input
         * */
        editTextTextWatcher()
        setMandatoryFieldIndicator()
        // The watchers only run on text changes, so the button starts disabled until the first
        // edit re-evaluates it.
        dataBind.buttonSignIn.isEnabled = false
    }

    private fun observeLoginLiveData(onLoginSuccess: OnLoginSuccess) {
        viewModelLogin.loginLiveData.observe(this, EventObserver {
            // A null otpSent counts as false and falls through to the direct-login branch.
            if (it.otpSent == true) {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSignIn, false)
                // The email extra is read untrimmed from the field, unlike the trimmed value used
                // in the request.
                AppUtils.redirectToActivity(
                    this, OtpActivity::class.java,
                    "key_phone_number" to it.mobile,
                    "key_user_id" to it.userId,
                    "key_email_id" to dataBind.inputEmail.text.toString(),
                    "key_2fa_email" to it.isEmailEnabled.toString(),
                    "key_2fa_sms" to it.isSMSEnabled.toString()
                )
            } else {
                // Without OTP, the authentication token and the field's email are handed to
                // OnLoginSuccess to finish the session.
                onLoginSuccess.updatePreference(
                    it.authenticationToken,
                    dataBind.inputEmail.text.toString()
                )
            }
        })
    }

    /**
     * This method observe the change in editText text
     * Validate the user inputs
     *     */
    private fun editTextTextWatcher() {

        dataBind.inputEmail.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Blank input clears the error instead of flagging it, so an empty field shows no
                // message, yet the button still stays disabled.
                if (!s.isNullOrBlank() && !AppUtils.isValidEmail(s)) {
                    dataBind.textInputEmail.error = getString(R.string.error_invalid_user_name)
                } else {
                    dataBind.textInputEmail.error = null
                }

                setSignInButtonEnability()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not needed in form validation
            }

            override fun afterTextChanged(s: Editable?) {
                // not needed in form validation
            }
        })

        dataBind.inputPassword.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, "abc" has length 3, which is below 6, so the error shows; "abcdef"
                // has length 6 and clears it.
                if (!s.isNullOrBlank() && s.length < PASSWORD_MIN_LENGTH) {
                    dataBind.textInputPassword.error = getString(R.string.error_short_password)
                } else {
                    dataBind.textInputPassword.error = null
                }
                setSignInButtonEnability()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not needed in form validation
            }

            override fun afterTextChanged(s: Editable?) {
                // not needed in form validation
            }

        })
    }

    /**
     * This method shows mandatory field indicator on the hints of the fields
     */
    private fun setMandatoryFieldIndicator() {
        dataBind.textInputEmail.hint =
            AppUtils.setRequiredIndicator(this, resources.getString(R.string.hint_email))
        dataBind.textInputPassword.hint =
            AppUtils.setRequiredIndicator(this, resources.getString(R.string.hint_password))
    }

    /**
     * This method enable/ disable Sign In button on basis of user input data
     */
    private fun setSignInButtonEnability() {

        val email = dataBind.inputEmail.text.toString()
        val password = dataBind.inputPassword.text.toString()
        // The button is reset to disabled first and enabled only when all four checks pass. For
        // example, a valid email with a 5-character password leaves it disabled.
        dataBind.buttonSignIn.isEnabled = false

        if (!email.isBlank()
            && !password.isBlank()
            && AppUtils.isValidEmail(email)
            && password.length >= PASSWORD_MIN_LENGTH
        ) {
            dataBind.buttonSignIn.isEnabled = true
        }
    }
}
