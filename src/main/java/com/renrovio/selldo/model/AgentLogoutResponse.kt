/*
 * Reply of agent logout, carrying only a server message string.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class AgentLogoutResponse(
    @SerializedName("message")
    var message: String? = null
)
