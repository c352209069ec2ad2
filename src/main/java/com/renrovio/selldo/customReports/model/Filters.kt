/*
 * Models one custom report filter as Gson reads it from JSON, each property bound to the key in
 * its SerializedName annotation.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep these defaults, such as a fresh Lookup and Picklist and an empty requiredFilters.
 */
data class Filters(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("filterKey")
        var filterKey: String? = null,
        @SerializedName("fieldType")
        var fieldType: String? = null,
        @SerializedName("lookup")
        var lookup: Lookup? = Lookup(),
        @SerializedName("picklist")
        var picklist: Picklist? = Picklist(),
        @SerializedName("showDefaultOptions")
        var showDefaultOptions: Boolean? = null,
        @SerializedName("filterable")
        var filterable: Boolean? = null,
        @SerializedName("active")
        var active: Boolean? = null,
        @SerializedName("requiredFilters")
        var requiredFilters: ArrayList<String> = arrayListOf(),
        @SerializedName("isInternal")
        var isInternal: Boolean? = null,
        @SerializedName("isStandard")
        var isStandard: Boolean? = null
)
