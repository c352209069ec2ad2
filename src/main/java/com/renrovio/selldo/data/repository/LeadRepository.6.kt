package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.leadModel.AddProjectResponse
import com.renrovio.selldo.model.leadModel.AddProjectTowerResponse
import com.renrovio.selldo.model.leadModel.InventoryDeveloperListResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectListResponse
import com.renrovio.selldo.model.leadModel.QuickAddUnitInventoryImagesResp
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep3Response
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep4Response
import com.renrovio.selldo.webservice.ApiInterface
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every call goes through apiRequest inherited from SafeApiRequest. Because apiInterface may be
 * null, each block can evaluate to null without making a request, and apiRequest receives that
 * null.
 */
class LeadRepository(
    private val apiInterface: ApiInterface?,
) : SafeApiRequest() {

    suspend fun quickAddUnitStep3Data(projectTowerId: String, unitId: String, parameters: Map<String, String>): QuickAddUnitStep3Response{
        return apiRequest { apiInterface?.quickAddUnitStep3(projectTowerId, unitId, parameters) }
    }

    /**
     * All four parts are sent together as one multipart upload.
     */
    suspend fun quickAddUnitInventoryImagesData(file: MultipartBody.Part,
                                                imageType: RequestBody,
                                                imageableId: RequestBody,
                                                imageableClass: RequestBody) : QuickAddUnitInventoryImagesResp {
        return apiRequest { apiInterface?.quickAddUnitInventoryImages(file, imageType, imageableId, imageableClass) }
    }

    suspend fun quickAddUnitStep4Data(unitId: String, parameters: Map<String, String>): QuickAddUnitStep4Response{
        return apiRequest { apiInterface?.quickAddUnitStep4(unitId, parameters) }
    }

    suspend fun addDeveloperData(map: HashMap<String, String>): AddProjectTowerResponse.AddDeveloperResponse {
        return apiRequest { apiInterface?.addDeveloper(map) }
    }

    suspend fun addProjectData(parameters: Map<String, String>): AddProjectResponse {
        return apiRequest { apiInterface?.addProject(parameters) }
    }

    suspend fun addProjectTowerData(projectTowerName: String, projectTowerProjectId: String, projectTowerTotalFloors: String): AddProjectTowerResponse {
        return apiRequest { apiInterface?.addProjectTower(projectTowerName, projectTowerProjectId, projectTowerTotalFloors) }
    }

    /**
     * pageLimit defaults to 10 and is passed through unchanged as the result size limit for the
     * developer search.
     */
    suspend fun getInventoryDevelopersData(query: String, pageLimit: Int = 10): ArrayList<InventoryDeveloperListResponse> {
        return apiRequest { apiInterface?.getInventoryDevelopers(query, pageLimit) }
    }

    /**
     * The project search is filtered by both the query text and developerId. The page limit
     * defaults to 10, as for developers.
     */
    suspend fun getInventoryProjectsData(query: String, developerId: String, pageLimit: Int = 10): ArrayList<InventoryProjectListResponse> {
        return apiRequest { apiInterface?.getInventoryProjects(query, developerId, pageLimit) }
    }

    suspend fun getInventoryProjectDetailData(projectId: String): InventoryProjectDetailResponse {
        return apiRequest { apiInterface?.getInventoryProjectDetail(projectId = projectId) }
    }

}
