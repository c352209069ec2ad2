/*
 * Holds a single Gson-mapped string read from the JSON key "sub_sources".
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class SubSourceResponse(

	@field:SerializedName("sub_sources")
	var subSources: String = ""
)
