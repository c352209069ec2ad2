/*
 * Gives the rest of the app typed access to the account constants stored in shared preferences,
 * and ordered value-to-label tables for pickers and filters. Readers take either a
 * ConstantsResponse the caller already holds or a Context, from which getConstantsPreference loads
 * the stored copy; several accept both and use the given response first. Each lookup walks the
 * nullable chain from the response to its section and falls back to an empty list, an empty string
 * or null. The option tables are LinkedHashMaps or lists, so pickers show entries in the order
 * written here.
 */
package com.renrovio.selldo.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.login.activity.LoginActivity
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import java.util.TimeZone

/**
 * Reads the constants cached at sign-in (prefs "Constants" and "InventoryConstants") and holds the
 * fixed option tables of the filters and forms. Every list getter gives an empty list when no
 * constants are stored.
 */
object ConstantUtils {

    // ---------------------------
    //   Cached constants
    // ---------------------------

    fun getConstantsPreference(context: Context?): ConstantsResponse? {
        // Every call goes back to SharedPrefConsts; this object keeps no copy, so a caller that
        // needs several values should load the response once and pass it in.
        return AppUtils.handleException({
            SharedPrefConsts.getObjectPref(context, SharedPrefConsts.KEY_CONSTANTS, ConstantsResponse::class.java)
        })
    }

    fun getInventoryConstantsPreference(context: Context?): InventoryConstantResponse? {
        return AppUtils.handleException({
            SharedPrefConsts.getObjectPref(
                context, SharedPrefConsts.KEY_INVENTORY_CONSTANTS, InventoryConstantResponse::class.java
            )
        })
    }

    /**
     * The signed-in user; an empty user when the constants carry none.
     */
    fun getCurrentUser(constantsResponse: ConstantsResponse): Constants.CurrentUser {
        // A missing user gives a default CurrentUser, so the role, id and flags the callers read
        // come from its defaults.
        return constantsResponse.constants?.currentUser ?: Constants.CurrentUser()
    }

    fun getCurrentUserRole(context: Context?, constants: ConstantsResponse?): String {
        // A response passed in wins; the context is used only when it is null. Any missing level
        // gives "".
        return (constants ?: getConstantsPreference(context))?.constants?.currentUser?.role.orEmpty()
    }

    fun getCurrentUserSalesId(context: Context?): String {
        return getConstantsPreference(context)?.constants?.currentUser?.id.orEmpty()
    }

    fun getCurrentUserDepartment(context: Context?): String? {
        return getConstantsPreference(context)?.constants?.currentUser?.department
    }

    /**
     * Users who are not managers may always manage leads; a manager only when the admin allows it.
     */
    fun isAllowedManageLeadToManager(context: Context?, constantsResponse: ConstantsResponse?): Boolean {
        // With no constants from either source the answer is false.
        val constants = constantsResponse ?: getConstantsPreference(context) ?: return false
        val currentUser = getCurrentUser(constants)
        // Example: role "sales" gives true whatever the flag says; role "manager" gives true only
        // when allowToManageLeads is true.
        return currentUser.role != "manager" || currentUser.allowToManageLeads
    }

    /**
     * True when the admin has switched off lead creation for this user.
     */
    fun isNotAllowedManageLead(constantsResponse: ConstantsResponse): Boolean {
        // Compared with false, so a null allowCreatingLeads counts as allowed and gives false
        // here.
        return getCurrentUser(constantsResponse).allowCreatingLeads == false
    }

    fun getEnableCommunicationValues(context: Context?): Constants.Client.EnableCommunication? {
        return getConstantsPreference(context)?.constants?.client?.enableCommunication
    }

    fun getClientConfiguration(constantsResponse: ConstantsResponse?): Constants.ClientConfiguration? =
        constantsResponse?.constants?.clientConfiguration

    fun getInventoryConfiguration(constantsResponse: ConstantsResponse?): Constants.InventoryConf? =
        constantsResponse?.constants?.inventoryConf

    fun getBookingFormDetail(constantsResponse: ConstantsResponse?): Constants.BookingForm? =
        constantsResponse?.constants?.bookingForm

    /**
     * Shows why the constants could not be loaded. The stored sign-in is dropped, since the app
     * cannot run without them; outside the login screen the bar offers to sign in again.
     */
    fun handledConstantsErrorResponse(activity: Activity, rootView: View) {
        // The prefs are cleared before the bar is shown, so even a dismissed bar leaves no stored
        // sign-in.
        SharedPrefConsts.clearPref(activity)
        // On the login screen itself no sign-in action is offered; elsewhere the action opens the
        // login screen.
        val action = if (activity is LoginActivity) null
        else Pair("Sign in", View.OnClickListener { AppUtils.redirectToLoginScreen(activity) })
        SellDoSnackBar.showSnackBar(
            activity, rootView,
            "Your account settings could not be loaded. Please sign in again.",
            SellDoSnackBar.ERROR, action
        )
    }

    // ---------------------------
    //   Users and teams
    // ---------------------------

    fun getTeams(constantsResponse: ConstantsResponse?): ArrayList<Constants.Team> =
        constantsResponse?.constants?.teams ?: arrayListOf()

    fun getAllInvitees(constantsResponse: ConstantsResponse?): List<UserModel>? =
        constantsResponse?.constants?.users

    /**
     * Team ids matching team, given as an id or as a name.
     */
    private fun getTeamIds(constantsResponse: ConstantsResponse?, team: String): List<String> {
        // The raw team text is always appended, so an id that no team in the constants carries
        // still matches users. Example: team "North" with a team t1 named North gives [t1, North].
        return getTeams(constantsResponse).filter { it.id == team || it.name == team }.map { it.id } + team
    }

    fun getUsersFromTeam(constantsResponse: ConstantsResponse?, team: String): List<UserModel> {
        val teamIds = getTeamIds(constantsResponse, team)
        // A null user list gives an empty result.
        return getAllInvitees(constantsResponse).orEmpty().filter { it.teamId in teamIds }
    }

    fun isUserFromTeam(constantsResponse: ConstantsResponse?, team: String, salesId: String): Boolean {
        val teamIds = getTeamIds(constantsResponse, team)
        val currentUser = constantsResponse?.constants?.currentUser
        // When salesId is the current user's, their own record supplies the team; otherwise the
        // user list is searched.
        val teamId = if (currentUser != null && currentUser.id == salesId) currentUser.teamId
        else getAllInvitees(constantsResponse)?.find { it.id == salesId }?.teamId
        // An unknown user, or one with no team id, gives false.
        return teamId != null && teamId in teamIds
    }

    // ---------------------------
    //   Lists from the constants
    // ---------------------------

    fun getProjects(constantsResponse: ConstantsResponse?): ArrayList<Constants.Project> =
        constantsResponse?.constants?.projects ?: arrayListOf()

    fun getCampaigns(constantsResponse: ConstantsResponse?): ArrayList<Constants.Campaign> =
        constantsResponse?.constants?.campaigns ?: arrayListOf()

    fun getCampaignSources(constantsResponse: ConstantsResponse?): ArrayList<Constants.CampaignSource> =
        constantsResponse?.constants?.campaignSources ?: arrayListOf()

    fun getCallOutcomes(constantsResponse: ConstantsResponse?): ArrayList<Constants.CallOutcome> =
        constantsResponse?.constants?.callOutcomes ?: arrayListOf()

    fun getPossession(constantsResponse: ConstantsResponse?): ArrayList<Constants.Possession> =
        constantsResponse?.constants?.possessions ?: arrayListOf()

    fun getBedroomTypes(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.bedroomTypes ?: arrayListOf()

    fun getPropertyTypes(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.propertyTypes ?: arrayListOf()

    fun getPropertyFacing(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.propertyFacing ?: arrayListOf()

    fun getPropertyFurnishing(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.propertyFurnishing ?: arrayListOf()

    fun getPropertyBathrooms(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.propertyBathrooms ?: arrayListOf()

    fun getPropertyOwnership(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.propertyOwnership ?: arrayListOf()

    fun getBuildingAge(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.buildingAge ?: arrayListOf()

    fun getPurpose(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.purpose ?: arrayListOf()

    fun getTransactionType(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.transactionType ?: arrayListOf()

    fun getFundingSource(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.fundingSource ?: arrayListOf()

    fun getAddressTypes(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.addressTypes ?: arrayListOf()

    fun getEmailTypes(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.emailTypes ?: arrayListOf()

    fun getPhoneTypes(constantsResponse: ConstantsResponse?): ArrayList<Constants.PropertyLabelValue> =
        constantsResponse?.constants?.phoneTypes ?: arrayListOf()

    fun getMeasures(constantsResponse: ConstantsResponse?): ArrayList<Constants.ProjectUnitAreas> =
        constantsResponse?.constants?.projectUnitAreas ?: arrayListOf()

    fun getCountries(constantsResponse: ConstantsResponse?): ArrayList<String> =
        constantsResponse?.constants?.countries ?: arrayListOf()

    /**
     * The constants hold the states of the client's own country only, so other countries have no
     * regions to offer.
     */
    fun getRegions(context: Context?, country: String): List<String> {
        // No stored constants gives an empty list, whatever the country.
        val constants = getConstantsPreference(context)?.constants ?: return emptyList()
        val clientCountry = constants.client?.country
        // A blank client country offers the states for any country. Example: client country
        // "India" and country " india " match after trim and case folding.
        return if (clientCountry.isNullOrBlank() || clientCountry.equals(country.trim(), ignoreCase = true))
            constants.states
        else emptyList()
    }

    fun getLeadCustomFields(constantsResponse: ConstantsResponse?): ArrayList<Constants.CustomField> =
        constantsResponse?.constants?.leadCustomFields ?: arrayListOf()

    fun getFollowupCustomFields(constantsResponse: ConstantsResponse?): ArrayList<Constants.CustomField> =
        constantsResponse?.constants?.followupCustomFields ?: arrayListOf()

    fun getSiteVisitCustomFields(constantsResponse: ConstantsResponse?): ArrayList<Constants.CustomField> =
        constantsResponse?.constants?.siteVisitCustomFields ?: arrayListOf()

    fun getFollowupCancellationReasons(constantsResponse: ConstantsResponse?): ArrayList<Constants.FollowupCancellationReasonResponse> =
        constantsResponse?.constants?.followupCancellationReasons ?: arrayListOf()

    /**
     * Search criteria offered to this user: those without an audience, or made for the user's
     * department or role.
     */
    fun getSearchCriteriaList(constantsResponse: ConstantsResponse?, context: Context?): ArrayList<Constants.DefaultSearchCriterium> {
        val department = getCurrentUserDepartment(context)
        val role = getCurrentUserRole(context, constantsResponse)
        // A null department or role can match only an entry listing null. A null or empty
        // availableFor offers the criterion to everyone. The result is a new ArrayList.
        return ArrayList(constantsResponse?.constants?.defaultSearchCriteria.orEmpty().filter {
            it.availableFor.isNullOrEmpty() || it.availableFor?.contains(department) == true ||
                    it.availableFor?.contains(role) == true
        })
    }

    // ---------------------------
    //   Stages
    // ---------------------------

    /**
     * Stages of the department the lead is currently in (the user's own when currentlyIn is
     * blank). includeAllStages, or an unknown department, gives the stages of both departments.
     */
    fun getLeadStagesByDepartment(
        context: Context?,
        constantsResponse: ConstantsResponse?,
        currentlyIn: String? = null,
        includeAllStages: Boolean = false
    ): ArrayList<Constants.LeadStages.StageDetails> {
        val leadStages = constantsResponse?.constants?.leadStages ?: return arrayListOf()
        // A null or blank currentlyIn falls back to the user's own department, which may itself be
        // null.
        val department = currentlyIn?.takeIf { it.isNotBlank() } ?: getCurrentUserDepartment(context)
        return when {
            // Example: department "sales" gives only sales stages; "post_sales" or null falls to
            // the merged list.
            !includeAllStages && department == "pre_sales" -> ArrayList(leadStages.preSales.orEmpty())
            !includeAllStages && department == "sales" -> ArrayList(leadStages.sales.orEmpty())
            else -> ArrayList((leadStages.preSales.orEmpty() + leadStages.sales.orEmpty()).distinctBy { it.value })
        }
    }

    /**
     * Passes no currentlyIn, and includeAllStages makes the department irrelevant.
     */
    fun getAllLeadStages(context: Context?, constantsResponse: ConstantsResponse?): ArrayList<Constants.LeadStages.StageDetails> =
        getLeadStagesByDepartment(context, constantsResponse, includeAllStages = true)

    fun getStageLabelFromType(stage: String?, stageList: List<Constants.LeadStages.StageDetails>): String {
        // A stage missing from the list gets a readable name built from its raw value.
        return stageList.find { it.value == stage }?.label ?: AppUtils.getReadableName(stage)
    }

    /**
     * The statuses a stage offers; the constants keep them as one comma separated text.
     */
    fun getStageStatusFromValue(
        context: Context?,
        constantsResponse: ConstantsResponse?,
        stage: String?,
        currentlyIn: String?
    ): List<String> {
        // The stage is looked up in the department list that currentlyIn selects; an unknown stage
        // gives an empty status text.
        val status = getLeadStagesByDepartment(context, constantsResponse, currentlyIn)
            .find { it.value == stage }?.status.orEmpty()
        return AppUtils.getListFromCommaSeparatedString(listOf(status))
    }

    fun getLostUnQualifiedReasons(constantsResponse: ConstantsResponse?, isLost: Boolean): ArrayList<Constants.LeadLostUnqualifiedReason> {
        val constants = constantsResponse?.constants ?: return arrayListOf()
        // isLost picks the lost reasons; false picks the unqualified ones.
        return if (isLost) constants.leadLostReasons else constants.leadUnqualifiedReasons
    }

    // ---------------------------
    //   Fixed option tables (value to label)
    // ---------------------------

    /**
     * Sort options of a lead list, as "field.direction" (1 oldest first, -1 newest first). Lists
     * of follow-ups and site visits can also sort by their next date.
     */
    fun getSortByOptions(criteriaName: String?): Map<String, String> {
        // A linked map keeps insertion order, so the picker lists the four basic sorts first.
        val options = linkedMapOf(
            "created_at.-1" to "Newest First",
            "created_at.1" to "Oldest First",
            "updated_at.-1" to "Recently Updated",
            "updated_at.1" to "Least Recently Updated"
        )
        // A null name becomes "", which adds no extra options.
        val name = criteriaName.orEmpty().lowercase()
        // Example: "Today's Followups" contains "follow" and gains the two next-followup sorts.
        if (name.contains("follow")) {
            options["next_followup_date.1"] = "Next Followup Soonest First"
            options["next_followup_date.-1"] = "Next Followup Latest First"
        }
        // Both the spaced and the underscored form match; a name that matches both checks gets all
        // four extra entries.
        if (name.contains("site visit") || name.contains("site_visit")) {
            options["next_site_visit_scheduled_on.1"] = "Next Site Visit Soonest First"
            options["next_site_visit_scheduled_on.-1"] = "Next Site Visit Latest First"
        }
        return options
    }

    val mediumType: Map<String, String> @JvmName("mediumTypeValue") get() = getMediumType()

    fun getMediumType(): Map<String, String> = linkedMapOf(
        "phone" to "Phone",
        "email" to "Email",
        "sms" to "SMS",
        "website" to "Website",
        "portal" to "Portal",
        "walkin" to "Walk-in",
        "chat" to "Chat",
        "social" to "Social"
    )

    /**
     * Yes/no filters are keyed by the text "true" or "false", not by a Boolean.
     */
    val campaignResponse: Map<String, String> = linkedMapOf("true" to "New", "false" to "Repeat")

    val leadType: Map<String, String> = linkedMapOf("true" to "Original", "false" to "Duplicate")

    val touchedLead: Map<String, String> = linkedMapOf("true" to "Touched", "false" to "Untouched")

    /**
     * "false" comes first, so My Leads is listed before Accessible Leads.
     */
    val secondaryAccessLeadsType: Map<String, String> =
        linkedMapOf("false" to "My Leads", "true" to "Accessible Leads")

    val addressType: Map<String, String> =
        linkedMapOf("home" to "Home", "office" to "Office", "other" to "Other")

    val urlType: Map<String, String> = linkedMapOf(
        "website" to "Website",
        "facebook" to "Facebook",
        "linkedin" to "LinkedIn",
        "twitter" to "Twitter",
        "instagram" to "Instagram",
        "other" to "Other"
    )

    val educationType: Map<String, String> = linkedMapOf(
        "school" to "School",
        "graduate" to "Graduate",
        "post_graduate" to "Post Graduate",
        "doctorate" to "Doctorate",
        "other" to "Other"
    )

    val incomeType: Map<String, String> = linkedMapOf(
        "salary" to "Salary",
        "business" to "Business",
        "rental" to "Rental",
        "other" to "Other"
    )

    val loanType: Map<String, String> = linkedMapOf(
        "home_loan" to "Home Loan",
        "personal_loan" to "Personal Loan",
        "car_loan" to "Car Loan",
        "other" to "Other"
    )

    val areaMeasures: Map<String, String> = linkedMapOf(
        "sq_ft" to "Sq.Ft.",
        "sq_mt" to "Sq.Mt.",
        "sq_yd" to "Sq.Yd.",
        "acre" to "Acre",
        "hectare" to "Hectare"
    )

    val projectSortBy: Map<String, String> @JvmName("projectSortByValue") get() = getProjectSortBy()

    fun getProjectSortBy(): Map<String, String> =
        linkedMapOf("created_at" to "Created At", "updated_at" to "Updated At", "name" to "Name")

    val projectSortOrder: Map<String, String> @JvmName("projectSortOrderValue") get() = getProjectSortOrder()

    /**
     * Keys use the same 1 and -1 directions as the lead sort options.
     */
    fun getProjectSortOrder(): Map<String, String> = linkedMapOf("1" to "Ascending", "-1" to "Descending")

    fun getProjectStatus(): Map<String, String> = linkedMapOf("true" to "Active", "false" to "Inactive")

    fun getFloorPlanSortBy(): Map<String, String> = linkedMapOf(
        "created_at" to "Created At",
        "updated_at" to "Updated At",
        "saleable" to "Saleable Area",
        "carpet" to "Carpet Area"
    )

    /**
     * Unit status; the first entry, "available", is the default of a new unit.
     */
    fun status(): Map<String, String> = linkedMapOf(
        AppConsts.INVENTORY_AVAILABLE to "Available",
        AppConsts.STATUS_HOLD to "Hold",
        AppConsts.STATUS_BOOKED to "Booked",
        AppConsts.STATUS_VIP to "VIP"
    )

    fun interestedIn(): Map<String, String> = linkedMapOf("sale" to "Sale", "rent" to "Rent")

    /**
     * The range is inclusive, giving six entries "0" to "5" in ascending order.
     */
    fun resaleCount(): Map<String, String> = (0..5).associate { "$it" to "$it" }

    /**
     * The metrics of the team performance table, keyed as the API names them. The dashboard
     * selects the first six by default.
     */
    val teamPerformanceFilter: List<Pair<String, String>>
        @JvmName("teamPerformanceFilterValue") get() = getTeamPerformanceFilter()

    /**
     * A list of pairs rather than a map keeps the order and allows access by index.
     */
    fun getTeamPerformanceFilter(): List<Pair<String, String>> = listOf(
        "total_calls" to "Total Calls",
        "talktime" to "Total Talktime",
        "callback_time" to "Average Callback Time",
        "site_visit_scheduled" to "Site Visits Scheduled",
        "site_visit_conducted" to "Site Visits Conducted",
        "followup" to "Followup Scheduled",
        "site_visit_created" to "Site Visits Created",
        "pushed_to_sales" to "Pushed To Sales"
    )

    /**
     * Feed types of a lead's activity feed; "all" removes the filter.
     */
    fun activityFeedSubFilter(): Map<String, String> = linkedMapOf(
        "all" to "All",
        "stage_change" to "Stage Change",
        "reassign" to "Reassign",
        "lead_update" to "Lead Update",
        "campaign_response" to "Campaign Response",
        "push_to_sales" to "Push To Sales"
    )

    /**
     * Notification types by collapse key, with "all" first.
     */
    fun notificationFilterList(): Map<String, String> {
        val map = linkedMapOf("all" to "All")
        // Each collapse key is added in declaration order, keyed by its toString text and labelled
        // with a readable form of it.
        AppConsts.CollapseKey.values().forEach { map[it.toString()] = AppUtils.getReadableName(it.toString()) }
        return map
    }

    /**
     * Each read copies the device's id array into a new list.
     */
    val timeZone: List<String> @JvmName("timeZoneValue") get() = getTimeZone()

    /**
     * Every time-zone id the device knows.
     */
    fun getTimeZone(): List<String> = TimeZone.getAvailableIDs().toList()
}
