/*
 * Wraps each dashboard, notification and clock-in call on ApiInterface in a suspend function, with
 * the call placed inside SafeApiRequest's apiRequest block. Every method follows the same path:
 * the arguments go straight to the matching ApiInterface method, and apiRequest turns that call
 * into the declared return type. The repository holds no state beyond the injected interface, so
 * calls need no fixed order and may run independently from any coroutine.
 */
package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.FirebaseTokenResponse
import com.renrovio.selldo.model.ModelNotifications
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutRequest
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutResponse
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutStatus
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaCountResponse
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse
import com.renrovio.selldo.model.dashboardModel.TodaysPerformanceResponse
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.JsonElement

class DashboardRepository(private val apiInterface: ApiInterface?):SafeApiRequest() {

    /**
     * Distinct integer codes, one for each dashboard request. None is referenced inside this
     * class, so any new code must avoid every value already in use.
     */
    companion object {
        const val API_GET_STATS = 101
        const val API_GET_TODAYS_PERFORMANCE = 102
        const val API_GET_TODAYS_AGENDA = 103
        const val API_GET_PIPELINE_DATA = 104
        const val API_GET_TODAYS_AGENDA_COUNT = 105
        const val API_GET_TEAM_PERFORMANCE_DATA = 106
        const val API_CHANGE_MANAGER_ROLE = 107
        const val API_GET_SEARCH_CRITERIA_COUNT = 108
        const val API_GET_SEARCH_CRITERIA_COUNT_MANAGER_ROLE = 109
        const val API_ACCESSIBLE_LEADS = 110
        const val API_GET_NOTIFICATIONS = 111
        const val API_DELETE_NOTIFICATIONS = 112
        const val API_CLOCK_IN_CLOCK_OUT = 113
        const val API_FETCH_CLOCK_IN_OUT_STATUS_TYPE = 115
    }

    // Without an ApiInterface the request block yields no response; apiRequest decides how to handle that.
    suspend fun getStats(userId:String): JsonElement {
        return apiRequest{ apiInterface?.getStats(userId)}
    }

    /**
     * Same shape as getStats, but it goes through the interface's refreshStats method rather than
     * getStats.
     */
    suspend fun getRefreshedStats(userId:String): JsonElement {
        return apiRequest{ apiInterface?.refreshStats(userId)}
    }
    suspend fun getTodaysPerformance(userId: String): ArrayList<TodaysPerformanceResponse> {
        return apiRequest { apiInterface?.getTodaysPerformance(userId) }
    }

    /**
     * Arguments reach getTodaysAgenda in the order page, userId, filterBy. Swapping the two String
     * parameters would still compile but send the wrong values.
     */
    suspend fun getTodaysAgenda(
            page:Int,
            userId:String,
            filterBy:String
    ): ArrayList<TodaysAgendaResponse> {
        return apiRequest { apiInterface?.getTodaysAgenda(page, userId,filterBy) }
    }
    /**
     * Takes the same userId and filterBy as getTodaysAgenda but no page, and yields a single count
     * object instead of a list.
     */
    suspend fun getTodaysAgendaCount(
            userId: String,
            filterBy: String
    ): TodaysAgendaCountResponse {
        return apiRequest { apiInterface?.getTodaysAgendaCount( userId,filterBy) }
    }

    suspend fun getPipelineData(userId: String): JsonElement {
        return apiRequest { apiInterface?.getPipelineData(userId)}
    }

    /**
     * The list is forwarded unchanged, so its order and contents must already be what
     * getTeamPerformanceData expects.
     */
    suspend fun getTeamPerformance(apiParams: ArrayList<String>): JsonElement {
        return apiRequest { apiInterface?.getTeamPerformanceData(apiParams) }
    }

    suspend fun changeManagerRole(workAsManager: Boolean): JsonElement {
        return apiRequest { apiInterface?.changeManagerRole(workAsManager) }
    }


    suspend fun getSearchCriteriaCount(
            searchCriteriaId: String,
            today: Boolean
    ): SearchCriteriaCountResponse {
        return apiRequest { apiInterface?.getSearchCriteriaCount(searchCriteriaId, today) }
    }

    /**
     * Named arguments connect differently named parameters, so startsOn goes to startDate and
     * today to toDay. Any filter left at null is still passed through as null, and unlike
     * getSearchCriteriaCount this returns a list.
     */
    suspend fun getSearchCriteriaCountForManagerRole(
        searchCriteriaId: String,
        today: Boolean? = null,
        endsOn: String? = null,
        startsOn: String? = null,
        dateRangeType: String? = null
    ): ArrayList<SearchCriteriaCountResponse> {
        return apiRequest {
            apiInterface?.getSearchCriteriaCountForMangerRole(
                searchCriteriaId,
                toDay = today,
                endsOn = endsOn,
                startDate = startsOn,
                dateRangeType = dateRangeType
            )
        }
    }

    suspend fun showAccessibleLeads(
            salesId: String,
            accessibleLeads: Boolean
    ): FirebaseTokenResponse {
        return apiRequest { apiInterface?.showAccessibleLeads(salesId, accessibleLeads) }
    }

    suspend fun getNotifications(currentUserId: String): ArrayList<ModelNotifications> {
        return apiRequest { apiInterface?.getNotifications(currentUserId) }
    }

    /**
     * The result is typed Any, so callers receive whatever apiRequest produces without a specific
     * model.
     */
    suspend fun deleteNotification(clientId: String, notificationId: String): Any {
        return apiRequest { apiInterface?.deleteNotification(clientId,notificationId) }
    }

    /**
     * The request model is passed through untouched, so any location and time it carries must be
     * filled in by the caller.
     */
    suspend fun logClockInOutWithLocationAndTime(modelClockOutRequest: ModelClockInClockOutRequest): ModelClockInClockOutResponse {
        return apiRequest { apiInterface?.logClockInOutWithLocationAndTime(modelClockOutRequest) }
    }

    suspend fun getClockInClockOutType(): ModelClockInClockOutStatus {
        return apiRequest { apiInterface?.getClockInClockOutType() }
    }

    /**
     * Overloads getPipelineData(String), and Kotlin chooses between the two by argument type. Each
     * one calls a different getPipelineData overload on ApiInterface.
     */
    suspend fun getPipelineData(params: HashMap<String, String>): JsonElement {
        return apiRequest { apiInterface?.getPipelineData(params)}
    }

}
