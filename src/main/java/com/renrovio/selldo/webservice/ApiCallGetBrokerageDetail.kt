/*
 * Suspending pass-through that hands a booked id and the paging values page and perPage to the
 * repository's brokerage detail call.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun getBrokerageDetail(
    repository: LeadRepository,
    bookedId: String,
    page: Int,
    perPage: Int
) =
    repository.getBrokerageDetailData(bookedId, page, perPage)
