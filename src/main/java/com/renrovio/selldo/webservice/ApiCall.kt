package com.renrovio.selldo.webservice

import com.renrovio.selldo.R
import com.renrovio.selldo.SellDoApplication
import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.utils.AppUtils
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ApiCall.apiCall(
    call: suspend () -> Any?,
    requestCode: Int,
    vararg listenerParams: Any,
) {
    // Any throwable from call becomes a failure result instead of propagating.
    runCatching { call() }
        .also {
            // Callbacks always run on the main thread, whatever dispatcher ran call.
            withContext(Dispatchers.Main) {
                val response = it.getOrNull()

                // A successful call that returns null fires neither onSuccess nor onFailure.
                response?.also { data ->
                    if (it.isSuccess)
                        apiListener.onSuccess(data, requestCode, listenerParams)
                }
                it.exceptionOrNull()?.also { exc ->
                    val errorMsg = when (exc) {
                        is UnknownHostException -> SellDoApplication.context.getString(R.string.error_unknown_hostname)
                        is ApiException -> exc.message ?: ""
                        else -> exc.localizedMessage ?: ""
                    }
                    // Failure is reported before any login redirect. An exception without a
                    // message gives an empty string here.
                    apiListener.onFailure(errorMsg, requestCode)

                    //common error handler
                    if (errorMsg.contains(SellDoApplication.context.getString(R.string.error_access_denied)) ||
                        errorMsg.contains(SellDoApplication.context.getString(R.string.error_need_to_signin))
                    ) {
                        AppUtils.redirectToLoginScreen(SellDoApplication.context)
                    }
                }
            }
        }
}
