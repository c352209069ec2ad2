package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

/**
 * The two corners of a place's viewport. Both default to an empty Location.
 */
data class Viewport(
        @SerializedName("northeast")
        var northeast: Location? = Location(),

        @SerializedName("southwest")
        var southwest: Location? = Location()
)
