/*
 * Fetches one page of units from the API through SafeApiRequest's apiRequest wrapper, using an
 * ApiInterface that may be null.
 */
package com.renrovio.selldo.productsAndServices.units.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.productsAndServices.units.model.ModelUnitListResp
import com.renrovio.selldo.webservice.ApiInterface

class UnitListRepository(private val apiInterface: ApiInterface?):SafeApiRequest() {

   /**
    * The map and pageNumber pass unchanged to getUnitList, and the result is whatever apiRequest
    * returns.
    */
   suspend fun getAllUnits(map:HashMap<String,String>,pageNumber:Int)=
       apiRequest { apiInterface?.getUnitList(map,pageNumber) }


    companion object{
       const val GET_ALL_UNITS=1001
    }
}
