package com.renrovio.selldo.productsAndServices.developers.model

import com.google.gson.annotations.SerializedName

/**
 * The developer's contact person, as the add-developer sheet sends it. Every key may be absent.
 */
data class Contact(

    @field:SerializedName("salutation")
    var salutation: String? = null,

    @field:SerializedName("first_name")
    var firstName: String? = null,

    @field:SerializedName("last_name")
    var lastName: String? = null,

    @field:SerializedName("email")
    var email: String? = null,

    @field:SerializedName("phone")
    var phone: Phone? = null
)
