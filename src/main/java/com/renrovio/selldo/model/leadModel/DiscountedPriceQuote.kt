/*
 * Carries one price quote discount line as plain strings, mapped by Gson and Java-Serializable;
 * value stays text, so callers must parse it before any arithmetic.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DiscountedPriceQuote(
       @SerializedName("calculation_type")
       var calculationType: String? = null,
       @SerializedName("field_name")
       var fieldName: String? = null,
       @SerializedName("name")
       var name: String? = null,
       @SerializedName("value")
       var value: String? = null,
       @SerializedName("cost_type")
       var costType: String? = null
) : Serializable
