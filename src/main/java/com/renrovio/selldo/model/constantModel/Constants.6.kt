package com.renrovio.selldo.model.constantModel

import com.renrovio.selldo.model.UserModel
import com.google.gson.annotations.SerializedName

class Constants {

    /**
     * Every property is private and nullable with a null initializer. A key absent from the
     * payload stays null rather than failing the parse.
     */
    @SerializedName("es_enabled")
    private var esEnabled: EsEnabled? = null

    @SerializedName("Possessions")
    private var possessions: ArrayList<Possession>? = null

    @SerializedName("PropertyTypes")
    private var propertyTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("UnitTypes")
    private var unitTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("BedroomTypes")
    private var bedroomTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("PropertyBathrooms")
    private var propertyBathrooms: ArrayList<PropertyLabelValue>? = null

    @SerializedName("ProjectUnitAreas")
    private var projectUnitAreas: ArrayList<ProjectUnitAreas>? = null

    @SerializedName("PropertyFurnishing")
    private var propertyFurnishing: ArrayList<PropertyLabelValue>? = null

    @SerializedName("PropertyFacing")
    private var propertyFacing: ArrayList<PropertyLabelValue>? = null

    @SerializedName("PropertyOwnership")
    private var propertyOwnership: ArrayList<PropertyLabelValue>? = null

    /**
     * The element type here differs from the PropertyLabelValue used by the neighbouring option
     * lists, so entries are parsed with that response type's fields.
     */
    @SerializedName("AllowedPropertyPurpose")
    private var allowedPropertyPurpose: ArrayList<FollowupCancellationReasonResponse>? = null


    @SerializedName("BuildingAge")
    private var buildingAge: ArrayList<PropertyLabelValue>? = null


    @SerializedName("Purpose")
    private var purpose: ArrayList<PropertyLabelValue>? = null

    @SerializedName("TransactionType")
    private var transactionType: ArrayList<PropertyLabelValue>? = null

    @SerializedName("IncomeTypes")
    private var incomeTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("Salutation")
    private var salutation: ArrayList<PropertyLabelValue>? = null

    @SerializedName("EmailTypes")
    private var emailTypes: ArrayList<PropertyLabelValue>? = null


    @SerializedName("PhoneTypes")
    private var phoneTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("LoanTypes")
    private var loanTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("AddressTypes")
    private var addressTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("EducationTypes")
    private var educationTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("WorkTypes")
    private var workTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("SocialMediaTypes")
    private var socialMediaTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("CostDetails")
    private var costDetails: ArrayList<PropertyLabelValue>? = null

    @SerializedName("FundingSource")
    private var fundingSource: ArrayList<PropertyLabelValue>? = null

    @SerializedName("lead_statuses")
    private var leadStatuses: ArrayList<PropertyLabelValue>? = null

    /**
     * This is a single object, not a list, so equality depends on LeadStages' own equals.
     */
    @SerializedName("lead_stages")
    private var leadStages: LeadStages? = null

    /**
     * This property holds plain strings, so equality here is ordinary string comparison per
     * element.
     */
    @SerializedName("interested_property_stages")
    private var interestedPropertyStages: ArrayList<String>? = null

    @SerializedName("Projects")
    private var projects: ArrayList<Project>? = null

    @SerializedName("Campaigns")
    private var campaigns: ArrayList<Campaign>? = null

    /**
     * This is a bare string id, compared by value. Null and empty are distinct values.
     */
    @SerializedName("AllLeadsScId")
    private var allLeadsScId: String? = null

    @SerializedName("LeadLostReasons")
    private var leadLostReasons: ArrayList<LeadLostUnqualifiedReason>? = null

    @SerializedName("LeadUnqualifiedReasons")
    private var leadUnqualifiedReasons: ArrayList<LeadLostUnqualifiedReason>? = null

    @SerializedName("CallOutcomes")
    private var callOutcomes: ArrayList<CallOutcome>? = null

    @SerializedName("IvrBuilderData")
    private var ivrBuilderData: ArrayList<IvrBuilderDatum>? = null

    /**
     * This is the only non-null flag. The property initializer gives it false when the key is
     * absent. Because it is a primitive boolean, Gson also skips an explicit JSON null and keeps
     * false, so it can never be null, unlike the Boolean? flags.
     */
    @SerializedName("inventory_enabled")
    private var inventoryEnabled: Boolean = false

    /**
     * This is a nullable Boolean, so "absent" (null) and "false" are different values. They also
     * compare unequal in equals.
     */
    @SerializedName("post_sales_enabled")
    private var postSalesEnabled: Boolean? = null

    @SerializedName("incentives_enabled")
    private var incentivesEnabled: Boolean? = null

    @SerializedName("incentive_duration")
    private var incentiveDuration: String? = null

    @SerializedName("ipc_mode")
    private var ipcMode: Boolean? = null

    @SerializedName("client")
    private var client: Client? = null

    @SerializedName("enable_push_notification")
    private var enablePushNotification: Boolean? = null

    @SerializedName("Users")
    private var users: ArrayList<UserModel>? = null

    @SerializedName("DefaultSearchCriteria")
    private var defaultSearchCriteria: ArrayList<DefaultSearchCriterium>? = null

    @SerializedName("booking_form")
    private var bookingForm: BookingForm? = null

    @SerializedName("pre_sales")
    private var preSales: PreSales? = null

    @SerializedName("client_configuration")
    private var clientConfiguration: ClientConfiguration? = null

    /**
     * This property is declared as List rather than ArrayList. Comparison is still by contents
     * under the List equals contract.
     */
    @SerializedName("project_unit_stages")
    private var projectUnitStages: List<ProjectUnitStage>? = null

    @SerializedName("Teams")
    private var teams: ArrayList<Team>? = null

    @SerializedName("default_hierarchy_id")
    private var defaultHierarchyId: String? = null

    @SerializedName("activity_calender_time")
    private var activityCalenderTime: ActivityCalenderTime? = null

    @SerializedName("inventory_conf")
    private var inventoryConf: InventoryConf? = null

    /**
     * Equality is structural over every serialized property. A mismatch in any one of them returns
     * false, and the order of checks only decides which mismatch exits first. Two instances parsed
     * from identical JSON compare equal as long as the nested model types compare by content.
     */
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits the whole comparison, which matters because every list
        // below would otherwise be walked element by element.
        if (this === other) {
            return true
        }

        // This also covers null, since null is not an instance of Constants. Subclass instances
        // pass this check, so symmetry with a subclass equals is not guaranteed.
        if (other !is Constants) {
            return false
        }

        // Nested objects compare through their own equals. Where a type does not override it, this
        // falls back to reference identity, so two separately parsed copies differ.
        if (esEnabled != other.esEnabled) {
            return false
        }
        // List equality is element-wise and order-sensitive. The same options in a different order
        // make two instances unequal, and null differs from an empty list.
        if (possessions != other.possessions) {
            return false
        }
        if (propertyTypes != other.propertyTypes) {
            return false
        }
        if (unitTypes != other.unitTypes) {
            return false
        }
        if (bedroomTypes != other.bedroomTypes) {
            return false
        }
        if (propertyBathrooms != other.propertyBathrooms) {
            return false
        }
        if (projectUnitAreas != other.projectUnitAreas) {
            return false
        }
        if (propertyFurnishing != other.propertyFurnishing) {
            return false
        }
        if (propertyFacing != other.propertyFacing) {
            return false
        }
        if (propertyOwnership != other.propertyOwnership) {
            return false
        }
        if (allowedPropertyPurpose != other.allowedPropertyPurpose) {
            return false
        }
        if (buildingAge != other.buildingAge) {
            return false
        }
        if (purpose != other.purpose) {
            return false
        }
        if (transactionType != other.transactionType) {
            return false
        }
        if (incomeTypes != other.incomeTypes) {
            return false
        }
        if (salutation != other.salutation) {
            return false
        }
        if (emailTypes != other.emailTypes) {
            return false
        }
        if (phoneTypes != other.phoneTypes) {
            return false
        }
        if (loanTypes != other.loanTypes) {
            return false
        }
        if (addressTypes != other.addressTypes) {
            return false
        }
        if (educationTypes != other.educationTypes) {
            return false
        }
        if (workTypes != other.workTypes) {
            return false
        }
        if (socialMediaTypes != other.socialMediaTypes) {
            return false
        }
        if (costDetails != other.costDetails) {
            return false
        }
        if (fundingSource != other.fundingSource) {
            return false
        }
        if (leadStatuses != other.leadStatuses) {
            return false
        }
        if (leadStages != other.leadStages) {
            return false
        }
        if (interestedPropertyStages != other.interestedPropertyStages) {
            return false
        }
        if (projects != other.projects) {
            return false
        }
        if (campaigns != other.campaigns) {
            return false
        }
        if (allLeadsScId != other.allLeadsScId) {
            return false
        }
        if (leadLostReasons != other.leadLostReasons) {
            return false
        }
        if (leadUnqualifiedReasons != other.leadUnqualifiedReasons) {
            return false
        }
        if (callOutcomes != other.callOutcomes) {
            return false
        }
        if (ivrBuilderData != other.ivrBuilderData) {
            return false
        }
        // inventoryEnabled cannot be null, so two payloads that omit it and that send false
        // compare equal here, unlike the Boolean? flags that follow.
        if (inventoryEnabled != other.inventoryEnabled) {
            return false
        }
        // A null on one side and false on the other counts as a difference.
        if (postSalesEnabled != other.postSalesEnabled) {
            return false
        }
        if (incentivesEnabled != other.incentivesEnabled) {
            return false
        }
        if (incentiveDuration != other.incentiveDuration) {
            return false
        }
        if (ipcMode != other.ipcMode) {
            return false
        }
        if (client != other.client) {
            return false
        }
        if (enablePushNotification != other.enablePushNotification) {
            return false
        }
        if (users != other.users) {
            return false
        }
        if (defaultSearchCriteria != other.defaultSearchCriteria) {
            return false
        }
        if (bookingForm != other.bookingForm) {
            return false
        }
        if (preSales != other.preSales) {
            return false
        }
        if (clientConfiguration != other.clientConfiguration) {
            return false
        }
        if (projectUnitStages != other.projectUnitStages) {
            return false
        }
        if (teams != other.teams) {
            return false
        }
        if (defaultHierarchyId != other.defaultHierarchyId) {
            return false
        }
        if (activityCalenderTime != other.activityCalenderTime) {
            return false
        }
        if (leadCustomFields != other.leadCustomFields) {
            return false
        }
        if (followupCustomFields != other.followupCustomFields) {
            return false
        }
        if (followupCancellationReasons != other.followupCancellationReasons) {
            return false
        }
        if (siteVisitCustomFields != other.siteVisitCustomFields) {
            return false
        }
        if (projectUnitCustomFields != other.projectUnitCustomFields) {
            return false
        }
        if (bookingDetailCustomFields != other.bookingDetailCustomFields) {
            return false
        }
        if (callCustomFields != other.callCustomFields) {
            return false
        }
        if (campaignSources != other.campaignSources) {
            return false
        }
        if (inventoryConf != other.inventoryConf) {
            return false
        }
        if (whatsappSettingAvailable != other.whatsappSettingAvailable) {
            return false
        }
        if (summernote != other.summernote) {
            return false
        }
        if (perPage != other.perPage) {
            return false
        }
        if (countries != other.countries) {
            return false
        }
        if (states != other.states) {
            return false
        }
        if (knowlarityPremiumCategories != other.knowlarityPremiumCategories) {
            return false
        }
        if (bookingStages != other.bookingStages) {
            return false
        }
        if (currentUser != other.currentUser) {
            return false
        }
        if (bookingDetails != other.bookingDetails) {
            return false
        }
        if (appBaseUrl != other.appBaseUrl) {
            return false
        }
        if (bookingDetailStages != other.bookingDetailStages) {
            return false
        }
        if (hierarchyNodeData != other.hierarchyNodeData) {
            return false
        }
        if (oauthConfig != other.oauthConfig) {
            return false
        }
        if (taskStatuses != other.taskStatuses) {
            return false
        }
        if (taskPriorities != other.taskPriorities) {
            return false
        }
        if (breakTypes != other.breakTypes) {
            return false
        }
        if (enableNewOfflineApp != other.enableNewOfflineApp) {
            return false
        }
        if (routingConfiguration != other.routingConfiguration) {
            return false
        }
        if (svVerificationConf != other.svVerificationConf) {
            return false
        }
        if (cities != other.cities) {
            return false
        }
        if (budget != other.budget) {
            return false
        }
        if (projectTowers != other.projectTowers) {
            return false
        }
        if (ivrSetting != other.ivrSetting) {
            return false
        }
        if (apiClients != other.apiClients) {
            return false
        }
        if (bookingCancellationReasons != other.bookingCancellationReasons) {
            return false
        }
        if (leadColumnList != other.leadColumnList) {
            return false
        }
        // Reaching here means every compared property matched, including the ones declared in
        // other parts of this class.
        return true
    }

}
