/*
 * Pairs an entity with a lookupUrl, both nullable and filled by Gson from JSON.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class Lookup(
        @SerializedName("entity")
        var entity: String? = null,
        @SerializedName("lookupUrl")
        var lookupUrl: String? = null
)
