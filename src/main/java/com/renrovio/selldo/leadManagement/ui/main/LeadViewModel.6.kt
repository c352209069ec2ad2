package com.renrovio.selldo.leadManagement.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.AnalyticsInfoRes
import com.renrovio.selldo.model.LeadTagsPostBody
import com.renrovio.selldo.model.PropertyShareRes
import com.renrovio.selldo.model.WhatsAppReplyPost
import com.renrovio.selldo.model.WhatsAppReplyRes
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadDetailCampaignResponse
import com.renrovio.selldo.utils.Event
import com.google.gson.JsonObject

/**
 * Runs lead API requests through apiCall and stores each result in LiveData. Each onResult uses
 * setValue, which LiveData allows only on the main thread, so apiCall must deliver results there.
 */
class LeadViewModel(
    private val leadRepository: LeadRepository
) : ViewModel() {

    /**
     * Both editLead and addLeadTags write here, so an observer cannot tell which call produced the
     * latest value.
     */
    private var _addLeadResponse = MutableLiveData<LeadDetailBasicResponse>()
    private var _leadBasicDetailResponse = MutableLiveData<LeadDetailBasicResponse>()
    /**
     * These results are wrapped in Event. The plain LiveData fields keep their last value and hand
     * it again to any new observer.
     */
    private var _shortUrl = MutableLiveData<Event<PropertyShareRes>>()
    private var _shareUrlRes = MutableLiveData<Event<PropertyShareRes>>()
    private var _whatsappReplyRes = MutableLiveData<Event<WhatsAppReplyRes>>()
    private var _analyticsInfo = MutableLiveData<Event<AnalyticsInfoRes>>()

    private var _campaignResponse = MutableLiveData<LeadDetailCampaignResponse>()


    fun editLead(leadId: String, leadJsonObject: JsonObject) {

        apiCall(
            apiEndpoint = 161,
            call = { leadRepository.editLead(leadId, leadJsonObject) },
            onResult = { _addLeadResponse.value = it }
        )
    }

    fun addLeadTags(leadId: String, leadTagsPostBody: LeadTagsPostBody) {

        apiCall(
            apiEndpoint = 189,
            call = { leadRepository.addLeadTags(leadId, leadTagsPostBody) },
            onResult = { _addLeadResponse.value = it }
        )
    }


    fun getLeadDetails(leadId: String) {

        apiCall(
            apiEndpoint = 101,
            call = { leadRepository.getLeadDetails(leadId) },
            onResult = { _leadBasicDetailResponse.value = it }
        )
    }

    fun sendWhatsappReply(leadId: String, whatsappReplyPost: WhatsAppReplyPost) {

        apiCall(
            apiEndpoint = 183,
            call = { leadRepository.sendWhatsappReply(leadId, whatsappReplyPost) },
            onResult = { _whatsappReplyRes.value = Event(it) }
        )
    }

    fun getPropertyShareUrl(leadId: String, projectUnitIds: String) {

        apiCall(
            apiEndpoint = 184,
            call = { leadRepository.getPropertyShareUrl(leadId, projectUnitIds) },
            onResult = { _shortUrl.value = Event(it) }
        )
    }

    fun shareProperties(leadId: String, urlId: String, notifyVia: String) {

        // This passes the same apiEndpoint as getPropertyShareUrl but writes to _shareUrlRes, so
        // the two results stay apart.
        apiCall(
            apiEndpoint = 184,
            call = { leadRepository.shareProperties(leadId, urlId, notifyVia) },
            onResult = { _shareUrlRes.value = Event(it) }
        )
    }


    /**
     * Read-only view of the result; the overload with arguments starts the request.
     */
    fun getAnalyticsInfo(): LiveData<Event<AnalyticsInfoRes>> = _analyticsInfo

    fun getAnalyticsInfo(leadId: String, campaignId: String) {

        apiCall(
            apiEndpoint = 185,
            call = { leadRepository.getAnalyticsInfo(leadId, campaignId) },
            onResult = { _analyticsInfo.value = Event(it) }
        )
    }


    /**
     * Each page replaces the previous value instead of adding to it.
     */
    fun getCampaignResponses(leadId: String, page: Int) {

        apiCall(
            apiEndpoint = 198,
            call = { leadRepository.getCampaignResponses(leadId, page) },
            onResult = { _campaignResponse.value = it }
        )
    }

}
