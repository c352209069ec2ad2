/*
 * Gson model for one scheduled event. lead_crm_id is parsed as an Int while lead_id stays text,
 * and each field keeps its default when its key is absent.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

class ScheduledEventsData {
    @SerializedName("lead_crm_id")
    var leadCrmId: Int = 0

    @SerializedName("activity_type")
    var activityType: String = ""

    @SerializedName("time")
    var time: String = ""

    @SerializedName("project")
    var project: String = ""

    @SerializedName("lead_id")
    var leadId: String = ""
}
