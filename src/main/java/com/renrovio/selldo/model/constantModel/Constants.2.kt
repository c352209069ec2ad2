package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName

// Holds the option lists, stages, flags and client settings used across the model.
class Constants {

    @SerializedName("es_enabled")
    var esEnabled: EsEnabled? = null

    /**
     * The class has a no-argument constructor, so Gson runs these initializers, and a key missing
     * from the payload leaves an empty list rather than null.
     */
    @SerializedName("Possessions")
    var possessions: ArrayList<Possession> = ArrayList()

    @SerializedName("PropertyTypes")
    var propertyTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("UnitTypes")
    var unitTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("BedroomTypes")
    var bedroomTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("PropertyBathrooms")
    var propertyBathrooms: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("ProjectUnitAreas")
    var projectUnitAreas: ArrayList<ProjectUnitAreas> = ArrayList()

    @SerializedName("PropertyFurnishing")
    var propertyFurnishing: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("PropertyFacing")
    var propertyFacing: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("PropertyOwnership")
    var propertyOwnership: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("AllowedPropertyPurpose")
    var allowedPropertyPurpose: ArrayList<FollowupCancellationReasonResponse> = ArrayList()

    @SerializedName("BuildingAge")
    var buildingAge: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("Purpose")
    var purpose: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("TransactionType")
    var transactionType: ArrayList<PropertyLabelValue> = ArrayList()

    /**
     * Unlike most lists here, this one stays null when the key is absent, so readers must
     * null-check it. The same holds for the other nullable lists below.
     */
    @SerializedName("IncomeTypes")
    var incomeTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("Salutation")
    var salutation: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("EmailTypes")
    var emailTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("PhoneTypes")
    var phoneTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("LoanTypes")
    var loanTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("AddressTypes")
    var addressTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("EducationTypes")
    var educationTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("WorkTypes")
    var workTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("SocialMediaTypes")
    var socialMediaTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("CostDetails")
    var costDetails: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("FundingSource")
    var fundingSource: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("lead_statuses")
    var leadStatuses: ArrayList<PropertyLabelValue>? = null

    @SerializedName("lead_stages")
    var leadStages: LeadStages? = null

    @SerializedName("interested_property_stages")
    var interestedPropertyStages: ArrayList<String> = ArrayList()

    @SerializedName("Projects")
    var projects: ArrayList<Project> = ArrayList()

    @SerializedName("Campaigns")
    var campaigns: ArrayList<Campaign> = ArrayList()

    @SerializedName("AllLeadsScId")
    var allLeadsScId: String? = null

    @SerializedName("LeadLostReasons")
    var leadLostReasons: ArrayList<LeadLostUnqualifiedReason> = ArrayList()

    @SerializedName("LeadUnqualifiedReasons")
    var leadUnqualifiedReasons: ArrayList<LeadLostUnqualifiedReason> = ArrayList()

    @SerializedName("CallOutcomes")
    var callOutcomes: ArrayList<CallOutcome> = ArrayList()

    @SerializedName("IvrBuilderData")
    var ivrBuilderData: ArrayList<IvrBuilderDatum>? = null

    /**
     * A missing key leaves this false. The nullable flags below stay null instead, so an absent
     * key can be told apart from an explicit false.
     */
    @SerializedName("inventory_enabled")
    var inventoryEnabled: Boolean = false

    @SerializedName("post_sales_enabled")
    var postSalesEnabled: Boolean? = null

    @SerializedName("incentives_enabled")
    var incentivesEnabled: Boolean? = null

    @SerializedName("incentive_duration")
    var incentiveDuration: String? = null

    @SerializedName("ipc_mode")
    var ipcMode: Boolean? = null

    @SerializedName("client")
    var client: Client? = null

}
