/*
 * Holds a template preview reply; Gson keeps the default Template() only when the template key is
 * absent.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class WhatsAppMessageContentPreviewResp(
    @SerializedName("template")
    var template: Template? = Template(),
    @SerializedName("template_content")
    var templateContent: String? = null
)
