/*
 * Gson-mapped, Serializable model of booking tabs, each tab holding a name, an order and its list
 * of custom fields.
 */
package com.renrovio.selldo.customHandler

import com.renrovio.selldo.model.constantModel.Constants
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookingHandler(
    @SerializedName("tabs")
    val tabs: ArrayList<TabsItem> = ArrayList()
):Serializable {
    /**
     * Field names map one-to-one to the JSON keys through SerializedName.
     */
    data class TabsItem(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("fields")
        val fields: ArrayList<Constants.CustomField> =  ArrayList(),
        @SerializedName("order")
        val order: Int? = null
    ):Serializable {

    }
}
