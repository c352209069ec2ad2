/*
 * Returns the count for one search criteria by forwarding its id and the today flag to the
 * dashboard repository; errors propagate to the caller.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse

suspend fun ApiCall.getSearchCriteriaCount(
        repository: DashboardRepository,
        searchCriteriaId: String,
        today : Boolean
    ) : SearchCriteriaCountResponse {

    return repository.getSearchCriteriaCount(searchCriteriaId, today)
    }
