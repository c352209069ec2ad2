/*
 * Gson maps the JSON "id" array onto a string list, empty by default.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SearchLeadResp(
    @SerializedName("id")
    var searchLeadResponseIds: ArrayList<String> = ArrayList()
)
