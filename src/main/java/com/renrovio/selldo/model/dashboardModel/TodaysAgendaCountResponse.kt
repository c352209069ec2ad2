/*
 * Gson fills the two counts from the JSON keys followup and site_visit, and a missing key stays
 * null.
 */
package com.renrovio.selldo.model.dashboardModel

import com.google.gson.annotations.SerializedName

data class TodaysAgendaCountResponse(
    @SerializedName("followup")
    var followup: Int? = null,

    @SerializedName("site_visit")
    var siteVisit: Int? = null
)
