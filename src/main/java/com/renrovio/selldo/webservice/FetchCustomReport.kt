/*
 * Fetches a single custom report by its id through the report repository, without catching any
 * failure.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customReports.model.ModelGetCustomReportResp
import com.renrovio.selldo.customReports.repository.CustomReportRepository

suspend fun fetchCustomReport(repository: CustomReportRepository, customReportId: String): ModelGetCustomReportResp =
        repository.getCustomReport(customReportId)
