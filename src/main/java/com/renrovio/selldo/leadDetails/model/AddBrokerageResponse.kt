/*
 * Gson maps each JSON key named in a SerializedName annotation onto the matching field, so the
 * annotation string, not the property name, must match the response key.
 */
package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Four fields have no default, so Kotlin callers must pass them. Gson builds the class without
 * calling this constructor, and absent keys leave those fields null, 0 or false.
 */
data class AddBrokerageResponse(
    @SerializedName("calculation_type")
    var calculationType: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("description")
    var description: Any,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("interest_percentage")
    var interestPercentage: Double,
    @SerializedName("is_taxable")
    var isTaxable: Boolean,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("op1")
    var op1: String? = null,
    @SerializedName("op2")
    var op2: String? = null,
    @SerializedName("operation")
    var operation: String? = null,
    @SerializedName("refund_percentage")
    var refundPercentage: Int,
    @SerializedName("template_id")
    var templateId: String? = null,
    @SerializedName("template_name")
    var templateName: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
