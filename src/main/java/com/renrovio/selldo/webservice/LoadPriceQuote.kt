/*
 * Returns the booking form repository's price quote list for a unit and lead, without
 * transformation.
 */
package com.renrovio.selldo.webservice

suspend fun loadPriceQuote(
    repository: com.renrovio.selldo.leadDetails.repository.BookingFormRepository,
    unitId: String,
    leadId: String
): com.renrovio.selldo.leadDetails.model.PriceQuoteListResponse =
    repository.getPriceQuote(unitId, leadId)
