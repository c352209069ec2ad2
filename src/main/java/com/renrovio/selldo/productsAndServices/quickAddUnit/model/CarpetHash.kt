/*
 * Gson model for carpet area in four units; any field whose JSON key is absent stays null.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.model

import com.google.gson.annotations.SerializedName

data class CarpetHash (

    @SerializedName("sq_ft")    var sqFt:Double? = null,
    @SerializedName("sq_yd")    var sqYd:Double? = null,
    @SerializedName("sq_meter") var sqMeter:Double? = null,
    @SerializedName("acres")    var acres:Double? = null

)
