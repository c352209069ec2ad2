/*
 * Adds a suspending LeadRepository extension that forwards a recorded call file part and its call
 * details to offlineCallCreateData.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.OfflineCallResponse
import okhttp3.MultipartBody

suspend fun LeadRepository.addOfflineCallCall(
    recordingFile: MultipartBody.Part,
    totalDuration: String,
    direction: String,
    status: String,
    createdAt: String,
    leadId: String,
    duration: String,
    notes: String
): OfflineCallResponse {
    // All seven details are Strings, so they must stay in the order of the repository's parameter
    // list, because a swapped pair would still compile.
    return offlineCallCreateData(
        recordingFile,
        totalDuration,
        direction,
        status,
        createdAt,
        leadId,
        duration,
        notes
    )
}
