/*
 * Awaits a suspending request in the caller's context, then reports the outcome to the view
 * model's apiListener on the main dispatcher, tagged with requestCode. A non-null result reaches
 * the optional onSuccess before the listener; unknown-host and ApiException failures become
 * onFailure messages.
 */
package com.renrovio.selldo.leadManagement.ui.main

import com.renrovio.selldo.R
import com.renrovio.selldo.SellDoApplication
import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.utils.AppUtils
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LeadViewModel.runApiCall(
    call: suspend () -> Any?,
    onSuccess: ((Any) -> Unit)?,
    requestCode: Int,
    listenerParams: Array<Any?>
) {
    // Only UnknownHostException and ApiException are caught; any other exception propagates to the
    // caller.
    try {
        val response = call()
        withContext(Dispatchers.Main) {
            // A null response ends silently, with no success or failure callback.
            if (response == null) return@withContext
            onSuccess?.invoke(response)
            apiListener.onSuccess(response, requestCode, listenerParams)
        }
    } catch (e: UnknownHostException) {
        withContext(Dispatchers.Main) {
            apiListener.onFailure(
                SellDoApplication.context.getString(R.string.error_unknown_hostname),
                requestCode
            )
        }
    } catch (e: ApiException) {
        withContext(Dispatchers.Main) {
            // An ApiException without a message reports nothing and never redirects to login.
            e.message?.let {
                apiListener.onFailure(it, requestCode)
                // Session errors send the user back to the login screen
                if (it.contains(SellDoApplication.context.getString(R.string.error_access_denied))) {
                    AppUtils.redirectToLoginScreen(SellDoApplication.context)
                } else if (
                    it.contains(SellDoApplication.context.getString(R.string.error_need_to_signin))
                ) {
                    AppUtils.redirectToLoginScreen(SellDoApplication.context)
                }
            }
        }
    }
}
