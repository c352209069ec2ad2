/*
 * Runs a suspend request and reports the outcome to apiListener on the main dispatcher, tagged
 * with the caller's request code. A non-null result goes first to the optional onSuccess callback
 * and then to the listener, while a null result reports nothing. Unknown-host and API errors
 * become failure messages. An API error whose text contains the access-denied or sign-in string
 * also redirects to the login screen.
 */
package com.renrovio.selldo.task

import com.renrovio.selldo.R
import com.renrovio.selldo.SellDoApplication
import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.utils.AppUtils
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TaskViewModel.apiCall(
    call: suspend () -> Any?,
    onSuccess: ((Any?) -> Unit)?,
    requestCode: Int,
    listenerParams: Array<Any>
) {
    try {
        val response = call()
        withContext(Dispatchers.Main) {
            if (response != null) {
                onSuccess?.invoke(response)
                // listenerParams is wrapped in another array, so the listener receives a
                // one-element array that holds the caller's array.
                apiListener.onSuccess(response, requestCode, arrayOf(listenerParams))
            }
        }
    } catch (exc: UnknownHostException) {
        withContext(Dispatchers.Main) {
            val msg = SellDoApplication.context.getString(R.string.error_unknown_hostname)
            apiListener.onFailure(msg, requestCode)
        }
    } catch (e: ApiException) {
        withContext(Dispatchers.Main) {
            // An ApiException with a null message reports nothing at all.
            e.message?.let { msg ->
                apiListener.onFailure(msg, requestCode)
                // Authentication errors send the user back to the login screen
                when {
                    msg.contains(SellDoApplication.context.getString(R.string.error_access_denied))
                    -> AppUtils.redirectToLoginScreen(SellDoApplication.context)
                    msg.contains(SellDoApplication.context.getString(R.string.error_need_to_signin))
                    -> AppUtils.redirectToLoginScreen(SellDoApplication.context)
                }
            }
        }
    }
}
