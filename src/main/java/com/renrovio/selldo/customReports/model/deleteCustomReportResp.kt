package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to the delete call; messages carries the server's text.
 */
data class deleteCustomReportResp(
    @SerializedName("messages") var messages: String? = null
)
