/*
 * A named template with its content text; all three fields are nullable strings.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("content")
    var content: String? = null
)
