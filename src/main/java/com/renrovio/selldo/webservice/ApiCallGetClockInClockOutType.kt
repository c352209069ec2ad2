/*
 * Suspending pass-through, with no arguments, to the dashboard repository's clock-in/clock-out
 * type call.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository

suspend fun getClockInClockOutType(
    repository: DashboardRepository
) =
    repository.getClockInClockOutType()
