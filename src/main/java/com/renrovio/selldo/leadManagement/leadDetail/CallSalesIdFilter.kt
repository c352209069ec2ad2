/*
 * Predicate that is true when an activity's call carries a sales id other than the given one.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

internal class CallSalesIdFilter (private val id: String) : (LeadDetailActivitiesResponse.ResultsItem?) -> Boolean {
    override fun invoke(activityItem: LeadDetailActivitiesResponse.ResultsItem?): Boolean {
        return when {
            // A matching id gives false, and a null item, call or sales id also falls through to
            // false.
            activityItem?.call?.salesId == id -> false
            activityItem?.call?.salesId != null -> true
            else -> false
        }
    }

}
