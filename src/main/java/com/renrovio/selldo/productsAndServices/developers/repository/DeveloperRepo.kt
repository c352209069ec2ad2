/*
 * Fetches a page of developers by passing a path, query map and page number to the API interface
 * inside the inherited apiRequest wrapper.
 */
package com.renrovio.selldo.productsAndServices.developers.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.productsAndServices.developers.model.ModelDeveloperListResp
import com.renrovio.selldo.webservice.ApiInterface

class DeveloperRepo(private val apiInterface: ApiInterface?) : SafeApiRequest() {
    companion object{
      @JvmField val API_GET_DEVELOPER_LIST : Int = 1001
    }

    suspend fun getDeveloperList(map: HashMap<String, String>, pageNumber: Int, path: String): ArrayList<ModelDeveloperListResp>? {
        // The arguments are reordered to path, map and page for the interface call, and a null
        // apiInterface makes the lambda yield null.
        return apiRequest { apiInterface?.getDeveloperList(path, map, pageNumber) }
    }
}
