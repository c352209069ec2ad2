/*
 * Gson holder for a preview's template_content string, empty by default.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class WhatsAppMessagePreviewResp(
    @SerializedName("template_content")
    var templateContent: String? = ""
)
