/*
 * Describes one payment schedule as Gson reads it: its name, status and type fields, its schedule
 * items and the scheme ids it applies to.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

class PaymentScheduleResponse {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("schedule")
    var schedule: List<ScheduleItem>? = null

    @SerializedName("floor_wise_type")
    var floorWiseType: String? = null


    @SerializedName("client_id")
    var clientId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("payment_scheduler_type")
    var paymentSchedulerType: String? = null

    /**
     * The Kotlin name differs from the JSON key, and only the annotation decides the mapping. An
     * absent key leaves the value false.
     */
    @SerializedName("date_wise_schedule")
    var isDateWiseSchedule: Boolean = false

    @SerializedName("_id")
    var id: String = ""

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("scheme_ids")
    var schemeIds: List<String>? = null

    @SerializedName("derived_from_id")
    var derivedFromId: Any? = null

    @SerializedName("date_offset")
    var isDateOffset: Boolean = false

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("payment_scheduler_id")
    var paymentSchedulerId: String? = null

    /**
     * Typed as Any, so Gson stores whatever JSON value comes under the key "default" as a String,
     * Double, map or list.
     */
    @SerializedName("default")
    var jsonMemberDefault: Any? = null


}
