/*
 * Gson fills constants from the JSON key "Constants" and leaves it null when that key is absent.
 */
package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName

data class ConstantsResponse(
    @SerializedName("Constants")
    var constants: Constants? = null
)
