/*
 * Gson fills these four nullable strings from the matching JSON fields, and any field missing from
 * the input stays null.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.model

import com.google.gson.annotations.SerializedName

data class Values(
    @SerializedName("key") var key: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("map") var map: String? = null
)
