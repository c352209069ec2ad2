/*
 * Holds a postal address decoded from JSON, each field bound to its snake_case key and left null
 * when not set.
 */
package com.renrovio.selldo.productsAndServices.developers.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor for this class.
 */
data class Address(

	@field:SerializedName("address1")
	var address1: String? = null,

	@field:SerializedName("address2")
	var address2: String? = null,

	@field:SerializedName("address_type")
	var addressType: String? = null,

	@field:SerializedName("city")
	var city: String? = null,

	@field:SerializedName("country")
	var country: String? = null,

	@field:SerializedName("country_code")
	var countryCode: String? = null,

	@field:SerializedName("state")
	var state: String? = null
)
