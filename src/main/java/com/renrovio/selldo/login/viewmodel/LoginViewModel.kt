/*
 * Runs a login request and then registers the stored push token for the signed-in user. login()
 * and sendFirebaseToken() both go through apiCall, which calls onStarted, runs the request on the
 * IO dispatcher and sends success or failure to apiListener on the main thread. Results are also
 * published to observers as one-shot Events. setFirebaseToken must be called before login
 * finishes, or the initial empty value is the token that gets sent.
 */
package com.renrovio.selldo.login.viewmodel

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.network.NoInternetException
import com.renrovio.selldo.login.repository.LoginRepository
import com.renrovio.selldo.model.FirebaseTokenResponse
import com.renrovio.selldo.model.LoginRequest
import com.renrovio.selldo.model.LoginResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.Event

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(
    private val repository: LoginRepository,
    internal val apiListener: ApiListener
) : ViewModel() {

    /**
     * Assigned only inside a successful request, so reading either lateinit field before then
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var firebaseTokenResponse: FirebaseTokenResponse
    internal lateinit var loginResponse: LoginResponse
    private val exceptionHandler = AppUtils.exceptionHandler(apiListener)
    private var firebaseToken: String = ""
    var isHidingPassword: Boolean = true

    internal val _loginLiveData = MutableLiveData<Event<LoginResponse>>()
    internal val _firebaseTokenLiveData = MutableLiveData<Event<FirebaseTokenResponse>>()

    fun getFirebaseToken() = firebaseToken

    fun setFirebaseToken(firebaseToken: String) {
        this.firebaseToken = firebaseToken
    }

    val loginLiveData: LiveData<Event<LoginResponse>>
        get() = _loginLiveData

    val firebaseTokenLiveData: LiveData<Event<FirebaseTokenResponse>>
        get() = _firebaseTokenLiveData

    /**
     * The requestCode given here is passed to onStarted, to onSuccess and to onFailure for
     * ApiException or NoInternetException.
     */
    fun login(loginRequest: LoginRequest, requestCode: Int) = apiCall(requestCode) {
        loginResponse = repository.login(loginRequest)

        withContext(Dispatchers.Main) {
            apiListener.onSuccess(loginResponse, requestCode)

            // A resend-OTP request only reports success; the rest runs for a fresh login
            if (loginRequest.user?.resendOtp == null || loginRequest.user?.resendOtp == false) {
                // Delivered at once (on Main), so the token is saved before the call below uses it.
                _loginLiveData.value = Event(loginResponse)

                // A blank authentication token means no session, so no token request is started.
                if (loginResponse.authenticationToken.isBlank().not()) {
                    sendFirebaseToken(loginResponse.salesId)
                }
            }
        }
    }

    // 102 is the request code of the firebase token call
    private fun sendFirebaseToken(salesId: String) = apiCall(LoginRepository.API_SEND_FIREBASE_TOKEN) {
        firebaseTokenResponse = repository.sendFirebaseToken(salesId, firebaseToken)

        withContext(Dispatchers.Main) {
            // postValue queues delivery even on Main, so observers see this Event only after the
            // onSuccess call below has returned.
            _firebaseTokenLiveData.postValue(Event(firebaseTokenResponse))
            apiListener.onSuccess(firebaseTokenResponse, LoginRepository.API_SEND_FIREBASE_TOKEN)
        }
    }

    /**
     * onStarted runs at once on the caller's thread. Each call launches its own coroutine in
     * viewModelScope, so the chained token request is tracked apart from the login.
     */
    private fun apiCall(requestCode: Int, call: suspend () -> Unit) {
        apiListener.onStarted(requestCode)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                call()
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    // If the exception has no message, the listener gets no failure callback at
                    // all.
                    e.message?.let { apiListener.onFailure(it, requestCode) }
                }
            } catch (e: NoInternetException) {
                withContext(Dispatchers.Main) {
                    e.message?.let { apiListener.onFailure(it, requestCode) }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Any other exception is reported under HTTP_UNAVAILABLE (503) and not under
                    // the request code.
                    apiListener.onFailure(e.message ?: e.toString(), HttpURLConnection.HTTP_UNAVAILABLE)
                }
            }
        }
    }

    companion object {
        /**
         * One minute in milliseconds: 60,000.
         */
        const val TIMER_DURATION = DateUtils.MINUTE_IN_MILLIS
    }
}
