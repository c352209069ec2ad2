package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadDocumentUploadResponse
import com.renrovio.selldo.model.leadModel.LeadDocumentsResponse
import com.renrovio.selldo.model.leadModel.MediumValueResponse
import com.renrovio.selldo.model.leadModel.SearchLeadResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.webservice.ApiInterface
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Lead-related API calls that go through apiRequest.
// Each request lambda yields null when the API interface is not available.
class LeadRepository: SafeApiRequest() {

    private val apiInterface: ApiInterface? = null

    suspend fun getLeadActivities(leadId:String,map: Map<String, Any>): LeadDetailActivitiesResponse?{
        return apiRequest { apiInterface?.getLeadActivities(leadId,map) }
    }

    /**
     * The return type is a non-null list while getLeadActivities returns a nullable type, so what
     * a null lambda result becomes here is decided inside apiRequest.
     */
    suspend fun getLeadDocuments(leadId:String): ArrayList<LeadDocumentsResponse>{
        return apiRequest { apiInterface?.getLeadDocuments(leadId) }
    }

    suspend fun getFilterSubSource(): FilterSubSourceResponse{
        return apiRequest { apiInterface?.getLeadFilterSubSource() }
    }
    suspend fun getMediumValue(mediumId:String): MediumValueResponse{
        return apiRequest { apiInterface?.getMediumValue(mediumId) }
    }

    /**
     * This overload takes no id and returns a list of TeamResponse, not MediumValueResponse, so
     * callers pick the result type by passing or omitting mediumId.
     */
    suspend fun getMediumValue(): ArrayList<TeamResponse>{
        return apiRequest { apiInterface?.getMediumValue() }
    }
    /**
     * Both arguments are OkHttp multipart pieces, handed on unchanged and in this order.
     */
    suspend fun uploadLeadDocuments(leadAssetId: RequestBody, attachment: MultipartBody.Part): LeadDocumentUploadResponse{
        return apiRequest { apiInterface?.uploadLeadDocument(leadAssetId,attachment) }
    }
    suspend fun placeC2cCall(leadId: String, map: Map<String, Any>):CallResponse{
        return apiRequest { apiInterface?.placeC2cCall(leadId,map) }
    }
    /**
     * Values must already be strings here, unlike the Map<String, Any> taken by placeC2cCall and
     * getLeadActivities.
     */
    suspend fun mergeLead(leadId: String, map: HashMap<String, String>): LeadDetailBasicResponse{
        return apiRequest { apiInterface?.mergeLead(leadId,map) }
    }

    suspend fun pullToSales(leadId: String): LeadDetailBasicResponse{
        return apiRequest { apiInterface?.pullToSales(leadId) }
    }
    suspend fun getSearchForMergeLead(leadId:String): ArrayList<SearchLeadResponse>{
        return apiRequest { apiInterface?.getSearchForMergeLead(leadId) }
    }
    suspend fun getSearchLead(search: String): SearchLeadResponse{
        return apiRequest { apiInterface?.getSearchLead(search) }
    }
}
