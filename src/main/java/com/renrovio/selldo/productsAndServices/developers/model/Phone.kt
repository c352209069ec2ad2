/*
 * Holds a phone number, dial code and country code, which Gson reads from the JSON keys ph_number,
 * dial_code and country_code.
 */
package com.renrovio.selldo.productsAndServices.developers.model

import com.google.gson.annotations.SerializedName

data  class Phone(@field:SerializedName("ph_number")
                   var phNumber: String? = null,
                  @field:SerializedName("dial_code")
                   var dialCode: String? = null,
                  @field:SerializedName("country_code")
                   var countryCode: String? = null
)
