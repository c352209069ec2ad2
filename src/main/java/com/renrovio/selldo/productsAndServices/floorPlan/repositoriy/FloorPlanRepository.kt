/*
 * Fetches one page of floor plans through ApiInterface, passing the query map and page number
 * straight on and running the call inside the apiRequest helper inherited from SafeApiRequest.
 */
package com.renrovio.selldo.productsAndServices.floorPlan.repositoriy

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.productsAndServices.floorPlan.model.ModelFloorPlanListResp
import com.renrovio.selldo.webservice.ApiInterface

class FloorPlanRepository(private val apiInterface: ApiInterface?) :
    SafeApiRequest() {
    companion object {
        const val GET_FLOOR_PLAN_LIST = 1001
    }

    suspend fun getFloorPlanList(map: HashMap<String, String>, pageNumber: Int): ArrayList<ModelFloorPlanListResp>? {
        return apiRequest { apiInterface?.getFloorPlanList(map, pageNumber) }
    }
}
