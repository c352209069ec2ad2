/*
 * Pairs an id with its text for one lead location preference, both as non-null strings.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class LeadLocationPrefs(
        @SerializedName("id")
        var id: String,
        @SerializedName("text")
        var text: String
)
