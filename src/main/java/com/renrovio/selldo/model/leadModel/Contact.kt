/*
 * Holds a contact's id and first and last names, filled by Gson from the snake_case JSON keys.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("_id")
    var Id: String?=null,
    @SerializedName("first_name")
    var firstName: String?=null,
    @SerializedName("last_name")
    var lastName: String?=null
)
