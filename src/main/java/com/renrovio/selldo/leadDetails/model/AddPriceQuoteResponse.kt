/*
 * Maps a JSON object onto Kotlin properties for Gson, with each snake_case key, including "_id",
 * bound to a camelCase property through @SerializedName. Every property is nullable and defaults
 * to null, so keys absent from the JSON leave the property null. Properties typed Any? accept any
 * JSON value, and Gson turns it into a string, number, map or list.
 */
package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can use before setting fields.
 */
data class AddPriceQuoteResponse(

    @SerializedName("acted_by_id")
    var actedById: Any? = null,

    @SerializedName("acted_by_name")
    var actedByName: Any? = null,

    @SerializedName("acted_on")
    var actedOn: ActedOn? = null,

    @SerializedName("booking_detail_id")
    var bookingDetailId: Any? = null,

    @SerializedName("client_id")
    var clientId: String? = null,

    @SerializedName("cost_sheet_template_id")
    var costSheetTemplateId: Any? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("derived_from_id")
    var derivedFromId: String? = null,

    @SerializedName("description")
    var description: Any? = null,

    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("lead_id")
    var leadId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("note")
    var note: Any? = null,

    @SerializedName("options")
    var options: Options? = null,

    @SerializedName("payment_schedule_name")
    var paymentScheduleName: String? = null,


    @SerializedName("project_id")
    var projectId: String? = null,

    @SerializedName("project_tower_id")
    var projectTowerId: String? = null,

    @SerializedName("project_unit_id")
    var projectUnitId: String? = null,

    @SerializedName("ps_id")
    var psId: String? = null,

    @SerializedName("requested_by_id")
    var requestedById: Any? = null,

    @SerializedName("requested_by_name")
    var requestedByName: Any? = null,

    @SerializedName("scheme_name")
    var schemeName: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null

) {


    // Has no members, so keys inside "acted_on" are discarded when parsing.
    class ActedOn {


    }

    class Options {

    }
}
