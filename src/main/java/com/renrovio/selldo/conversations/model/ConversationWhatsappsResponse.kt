/*
 * Holds one page of WhatsApp conversation results with the same fields and defaults as the SMS
 * page, each result being a lead activity item.
 */
package com.renrovio.selldo.conversations.model

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConversationWhatsappsResponse(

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

	/**
	 * Printing the object yields JSON from a fresh Gson, so logs use the serialized names such as
	 * per_page rather than the Kotlin property names.
	 */
	override fun toString(): String {
		return Gson().toJson(this)
	}
}
