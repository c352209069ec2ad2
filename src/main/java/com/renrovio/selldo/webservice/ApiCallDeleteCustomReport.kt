/*
 * Passes a custom report id and its deleteCustomReport body to the report repository, in that
 * order.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customReports.model.deleteCustomReport
import com.renrovio.selldo.customReports.repository.CustomReportRepository

/**
 * Must be called from a coroutine, and its return type is the one the repository's
 * deleteCustomReport returns.
 */
internal suspend fun deleteCustomReport(
    reportRepository: CustomReportRepository,
    customReportId: String,
    report: deleteCustomReport
) = reportRepository.deleteCustomReport(customReportId, report)
