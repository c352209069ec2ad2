/*
 * Gson request body for a WhatsApp message preview; each nullable property serializes under its
 * annotated snake_case key and defaults to empty.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class WhatsAppMessagePreviewRequest(

    @SerializedName("lead_id")
    var leadId: String? = "",

    @SerializedName("client_id")
    var clientId: String? = "",

    @SerializedName("template_id")
    var templateId: String? = "",

    @SerializedName("template_content")
    var templateContent: String? = ""
)
