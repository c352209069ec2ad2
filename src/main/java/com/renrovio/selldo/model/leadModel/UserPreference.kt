/*
 * A Gson-mapped user preference record in which every field is nullable and maps to a snake_case
 * JSON key.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class UserPreference(

		@field:SerializedName("_id")
	var Id: String? = null,

		@field:SerializedName("client_id")
	var clientId: String? = null,

		@field:SerializedName("preferences")
	var preferences: Preferences? = Preferences(),

		@field:SerializedName("type")
	var type: String? = null,

		@field:SerializedName("user_id")
	var userId: String? = null
)
