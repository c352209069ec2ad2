/*
 * Gson model of a custom-dashboard report response: an id, MultiDData preview rows, the
 * CustomReport, a list of messages and a status string.
 */
package com.renrovio.selldo.customDashboard.model

import com.renrovio.selldo.customReports.model.CustomReport
import com.renrovio.selldo.customReports.model.MultiDData
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The JSON key previewData is read into the property named data; when a key is absent, the field
 * keeps its default of null or an empty list.
 */
data class ModelCustomDashboardReportResp(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("previewData")
    var data: ArrayList<MultiDData> = arrayListOf(),
    @SerializedName("customReport")
    var customReport: CustomReport? =null,
    @SerializedName("messages")
    var message : ArrayList<Any>? = null,
    @SerializedName("status")
    var status : String? = null
)
