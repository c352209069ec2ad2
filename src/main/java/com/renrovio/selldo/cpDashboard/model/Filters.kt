/*
 * Gson-mapped filter condition with an operator, id, field and field input type, plus integer
 * values.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Each string defaults to null and the value list to empty, so a filter can be built with no
 * arguments.
 */
data class Filters (
    @SerializedName("operator"         ) var operator        : String?           = null,
    @SerializedName("id"         ) var id        : String?           = null,
    @SerializedName("field"            ) var field           : String?           = null,
    @SerializedName("field_input_type" ) var fieldInputType  : String?           = null,
    @SerializedName("value"            ) var value           : ArrayList<Int>    = arrayListOf(),
)
