/*
 * Shows a paged list of conversation emails that it fetches through ApiCall and
 * ConversationsRepository, narrowed by a ConversationEmailFilter. init sets the default incoming
 * direction and the filter badge, and handleViews wires the views and asks for page 1. Results
 * come back through the ApiListener callbacks, which append them via setAdapter. The state these
 * steps share is page, isLoading, totalConversationEmails, conversationEmailsList and the adapter
 * built on that same list. Scrolling near the end adds a null footer row and asks for the next
 * page. Bottom-sheet actions open email detail, compose or lead detail, and their results either
 * mark an item read or reload the list from page 1.
 */
package com.renrovio.selldo.conversations.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.conversations.adapter.ConversationEmailsAdapter
import com.renrovio.selldo.conversations.model.ConversationEmailsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentConversationsEmailsBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.activity.ComposeEmailActivity
import com.renrovio.selldo.leadDetails.activity.EmailDetailActivity
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse.ResultsItem
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable

class ConversationsEmailsFragment : BaseFragment(), ApiListener {

    /**
     * Passed to getConversationsEmails as its fixed second argument on every list request.
     */
    private val FILTER_EMAIL = "Email"
    /**
     * The direction the filter falls back to in init and whenever an applied filter comes back
     * with a blank direction.
     */
    private val EMAIL_DIRECTION_INCOMING = "incoming"

    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private val conversationRepository = ConversationsRepository(apiInterface)

    private lateinit var dataBind: FragmentConversationsEmailsBinding
    private var conversationEmailsAdapter: ConversationEmailsAdapter? = null
    /**
     * Total reported by the last successful response; the scroll listener only loads more while
     * the list holds fewer entries than this.
     */
    private var totalConversationEmails: Int = 0
    /**
     * Blocks a second loadMore while one page request is in flight; set by the scroll listener and
     * cleared by setAdapter, by onFailure on later pages, or when every row fits on screen.
     */
    private var isLoading: Boolean = false
    /**
     * 0 means nothing has been requested yet; getConversationEmailList pre-increments, so the
     * first request sends 1. The callbacks treat page 1 as the first load (shimmer, refresh
     * spinner) and any higher page as a load-more.
     */
    private var page: Int = 0
    private var constantsResponse: ConstantsResponse? = null

    /**
     * Labels are matched by exact string in onItemClickListener, so a renamed label must be
     * renamed there too; setAdapter cuts this list down for admins.
     */
    val bottomSheetConversationEmailActions = arrayListOf("Read More", "Reply", "Reply All","Lead Preview")

    /**
     * The adapter is built on this same list, so adding to it changes what is shown. A trailing
     * null is the loading footer while a further page is requested.
     */
    private var conversationEmailsList: ArrayList<ResultsItem?> = ArrayList()
    /**
     * Serializable so it can travel in a Bundle to the filter modal and back in an Intent.
     */
    var conversationEmailFilter = ConversationEmailFilter()

    // Start activity for result for compose email
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK carrying an "arg_message" extra reloads the list from page 1
                // and shows that message as a success snackbar.
                val intent = result.data
                if (intent != null) {
                    val message = intent.getStringExtra("arg_message")
                    if (message != null) {
                        resetConversationEmailList()
                        SellDoSnackBar.showSnackBar(
                            context,
                            dataBind.constraintRootConversationEmails,
                            message,
                            SellDoSnackBar.SUCCESS
                        )
                    }
                }
            }
        }

    // Start activity for result of conversation email reading
    private val startForReadResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // The position is the one "Read More" put in the intent; -1 means the extra
                    // was absent, so nothing changes. Otherwise that email is marked read locally
                    // and only its row is redrawn, with no new request.
                    when (val position = data.getIntExtra("key_selected_position", -1)) {
                        -1 -> return@registerForActivityResult
                        else -> {
                            if (conversationEmailsList.isNotEmpty()) {
                                val item = conversationEmailsList[position]
                                item?.email?.isUnread = false
                                conversationEmailsAdapter?.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }

    /**
     * The constants are read here for the role check in setAdapter. The default direction is set
     * before the badge is built, so a fresh screen shows a badge count of 1.
     */
    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentConversationsEmailsBinding)
        constantsResponse = ConstantUtils.getConstantsPreference(context)

        //Default filters
        conversationEmailFilter.direction = EMAIL_DIRECTION_INCOMING

        setupBadgeConversationEmailFilter()
    }

    override fun handleViews() {

        dataBind.viewListEmpty.textTitle.text =
            getString(R.string.message_no_conversation_emails)
        dataBind.imageDrawer.setOnClickListener {
            // Opens the navigation drawer of the hosting activity, which is cast to HomeActivity.
            val activity = activity as HomeActivity
            activity.dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }

        dataBind.swipeRefreshListConversationEmails.setOnRefreshListener {
            // Pull-to-refresh drops everything loaded and starts again at page 1; onSuccess or
            // onFailure stops the spinner on page 1.
            resetConversationEmailList()
        }

        dataBind.listConversationEmails.run {
            setHasFixedSize(true)
            AppUtils.hideFabOnScroll(this, dataBind.fabConversationEmailFilter)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        dataBind.buttonBackToTop.setOnClickListener {
            dataBind.listConversationEmails.smoothScrollToPosition(0)
        }

        dataBind.fabConversationEmailFilter.setOnClickListener {
            redirectToConversationEmailFilter()
        }

        // The scroll listener is attached before the first request is sent.
        initScrollListener()

        getConversationEmailList()
    }

    /**
     * Only the first page hides the list and empty view behind the shimmer; later pages show
     * progress through the null footer row instead.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // Conversation emails request
            ConversationsRepository.API_GET_CONVERSATIONS_EMAILS_LIST -> {
                when (page) {
                    1 -> {
                        AppUtils.hide(dataBind.listConversationEmails)
                        dataBind.shimmerListConversationEmails.startShimmer()
                        AppUtils.show(dataBind.shimmerListConversationEmails)
                        AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
                    }
                }
            }
        }
    }

    /**
     * On page 1 the spinner and shimmer stop and the list is shown again before the new rows are
     * added, and every page updates the stored total.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            ConversationsRepository.API_GET_CONVERSATIONS_EMAILS_LIST -> {
                if (response is ConversationEmailsResponse) {
                    when (page) {
                        1 -> {
                            dataBind.swipeRefreshListConversationEmails.isRefreshing = false
                            dataBind.shimmerListConversationEmails.stopShimmer()
                            AppUtils.hide(dataBind.shimmerListConversationEmails)
                            AppUtils.show(dataBind.listConversationEmails)
                        }
                    }

                    totalConversationEmails = response.total
                    AppUtils.hide(dataBind.textTitleConversationEmailCount)
                    setAdapter(response.results)
                }
            }
        }
    }

    /**
     * Runs the UI work on the activity's thread. On page 1 the counter stays at 1 and the shimmer
     * gives way to the list. On later pages the null footer is removed and page steps back, so the
     * next scroll asks for the same page again; for example, a failed page 3 sets page to 2 and
     * the retry sends 3.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()

        activity?.runOnUiThread {
            when (page) {
                1 -> {
                    dataBind.swipeRefreshListConversationEmails.isRefreshing = false
                    dataBind.shimmerListConversationEmails.stopShimmer()
                    AppUtils.hide(dataBind.shimmerListConversationEmails)
                    AppUtils.show(dataBind.listConversationEmails)
                }
                else -> {
                    if (conversationEmailsList.isNotEmpty() && conversationEmailsList.last() == null) {
                        conversationEmailsList.removeAt(conversationEmailsList.size - 1)
                        // After removeAt, size equals the index the footer had, so this notifies
                        // the row that was just removed.
                        conversationEmailsAdapter?.notifyItemRemoved(conversationEmailsList.size)
                    }
                    page--
                    isLoading = false
                }
            }

            SellDoSnackBar.showSnackBar(
                context,
                dataBind.constraintRootConversationEmails,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * item is the label tapped in the bottom sheet and pos is the email's row in
     * conversationEmailsList.
     */
    fun onItemClickListener(item: String, pos: Int) {
        when (item) {
            "Read More" -> {

                AnalyticsConsts.setAnalyticsData("action_activity_email_read_more")

                val intent = Intent(context, EmailDetailActivity::class.java)
                // Sent along so the detail screen can return it, letting startForReadResult mark
                // this row as read.
                intent.putExtra("key_selected_position", pos)
                intent.putExtra(
                    "key_obj_email",
                    conversationEmailsList[pos]?.email as Serializable?
                )
                startForReadResult.launch(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.no_animation
                )
            }

            "Reply" -> {
                AnalyticsConsts.setAnalyticsData("action_activity_email_reply")

                val intent = Intent(context, ComposeEmailActivity::class.java)
                // Reply passes the email under "key_obj_email", while Reply All below uses
                // "key_obj_conversation_email" plus the "key_is_replay_all" flag.
                intent.putExtra(
                    "key_obj_email",
                    conversationEmailsList[pos]?.email as Serializable?
                )
                intent.putExtra(
                    "key_lead_id",
                    conversationEmailsList[pos]?.email?.leadId
                )
                startForResult.launch(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.no_animation
                )
            }

            "Reply All" -> {
                AnalyticsConsts.setAnalyticsData("action_activity_email_reply_all")

                val intent = Intent(context, ComposeEmailActivity::class.java)
                intent.putExtra(
                    "key_obj_conversation_email",
                    conversationEmailsList[pos]?.email as Serializable?
                )
                intent.putExtra(
                    "key_lead_id",
                    conversationEmailsList[pos]?.email?.leadId
                )
                intent.putExtra("key_is_replay_all", true)
                startForResult.launch(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.no_animation
                )
            }

            "Lead Preview" -> {

                redirectToLeadDetailsScreen(pos)

            }
        }
    }

    /**
     * The adapter is dropped along with the old list, so setAdapter builds a new one on the new
     * list; page 0 makes the next request page 1.
     */
    private fun resetConversationEmailList() {
        conversationEmailsList = ArrayList()
        conversationEmailsAdapter = null
        page = 0
        getConversationEmailList()
    }

    /**
     * The counter goes up before the call, so page always holds the page most recently requested.
     */
    private fun getConversationEmailList() {
        ApiCall(this).getConversationsEmails(
            conversationRepository,
            FILTER_EMAIL,
            setFilterApiData(),
            true, ++page
        )
    }

    /**
     * Does nothing until the first page has built the adapter. The null added here becomes the
     * footer row at the last index and is removed again by setAdapter or onFailure.
     */
    private fun loadMore() {
        if (null != conversationEmailsAdapter) {
            conversationEmailsList.add(null)
            conversationEmailsAdapter?.run {
                notifyItemInserted(conversationEmailsList.size - 1)
            }
            getConversationEmailList()
        }
    }

    /**
     * If the list ends in the null footer, it is removed before the new rows are appended. For
     * example, with 20 rows loaded the footer makes 21, and a reply of 20 gives 40 rows.
     */
    private fun setAdapter(resultsItems: List<ResultsItem?>) {
        if (null != conversationEmailsAdapter && conversationEmailsList.isNotEmpty() && null == conversationEmailsList.last()) {
            conversationEmailsList.removeAt(conversationEmailsList.size - 1)
            conversationEmailsAdapter?.run {
                notifyItemRemoved(conversationEmailsList.size)
            }
        }
        conversationEmailsList.addAll(resultsItems)
        // The adapter is built only on the first page after a reset; later pages just call
        // notifyDataSetChanged on the existing one.
        if (null == conversationEmailsAdapter) {
            //NOTE: Customizing modules access according to login user's role
            if(ConstantUtils.getCurrentUserRole(requireContext(),constantsResponse) == "admin"){
                // For the admin role the actions shrink to "Read More" and "Lead Preview"; every
                // other role keeps the four default labels.
                bottomSheetConversationEmailActions.clear()
                bottomSheetConversationEmailActions.add("Read More")
                bottomSheetConversationEmailActions.add("Lead Preview")
            }

            // The adapter's lambda receives the tapped email's position (it), and the bottom
            // sheet's lambda receives the index of the chosen label in
            // bottomSheetConversationEmailActions.
            conversationEmailsAdapter = ConversationEmailsAdapter(conversationEmailsList) {
                BottomSheetUtils.showBottomSheet(context, "Email Actions", BottomSheetListAdapter(bottomSheetConversationEmailActions) { position ->
                    onItemClickListener(bottomSheetConversationEmailActions[position], it)
                })
            }
            dataBind.listConversationEmails.adapter = conversationEmailsAdapter
        } else {
            conversationEmailsAdapter?.notifyDataSetChanged()
        }
        isLoading = false
        // The empty view shows only when the adapter has no rows, which includes a successful
        // first page with no results.
        dataBind.viewListEmpty.rootEmptyView.visibility =
            if ((conversationEmailsAdapter?.getItemCount() ?: 0) > 0) View.GONE else View.VISIBLE
    }

    private fun initScrollListener() {
        dataBind.listConversationEmails.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int, dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Assumes the list uses a LinearLayoutManager; any other layout manager would fail
                // this cast.
                val linearLayoutManager =
                    recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // The back-to-top button appears as soon as the first row has scrolled out of
                // view.
                if (firstVisibleItemPosition > 0) {
                    AppUtils.show(dataBind.buttonBackToTop)
                } else {
                    AppUtils.hide(dataBind.buttonBackToTop)
                }
                if (!isLoading && conversationEmailsList.size < totalConversationEmails) {
                    // Loads more only when there are more rows than fit on screen and the last row
                    // is visible. For example, with 20 rows, 8 visible and the first visible at
                    // index 12, 8 + 12 = 20 >= 20, so the next page is requested.
                    if (totalItemCount > visibleItemCount
                        && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                    ) {
                        isLoading = true
                        loadMore()
                    }
                }
                // When every row fits on screen, the load condition above cannot hold, and the
                // flag is cleared here.
                if (visibleItemCount == totalItemCount) {
                    isLoading = false
                }
            }
        })
    }

    /**
     * Hands the modal a copy of the current filter in its arguments and waits for the applied
     * filter through FilterClickListener.
     */
    private fun redirectToConversationEmailFilter() {
        val bundle = Bundle()
        bundle.putSerializable(
            "key_obj_conversation_email_filter",
            conversationEmailFilter
        )
        val conversationEmailFilterModalFragment =
            ConversationsEmailsFilterModalFragment.newInstance()
        conversationEmailFilterModalFragment.arguments = bundle
        conversationEmailFilterModalFragment.show(
            childFragmentManager,
            "tag_conversation_emails_filter_modal_fragment"
        )

        conversationEmailFilterModalFragment.setApplyFilterListener(object :
            FilterClickListener {
            override fun onFilterApplied(data: Intent?) {
                when {
                    data != null -> when {
                        data.hasExtra("key_conversation_email_filter") -> {
                            // The returned filter replaces the current one whole; a blank
                            // direction falls back to incoming, then the badge is recounted and
                            // the list reloads from page 1.
                            conversationEmailFilter = data.getSerializableExtra(
                                "key_conversation_email_filter"
                            ) as ConversationEmailFilter
                            if (conversationEmailFilter.direction.isBlank()){
                                conversationEmailFilter.direction = EMAIL_DIRECTION_INCOMING
                            }
                            setupBadgeConversationEmailFilter()
                            resetConversationEmailList()
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the lead's details with the leadId of the chosen email; no result is expected back.
     */
    private fun redirectToLeadDetailsScreen(pos : Int) {
        val intent = Intent(activity, LeadDetailActivity::class.java)
        intent.putExtra(
            "key_lead_id",
            conversationEmailsList[pos]?.email?.leadId
        )
        startActivity(intent)
        activity?.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.no_animation
        )
    }

    /**
     * The badge counts the non-blank fields in this array. For example, the default incoming
     * direction plus a source gives 2; mediumId is not part of the count.
     */
    private fun setupBadgeConversationEmailFilter() {
        val conversationEmailFilterArray = arrayOf(
            conversationEmailFilter.leadId,
            conversationEmailFilter.leadName,
            conversationEmailFilter.leadEmail,
            conversationEmailFilter.leadPhone,
            conversationEmailFilter.direction,
            conversationEmailFilter.dateRange,
            conversationEmailFilter.campaigns,
            conversationEmailFilter.source,
            conversationEmailFilter.subSource,
            conversationEmailFilter.mediumType,
            conversationEmailFilter.mediumValue
        )
        val emailFilterBadgeCount = getFilterBadgeCount(conversationEmailFilterArray)
        dataBind.fabConversationEmailFilter.setCount(emailFilterBadgeCount)
    }

    private fun getFilterBadgeCount(emailFilterArray: Array<String>): Int {
        var count = 0
        for (filter in emailFilterArray) {
            if (filter.isNotBlank()) {
                count++
            }
        }
        return count
    }

    /**
     * Every key is always sent, with blank filter fields sent as empty strings. The date range is
     * split on its text. "range=AtoB" gives start "A" (after the first "=", before "to") and end
     * "B" (after the first "to"). An empty range gives empty strings for both, because Kotlin's
     * substringAfter and substringBefore return the whole string when the delimiter is missing.
     */
    private fun setFilterApiData(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["search_attributes[lead_id]"] = conversationEmailFilter.leadId
        map["search_attributes[lead_name]"] = conversationEmailFilter.leadName
        map["search_attributes[lead_email]"] = conversationEmailFilter.leadEmail
        map["search_attributes[lead_phone]"] = conversationEmailFilter.leadPhone
        map["search_attributes[direction]"] = conversationEmailFilter.direction
        map["search_attributes[date_range_start]"] =
            conversationEmailFilter.dateRange.substringAfter("=").substringBefore("to")
        map["search_attributes[date_range_end]"] =
            conversationEmailFilter.dateRange.substringAfter("to")
        map["search_attributes[campaign_id]"] = conversationEmailFilter.campaigns
        map["search_attributes[source]"] = conversationEmailFilter.source
        map["search_attributes[sub_source]"] = conversationEmailFilter.subSource
        map["search_attributes[medium_type]"] = conversationEmailFilter.mediumType
        map["search_attributes[medium_value]"] = conversationEmailFilter.mediumValue
        // Logs the request parameters only in dev builds.
        if (AppUtils.isDevBuild()) {
            Log.e("map", map.toString())
        }
        return map
    }

    override fun layoutId() = R.layout.fragment_conversations_emails

    override fun setupBindings() {

    }

    /**
     * All fields default to empty strings, which mean "not set" to both the badge count and
     * setFilterApiData.
     */
    data class ConversationEmailFilter(
        var leadId: String = "",
        var leadName: String = "",
        var leadEmail: String = "",
        var leadPhone: String = "",
        var direction: String = "",
        var dateRange: String = "",
        var campaigns: String = "",
        var source: String = "",
        var subSource: String = "",
        var mediumType: String = "",
        var mediumId: String = "",
        var mediumValue: String = ""
    ) : Serializable

    companion object {
        /**
         * Takes no arguments; the fragment builds all its state in init and handleViews.
         */
        fun newInstance(): ConversationsEmailsFragment {
            return ConversationsEmailsFragment()
        }
    }
}
