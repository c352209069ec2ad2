/*
 * Gson model for a list of custom dashboards under the JSON key customDashboards.
 */
package com.renrovio.selldo.customDashboard.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The list starts empty, so an absent key leaves an empty list.
 */
data class ModelCustomDashboardList(
    @SerializedName("customDashboards")
    var customDashboards: ArrayList<CustomDashboards> = arrayListOf()
)
