/*
 * Body of the agent login call; Gson writes each property under the snake_case key in its
 * annotation.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class AgentLoginRequest(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("agent_key")
    var agentKey: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("queue_name")
    var queueName: String? = null
)
