package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.InventoryUnitConfigurationListResponse
import com.renrovio.selldo.model.leadModel.MatchProjectUnitResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.model.task.UserListResponse
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.JsonElement

// Suspending lead-data requests that wrap calls to the API interface: matching
// project units, city and locality lookups, inventory configurations, call
// feedback, team members, channel partners, projects and sales persons.
class LeadRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {

    /**
     * bedrooms travels as its own list beside the params map.
     */
    suspend fun matchProjectUnitsData(params:HashMap<String, String>, bedrooms:ArrayList<String>): MatchProjectUnitResponse? {
        // If apiInterface is null, the lambda yields null and no request is made.
        return apiRequest { apiInterface?.matchProjectUnits(params,bedrooms) }
    }

    suspend fun getCityOrLocalityData(city :String,locality:String,localityBy:String): JsonElement? {
        return apiRequest { apiInterface?.getCityOrLocality(city,locality,localityBy) }
    }
    suspend fun getInventoryUnitConfigurationsData(query :String,pageLimit:Int = 10): ArrayList<InventoryUnitConfigurationListResponse>? {
        return apiRequest { apiInterface?.getInventoryUnitConfigurations(query,pageLimit) }
    }

    suspend fun submitCallFeedbackAndNoteData(leadId :String,
                                              callId : String,
                                              callNotes : String,
                                              callFeedback : String): CallResponse? {
        return apiRequest { apiInterface?.submitCallFeedbackAndNote(leadId, callId, callNotes, callFeedback) }
    }

    suspend fun getTeamMembersData(
                                   query:String,
                                   department: String? = null,
                                   teamId: String? = null,
                                   perPage: Int = 10,
                                   isActive: Boolean? = null) : ArrayList<TeamResponse>? {
        return apiRequest { apiInterface?.getTeamMembers(  query,  department,  teamId, perPage, isActive) }
    }

    suspend fun getChannelPartners(query: String): ArrayList<TeamResponse>? {
        return apiRequest { apiInterface?.getChannelPartners(query) }
    }

    suspend fun getProjectsData(
        query: String,
        department: String?     = null,
        isActive:   Boolean     = true,
        perPage:    Int         = 10,
        extraParams: String?    = null,
        active:     Boolean?    = null
    ): ArrayList<TeamResponse>? {
        return apiRequest {
            // perPage goes second here, ahead of department, unlike this method's own parameter
            // order. Swapping them would hand an Int where a String? is expected.
            apiInterface?.getProjects(
                query,
                perPage,
                department,
                isActive,
                extraParams,
                active
            )
        }
    }


    suspend fun getSalesPersonData(
        query: String? = null,
        teamId: String? = null,
        projectId: String? = null,
        perPage: Int = 10,
        department: String? = null,
        currentUserId: String? = null,
        department1: String? = null,
        department2: String? = null,
        isActive: Boolean? = null,
        showAvailability: Boolean? = null): ArrayList<UserListResponse>? {
        return apiRequest {
            // The getUsers order differs from this signature. department is sent as the named
            // cpspecific argument, and department1 and department2 fill the positional slots after
            // currentUserId. Keep the names when reordering.
            apiInterface?.getUsers(
                query,
                teamId,
                projectId,
                perPage,
                currentUserId,
                department1,
                department2,
                cpspecific = department,
                isActive = isActive,
                showAvailability = showAvailability
            )
        }
    }

}
