/*
 * Predicate that is true when an activity's SMS holds a sales id different from the given one.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

internal class SmsSalesIdFilter(private val id: String) :
    (LeadDetailActivitiesResponse.ResultsItem?) -> Boolean {
    override fun invoke(activityItem: LeadDetailActivitiesResponse.ResultsItem?): Boolean {
        return when {
            // Matching ids give false, and a null item, SMS or sales id is also treated as false.
            activityItem?.sms?.salesId == id -> false
            activityItem?.sms?.salesId != null -> true
            else -> false
        }
    }

}
