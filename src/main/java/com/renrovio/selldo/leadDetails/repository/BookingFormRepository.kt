/*
 * Wraps ApiInterface calls for booking-form price quotes, cost-detail HTML, cost templates and
 * project-unit search in suspend functions. Each method passes its arguments, sometimes with fixed
 * extra values, to one ApiInterface method inside apiRequest from SafeApiRequest. It returns
 * either a raw ResponseBody or a parsed model. Because apiInterface is nullable, each lambda
 * yields null when it is absent, and handling that is left to apiRequest. The methods share no
 * state besides that interface, so they can be called in any order.
 */
package com.renrovio.selldo.leadDetails.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.leadDetails.model.AddPriceQuoteResponse
import com.renrovio.selldo.leadDetails.model.PriceQuoteListResponse
import com.renrovio.selldo.model.ModelProjectUnit
import com.renrovio.selldo.webservice.ApiInterface
import okhttp3.ResponseBody

class BookingFormRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {

    /**
     * Each constant is a distinct integer, one per request kind, so no two share a value.
     */
    companion object {
        const val API_GET_PRICE_QUOTE_COST_DETAIL_HTML = 101
        const val API_GET_DISCOUNTED_PRICE_QUOTE_COST_DETAIL_HTML = 102
        const val API_SEND_COST_TEMPLATE = 103
        const val API_GET_PRICE_QUOTE = 104
        const val API_ADD_PRICE_QUOTE = 105
        const val API_GET_SCHEME_QUOTE_COST_HTML = 106
        const val API_GET_PROJECT_UNITS = 107
    }

    suspend fun getPriceQuoteCostDetailHtml(unitId: String, bookingSchemeId: String
    ): ResponseBody =
        apiRequest { apiInterface?.getPriceQuoteCostDetailHtml(unitId, bookingSchemeId) }

    suspend fun getSchemeDetailHtml(unitId: String, bookingSchemeId: String
    ): ResponseBody =
        apiRequest { apiInterface?.getSchemeDetailHtml(unitId, bookingSchemeId, listOf(""), false) }

    suspend fun getDiscountedPriceQuoteCostDetailHtml(unitId: String, schemeId: String, params: HashMap<String, String>
    ): ResponseBody =
        apiRequest { apiInterface?.getDiscountedPriceQuoteCostDetailHtml(unitId, schemeId, listOf(""), false, params) }

    /**
     * This overload is keyed by a single unit id; the one below is keyed by tower, scheme, model
     * and lead ids.
     */
    suspend fun sendCostTemplate(unitId: String, map: HashMap<String, String>): ResponseBody =
        apiRequest { apiInterface?.sendCostTemplate(unitId, map) }

    // The fifth API parameter is left at its default value
    suspend fun sendCostTemplate(projectTowerId: String, selectedSchemeId: String, modelId: String, leadId: String, map: HashMap<String, String>): ResponseBody =
        apiRequest { apiInterface?.sendCostTemplate(projectTowerId, selectedSchemeId, modelId, leadId, parameters = map) }

    suspend fun getPriceQuote(unitId: String, leadId: String): PriceQuoteListResponse
            = apiRequest { apiInterface?.getPriceQuote(unitId, leadId) }

    suspend fun addPriceQuote(map: HashMap<String, String>): AddPriceQuoteResponse
            = apiRequest { apiInterface?.addPriceQuote(map) }

    /**
     * Only the project id and search text vary; the two status strings, the field name and the
     * number 30 are fixed.
     */
    suspend fun getProjectUnits(projectId: String, unitSearchText: String): ArrayList<ModelProjectUnit> =
        apiRequest { apiInterface?.getProjectUnits(projectId, "available", "hold", "custom_aparna_unitcode", unitSearchText, 30) }

}
