/*
 * Gson-mapped nullable site-visit and follow-up counts that getCpAgendaCount returns.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class getCpActivityCount(
	@SerializedName("site_visit")
		var siteVisit: Int? = null,
	@SerializedName("followup")
		var followup: Int? = null,
)
