/*
 * Holds one page of SMS conversation results parsed by Gson, reusing the lead activity item type
 * for each result. Since every field has a default, Kotlin emits a no-argument constructor, so
 * keys missing from the JSON keep null, zero or an empty list.
 */
package com.renrovio.selldo.conversations.model

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConversationSmsResponse(

	@field:SerializedName("per_page")
	var perPage: String? = null,

	@field:SerializedName("total")
	var total: Int = 0,

	@field:SerializedName("filter_type")
	var filterType: String? = null,

	@field:SerializedName("page")
	var page: String? = null,

	@field:SerializedName("results")
	var results: MutableList<LeadDetailActivitiesResponse.ResultsItem> = mutableListOf()
) : Serializable {
	/**
	 * Lead pairs a name, empty by default, with an _id that may be null.
	 */
	data class Lead(
			@field:SerializedName("name")
			var name: String = "",

			@field:SerializedName("_id")
			var id: String? = null
	) : Serializable
}
