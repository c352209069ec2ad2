package com.renrovio.selldo.webservice

import com.renrovio.selldo.cpDashboard.model.getCpActivityCount
import com.renrovio.selldo.cpDashboard.repository.CpAgendaRepository

/**
 * The date string is forwarded unchanged; no format check happens here.
 */
suspend fun getCpAgendaCount(
    cpAgendaRepository: CpAgendaRepository,
    date: String
): getCpActivityCount {

    return cpAgendaRepository.getCpAgendaCount(date)

}
