/*
 * Holds the values under the medium_value key, starting as an empty list.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class MediumValueResponse (
    @SerializedName("medium_value")
    var mediumValue:ArrayList<String> = ArrayList<String>()

){
    /**
     * Shows the JSON key name with the list's own text in single quotes.
     */
    override fun toString(): String {
        return "MediumValueResponse{" +
                "medium_value = '" + mediumValue + '\''.toString() +
                "}"
    }

}
