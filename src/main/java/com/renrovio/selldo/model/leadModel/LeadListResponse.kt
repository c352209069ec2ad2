/*
 * Gson fills one page of lead results; because every parameter has a default, Kotlin emits a
 * no-arg constructor, so absent keys leave empty lists and a zero total.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LeadListResponse(

    @SerializedName("available_for")
    var availableFor: List<String>? = null,
    @SerializedName("page")
    var page: String? = null,
    @SerializedName("per_page")
    var perPage: String? = null,
    @SerializedName("results")
    var results: List<LeadDetailBasicResponse> = ArrayList(),
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("user_preference")
    var userPreference: ArrayList<UserPreference> = ArrayList()
) : Serializable
