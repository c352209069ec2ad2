/*
 * Gson fills lat and lng from matching JSON keys; absent keys leave null.
 */
package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("lat")
        var lat: Double? = null,

        @SerializedName("lng")
        var lng: Double? = null


)
