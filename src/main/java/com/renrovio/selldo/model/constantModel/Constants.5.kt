package com.renrovio.selldo.model.constantModel

import com.renrovio.selldo.model.UserModel
import com.google.gson.annotations.SerializedName

data class Constants(

    @SerializedName("Possessions")
    private var possessions: ArrayList<Possession>,
    @SerializedName("PropertyTypes")
    private var propertyTypes: ArrayList<PropertyLabelValue>,
    @SerializedName("UnitTypes")
    private var unitTypes: ArrayList<PropertyLabelValue>,
    @SerializedName("BedroomTypes")
    private var bedroomTypes: ArrayList<PropertyLabelValue>,
    @SerializedName("PropertyBathrooms")
    private var propertyBathrooms: ArrayList<PropertyLabelValue>,
    @SerializedName("ProjectUnitAreas")
    private var projectUnitAreas: ArrayList<ProjectUnitAreas>,
    @SerializedName("PropertyFurnishing")
    private var propertyFurnishing: ArrayList<PropertyLabelValue>,
    @SerializedName("PropertyFacing")
    private var propertyFacing: ArrayList<PropertyLabelValue>,
    @SerializedName("PropertyOwnership")
    private var propertyOwnership: ArrayList<PropertyLabelValue>,
    @SerializedName("AllowedPropertyPurpose")
    private var allowedPropertyPurpose: ArrayList<FollowupCancellationReasonResponse>,
    @SerializedName("BuildingAge")
    private var buildingAge: ArrayList<PropertyLabelValue>,
    @SerializedName("Purpose")
    private var purpose: ArrayList<PropertyLabelValue>,
    @SerializedName("TransactionType")
    private var transactionType: ArrayList<PropertyLabelValue>,
    @SerializedName("IncomeTypes")
    private var incomeTypes: ArrayList<PropertyLabelValue>?,
    @SerializedName("Salutation")
    private var salutation: ArrayList<PropertyLabelValue>,
    @SerializedName("EmailTypes")
    private var emailTypes: ArrayList<PropertyLabelValue>,
    @SerializedName("PhoneTypes")
    private var phoneTypes: ArrayList<PropertyLabelValue>,
    @SerializedName("LoanTypes")
    private var loanTypes: ArrayList<PropertyLabelValue>?,
    @SerializedName("AddressTypes")
    private var addressTypes: ArrayList<PropertyLabelValue>,
    @SerializedName("EducationTypes")
    private var educationTypes: ArrayList<PropertyLabelValue>?,
    @SerializedName("WorkTypes")
    private var workTypes: ArrayList<PropertyLabelValue>?,
    @SerializedName("SocialMediaTypes")
    private var socialMediaTypes: ArrayList<PropertyLabelValue>?,
    @SerializedName("CostDetails")
    private var costDetails: ArrayList<PropertyLabelValue>,
    @SerializedName("FundingSource")
    private var fundingSource: ArrayList<PropertyLabelValue>,
    @SerializedName("lead_statuses")
    private var leadStatuses: ArrayList<PropertyLabelValue>?,
    @SerializedName("interested_property_stages")
    private var interestedPropertyStages: ArrayList<String>,
    @SerializedName("Projects")
    private var projects: ArrayList<Project>,
    @SerializedName("Campaigns")
    private var campaigns: ArrayList<Campaign>,
    @SerializedName("LeadLostReasons")
    private var leadLostReasons: ArrayList<LeadLostUnqualifiedReason>,
    @SerializedName("LeadUnqualifiedReasons")
    private var leadUnqualifiedReasons: ArrayList<LeadLostUnqualifiedReason>,
    @SerializedName("CallOutcomes")
    private var callOutcomes: ArrayList<CallOutcome>,
    @SerializedName("IvrBuilderData")
    private var ivrBuilderData: ArrayList<IvrBuilderDatum>?,
    @SerializedName("Users")
    private var users: ArrayList<UserModel>,
    @SerializedName("DefaultSearchCriteria")
    private var defaultSearchCriteria: ArrayList<DefaultSearchCriterium>,
    @SerializedName("project_unit_stages")
    private var projectUnitStages: List<ProjectUnitStage>?,
    @SerializedName("Teams")
    private var teams: ArrayList<Team>?,
    @SerializedName("lead_custom_fields")
    private var leadCustomFields: ArrayList<CustomField>,
    @SerializedName("followup_custom_fields")
    private var followupCustomFields: ArrayList<CustomField>,
    @SerializedName("followup_cancellation_reasons")
    private var followupCancellationReasons: ArrayList<FollowupCancellationReasonResponse>,
    @SerializedName("site_visit_custom_fields")
    private var siteVisitCustomFields: ArrayList<CustomField>,
    @SerializedName("project_unit_custom_fields")
    private var projectUnitCustomFields: ArrayList<CustomField>,
    @SerializedName("booking_detail_custom_fields")
    private var bookingDetailCustomFields: ArrayList<CustomField>?,
    @SerializedName("call_custom_fields")
    private var callCustomFields: ArrayList<Any>?,
    @SerializedName("campaign_sources")
    private var campaignSources: ArrayList<CampaignSource>,
    @SerializedName("countries")
    private var countries: ArrayList<String>,
    @SerializedName("states")
    private var states: ArrayList<String>,
    @SerializedName("booking_stages")
    private var bookingStages: List<BookingStage>?,
    @SerializedName("BookingDetails")
    private var bookingDetails: List<Any>?
)
