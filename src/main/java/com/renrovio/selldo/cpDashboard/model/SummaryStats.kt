/*
 * Gson-mapped summary of four counts (leads, site visits, bookings and agreements), each held as a
 * nullable String rather than a number.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class SummaryStats(
	@SerializedName("leads_count")
		var leadsCount: String? = null,
	@SerializedName("site_visits_count")
		var siteVisitsCount: String? = null,
	@SerializedName("bookings_count")
		var bookingsCount: String? = null,
	@SerializedName("agreement_count")
		var agreementCount: String? = null,
)
