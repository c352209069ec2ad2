/*
 * Holds one page of site-visit lead results read by Gson from JSON, with paging fields and a list
 * of per-lead rows; every field is nullable.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

/**
 * page and perPage are typed Any, so Gson accepts whatever JSON type the server sends for them.
 */
data class SiteVisitProjectLeads(
    @SerializedName("page")
    var page: Any? = null,
    @SerializedName("per_page")
    var perPage: Any? = null,
    @SerializedName("results")
    var results: List<Result>? = null,
    @SerializedName("total")
    var total: Int? = null
)
{
    /**
     * Each row pairs lead and owner names, stages and a score with a nested site-visit object.
     */
    data class Result(
        @SerializedName("current_site_visit_stage")
        var currentSiteVisitStage: String? = null,
        @SerializedName("lead_name")
        var leadName: String? = null,
        @SerializedName("lead_stage")
        var leadStage: String? = null,
        @SerializedName("owner_name")
        var ownerName: String? = null,
        @SerializedName("score")
        var score: Int? = null,
        @SerializedName("site_visit")
        var siteVisit: SiteVisitModel.SiteVisit? = null
    )
}
