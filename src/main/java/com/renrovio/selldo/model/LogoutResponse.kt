/*
 * Reply of sign-out: a success flag and a message, both null if absent.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
