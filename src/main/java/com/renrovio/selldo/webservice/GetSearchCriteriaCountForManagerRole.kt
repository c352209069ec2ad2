/*
 * Manager-role variant of the search criteria count that returns a list of counts rather than one.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse

suspend fun ApiCall.getSearchCriteriaCountForManagerRole(
        repository: DashboardRepository,
        searchCriteriaId: String,
        today: Boolean?,
        endsOn: String?,
        startsOn: String?,
        dateRangeType: String?
    ) : ArrayList<SearchCriteriaCountResponse> {

    // The nullable today flag, date bounds and range type are forwarded as given, nulls included,
    // with no defaults applied.
    return repository.getSearchCriteriaCountForManagerRole(searchCriteriaId, today, endsOn, startsOn, dateRangeType)
    }
