/*
 * Loads the app's general constants and then its inventory constants, as two chained background
 * requests. getConstants reports the start to the ApiListener and fetches on the IO dispatcher. On
 * the main dispatcher it then starts getInventConstants before publishing its own result. Each
 * request reports start, success or failure to the listener under its own LoginRepository request
 * id. Results are exposed as Event-wrapped values through read-only LiveData.
 */
package com.renrovio.selldo.splash.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrovio.selldo.R
import com.renrovio.selldo.SellDoApplication
import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.network.NoInternetException
import com.renrovio.selldo.login.repository.LoginRepository
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class SplashViewModel : ViewModel {
    private val apiListener: ApiListener
    private val exceptionHandler: CoroutineExceptionHandler
    private val repository : LoginRepository
    /**
     * Each lateinit response is assigned only after its fetch returns, and is read only later in
     * that same coroutine.
     */
    private lateinit var constantsResponse: ConstantsResponse
    private lateinit var inventoryConstantResponse: InventoryConstantResponse

    private val _constantsLiveData = MutableLiveData<Event<ConstantsResponse>>()
    val constantsLiveData: LiveData<Event<ConstantsResponse>>
        get() = _constantsLiveData

    private val _inventoryConstantLiveData = MutableLiveData<Event<InventoryConstantResponse>>()
    val inventoryConstantLiveData: LiveData<Event<InventoryConstantResponse>>
        get() = _inventoryConstantLiveData



    constructor(repository: LoginRepository, apiListener: ApiListener) {
        this.repository = repository;
        this.apiListener = apiListener;
        // The handler is built from the listener and added to the context of both launches,
        // alongside Dispatchers.IO.
        exceptionHandler = AppUtils.exceptionHandler(apiListener)
    }

    fun getConstants() {
        // Runs on the caller's thread before the coroutine starts, so the listener sees the start
        // before any success or failure for this request.
        apiListener.onStarted(LoginRepository.API_GET_CONSTANTS)

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                 constantsResponse = repository.getConstantsApi()
                // Results and listener callbacks for a successful fetch are delivered on the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    // inventory constants are fetched once the general constants have arrived
                    getInventConstants();

                    // The inventory request is launched first, so its onStarted reaches the
                    // listener before this request's onSuccess.
                    _constantsLiveData.postValue(
                        Event(constantsResponse)
                    )


                    apiListener.onSuccess(
                        constantsResponse,
                        LoginRepository.API_GET_CONSTANTS
                    )

                }
            } catch (e: UnknownHostException) {
                // A failed host lookup is reported with a localized string resource instead of the
                // exception's own message.
                withContext(Dispatchers.Main) {
                    apiListener.onFailure(
                        SellDoApplication.context.getString(R.string.error_unknown_hostname),
                        LoginRepository.API_GET_CONSTANTS
                    )
                }
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    // If the exception message is null, the let block is skipped and no failure
                    // callback is made for this request.
                    e.message?.let { apiListener.onFailure(it, LoginRepository.API_GET_CONSTANTS) }
                }
            } catch (e: NoInternetException) {
                withContext(Dispatchers.Main) {
                    e.message?.let { apiListener.onFailure(it, LoginRepository.API_GET_CONSTANTS) }
                }
            } catch (e: Exception) {
              // Only exceptions not matched by the three catches above reach this branch and are
              // logged before being reported.
              Log.d("TAG", "getConstants4: " + e.message)
                withContext(Dispatchers.Main) {
                    // When the exception has no message, its string form is reported for this
                    // request.
                    apiListener.onFailure(e.message ?: e.toString(), LoginRepository.API_GET_CONSTANTS)
                }
            }
        }
    }

    /**
     * Only getConstants calls this, after a successful constants fetch. If that fetch fails, the
     * inventory constants are never requested.
     */
    private fun getInventConstants() {
        apiListener.onStarted(LoginRepository.API_GET_INVENTORY_CONSTANTS)

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                // Assigned only if the call returns. On a throw the field stays unset and the
                // matching catch below reports the failure.
                inventoryConstantResponse = repository.getInventoryConstantsApi()
                withContext(Dispatchers.Main) {
                    // postValue is called from the main dispatcher here, so observers receive the
                    // value on a later main-thread pass.
                    _inventoryConstantLiveData.postValue(
                        Event(inventoryConstantResponse)
                    )
                    apiListener.onSuccess(
                        inventoryConstantResponse,
                        LoginRepository.API_GET_INVENTORY_CONSTANTS
                    )
                }
            } catch (e: UnknownHostException) {
                // Uses the same host-failure message as getConstants, tagged with the inventory
                // request id.
                withContext(Dispatchers.Main) {
                    apiListener.onFailure(
                        SellDoApplication.context.getString(R.string.error_unknown_hostname),
                        LoginRepository.API_GET_INVENTORY_CONSTANTS
                    )
                }
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    // As in getConstants, a null message means no failure callback for this
                    // request.
                    e.message?.let {
                        apiListener.onFailure(
                            it,
                            LoginRepository.API_GET_INVENTORY_CONSTANTS
                        )
                    }
                }
            } catch (e: NoInternetException) {
                withContext(Dispatchers.Main) {
                    e.message?.let {
                        apiListener.onFailure(
                            it,
                            LoginRepository.API_GET_INVENTORY_CONSTANTS
                        )
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // When the exception has no message, its string form is reported for the
                    // inventory request.
                    apiListener.onFailure(e.message ?: e.toString(), LoginRepository.API_GET_INVENTORY_CONSTANTS)
                }
            }
        }
    }
}
