/*
 * Passes projectTowerId and schemeId to LeadRepository in that order and returns the payment
 * schedule list untouched.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.PaymentScheduleResponse

import java.util.ArrayList

suspend fun getPaymentSchedule(repository: LeadRepository, projectTowerId: String, schemeId: String): ArrayList<PaymentScheduleResponse> {
    return repository.getPaymentScheduleData(projectTowerId, schemeId)
}
