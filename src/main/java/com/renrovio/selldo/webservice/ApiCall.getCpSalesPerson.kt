package com.renrovio.selldo.webservice

import com.renrovio.selldo.cpDashboard.model.ModelCpUsers
import com.renrovio.selldo.cpDashboard.repository.CpDashboardRepository

import java.util.ArrayList

/**
 * teamId is forwarded unchanged; blank or unknown ids are not checked here.
 */
suspend fun getCpSalesPerson(
    cpDashboardRepository: CpDashboardRepository,
    teamId: String
): ArrayList<ModelCpUsers> {

    return cpDashboardRepository.getCpSalesPerson(teamId)

}
