/*
 * Shows a paged list of site visits from the conversations API, with filtering and per-visit
 * actions offered in a bottom sheet. handleViews starts the first request.
 * getConversationSiteVisitList turns the current filter into query parameters and asks ApiCall for
 * the next page, and the ApiListener callbacks onStarted, onSuccess and onFailure switch between
 * shimmer, list, empty and error states. Scrolling near the end calls loadMore, which appends a
 * null placeholder row; setAdapter or onFailure removes it later. page, isLoading and
 * conversationSiteVisitsList are shared by all of these and have to change together.
 */
package com.renrovio.selldo.conversations.fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.ConversationConsts
import com.renrovio.selldo.conversations.adapter.ConversationSiteVisitsAdapter
import com.renrovio.selldo.conversations.model.ConversationSiteVisitsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentConversationsSiteVisitsBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable
import kotlin.Pair

class ConversationsSiteVisitsFragment : BaseFragment(), ApiListener {

    /**
     * Built when the fragment is constructed, so conversationRepository below can take it in its
     * own initializer; leadRepository is only built later, in init.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var conversationRepository: ConversationsRepository = ConversationsRepository(apiInterface)
    /**
     * lateinit because it is first assigned in init; the note dialogs in onItemClickListener need
     * init to have run first.
     */
    private lateinit var leadRepository: LeadRepository

    private lateinit var dataBind: FragmentConversationsSiteVisitsBinding

    /**
     * Guards the scroll listener against starting a second page request while one is still in
     * flight; setAdapter and onFailure clear it.
     */
    private var isLoading: Boolean = false
    /**
     * Number of the last page requested. It starts at 0 and is pre-incremented in
     * getConversationSiteVisitList, so the first request asks for page 1, and page == 1 is how the
     * callbacks recognise a first-page load.
     */
    private var page: Int = 0
    /**
     * Server-side total from the last response; the scroll listener stops paging once the local
     * list size reaches it.
     */
    private var totalConversationSiteVisits: Int = 0

    /**
     * Backing list shared with the adapter. A null entry at the end is the loading placeholder
     * added by loadMore, so every reader has to expect null items.
     */
    private var conversationSiteVisitsList: ArrayList<ConversationSiteVisitsResponse.ResultsItem?> =
        ArrayList()
    private var conversationSiteVisitsAdapter: ConversationSiteVisitsAdapter? = null
    private val projectList: ArrayList<Constants.Project> = ArrayList()
    var conversationSiteVisitFilter = ConversationSiteVisitFilter()
    /**
     * Row chosen in the bottom sheet, stored so that later asynchronous results (the 123 response,
     * startForResult) know which row to update.
     */
    private var conversationSiteVisitItemPosition = 0
    /**
     * Status to write into the row when a "Mark did not visit" or "Mark not interested" update
     * succeeds; it is also sent as an analytics parameter.
     */
    private var sitVisitStatus = ""
    var siteVisitTitle = ""
    private var siteVisitId = ""
    private var leadId = ""

    private var constantsResponse: ConstantsResponse? = null
    private var hideOptionsForAparnaConstruction = false

    private var clientHandler: ClientHandler? = null
    private var industryHandler: IndustryHandler? = null

    override fun layoutId(): Int = R.layout.fragment_conversations_site_visits

    override fun setupBindings() { }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentConversationsSiteVisitsBinding)
        leadRepository = LeadRepository(apiInterface)

        // Cached constants may be null; in that case projectList stays empty, both handlers stay
        // null and siteVisitTitle stays an empty string.
        constantsResponse = ConstantUtils.getConstantsPreference(requireActivity())

        constantsResponse?.let { pref ->
            // projects
            projectList.addAll(ConstantUtils.getProjects(pref))

            clientHandler = AppUtils.loadClientJson(context, pref)
            industryHandler = AppUtils.loadIndustryJson(context, pref)

            // siteVisitTitle
            siteVisitTitle = SiteVisitUtils.getSiteVisitTitle(
                context,
                pref,
                clientHandler,
                industryHandler
            )
        }

        // Starting with direction "all" means the first request already sends a direction, and the
        // badge shows a count of 1 before the user touches the filter.
        conversationSiteVisitFilter.direction = "all"
        setupBadgeConversationSiteVisitFilter()

        // Falls back to "0" when no client id is cached, so the client check below always receives
        // a non-null string.
        val clientId: String =
            constantsResponse?.constants?.client?.id ?: "0"

        if (AppUtils.testForAparnaUsingTestQA(clientId)) {
            hideOptionsForAparnaConstruction = true
        }
    }

    override fun handleViews() {
        // title
        dataBind.textTitle.text = "$siteVisitTitle" + "s"

        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_conversation_site_visits)

        // initialize all click listeners
        initClickListeners()

        // fetch the data for the first run
        initScrollListener()
        getConversationSiteVisitList()
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when(requestCode) {
            ConversationsRepository.API_GET_CONVERSATIONS_SITE_VISITS_LIST -> {
                // The shimmer only replaces the list for the first page; later pages show the null
                // placeholder row in the list itself.
                if (page == 1) {
                    AppUtils.hide(dataBind.listConversationSiteVisits)
                    dataBind.shimmerListConversationSiteVisits.startShimmer()
                    AppUtils.show(dataBind.shimmerListConversationSiteVisits)
                    AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
                }
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when(requestCode) {
            ConversationsRepository.API_GET_CONVERSATIONS_SITE_VISITS_LIST -> {
                if (response is ConversationSiteVisitsResponse) {
                    // Ends the pull-to-refresh spinner and the shimmer started in onStarted, for
                    // first-page responses only.
                    if (page == 1) {
                        dataBind.swipeRefreshListConversationSiteVisits.isRefreshing = false
                        dataBind.shimmerListConversationSiteVisits.stopShimmer()
                        AppUtils.hide(dataBind.shimmerListConversationSiteVisits)
                        AppUtils.show(dataBind.listConversationSiteVisits)
                    }
                    // Updated on every page, so a changed server total also changes when paging
                    // stops.
                    totalConversationSiteVisits = response.total
                    AppUtils.hide(dataBind.textTitleConversationSiteVisitCount)
                    setAdapter(response.results)
                }
            }
            // Acts only when the response is a SiteVisitModel. The note dialogs receive this
            // fragment as their listener, and on success the status picked in onItemClickListener
            // is written into the stored row.
            123 -> {
                if (response is SiteVisitModel) {
                    // analytics
                    AnalyticsConsts.setAnalyticsData(
                        "action_cancel_site_visit",
                        Pair("param_site_visit_cancel_status", sitVisitStatus)
                    )

                    SellDoSnackBar.showSnackBar(
                        context,
                        dataBind.constraintRootConversationSiteVisits,
                        getString(R.string.success_updated_site_visit),
                        SellDoSnackBar.SUCCESS
                    )
                    // Changes the row's map in place instead of reloading the list, and then
                    // redraws just that row.
                    conversationSiteVisitsList[conversationSiteVisitItemPosition]?.siteVisit?.put(
                        "status",
                        sitVisitStatus
                    )
                    conversationSiteVisitsAdapter?.notifyItemChanged(conversationSiteVisitItemPosition)
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Dismisses any progress dialog, whichever request failed.
        GifProgress.getInstance().dismissProgress()
        activity?.runOnUiThread {
            // The page == 1 check does not look at requestCode, so any failure while on the first
            // page also ends the shimmer and refresh spinner.
            if (page == 1) {
                dataBind.swipeRefreshListConversationSiteVisits.isRefreshing = false
                dataBind.shimmerListConversationSiteVisits.stopShimmer()
                AppUtils.hide(dataBind.shimmerListConversationSiteVisits)
                AppUtils.show(dataBind.listConversationSiteVisits)
            } else if (requestCode == ConversationsRepository.API_GET_CONVERSATIONS_SITE_VISITS_LIST) {
                // Removes the loading placeholder that loadMore appended; the notified position is
                // the index the null occupied.
                if (conversationSiteVisitsList.isNotEmpty() && conversationSiteVisitsList.last() == null) {
                    conversationSiteVisitsList.removeAt(conversationSiteVisitsList.size - 1)
                    conversationSiteVisitsAdapter?.notifyItemRemoved(conversationSiteVisitsList.size)
                }
                // Steps page back so the next loadMore asks for the same page again. For example,
                // if page 3 fails, page returns to 2 and the retry requests 3.
                page--
                isLoading = false
            }
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.constraintRootConversationSiteVisits,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }

    private fun initClickListeners() {
        with(dataBind) {
            // side menu open
            imageDrawer.setOnClickListener {
                (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
            }

            // refresh layout initialization
            swipeRefreshListConversationSiteVisits.setOnRefreshListener { resetConversationSiteVisitList() }

            // initialize recycler list
            listConversationSiteVisits.setHasFixedSize(true)
            // The filter button hides while the list scrolls.
            AppUtils.hideFabOnScroll(listConversationSiteVisits, dataBind.fabConversationSiteVisitFilter)
            listConversationSiteVisits.addItemDecoration(
                DividerItemDecoration(
                    listConversationSiteVisits.context,
                    DividerItemDecoration.VERTICAL
                )
            )

            // back to top button click
            buttonBackToTop.setOnClickListener {
                listConversationSiteVisits.smoothScrollToPosition(0)
            }

            // open filter
            fabConversationSiteVisitFilter.setOnClickListener {
                redirectToConversationSiteVisitFilter()
            }
        }
    }

    /**
     * conversationSiteVisitItemPosition has to be set before any action starts, because the result
     * callbacks read it later to find the row to update.
     */
    private fun onItemClickListener(siteVisitAction: String, itemPosition: Int) {
        conversationSiteVisitItemPosition = itemPosition

        val siteVisitItem: ConversationSiteVisitsResponse.ResultsItem? =
            conversationSiteVisitsList[itemPosition]

        val siteVisitMap: HashMap<String, Any?>? = siteVisitItem?.siteVisit
        // Wraps the raw map so typed fields such as leadId can be read for the lead preview.
        val siteVisit = SiteVisit(siteVisitMap)

        when (siteVisitAction) {
            "Reschedule" -> {
                // Reschedule and Confirm open the same screen through startForResult and differ
                // only in the mode string passed to it.
                SiteVisitUtils.rescheduleSiteVisitActivity(
                    context,
                    activity,
                    startForResult,
                    null,
                    siteVisitMap,
                    "Reschedule"
                )
            }

            "Confirm" -> {
                SiteVisitUtils.rescheduleSiteVisitActivity(
                    context,
                    activity,
                    startForResult,
                    null,
                    siteVisitMap,
                    "Confirm"
                )
            }

            "Lead Preview" -> {
                redirectToLeadDetail(siteVisit.leadId)
            }

            "Mark did not visit" -> {
                // Analytics
                sitVisitStatus = ConversationConsts.SiteVisitStatus.MISSED.toString()

                val title = "$siteVisitTitle Note"

                SiteVisitUtils.showSiteVisitNoteDialog(
                    context,
                    constantsResponse,
                    siteVisitMap,
                    title,
                    "Mark did not visit",
                    this,
                    leadRepository
                )
            }

            "Mark not interested" -> {
                // Analytics
                sitVisitStatus = ConversationConsts.SiteVisitStatus.DROPPED.toString()

                val title = "$siteVisitTitle Note"

                SiteVisitUtils.showSiteVisitNoteDialog(
                    context,
                    constantsResponse,
                    siteVisitMap,
                    title,
                    "Mark not interested",
                    this,
                    leadRepository,
                )
            }

            "Mark as conducted" -> {
                // Goes through startForResult, so the returned status and conducted time are
                // merged back into the row.
                SiteVisitUtils.redirectSiteVisitMarkAsConducted(
                    context,
                    siteVisitMap,
                    startForResult
                )
            }
        }
    }

    private fun redirectToLeadDetail(leadId: String?) {
        val intent = Intent(context, LeadDetailActivity::class.java).apply {
            putExtra("key_lead_id", leadId)
        }
        startActivity(intent)
        // Replaces the default activity transition with a slide-up animation.
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    /* SITE VISIT UPDATED FLOW CALLBACK - START */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Anything other than RESULT_OK, or a result without data, leaves the row
                // unchanged.
                result.data?.let { data ->
                    data.getStringExtra("arg_message")?.let {
                        SellDoSnackBar.showSnackBar(
                            context,
                            dataBind.constraintRootConversationSiteVisits,
                            it,
                            SellDoSnackBar.SUCCESS
                        )
                    }

                    // The returned site visit overwrites status, scheduled_on and conducted_on in
                    // the stored map, and the row is then redrawn at the remembered position.
                    data.getSerializableExtra("key_obj_site_visit")?.let { obj ->
                        val siteVisitModel: SiteVisitModel = obj as SiteVisitModel

                        conversationSiteVisitsList[conversationSiteVisitItemPosition]?.siteVisit?.apply {
                            put(
                                "status",
                                siteVisitModel.siteVisit?.status
                            )
                            put(
                                "scheduled_on",
                                siteVisitModel.siteVisit?.scheduledOn
                            )
                            put(
                                "conducted_on",
                                siteVisitModel.siteVisit?.conductedOn
                            )
                        }
                        conversationSiteVisitsAdapter?.notifyItemChanged(
                            conversationSiteVisitItemPosition
                        )
                    }
                }
            }
        }
    /* SITE VISIT UPDATE FLOW CALLBACK - END */

    private fun resetConversationSiteVisitList() {
        // Replaces the list with a new one instead of clearing it, and drops the adapter, so the
        // next setAdapter builds a new adapter bound to the new list.
        conversationSiteVisitsList = ArrayList()
        conversationSiteVisitsAdapter = null
        // Reset to 0 because the fetch below pre-increments it, so the refreshed list starts from
        // page 1 and shows the shimmer again.
        page = 0
        getConversationSiteVisitList()
    }

    private fun getConversationSiteVisitList() {
        // The parameters are rebuilt from the current filter on every call, so a changed filter
        // applies to every later page.
        val conversationSiteVisitsMap: HashMap<String, String> = setFilterApiData()
        // The fragment is passed as the ApiListener, so the result comes back through onStarted
        // and then onSuccess or onFailure with API_GET_CONVERSATIONS_SITE_VISITS_LIST.
        ApiCall(this).getConversationsSiteVisits(
            conversationRepository,
            FILTER_SITE_VISIT,
            conversationSiteVisitsMap,
            true,
            ++page
        )
    }

    private fun loadMore() {
        // Does nothing before the first page has created an adapter, so no placeholder is added to
        // a list that is not yet shown.
        if (conversationSiteVisitsAdapter != null) {
            // The null entry is the placeholder row shown while the next page loads.
            conversationSiteVisitsList.add(null)
            conversationSiteVisitsAdapter!!.notifyItemInserted(conversationSiteVisitsList.size - 1)
            getConversationSiteVisitList()
        }
    }

    private fun setAdapter(conversationsList: List<ConversationSiteVisitsResponse.ResultsItem>) {
        if (conversationSiteVisitsAdapter != null && conversationSiteVisitsList.isNotEmpty() &&
            conversationSiteVisitsList.last() == null) {
            // The trailing null is the loading row appended by loadMore. Removing it before
            // appending keeps the real rows contiguous; a late page after a reset has none, and
            // no real item is dropped.
            conversationSiteVisitsList.removeAt(conversationSiteVisitsList.size - 1)
            val scrollPosition: Int = conversationSiteVisitsList.size
            conversationSiteVisitsAdapter?.notifyItemRemoved(scrollPosition)
        }

        // New results are appended, so earlier pages stay in place and the list grows page by
        // page.
        conversationSiteVisitsList.addAll(conversationsList)

        // The first page, or the first page after a reset, creates the adapter on the shared list;
        // later pages only notify the existing adapter.
        if (conversationSiteVisitsAdapter == null) {
            conversationSiteVisitsAdapter = ConversationSiteVisitsAdapter(
                conversationSiteVisitsList,
                projectList,
                ::showConversationSiteVisitBottomSheet
            )
            dataBind.listConversationSiteVisits.adapter = conversationSiteVisitsAdapter!!
        } else {
            conversationSiteVisitsAdapter!!.notifyDataSetChanged()
        }
        // Cleared after the rows are added, so the scroll listener can request the next page.
        isLoading = false

        // The empty view appears only when the adapter has no rows; for example, a first page with
        // total 0 and no results shows it.
        dataBind.viewListEmpty.rootEmptyView.visibility =
            if (conversationSiteVisitsAdapter?.itemCount ?: 0 > 0) {
                View.GONE
            } else {
                View.VISIBLE
            }

    }

    private fun initScrollListener() {
        dataBind.listConversationSiteVisits.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Assumes the list uses a LinearLayoutManager; the cast would fail with any other
                // layout manager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val visibleItemCount: Int = layoutManager!!.childCount
                val totalItemCount: Int = layoutManager.itemCount
                var firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()

                // Any first visible position past 0 means the user has scrolled, so the
                // back-to-top button is shown.
                if (firstVisibleItem > 0) {
                    AppUtils.show(dataBind.buttonBackToTop)
                } else {
                    AppUtils.hide(dataBind.buttonBackToTop)
                }

                // Example: total 50 with 20 rows loaded, 8 rows visible and the first visible row
                // at 12 gives 8 + 12 >= 20, so the next page is requested. The list size also
                // counts a placeholder null.
                if (!isLoading && conversationSiteVisitsList.size < totalConversationSiteVisits) {
                    // totalItemCount > visibleItemCount means the list is taller than the screen;
                    // without this, a short list would request more pages as soon as it was drawn.
                    if (totalItemCount > visibleItemCount
                        && (visibleItemCount + firstVisibleItem >= totalItemCount
                                && firstVisibleItem >= 0)
                    ) {
                        isLoading = true
                        loadMore()
                    }
                }

                // When every row fits on screen, isLoading is cleared.
                if (visibleItemCount == totalItemCount) {
                    isLoading = false
                }
            }
        })
    }

    private fun showConversationSiteVisitBottomSheet(itemPosition: Int) {
        val actionsList = ArrayList<String>()

        val siteVisitMap: HashMap<String, Any?>? =
            conversationSiteVisitsList[itemPosition]?.siteVisit

        val siteVisit = SiteVisit(siteVisitMap)

        // The base actions come from SiteVisitUtils and depend on the visit's state; the checks
        // below only remove actions from that list.
        actionsList.addAll(SiteVisitUtils.getSiteVisitActions(requireContext(), siteVisit))

        // Reschedule is removed when hideOptionsForAparnaConstruction was set in init from the
        // client id.
        if (hideOptionsForAparnaConstruction && actionsList.contains("Reschedule")) {
            // Remove Reschedule option
            actionsList.remove("Reschedule")
        }

        val clientId: String =
            constantsResponse?.constants?.client?.id ?: "0"
        // True only when the cached configuration has the sales flag set to true; a missing value
        // counts as false.
        val isCustomUISales: Boolean = constantsResponse?.constants?.clientConfiguration?.customUi?.sales == true

        // Sales users of this client cannot mark as conducted
        if (AppUtils.isOMSreeBuilders(clientId, isCustomUISales)) {
            val role = constantsResponse?.constants?.currentUser?.role

            if (role == "sales") {
                actionsList.remove("Mark as conducted")
            }
        }

        // Hide Actions for Admin
        if (ConstantUtils.getCurrentUserRole(requireContext(), constantsResponse)
            == "admin"
        ) {
            // Admins lose every action except Lead Preview, which is added next.
            actionsList.clear()
        }

        // Add Lead Preview - Always
        actionsList.add("Lead Preview")

        BottomSheetUtils.showBottomSheet(
            context,
            "Site Visit Actions",
            BottomSheetListAdapter(actionsList) {
                // The tapped index selects the action label from this local list, and the row
                // position is captured from when the sheet was opened.
                onItemClickListener(actionsList[it], itemPosition)
            }
        )
    }

    /************************************* FILTER *************************************/
    data class ConversationSiteVisitFilter(
        var leadId: String = "",
        var leadName: String = "",
        var leadEmail: String = "",
        var leadPhone: String = "",
        var direction: String = "",
        var confirmation: String = "",
        var sitVisitType: String = "",
        var teamId: String = "",
        var salesId: String = "",
        var dateRangeFor: String = "",
        var initiatedBy: String = "",
        var verifiedThrough: String = "",
        var dateRange: String = "",
        var campaigns: String = "",
        var source: String = "",
        var subSource: String = "",
        var mediumType: String = "",
        var mediumId: String = "",
        var mediumValue: String = "",
        var pendingFeedback: String = "",
    ) : Serializable

    /**
     * A new modal is created on each tap, and the apply listener is attached right after show.
     */
    private fun redirectToConversationSiteVisitFilter() {
        val conversationSiteVisitsFilter = ConversationsSiteVisitsFilterModalFragment.newInstance()
        conversationSiteVisitsFilter.show(
            childFragmentManager,
            "tag_conversation_site_visits_filter_modal_fragment"
        )
        conversationSiteVisitsFilter.setApplyFilterListener(object : FilterClickListener {
            override fun onFilterApplied(data: Intent?) {
                data?.let {
                    // Input without this extra leaves the current filter and list unchanged.
                    if (data.hasExtra("key_conversation_site_visit_filter")) {
                        conversationSiteVisitFilter =
                            data.getSerializableExtra("key_conversation_site_visit_filter") as ConversationSiteVisitFilter

                        // A blank direction is replaced with "all", so the request always sends a
                        // direction and the badge counts it.
                        if (conversationSiteVisitFilter.direction.isBlank()) {
                            conversationSiteVisitFilter.direction = SITE_VISIT_DIRECTION_ALL
                        }

                        setupBadgeConversationSiteVisitFilter()
                        // Applying a filter discards all loaded pages and reloads from page 1 with
                        // the new parameters.
                        resetConversationSiteVisitList()
                    }
                }
            }
        })
    }

    private fun setupBadgeConversationSiteVisitFilter() {
        // Only these values feed the badge; each non-blank entry adds one to the count.
        val leadSearchFilterArray = arrayOf(
            conversationSiteVisitFilter.leadId,
            conversationSiteVisitFilter.leadName,
            conversationSiteVisitFilter.leadEmail,
            conversationSiteVisitFilter.leadPhone,
            conversationSiteVisitFilter.direction,
            conversationSiteVisitFilter.confirmation,
            conversationSiteVisitFilter.sitVisitType,
            conversationSiteVisitFilter.teamId,
            conversationSiteVisitFilter.salesId,
            conversationSiteVisitFilter.dateRangeFor,
            conversationSiteVisitFilter.initiatedBy,
            conversationSiteVisitFilter.verifiedThrough,
            conversationSiteVisitFilter.dateRange,
            conversationSiteVisitFilter.campaigns,
            conversationSiteVisitFilter.source,
            conversationSiteVisitFilter.subSource,
            conversationSiteVisitFilter.mediumType,
            conversationSiteVisitFilter.mediumValue,
            conversationSiteVisitFilter.pendingFeedback,
        )

        val filterCount = getFilterBadgeCount(leadSearchFilterArray)
        dataBind.fabConversationSiteVisitFilter.setCount(filterCount)
    }

    private fun getFilterBadgeCount(siteVisitFilterArray: Array<String>): Int {
        var count = 0
        for (value in siteVisitFilterArray) {
            // isNotBlank means values that are only whitespace do not count as active filters.
            if (value.isNotBlank()) {
                count++
            }
        }
        return count
    }

    private fun setFilterApiData(): HashMap<String, String> {
        // Every key is always sent, and unset filters go out as empty strings.
        val conversationSiteVisitsMap = HashMap<String, String>()
        with(conversationSiteVisitsMap) {
            put(
                "search_attributes[lead_id]",
                conversationSiteVisitFilter.leadId
            )
            put(
                "search_attributes[lead_name]",
                conversationSiteVisitFilter.leadName
            )
            put(
                "search_attributes[lead_email]",
                conversationSiteVisitFilter.leadEmail
            )
            put(
                "search_attributes[lead_phone]",
                conversationSiteVisitFilter.leadPhone
            )
            put(
                "search_attributes[direction]",
                conversationSiteVisitFilter.direction
            )
            put(
                "search_attributes[confirmation]",
                conversationSiteVisitFilter.confirmation
            )
            put(
                "search_attributes[sitevisit_type]",
                conversationSiteVisitFilter.sitVisitType
            )
            put(
                "search_attributes[team_id]",
                conversationSiteVisitFilter.teamId
            )
            put(
                "search_attributes[sales_id]",
                conversationSiteVisitFilter.salesId
            )
            put(
                "search_attributes[date_for]",
                conversationSiteVisitFilter.dateRangeFor
            )
            put(
                "search_attributes[initiated_by]",
                conversationSiteVisitFilter.initiatedBy
            )
            put(
                "search_attributes[verified_through]",
                conversationSiteVisitFilter.verifiedThrough
            )
            put(
                "search_attributes[date_range_start]",
                conversationSiteVisitFilter.dateRange.substringAfter("=").substringBefore("to")
            )
            put(
                "search_attributes[date_range_end]",
                conversationSiteVisitFilter.dateRange.substringAfter("to")
            )
            put(
                "search_attributes[campaign_id]",
                conversationSiteVisitFilter.campaigns
            )
            put(
                "search_attributes[source]",
                conversationSiteVisitFilter.source
            )
            put(
                "search_attributes[sub_source]",
                conversationSiteVisitFilter.subSource
            )
            put(
                "search_attributes[medium_type]",
                conversationSiteVisitFilter.mediumType
            )
            put(
                "search_attributes[medium_value]",
                conversationSiteVisitFilter.mediumValue
            )
            put(
                "search_attributes[notes]",
                conversationSiteVisitFilter.pendingFeedback
            )
        }

        // The full parameter map is written to the log only in dev builds.
        if (AppUtils.isDevBuild()) {
            Log.e("map", conversationSiteVisitsMap.toString())
        }

        return conversationSiteVisitsMap
    }

    companion object {
        fun newInstance() = ConversationsSiteVisitsFragment()

        /**
         * Passed to ApiCall with every list request.
         */
        private const val FILTER_SITE_VISIT = "SiteVisit"
        /**
         * Same value that init sets directly, applied when a returned filter has a blank
         * direction.
         */
        private const val SITE_VISIT_DIRECTION_ALL = "all"
    }

}
