/*
 * Request body for finding an address near a point. Callers must give lat, lng and radius as
 * strings, while query can be left out.
 */
package com.renrovio.selldo.model.clockInClockOut

import com.google.gson.annotations.SerializedName

data class ModelCurrentAddressUsingLatLngRequest(
    @SerializedName("lat")
    var lat: String,
    @SerializedName("lng")
    var lng: String,
    @SerializedName("radius")
    var radius: String,
    @SerializedName("query")
    var query: String = ""
)
