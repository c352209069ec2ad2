package com.renrovio.selldo.webservice

import com.renrovio.selldo.cpDashboard.model.ModelCpProjects
import com.renrovio.selldo.cpDashboard.repository.CpDashboardRepository

import java.util.ArrayList

/**
 * Takes no filters; a repository failure propagates, since nothing here catches it.
 */
suspend fun getCpProjects(
    cpDashboardRepository: CpDashboardRepository
): ArrayList<ModelCpProjects> {

    return cpDashboardRepository.getCpProjects()

}
