/*
 * Suspending pass-through that forwards a booking ID, a brokerage ID and a string parameter map to
 * the repository, returning its nullable AddBrokerageResponse.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.leadDetails.model.AddBrokerageResponse

suspend fun updateBrokerageAndTax(
    repository: LeadRepository,
    bookedId: String,
    brokerageId: String,
    parameters: Map<String, String>
): AddBrokerageResponse?{
    return repository.updateBrokerageAndTaxData(bookedId, brokerageId, parameters)
}
