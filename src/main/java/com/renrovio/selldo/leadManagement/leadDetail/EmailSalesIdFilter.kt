/*
 * Predicate that is true when an activity's email has a sales id different from the given one.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

internal class EmailSalesIdFilter (private val id: String) : (LeadDetailActivitiesResponse.ResultsItem?) -> Boolean {
    override fun invoke(activityItem: LeadDetailActivitiesResponse.ResultsItem?): Boolean {
        return when {
            // An equal id returns false, and a null item, email or sales id reaches the else
            // branch and returns false.
            activityItem?.email?.salesId == id -> false
            activityItem?.email?.salesId != null -> true
            else -> false
        }
    }

}
