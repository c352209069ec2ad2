/*
 * Carries the server's version check. `versionNo` falls back to "0" and `forceUpdate` to false
 * when the JSON leaves them out.
 */
package com.renrovio.selldo.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class GetVersionResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("version_no")
    var versionNo: String = "0"

    @SerializedName("force_update")
    var forceUpdate: Boolean = false

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
