/*
 * Suspending pass-through that sends an applicant ID and the Applicant object to the repository,
 * returning the nullable CoApplicantModel it gives back.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.leadDetails.model.Applicant
import com.renrovio.selldo.leadDetails.model.CoApplicantModel

suspend fun updateApplicant(repository: LeadRepository,applicantId:String,applicant: Applicant):CoApplicantModel?{
    return repository.updateApplicant(applicantId, applicant)
}
