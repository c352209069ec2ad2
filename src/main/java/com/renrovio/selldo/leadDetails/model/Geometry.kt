/*
 * Holds a parsed geometry's location and viewport, each defaulting to a freshly built instance.
 */
package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    var location: Location? = Location(),
    @SerializedName("viewport")
    var viewport: Viewport? = Viewport()
)
