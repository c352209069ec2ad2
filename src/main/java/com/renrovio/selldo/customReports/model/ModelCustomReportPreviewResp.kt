/*
 * Gson reads a preview's data array into Data entries, which default to an empty list.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class ModelCustomReportPreviewResp(
    @SerializedName("data")
    var data: ArrayList<Data> = arrayListOf()
)
