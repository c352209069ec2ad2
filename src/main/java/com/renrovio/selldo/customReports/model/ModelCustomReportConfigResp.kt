/*
 * Holds a report configuration's entity with its dimensions and filters, both lists empty when
 * their keys are absent.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class ModelCustomReportConfigResp(
    @SerializedName("entity")
    var entity: String? = null,
    @SerializedName("dimensions")
    var dimensions: ArrayList<Dimensions> = arrayListOf(),
    @SerializedName("filters")
    var filters: ArrayList<Filters> = arrayListOf()
)
