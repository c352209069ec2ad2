/*
 * Uses the same id and url keys as the Resp class, kept in private fields that Gson fills by
 * reflection.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

class QuickAddUnitInventoryImagesResponse {
    @SerializedName("url")
    private var url: String? = null

    @SerializedName("id")
    private var id: String? = null
}
