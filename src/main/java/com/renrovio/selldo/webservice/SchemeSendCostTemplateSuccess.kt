package com.renrovio.selldo.webservice

import okhttp3.ResponseBody

internal class SchemeSendCostTemplateSuccess(
    private val responseBody: ResponseBody?, private val call: ApiCall
) {
    suspend operator fun invoke() {
        // A null body skips onSuccess, so the listener is never called.
        responseBody?.let { call.apiListener.onSuccess(it, 103) }
    }
}
