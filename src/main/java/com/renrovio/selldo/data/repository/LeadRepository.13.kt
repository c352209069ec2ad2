package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.webservice.ApiInterface
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each method wraps one ApiInterface call in apiRequest. When apiInterface is null, the block
 * yields null and no request is made.
 */
class LeadRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {

    /**
     * Fetches a page of projects from the cloud.
     */
    suspend fun getProjects(page: Int, map: Map<String, Any?>) = apiRequest {
        // The service takes the filter map first and the page second, the reverse of this method's
        // parameter order.
        apiInterface?.getProjects(map, page)
    }

    suspend fun getProjectForCurrentUser(
        userId: String,
        userDepartment: String
    ) = apiRequest {
        apiInterface?.getProjectForCurrentUser(userId, userDepartment)
    }

    /**
     * Adds the first stage of a quick project unit
     */
    suspend fun addQuickUnitStage1(
        params: HashMap<String, String>
    ) =
        apiRequest { apiInterface?.addQuickUnitStage1(body = params) }

    suspend fun addQuickUnitStage2(
        unitId: String,
        projectTowerId: String,
        developerId: String,
        published: String,
        params: ArrayList<String>
    ) =
        apiRequest {
            // The names change here: developerId is sent as developer_name, published as prop_reg,
            // and params as possession.
            apiInterface?.addQuickUnitStage2(
                unitId,
                developer_name = developerId, tower_id = projectTowerId,
                prop_reg = published,
                possession = params
            )
        }

    /**
     * Returns project amenities
     */
    suspend fun getProjectAmenities(params: HashMap<String, String>) = apiRequest {
        apiInterface?.getProjectAmenities(body = params)
    }

    /*
    * Upload a PDF document for a lead
    * */
    suspend fun uploadLeadPdfDocument(unitId: RequestBody, attachment: MultipartBody.Part) =
        apiRequest {
            // unitId is already a RequestBody, so it is sent as a multipart part alongside the
            // file.
            apiInterface?.uploadLeadPdfDocument(unitId, attachment)
        }

    suspend fun addQuickUnitYoutubeUrls(unitId: String, params: ArrayList<String>) =
        apiRequest { apiInterface?.addQuickUnitYoutubeUrls(unitId, body = params) }

    suspend fun getProjectUnitName(parameters: Map<String, String>) =
        apiRequest { apiInterface?.getProjectUnitName(parameters) }

    suspend fun deleteInventoryImages(imageId: String) =
        apiRequest { apiInterface?.deleteInventoryImages(imageId) }

    suspend fun deleteAsset(assetId: String) =
        apiRequest { apiInterface?.deleteAsset(assetId) }

    companion object

}
