/*
 * Sends a cost template for a chosen scheme, tower, model and lead through the booking-form
 * repository, then routes the outcome to the success or failure handler, each run on the main
 * dispatcher. Only ApiException becomes a failure callback; any other exception is not caught and
 * leaves invoke.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SchemeSendCostTemplateRequest(
    private val repository: BookingFormRepository,
    private val projectTowerId: String,
    private val selectedSchemeId: String,
    private val modelId: String,
    private val leadId: String,
    private val map: HashMap<String, String>,
    private val call: ApiCall
) {
    suspend operator fun invoke() {
        try {
            // Suspends in the caller's coroutine context until the repository returns; all five
            // arguments pass through unchanged.
            val response = repository.sendCostTemplate(
                projectTowerId,
                selectedSchemeId,
                modelId,
                leadId,
                map
            )

            // Deliver the result on the main thread
            withContext(Dispatchers.Main) {
                SchemeSendCostTemplateSuccess(response, call)()
            }

        } catch (e: ApiException) {

            // Deliver the error on the main thread
            withContext(Dispatchers.Main) {
                SchemeSendCostTemplateFailure(e, call)()
            }

        }
    }
}
