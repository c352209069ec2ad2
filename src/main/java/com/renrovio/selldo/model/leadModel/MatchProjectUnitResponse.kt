/*
 * Keeps only the total from a matching-units JSON reply; it stays 0 when the key is absent.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

class MatchProjectUnitResponse {
    @SerializedName("total")
    var total = 0
}
