package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

/**
 * One page of a lead's campaign responses.
 */
data class LeadDetailCampaignResponse(
    @SerializedName("results")
    var results: ArrayList<LeadDetailBasicResponse.CampaignInfo> = ArrayList()
)
