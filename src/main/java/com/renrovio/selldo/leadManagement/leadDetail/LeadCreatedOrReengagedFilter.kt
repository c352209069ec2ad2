/*
 * Predicate that is true only for activities whose feed type is "lead_created" or
 * "lead_reengaged"; a null item, feed or feed type matches neither, so it gives false.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

internal class LeadCreatedOrReengagedFilter : (LeadDetailActivitiesResponse.ResultsItem?) -> Boolean {
    override fun invoke(activityItem: LeadDetailActivitiesResponse.ResultsItem?): Boolean {
        return when {
            activityItem?.feed?.feedType == "lead_created" -> true
            activityItem?.feed?.feedType == "lead_reengaged" -> true
            else -> false
        }
    }

}
