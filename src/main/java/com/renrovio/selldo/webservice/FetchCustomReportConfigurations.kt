/*
 * Returns the repository's list of custom report configurations from a suspending call, adding no
 * logic.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customReports.model.ModelCustomReportConfigResp
import com.renrovio.selldo.customReports.repository.CustomReportRepository

suspend fun fetchCustomReportConfigurations(repository: CustomReportRepository): ArrayList<ModelCustomReportConfigResp> =
        repository.getCustomReportConfigurations()
