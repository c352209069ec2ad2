package com.renrovio.selldo.webservice

import com.renrovio.selldo.cpDashboard.model.ModelCpSources
import com.renrovio.selldo.cpDashboard.repository.CpDashboardRepository

import java.util.ArrayList

/**
 * Delegates to getCpSource; nothing is caught, so failures reach the caller.
 */
suspend fun getCpSources(
    cpDashboardRepository: CpDashboardRepository
): ArrayList<ModelCpSources> {

    return cpDashboardRepository.getCpSource()

}
