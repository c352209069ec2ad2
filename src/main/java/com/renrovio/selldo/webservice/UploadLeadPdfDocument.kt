/*
 * Suspends on the repository's PDF upload for a unit and returns its upload response unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDocumentUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The unit id and attachment arrive already wrapped as request bodies.
 */
suspend fun uploadLeadPdfDocument(
    repository: LeadRepository,
    unitId: RequestBody,
    attachment: MultipartBody.Part
): LeadDocumentUploadResponse {
    return repository.uploadLeadPdfDocument(unitId, attachment)
}
