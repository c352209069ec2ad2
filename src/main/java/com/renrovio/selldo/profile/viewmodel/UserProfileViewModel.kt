/*
 * Fetches and updates a user's profile through the repository, sending both calls through one
 * shared helper. The helper runs the repository call on the IO dispatcher and reports start,
 * success or failure to the ApiListener, tagged with a request code for that operation. On success
 * it first runs a callback that posts the result, wrapped in an Event, to that operation's own
 * LiveData, then calls the listener's onSuccess. The two password flags are plain view state with
 * default values.
 */
package com.renrovio.selldo.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrovio.selldo.R
import com.renrovio.selldo.SellDoApplication
import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.network.NoInternetException
import com.renrovio.selldo.model.LoginRequest
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.profileModel.UserProfileResponse
import com.renrovio.selldo.profile.repository.UserProfileRepository
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.Event
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserProfileViewModel(private val repository: UserProfileRepository, private val apiListener: ApiListener) :
    ViewModel() {

    companion object {
        /**
         * Each listener callback receives one of these codes, 101 for the fetch and 102 for the
         * update, so it can tell the two requests apart.
         */
        private const val getUserProfileDetailRequestCode = 101
        private const val updateUserProfileDetailRequestCode = 102
    }

    private val _getUserProfileDetailLiveData: MutableLiveData<Event<UserProfileResponse>> = MutableLiveData()
    val getUserProfileDetailLiveData : LiveData<Event<UserProfileResponse>>
        get() = _getUserProfileDetailLiveData

    private val _updateUserProfileDetailLiveData: MutableLiveData<Event<UserModel>> = MutableLiveData()
    val updateUserProfileDetailLiveData : LiveData<Event<UserModel>>
        get() = _updateUserProfileDetailLiveData

    var isHidingCurrentPassword = true
    var isHidingNewPassword = true

    // Runs the call on IO and reports start, success or failure to apiListener on the main thread.
    private fun<T : Any> apiCall(requestCode: Int, call: suspend () -> T?,
                                 onSuccess: ((T) -> Unit)? = null) {
        // This runs on the caller's thread before the coroutine is launched, so onStarted always
        // comes before any success or failure callback.
        apiListener.onStarted(requestCode)
        viewModelScope.launch(Dispatchers.IO + AppUtils.exceptionHandler(apiListener)) {
            try {
                val response = call()
                withContext(Dispatchers.Main) {
                    // A null response ends the call with no callback after onStarted.
                    response?.let {
                        onSuccess?.let { it1 -> it1(it) }
                        apiListener.onSuccess(it, requestCode)
                    }
                }
            } catch(e: UnknownHostException) {
                withContext(Dispatchers.Main) {
                    apiListener.onFailure(SellDoApplication.context.getString(R.string.error_unknown_hostname), requestCode)
                }
            } catch(e: ApiException) {
                withContext(Dispatchers.Main) {
                    // An exception without a message produces no failure callback; the same holds
                    // in the NoInternetException handler below.
                    e.message?.let { apiListener.onFailure(it, requestCode) }
                }
            } catch (e: NoInternetException) {
                withContext(Dispatchers.Main) {
                    e.message?.let { apiListener.onFailure(it, requestCode) }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Falling back to toString means this handler still reports a failure when the
                    // exception has no message.
                    apiListener.onFailure(e.message ?: e.toString(), requestCode)
                }
            }
        }
    }

    fun getUserProfileDetail(salesId: String) {
        // postValue schedules the update for the main thread rather than setting the value at
        // once, even though this callback already runs on Main.
        apiCall(getUserProfileDetailRequestCode, { repository.getUserProfile(salesId) }, { _getUserProfileDetailLiveData.postValue(Event(it)) })
    }
    fun updateUserProfileDetail(salesId: String, user: LoginRequest) {
        apiCall(updateUserProfileDetailRequestCode, { repository.updateUserProfile(salesId, user) }, { _updateUserProfileDetailLiveData.postValue(Event(it)) })
    }

}
