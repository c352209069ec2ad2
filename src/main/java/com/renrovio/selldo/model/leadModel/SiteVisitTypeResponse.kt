/*
 * Holds an id and text pair read by Gson from JSON keys of the same name.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class SiteVisitTypeResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("text")
    var text: String = ""
)
