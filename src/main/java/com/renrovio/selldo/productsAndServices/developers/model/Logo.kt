/*
 * Wraps a single nullable image URL read from the JSON key url.
 */
package com.renrovio.selldo.productsAndServices.developers.model

import com.google.gson.annotations.SerializedName

data class Logo(

	@field:SerializedName("url")
	var url: String? = null
)
