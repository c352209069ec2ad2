/*
 * Gson body for a WhatsApp reply, with each property serialized under its annotated snake_case
 * key.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * Fields are non-null, and type defaults to whatsapp.
 */
data class WhatsAppReplyPost(
	@SerializedName("content")
	var content: String = "",
	@SerializedName("in_reply_to")
	var inReplyTo: String = "",
	@SerializedName("lead_id")
	var leadId: String = "",
	@SerializedName("template_id")
    var templateId: String = "",
	@SerializedName("to")
	var to: String = "",
	@SerializedName("type")
	var type: String = "whatsapp"
)
