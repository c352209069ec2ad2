/*
 * One inventory image as an id and URL, both read-only once Gson fills them.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class QuickAddUnitInventoryImagesResp(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("url")
        val url: String? = null
)
