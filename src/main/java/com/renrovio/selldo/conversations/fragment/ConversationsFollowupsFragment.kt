/*
 * Shows a paged, filterable list of conversation followups and offers per-item actions through a
 * bottom sheet. Each request goes through ApiCall with this fragment as the ApiListener, and the
 * replies come back to onStarted, onSuccess and onFailure, keyed by request code. Paging shares
 * state across these methods: page, isLoading, totalConversationFollowups and a list in which a
 * trailing null marks the loading row. A reset clears the list and nulls the adapter, so the next
 * successful page builds a new adapter around the new list. Filter changes from the modal fragment
 * are sent as search_attributes query keys and counted on the filter button's badge.
 */
package com.renrovio.selldo.conversations.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.ConversationConsts
import com.renrovio.selldo.conversations.adapter.ConversationFollowupsAdapter
import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentConversationsFollowupsBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.Followup
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LeadActionUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Default direction, used at init and whenever an applied filter comes back with a blank
 * direction.
 */
private const val FOLLOWUP_DIRECTION_ALL = "all"
/**
 * Passed as the first argument of every getConversationsFollowups request.
 */
private const val FILTER_FOLLOWUP = "Followup"

/**
 * Covers the unchecked casts of intent extras and followup data to HashMap and MutableMap below.
 */
@Suppress("UNCHECKED_CAST")
class ConversationsFollowupsFragment : BaseFragment(), ApiListener {

    override fun layoutId(): Int {
        return R.layout.fragment_conversations_followups
    }

    override fun setupBindings() {

    }

    private lateinit var dataBind: FragmentConversationsFollowupsBinding
    /**
     * Stays null if ApiClient.getClient() returns null; the repository is built with whatever
     * value this has.
     */
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    private val conversationRepository = ConversationsRepository(apiInterface)
    /**
     * Holds a null entry at the end while a next page is loading; the adapter shares this same
     * list instance.
     */
    private var conversationFollowupsList: ArrayList<ConversationFollowupsResponse.FollowupResult?> = ArrayList()
    private var conversationFollowupsAdapter: ConversationFollowupsAdapter? = null
    private var isLoading = false
    /**
     * Number of the page last requested; 0 means nothing has been requested since the last reset,
     * because getConversationFollowupList pre-increments it.
     */
    private var page = 0
    /**
     * Total reported by the server; scrolling loads further pages only while the list holds fewer
     * entries than this.
     */
    private var totalConversationFollowups = 0

    private var constantsResponse: ConstantsResponse? = null

    override fun init() {
        // dataBind is lateinit and every other method reads it, so it has to be assigned here
        // before any view is touched.
        dataBind = setDataBinding(viewDataBinding as FragmentConversationsFollowupsBinding)
        constantsResponse = ConstantUtils.getConstantsPreference(activity)

        // Set before the badge is computed, so with default filters the badge already shows a
        // count of 1.
        conversationFollowupFilter.direction = FOLLOWUP_DIRECTION_ALL
        setupBadgeConversationFollowupFilter()
    }

    override fun handleViews() {
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_conversation_followups)

        dataBind.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }

        // Pull-to-refresh discards the loaded pages and starts again from page 1.
        dataBind.swipeRefreshListConversationFollowups.setOnRefreshListener { resetConversationFollowupList() }

        dataBind.listConversationFollowups.apply {
            setHasFixedSize(true)
            AppUtils.hideFabOnScroll(this, dataBind.fabConversationFollowupFilter)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        }

        dataBind.buttonBackToTop.setOnClickListener { dataBind.listConversationFollowups.smoothScrollToPosition(0) }
        dataBind.fabConversationFollowupFilter.setOnClickListener { redirectToConversationFollowupFilter() }
        initScrollListener()
        // First request; page goes from 0 to 1, so onStarted shows the shimmer.
        getConversationFollowupList()
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            ConversationsRepository.API_GET_CONVERSATIONS_FOLLOWUPS_LIST -> {
                // Only the first page swaps the list for a shimmer; later pages show the null
                // loading row instead.
                if (page == 1) {
                    AppUtils.hide(dataBind.listConversationFollowups)
                    dataBind.shimmerListConversationFollowups.startShimmer()
                    AppUtils.show(dataBind.shimmerListConversationFollowups)
                    AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
                }
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            ConversationsRepository.API_GET_CONVERSATIONS_FOLLOWUPS_LIST -> {
                if (response is ConversationFollowupsResponse) {
                    if (page == 1) {
                        // Stops the swipe spinner and the shimmer, then shows the list again
                        // before the results are merged.
                        dataBind.swipeRefreshListConversationFollowups.isRefreshing = false
                        dataBind.shimmerListConversationFollowups.stopShimmer()
                        AppUtils.hide(dataBind.shimmerListConversationFollowups)
                        AppUtils.show(dataBind.listConversationFollowups)
                    }

                    val conversationFollowupsResponse = response as ConversationFollowupsResponse
                    // Read on every page, so the scroll listener always compares against the
                    // latest total.
                    totalConversationFollowups = conversationFollowupsResponse.total
                    AppUtils.hide(dataBind.textTitleConversationFollowupCount)
                    setAdapter(conversationFollowupsResponse.followupResults)
                }
            }
            ConversationsRepository.API_GET_CONDUCTED_FOLLOWUP_RESPONSE -> {
                val conductedResult = response as ConversationFollowupsResponse.ConductedFollowupResult
                SellDoSnackBar.showSnackBar(context, dataBind.root, conductedResult.message, SellDoSnackBar.SUCCESS)
                // Reloads from page 1 so the conducted item shows its new status.
                resetConversationFollowupList()
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Runs on the activity's UI thread; if the fragment has no activity, none of the UI
        // cleanup happens.
        GifProgress.instance.dismissProgress()
        activity?.runOnUiThread {
            if (page == 1) {
                dataBind.swipeRefreshListConversationFollowups.isRefreshing = false
                dataBind.shimmerListConversationFollowups.stopShimmer()
                AppUtils.hide(dataBind.shimmerListConversationFollowups)
                AppUtils.show(dataBind.listConversationFollowups)
            } else if (requestCode == ConversationsRepository.API_GET_CONVERSATIONS_FOLLOWUPS_LIST) {
                // A failed later page drops its null loading row and moves page back by one. The
                // next scroll then asks for the same page again, and clearing isLoading lets it do
                // so.
                conversationFollowupsList.removeAt(conversationFollowupsList.size - 1)
                conversationFollowupsAdapter?.notifyItemRemoved(conversationFollowupsList.size)
                page--
                isLoading = false
            }

            // Shown for every failed request, whatever its request code.
            SellDoSnackBar.showSnackBar(context, dataBind.constraintRootConversationFollowups, message, SellDoSnackBar.ERROR)
        }
    }

    /**
     * Set by onItemClickListener before a cancel screen opens, so the result below updates the row
     * that was tapped.
     */
    private var conversationFollowupItemPosition: Int = 0
    /**
     * Registered as a field initializer, because activity result launchers have to be registered
     * before the fragment is started.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            intent?.getStringExtra("arg_message")?.let {
                SellDoSnackBar.showSnackBar(context, dataBind.constraintRootConversationFollowups, it, SellDoSnackBar.SUCCESS)
            }

            // The returned map's status is written into the stored row's followup map, and only
            // that row is redrawn, so no reload is needed.
            intent?.getSerializableExtra("arg_scheduled_followup")?.let {
                it as HashMap<String, Any>
                conversationFollowupsList[conversationFollowupItemPosition]?.followup?.let { followup ->
                    (followup as MutableMap<String, Any?>)["status"] = it["status"]
                }
                conversationFollowupsAdapter?.notifyItemChanged(conversationFollowupItemPosition)
            }
        }
    }

    /**
     * followUpAction is one of the labels built in showConversationFollowupBottomSheet; a label
     * with no match here does nothing.
     */
    private fun onItemClickListener(followUpAction: String, itemPosition: Int) {
        val followupData = conversationFollowupsList[itemPosition]?.followup
        // Wraps the raw followup data of the row so its fields can be read by name.
        val followup = Followup(followupData)
        this.conversationFollowupItemPosition = itemPosition

        when (followUpAction) {
            "Lead Preview" -> redirectToLeadDetail(followup.leadId)
            "View Agenda" -> AppUtils.viewNotesAndAgenda(context, getString(R.string.dialog_title_agenda), followup.subject, followup.agenda ?: "")
            "Mark as conducted" -> ApiCall(this).conductFollowUp(conversationRepository, followup.leadId.toString(), followup.id.toString())
            "Cancel Followup" -> LeadActionUtils.Followup.redirectToCancelFollowUp(context, followupData, startForResult, AppUtils.getClassSimpleName(this))
        }
    }

    private fun redirectToLeadDetail(leadId: String?) {
        val intent = Intent(context, LeadDetailActivity::class.java)
        intent.putExtra("key_lead_id", leadId)
        startActivity(intent)
        // Replaces the default transition with a slide-up entry.
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    private fun resetConversationFollowupList() {
        conversationFollowupsList = ArrayList()
        // Nulling the adapter makes setAdapter build a new one around the new list. It also skips
        // the placeholder removal for the first page.
        conversationFollowupsAdapter = null
        page = 0
        getConversationFollowupList()
    }

    private fun getConversationFollowupList() {
        val map = setFilterApiData()
        // Pre-increment: after a reset, page 0 becomes 1 and this request asks for page 1.
        ApiCall(this).getConversationsFollowups(conversationRepository, FILTER_FOLLOWUP, map, true, ++page)
    }

    private fun loadMore() {
        // Does nothing until the first page has created an adapter. Otherwise it appends a null
        // loading row, shows it, then asks for the next page.
        conversationFollowupsAdapter?.let {
            conversationFollowupsList.add(null)
            it.notifyItemInserted(conversationFollowupsList.size - 1)
            getConversationFollowupList()
        }
    }

    private fun setAdapter(results: List<ConversationFollowupsResponse.FollowupResult>) {
        if (conversationFollowupsAdapter != null && conversationFollowupsList.isNotEmpty() && conversationFollowupsList.last() == null) {
            // Removes the trailing null placeholder that loadMore appended. After a reset the
            // adapter is null, so the first page skips this removal.
            conversationFollowupsList.removeAt(

                conversationFollowupsList.size - 1
            )
            conversationFollowupsAdapter?.notifyItemRemoved(conversationFollowupsList.size)
        }

        conversationFollowupsList.addAll(results)

        if (conversationFollowupsAdapter == null) {
            // The adapter receives the list itself, so later addAll calls only need a notify. A
            // tapped row opens the action sheet for its position.
            conversationFollowupsAdapter = ConversationFollowupsAdapter(conversationFollowupsList) { itemPosition: Int ->
                showConversationFollowupBottomSheet(itemPosition)
            }
            dataBind.listConversationFollowups.adapter = conversationFollowupsAdapter

        } else {
            conversationFollowupsAdapter?.notifyDataSetChanged()
        }
        // The flag set by the scroll listener is cleared once a page has been merged, the first
        // included.
        isLoading = false

        // The empty view follows the adapter's item count rather than the server total.
        dataBind.viewListEmpty.rootEmptyView.visibility = if ((conversationFollowupsAdapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
    }

    private fun initScrollListener() {
        dataBind.listConversationFollowups.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItem = layoutManager.findFirstVisibleItemPosition()

                // The back-to-top button appears once the first visible row is past index 0.
                if (pastVisibleItem > 0) AppUtils.show(dataBind.buttonBackToTop) else AppUtils.hide(dataBind.buttonBackToTop)

                // Example: childCount 8, first visible 12 and itemCount 20 give 8 + 12 >= 20, and
                // 20 > 8, so the next page loads. A list that fits on screen never triggers
                // paging.
                if (!isLoading && conversationFollowupsList.size < totalConversationFollowups) {
                    if ((visibleItemCount + pastVisibleItem) >= totalItemCount && totalItemCount > visibleItemCount) {
                        if (pastVisibleItem >= 0) {
                            isLoading = true
                            loadMore()
                        }
                    }
                }

                // Once every item is visible there is nothing to scroll toward, so the flag is
                // cleared here as well.
                if (visibleItemCount == totalItemCount)
                    isLoading = false
            }
        })
    }

    private fun showConversationFollowupBottomSheet(
        itemPosition: Int
    ) {
        val items: ArrayList<String> = arrayListOf()

        val followupData = conversationFollowupsList[itemPosition]?.followup
        val followup = Followup(followupData)

        // Agenda is offered if either the agenda or the subject has text.
        if (!followup.agenda.isNullOrEmpty() || !followup.subject.isNullOrEmpty()) {
            items.add("View Agenda")
        }

        // Only scheduled or pending followups can be cancelled.
        if (followup.status == ConversationConsts.FollowupStatus.SCHEDULED.toString() ||
            followup.status == ConversationConsts.FollowupStatus.PENDING.toString()) {
            items.add("Cancel Followup")
        }

        val clientConfiguration = ConstantUtils.getConstantsPreference(context)
            ?.constants?.clientConfiguration
        // A missing constants preference or client configuration counts as not allowed.
        val isAllowedDirectConduct = clientConfiguration?.allowDirectConductFollowUp ?: false
        if (isAllowedDirectConduct && followup.status != ConversationConsts.FollowupStatus.CONDUCTED.toString()
            && followup.status != ConversationConsts.FollowupStatus.CANCELLED.toString()
            && followup.status != ConversationConsts.FollowupStatus.MISSED.toString()) {
            items.add("Mark as conducted")
        }


        // The admin check comes after the other entries are added and clears them, so an admin
        // sees only Lead Preview.
        if (ConstantUtils.getCurrentUserRole(requireContext(), constantsResponse) == "admin") {
            items.clear()
        }

        // Always added last, so the sheet is never empty.
        items.add("Lead Preview")

        BottomSheetUtils.showBottomSheet(
            context,
            "Followup Actions",
            BottomSheetListAdapter(items) { position ->
                val action = items[position]
                onItemClickListener(action, itemPosition)
            }
        )
    }

    /**
     * Replaced as a whole when a filter is applied. It is read by both the badge and the request
     * map.
     */
    var conversationFollowupFilter = ConversationFollowupFilter()

    private fun redirectToConversationFollowupFilter() {
        val bundle = Bundle().apply {
            // The current filter is passed in so the modal can open with the active values.
            putSerializable("key_obj_conversation_followup_filter", conversationFollowupFilter)
        }
        val modalFilterFragment = ConversationsFollowupsFilterModalFragment.newInstance().apply {
            arguments = bundle
        }
        modalFilterFragment.show(childFragmentManager, "tag_conversation_followups_filter_modal_fragment")
        // The listener is attached right after show. Only data carrying the filter extra replaces
        // the filter, updates the badge and reloads from page 1; anything else is ignored.
        modalFilterFragment.setApplyFilterListener(object : FilterClickListener {
            override fun onFilterApplied(data: Intent?) {
                if (data != null) {
                    if (data.hasExtra("key_conversation_followup_filter")) {
                        conversationFollowupFilter =
                            data.getSerializableExtra("key_conversation_followup_filter")
                                    as ConversationFollowupFilter
                        if (conversationFollowupFilter.direction.isBlank()) {
                            conversationFollowupFilter.direction = FOLLOWUP_DIRECTION_ALL
                        }
                        setupBadgeConversationFollowupFilter()
                        resetConversationFollowupList()
                    }
                }
            }
        })
    }

    private fun setupBadgeConversationFollowupFilter() {
        conversationFollowupFilter.apply {
            // Counts 15 of the filter's fields; mediumId is not among them, so it never adds to
            // the badge.
            val countFilterActivated = getFilterBadgeCount(arrayOf(
                this.leadId,
                this.leadName,
                this.leadEmail,
                this.leadPhone,
                this.direction,
                this.teamId,
                this.salesId,
                this.dateRangeFor,
                this.followupType,
                this.dateRange,
                this.campaigns,
                this.source,
                this.subSource,
                this.mediumType,
                this.mediumValue
            ))

            dataBind.fabConversationFollowupFilter.count = countFilterActivated
        }
    }

    /**
     * Every field defaults to an empty string, and a blank field counts as unset in both the badge
     * and the request. Serializable lets it travel in a Bundle and in an Intent extra.
     */
    data class ConversationFollowupFilter(
        var leadId: String = "",
        var leadName: String = "",
        var leadEmail: String = "",
        var leadPhone: String = "",
        var direction: String = "",
        var teamId: String = "",
        var salesId: String = "",
        var dateRangeFor: String = "",
        var followupType: String = "",
        var dateRange: String = "",
        var campaigns: String = "",
        var source: String = "",
        var subSource: String = "",
        var mediumType: String = "",
        var mediumId: String = "",
        var mediumValue: String = ""
    ) : Serializable

    /**
     * Returns how many entries are non-blank; whitespace-only values count as unset, and an empty
     * array gives 0.
     */
    private fun getFilterBadgeCount(followupFilterArray: Array<String>): Int {
        var filterActivated = 0
        for (filterValue in followupFilterArray) {
            if (filterValue.isNotBlank()) {
                filterActivated += 1
            }
        }

        return filterActivated
    }

    /**
     * Every key is always present, so unset filters are sent as empty strings rather than left
     * out.
     */
    private fun setFilterApiData(): HashMap<String, String> {
        val map = HashMap<String, String>()

        conversationFollowupFilter.apply {
            map["search_attributes[lead_id]"] = this.leadId
            map["search_attributes[lead_name]"] = this.leadName
            map["search_attributes[lead_email]"] = this.leadEmail
            map["search_attributes[lead_phone]"] = this.leadPhone
            map["search_attributes[direction]"] = this.direction
            map["search_attributes[type]"] = this.followupType
            map["search_attributes[team_id]"] = this.teamId
            map["search_attributes[sales_id]"] = this.salesId
            map["search_attributes[date_for]"] = this.dateRangeFor
            // The start is the text between the first "=" and the first "to" after it; for
            // "x=AtoB" it gives "A". An empty dateRange gives an empty string.
            map["search_attributes[date_range_start]"] = this.dateRange.substringAfter("=").substringBefore("to")
            // The end is everything after the first "to", so "x=AtoB" gives "B". With no "to"
            // present, substringAfter returns the whole dateRange.
            map["search_attributes[date_range_end]"] = this.dateRange.substringAfter("to")
            map["search_attributes[campaign_id]"] = this.campaigns
            map["search_attributes[source]"] = this.source
            map["search_attributes[sub_source]"] = this.subSource
            map["search_attributes[medium_type]"] = this.mediumType
            map["search_attributes[medium_value]"] = this.mediumValue
        }

        // The query map is logged only in development builds.
        if (AppUtils.isDevBuild()) Log.e("map", map.toString())
        return map
    }

    companion object {
        fun newInstance() = ConversationsFollowupsFragment()
    }
}
