/*
 * Maps a paged JSON list of brokerage entries through Gson's SerializedName keys. The outer class
 * carries page, per_page and total alongside results, and each nested Result holds one entry's
 * fields. Page and per_page arrive as strings, while total is an Int.
 */
package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

data class BrokerageDetailListResponse(
    @SerializedName("page")
    var page: String? = null,
    @SerializedName("per_page")
    var perPage: String? = null,
    @SerializedName("results")
    var results: List<Result>? = null,
    @SerializedName("total")
    var total: Int? = null
) {
    /**
     * interestPercentage is the only field with no default and no nullable type, so building a
     * Result in code requires it. Every other field defaults to null. Interest is a Double, while
     * refund is an Int.
     */
    data class Result(
        @SerializedName("calculation_type")
        var calculationType: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("interest_percentage")
        var interestPercentage: Double,
        @SerializedName("is_taxable")
        var isTaxable: Boolean? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("op1")
        var op1: String? = null,
        @SerializedName("op2")
        var op2: String? = null,
        @SerializedName("operation")
        var operation: String? = null,
        @SerializedName("refund_percentage")
        var refundPercentage: Int? = null,
        @SerializedName("template_id")
        var templateId: String? = null,
        @SerializedName("template_name")
        var templateName: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null
    )
}
