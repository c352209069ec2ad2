/*
 * Passes a failed cost-template send's exception message to the call's listener under the
 * send-cost-template tag; a null message reports nothing.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository

internal class SchemeSendCostTemplateFailure(
    private val e: ApiException, private val call: ApiCall
) {
    suspend operator fun invoke() {
        e.message?.let { call.apiListener.onFailure(it, BookingFormRepository.API_SEND_COST_TEMPLATE) }
    }
}
