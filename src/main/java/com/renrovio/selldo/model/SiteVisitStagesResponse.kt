/*
 * One site-visit stage, linked by id to its site visit and its lead; every field may be null.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

class SiteVisitStagesResponse {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("site_visit_id")
    var siteVisitId: String? = null

    @SerializedName("lead_id")
    var leadId: String? = null
}
