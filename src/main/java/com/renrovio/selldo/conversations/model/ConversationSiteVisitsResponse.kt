/*
 * Describes one page of site visits as Gson maps it from JSON; page and per_page are kept as
 * strings and total as an Int.
 */
package com.renrovio.selldo.conversations.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConversationSiteVisitsResponse(

	@field:SerializedName("filter_type")
	val filterType: String,

	@field:SerializedName("page")
	val page: String,

	@field:SerializedName("per_page")
	val perPage: String,

	@field:SerializedName("results")
	var results: MutableList<ResultsItem> = mutableListOf(),

	@field:SerializedName("total")
	val total: Int
) : Serializable {
	/**
	 * Each visit stays an untyped key-value map, possibly null, so callers read its fields by key.
	 */
	data class ResultsItem(
			@field:SerializedName("site_visit")
			var siteVisit: HashMap<String, Any?>? = null
	) : Serializable
}
