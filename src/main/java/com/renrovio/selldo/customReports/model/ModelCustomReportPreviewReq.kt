/*
 * Request body for a preview that names the chart, report and entity types, written by Gson under
 * the annotated keys.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class ModelCustomReportPreviewReq(
    @SerializedName("chartType")
    var chartType: String? = null,
    @SerializedName("reportType")
    var reportType: String? = null,
    @SerializedName("entityType")
    var entityType: String? = null,
    @SerializedName("config")
    var config: Config? = Config()
)
