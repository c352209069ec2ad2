/*
 * One id/text pair whose fields are nullable, so an explicit JSON null is kept rather than
 * replaced.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class FallbackUserInfoResponseItem(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("text")
    var text: String? = ""
)
