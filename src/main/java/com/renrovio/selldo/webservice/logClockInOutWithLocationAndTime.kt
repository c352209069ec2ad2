/*
 * Suspending pass-through that hands a clock-in or clock-out request to DashboardRepository and
 * returns its result unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutRequest

suspend fun logClockInOutWithLocationAndTime(repository: DashboardRepository, clockInClockOutRequest: ModelClockInClockOutRequest) = repository.logClockInOutWithLocationAndTime(clockInClockOutRequest)
