/*
 * Gson reads the single status string from the response body; an absent key leaves null.
 */
package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

data class RemoveBrokerageDetailResponse(
    @SerializedName("status")
    val status: String? = null
)
