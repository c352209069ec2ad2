/*
 * Holds one JSON record read through Gson, with each property bound to its snake_case key; leadId
 * alone is an Int, so a non-numeric "lead_id" makes parsing fail.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class Payload(

	@SerializedName("id")
	var id: String? = null,

	@SerializedName("lead_id")
	var leadId: Int? = null,

	@SerializedName("entity_id")
	var entityId: String? = null,

	@SerializedName("message")
	var message: String? = null,

	@SerializedName("created_at")
	var createdAt: String? = null,

	@SerializedName("client_id")
	var clientId: String? = null
)
