/*
 * Maps the JSON of a booking-detail reply onto Kotlin objects through Gson, with each
 * @SerializedName giving the JSON key a property is read from and written under. The root holds
 * one nullable BookingDetail, which points to the loan, agreement, address, cost, template, unit,
 * task and meta types declared below. Every type here is Serializable, so a parsed reply can go
 * through Java serialization as a whole. The inner types keep a reference to their enclosing
 * BookingDetailResponse, which is serialized along with them. toString writes the object graph
 * back out as JSON under the same keys.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Top-level wrapper: a reply without a booking_detail key, or with that key set to null, leaves
 * bookingDetail null, so readers must check it before touching any booking field.
 */
class BookingDetailResponse : Serializable {
    @SerializedName("booking_detail")
    var bookingDetail: BookingDetail? = null

    /**
     * Builds a fresh Gson on each call and writes every non-null property under its SerializedName
     * key. Gson skips nulls by default, so a field left at null is absent from the output, while
     * one holding an empty string appears as "". The synthetic reference from an inner instance to
     * its outer object is skipped, so nested values do not loop back to the root.
     */
    override fun toString(): String = Gson().toJson(this)

    /**
     * Declared inner, so every BookingDetail belongs to a BookingDetailResponse instance and
     * carries that instance along under Java serialization. Nullable properties hold null until a
     * JSON key supplies a value; unknown keys in the JSON are ignored.
     */
    inner class BookingDetail : Serializable {
        @SerializedName("booking_scheme_id")
        var bookingSchemeId: String = ""
        @SerializedName("campaign_id")
        var campaignId: String = ""
        @SerializedName("sales_id")
        var salesId: String = ""
        @SerializedName("lead_id")
        var leadId: String = ""
        @SerializedName("booking_date")
        var bookingDate: String = ""
        @SerializedName("parking_number")
        var parkingNumber: String = ""
        @SerializedName("aadhar_number")
        var aadharNumber: String = ""
        @SerializedName("building_name")
        var buildingName: String = ""
        @SerializedName("email")
        var email: String = ""
        @SerializedName("son_daughter_wife_of")
        var sonDaughterWifeOf: String = ""
        // The JSON key _id is read into id; Address, TemplatesDataItem, Scheme and ProjectUnit map
        // _id the same way.
        @SerializedName("_id")
        var id: String = ""
        @SerializedName("booking_detail_id")
        var bookingDetailId: String = ""
        @SerializedName("phone")
        var phone: String = ""
        @SerializedName("campaign")
        var campaign: String = ""
        @SerializedName("pan_number")
        var panNumber: String = ""
        @SerializedName("stage")
        var stage: String = ""
        @SerializedName("invoice_status")
        var invoiceStatus: String = ""
        @SerializedName("current_address")
        var currentAddress: String = ""
        @SerializedName("booking_name")
        var bookingName: String = ""
        @SerializedName("offer")
        var offer: String = ""
        @SerializedName("client_id")
        var clientId: String = ""
        @SerializedName("team_id")
        var teamId: String = ""
        // Unlike its neighbours this one is nullable yet starts as an empty string, so a reader
        // may see either "" or null here.
        @SerializedName("project_unit_name")
        var projectUnitName: String? = ""

        @SerializedName("created_at")
        var createdAt: String = ""
        @SerializedName("updated_at")
        var updatedAt: String = ""
        @SerializedName("source")
        var source: String = ""
        @SerializedName("gstin_number")
        var gstinNumber: String = ""
        @SerializedName("unit_number")
        var unitNumber: String = ""
        @SerializedName("occupation")
        var occupation: String = ""
        @SerializedName("sub_source")
        var subSource: String = ""
        @SerializedName("project_id")
        var projectId: String = ""
        @SerializedName("scheme_id")
        var schemeId: String = ""
        // Gson fills this with an ArrayList holding the JSON array's elements in order; a numeric
        // element is kept as its text, so 2 becomes "2".
        @SerializedName("bedroom_preferences")
        var bedroomPreferences: ArrayList<String>? = null
        @SerializedName("basic_rate")
        var basicRate: Double? = null
        @SerializedName("primary_applicant_id")
        var primaryApplicantId: String? = null
        // Typed Any, so Gson picks the runtime type from the JSON itself: a string stays a String,
        // a number becomes a Double, true or false a Boolean, an array an ArrayList and an object
        // a LinkedTreeMap. Code reading it must check the type before casting.
        @SerializedName("remarks")
        var remarks: Any? = null
        @SerializedName("primary_post_sales_id")
        var primaryPostSalesId: Any? = null
        // Elements of these List<Any> fields follow the same rule as remarks, so an array of
        // objects arrives as a list of maps keyed by the JSON field names.
        @SerializedName("booking_schemes")
        var bookingSchemes: List<Any>? = null
        @SerializedName("project_unit_id")
        var projectUnitId: String? = null
        @SerializedName("receipts")
        var receipts: List<Any>? = null
        @SerializedName("custom_if_sharing_second_sales_person_name")
        var customIfSharingSecondSalesPersonName: String? = null
        @SerializedName("custom_if_sharing_then_sharing_ratio")
        var customIfSharingThenSharingRatio: String? = null
        @SerializedName("custom_project_spoc_name")
        var customProjectSpocName: String? = null
        @SerializedName("custom_project_spoc_contact_no")
        var customProjectSpocContactNo: String? = null
        @SerializedName("custom_project_spoc_email_id")
        var customProjectSpocEmailId: String? = null
        @SerializedName("custom_employee_code")
        var customEmployeeCode: String? = null
        // loanDetail and agreementDetail stay null when their keys are missing; their classes are
        // the data classes declared further down.
        @SerializedName("loan_detail")
        var loanDetail: LoanDetail? = null
        @SerializedName("agreement_detail")
        var agreementDetail: AgreementDetail? = null

        @SerializedName("address")
        var address: Address? = null

        // address and address_attributes are read into two separate classes that declare the same
        // fourteen keys, so the same JSON shape is accepted under either name.
        @SerializedName("address_attributes")
        var addressAttributes: AddressAttributes? = null
        @SerializedName("payment_schedule_id")
        var paymentScheduleId: String? = null
        @SerializedName("unit_type")
        var unitType: String? = null
        // Each array element becomes one CostDetails with name, amount and remark, kept in the
        // order the JSON array gives.
        @SerializedName("cost_details")
        var costDetails: ArrayList<CostDetails>? = null
        @SerializedName("applicants")
        var applicants: ArrayList<Any>? = null
        @SerializedName("contacts")
        var contacts: List<Any>? = null
        @SerializedName("negotiations")
        var negotiations: List<Any>? = null
        // Extras declares no properties, so whatever keys the extras object carries are dropped
        // during parsing and only the presence of the object survives; a JSON null leaves this
        // null.
        @SerializedName("extras")
        var extras: Extras? = null
        // Only the scheme's _id is read; any other keys inside that object are ignored.
        @SerializedName("scheme")
        var scheme: Scheme? = null
        @SerializedName("custom_club_membership_amount")
        var customClubMembershipAmount: String? = null
        @SerializedName("co_applicant_ids")
        var coApplicantIds: List<Any>? = null
        @SerializedName("co_applicants")
        var coApplicants: List<Any>? = null
        @SerializedName("custom_gym_access")
        var customGymAccess: Any? = null
        @SerializedName("unit_configuration_id")
        var unitConfigurationId: Any? = null
        @SerializedName("project_unit")
        var projectUnit: ProjectUnit? = null
        // total_price and calculated_agreement_value are non-null Doubles starting at 0.0. A reply
        // without them, or with an explicit null, leaves 0.0 in place, so it reads the same as one
        // that sends 0.
        @SerializedName("total_price")
        var totalPrice: Double = 0.0
        @SerializedName("calculated_agreement_value")
        var calculatedAgreementValue: Double = 0.0
        @SerializedName("secondary_post_sale_ids")
        var secondaryPostSaleIds: List<Any>? = null
        // Each element is a TemplatesDataItem holding a name, an id and a File whose url may be of
        // any JSON type.
        @SerializedName("templates_data")
        var templatesData: List<TemplatesDataItem>? = null
        // Whole numbers still arrive as Doubles here, so a floor sent as 7 reads as 7.0.
        @SerializedName("floor_number")
        var floorNumber: Double? = null
        @SerializedName("project_tower_id")
        var projectTowerId: Any? = null
        @SerializedName("booking_amount")
        var bookingAmount: Double? = null
        // The custom_ amount fields from here on are all String?, so Gson takes them as text: a
        // JSON number such as 1500.5 is stored as "1500.5". Any arithmetic needs an explicit parse
        // that copes with null or non-numeric text.
        @SerializedName("custom_power_backup_amount")
        var customPowerBackupAmount: String? = null
        @SerializedName("custom_on_form_discount_sq_ft")
        var customOnFormDiscountSqFt: String? = null
        @SerializedName("custom_net_cost_on_form_after_deducting_on_form_discount_amount")
        var customNetCostOnFormAfterDeductingOnFormDiscountAmount: String? = null
        @SerializedName("custom_meter_charges_net_amount")
        var customMeterChargesNetAmount: String? = null
        @SerializedName("custom_net_cost_on_form_after_deducting_on_form_discount_net_amount")
        var customNetCostOnFormAfterDeductingOnFormDiscountNetAmount: String? = null
        @SerializedName("custom_covered_parking_net_amount")
        var customCoveredParkingNetAmount: String? = null
        @SerializedName("custom_power_backup_net_amount")
        var customPowerBackupNetAmount: String? = null
        @SerializedName("custom_ifms_amount")
        var customIfmsAmount: String? = null
        @SerializedName("custom_ifms_net_amount")
        var customIfmsNetAmount: String? = null
        @SerializedName("custom_on_form_discount_to_client_total_amount")
        var customOnFormDiscountToClientTotalAmount: String? = null
        @SerializedName("custom_on_form_discount_to_client_particular")
        var customOnFormDiscountToClientParticular: String? = null
        @SerializedName("custom_lease_rent_net_amount")
        var customLeaseRentNetAmount: String? = null
        @SerializedName("custom_meter_charges_amount")
        var customMeterChargesAmount: String? = null
        @SerializedName("custom_other_charges_net_amount")
        var customOtherChargesNetAmount: String? = null
        @SerializedName("custom_on_form_discount_total_amount")
        var customOnFormDiscountTotalAmount: String? = null
        @SerializedName("custom_club_membership_net_amount")
        var customClubMembershipNetAmount: String? = null
        @SerializedName("custom_other_charges_amount")
        var customOtherChargesAmount: String? = null
        @SerializedName("custom_bsp_builder_amount")
        var customBspBuilderAmount: String? = null
        @SerializedName("custom_plc_details_amount")
        var customPlcDetailsAmount: String? = null
        @SerializedName("custom_plc_details_amount_total")
        var customPlcDetailsAmountTotal: String? = null
        @SerializedName("custom_bsp_builder_amount_total")
        var customBspBuilderAmountTotal: String? = null
        @SerializedName("custom_floor_amount")
        var customFloorAmount: String? = null
        @SerializedName("custom_floor_amount_total")
        var customFloorAmountTotal: String? = null
        @SerializedName("custom_covered_parking_amount")
        var customCoveredParkingAmount: String? = null
        @SerializedName("custom_road_amount")
        var customRoadAmount: String? = null
        @SerializedName("custom_lease_rent_amount")
        var customLeaseRentAmount: String? = null
        @SerializedName("custom_road_amount_total")
        var customRoadAmountTotal: String? = null
        @SerializedName("custom_park_amount_total")
        var customParkAmountTotal: String? = null
        @SerializedName("custom_edc_or_idc_or_eic_total")
        var customEdcOrIdcOrEicTotal: String? = null
        @SerializedName("custom_edc_or_idc_or_eic")
        var customEdcOrIdcOrEic: String? = null
        @SerializedName("custom_corner_amount_total")
        var customCornerAmountTotal: String? = null
        @SerializedName("custom_corner_amount")
        var customCornerAmount: String? = null
        @SerializedName("custom_inaugral_discount_if_any_sq_ft")
        var customInaugralDiscountIfAnySqFt: String? = null
        @SerializedName("custom_park_amount")
        var customParkAmount: String? = null
        @SerializedName("custom_inaugral_discount_if_any_total_amount")
        var customInaugralDiscountIfAnyTotalAmount: String? = null
        @SerializedName("custom_effective_bsp_to_customer_four_to_five_sq_ft")
        var customEffectiveBspToCustomerFourToFiveSqFt: String? = null
        @SerializedName("custom_effective_bsp_to_customer_four_to_five_total_amount")
        var customEffectiveBspToCustomerFourToFiveTotalAmount: String? = null
        @SerializedName("custom_builder_name")
        var customBuilderName: String? = null
        @SerializedName("custom_debit_note_to_client")
        var customDebitNoteToClient: String? = null
        @SerializedName("custom_net_smc_revenue_particular")
        var customNetSmcRevenueParticular: String? = null
        @SerializedName("custom_total_smc_brokerage_slab_particular")
        var customTotalSmcBrokerageSlabParticular: String? = null
        @SerializedName("custom_passback_to_client_total_amount")
        var customPassbackToClientTotalAmount: String? = null
        @SerializedName("custom_plan")
        var customPlan: String? = null
        @SerializedName("custom_bsp_after_inagural_discount_total_amount")
        var customBspAfterInaguralDiscountTotalAmount: String? = null
        @SerializedName("custom_bsp_after_inagural_discount_sq_ft")
        var customBspAfterInaguralDiscountSqFt: String? = null
        @SerializedName("custom_net_smc_revenue_total_amount")
        var customNetSmcRevenueTotalAmount: String? = null
        @SerializedName("custom_total_smc_brokerage_slab_total_amount")
        var customTotalSmcBrokerageSlabTotalAmount: String? = null
        @SerializedName("custom_schemes_or_incentives")
        var customSchemesOrIncentives: String? = null
        @SerializedName("custom_passback_to_client_particular")
        var customPassbackToClientParticular: String? = null
        @SerializedName("custom_net_brokerage_slab_offered_to_broker_particular")
        var customNetBrokerageSlabOfferedToBrokerParticular: String? = null
        @SerializedName("custom_remarks_if_any")
        var customRemarksIfAny: String? = null
        @SerializedName("custom_net_brokerage_slab_offered_to_broker_total_amount")
        var customNetBrokerageSlabOfferedToBrokerTotalAmount: String? = null
        @SerializedName("custom_any_other_one_amount")
        var customAnyOtherOneAmount: String? = null
        @SerializedName("custom_broker_pan_number")
        var customBrokerPanNumber: String? = null
        @SerializedName("custom_any_other_one_net_amount")
        var customAnyOtherOneNetAmount: String? = null
        @SerializedName("custom_broker_contact_number")
        var customBrokerContactNumber: String? = null
        @SerializedName("custom_broker_address")
        var customBrokerAddress: String? = null
        @SerializedName("custom_project_location")
        var customProjectLocation: String? = null
        // Areas and rates are Double?, so a missing key gives null rather than 0, which lets
        // callers tell an absent value from a zero one.
        @SerializedName("carpet_area")
        var carpetArea: Double? = null
        @SerializedName("saleable_area")
        var saleableArea: Double? = null
        @SerializedName("refund_amount")
        var refundAmount: Double? = null
        @SerializedName("other_area_preferences")
        var otherAreaPreferences: Any? = null
        @SerializedName("effective_rate")
        var effectiveRate: Double? = null
        // Date-like keys such as booking_cancelled_on, custom_agreement_date and confirmed_at are
        // typed Any, so they keep whatever JSON form was sent and are never parsed into dates
        // here.
        @SerializedName("booking_cancelled_on")
        var bookingCancelledOn: Any? = null
        @SerializedName("custom_agreement_date")
        var customAgreementDate: Any? = null
        @SerializedName("unit_status")
        var unitStatus: Any? = null
        @SerializedName("confirmed_at")
        var confirmedAt: Any? = null
        // The Kotlin names carry an is prefix that the JSON keys lack; SerializedName keeps the
        // keys as shown, and a missing or null key leaves each of these flags false.
        @SerializedName("post_sales_enabled")
        var isPostSalesEnabled: Boolean = false
        @SerializedName("task_manage")
        var isTaskManage: Boolean = false
        @SerializedName("pending_tasks")
        var isPendingTasks: Boolean = false
        @SerializedName("sync_data")
        var isSyncData: Boolean = false
        // followup_status and last_incoming_call_status are Any, so their runtime types follow the
        // JSON as described for remarks.
        @SerializedName("followup_status")
        var followupStatus: Any? = null
        @SerializedName("yesterdays_missed_followup")
        var isYesterdaysMissedFollowup: Boolean = false
        @SerializedName("followup_today")
        var isFollowupToday: Boolean = false
        @SerializedName("pending_incoming_mail")
        var isPendingIncomingMail: Boolean = false
        @SerializedName("last_incoming_call_status")
        var lastIncomingCallStatus: Any? = null
        @SerializedName("todo_tasks")
        var todoTasks: List<Any>? = null
        // meta and tasks are read into their own classes below and stay null when absent.
        @SerializedName("meta")
        var meta: Meta? = null
        @SerializedName("tasks")
        var tasks: Tasks? = null
    }

    /**
     * Having no properties, an Extras instance holds nothing after parsing, and toString writes it
     * as {}.
     */
    inner class Extras : Serializable

    /**
     * Holds four sub-objects whose classes declare the same three keys d, dd and c; each stays
     * null when its key is missing.
     */
    inner class Tasks : Serializable {
        @SerializedName("missed_call")
        var missedCall: MissedCall? = null
        @SerializedName("pending_followup")
        var pendingFollowup: PendingFollowup? = null
        @SerializedName("pending_tasks")
        var pendingTasks: PendingTasks? = null
        @SerializedName("unread_email")
        var unreadEmail: UnreadEmail? = null
    }

    /**
     * A data class whose parameters all have defaults, so Kotlin gives it a no-argument
     * constructor and every property starts null; it also gets value-based equals, hashCode and
     * copy. amount is text here, unlike the numeric fields of BookingDetail, so a number 500000 is
     * stored as "500000".
     */
    data class LoanDetail(
        @SerializedName("booking_detail_id")
        var bookingDetailId: String? = null,
        @SerializedName("bank")
        var bank: String? = null,
        @SerializedName("branch_name")
        var branchName: String? = null,
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("loan_type")
        var loanType: String? = null,
        @SerializedName("loan_account_no")
        var loanAccountNo: String? = null,
        @SerializedName("bank_contact_person")
        var bankContactPerson: String? = null,
        @SerializedName("bank_phone_no")
        var bankPhoneNo: String? = null,
        @SerializedName("sanction_date")
        var sanctionDate: String? = null
    ) : Serializable

    /**
     * Same pattern as LoanDetail: six nullable strings, with dates kept as text exactly as sent
     * and value equality coming from the data class.
     */
    data class AgreementDetail(
        @SerializedName("registration_date")
        var registrationDate: String? = null,
        @SerializedName("registration_number")
        var registrationNumber: String? = null,
        @SerializedName("agreement_date")
        var agreementDate: String? = null,
        @SerializedName("stamp_duty_date")
        var stampDutyDate: String? = null,
        @SerializedName("booking_detail_id")
        var bookingDetailId: String? = null,
        @SerializedName("signing_date")
        var signingDate: String? = null
    ) : Serializable

    /**
     * Every text property defaults to an empty string; country_code alone is Any, so it takes
     * whatever JSON type it was sent with.
     */
    inner class Address : Serializable {
        @SerializedName("zip")
        var zip: String = ""
        @SerializedName("address_type")
        var addressType: String = ""
        @SerializedName("address2")
        var address2: String = ""
        @SerializedName("country")
        var country: String = ""
        /**
         * The JSON key primary maps to isPrimary; a missing or null key reads as false.
         */
        @SerializedName("primary")
        var isPrimary: Boolean = false
        @SerializedName("address1")
        var address1: String = ""
        @SerializedName("city")
        var city: String = ""
        @SerializedName("addressable_id")
        var addressableId: String = ""
        @SerializedName("country_code")
        var countryCode: Any? = null
        @SerializedName("updated_at")
        var updatedAt: String = ""
        @SerializedName("created_at")
        var createdAt: String = ""
        @SerializedName("addressable_type")
        var addressableType: String = ""
        @SerializedName("_id")
        var id: String = ""
        @SerializedName("state")
        var state: String = ""
    }

    /**
     * One row of cost_details; all three values are nullable text, so an amount sent as the number
     * 25000 is kept as "25000".
     */
    inner class CostDetails : Serializable {
        @SerializedName("name")
        var name: String? = null
        @SerializedName("amount")
        var amount: String? = null
        @SerializedName("remark")
        var remark: String? = null

    }

    /**
     * Declared as a nested rather than inner class, so it holds no reference to a
     * BookingDetailResponse, yet its file property uses the inner File class.
     */
    class TemplatesDataItem : Serializable {
        @SerializedName("name")
        var name: String = ""
        @SerializedName("file")
        var file: File? = null
        @SerializedName("_id")
        var id: String = ""
    }

    /**
     * url is Any, so it is a String when the JSON gives text and a LinkedTreeMap when the JSON
     * gives an object.
     */
    inner class File : Serializable {
        @SerializedName("url")
        var url: Any? = null
    }

    /**
     * id is nullable, so a scheme object without _id still parses and leaves id null.
     */
    inner class Scheme : Serializable {
        @SerializedName("_id")
        var id: String? = null
    }

    /**
     * Data class for the project_unit object; Id keeps its capital letter as the Kotlin name while
     * reading _id. projectTowerTotalFloors is Int?, which Gson fills from a whole JSON number such
     * as 12 or 12.0 but rejects with a parse error for a fractional one such as 12.5. isNewUnit
     * and postSalesEnabled are nullable, so absent and false stay distinct.
     */
    data class ProjectUnit(
        @SerializedName("_id")
        var Id: String? = null,
        @SerializedName("brokerage_type")
        var brokerageType: String? = null,
        @SerializedName("brokerage_value")
        var brokerageValue: String? = null,
        @SerializedName("carpet")
        var carpet: Double? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("measure")
        var measure: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("project_id")
        var projectId: String? = null,
        @SerializedName("project_name")
        var projectName: String? = null,
        @SerializedName("project_tower_id")
        var projectTowerId: String? = null,
        @SerializedName("property_purpose")
        var propertyPurpose: String? = null,
        @SerializedName("saleable")
        var saleable: Double? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("is_new_unit")
        var isNewUnit: Boolean? = null,
        @SerializedName("post_sales_enabled")
        var postSalesEnabled: Boolean? = null,
        @SerializedName("model")
        var model: String? = null,
        @SerializedName("project_tower_total_floors")
        var projectTowerTotalFloors: Int? = null,
        @SerializedName("measure_label")
        var measureLabel: String? = null
    ) : Serializable

    /**
     * Shares its three keys with PendingFollowup, PendingTasks and UnreadEmail: d is text
     * defaulting to empty, dd takes any JSON type and c is a nullable Double.
     */
    inner class MissedCall : Serializable {
        @SerializedName("d")
        var d: String = ""

        @SerializedName("dd")
        var dd: Any? = null

        @SerializedName("c")
        var c: Double? = null

    }

    /**
     * Same shape as MissedCall; a count-like c sent as 3 arrives as 3.0.
     */
    inner class PendingFollowup : Serializable {
        @SerializedName("d")
        var d: String = ""

        @SerializedName("dd")
        var dd: Any? = null

        @SerializedName("c")
        var c: Double? = null

    }

    /**
     * Same shape as MissedCall, read from the pending_tasks object inside tasks, not from the
     * pending_tasks flag of BookingDetail.
     */
    inner class PendingTasks : Serializable {
        @SerializedName("d")
        var d: String = ""

        @SerializedName("dd")
        var dd: Any? = null

        @SerializedName("c")
        var c: Double? = null

    }

    /**
     * Unlike its three sibling classes this one is nested, not inner, so it holds no reference to
     * the outer response; its fields match theirs.
     */
    class UnreadEmail : Serializable {
        @SerializedName("d")
        var d: String = ""

        @SerializedName("dd")
        var dd: Any? = null

        @SerializedName("c")
        var c: Double? = null

    }

    /**
     * Six nullable Doubles read from the meta object. A key that is absent stays null, so any sum
     * over them must handle null: paid 1000.0 with overdue missing leaves overdue null, not 0.0.
     */
    inner class Meta : Serializable {
        @SerializedName("draft")
        var draft: Double? = null
        @SerializedName("paid")
        var paid: Double? = null
        @SerializedName("actual_demanded")
        var actualDemanded: Double? = null
        @SerializedName("total_demanded")
        var totalDemanded: Double? = null
        @SerializedName("agreement")
        var agreement: Double? = null
        @SerializedName("overdue")
        var overdue: Double? = null
    }

    /**
     * Mirror of Address under the address_attributes key. The two classes are independent, so a
     * new key must be added to both if both should read it.
     */
    inner class AddressAttributes : Serializable {
        @SerializedName("zip")
        var zip: String = ""
        @SerializedName("address_type")
        var addressType: String = ""
        @SerializedName("address2")
        var address2: String = ""
        @SerializedName("country")
        var country: String = ""
        @SerializedName("primary")
        var isPrimary: Boolean = false
        @SerializedName("address1")
        var address1: String = ""
        @SerializedName("city")
        var city: String = ""
        @SerializedName("addressable_id")
        var addressableId: String = ""
        @SerializedName("country_code")
        var countryCode: Any? = null
        @SerializedName("updated_at")
        var updatedAt: String = ""
        @SerializedName("created_at")
        var createdAt: String = ""
        @SerializedName("addressable_type")
        var addressableType: String = ""
        @SerializedName("_id")
        var id: String = ""
        @SerializedName("state")
        var state: String = ""
    }
}
