/*
 * Holds the single message field Gson reads from this response's JSON.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class EndC2cCallResponse(
    @SerializedName("message")
    var message: String?
)
