/*
 * Holds one message template read by Gson, with id, display text, body content, message type,
 * marketing value and a native flag.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class SmsTemplateResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("message_type")
    var messageType: String = "",
    @SerializedName("marketing")
    var marketing: String = "",
    @SerializedName("is_native")
    var isNative: Boolean? = false,
    @SerializedName("account_id")
    var whatsAppAccountId: String? = ""
)
