/*
 * Loads one page of project towers by passing the query map and page number to the API interface's
 * getTowerList inside SafeApiRequest's apiRequest, and returns the result as a nullable list.
 */
package com.renrovio.selldo.productsAndServices.towers.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.productsAndServices.towers.model.ModelProjectTower
import com.renrovio.selldo.webservice.ApiInterface

class TowerListRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {
    companion object {
        const val GET_PROJECT_TOWER_LIST = 1001
    }

    suspend fun getTowerList(
        map: HashMap<String, String>,
        pageNumber: Int,
    ): ArrayList<ModelProjectTower>? {
        // With a null apiInterface the lambda yields null and makes no call.
        return apiRequest { apiInterface?.getTowerList(map, pageNumber) }
    }
}
