/*
 * Forwards the lead id, note parts, recording part and duration to LeadRepository.addVoiceNoteData
 * and returns its AddNoteResponse unchanged, adding no handling of its own.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.AddNoteResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun addVoiceNoteData(
    repository: LeadRepository,
    leadId: String,
    noteLeadId: RequestBody,
    note: RequestBody,
    voiceNote: MultipartBody.Part,
    voiceNoteDuration: RequestBody
): AddNoteResponse {
    return  repository.addVoiceNoteData(leadId, noteLeadId, note, voiceNote, voiceNoteDuration)
}
