/*
 * Gson fills one dashboard record by the SerializedName keys, including its nested dashlet list.
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
package com.renrovio.selldo.customDashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON keep these defaults: null for most fields, false for active and empty
 * lists for roles and dashlets.
 */
data class CustomDashboard(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("accessibleToRoles")
    var accessibleToRoles: ArrayList<String> = arrayListOf(),
    @SerializedName("active")
    var active: Boolean? = false,
    @SerializedName("clientId")
    var clientId: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("dashlets")
    var dashlets: ArrayList<Dashlets> = arrayListOf(),
    @SerializedName("lastRefreshedAt")
    var lastRefreshedAt: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("systemDefault")
    var systemDefault: Boolean? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("updatedBy")
    var updatedBy: String? = null,
    @SerializedName("userId")
    var userId: String? = null
)
