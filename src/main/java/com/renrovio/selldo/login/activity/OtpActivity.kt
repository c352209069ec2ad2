/*
 * Runs the one-time-code step of sign-in. It shows where the code was sent, counts down before a
 * resend is allowed, reads the code from an SMS with the user's consent, and sends verify or
 * resend requests through the login view model. An SMS broadcast goes from the receiver registered
 * in onStart to the consent screen, and the consent result is parsed into the code view. A
 * complete code then triggers verification by itself. A login event hands the token to
 * OnLoginSuccess, while failures come back through the ApiListener callbacks to hide the loader or
 * re-enable resend.
 */
package com.renrovio.selldo.login.activity

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.ActivityOtpBinding
import com.renrovio.selldo.login.OnLoginSuccess
import com.renrovio.selldo.login.repository.LoginRepository
import com.renrovio.selldo.login.viewmodel.LoginViewModel
import com.renrovio.selldo.login.viewmodelfactory.LoginViewModelFactory
import com.renrovio.selldo.model.LoginRequest
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.receiver.SmsReceiver
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.text.DecimalFormat
import java.util.regex.Pattern

class OtpActivity : AppCompatActivity(), ApiListener, View.OnClickListener {

    private lateinit var dataBind: ActivityOtpBinding
    private var smsBroadcastReceiver: SmsReceiver? = null
    var userId: String? = null
    var emailId: String? = null
    var timer: CountDownTimer? = null
    /**
     * Field initialisers run in declaration order, so both clients must stay above
     * loginRepository, which receives the tokenless one and the default one.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient(isTokenRequired = false)?.create(
        ApiInterface::class.java
    )
    private var apiInterfaceToken: ApiInterface? = ApiClient.getClient()?.create(
        ApiInterface::class.java
    )
    private var loginRepository = LoginRepository(apiInterface,apiInterfaceToken)
    private val factoryLogin = LoginViewModelFactory(loginRepository,this)
    /**
     * Built lazily on first use, which is in init() during onCreate, so the provider gets an
     * attached activity.
     */
    private val viewModelLogin : LoginViewModel by lazy {
        ViewModelProvider(this,factoryLogin)[LoginViewModel::class.java]
    }

    /**
     * Registered as a field because the Activity Result API needs registration before the activity
     * is started. A cancelled consent or a missing message extra is ignored.
     */
    private val userConsentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val oneTimeCode = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                oneTimeCode?.let {
                    getOtpFromMessage(it)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(
            this,
            R.layout.activity_otp)
        val emailConfig = intent.getStringExtra("key_2fa_email")
        val smsConfig = intent.getStringExtra("key_2fa_sms")
        val phoneNumber = intent.getStringExtra("key_phone_number")
        userId = intent.getStringExtra("key_user_id")
        emailId = intent.getStringExtra("key_email_id")
        // Both flags "true" shows the email-and-mobile text, and only email "true" shows the email
        // text. Anything else, including null extras, falls to the mobile text. For example, email
        // "true" with sms null gives the email message.
        dataBind.textMessage.text = when {
            emailConfig.equals("true") && smsConfig.equals("true") -> {
                getString(
                    R.string.message_otp_email_and_mobile,
                    emailId?.let { AppUtils.maskEmail(it) },
                    AppUtils.maskPhoneNumber(phoneNumber, 6)
                )
            }
            emailConfig.equals("true") -> {
                getString(R.string.message_otp_email, emailId?.let { AppUtils.maskEmail(it) })
            }
            else -> {
                getString(R.string.message_otp_mobile, AppUtils.maskPhoneNumber(phoneNumber, 6))
            }
        }
        init()
        handleViews()
    }

    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so each start/stop cycle creates and drops one
        // receiver.
        unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onDestroy() {
        // Stops ticks so the timer no longer writes to the views once the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_resend_otp -> {
                // Stays disabled until the timer's onFinish runs, either at the end of the
                // countdown or when a resend fails.
                v.isEnabled = false
                startTimer()
                startSmsUserConsent()
                // Resend goes through the same login call; the request code and the resendOtp flag
                // tell it apart from verification.
                viewModelLogin.login(
                    LoginRequest(
                        userId = userId,
                        user = UserModel(resendOtp = true)
                    ),
                    LoginRepository.API_RESEND_OTP)
            }
            R.id.button_verify_otp -> {
                // Manual path; it sends the same request that observeOtp sends when the code
                // becomes valid.
                if (dataBind.otpView.isValid()){
                    viewModelLogin.login(
                        LoginRequest(
                            userId = userId,
                            user = UserModel(password = dataBind.otpView.getOtp())
                        ),
                        LoginRepository.API_VERIFY_OTP
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.constraintRootOtp,
                        "Please enter valid OTP",
                        SellDoSnackBar.ERROR
                    )
                }
            }
        }
    }

    private fun init() {
        // The token LoginActivity stored is the one sent after an OTP sign-in.
        viewModelLogin.setFirebaseToken(SharedPrefConsts.getStringPref(this, "firebaseToken"))
        startSmsUserConsent()
        startTimer()
        observeOtp()
        val onLoginSuccess = OnLoginSuccess(this)
        observeLoginLiveData(onLoginSuccess)
        onLoginSuccess.observeFirebaseTokenLiveData()
        onLoginSuccess.observeConstantsLiveData()
        onLoginSuccess.observeInventoryConstantLiveData()
    }

    private fun handleViews() {
        dataBind.textResendOtp.setOnClickListener(this)
        dataBind.buttonVerifyOtp.setOnClickListener(this)
    }

    private fun observeLoginLiveData(onLoginSuccess: OnLoginSuccess) {
        // If emailId is null the event is consumed but no preferences are updated.
        viewModelLogin.loginLiveData.observe(this, EventObserver{
            emailId?.let { emailId -> onLoginSuccess.updatePreference(it.authenticationToken, emailId) }
        })
    }

    private fun observeOtp(){
        // Collects only while resumed, and each true emission sends one verification request.
        lifecycleScope.launchWhenResumed {
            dataBind.otpView.isValidOtp().collect{
                if (it){
                    viewModelLogin.login(
                        LoginRequest(
                            userId = userId,
                            user = UserModel(password = dataBind.otpView.getOtp())
                        ),
                        LoginRepository.API_VERIFY_OTP)
                }
            }
        }
    }

    private fun startSmsUserConsent() {
        SmsRetriever.getClient(this).also {
            // Passing null accepts a consent prompt for messages from any sender. Only a failure
            // to start is reported.
            it.startSmsUserConsent(null).addOnSuccessListener {
            }.addOnFailureListener {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootOtp,
                    "User Consent Error",
                    SellDoSnackBar.ERROR
                )
            }
        }
    }

    // Pulls the first 6-digit code out of the consented SMS text
    private fun getOtpFromMessage(message: String) {
        // Takes the first run of six digits anywhere in the text: "Code 123456." gives "123456",
        // and "1234567" gives "123456".
        val otpPattern: Pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            dataBind.otpView.setOtp(matcher.group(0))
        }
    }

    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsReceiver(
            {
                it?.let {
                    userConsentResult.launch(it)
                }
            },
            {
            }
        )
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From Android 13 a dynamic receiver needs an explicit export flag. SEND_PERMISSION limits
        // senders to holders of that permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) registerReceiver(
            smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null
        )
        else registerReceiver(
            smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED
        )
    }

    private fun startTimer() {
        // Ticks once a second and prints whole seconds after "00:". For example, 29,500 ms left
        // gives 29 and shows "00:29".
        timer = object : CountDownTimer(LoginViewModel.TIMER_DURATION,1000) {
            override fun onTick(millisUntilFinished: Long) {
                dataBind.textTimer.text = "00:" + DecimalFormat("00").format(millisUntilFinished/ 1000)
            }

            // Also called directly from onFailure, where it re-enables resend and resets the
            // display without waiting.
            override fun onFinish() {
                dataBind.textResendOtp.isEnabled = true
                cancel()
                dataBind.textTimer.text = "00:00"
            }
        }
        timer?.start()
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Only verification shows the loader; a resend gives no progress indication here.
        if (requestCode == LoginRepository.API_VERIFY_OTP){
            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonVerifyOtp, true)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {

    }

    override fun onFailure(message: String, requestCode: Int) {
        SellDoSnackBar.showSnackBar(
            this,
            dataBind.constraintRootOtp,
            message,
            SellDoSnackBar.ERROR
        )
        // After the message is shown, the request code decides which UI state to undo.
        when(requestCode){
            LoginRepository.API_VERIFY_OTP -> {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonVerifyOtp, false)
            }
            LoginRepository.API_RESEND_OTP -> {
                // Runs the finish logic at once, so resend is enabled again and the countdown is
                // cancelled and reset to 00:00.
                timer?.onFinish()
            }
        }
    }
}
