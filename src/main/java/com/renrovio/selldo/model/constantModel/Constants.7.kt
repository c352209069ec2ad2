package com.renrovio.selldo.model.constantModel

import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.webservice.ApiClient
import com.google.gson.annotations.SerializedName

data class Constants(

    @SerializedName("es_enabled")
    private var esEnabled: EsEnabled?,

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

    @SerializedName("lead_stages")
    private var leadStages: LeadStages?,

    @SerializedName("interested_property_stages")
    private var interestedPropertyStages: ArrayList<String>,

    @SerializedName("Projects")
    private var projects: ArrayList<Project>,

    @SerializedName("Campaigns")
    private var campaigns: ArrayList<Campaign>,

    @SerializedName("AllLeadsScId")
    private var allLeadsScId: String?,

    @SerializedName("LeadLostReasons")
    private var leadLostReasons: ArrayList<LeadLostUnqualifiedReason>,

    @SerializedName("LeadUnqualifiedReasons")
    private var leadUnqualifiedReasons: ArrayList<LeadLostUnqualifiedReason>,

    @SerializedName("CallOutcomes")
    private var callOutcomes: ArrayList<CallOutcome>,

    @SerializedName("IvrBuilderData")
    private var ivrBuilderData: ArrayList<IvrBuilderDatum>?,

    @SerializedName("inventory_enabled")
    private var inventoryEnabled: Boolean,

    @SerializedName("post_sales_enabled")
    private var postSalesEnabled: Boolean?,

    @SerializedName("incentives_enabled")
    private var incentivesEnabled: Boolean?,

    @SerializedName("incentive_duration")
    private var incentiveDuration: String?,

    @SerializedName("ipc_mode")
    private var ipcMode: Boolean?,

    @SerializedName("client")
    private var client: Client?,

    @SerializedName("enable_push_notification")
    private var enablePushNotification: Boolean?,

    @SerializedName("Users")
    private var users: ArrayList<UserModel>,

    @SerializedName("DefaultSearchCriteria")
    private var defaultSearchCriteria: ArrayList<DefaultSearchCriterium>,

    @SerializedName("booking_form")
    private var bookingForm: BookingForm?,

    @SerializedName("pre_sales")
    private var preSales: PreSales?,

    @SerializedName("client_configuration")
    private var clientConfiguration: ClientConfiguration?,

    @SerializedName("project_unit_stages")
    private var projectUnitStages: List<ProjectUnitStage>?,

    @SerializedName("Teams")
    private var teams: ArrayList<Team>?,

    @SerializedName("default_hierarchy_id")
    private var defaultHierarchyId: String?,

    @SerializedName("activity_calender_time")
    private var activityCalenderTime: ActivityCalenderTime?,

    @SerializedName("inventory_conf")
    private var inventoryConf: InventoryConf?

) {

    // A data class with its own hashCode gets no generated one, so every change to the hashed
    // members must be made here by hand. The generated equals compares only the
    // primary-constructor properties, so anything read here must be equal whenever equals returns
    // true. Otherwise equal instances land in different HashMap or HashSet buckets.
    override fun hashCode(): Int {
        // Seeds with 0 when esEnabled is null; each later step folds in one member as 31 * result
        // + h. Example: a null esEnabled and an empty possessions list (hash 1) give 31 * 0 + 1 =
        // 1 after the next line.
        var result = esEnabled?.hashCode() ?: 0
        // Non-null list types are read without a safe call, so a payload missing "Possessions", or
        // any other non-null list key, throws a NullPointerException here instead of hashing to 0.
        result = 31 * result + possessions.hashCode()
        result = 31 * result + propertyTypes.hashCode()
        result = 31 * result + unitTypes.hashCode()
        result = 31 * result + bedroomTypes.hashCode()
        result = 31 * result + propertyBathrooms.hashCode()
        result = 31 * result + projectUnitAreas.hashCode()
        result = 31 * result + propertyFurnishing.hashCode()
        result = 31 * result + propertyFacing.hashCode()
        result = 31 * result + propertyOwnership.hashCode()
        result = 31 * result + allowedPropertyPurpose.hashCode()
        result = 31 * result + buildingAge.hashCode()
        result = 31 * result + purpose.hashCode()
        result = 31 * result + transactionType.hashCode()
        // Nullable members hash to 0 when absent, so a null list and a missing one cannot be told
        // apart by hash alone. An empty list still differs from null, because it hashes to 1.
        result = 31 * result + (incomeTypes?.hashCode() ?: 0)
        result = 31 * result + salutation.hashCode()
        result = 31 * result + emailTypes.hashCode()
        result = 31 * result + phoneTypes.hashCode()
        result = 31 * result + (loanTypes?.hashCode() ?: 0)
        result = 31 * result + addressTypes.hashCode()
        result = 31 * result + (educationTypes?.hashCode() ?: 0)
        result = 31 * result + (workTypes?.hashCode() ?: 0)
        result = 31 * result + (socialMediaTypes?.hashCode() ?: 0)
        result = 31 * result + costDetails.hashCode()
        result = 31 * result + fundingSource.hashCode()
        result = 31 * result + (leadStatuses?.hashCode() ?: 0)
        result = 31 * result + (leadStages?.hashCode() ?: 0)
        result = 31 * result + interestedPropertyStages.hashCode()
        result = 31 * result + projects.hashCode()
        result = 31 * result + campaigns.hashCode()
        result = 31 * result + (allLeadsScId?.hashCode() ?: 0)
        result = 31 * result + leadLostReasons.hashCode()
        result = 31 * result + leadUnqualifiedReasons.hashCode()
        result = 31 * result + callOutcomes.hashCode()
        result = 31 * result + (ivrBuilderData?.hashCode() ?: 0)
        // inventoryEnabled is a non-null Boolean, stored as a primitive, so a missing key leaves
        // it false rather than null. It hashes to 1231 for true and 1237 for false.
        result = 31 * result + inventoryEnabled.hashCode()
        result = 31 * result + (postSalesEnabled?.hashCode() ?: 0)
        result = 31 * result + (incentivesEnabled?.hashCode() ?: 0)
        result = 31 * result + (incentiveDuration?.hashCode() ?: 0)
        result = 31 * result + (ipcMode?.hashCode() ?: 0)
        result = 31 * result + (client?.hashCode() ?: 0)
        result = 31 * result + (enablePushNotification?.hashCode() ?: 0)
        result = 31 * result + users.hashCode()
        result = 31 * result + defaultSearchCriteria.hashCode()
        result = 31 * result + (bookingForm?.hashCode() ?: 0)
        result = 31 * result + (preSales?.hashCode() ?: 0)
        result = 31 * result + (clientConfiguration?.hashCode() ?: 0)
        result = 31 * result + (projectUnitStages?.hashCode() ?: 0)
        result = 31 * result + (teams?.hashCode() ?: 0)
        result = 31 * result + (defaultHierarchyId?.hashCode() ?: 0)
        result = 31 * result + (activityCalenderTime?.hashCode() ?: 0)
        // From here on the hash reads members that are not primary-constructor properties. equals
        // never compares them, so they must stay identical across instances that compare equal.
        result = 31 * result + leadCustomFields.hashCode()
        result = 31 * result + followupCustomFields.hashCode()
        result = 31 * result + followupCancellationReasons.hashCode()
        result = 31 * result + siteVisitCustomFields.hashCode()
        result = 31 * result + projectUnitCustomFields.hashCode()
        result = 31 * result + (bookingDetailCustomFields?.hashCode() ?: 0)
        result = 31 * result + (callCustomFields?.hashCode() ?: 0)
        result = 31 * result + campaignSources.hashCode()
        result = 31 * result + (inventoryConf?.hashCode() ?: 0)
        result = 31 * result + whatsappSettingAvailable.hashCode()
        result = 31 * result + (summernote?.hashCode() ?: 0)
        result = 31 * result + (perPage?.hashCode() ?: 0)
        result = 31 * result + countries.hashCode()
        result = 31 * result + states.hashCode()
        result = 31 * result + (knowlarityPremiumCategories?.hashCode() ?: 0)
        result = 31 * result + (bookingStages?.hashCode() ?: 0)
        result = 31 * result + (currentUser?.hashCode() ?: 0)
        result = 31 * result + (bookingDetails?.hashCode() ?: 0)
        result = 31 * result + (appBaseUrl?.hashCode() ?: 0)
        result = 31 * result + bookingDetailStages.hashCode()
        result = 31 * result + (hierarchyNodeData?.hashCode() ?: 0)
        result = 31 * result + (oauthConfig?.hashCode() ?: 0)
        result = 31 * result + (taskStatuses?.hashCode() ?: 0)
        result = 31 * result + (taskPriorities?.hashCode() ?: 0)
        result = 31 * result + (breakTypes?.hashCode() ?: 0)
        result = 31 * result + (enableNewOfflineApp?.hashCode() ?: 0)
        result = 31 * result + (routingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (svVerificationConf?.hashCode() ?: 0)
        result = 31 * result + (cities?.hashCode() ?: 0)
        result = 31 * result + (budget?.hashCode() ?: 0)
        result = 31 * result + (projectTowers?.hashCode() ?: 0)
        result = 31 * result + (ivrSetting?.hashCode() ?: 0)
        result = 31 * result + (apiClients?.hashCode() ?: 0)
        result = 31 * result + bookingCancellationReasons.hashCode()
        result = 31 * result + leadColumnList.hashCode()
        // Int arithmetic wraps silently on overflow, so the result may be negative. The value
        // depends on the order of the steps above: reordering them changes every hash, but not
        // correctness, as long as the members stay the same.
        return result
    }
}
