/*
 * Holds one project entry (id, name, active flag) parsed by Gson; toString writes it back as JSON.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class InventoryProjectListResponse {

    @SerializedName("is_active")
    var isActive: Boolean? = null

    @SerializedName("_id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
