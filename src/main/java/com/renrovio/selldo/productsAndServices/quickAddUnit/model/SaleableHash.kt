/*
 * Gson model for saleable area, using the same four unit keys as CarpetHash; absent keys leave
 * fields null.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.model

import com.google.gson.annotations.SerializedName

data class SaleableHash (
    @SerializedName("sq_ft")    var sqFt:Double? = null,
    @SerializedName("sq_yd")    var sqYd:Double? = null,
    @SerializedName("sq_meter") var sqMeter:Double? = null,
    @SerializedName("acres")    var acres:Double? = null

)
