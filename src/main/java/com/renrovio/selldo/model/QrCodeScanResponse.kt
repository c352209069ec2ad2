/*
 * Holds a scanned QR code's parameters, each null when its key is absent; bracketed names must
 * match the JSON key exactly.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class QrCodeScanResponse(
    @SerializedName("isSellDoApp")
    var isSellDoApp: String? = null,
    @SerializedName("lead_id")
    var leadId: String? = null,
    @SerializedName("search_criterium[id]")
    var searchCriteriumid: String? = null,
    @SerializedName("site_visit[_id]")
    var siteVisitId: String? = null
)
