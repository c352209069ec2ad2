package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.leadDetails.model.Applicant
import com.renrovio.selldo.leadDetails.model.CoApplicantModel
import com.renrovio.selldo.model.AnalyticsInfoRes
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.LeadDetailCampaignResponse
import com.renrovio.selldo.model.leadModel.LeadLocationPrefs
import com.renrovio.selldo.webservice.ApiInterface

/**
 * Every call goes through apiInterface?., so a null apiInterface hands apiRequest a null result
 * instead of throwing here.
 */
class LeadRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {

    // ── Lead detail ────────────────────────────────────────────────────────
    suspend fun getAnalyticsInfo(leadId: String, campaignId: String): AnalyticsInfoRes =
        apiRequest { apiInterface?.getAnalyticsInfo(leadId, campaignId) }

    /**
     * perPage defaults to 15, so callers that omit it get 15 responses per page.
     */
    suspend fun getCampaignResponses(leadId: String, page: Int, perPage: Int = 15): LeadDetailCampaignResponse =
        apiRequest { apiInterface?.getCampaignResponses(leadId, page, perPage) }

    // The third API parameter is left at its default value
    suspend fun getCallGroups(leadId: String, callLeadId: String, callVia: String): CallResponse =
        apiRequest { apiInterface?.getCallGroups(leadId, callLeadId, callVia = callVia) }


    // ── Dropdown options ───────────────────────────────────────────────────
    suspend fun getInterestedIn(): ArrayList<Constants.FollowupCancellationReasonResponse>? =
        apiRequest { apiInterface?.getInterestedIn() }

    /**
     * The dropdown lists share the FollowupCancellationReasonResponse type.
     */
    suspend fun getFundingSource(): ArrayList<Constants.FollowupCancellationReasonResponse>? =
        apiRequest { apiInterface?.getFundingSource() }

    suspend fun getTransactionType(): ArrayList<Constants.FollowupCancellationReasonResponse>? =
        apiRequest { apiInterface?.getTransactionType() }

    /**
     * Maps to the API's getFurnishingIn endpoint, so the repository name and the API name differ.
     */
    suspend fun getFurnishingType(): ArrayList<Constants.FollowupCancellationReasonResponse>? =
        apiRequest { apiInterface?.getFurnishingIn() }

    /**
     * The query is passed through unchanged, including when it is empty.
     */
    suspend fun getLocationPrefs(query: String): ArrayList<LeadLocationPrefs>? =
        apiRequest { apiInterface?.getLocationPrefs(query) }

    // ── Booking / Applicants ───────────────────────────────────────────────
    suspend fun getApplicantDetails(leadId: String, bookedId: String): BookingDetailResponse.BookingDetail? =
        apiRequest { apiInterface?.getApplicants(leadId, bookedId) }

    suspend fun addApplicant(applicant: Applicant): Applicant? =
        apiRequest { apiInterface?.addApplicant(applicant) }

    /**
     * Returns CoApplicantModel, unlike addApplicant, which returns Applicant.
     */
    suspend fun updateApplicant(applicantId: String, applicant: Applicant): CoApplicantModel? =
        apiRequest { apiInterface?.updateApplicant(applicantId, applicant) }

}
