/*
 * Wraps each custom-report call on ApiInterface in SafeApiRequest's apiRequest, so coroutine
 * callers get the typed response model back rather than the raw call result. The class keeps no
 * state beyond the injected, nullable ApiInterface, so its methods are independent and can be
 * called in any order.
 */
package com.renrovio.selldo.customReports.repository

import com.renrovio.selldo.customReports.model.ModelCustomReportConfigResp
import com.renrovio.selldo.customReports.model.ModelCustomReportListResponse
import com.renrovio.selldo.customReports.model.ModelCustomReportPreviewReq
import com.renrovio.selldo.customReports.model.ModelGetCustomReportResp
import com.renrovio.selldo.customReports.model.deleteCustomReport
import com.renrovio.selldo.customReports.model.deleteCustomReportResp
import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.webservice.ApiInterface

import java.util.ArrayList

class CustomReportRepository(
    private val apiInterface: ApiInterface?
) : SafeApiRequest() {

    suspend fun getCustomReports(
        pageNumber: Int,
        sortDirection: String,
        isFilterApplied: Boolean,
        searchParams: Map<String, String>
    ): ModelCustomReportListResponse {
        return apiRequest {
            // If apiInterface is null, the safe call makes this lambda return null, and the
            // outcome then depends on apiRequest; searchParams is forwarded unchanged.
            apiInterface?.getCustomReportList(pageNumber, sortDirection, isFilterApplied, searchParams)
        }
    }

    suspend fun getCustomReportConfigurations(): ArrayList<ModelCustomReportConfigResp> {
        return apiRequest {
            apiInterface?.getCustomReportConfigurations()
        }
    }

    suspend fun getCustomReport(customReportId: String): ModelGetCustomReportResp {
        return apiRequest {
            apiInterface?.getCustomReport(customReportId)
        }
    }

    /**
     * The result is typed as Any, so callers must cast or inspect the preview themselves.
     */
    suspend fun getCustomReportPreview(modelCustomReportPreviewReq: ModelCustomReportPreviewReq): Any {
        return apiRequest {
            apiInterface?.getCustomReportPreview(modelCustomReportPreviewReq)
        }
    }

    suspend fun deleteCustomReport(customReportId: String, report: deleteCustomReport): deleteCustomReportResp {
        return apiRequest {
            // The report id and the deleteCustomReport body are sent together in one call.
            apiInterface?.deleteCustomReport(customReportId,report)
        }
    }



    /**
     * Distinct integer codes, each named after one of the five request methods above.
     */
    companion object {
        const val GET_CUSTOM_REPORT_LISTING = 100
        const val GET_CUSTOM_REPORT_CONFIGS = 101
        const val GET_CUSTOM_REPORT = 102
        const val GET_CUSTOM_REPORT_PREVIEW = 103
        const val GET_CUSTOM_REPORT_DELETE = 104
    }

}
