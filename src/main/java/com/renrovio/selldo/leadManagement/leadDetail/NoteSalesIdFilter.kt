/*
 * Predicate that is true when an activity's note is tied to a sales id other than the given one.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

internal class NoteSalesIdFilter (private val id: String) : (LeadDetailActivitiesResponse.ResultsItem?) -> Boolean {
    override fun invoke(activityItem: LeadDetailActivitiesResponse.ResultsItem?): Boolean {
        return when {
            // If the ids match, the result is false, and a null item, note or sales id also ends
            // in false.
            activityItem?.note?.salesId == id -> false
            activityItem?.note?.salesId != null -> true
            else -> false
        }
    }

}
