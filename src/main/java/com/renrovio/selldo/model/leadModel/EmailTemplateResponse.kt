/*
 * Holds a template id and display text; toString returns the pair as JSON via Gson.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class EmailTemplateResponse {
    @SerializedName("id")
    var id: String= ""

    @SerializedName("text")
    var text: String = ""

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
