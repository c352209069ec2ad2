/*
 * Forwards an applicant to the repository's addApplicant and returns its result unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.leadDetails.model.Applicant

suspend fun LeadRepository.addApplicant(applicantModel: Applicant)  = addApplicant(applicantModel)
