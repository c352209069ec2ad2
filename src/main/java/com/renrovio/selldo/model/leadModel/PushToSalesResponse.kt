/*
 * Reply naming the lead and its assigned sales person. Both are empty strings when absent.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class PushToSalesResponse(
        @SerializedName("lead")
        var lead: String = "",

        @SerializedName("assigned_sales_person_name")
        var assignedSalesPersonName: String = ""
)
