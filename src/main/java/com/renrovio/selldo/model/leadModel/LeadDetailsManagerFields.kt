/*
 * Holds pre-sales and sales flags, both defaulting to false; Gson may still store null.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LeadDetailsManagerFields (
    @SerializedName("pre_sales")
    var preSalesManager : Boolean? = false,

    @SerializedName("sales")
    var salesManager : Boolean? = false
): Serializable
