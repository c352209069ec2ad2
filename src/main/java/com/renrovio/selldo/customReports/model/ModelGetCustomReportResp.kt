/*
 * Wraps one fetched custom report and its messages string for Gson parsing.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class ModelGetCustomReportResp(
    @SerializedName("customReport")
    var customReport: CustomReport? = CustomReport(),
    @SerializedName("messages")
    var messages: String? = null
)
