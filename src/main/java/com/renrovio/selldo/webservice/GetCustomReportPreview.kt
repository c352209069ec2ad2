/*
 * Forwards a custom-report preview request body to the repository and returns whatever that
 * suspending call returns.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customReports.model.ModelCustomReportPreviewReq
import com.renrovio.selldo.customReports.repository.CustomReportRepository

suspend fun getCustomReportPreview(repository:CustomReportRepository, reqBody: ModelCustomReportPreviewReq) = repository.getCustomReportPreview(reqBody)
