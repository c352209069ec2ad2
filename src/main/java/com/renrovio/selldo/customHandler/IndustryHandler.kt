/*
 * Gson fills these nested immutable data classes from a JSON object with booking, inventory and
 * lead sections. Each property is matched by its @SerializedName key, not its Kotlin name.
 */
package com.renrovio.selldo.customHandler

import com.google.gson.annotations.SerializedName

data class IndustryHandler(
    @SerializedName("booking") val booking: Booking,
    @SerializedName("inventory") val inventory: Inventory,
    @SerializedName("lead") val lead: Lead
) {
    /**
     * Holds the booking section's title and three on/off flags read from JSON booleans.
     */
    data class Booking(
        @SerializedName("booking_title") val bookingTitle: String,
        @SerializedName("cost_details_enabled") val costDetailsEnabled: Boolean,
        @SerializedName("other_details_enabled") val otherDetailsEnabled: Boolean,
        @SerializedName("unit_details_enabled") val unitDetailsEnabled: Boolean
    )

    data class Inventory(
        @SerializedName("project_title") val projectTitle: String
    )

    /**
     * Two nested JSON objects under lead, add_lead and site_visit, each map to their own class
     * below.
     */
    data class Lead(
        @SerializedName("add_lead") val addLead: AddLead,
        @SerializedName("site_visit") val siteVisit: SiteVisit,
        @SerializedName("lead_title") val leadTitle: String
    ) {
        data class AddLead(
            @SerializedName("requirements_enabled") val requirementsEnabled: Boolean
        )

        data class SiteVisit(
            @SerializedName("site_visit_title") val siteVisitTitle: String
        )
    }
}
