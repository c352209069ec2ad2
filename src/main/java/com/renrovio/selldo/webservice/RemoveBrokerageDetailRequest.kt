/*
 * Suspending wrapper that asks the lead repository to remove one brokerage entry.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.leadDetails.model.RemoveBrokerageDetailResponse

suspend fun removeBrokerageDetailRequest(
    repository: LeadRepository,
    bookedId: String,
    brokerageId: String
): RemoveBrokerageDetailResponse {
    // Both ids are Strings, so only their order tells them apart.
    return repository.removeBrokerageDetailData(bookedId, brokerageId)
}
