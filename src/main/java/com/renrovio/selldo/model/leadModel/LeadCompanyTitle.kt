/*
 * Maps JSON keys "id" and "text" onto transactionType and transactionText.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class LeadCompanyTitle (
    @SerializedName("id") var transactionType: String,
    @SerializedName("text") var transactionText: String
)
