/*
 * Suspending pass-through that asks the lead repository for the follow-up count on one scheduled
 * date, letting any exception propagate.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse

suspend fun ApiCall.getScheduledFollowupsCount(
        repository: LeadRepository,
        scheduledDate: String
    ) : SearchCriteriaCountResponse {

    return repository.getScheduledFollowupsCount(scheduledDate)
    }
