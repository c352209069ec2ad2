/*
 * Gson fills a SchemeResponse from a JSON scheme object, matching each property by its
 * @SerializedName key, and turns the "payment_adjustments" array into PaymentAdjustment items.
 * Keys absent from the JSON keep the defaults declared here, so only name, id and isIsDefault
 * start non-null.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class SchemeResponse {
    @SerializedName("available_to_roles")
    var availableToRoles: List<Any>? = null

    @SerializedName("available_to_user_ids")
    var availableToUserIds: List<Any>? = null

    /**
     * Typed as Any, so Gson stores whatever JSON arrives: a string, a Double for numbers, a map
     * for objects or a list for arrays.
     */
    @SerializedName("booking_detail_id")
    var bookingDetailId: Any?=null

    @SerializedName("can_modify_payment_adjustments")
    var canModifyPaymentAdjustments: Boolean? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("description")
    var description: Any? = null

    /**
     * The JSON key is "is_default"; the property name plays no part in matching.
     */
    @SerializedName("is_default")
    var isIsDefault: Boolean = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("payment_adjustments")
    var paymentAdjustments: ArrayList<PaymentAdjustment>? = null

    @SerializedName("payment_schedule_ids")
    var paymentScheduleIds: List<String>? = null

    @SerializedName("project_tower_id")
    var projectTowerId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("client_id")
    var clientId: String? = null

    /**
     * Filled from the "_id" key, and left empty when the key is absent.
     */
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("cost_sheet_template_id")
    var costSheetTemplateId: String? = null


    data class PaymentAdjustment(
        @SerializedName("calculation_type")
        var calculationType: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("field_name")
        var fieldName: String? = null,
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null,
        @SerializedName("value")
        var value: String? = null,
        var newValue:String? = null

    ):Serializable

}
