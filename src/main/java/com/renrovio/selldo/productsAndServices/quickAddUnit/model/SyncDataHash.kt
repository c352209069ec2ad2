/*
 * Holds a Gson-mapped create flag and update string; any field absent from the JSON stays null.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.model

import com.google.gson.annotations.SerializedName

data class SyncDataHash(
    @SerializedName("create") var create: Boolean? = null,
    @SerializedName("update") var update: String? = null
)
