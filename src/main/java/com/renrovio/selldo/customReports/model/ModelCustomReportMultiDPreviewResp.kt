/*
 * Gson reads a preview's data array into MultiDData entries, which default to an empty list.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class ModelCustomReportMultiDPreviewResp(
    @SerializedName("data")
    var data: ArrayList<MultiDData> = arrayListOf()
)
