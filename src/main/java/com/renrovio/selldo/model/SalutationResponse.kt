package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * An id/text pair, used for salutations and for stage-change reasons.
 */
data class SalutationResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("text")
    var text: String = ""
)
