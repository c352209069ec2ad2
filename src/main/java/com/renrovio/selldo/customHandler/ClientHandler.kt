/*
 * Describes one client's settings as nested data classes that Gson fills from JSON: a dashboard
 * block with sales and pre-sales stat buckets and a pipeline-analysis switch, and a lead block
 * with rules for each lead action. Each @SerializedName ties a Kotlin property to a snake_case
 * JSON key, so a property can be renamed freely, but changing the string stops that key from being
 * read. Every constructor parameter has a default, so on the JVM Kotlin also emits a no-arg
 * constructor; Gson starts from these defaults, and keys missing from the JSON keep them.
 */
package com.renrovio.selldo.customHandler

import com.google.gson.annotations.SerializedName

/**
 * Root object. JSON holding only "client_id" still yields empty dashboard and lead objects, so
 * callers can chain into nested properties without null checks for absent keys.
 */
data class ClientHandler(
    @SerializedName("_client_name")
    var clientName: String = "",
    @SerializedName("client_id")
    var clientId: String = "",
    @SerializedName("dashboard")
    var dashboard: Dashboard = Dashboard(),
    @SerializedName("lead")
    var lead: Lead = Lead()
) {
    data class Dashboard(
        @SerializedName("stats")
        var stats: Stats = Stats(),
        @SerializedName("pipeline_analysis")
        var pipelineAnalysis: PipelineAnalysis = PipelineAnalysis()
    )

    data class Stats(
        @SerializedName("sales")
        var sales: Sales = Sales(),
        @SerializedName("pre_sales")
        var preSales: PreSales = PreSales()
    )

    /**
     * Sales and PreSales have the same two bucket lists under the same keys but are separate
     * types, so a change to one shape must be repeated in the other for both stats sections to
     * parse alike.
     */
    data class Sales(
        @SerializedName("show_more_buckets")
        var showMoreBuckets: ArrayList<BucketDetails> = arrayListOf(),
        @SerializedName("hide_default_buckets")
        var hideDefaultBuckets: ArrayList<BucketDetails> = arrayListOf()
    )

    data class PreSales(
        @SerializedName("show_more_buckets")
        var showMoreBuckets: ArrayList<BucketDetails> = arrayListOf(),
        @SerializedName("hide_default_buckets")
        var hideDefaultBuckets: ArrayList<BucketDetails> = arrayListOf()
    )

    /**
     * One dashboard bucket. All three strings default to empty, so an entry missing "display_name"
     * parses with "" instead of failing.
     */
    data class BucketDetails(
        @SerializedName("search_criteria_id")
        var searchCriteriaId: String = "",
        @SerializedName("search_criteria_name")
        var searchCriteriaName: String = "",
        @SerializedName("display_name")
        var displayName: String = ""
    )

    /**
     * Unlike the other flags here, this one is nullable with a null default, so callers can tell a
     * missing key (null) from an explicit false.
     */
    data class PipelineAnalysis(
        @SerializedName("show_pipeline_analysis")
        var showPipelineAnalysis: Boolean? = null
    )

    /**
     * Groups the rules for each lead action. Most are lists of team, role or department strings,
     * and each list is empty when its key is absent.
     */
    data class Lead(
        @SerializedName("add_lead")
        var addLead: AddLead = AddLead(),
        @SerializedName("site_visit")
        var siteVisit: SiteVisit = SiteVisit(),
        @SerializedName("call")
        var call: Call = Call(),
        @SerializedName("reassign_lead")
        var reassignLead: ReassignLead = ReassignLead(),
        @SerializedName("follow_up")
        var followUp: Followup = Followup(),
        @SerializedName("booking")
        var booking: Booking = Booking(),
        @SerializedName("log_offline_call")
        var logOfflineCall: LogOfflineCall = LogOfflineCall(),
        @SerializedName("add_conducted_site_visit")
        var addConductedSiteVisit: AddConductedSiteVisit = AddConductedSiteVisit(),
        @SerializedName("push")
        var push: Push = Push()
    )

    data class AddConductedSiteVisit(
        @SerializedName("disabled_for_dept")
        var disabledForDept: ArrayList<String> = arrayListOf(),
        @SerializedName("disabled_for_roles")
        var disabledForRoles: ArrayList<String> = arrayListOf()
    )


    /**
     * "budget" holds id and label pairs of Type rather than plain strings.
     */
    data class AddLead(
        @SerializedName("budget")
        var budget: ArrayList<Type> = arrayListOf(),
        @SerializedName("allow_add_lead_action_user_id")
        var allowAddLeadActionUserId: ArrayList<String> = arrayListOf(),
        @SerializedName("hide_from_campaign")
        var hideFromCampaign: ArrayList<String> = arrayListOf(),
        @SerializedName("hide_from_source")
        var hideFromSource: ArrayList<String> = arrayListOf()
    )

    data class Type(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("label")
        var label: String = ""
    )

    data class SiteVisit(
        @SerializedName("site_visit_title")
        var siteVisitTitle: String = "",
        @SerializedName("disable_for_teams")
        var disableForTeams: ArrayList<String> = arrayListOf(),
        @SerializedName("update_site_visit")
        var updateSiteVisit: UpdateSiteVisit = UpdateSiteVisit(),
        @SerializedName("disabled_for_roles")
        var disabledForRoles: ArrayList<String> = arrayListOf()
    )

    data class UpdateSiteVisit(
        @SerializedName("disabled_for_dept")
        var disabledForDept: ArrayList<String> = arrayListOf(),
        @SerializedName("disable_for_teams")
        var disableForTeams: ArrayList<String> = arrayListOf()
    )

    /**
     * These three flags default to false, so a missing key leaves the popup, the mandatory
     * feedback and the call groups turned off.
     */
    data class Call(
        @SerializedName("show_recording_history_popup")
        var showRecordingHistoryPopup: Boolean = false,
        @SerializedName("enable_mandatory_feedback")
        var enableMandatoryFeedback: Boolean = false,
        @SerializedName("disable_for_teams")
        var disableForTeams: ArrayList<String> = arrayListOf(),
        @SerializedName("show_call_groups")
        var showCallGroups: Boolean = false
    )

    data class ReassignLead(
        @SerializedName("check_custom_reassignment_access")
        var checkCustomReassignmentAccess: Boolean = false,
        @SerializedName("check_reassignment_access")
        var checkReassignmentAccess: Boolean = false
    )

    data class Followup(
        @SerializedName("disable_for_teams")
        var disableForTeams: ArrayList<String> = arrayListOf()
    )

    data class Booking(
        @SerializedName("booking_action")
        var bookingAction: BookingAction = BookingAction()
    )

    /**
     * Both flags default to true, unlike those in Call and ReassignLead, so these two actions stay
     * on when "booking_action" or its keys are missing.
     */
    data class BookingAction(
        @SerializedName("show_loan_detail_action")
        var showLoanDetailAction: Boolean = true,
        @SerializedName("show_agreement_detail_action")
        var showAgreementDetailAction: Boolean = true
    )


    data class LogOfflineCall(
        @SerializedName("disabled_for_roles")
        var disabledForRoles: ArrayList<String> = arrayListOf()
    )

    /**
     * Holds an enable list where the sibling classes hold disable lists; it is likewise empty when
     * the key is absent.
     */
    data class Push(
        @SerializedName("enable_for_teams")
        var enableForTeams: ArrayList<String> = arrayListOf()
    )
}
