/*
 * Holds one postal address; Gson fills each nullable string from the JSON key named in its
 * annotation and leaves it null when that key is absent.
 */
package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

class Address {
    @SerializedName("address1")
    var address1: String? = null

    @SerializedName("address2")
    var address2: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("zip")
    var zip: String? = null
}
