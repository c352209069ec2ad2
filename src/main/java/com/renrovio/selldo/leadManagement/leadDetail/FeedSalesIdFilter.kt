/*
 * Predicate that is true when an activity's feed names a sales id unlike the given one.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

internal class FeedSalesIdFilter(private val id: String) :
    (LeadDetailActivitiesResponse.ResultsItem?) -> Boolean {
    override fun invoke(activityItem: LeadDetailActivitiesResponse.ResultsItem?): Boolean {
        return when {
            // An equal id yields false, and any null along item, feed or sales id also yields
            // false.
            activityItem?.feed?.salesId == id -> false
            activityItem?.feed?.salesId != null -> true
            else -> false
        }
    }

}
