/*
 * Passes a lead id, product id, stage, close date and value to the lead repository in the same
 * order.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

/**
 * All five inputs are plain Strings, so the compiler won't catch reordered stage, closeDate or
 * value arguments.
 */
internal suspend fun editInterestedProduct (
    repository: LeadRepository,
    leadId: String,
    productId: String,
    stage: String,
    closeDate: String,
    value: String
) = repository.editInterestedProduct(leadId, productId, stage, closeDate, value)
