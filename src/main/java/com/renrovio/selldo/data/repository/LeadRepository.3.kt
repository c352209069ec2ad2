package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.leadModel.AddNoteResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.model.leadModel.OfflineCallResponse
import com.renrovio.selldo.model.leadModel.SearchLeadResp
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.leadModel.SmsTemplateResponse
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Every request goes through apiRequest; without an ApiInterface the call yields a null response.
class LeadRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {

    suspend fun getSearchLeadArray(search:String):SearchLeadResp? {
        return apiRequest { apiInterface?.getSearchLeadArray(search) }
    }

    suspend fun getFilterLeadsToBeMerge(apiParams: HashMap<String, String>, page:Int, perPage:Int): LeadListResponse? {
        // The filter map is passed whole; page and perPage travel separately, perPage under
        // per_page.
        return apiRequest { apiInterface?.getFilterLeadsToBeMerge(filterParams = apiParams,page=page,per_page=perPage) }
    }

    // The lead id is sent both as path id and as note lead id
    suspend fun addNoteData(leadId: String, note:String): AddNoteResponse? {
        return apiRequest { apiInterface?.addNote(leadId,leadId,note)}
    }

    /**
     * leadId is passed as a plain String, while noteLeadId, note and the duration are RequestBody
     * parts sent next to the voiceNote file part.
     */
    suspend fun addVoiceNoteData(leadId: String,noteLeadId: RequestBody, note: RequestBody, voiceNote: MultipartBody.Part, voiceNoteDuration: RequestBody): AddNoteResponse?
    {
        return apiRequest { apiInterface?.addVoiceNote(leadId,noteLeadId,note,voiceNote,voiceNoteDuration)}
    }

    suspend fun offlineCallCreateData(
        direction: String, status: String, createdAt: String, leadId: String,
        duration: String, notes: String
    ): OfflineCallResponse? {
        return apiRequest { apiInterface?.offlineCallCreate( direction, status, createdAt, leadId, duration, notes) }
    }
    /**
     * This overload also sends a recording file and total_duration alongside duration;
     * recording_file is nullable and passed through unchanged.
     */
    suspend fun offlineCallCreateData(recording_file: MultipartBody.Part?,total_duration:String,
	direction: String, status: String, createdAt: String, leadId: String,
	duration: String, notes: String): OfflineCallResponse? {
        // This calls OfflineCallCreate, a separate interface method from the offlineCallCreate
        // used above, and passes the arguments in its declared order.
        return apiRequest { apiInterface?.OfflineCallCreate(recording_file,total_duration, direction, status, createdAt, leadId, duration, notes) }
    }

    suspend fun addConductedSiteVisitData(leadId:String,siteVisit:JsonObject): SiteVisitModel? {
        return apiRequest { apiInterface?.addConductedSiteVisit(leadId,siteVisit) }
    }
    //template sms api
    suspend fun getSmsTemplateData(): ArrayList<SmsTemplateResponse>? {
        return apiRequest { apiInterface?.getSmsTemplate() }
    }
    //whatsapp
    suspend fun getWhatsappTemplateData(): ArrayList<SmsTemplateResponse>? {
        // WhatsApp templates come back as the same SmsTemplateResponse list type as SMS templates.
        return apiRequest { apiInterface?.getWhatsppTemplate() }
    }
}
