package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the star toggle on a lead activity.
 */
data class ModelStarActivityResponse(
    @SerializedName("status")
    var status: String? = null
)
