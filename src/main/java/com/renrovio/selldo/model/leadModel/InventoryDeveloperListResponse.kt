/*
 * Holds one inventory developer with id, name and an optional logo whose thumb has its own url.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class InventoryDeveloperListResponse {

    @SerializedName("logo")
    var logo: Logo? = null

    @SerializedName("_id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    class Logo {
        @SerializedName("thumb")
        var thumb: Thumb? = null

        @SerializedName("url")
        var url: String? = null
    }

    class Thumb {
        @SerializedName("url")
        var url: String? = null
    }

    override fun toString(): String {
        // A new Gson instance is built on every call, and null fields are left out of the JSON by
        // default.
        return Gson().toJson(this)
    }
}
