/*
 * Forwards the filter map and page number to FloorPlanRepository.getFloorPlanList, as a suspend
 * ApiCall extension.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.productsAndServices.floorPlan.model.ModelFloorPlanListResp
import com.renrovio.selldo.productsAndServices.floorPlan.repositoriy.FloorPlanRepository

/**
 * The result type is nullable, so callers must handle null as well as an empty list.
 */
suspend fun ApiCall.getFloorPlanList(floorPlanRepository: FloorPlanRepository, map: HashMap<String, String>,page: Int): ArrayList<ModelFloorPlanListResp>? {
    return floorPlanRepository.getFloorPlanList(map,page)
}
