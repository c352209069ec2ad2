/*
 * Gson serializes this as the body of a lead stage change: the new stage, a reason, and nested
 * flags for cancelling followups and site visits, with null fields left out by Gson's default
 * settings.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class LeadStageChangePost(
        @SerializedName("stage_change_reason")
        var stageChangeReason: String? = null,
        @SerializedName("stage")
        var stage: String? = null,
        @SerializedName("cancel_activities")
        var cancelActivities: CancelActivities? = null
) {
    data class CancelActivities(
            @SerializedName("followups")
            var isFollowups: Boolean? = null,
            @SerializedName("site_visits")
            var isSiteVisits: Boolean? = null
    )
}
