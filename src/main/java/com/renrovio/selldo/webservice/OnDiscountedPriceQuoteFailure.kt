package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException

fun ApiCall.onDiscountedPriceQuoteFailure(e: ApiException) {
    // A failure with a null message never reaches the listener.
    e.message?.let {
            apiListener.onFailure(
                it,
                102
            )
        }
}
