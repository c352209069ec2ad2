/*
 * Gson request body for a stats query on one entity type.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Lists start empty and filterParams starts as a new FilterParams, so callers can fill them
 * directly.
 */
data class ModelGetStatsRequest(

@SerializedName("entity_type") var entityType: String? = null,
@SerializedName("date_range_filter") var dateRangeFilter: ArrayList<String> = arrayListOf(),
@SerializedName("filter_params") var filterParams: FilterParams? = FilterParams()

)
