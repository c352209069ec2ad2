/*
 * Carries one extra phone number split into number, dial code and country code, each mapped from
 * its JSON key and nullable.
 */
package com.renrovio.selldo.productsAndServices.developers.model

import com.google.gson.annotations.SerializedName

data class AlternatePhone(

	@field:SerializedName("ph_number")
	var phNumber: String? = null,

	@field:SerializedName("dial_code")
	var dialCode: String? = null,

	@field:SerializedName("country_code")
	var countryCode: String? = null
)
