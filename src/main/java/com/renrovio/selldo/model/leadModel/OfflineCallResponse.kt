/*
 * Result of an offline call request. A missing lead_id leaves leadId at 0, not null.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class OfflineCallResponse(
        @SerializedName("message")
        var message: String? = null,

        @SerializedName("lead_id")
        var leadId: Int = 0,

        @SerializedName("status")
        var status: String? = null

)
