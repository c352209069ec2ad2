/*
 * Gson-mapped request holding date, klass and page, all nullable; getCpTodayAgenda sends it whole.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class ModelTodayAgendaRequest(
	@SerializedName("date")
		var date: String? = null,
	@SerializedName("klass")
		var klass: String? = null,
	@SerializedName("page")
		var page: Int? = null,
)
