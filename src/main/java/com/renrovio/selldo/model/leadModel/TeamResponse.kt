/*
 * A Gson-mapped record that accepts both "id" and "_id" keys, along with name, contact and
 * security-period fields.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class TeamResponse {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("text")
    var text: String = ""

    @SerializedName("_id")
    var cpId: String = ""

    @SerializedName("name")
    var name: String = ""

    /**
     * Starts as an empty Contact rather than null, though its nullable type still allows null.
     */
    @SerializedName("contact")
    var contact: Contact? = Contact()

    @SerializedName("custom_security_period")
    var customSecurityPeriod: String = ""

    /**
     * Serialises the whole object back to JSON with a fresh Gson instance, so logs show the mapped
     * keys.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

}
