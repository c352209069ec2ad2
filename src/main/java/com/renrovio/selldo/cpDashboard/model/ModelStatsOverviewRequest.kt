/*
 * Gson request body for the stats overview; unlike ModelGetStatsRequest it carries no entity_type.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class ModelStatsOverviewRequest(

@SerializedName("date_range_filter") var dateRangeFilter: ArrayList<String> = arrayListOf(),
@SerializedName("filter_params") var filterParams: FilterParams? = FilterParams()

)
