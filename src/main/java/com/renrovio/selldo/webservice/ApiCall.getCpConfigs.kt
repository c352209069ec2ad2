package com.renrovio.selldo.webservice

import com.renrovio.selldo.cpDashboard.repository.CpDashboardRepository
import com.renrovio.selldo.customReports.model.ModelCustomReportConfigResp

import java.util.ArrayList

/**
 * Takes no filters; a repository failure propagates, since nothing here catches it.
 */
suspend fun getCpConfigs(
    cpDashboardRepository: CpDashboardRepository
): ArrayList<ModelCustomReportConfigResp> {

    return cpDashboardRepository.getCpConfigurations()

}
