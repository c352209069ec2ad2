/*
 * Reply of agent login, carrying only a server message string.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class AgentLoginResponse(
    @SerializedName("message")
    var message: String? = null
)
