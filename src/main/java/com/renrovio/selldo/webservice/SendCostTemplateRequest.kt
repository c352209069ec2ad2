/*
 * Sends a cost template for one unit through the booking-form repository and passes either the
 * response or a caught ApiException to the matching handler on the main dispatcher.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendCostTemplateRequest(
    private val repository: BookingFormRepository,
    private val unitId: String,
    private val params: HashMap<String, String>,
    private val call: ApiCall
) {
    suspend operator fun invoke() {
        try {
            // Failures of any type other than ApiException are not caught here and propagate out
            // of invoke to its caller.
            val response = repository.sendCostTemplate(unitId, params)

            // Deliver the result on the main thread
            withContext(Dispatchers.Main) {
                SendCostTemplateSuccess(response, call)()
            }

        } catch (e: ApiException) {

            // Deliver the error on the main thread
            withContext(Dispatchers.Main) {
                SendCostTemplateFailure(e, call)()
            }

        }
    }
}
