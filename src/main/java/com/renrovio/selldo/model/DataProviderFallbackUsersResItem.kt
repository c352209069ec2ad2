/*
 * Maps one JSON entry with id, text and department strings; keys absent from the JSON default to
 * empty strings.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class DataProviderFallbackUsersResItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("department")
    var department: String = ""
)
