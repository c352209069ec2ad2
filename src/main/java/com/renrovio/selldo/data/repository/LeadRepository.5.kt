package com.renrovio.selldo.data.repository

import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.PushToSalesResponse
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep2Response
import com.renrovio.selldo.model.leadModel.SearchInventoryResponse
import com.renrovio.selldo.webservice.ApiInterface

/**
 * Each method passes exactly one ApiInterface call to apiRequest as a lambda and returns its
 * nullable result unchanged.
 */
class LeadRepository: SafeApiRequest() {

    /**
     * Nullable, so every call goes through ?.; when it is null, the lambda yields null and no
     * request is made.
     */
    private val apiInterface: ApiInterface?


    suspend fun cancelFollowup(
        leadId: String,
        followupId:String,
        param:Map<String,String>
    ): ConversationFollowupsResponse.FollowupResult? {
        return apiRequest { apiInterface?.cancelFollowup(leadId,followupId,param) }
    }

    suspend fun removeInterestedProduct(leadId: String, productId: String, status: String):
            LeadDetailBasicResponse.InterestedProjectsItem? {
        return apiRequest { apiInterface?.deleteInterestedProduct(leadId, productId, status) }
    }

    suspend fun editInterestedProduct(
        leadId: String,
        productId: String,
        stage: String,
        closeDate: String,
        value: String
    ):
            LeadDetailBasicResponse.InterestedProjectsItem? {
        return apiRequest {
            apiInterface?.editInterestedProduct(
                leadId,
                productId,
                stage,
                closeDate,
                value
            )
        }
    }

    /**
     * All ids go in one request; an empty list is passed through without a check.
     */
    suspend fun addInterestedProjects(leadId: String, interestedPropertyIds: List<String>):
            List<LeadDetailBasicResponse.InterestedProjectsItem>? {
        return apiRequest { apiInterface?.addInterestedProjects(leadId, interestedPropertyIds) }
    }

    /**
     * Every target defaults to null, so callers pass only the ones they use; nothing here checks
     * which combination is supplied.
     */
    suspend fun pushToSales(leadId: String, teamId: String?=null, projectId: String?=null,
                            salesId: String?=null, salesIds: List<String>? =null): PushToSalesResponse? {
        return apiRequest { apiInterface?.pushToSales(leadId, teamId, projectId, salesId,salesIds) }
    }


    /**
     * Multi-valued filters travel as separate lists because the String-to-String params map holds
     * only one value per key.
     */
    suspend fun searchInventory(
        params: HashMap<String, String>,
        page:Int,
        perPage:Int,
        bedrooms: ArrayList<String>,
        baths: ArrayList<String>,
        postedBy: ArrayList<String>,
        amenities: ArrayList<String>,
        projectStatus:ArrayList<String>,
        type:ArrayList<String>
    ): SearchInventoryResponse? {
        return apiRequest { apiInterface?.searchInventory(params,page, perPage, bedrooms, baths,
            postedBy, amenities, projectStatus, type) }
    }

    suspend fun getUnitInventoryDetail(unitId: String): InventoryDetailResponse? {
        return apiRequest { apiInterface?.getInventoryDetail(unitId) }
    }

    /**
     * Floor plans share InventoryDetailResponse with units but use their own endpoint, so choose
     * by the kind of id held.
     */
    suspend fun getFloorPlanInventoryDetail(floorPlanId: String): InventoryDetailResponse? {
        return apiRequest { apiInterface?.getInventoryDetailFloorPlan(floorPlanId) }
    }

    suspend fun quickAddUnitStep2Data(parameters: Map<String, String>): QuickAddUnitStep2Response? {
        return apiRequest { apiInterface?.quickAddUnitStep2(parameters) }
    }

}
