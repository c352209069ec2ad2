/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Each method binds
 * one verb and path, and its parameter annotations decide whether a value goes into a path
 * segment, the query string, a URL-encoded form, multipart parts or a JSON body. Most methods are
 * suspend functions returning Response, so a non-2xx reply does not throw; callers must check
 * isSuccessful before using body(), while transport failures surface as exceptions. The few
 * methods returning Call send nothing until the caller executes or enqueues them. The interface
 * holds no state: host, headers and body conversion come from the Retrofit instance that
 * implements it.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.conversations.model.ConversationCallsResponse
import com.renrovio.selldo.conversations.model.ConversationEmailsResponse
import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.conversations.model.ConversationSiteVisitsResponse
import com.renrovio.selldo.conversations.model.ConversationSmsResponse
import com.renrovio.selldo.conversations.model.ConversationWhatsappsResponse
import com.renrovio.selldo.cpDashboard.model.ModelCpProjects
import com.renrovio.selldo.cpDashboard.model.ModelCpSources
import com.renrovio.selldo.cpDashboard.model.ModelCpUsers
import com.renrovio.selldo.cpDashboard.model.ModelGetStatsRequest
import com.renrovio.selldo.cpDashboard.model.ModelGetStatsResp
import com.renrovio.selldo.cpDashboard.model.ModelStatsOverviewRequest
import com.renrovio.selldo.cpDashboard.model.ModelStatsOverviewResp
import com.renrovio.selldo.cpDashboard.model.ModelTodayAgendaRequest
import com.renrovio.selldo.cpDashboard.model.getCpActivityCount
import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardList
import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardResp
import com.renrovio.selldo.customDashboard.model.refreshDashboard
import com.renrovio.selldo.customReports.model.ModelCustomReportConfigResp
import com.renrovio.selldo.customReports.model.ModelCustomReportListResponse
import com.renrovio.selldo.customReports.model.ModelCustomReportPreviewReq
import com.renrovio.selldo.customReports.model.ModelGetCustomReportResp
import com.renrovio.selldo.customReports.model.deleteCustomReport
import com.renrovio.selldo.customReports.model.deleteCustomReportResp
import com.renrovio.selldo.leadDetails.model.AddBrokerageResponse
import com.renrovio.selldo.leadDetails.model.AddPriceQuoteResponse
import com.renrovio.selldo.leadDetails.model.Applicant
import com.renrovio.selldo.leadDetails.model.BrokerageDetailListResponse
import com.renrovio.selldo.leadDetails.model.CoApplicantModel
import com.renrovio.selldo.leadDetails.model.ModelAddressMap
import com.renrovio.selldo.leadDetails.model.ModelStarActivityResponse
import com.renrovio.selldo.leadDetails.model.PriceQuoteListResponse
import com.renrovio.selldo.leadDetails.model.RemoveBrokerageDetailResponse
import com.renrovio.selldo.model.AgentLoginRequest
import com.renrovio.selldo.model.AgentLoginResponse
import com.renrovio.selldo.model.AgentLogoutResponse
import com.renrovio.selldo.model.AnalyticsInfoRes
import com.renrovio.selldo.model.AttendanceResponse
import com.renrovio.selldo.model.FallbackUserInfoResponse
import com.renrovio.selldo.model.FallbackUserInfoResponseItem
import com.renrovio.selldo.model.FirebaseTokenResponse
import com.renrovio.selldo.model.GetAllProjects
import com.renrovio.selldo.model.LeadTagsPostBody
import com.renrovio.selldo.model.LoginRequest
import com.renrovio.selldo.model.LoginResponse
import com.renrovio.selldo.model.LogoutResponse
import com.renrovio.selldo.model.ModelLogoutRequest
import com.renrovio.selldo.model.ModelNotifications
import com.renrovio.selldo.model.ModelProjectUnit
import com.renrovio.selldo.model.PropertyShareRes
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.SiteVisitExperienceReportResponse
import com.renrovio.selldo.model.SiteVisitStagesResponse
import com.renrovio.selldo.model.UserAvailabilitySaveResponse
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.WhatsAppMessageContentPreviewResp
import com.renrovio.selldo.model.WhatsAppMessagePreviewRequest
import com.renrovio.selldo.model.WhatsAppMessagePreviewResp
import com.renrovio.selldo.model.WhatsAppReplyPost
import com.renrovio.selldo.model.WhatsAppReplyRes
import com.renrovio.selldo.model.clockInClockOut.GoogleTextSearchModelResponse
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutRequest
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutResponse
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutStatus
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaCountResponse
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse
import com.renrovio.selldo.model.dashboardModel.TodaysPerformanceResponse
import com.renrovio.selldo.model.gps.GPSPostBody
import com.renrovio.selldo.model.gps.GPSResponse
import com.renrovio.selldo.model.gps.GpsBody
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.model.leadModel.AddChannelPartnerResponse
import com.renrovio.selldo.model.leadModel.AddNoteResponse
import com.renrovio.selldo.model.leadModel.AddProjectResponse
import com.renrovio.selldo.model.leadModel.AddProjectTowerResponse
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.leadModel.BookedDetailResponse
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.ChannelPartnerListResponse
import com.renrovio.selldo.model.leadModel.EmailTemplateDetailResponse
import com.renrovio.selldo.model.leadModel.EmailTemplateResponse
import com.renrovio.selldo.model.leadModel.EndC2cCallResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryDeveloperListResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectListResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerListResponse
import com.renrovio.selldo.model.leadModel.InventoryUnitConfigurationListResponse
import com.renrovio.selldo.model.leadModel.LeadCompanyTitle
import com.renrovio.selldo.model.leadModel.LeadCustomBudgetScore
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadDetailCampaignResponse
import com.renrovio.selldo.model.leadModel.LeadDocumentUploadResponse
import com.renrovio.selldo.model.leadModel.LeadDocumentsResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.model.leadModel.LeadLocationPrefs
import com.renrovio.selldo.model.leadModel.LeadStageChangePost
import com.renrovio.selldo.model.leadModel.MatchProjectUnitResponse
import com.renrovio.selldo.model.leadModel.MediumValueResponse
import com.renrovio.selldo.model.leadModel.OfflineCallResponse
import com.renrovio.selldo.model.leadModel.OtpVerificationCodeResponse
import com.renrovio.selldo.model.leadModel.PaymentScheduleResponse
import com.renrovio.selldo.model.leadModel.PushToSalesResponse
import com.renrovio.selldo.model.leadModel.QuickAddUnitInventoryImagesResp
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep2Response
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep3Response
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep4Response
import com.renrovio.selldo.model.leadModel.SchemeResponse
import com.renrovio.selldo.model.leadModel.SearchInventoryResponse
import com.renrovio.selldo.model.leadModel.SearchLeadResp
import com.renrovio.selldo.model.leadModel.SearchLeadResponse
import com.renrovio.selldo.model.leadModel.SendEmailResponse
import com.renrovio.selldo.model.leadModel.SendSmsResponse
import com.renrovio.selldo.model.leadModel.SendWhatsappResponse
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.leadModel.SiteVisitProjectLeads
import com.renrovio.selldo.model.leadModel.SiteVisitTypeResponse
import com.renrovio.selldo.model.leadModel.SmsTemplateResponse
import com.renrovio.selldo.model.leadModel.SubSourceResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.model.profileModel.UserProfileResponse
import com.renrovio.selldo.model.task.TaskCreatorResponse
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.model.task.UserListResponse
import com.renrovio.selldo.productsAndServices.developers.model.ModelDeveloperListResp
import com.renrovio.selldo.productsAndServices.floorPlan.model.ModelFloorPlanListResp
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelProjectUnitSearchResp
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelQuickUnitStep1Resp
import com.renrovio.selldo.productsAndServices.towers.model.ModelProjectTower
import com.renrovio.selldo.productsAndServices.units.model.ModelUnitListResp
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiInterface {

    /**
     * Every argument except assignLeads defaults to null, and Retrofit leaves null query values
     * out, so a bare call sends only conditions[assign_leads]=true. The three department-in
     * arguments share one key and each non-null one appends another entry, e.g. two set values
     * give conditions[department][$in][]=sales&conditions[department][$in][]=pre_sales. The
     * backslash only escapes the dollar sign inside the Kotlin string literal; the key on the wire
     * contains a plain $ne or $in.
     */
    @GET("/client/users/data_provider.json")
    suspend fun getUsers(
        @Query("q") query: String? = null,
        @Query("conditions[team_id]") teamId: String? = null,
        @Query("conditions[project_id]") projectId: String? = null,
        @Query("per_page") per_page: Int? = null,
        @Query("conditions[_id][\$ne]") currentUserId: String? = null,
        @Query("conditions[department][\$in][]") d1: String? = null,
        @Query("conditions[department][\$in][]") d2: String? = null,
        @Query("conditions[department][\$in][]") d3: String? = null,
        @Query("conditions[department]") department: String? = null,
        @Query("conditions[assign_leads]") assignLeads: Boolean = true,
        @Query("conditions[is_active]") isActive: Boolean? = null,
        @Query("extra_params[show_availibility]") showAvailibility: Boolean? = null
    ): Response<ArrayList<UserListResponse>>

    /**
     * query and per_page are required and always sent, while the optional filters drop out when
     * null. A second getProjects overload further down takes a free-form filter map plus a page
     * number and decodes a different response type, so the two cannot be swapped.
     */
    @GET("/client/projects/data_provider.json")
    suspend fun getProjects(
        @Query("q") query: String,
        @Query("per_page") per_page: Int,
        @Query("conditions[department]") department: String? = null,
        @Query("conditions[is_active]") isActive: Boolean? = null,
        @Query("extra_params[required_fields][]") fields: String? = null,
        @Query("active") active: Boolean? = null
    ): Response<ArrayList<TeamResponse>>

    /**
     * The team filter goes out as a top-level team_id key, not inside conditions[...] like the
     * department and active filters, and per_page is required even though it follows optional
     * arguments, so Kotlin callers who skip team_id must pass per_page by name.
     */
    @GET("/client/teams/data_provider.json")
    suspend fun getTeamMembers(
        @Query("q") query: String,
        @Query("conditions[department]") department: String? = null,
        @Query("team_id") teamId: String? = null,
        @Query("per_page") per_page: Int,
        @Query("conditions[is_active]") isActive: Boolean? = null
    ): Response<ArrayList<TeamResponse>>

    /**
     * Returns the same list item type as the project and team data providers, so one picker can
     * show all three kinds of result.
     */
    @GET("/client/channel_partners/data_provider.json")
    suspend fun getChannelPartners(
        @Query("q") query: String
    ): Response<ArrayList<TeamResponse>>

    /**
     * Uses the autocomplete endpoint, which takes its search text under query rather than q, and
     * decodes a single wrapper object instead of a bare list like getChannelPartners.
     */
    @GET("/client/channel_partners/autocomplete.json")
    suspend fun getChannelPartner(
        @Query("query") query: String
    ): Response<ChannelPartnerListResponse>

    /**
     * Each map entry becomes one form field, so any bracketed nesting such as name[field] must
     * already be written into the key names by the caller; an empty map still sends an empty form
     * body.
     */
    @FormUrlEncoded
    @POST("/client/channel_partners.json")
    suspend fun addChannelPartner(
        @FieldMap parameters: Map<String, String>
    ): Response<AddChannelPartnerResponse>

    /**
     * These four configuration lookups decode into the same cancellation-reason item type; they
     * differ only in the path segment after ds, so a new lookup of the same shape needs only a new
     * path.
     */
    @GET("/client/configuration/ds/funding_source.json")
    suspend fun getFundingSource(): Response<ArrayList<Constants.FollowupCancellationReasonResponse>>

    @GET("/client/configuration/ds/furnishing.json")
    suspend fun getFurnishingIn(): Response<ArrayList<Constants.FollowupCancellationReasonResponse>>

    @GET("/client/configuration/ds/property_purpose.json")
    suspend fun getInterestedIn(): Response<ArrayList<Constants.FollowupCancellationReasonResponse>>

    @GET("/client/configuration/ds/transaction_type.json")
    suspend fun getTransactionType(): Response<ArrayList<Constants.FollowupCancellationReasonResponse>>

    @GET("/client/configuration/ds/salutation.json")
    suspend fun getSalutations(): Response<ArrayList<SalutationResponse>>

    /**
     * Looks up medium values by an exact medium id, while getFilterMediumValue below searches the
     * same campaign data by free text under q.
     */
    @GET("/client/campaigns/medium_value_names.json")
    suspend fun getMediumValue(@Query("id") mediumId: String): Response<MediumValueResponse>

    @GET("/client/campaigns/data_provider_medium_values.json")
    suspend fun getFilterMediumValue(@Query("q") query: String): Response<ArrayList<TeamResponse>>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's own path;
     * the slash-prefixed paths in this interface resolve from the host root instead. The two only
     * reach the same place when the base URL has no path of its own.
     */
    @GET("client/inventory_constants.json")
    suspend fun getInventoryConstants(): Response<InventoryConstantResponse>

    /**
     * The default resource name selects the template kind on the shared configuration endpoint,
     * and the items reuse the SMS template type, so WhatsApp and SMS templates can share one list
     * adapter.
     */
    @GET("/client/configuration/es.json")
    suspend fun getWhatsppTemplate(@Query("resource_name") resourcename: String = "WhatsappTemplate"): Response<ArrayList<SmsTemplateResponse>>

    /**
     * Sends conditions[editable]=true unless the caller passes false explicitly.
     */
    @GET("/client/email_templates/data_provider.json")
    suspend fun getEmailTemplate(@Query("conditions[editable]") editable: Boolean = true): Response<ArrayList<EmailTemplateResponse>>

    /**
     * The id is percent-encoded into the path, so an id containing a slash stays a single segment
     * rather than splitting the path.
     */
    @GET("/client/email_templates/{template_id}.json")
    suspend fun getEmailTemplateDetail(
        @Path("template_id") templateId: String
    ): Response<EmailTemplateDetailResponse>

    /**
     * Both query values are required; the reply is a list of full template details rather than the
     * summary items returned by getEmailTemplate.
     */
    @GET("/client/email_templates/data_provider_brochure_price_quote_templates.json")
    suspend fun getEmailTemplateFromProduct(
        @Query("project_id") projectId: String,
        @Query("type") type: String
    ): Response<ArrayList<EmailTemplateDetailResponse>>

    @GET("/client/sms_templates/data_provider.json")
    suspend fun getSmsTemplate(
        @Query("conditions[editable]") editable: Boolean = true
    ): Response<ArrayList<SmsTemplateResponse>>

    @GET("/client/configuration/get_sub_sources.json")
    suspend fun getSubSource(@Query("source_id") sourceID: String): Response<SubSourceResponse>

    /**
     * parent_node defaults to true and is always present in the query unless a caller overrides it
     * with false.
     */
    @GET("client/leads/{lead_id}.json")
    suspend fun getLeadDetails(
        @Path("lead_id") leadId: String,
        @Query("parent_node") bool: Boolean = true
    ): Response<LeadDetailBasicResponse>

    /**
     * The four budget-range arguments repeat one key, so each non-null one adds another
     * extra_params[required_fields][] entry, and ids[] carries one value. With every argument left
     * at null the request has no query string at all.
     */
    @GET("/client/projects/data_provider.json")
    suspend fun getLeadInterestedCustomBudgetScore(
        @Query("extra_params[required_fields][]") custom_budget_range_a: String? = null,
        @Query("extra_params[required_fields][]") custom_budget_range_b: String? = null,
        @Query("extra_params[required_fields][]") custom_budget_range_c: String? = null,
        @Query("extra_params[required_fields][]") custom_budget_range_d: String? = null,
        @Query("ids[]") ids: String? = null
    ): Response<ArrayList<LeadCustomBudgetScore>>

    /**
     * Sends the tag body as a JSON PUT to the same lead resource that editLead and
     * updateLeadStageReason also update, and receives the whole refreshed lead back.
     */
    @PUT("/client/leads/{lead_id}.json")
    suspend fun addLeadTags(
        @Path("lead_id") leadId: String,
        @Body leadTagsPostBody: LeadTagsPostBody
    ): Response<LeadDetailBasicResponse>

    @JvmSuppressWildcards
    @GET("client/leads/{lead_id}/activities.json")
    suspend fun getLeadActivities(
        @Path("lead_id") leadId: String,
        @QueryMap map: Map<String, Any>
    ): Response<LeadDetailActivitiesResponse>

    @POST("/client/leads/{leadId}/activities/{activityId}/toggle_star.json")
    suspend fun starUnstarLeadActivity(
        @Path("leadId") leadId: String,
        @Path("activityId") activityId: String
    ): Response<ModelStarActivityResponse>

    /**
     * The lead id appears twice, once as a path segment and once as the note[lead_id] form field,
     * so callers pass the same id to both leadId and lead_id.
     */
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/notes.json")
    suspend fun addNote(
        @Path("lead_id") leadId: String,
        @Field("note[lead_id]") lead_id: String,
        @Field("note[content]") content: String
    ): Response<AddNoteResponse>

    /**
     * Named parts take RequestBody values, while the audio file is a prebuilt MultipartBody.Part
     * that carries its own field name and filename. Retrofit skips null parts, so passing null for
     * voice_note and voice_note_duration posts a text-only note through the multipart form.
     */
    @Multipart
    @POST("/client/leads/{lead_id}/notes.json")
    suspend fun addVoiceNote(
        @Path("lead_id") leadId: String,
        @Part("note[lead_id]") lead_id: RequestBody,
        @Part("note[content]") content: RequestBody,
        @Part voice_note: MultipartBody.Part?,
        @Part("note[voice_note_duration]") voice_note_duration: RequestBody?
    ): Response<AddNoteResponse>

    /**
     * The six conversation lists share one request shape: filters_type, extra filters from params,
     * the retrieve_lead_data flag, then page and per_page. Query keys are appended in parameter
     * order, so if params also holds page or per_page both copies end up in the URL.
     */
    @GET("client/calls.json")
    suspend fun getConversationsCalls(
        @Query("filters_type") calls_FILTER: String,
        @QueryMap params: HashMap<String, String>,
        @Query("retrieve_lead_data") retrieve_lead_data: Boolean,
        @Query("page") pageNumber: Int,
        @Query("per_page") pageSize: Int
    ): Response<ConversationCallsResponse>

    @GET("client/smses.json")
    suspend fun getConversationsSms(
        @Query("filters_type") calls_FILTER: String,
        @QueryMap params: HashMap<String, String>,
        @Query("retrieve_lead_data") retrieve_lead_data: Boolean,
        @Query("page") pageNumber: Int,
        @Query("per_page") pageSize: Int
    ): Response<ConversationSmsResponse>

    @GET("client/whatsapps.json")
    suspend fun getConversationsWhatsapps(
        @Query("filters_type") calls_FILTER: String,
        @QueryMap params: HashMap<String, String>,
        @Query("retrieve_lead_data") retrieve_lead_data: Boolean,
        @Query("page") pageNumber: Int,
        @Query("per_page") pageSize: Int
    ): Response<ConversationWhatsappsResponse>

    @GET("client/site_visits.json")
    suspend fun getConversationsSiteVisits(
        @Query("filters_type") calls_FILTER: String,
        @QueryMap params: HashMap<String, String>,
        @Query("retrieve_lead_data") retrieve_lead_data: Boolean,
        @Query("page") pageNumber: Int,
        @Query("per_page") pageSize: Int
    ): Response<ConversationSiteVisitsResponse>

    @GET("client/emails.json")
    suspend fun getConversationsEmails(
        @Query("filters_type") calls_FILTER: String,
        @QueryMap params: HashMap<String, String>,
        @Query("retrieve_lead_data") retrieve_lead_data: Boolean,
        @Query("page") pageNumber: Int,
        @Query("per_page") pageSize: Int
    ): Response<ConversationEmailsResponse>

    @GET("client/followups.json")
    suspend fun getConversationsFollowups(
        @Query("filters_type") calls_FILTER: String,
        @QueryMap params: HashMap<String, String>,
        @Query("retrieve_lead_data") retrieve_lead_data: Boolean,
        @Query("page") pageNumber: Int,
        @Query("per_page") pageSize: Int
    ): Response<ConversationFollowupsResponse>

    /**
     * Calls and site visits are read from the same activities/{id} path; getSiteVisitDetails below
     * differs only in leaving the reply as an untyped JsonElement for the caller to pick apart.
     */
    @GET("/client/leads/{lead_id}/activities/{call_id}.json")
    suspend fun getCallDetail(
        @Path("lead_id") leadId: String,
        @Path("call_id") callId: String
    ): Response<CallResponse>

    @GET("/client/leads/{lead_id}/activities/{site_visit_id}.json")
    suspend fun getSiteVisitDetails(
        @Path("lead_id") leadId: String,
        @Path("site_visit_id") siteVisitId: String
    ): Response<JsonElement>

    @GET("/client/leads/{lead_id}/site_visits/{site_visit_id}/site_visit_stages.json")
    suspend fun getSiteVisitExperienceReport(
        @Path("lead_id") leadId: String,
        @Path("site_visit_id") siteVisitId: String
    ): Response<SiteVisitExperienceReportResponse>

    /**
     * Records one stage for a visit by posting a single site_stage_id form field to the path that
     * getSiteVisitExperienceReport reads with GET.
     */
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/site_visits/{site_visit_id}/site_visit_stages.json")
    suspend fun captureLeadStage(
        @Path("lead_id") leadId: String,
        @Path("site_visit_id") siteVisitId: String,
        @Field("site_stage_id") siteStageId: String
    ): Response<JsonElement>

    /**
     * Stage configurations are listed per project, with the site visit passed as a query filter
     * rather than a path segment.
     */
    @GET("/client/projects/{project_id}/site_visit_stage_configurations.json")
    suspend fun getSiteVisitStages(
        @Path("project_id") projectId: String,
        @Query("site_visit_id") siteVisitId: String
    ): Response<ArrayList<SiteVisitStagesResponse>>

    @GET("/client/configuration/ds/site_visit_type.json")
    suspend fun getSiteVisitTypeData(): Response<ArrayList<SiteVisitTypeResponse>>

    /**
     * page and perPage are required, so paging state lives with the caller.
     */
    @GET("client/leads/{lead_id}/campaign_responses.json")
    suspend fun getCampaignResponses(
        @Path("lead_id") leadId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<LeadDetailCampaignResponse>

    /**
     * Both notes and feedback are non-null, so every PUT sends both fields; an empty string is
     * still sent as a field with an empty value.
     */
    @FormUrlEncoded
    @PUT("/client/leads/{lead_id}/calls/{call_id}.json")
    suspend fun submitCallFeedbackAndNote(
        @Path("lead_id") leadId: String,
        @Path("call_id") callId: String,
        @Field("call[notes]") notes: String,
        @Field("call[feedback]") feedback: String
    ): Response<CallResponse>

    /**
     * Coroutine variant. The overload below posts the same form to the same path but returns a
     * Call and puts the user email and token on the query string.
     */
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/followups.json")
    suspend fun scheduleFollowUp(
        @Path("lead_id") leadId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<ConversationFollowupsResponse.FollowupResult>

    /**
     * Not a suspend function: the returned Call sends nothing until execute() or enqueue() runs,
     * and each Call can be run only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/followups.json")
    fun scheduleFollowUp(
        @Path("lead_id") leadId: String,
        @Query("user_email") user_email: String,
        @Query("user_token") user_token: String,
        @FieldMap parameters: Map<String, String>
    ): Call<ConversationFollowupsResponse.FollowupResult>

    /**
     * A form-encoded PUT whose fields all come from the map; the followup id in the path selects
     * which one is changed.
     */
    @FormUrlEncoded
    @PUT("/client/leads/{lead_id}/followups/{followup_id}.json")
    suspend fun cancelFollowup(
        @Path("lead_id") leadId: String,
        @Path("followup_id") followupId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<ConversationFollowupsResponse.FollowupResult>

    /**
     * A PUT that carries everything in the query string and has no body parameter, so Retrofit
     * sends an empty body; the conducted value goes out as followup[followup].
     */
    @PUT("/client/leads/{lead_id}/followups/{followup_id}.json")
    suspend fun conductFollowup(
        @Path("lead_id") leadId: String,
        @Path("followup_id") followupId: String,
        @Query("followup[followup]") conductFollowup: String,
        @Query("conduct_without_activity") conductWithoutActivity: Boolean
    ): Response<ConversationFollowupsResponse.ConductedFollowupResult>

    /**
     * A POST with only a path parameter, so the request body is empty.
     */
    @POST("/client/leads/{lead_id}/pull_to_sales.json")
    suspend fun pullToSales(
        @Path("lead_id") leadId: String
    ): Response<LeadDetailBasicResponse>

    /**
     * Every targeting argument defaults to null and null ones are omitted. sales_id sends one
     * value, while sales_id[] sends one entry per list element, e.g. listOf("a", "b") gives
     * sales_id[]=a&sales_id[]=b; an empty list adds nothing.
     */
    @POST("/client/leads/{lead_id}/push_to_sales.json")
    suspend fun pushToSales(
        @Path("lead_id") leadId: String,
        @Query("team_id") teamId: String? = null,
        @Query("project_id") projectId: String? = null,
        @Query("sales_id") saleId: String? = null,
        @Query("sales_id[]") saleIds: List<String>? = null
    ): Response<PushToSalesResponse>

    @JvmSuppressWildcards
    @GET("/client/projects.json")
    suspend fun getProjects(
        @QueryMap map: Map<String, Any>,
        @Query("page") page: Int
    ): Response<GetAllProjects>

    @GET("/client/projects/{project_id}/site_visits.json")
    suspend fun getLeadListByProjectSiteVisit(
        @Path("project_id") projectId: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") per_page: Int
    ): Response<SiteVisitProjectLeads>

    /**
     * A form-encoded PUT whose fields all come from the map; an empty map still sends an empty
     * form body.
     */
    @FormUrlEncoded
    @PUT("/client/leads/{lead_id}/site_visits/{site_visit_id}/generate_verification_code.json")
    suspend fun generateOtpVerificationCodeSiteVisit(
        @Path("lead_id") leadId: String,
        @Path("site_visit_id") siteVisitId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<OtpVerificationCodeResponse>

    /**
     * addConductedSiteVisit and scheduleSiteVisit post to the same path with a raw Gson
     * JsonObject, so which kind of visit is created depends only on what the caller puts in that
     * object.
     */
    @POST("/client/leads/{lead_id}/site_visits.json")
    suspend fun addConductedSiteVisit(
        @Path("lead_id") leadId: String,
        @Body siteVisit: JsonObject
    ): Response<SiteVisitModel>

    /**
     * Updates replace fields through a JSON PUT on the visit's own path and decode the same
     * SiteVisitModel as creation.
     */
    @PUT("/client/leads/{lead_id}/site_visits/{site_visit_id}.json")
    suspend fun updateSiteVisit(
        @Path("lead_id") leadId: String,
        @Path("site_visit_id") siteVisitId: String,
        @Body siteVisit: JsonObject
    ): Response<SiteVisitModel>


    @POST("/client/leads/{lead_id}/site_visits.json")
    suspend fun scheduleSiteVisit(
        @Path("lead_id") leadId: String,
        @Body siteVisit: JsonObject
    ): Response<SiteVisitModel>


    /**
     * page_limit caps the number of suggestions; the overload below adds a developer_id filter to
     * the same autocomplete.
     */
    @GET("/client/projects/autocomplete.json")
    suspend fun getInventoryProjects(
        @Query("query") query: String,
        @Query("page_limit") page_limit: Int
    ): Response<ArrayList<InventoryProjectListResponse>>

    /**
     * quick_add defaults to true, so the quick-add form of the project is requested unless a
     * caller passes false.
     */
    @GET("/client/projects/{project_id}.json")
    suspend fun getInventoryProjectDetail(
        @Path("project_id") projectId: String,
        @Query("quick_add") quickAdd: Boolean = true
    ): Response<InventoryProjectDetailResponse>

    @GET("/client/projects/autocomplete.json")
    suspend fun getInventoryProjects(
        @Query("query") query: String,
        @Query("developer_id") developerId: String,
        @Query("page_limit") page_limit: Int
    ): Response<ArrayList<InventoryProjectListResponse>>

    /**
     * Developer suggestions use the same query and page_limit pair as the project and tower
     * autocompletes.
     */
    @GET("/client/developers/autocomplete.json")
    suspend fun getInventoryDevelopers(
        @Query("query") query: String,
        @Query("page_limit") page_limit: Int
    ): Response<ArrayList<InventoryDeveloperListResponse>>

    @GET("/client/project_towers/{project_tower_id}.json")
    suspend fun getInventoryProjectTowerDetail(
        @Path("project_tower_id") projectTowerId: String
    ): Response<InventoryProjectTowerDetailResponse>

    /**
     * This unscoped tower search requires page_limit, while the project-scoped overload below
     * defaults it to 30 and adds project_id.
     */
    @GET("/client/project_towers/autocomplete.json")
    suspend fun getInventoryProjectTowers(
        @Query("query") query: String,
        @Query("page_limit") page_limit: Int
    ): Response<ArrayList<InventoryProjectTowerListResponse>>

    @GET("/client/project_towers/autocomplete.json")
    suspend fun getInventoryProjectTowers(
        @Query("query") query: String,
        @Query("project_id") projectId: String,
        @Query("page_limit") page_limit: Int = 30
    ): Response<ArrayList<InventoryProjectTowerListResponse>>

    /**
     * quick_add defaults to project and is sent after the map's fields; a map that also contains a
     * quick_add key produces two such fields.
     */
    @FormUrlEncoded
    @POST("/client/projects.json")
    suspend fun addProject(
        @FieldMap parameters: Map<String, String>,
        @Field("quick_add") quickAdd: String = "project"
    ): Response<AddProjectResponse>

    /**
     * Each quick-add creation call fixes quick_add to its own kind, here developer, with project
     * and project_tower used by the neighbouring calls.
     */
    @FormUrlEncoded
    @POST("/client/developers.json")
    suspend fun addDeveloper(
        @FieldMap parameters: Map<String, String>,
        @Field("quick_add") quickAdd: String = "developer"
    ): Response<AddProjectTowerResponse.AddDeveloperResponse>

    /**
     * The floor count is a String, so the caller formats the number before sending.
     */
    @FormUrlEncoded
    @POST("/client/project_towers.json")
    suspend fun addProjectTower(
        @Field("project_tower[name]") projectTowerName: String,
        @Field("project_tower[project_id]") projectTowerProjectId: String,
        @Field("project_tower[total_floors]") projectTowerTotalFloors: String,
        @Field("quick_add") quickAdd: String = "project_tower"
    ): Response<AddProjectTowerResponse>

    // Unit names for the unit filter; items carry id and name like the other autocompletes.
    @GET("/client/project_units/autocomplete.json")
    suspend fun getInventoryUnits(
        @Query("query") query: String,
        @Query("page_limit") page_limit: Int
    ): Response<ArrayList<InventoryUnitConfigurationListResponse>>

    /**
     * Decodes into the same list item type as getInventoryUnits even though it queries unit
     * configurations rather than units.
     */
    @GET("/client/unit_configurations/autocomplete.json")
    suspend fun getInventoryUnitConfigurations(
        @Query("query") query: String,
        @Query("page_limit") page_limit: Int
    )
            : Response<ArrayList<InventoryUnitConfigurationListResponse>>

    /**
     * The unit id is percent-encoded into the path.
     */
    @GET("/client/project_units/{unit_id}.json")
    suspend fun getInventoryDetail(@Path("unit_id") unitId: String): Response<InventoryDetailResponse>

    /**
     * Reads a unit configuration but decodes it with the same detail type as a project unit, so a
     * single detail screen can show either.
     */
    @GET("/client/unit_configurations/{floor_plan_id}.json")
    suspend fun getInventoryDetailFloorPlan(@Path("floor_plan_id") unitId: String): Response<InventoryDetailResponse>

    /**
     * Each bedroom value becomes its own bedrooms[] entry after the map's filters; an empty list
     * adds none and leaves only the map.
     */
    @GET("/client/project_units/match_project_units.json")
    suspend fun matchProjectUnits(
        @QueryMap params: HashMap<String, String>,
        @Query("bedrooms[]") bedrooms: ArrayList<String>
    ): Response<MatchProjectUnitResponse>

    /**
     * Each list argument expands to repeated search_params[...][] keys, one per element, e.g.
     * bedrooms ["2", "3"] sends search_params[bedrooms][]=2&search_params[bedrooms][]=3. All six
     * lists are required arguments but may be empty, in which case that key is absent.
     */
    @GET("/client/projects/search_inventory.json")
    suspend fun searchInventory(
        @QueryMap params: HashMap<String, String>,
        @Query("page") pageNumber: Int,
        @Query("per_page") per_page: Int,
        @Query("search_params[bedrooms][]") bedrooms: ArrayList<String>,
        @Query("search_params[bathrooms][]") bathrooms: ArrayList<String>,
        @Query("search_params[posted_by][]") postedBy: ArrayList<String>,
        @Query("search_params[amenities][]") amenities: ArrayList<String>,
        @Query("search_params[project_status][]") projectStatus: ArrayList<String>,
        @Query("search_params[type][]") type: ArrayList<String>
    ): Response<SearchInventoryResponse>

    /**
     * getLeadList and getFilterLeadsToBeMerge send identical requests to the lead list endpoint;
     * only the Kotlin name differs.
     */
    @GET("/client/leads.json")
    suspend fun getLeadList(
        @QueryMap params: HashMap<String, String>,
        @Query("page") pageNumber: Int,
        @Query("per_page") per_page: Int,
    ): Response<LeadListResponse>


    @GET("/client/leads.json")
    suspend fun getFilterLeadsToBeMerge(
        @QueryMap params: HashMap<String, String>,
        @Query("page") pageNumber: Int,
        @Query("per_page") per_page: Int,
    ): Response<LeadListResponse>

    /**
     * Reuses the lead list endpoint with called_from=get_leads_count and decodes the reply with
     * the unit-match response type rather than a lead list.
     */
    @GET("/client/leads.json")
    suspend fun getLeadCount(
        @QueryMap params: HashMap<String, String>,
        @Query("called_from") calledFrom: String = "get_leads_count"
    ): Response<MatchProjectUnitResponse>

    @GET("/client/get_db_id.json")
    suspend fun getSearchLead(
        @Query("search") search: String
    ): Response<SearchLeadResponse>

    /**
     * getSearchLead and getSearchLeadArray send the same search request and differ only in the
     * type the reply is decoded into.
     */
    @GET("/client/get_db_id.json")
    suspend fun getSearchLeadArray(
        @Query("search") search: String
    ): Response<SearchLeadResp>

    /**
     * get_attr and merge_leads are true by default, and the reply is decoded as a list of lead
     * search results.
     */
    @GET("/client/get_db_id.json")
    suspend fun getSearchForMergeLead(
        @Query("lead_id") leadId: String,
        @Query("get_attr") getAttr: Boolean = true,
        @Query("merge_leads") mergeLeads: Boolean = true
    ): Response<ArrayList<SearchLeadResponse>>

    /**
     * The argument named urlId is sent under campaign_response_id; this path sits at the host root
     * without the /client prefix.
     */
    @GET("/get_analytics_info.json")
    suspend fun getAnalyticsInfo(
        @Query("lead_id") leadId: String,
        @Query("campaign_response_id") urlId: String
    ): Response<AnalyticsInfoRes>

    /**
     * The share link id and the channel are both plain query values; notify_via takes whatever
     * string the caller passes.
     */
    @GET("/client/leads/{lead_id}/share_properties.json")
    suspend fun shareProperties(
        @Path("lead_id") leadId: String,
        @Query("url_id") urlId: String,
        @Query("notify_via") notifyVia: String
    ): Response<PropertyShareRes>

    @JvmSuppressWildcards
    @POST("/client/leads/{lead_id}/calls.json")
    suspend fun placeC2cCall(
        @Path("lead_id") leadId: String,
        @QueryMap map: Map<String, Any?>
    ): Response<CallResponse>

    /**
     * Ending is a GET keyed only by user_id, with no call id.
     */
    @GET("/client/ivr/call/end_call.json")
    suspend fun endC2cCall(
        @Query("user_id") userId: String
    ): Response<EndC2cCallResponse>


    /**
     * refreshCustomDashboard further down PUTs to this same dashboard path with a body and decodes
     * the same response type.
     */
    @GET("/client/api/v2/custom-dashboards/{custom_dashboard_id}.json")
    suspend fun getCustomDashboard(
        @Path("custom_dashboard_id") customDashboardId: String
    ): Response<ModelCustomDashboardResp>


    /**
     * Brokerages are nested under a booking, so removing one needs both ids in the path.
     */
    @DELETE("/client/booking_details/{booking_id}/brokerages/{brokerage_id}.json")
    suspend fun removeBrokerageDetail(
        @Path("booking_id") bookingId: String,
        @Path("brokerage_id") brokerageId: String
    ): Response<RemoveBrokerageDetailResponse>

    @GET("/client/booking_details/{booking_id}/brokerages.json")
    suspend fun getBrokerageDetail(
        @Path("booking_id") bookingId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<BrokerageDetailListResponse>

    /**
     * Creation POSTs and updateBrokerageAndTax below PATCHes the same kind of map-built form; both
     * paths omit the leading slash and so resolve relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("client/booking_details/{booking_id}/brokerages.json")
    suspend fun addBrokerageAndTax(
        @Path("booking_id") bookingId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<AddBrokerageResponse>


    @FormUrlEncoded
    @PATCH("client/booking_details/{booking_id}/brokerages/{brokerage_id}.json")
    suspend fun updateBrokerageAndTax(
        @Path("booking_id") bookingId: String,
        @Path("brokerage_id") brokerageId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<AddBrokerageResponse>


    /**
     * The message fields come entirely from the map, so the caller supplies every key name.
     */
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/smss.json")
    suspend fun sendSms(
        @Path("lead_id") leadId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<SendSmsResponse>


    /**
     * Sends a form-encoded message; sendWhatsappReply further down posts to the same path with a
     * JSON body instead.
     */
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/whatsapps.json")
    suspend fun sendWhatsapp(
        @Path("lead_id") leadId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<SendWhatsappResponse>

    /**
     * CC and BCC lists become repeated email[toCC][] and email[toBCC][] fields after the map's
     * fields; an empty list sends no entries for that key.
     */
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/emails.json")
    suspend fun sendEmail(
        @Path("lead_id") leadId: String,
        @FieldMap parameters: Map<String, String>,
        @Field("email[toCC][]") toCC: ArrayList<String>,
        @Field("email[toBCC][]") toBCC: ArrayList<String>,
    ): Response<SendEmailResponse>

    /**
     * Two status values share the status[] key, so exactly two statuses are always sent, and
     * required_fields[] carries a single field name.
     */
    @GET("/client/project_units/autocomplete.json")
    suspend fun getProjectUnits(
        @Query("project_id") projectId: String,
        @Query("status[]") status1: String,
        @Query("status[]") status2: String,
        @Query("required_fields[]") requiredFields: String,
        @Query("query") query: String,
        @Query("page_limit") pageLimit: Int
    ): Response<ArrayList<ModelProjectUnit>>

    /**
     * Scheme lists and a single scheme both live under a tower, and active is always sent because
     * it has no default.
     */
    @GET("/client/project_towers/{project_tower_id}/schemes.json")
    suspend fun getSchemes(
        @Path("project_tower_id") towerId: String,
        @Query("active") active: Boolean
    ): Response<ArrayList<SchemeResponse>>

    /**
     * getPaymentSchedule further down appends get_payment_schedules to this same scheme path.
     */
    @GET("/client/project_towers/{project_tower_id}/schemes/{selected_scheme_id}.json")
    suspend fun getPaymentSchemes(
        @Path("project_tower_id") towerId: String,
        @Path("selected_scheme_id") selectedSchemeId: String
    ): Response<SchemeResponse>

    /**
     * Sends status and stage in the query string of a body-less PUT; updateLeadStageReason below
     * changes the same lead with a JSON body instead.
     */
    @PUT("client/leads/{lead_id}.json")
    suspend fun updateCustomLeadStage(
        @Path("lead_id") leadId: String,
        @Query("lead[status]") status: String,
        @Query("lead[stage]") stage: String
    ): Response<LeadDetailBasicResponse>

    @PUT("client/leads/{lead_id}.json")
    suspend fun updateLeadStageReason(
        @Path("lead_id") leadId: String,
        @Body leadStageChangePost: LeadStageChangePost
    ): Response<LeadDetailBasicResponse>

    /**
     * editLead and addLead take a hand-built Gson JsonObject, so field names are whatever the
     * caller put in it; both decode the full lead from the reply.
     */
    @PUT("/client/leads/{lead_id}.json")
    suspend fun editLead(
        @Path("lead_id") leadId: String,
        @Body jsonObject: JsonObject
    ): Response<LeadDetailBasicResponse>

    @POST("/client/leads.json")
    suspend fun addLead(
        @Body jsonObject: JsonObject
    ): Response<LeadDetailBasicResponse>

    @GET("/client/project_towers/{project_tower_id}/schemes/{selected_scheme_id}/get_payment_schedules.json")
    suspend fun getPaymentSchedule(
        @Path("project_tower_id") projectTowerId: String,
        @Path("selected_scheme_id") selectedSchemeId: String
    ): Response<ArrayList<PaymentScheduleResponse>>

    @GET("/client/booking_schemes/price_quotes.json")
    suspend fun getPriceQuote(
        @Query("project_unit_id") projectUnitId: String,
        @Query("lead_id") projectLeadId: String
    ): Response<PriceQuoteListResponse>

    /**
     * Price quote fields come entirely from the map.
     */
    @FormUrlEncoded
    @POST("client/booking_schemes.json")
    suspend fun addPriceQuote(
        @FieldMap parameters: Map<String, String>
    ): Response<AddPriceQuoteResponse>

    /**
     * All three fields are required and sent as query values of a body-less PUT;
     * deleteInterestedProduct uses the same path but sets only interested_property[status].
     */
    @PUT("client/leads/{lead_id}/interested_properties/{product_id}.json")
    suspend fun editInterestedProduct(
        @Path("lead_id") leadId: String,
        @Path("product_id") productId: String,
        @Query("interested_property[stage]") stage: String,
        @Query("interested_property[close_date]") closeDate: String,
        @Query("interested_property[value]") value: String
    ): Response<LeadDetailBasicResponse.InterestedProjectsItem>

    /**
     * Each id becomes one interested_property_ids[] form field; an empty list leaves the form with
     * no fields at all.
     */
    @FormUrlEncoded
    @POST("client/leads/{lead_id}/interested_properties.json")
    suspend fun addInterestedProjects(
        @Path("lead_id") leadId: String,
        @Field("interested_property_ids[]") interestedPropertyIds: List<String>
    ): Response<List<LeadDetailBasicResponse.InterestedProjectsItem>>

    @PUT("client/leads/{lead_id}/interested_properties/{product_id}.json")
    suspend fun deleteInterestedProduct(
        @Path("lead_id") leadId: String,
        @Path("product_id") productId: String,
        @Query("interested_property[status]") status: String
    ): Response<LeadDetailBasicResponse.InterestedProjectsItem>

    /**
     * Returns the raw ResponseBody, which Retrofit hands over without running the converter, so
     * the caller reads it as HTML text. The cost_details_html path, which has no .json suffix, is
     * shared by four methods that differ in the query keys they add.
     */
    @GET("client/project_units/{unit_id}/cost_details_html")
    suspend fun getCostDetailHtml(
        @Path("unit_id") unitId: String,
        @Query("scheme_id") schemeId: String
    ): Response<ResponseBody>

    /**
     * Also returns raw HTML; it needs the unit, the payment schedule and the scheme together.
     */
    @GET("client/project_units/{unit_id}/get_schedule")
    suspend fun getPaymentScheduleHtml(
        @Path("unit_id") unitId: String,
        @Query("payment_schedule_id") paymentScheduleId: String,
        @Query("scheme_id") schemeId: String
    ): Response<ResponseBody>

    /**
     * additional_inventory_ids has no [] suffix, so each list element is sent under the same plain
     * key, e.g. additional_inventory_ids=a&additional_inventory_ids=b; an empty list drops the
     * key.
     */
    @GET("client/project_units/{unit_id}/cost_details_html")
    suspend fun getSchemeDetailHtml(
        @Path("unit_id") unitId: String,
        @Query("scheme_id") schemeId: String,
        @Query("additional_inventory_ids") ids: List<String>,
        @Query("from_edit_cost_sheet_screen") isTrue: Boolean
    ): Response<ResponseBody>

    /**
     * Extra pricing parameters from the map are appended after the fixed keys, so a map key
     * matching one of them produces a duplicate.
     */
    @GET("client/project_units/{unit_id}/cost_details_html")
    suspend fun getDiscountedPriceQuoteCostDetailHtml(
        @Path("unit_id") unitId: String,
        @Query("scheme_id") schemeId: String,
        @Query("additional_inventory_ids") ids: List<String>,
        @Query("from_edit_cost_sheet_screen") isTrue: Boolean,
        @QueryMap map: HashMap<String, String>
    ): Response<ResponseBody>

    /**
     * Selects the cost sheet by booking_scheme_id instead of scheme_id.
     */
    @GET("client/project_units/{unit_id}/cost_details_html")
    suspend fun getPriceQuoteCostDetailHtml(
        @Path("unit_id") unitId: String,
        @Query("booking_scheme_id") bookingSchemeId: String,
    ): Response<ResponseBody>

    /**
     * This overload mixes query keys with form fields from the map, and the unit overload below
     * sends only form fields. model_type has a default but is followed by a required map, so
     * Kotlin callers who omit it must pass the map by name.
     */
    @FormUrlEncoded
    @POST("/client/project_towers/{project_tower_id}/payment_schedules/{selected_scheme_id}/send_email.json")
    suspend fun sendCostTemplate(
        @Path("project_tower_id") towerId: String,
        @Path("selected_scheme_id") selectedSchemeId: String,
        @Query("model_id") modelId: String,
        @Query("lead_id") leadId: String,
        @Query("model_type") modelType: String = "ProjectUnit",
        @FieldMap parameters: Map<String, String>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/client/project_units/{unit_id}/send_cost_template.json")
    suspend fun sendCostTemplate(
        @Path("unit_id") unitId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<ResponseBody>

    /**
     * No argument has a default. Nullable filters drop out when null, while taskType,
     * fromDashboard, page and perPage are always sent; getCpTasks below reaches the same endpoint
     * with a free-form map instead.
     */
    @GET("/client/users/{sales_id}/tasks.json")
    suspend fun getTasks(
        @Path("sales_id") salesId: String,
        @Query("search_attributes[task_type]") taskType: String,
        @Query("search_attributes[assignee_id]") assigneeId: String?,
        @Query("search_attributes[creator_id]") creatorId: String?,
        @Query("search_attributes[priority]") priority: String?,
        @Query("search_attributes[taskable_type]") type: String?,
        @Query("search_attributes[date_range_created_start]") startDate: String?,
        @Query("search_attributes[date_range_created_end]") endDate: String?,
        @Query("search_attributes[date_range_due_on_start]") dueDateStart: String?,
        @Query("search_attributes[date_range_due_on_end]") dueDateEnd: String?,
        @Query("search_attributes[from_dashboard]") fromDashboard: Boolean,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<TaskListResponse>

    @GET("/client/users/{sales_id}/tasks.json")
    suspend fun getCpTasks(
        @Path("sales_id") salesId: String,
        @QueryMap map: HashMap<String, String>
    ): Response<TaskListResponse>

    @GET("/client/users/{sales_id}/tasks/{task_id}.json")
    suspend fun getTaskDetail(
        @Path("sales_id") salesId: String,
        @Path("task_id") taskId: String
    ): Response<TaskListResponse.TaskDetail>

    /**
     * PUTs the whole task detail as JSON to a toggle_status sub-path and decodes the updated task.
     */
    @PUT("/client/users/{sales_id}/tasks/{task_id}/toggle_status.json")
    suspend fun toggleTaskStatus(
        @Path("sales_id") salesId: String,
        @Path("task_id") taskId: String,
        @Body taskDetail: TaskListResponse.TaskDetail?
    ): Response<TaskListResponse.TaskDetail>

    /**
     * The PATCH overload of editTask sends the edited detail; the GET overload below reads a task
     * without sending anything.
     */
    @PATCH("/client/users/{sales_id}/tasks/{task_id}.json")
    suspend fun editTask(
        @Path("sales_id") salesId: String,
        @Path("task_id") taskId: String,
        @Body taskDetail: TaskListResponse.TaskDetail?
    ): Response<TaskListResponse.TaskDetail>

    /**
     * This body-less editTask is a GET identical to getTaskDetail.
     */
    @GET("/client/users/{sales_id}/tasks/{task_id}.json")
    suspend fun editTask(
        @Path("sales_id") salesId: String,
        @Path("task_id") taskId: String
    ): Response<TaskListResponse.TaskDetail>

    @POST("/client/users/{sales_id}/tasks.json")
    suspend fun addTask(
        @Path("sales_id") salesId: String,
        @Body taskDetail: TaskListResponse.TaskDetail?
    ): Response<TaskListResponse.TaskDetail>

    @GET("/client/users/task_creator_data_provider.json")
    suspend fun getTaskCreator(): Response<TaskCreatorResponse>

    // todays agenda api
    @GET("/api/v2/dashboard/fetch_activity_counts.json")
    suspend fun getTodaysAgendaCount(
        @Query("user_id") userId: String,
        @Query("klass") filterBy: String
    ): Response<TodaysAgendaCountResponse>

    /**
     * The criteria id goes into the path; today and sales_dashboard are sent as true unless
     * overridden.
     */
    @GET("client/search_criteria/{search_criteria_id}/get_count.json")
    suspend fun getSearchCriteriaCount(
        @Path("search_criteria_id") path: String,
        @Query("today") today: Boolean = true,
        @Query("sales_dashboard") salesDashboard: Boolean = true
    ): Response<SearchCriteriaCountResponse>

    /**
     * Here the criteria id is a query value, and the date window keys drop out when null, so a
     * call with only the id sends search_criteria_id and sales_dashboard=true.
     */
    @GET("client/search_criteria/get_all_counts.json")
    suspend fun getSearchCriteriaCountForMangerRole(
        @Query("search_criteria_id") path: String,
        @Query("sales_dashboard") salesDashboard: Boolean = true,
        @Query("today") toDay: Boolean? = null,
        @Query("ends_on") endsOn: String? = null,
        @Query("starts_on") startDate: String? = null,
        @Query("date_range_type") dateRangeType: String? = null
    ): Response<ArrayList<SearchCriteriaCountResponse>>


    //dashboard manager todays agenda api
    @GET("client/check_scheduled_followups_count.json")
    suspend fun getScheduledFollowupsCount(
        @Query("scheduled_date") scheduled_date: String
    ): Response<SearchCriteriaCountResponse>

    /**
     * Returns untyped JSON; the date window is two plain strings whose format is left to the
     * caller.
     */
    @GET("client/activities/get_scheduled_events.json")
    suspend fun getScheduledEvents(
        @Query("type") type: String,
        @Query("scheduled_on") scheduled_on: String,
        @Query("ends_on") ends_on: String
    ): Response<JsonElement>


    /**
     * Uses the same klass filter key as the agenda count call, plus a page number.
     */
    @GET("/api/v2/dashboard/todays_agenda.json")
    suspend fun getTodaysAgenda(
        @Query("page") pageNo: Int,
        @Query("user_id") userId: String,
        @Query("klass") filterBy: String
    ): Response<ArrayList<TodaysAgendaResponse>>

    /**
     * Unit, tower and floor plan lists share one shape: filters from the map plus a page number,
     * decoded straight into a list.
     */
    @GET("/client/project_units.json")
    suspend fun getUnitList(
        @QueryMap map: HashMap<String, String>,
        @Query("page") pageLimit: Int
    ): Response<ArrayList<ModelUnitListResp>>

    @GET("/client/project_towers.json")
    suspend fun getTowerList(
        @QueryMap map: HashMap<String, String>,
        @Query("page") pageLimit: Int
    ): Response<ArrayList<ModelProjectTower>>

    // devPath is inserted into the URL unencoded, so it may contain slashes
    @GET("/client/{devPath}.json")
    suspend fun getDeveloperList(
        @Path(value = "devPath", encoded = true) devPath: String,
        @QueryMap map: HashMap<String, String>,
        @Query("page") pageLimit: Int
    ): Response<ArrayList<ModelDeveloperListResp>>

    /**
     * Same map-plus-page shape as the unit and tower lists.
     */
    @GET("/client/unit_configurations.json")
    suspend fun getFloorPlanList(
        @QueryMap map: HashMap<String, String>,
        @Query("page") pageLimit: Int
    ): Response<ArrayList<ModelFloorPlanListResp>>

    /**
     * The reply is kept as a Gson JsonObject so the caller picks out fields by name.
     */
    @GET("client/projects/quick_add.json")
    suspend fun getProjectAmenities(
        @QueryMap parameters: Map<String, String>
    ): Response<JsonObject>

    /**
     * Every query value, including the search text and page limit, comes from the map.
     */
    @GET("/client/project_units/autocomplete.json")
    suspend fun getProjectUnitName(
        @QueryMap parameters: Map<String, String>
    ): Response<ArrayList<ModelProjectUnitSearchResp>>

    /**
     * First quick-add step; all fields come from the map and the reply type is shared with
     * addQuickUnitStage2.
     */
    @FormUrlEncoded
    @POST("client/projects/quick_add_unit_step1.json")
    suspend fun addQuickUnitStage1(
        @FieldMap parameters: Map<String, String>
    ): Response<ModelQuickUnitStep1Resp>

    /**
     * amenities[] repeats once per amenity, and the four id and flag fields are always sent;
     * quickAddUnitStep2 further down posts a free map for the same step.
     */
    @FormUrlEncoded
    @POST("client/projects/quick_add_unit_step2.json")
    suspend fun addQuickUnitStage2(
        @Field("unit_id") unitId: String,
        @Field("project_tower_id") projectTowerId: String,
        @Field("developer_id") developerId: String,
        @Field("published") published: String,
        @Field("amenities[]") amenities: ArrayList<String>
    ): Response<ModelQuickUnitStep1Resp>

    /**
     * Each URL becomes one urls[] form field on a PUT to the unit, the same path quickAddUnitStep4
     * later updates.
     */
    @FormUrlEncoded
    @PUT("/client/project_units/{unit_id}.json")
    suspend fun addQuickUnitYoutubeUrls(
        @Path("unit_id") unitId: String,
        @Field("urls[]") urls: ArrayList<String>
    ): Response<Any>

    /**
     * The image part is nullable and Retrofit skips it when null, leaving only the three text
     * parts for image type and owning record.
     */
    @Multipart
    @POST("/client/inventory_images.json")
    suspend fun quickAddUnitInventoryImages(
        @Part file: MultipartBody.Part?,
        @Part("image_type") imageType: RequestBody,
        @Part("imageable_id") imageableId: RequestBody,
        @Part("imageable_class") imageableClass: RequestBody
    ): Response<QuickAddUnitInventoryImagesResp>

    /**
     * Posts this step as a free-form map and decodes a different response type than
     * addQuickUnitStage2.
     */
    @FormUrlEncoded
    @POST("/client/projects/quick_add_unit_step2.json")
    suspend fun quickAddUnitStep2(
        @FieldMap parameters: Map<String, String>
    ): Response<QuickAddUnitStep2Response>

    /**
     * The tower and unit ids are fixed fields sent before the map's entries.
     */
    @FormUrlEncoded
    @POST("/client/projects/quick_add_unit_step3.json")
    suspend fun quickAddUnitStep3(
        @Field("project_tower_id") projectTowerId: String,
        @Field("unit_id") unitId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<QuickAddUnitStep3Response>

    @FormUrlEncoded
    @PUT("/client/project_units/{unit_id}.json")
    @JvmSuppressWildcards
    suspend fun quickAddUnitStep4(
        @Path("unit_id") unitId: String,
        @FieldMap parameters: Map<String, Any>
    ): Response<QuickAddUnitStep4Response>


    /**
     * POSTs to the same calls path as placeC2cCall but with fixed call[...] query keys; call[c2c]
     * defaults to true.
     */
    @POST("/client/leads/{lead_id}/calls.json")
    suspend fun getCallGroups(
        @Path("lead_id") leadId: String,
        @Query("call[lead_id]") callLeadId: String,
        @Query("call[c2c]") isTrue: Boolean = true,
        @Query("call[custom_call_via]") custom_call_via: String
    ): Response<CallResponse>

    /**
     * Registers the push token on the user record through the query string of a body-less PUT; the
     * three remaining keys default to true, true and android.
     */
    @PUT("client/users/{sales_id}.json")
    suspend fun sendFCMToken(
        @Path("sales_id") salesId: String,
        @Query("user[fcm_id]") fcmId: String,
        @Query("user[using_mobile_app]") isTrue: Boolean = true,
        @Query("user[push_notification_mobile]") isTrue1: Boolean = true,
        @Query("user[platform]") platform: String = "android"
    ): Response<FirebaseTokenResponse>


    /**
     * Same user PUT as sendFCMToken but sets only user[accessible_leads], so no other user field
     * is sent.
     */
    @PUT("client/users/{sales_id}.json")
    suspend fun showAccessibleLeads(
        @Path("sales_id") salesId: String,
        @Query("user[accessible_leads]") isTrue: Boolean
    ): Response<FirebaseTokenResponse>

    /**
     * The flag is sent as work_as_manager=true or false in the URL of a body-less POST.
     */
    @POST("/client/users/change_work_as_manager.json")
    suspend fun changeManagerRole(
        @Query("work_as_manager") workAsManager: Boolean
    ): Response<JsonElement>

    /**
     * One overload sends just user_id; the other lets the caller supply any filter set through a
     * map.
     */
    @GET("/api/v2/dashboard/lead_pipeline_data.json")
    suspend fun getPipelineData(
        @Query("user_id") userId: String
    ): Response<JsonElement>

    @GET("/api/v2/dashboard/lead_pipeline_data.json")
    suspend fun getPipelineData(
        @QueryMap params: HashMap<String, String>
    ): Response<JsonElement>

    /**
     * Five defaulted arguments share filters[statistic][], so a default call requests total_calls,
     * total_talktime, site_visit, followup and callback_time as five separate entries, with daily
     * frequency. Only the user id must be given.
     */
    @GET("/client/user_targets/search.json")
    suspend fun getTodaysPerformance(
        @Query("filters[user_id]") userId: String,
        @Query("filters[statistic][]") callStatistic: String = "total_calls",
        @Query("filters[statistic][]") talkTime: String = "total_talktime",
        @Query("filters[statistic][]") siteVisitConducted: String = "site_visit",
        @Query("filters[statistic][]") followUpConducted: String = "followup",
        @Query("filters[statistic][]") callbackTime: String = "callback_time",
        @Query("filters[frequency]") daily: String = "daily"
    ): Response<ArrayList<TodaysPerformanceResponse>>

    /**
     * per_page defaults to 10.
     */
    @GET("client/projects/data_provider.json")
    suspend fun getProjectForCurrentUser(
        @Query("extra_params[user_id]") query: String,
        @Query("extra_params[user_department]") department: String,
        @Query("per_page") pageLimit: Int = 10
    ): Response<ArrayList<currentUserAssociatedProjects>>


    /**
     * teamId and projectId default to null and are omitted when null, but saleId has no default,
     * so callers must pass it even when it is null.
     */
    @PUT("/client/leads/{lead_id}/reassign.json")
    suspend fun reassignLead(
        @Path("lead_id") leadId: String,
        @Query("team_id") teamId: String? = null,
        @Query("project_id") projectId: String? = null,
        @Query("sales_id") saleId: String?
    ): Response<LeadDetailBasicResponse>

    /**
     * get_uuid defaults to true.
     */
    @GET("/client/configuration/data_provider_for_source.json")
    suspend fun getCpSource(
        @Query("get_uuid") isTrue: Boolean = true
    ): Response<ArrayList<ModelCpSources>>

    @GET("/client/projects/data_provider.json")
    suspend fun getCpProjects(): Response<ArrayList<ModelCpProjects>>

    /**
     * A null teamId sends no team filter at all.
     */
    @GET("/client/users/data_provider.json")
    suspend fun getCpUsers(
        @Query("conditions[team_ids][]") teamId: String?
    ): Response<ArrayList<ModelCpUsers>>

    /**
     * The dashboard stats calls post JSON request models rather than building query strings.
     */
    @POST("/client/api/v2/cp-dashboards/overview-stats.json")
    suspend fun getCpStatsOverView(
        @Body modelStatsOverviewRequest: ModelStatsOverviewRequest
    ): Response<ModelStatsOverviewResp>

    @POST("/client/api/v2/cp-dashboards/report-stats.json")
    suspend fun getCpReportStats(
        @Body modelGetStatsRequest: ModelGetStatsRequest
    ): Response<ArrayList<ModelGetStatsResp>>

    /**
     * Posts to the same path that getTodaysAgenda reads with GET and decodes the same item type.
     */
    @POST("/api/v2/dashboard/todays_agenda.json")
    suspend fun getCpTodayAgenda(
        @Body modelTodayAgendaRequest: ModelTodayAgendaRequest
    ): Response<ArrayList<TodaysAgendaResponse>>

    /**
     * inventory defaults to project_units; the other three keys are always sent.
     */
    @GET("/client/projects/locality_autocomplete.json")
    suspend fun getCityOrLocality(
        @Query("city") city: String,
        @Query("locality") locality: String,
        @Query("locality_by") localityBy: String,
        @Query("inventory") inventory: String = "project_units"
    ): Response<JsonElement>

    @GET("/client/api/v2/custom-dashboards.json")
    suspend fun customDashboardlist(): Response<ModelCustomDashboardList>

    /**
     * Each dashlet id becomes one dashlet_ids[] entry; the reply is untyped JSON.
     */
    @GET("/client/api/v2/custom-dashboards/retrieve_dashlet_data_by_ids.json")
    suspend fun getCustomDashboardDataByIds(
        @Query("dashlet_type") dashletType: String,
        @Query("dashlet_ids[]") arrayList: ArrayList<String>
    ): Response<JsonElement>

    @GET("/api/reporting/configurations.json")
    suspend fun getCustomReportConfigurations(): Response<ArrayList<ModelCustomReportConfigResp>>

    /**
     * The reply is typed Any, leaving its structure to the caller.
     */
    @POST("/client/api/v1/reporting/custom-reports/preview.json")
    suspend fun getCustomReportPreview(
        @Body modelCustomReportPreviewReq: ModelCustomReportPreviewReq
    ): Response<Any>

    @GET("/client/api/v1/reporting/custom-reports/{custom_report_id}.json")
    suspend fun getCustomReport(
        @Path("custom_report_id") customReportId: String = ""
    ): Response<ModelGetCustomReportResp>

    @HTTP(method = "DELETE", path ="/client/api/v1/reporting/custom-reports/{custom_report_id}.json", hasBody = true)
    suspend fun deleteCustomReport(
        @Path("custom_report_id") customReportId: String,
        @Body deleteCustomReport: deleteCustomReport
    ): Response<deleteCustomReportResp>

    /**
     * A null pageNumber or isFilterApplied is left out of the URL, and search filters from the map
     * follow the fixed keys.
     */
    @GET("/client/api/v1/reporting/custom-reports.json")
    suspend fun getCustomReportList(
        @Query("page") pageNumber: Int?,
        @Query("sortDirection") sortDirection: String = "",
        @Query("isFilterApplied") isFilterApplied: Boolean? = false,
        @QueryMap searchParams: Map<String,String>
    ): Response<ModelCustomReportListResponse>

    @PUT("/client/api/v2/custom-dashboards/{custom_dashboard_id}.json")
    suspend fun refreshCustomDashboard(
        @Path("custom_dashboard_id") dashboardId: String,
        @Body option: refreshDashboard
    ): Response<ModelCustomDashboardResp>

    /**
     * Posts the login request as JSON; updateUserProfile below reuses the same request model as
     * its PUT body.
     */
    @POST("/mobile/create.json")
    suspend fun getLoginDetails(
        @Body loginRequest: LoginRequest
    ): Response<LoginResponse>

    /**
     * The path segment is whatever string the caller passes, and the reply decodes as a user
     * model.
     */
    @PUT("/client/users/{user_department}.json")
    suspend fun updateUserProfile(
        @Path("user_department") path: String,
        @Body user: LoginRequest
    ): Response<UserModel>

    @GET("client/users/{sales_id}/show_mobile_user_details.json")
    suspend fun getUserProfileDetail(
        @Path("sales_id") salesId: String
    ): Response<UserProfileResponse>


    /**
     * Unlike refreshStats below, this path has no .json suffix.
     */
    @GET("/api/v2/dashboard/stats")
    suspend fun getStats(
        @Query("user_id") userId: String
    ): Response<JsonElement>

    @GET("/api/v2/dashboard/refresh_stats.json")
    suspend fun refreshStats(
        @Query("user_id") userId: String
    ): Response<JsonElement>


    /**
     * Shares its path with the agenda count call but sends only an optional date, omitted when
     * null, and decodes a different type.
     */
    @GET("/api/v2/dashboard/fetch_activity_counts.json")
    suspend fun fetchCpActivityCount(
        @Query("date") date: String? = null
    ): Response<getCpActivityCount>


    @GET("/api/v2/attendance_logs/fetch.json")
    suspend fun getClockInClockOutType(): Response<ModelClockInClockOutStatus>

    /**
     * Reads of the current state go through the fetch call above; this one posts location and time
     * as JSON.
     */
    @POST("/api/v2/attendance_logs.json")
    suspend fun logClockInOutWithLocationAndTime(
        @Body modelClockInClockOutRequest: ModelClockInClockOutRequest
    ): Response<ModelClockInClockOutResponse>

    // The Places host comes from ApiClient.PLACES_NEARBY_SEARCH_URL.
    @GET
    suspend fun getCurrentLocationAddress(
        @Url url: String,
        @QueryMap params: HashMap<String, String>
    ): Response<ModelAddressMap>

    /**
     * Coordinates and radius are strings, so formatting and precision are set by the caller.
     */
    @GET("/api/v2/attendance_logs/text_search.json")
    suspend fun getCurrentAddressUsingLatLng(
        @Query("location[lat]") lat: String,
        @Query("location[lng]") lng: String,
        @Query("location[radius]") radius: String,
        @Query("query") query: String
    ): Response<GoogleTextSearchModelResponse>

    /**
     * JSON counterpart of sendWhatsapp on the same path.
     */
    @POST("/client/leads/{lead_id}/whatsapps.json")
    suspend fun sendWhatsappReply(
        @Path("lead_id") leadId: String,
        @Body whatsappReplyPost: WhatsAppReplyPost
    ): Response<WhatsAppReplyRes>


    /**
     * Owners are read through the lead resource with quick_add=true.
     */
    @GET("/client/leads/{owner_id}.json")
    suspend fun getPropertyOwnerDetail(
        @Path("owner_id") ownerId: String,
        @Query("quick_add") isTrue: Boolean = true
    ): Response<LeadDetailBasicResponse>

    /**
     * Defaults to page 1, 30 per page and quick_add=true, so only the filter map is required.
     */
    @GET("/client/leads.json")
    suspend fun getPropertyOwner(
        @QueryMap params: HashMap<String, String>,
        @Query("page") pageNumber: Int = 1,
        @Query("per_page") pageSize: Int = 30,
        @Query("quick_add") isTrue: Boolean = true
    ): Response<LeadListResponse>

    @GET("/client/assets.json")
    suspend fun getAttachment(): Response<ArrayList<String>>

    /**
     * The folder name is a query value; getAttachment above lists assets without one.
     */
    @GET("/client/assets/get_assets.json")
    suspend fun getAttachmentByFolder(@Query("folder") folder: String):
            Response<ArrayList<AttachmentByFolderResponse>>

    /**
     * The image name is percent-encoded into a single path segment.
     */
    @DELETE("/client/inventory_images/{image_name}.json")
    suspend fun deleteInventoryImages(@Path("image_name") path: String): Response<Any>

    @GET("/client/users/{path_id}/push_notifications.json")
    suspend fun getNotifications(@Path("path_id") currentUserId: String): Response<ArrayList<ModelNotifications>>

    /**
     * Both the user and the notification id are needed in the path.
     */
    @DELETE("/client/users/{client_id}/push_notifications/{notification_id}.json")
    suspend fun deleteNotification(
        @Path("client_id") currentUserId: String,
        @Path("notification_id") notificationId: String
    ): Response<Any>

    /**
     * The first path segment is the caller's client id, so both preview calls sit outside the
     * /client prefix.
     */
    @POST("/{client_id}/whatsapps/preview.json")
    suspend fun getWhatsAppMessagePreview(
        @Path("client_id") clientid: String,
        @Body whatsAppMessagePreviewRequest: WhatsAppMessagePreviewRequest
    ): Response<WhatsAppMessagePreviewResp>

    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("/{client_id}/whatsapps/get_properties_content.json")
    suspend fun getWhatsAppPropertiesContentPreview(
        @Path("client_id") clientid: String,
        @FieldMap map: Map<String, Any>
    ): Response<WhatsAppMessageContentPreviewResp>

    /**
     * Each field name becomes one performance_fields[] entry.
     */
    @GET("/client/dashboard/manager_call_stats.json")
    suspend fun getTeamPerformanceData(
        @Query("performance_fields[]") performanceFields: ArrayList<String>
    ): Response<JsonElement>

    @GET("/client/configuration/ds/locations.json")
    suspend fun getLocationPrefs(
        @Query("q") query: String
    ): Response<ArrayList<LeadLocationPrefs>>

    @GET("/client/configuration/ds/company_type.json")
    suspend fun getCompanyTitle(): Response<ArrayList<LeadCompanyTitle>>

    /**
     * Presales and sales stage-change reasons come from separate providers keyed by the same stage
     * query, both decoded as salutation items.
     */
    @GET("client/configuration/data_provider_presales_stage_change_reason.json")
    suspend fun leadStageReasonPresales(
        @Query("stage") stage: String
    ): Response<ArrayList<SalutationResponse>>

    @GET("client/configuration/data_provider_sales_stage_change_reason.json")
    suspend fun leadStageReasonSales(
        @Query("stage") stage: String
    ): Response<ArrayList<SalutationResponse>>

    /**
     * The argument is one String, so several unit ids must already be joined into that single
     * value.
     */
    @GET("/client/leads/{lead_id}/generate_properties_url.json")
    suspend fun getPropertyShareUrl(
        @Path("lead_id") leadId: String,
        @Query("filters[project_unit_ids]") projectUnitIds: String
    ): Response<PropertyShareRes>

    /**
     * getApplicants and editBookedDetails fetch the same booking detail; the only difference is
     * the leading slash on the path.
     */
    @GET("/client/leads/{lead_id}/booking_details/{booked_id}.json")
    suspend fun getApplicants(
        @Path("lead_id") leadId: String,
        @Path("booked_id") bookedId: String
    ): Response<BookingDetailResponse.BookingDetail>

    @GET("client/leads/{lead_id}/booking_details.json")
    suspend fun getBookings(
        @Path("lead_id") leadId: String
    ): Response<ArrayList<BookedDetailResponse>>

    @GET("client/leads/{lead_id}/booking_details/{booked_id}.json")
    suspend fun editBookedDetails(
        @Path("lead_id") leadId: String,
        @Path("booked_id") bookedId: String
    ): Response<BookingDetailResponse.BookingDetail>

    /**
     * Field names start with a bracket, e.g. [booking_detail][bedroom_preferences][]. Each bedroom
     * preference and each cost detail element becomes one repeated field, converted by Retrofit's
     * string converter.
     */
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/booking_details.json")
    suspend fun addBookingDetail(
        @Path("lead_id") leadId: String,
        @FieldMap parameters: HashMap<String, @JvmSuppressWildcards Any>,
        @Field("[booking_detail][bedroom_preferences][]") category: ArrayList<String>,
        @Field("[booking_detail][cost_details][]") costDetails: ArrayList<BookingDetailPostBody.BookingDetail.CostDetails>
    ): Response<BookingDetailResponse>

    /**
     * Overload without cost details; its map holds only strings, so it needs no wildcard
     * suppression.
     */
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/booking_details.json")
    suspend fun addBookingDetail(
        @Path("lead_id") leadId: String,
        @FieldMap parameters: Map<String, String>,
        @Field("[booking_detail][bedroom_preferences][]") category: ArrayList<String>
    ): Response<BookingDetailResponse>

    /**
     * Bedroom preferences are repeated fields after the map's entries.
     */
    @FormUrlEncoded
    @PUT("/client/leads/{lead_id}/booking_details/{booked_id}.json")
    suspend fun updateBookingDetail(
        @Path("lead_id") leadId: String,
        @Path("booked_id") bookedId: String,
        @FieldMap parameters: Map<String, String>,
        @Field("[booking_detail][bedroom_preferences][]") category: ArrayList<String>
    ): Response<BookingDetailResponse>

    /**
     * The Any-valued map overload; every field, including list-like ones, must be encoded into the
     * map by the caller.
     */
    @JvmSuppressWildcards
    @FormUrlEncoded
    @PUT("/client/leads/{lead_id}/booking_details/{booked_id}.json")
    suspend fun updateBookingDetail(
        @Path("lead_id") leadId: String,
        @Path("booked_id") bookedId: String,
        @FieldMap parameters: Map<String, Any>
    ): Response<BookingDetailResponse>

    //Agreement detail
    @POST("/client/booking_details/{booking_detail_id}/agreement_detail.json")
    suspend fun addBookingAgreement(
        @Path("booking_detail_id") leadId: String,
        @Body agreementDetail: BookingDetailPostBody.BookingDetail
    ): Response<BookingDetailResponse.AgreementDetail>

    /**
     * Agreement and loan details are created by POST and changed by PUT on the same path, all
     * taking the booking detail model as JSON; the argument named leadId fills booking_detail_id.
     */
    @PUT("/client/booking_details/{booking_detail_id}/agreement_detail.json")
    suspend fun updateBookingAgreement(
        @Path("booking_detail_id") leadId: String,
        @Body agreementDetail: BookingDetailPostBody.BookingDetail
    ): Response<BookingDetailResponse.AgreementDetail>

    // Applicants
    @POST("/client/applicants.json")
    suspend fun addApplicant(
        @Body model: Applicant
    ): Response<Applicant>

    /**
     * Sends applicant JSON and decodes the reply as CoApplicantModel, unlike addApplicant which
     * decodes an Applicant.
     */
    @PUT("client/applicants/{applicant_id}.json")
    suspend fun updateApplicant(
        @Path("applicant_id") applicantId: String,
        @Body model: Applicant
    ): Response<CoApplicantModel>

    //Loan detail
    @POST("/client/booking_details/{booking_detail_id}/loan_detail.json")
    suspend fun addBookingLoan(
        @Path("booking_detail_id") leadId: String,
        @Body agreementDetail: BookingDetailPostBody.BookingDetail
    ): Response<BookingDetailResponse.LoanDetail>

    /**
     * Same pattern as the agreement calls, on loan_detail.
     */
    @PUT("/client/booking_details/{booking_detail_id}/loan_detail.json")
    suspend fun updateBookingLoan(
        @Path("booking_detail_id") leadId: String,
        @Body agreementDetail: BookingDetailPostBody.BookingDetail
    ): Response<BookingDetailResponse.LoanDetail>

    @DELETE("/client/assets/{assetName}.json")
    suspend fun deleteAsset(@Path("assetName") assetName: String): Response<Any>

    /**
     * Lists a lead's documents by passing the lead id as a query value.
     */
    @GET("client/assets.json")
    suspend fun getLeadDocuments(
        @Query("lead_id") leadId: String
    ): Response<ArrayList<LeadDocumentsResponse>>

    /**
     * folder and lead_asset_type default to plain-text parts Leads and Lead, rebuilt each time the
     * default is used, so only the asset id and file part are required.
     */
    @Multipart
    @POST("/client/assets.json")
    suspend fun uploadLeadDocument(
        @Part("lead_asset_id") leadAssetId: RequestBody,
        @Part attachment: MultipartBody.Part,
        @Part("folder") folder: RequestBody = "Leads".toRequestBody("text/plain".toMediaTypeOrNull()),
        @Part("lead_asset_type") leadAssetType: RequestBody = "Lead".toRequestBody("text/plain".toMediaTypeOrNull())
    ): Response<LeadDocumentUploadResponse>

    /**
     * Same assets endpoint, but identifies the target by unit_id and sends no folder or asset type
     * parts.
     */
    @Multipart
    @POST("/client/assets.json")
    suspend fun uploadLeadPdfDocument(
        @Part("unit_id") unitId: RequestBody,
        @Part attachment: MultipartBody.Part
    ): Response<LeadDocumentUploadResponse>

    /**
     * These two paths have no .json suffix and sit at the host root; logout below sends the user
     * as a form field.
     */
    @POST("/login")
    suspend fun agentLogin(
        @Body agentLoginRequest: AgentLoginRequest
    ): Response<AgentLoginResponse>

    @FormUrlEncoded
    @POST("/logout")
    suspend fun agentLogout(
        @Field("user") userId: String
    ): Response<AgentLogoutResponse>

    @GET("client/campaigns/sub_campaign_names.json")
    suspend fun getLeadFilterSubSource(): Response<FilterSubSourceResponse>

    /**
     * Same endpoint as getLeadFilterSubSource, narrowed by a campaign id.
     */
    @GET("client/campaigns/sub_campaign_names.json")
    suspend fun getSourceBasedOnCampaign(
        @Query("id") campaignid: String
    ): Response<FilterSubSourceResponse>

    @GET("/client/constants.json")
    suspend fun getConstants(): Response<ConstantsResponse>

    // Merge Lead
    @FormUrlEncoded
    @POST("/client/leads/{lead_id}/merge_leads.json")
    suspend fun mergeLead(
        @Path("lead_id") leadId: String,
        @FieldMap parameters: Map<String, String>
    ): Response<LeadDetailBasicResponse>


    /**
     * Department keys default to sales and pre_sales; passing null for either drops that entry.
     * Only day is required.
     */
    @GET("/client/users/data_provider_for_fallback_users.json")
    suspend fun getDataForFallbackUser(
        @Query("conditions[department][\$in][]") d1: String? = "sales",
        @Query("conditions[department][\$in][]") d2: String? = "pre_sales",
        @Query("conditions[is_active]") is_active: Boolean = true,
        @Query("conditions[assign_leads]") assign_leads: Boolean = true,
        @Query("conditions[day]") day: String,
    ): Response<ArrayList<FallbackUserInfoResponseItem>>

    @GET("/client/users/{user_id}/call_availability_for_user.json")
    suspend fun getFallbackUserForUserInfo(
        @Path("user_id") userId: String,
        @Query("day") day: String,
    ): Response<FallbackUserInfoResponse>

    /**
     * Both save calls PUT to the same path and differ in the available default and the fallback
     * lists.
     */
    @FormUrlEncoded
    @PUT("/client/users/save_call_availabilities.json")
    suspend fun saveAvailabilityOfUser(
        @Field("user_id") userId: String,
        @Field("day") day: String,
        @Field("available") available: Boolean = true
    ): Response<UserAvailabilitySaveResponse>

    /**
     * Each list element becomes one fallback_user_ids[] or replace_with_sales[] field.
     */
    @FormUrlEncoded
    @PUT("/client/users/save_call_availabilities.json")
    suspend fun saveNotAvailabilityOfUser(
        @Field("user_id") userId: String,
        @Field("day") day: String,
        @Field("fallback_user_ids[]") fallbackUserId: List<String>,
        @Field("replace_with_sales[]") replacedSaleId: List<String>,
        @Field("available") available: Boolean = false
    ): Response<UserAvailabilitySaveResponse>

    //attendance dashboard
    @GET("/client/users/bulk_call_availabilities.json")
    suspend fun getAttendanceUserList(
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int
    ): Response<AttendanceResponse>

    /**
     * Not suspend functions: the returned Call sends nothing until execute() or enqueue() runs.
     * The single and batched location bodies post to the same path.
     */
    @POST("api/v2/user_tracking_details.json")
    fun sendLatLng(
        @Body body: GPSPostBody
    ): Call<GPSResponse>

    @POST("api/v2/user_tracking_details.json")
    fun sendLatLngs(
        @Body body: GpsBody
    ): Call<GPSResponse>

    /**
     * Logout posts a JSON request model.
     */
    @POST("/mobile/logout.json")
    suspend fun logOut(
        @Body modelLogoutRequest: ModelLogoutRequest
    ): Response<LogoutResponse>

    //offline calling
    @POST("offlinecall/create.json")
    suspend fun offlineCallCreate(
        @Query("direction") direction: String,
        @Query("status") status: String,
        @Query("created_at") created_at: String,
        @Query("lead_id") lead_id: String,
        @Query("duration") duration: String,
        @Query("notes") notes: String,
        @Query("offline") offline: String = "true"
    ): Response<OfflineCallResponse>

    /**
     * The only multipart part is the recording file; all metadata, including total_duration,
     * travels as query parameters. offline defaults to the string true.
     */
    @Multipart
    @POST("offlinecall/create.json")
    suspend fun OfflineCallCreate(
        @Part recording_file: MultipartBody.Part,
        @Query("total_duration") total_duration: String,
        @Query("direction") direction: String,
        @Query("status") status: String,
        @Query("created_at") created_at: String,
        @Query("lead_id") lead_id: String,
        @Query("duration") duration: String,
        @Query("notes") notes: String,
        @Query("offline") offline: String = "true"
    ): Response<OfflineCallResponse>

}
