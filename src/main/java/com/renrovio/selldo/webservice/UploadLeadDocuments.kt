/*
 * Suspends on the repository's lead document upload and returns its upload response without
 * change.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDocumentUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The caller wraps both the asset id and the file as request bodies before calling.
 */
suspend fun uploadLeadDocuments(
    repository: LeadRepository,
    leadAssetId: RequestBody,
    attachment: MultipartBody.Part
): LeadDocumentUploadResponse {
    return repository.uploadLeadDocuments(leadAssetId, attachment)
}
