/*
 * Forwards the exception message of a failed cost-template send to the call's listener, tagged as
 * a send-cost-template result; nothing is sent when the message is null.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository

internal class SendCostTemplateFailure(
    private val e: ApiException, private val call: ApiCall
) {
    suspend operator fun invoke() {
        e.message?.let {
            call.apiListener.onFailure(
                it,
                BookingFormRepository.API_SEND_COST_TEMPLATE
            )
        }
    }
}
