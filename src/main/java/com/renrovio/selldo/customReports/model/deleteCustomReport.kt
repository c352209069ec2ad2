package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * Request body of the delete call: the id of the report to delete.
 */
data class deleteCustomReport(
    @SerializedName("id") var id: String? = null
)
