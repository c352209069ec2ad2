/*
 * Builds a follow-up from an untyped key/value map, copying each value as a string when the object
 * is made; later changes to the map are not seen. Kotlin runs property initialisers in declaration
 * order, so lead must come before leadName, and extras before extraSalesId and its id and text;
 * reordering them would read null. A null map leaves every property null except isStarred.
 */
package com.renrovio.selldo.model.leadModel

import java.io.Serializable

class Followup(followup: Map<String, Any?>?): Serializable {
    var actedOn: String? = followup?.get("acted_on")?.toString()
    var agenda: String? = followup?.get("agenda")?.toString()
    var bookingDetailId: String? = followup?.get("booking_detail_id")?.toString()
    var cancellationReason: String? = followup?.get("cancellation_reason")?.toString()
    var followupType: String? = followup?.get("followup_type")?.toString()
    var id: String? = followup?.get("_id")?.toString()
    var createdAt: String? = followup?.get("created_at")?.toString()
    /**
     * The value is turned into text with toString, so a map holding the Double 12.0 gives "12.0",
     * not "12".
     */
    var leadCrmId: String? = followup?.get("lead_crm_id")?.toString()
    var leadId: String? = followup?.get("lead_id")?.toString()
    var salesId: String? = followup?.get("sales_id")?.toString()
    var scheduledOn: String? = followup?.get("scheduled_on")?.toString()
    var conductedOn: String? = followup?.get("conducted_on")?.toString()
    var status: String? = followup?.get("status")?.toString()
    var subject: String? = followup?.get("subject")?.toString()
    var updatedAt: String? = followup?.get("updated_at")?.toString()
    /**
     * Unchecked cast: a present value is taken to be a nested map keyed by strings.
     */
    var lead: Map<String, Any>? = followup?.get("lead") as Map<String, Any>?
    var leadName: String? = lead?.get("name")?.toString()
    var projectId: String? = followup?.get("project_id")?.toString()
    /**
     * This line has no safe call before toString, so a missing value becomes the text "null" and
     * then false. isStarred is therefore never null here, and it is true only when the value reads
     * "true", ignoring case.
     */
    var isStarred: Boolean? = followup?.get("is_starred").toString().toBoolean()
    /**
     * A missing key or null map yields a null reference.
     */
    var starByName: String? = followup?.get("starred_by_name")?.toString()
    private var extras: Map<String, Any>? = followup?.get("extras") as Map<String, Any>?
    private var extraSalesId: Map<String, Any>? = extras?.get("sales_id") as Map<String, Any>?
    var extraSalesIdId: String? = extraSalesId?.get("id")?.toString()
    var extraSalesIdText: String? = extraSalesId?.get("text")?.toString()
}
