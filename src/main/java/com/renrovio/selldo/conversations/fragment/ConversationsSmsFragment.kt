/*
 * Shows a paged list of SMS conversations fetched from the server, with pull-to-refresh, endless
 * scroll, a filter modal and a per-item bottom sheet of actions. Each request goes through
 * getConversationSmsList, which advances page and hands the current filter map to ApiCall with
 * this fragment as the ApiListener, so onStarted, onSuccess and onFailure drive the shimmer, the
 * empty view and setAdapter. The fragment shares page, isLoading, isResetPending and
 * conversationSmsList between these callbacks and the scroll listener. loadMore appends a null
 * placeholder row that setAdapter or onFailure later removes. A reset requested while a page is
 * loading is deferred through isResetPending and replayed once that load ends.
 */
package com.renrovio.selldo.conversations.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.conversations.activity.ConversationSmsWhatsappDetailsActivity
import com.renrovio.selldo.conversations.adapter.ConversationSmsAdapter
import com.renrovio.selldo.conversations.model.ConversationSmsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentConversationsSmsBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable
import java.util.HashMap

class ConversationsSmsFragment : BaseFragment(), ApiListener {

    companion object {
        /**
         * FILTER_SMS is sent as the conversation type on every request; SMS_DIRECTION_ALL is the
         * direction used whenever the filter's direction is blank.
         */
        private const val FILTER_SMS = "Sms"
        private const val SMS_DIRECTION_ALL = "all"
        fun newInstance(): ConversationsSmsFragment {
            return ConversationsSmsFragment()
        }
    }

    //adapter and UI
    private lateinit var dataBind: FragmentConversationsSmsBinding
    /**
     * A null adapter marks the next result batch as a fresh first page: setAdapter then builds a
     * new adapter and attaches it to the list, and a reset sets this back to null.
     */
    private var conversationSmsAdapter: ConversationSmsAdapter? = null

    //for API request
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    private val conversationRepository = ConversationsRepository(apiInterface)
    /**
     * Replaced as a whole by the filter modal's result; its fields feed both the request map and
     * the badge count.
     */
    var conversationSmsFilter = ConversationSmsFilter()

    //for pagination
    private var totalConversationSms = 0
    /**
     * Incremented before each request, so the first request after a reset to 0 asks for page 1;
     * onFailure steps it back after a failed later page so the same page is retried.
     */
    private var page = 0
    /**
     * Set by the scroll listener just before loadMore, and cleared when a later page arrives, a
     * later page fails, or every item fits on screen.
     */
    private var isLoading = false
    /**
     * Records that a reset was asked for while a load was in flight, so the result of that load
     * can be discarded.
     */
    private var isResetPending = false

    /**
     * The bottom sheet returns an index into this list, and the chosen label is then matched by
     * exact text in onItemClickListener, so both places must use the same strings.
     */
    internal val bottomSheetConversationSmsActions = arrayListOf("Sms Details", "Lead Preview")
    /**
     * Shared by reference with the adapter; a null entry is the loading row that loadMore appends
     * at the end.
     */
    private var conversationSmsList = arrayListOf<LeadDetailActivitiesResponse.ResultsItem?>()

    override fun layoutId(): Int {
        return R.layout.fragment_conversations_sms
    }

    override fun setupBindings() {

    }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentConversationsSmsBinding)
        // Because direction starts as "all", it counts as a set filter, so the badge shows 1 even
        // with no user filter.
        conversationSmsFilter.direction = SMS_DIRECTION_ALL
        setupBadgeConversationSmsFilter()
    }

    override fun handleViews() {
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_conversation_sms)
        dataBind.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }

        dataBind.swipeRefreshListConversationSms.setOnRefreshListener {
            //REFRESH CONVERSATION LIST ON PULL-TO-REFRESH ACTION
            resetConversationSmsList()
        }

        dataBind.listConversationSms.apply {
            setHasFixedSize(true)
            //FAB HIDE-SHOW ON SCROLL
            AppUtils.hideFabOnScroll(this, dataBind.fabConversationSmsFilter)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        dataBind.buttonBackToTop.setOnClickListener {
            dataBind.listConversationSms.smoothScrollToPosition(0)
        }
        dataBind.fabConversationSmsFilter.setOnClickListener {
            redirectToConversationSmsFilter()
        }
        initScrollListener()
        // The first load requests page 1.
        getConversationSmsList()
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Only the first page shows the shimmer; later pages rely on the placeholder row at the
        // bottom of the list.
        if (requestCode == ConversationsRepository.API_GET_CONVERSATIONS_SMS_LIST && page == 1) {
            AppUtils.hide(dataBind.listConversationSms)
            dataBind.shimmerListConversationSms.startShimmer()
            AppUtils.show(dataBind.shimmerListConversationSms)
            AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        if (requestCode == ConversationsRepository.API_GET_CONVERSATIONS_SMS_LIST && response is ConversationSmsResponse) {
            // A reset was requested while this response was in flight, so the response is dropped;
            // isLoading is cleared first so the reset runs at once instead of being deferred
            // again.
            if (isResetPending) {
                isResetPending = false
                isLoading = false
                resetConversationSmsList()
                return
            }
            if (page == 1) {
                dataBind.swipeRefreshListConversationSms.isRefreshing = false
                //HIDE SHIMMER LAYOUT AND SHOW LIST VIEW
                dataBind.shimmerListConversationSms.stopShimmer()
                AppUtils.hide(dataBind.shimmerListConversationSms)
                AppUtils.show(dataBind.listConversationSms)
            }
            // The server total is what the scroll listener compares against the fetched count to
            // decide whether more pages exist.
            totalConversationSms = response.total
            AppUtils.hide(dataBind.textTitleConversationSmsCount)
            setAdapter(response.results)
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        activity?.runOnUiThread {
            if (page == 1) {
                dataBind.swipeRefreshListConversationSms.isRefreshing = false
                //HIDE SHIMMER LAYOUT AND SHOW LIST VIEW
                dataBind.shimmerListConversationSms.stopShimmer()
                AppUtils.hide(dataBind.shimmerListConversationSms)
                AppUtils.show(dataBind.listConversationSms)
            } else {
                // A later page failed: drop the placeholder loadMore added, step page back so the
                // next scroll asks for the same page again, and run any reset that was deferred.
                conversationSmsList.removeAt(conversationSmsList.size - 1)
                conversationSmsAdapter?.notifyItemRemoved(conversationSmsList.size)
                page--
                isLoading = false
                if (isResetPending) {
                    isResetPending = false
                    resetConversationSmsList()
                }
            }
            // The error snackbar is shown for both first-page and later-page failures.
            SellDoSnackBar.showSnackBar(context, dataBind.constraintRootConversationSms, message, SellDoSnackBar.ERROR)
        }
    }

    //HANDLE BOTTOM SHEET ACTION CHOSEN FOR A LIST ITEM
    private fun onItemClickListener(smsAction: String, itemPosition: Int) {
        if (smsAction == "Sms Details") {
            redirectToSmsDetailsScreen(itemPosition)
        } else if (smsAction == "Lead Preview") {
            redirectToLeadDetailsScreen(itemPosition)
        }
    }

    private fun resetConversationSmsList() {
        // Avoids starting a second request while one is pending; the reset is replayed by
        // onSuccess or onFailure.
        if (isLoading) {
            isResetPending = true
            return
        }
        // A new list and a null adapter make the next setAdapter call build a fresh adapter over
        // the new list.
        conversationSmsList = arrayListOf()
        conversationSmsAdapter = null
        page = 0
        getConversationSmsList()
    }

    private fun getConversationSmsList() {
        ApiCall(this).getConversationsSms(conversationRepository, FILTER_SMS, setFilterApiData(), true, ++page)
    }

    private fun loadMore() {
        // Only runs once the first page has created the adapter. With 20 rows loaded, a null is
        // added at index 20 and notifyItemInserted(20) shows the loading row.
        conversationSmsAdapter?.let {
            conversationSmsList.add(null)
            it.notifyItemInserted(conversationSmsList.size - 1)
            getConversationSmsList()
        }
    }

    private fun setAdapter(results: List<LeadDetailActivitiesResponse.ResultsItem?>) {
        // An existing adapter means this is a later page, so the last entry is the placeholder
        // from loadMore. With 20 rows plus the null, index 20 is removed and notifyItemRemoved(20)
        // is sent.
        if (conversationSmsAdapter != null)
            conversationSmsAdapter?.apply {
                conversationSmsList.removeAt(conversationSmsList.size - 1)
                this.notifyItemRemoved(conversationSmsList.size)
            }
        conversationSmsList.addAll(results)
        if (conversationSmsAdapter == null) {
            // A row click passes its position to this callback, which opens the actions sheet and
            // maps the chosen index back to a label.
            conversationSmsAdapter = ConversationSmsAdapter(conversationSmsList) { itemPosition ->
                BottomSheetUtils.showBottomSheet(context, "SMS Actions",
                        BottomSheetListAdapter(bottomSheetConversationSmsActions) { actionIndex -> onItemClickListener(bottomSheetConversationSmsActions[actionIndex], itemPosition) })
            }
            dataBind.listConversationSms.adapter = conversationSmsAdapter
        } else {
            conversationSmsAdapter?.notifyDataSetChanged()
            // isLoading is cleared here only for later pages, because the first page never sets
            // it.
            isLoading = false
        }
        // The empty view appears only when the adapter holds no rows.
        dataBind.viewListEmpty.rootEmptyView.visibility = if ((conversationSmsAdapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
    }

    private fun initScrollListener() {
        // ADD SCROLL LISTENER ON LIST VIEW
        dataBind.listConversationSms.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // childCount is the number of rows currently laid out on screen, while itemCount
                // is the adapter's full size.
                val totalItemCount = layoutManager.childCount
                val count = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition > 0) {
                    AppUtils.show(dataBind.buttonBackToTop)
                } else {
                    AppUtils.hide(dataBind.buttonBackToTop)
                }
                // For example, with 20 of 50 fetched, 8 rows on screen and the first visible row
                // at 12, the sum 8+12=20 reaches the count of 20 and 20 is greater than 8, so the
                // next page loads.
                if (isLoading.not() && conversationSmsList.size < totalConversationSms && count > totalItemCount && (totalItemCount + firstVisibleItemPosition) >= count && firstVisibleItemPosition >= 0) {
                    isLoading = true
                    //LOAD MORE IF:
                    // SCROLLING ENDS
                    // TOTAL ITEMS IS MORE THAN CURRENTLY FETCHED ITEMS
                    // STILL NO LOADING AND NOT LOADING MORE
                    loadMore()
                }
                // When every row fits on screen, no scroll can reach the load condition, so the
                // flag is cleared.
                if (totalItemCount == count) {
                    isLoading = false
                }
            }
        })
    }

    private fun redirectToConversationSmsFilter() {
        ConversationsSmsFilterModalFragment.newInstance().apply {
            show(this@ConversationsSmsFragment.childFragmentManager, "tag_conversation_sms_filter_modal_fragment")
            setApplyFilterListener(object : FilterClickListener {
                override fun onFilterApplied(data: Intent?) {
                    if (data != null && data.hasExtra("key_conversation_sms_filter")) {
                        this@ConversationsSmsFragment.conversationSmsFilter = data.getSerializableExtra("key_conversation_sms_filter") as ConversationSmsFilter
                        // A blank direction from the modal falls back to "all", so the request
                        // never sends an empty direction.
                        if (this@ConversationsSmsFragment.conversationSmsFilter.direction.isBlank())
                            this@ConversationsSmsFragment.conversationSmsFilter.direction = SMS_DIRECTION_ALL
                        this@ConversationsSmsFragment.setupBadgeConversationSmsFilter()
                        // The badge is refreshed, and then the list reloads from page 1 with the
                        // new filter.
                        this@ConversationsSmsFragment.resetConversationSmsList()
                    }
                }
            })
        }
    }

    private fun setupBadgeConversationSmsFilter() {
        // Counts eight filter fields; each non-blank one adds 1 to the badge on the filter button.
        val filterApplied = getFilterBadgeCount(arrayOf(conversationSmsFilter.leadId, conversationSmsFilter.leadName, conversationSmsFilter.leadEmail, conversationSmsFilter.leadPhone,
                conversationSmsFilter.direction, conversationSmsFilter.status, conversationSmsFilter.smsType, conversationSmsFilter.dateRange))
        dataBind.fabConversationSmsFilter.setCount(filterApplied)
    }

    private fun getFilterBadgeCount(smsFilterArray: Array<String>): Int {
        var filterApplied = 0
        for (s in smsFilterArray) {
            if (s.isBlank().not())
                filterApplied += 1
        }
        return filterApplied
    }

    private fun setFilterApiData(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["search_attributes[lead_id]"] = conversationSmsFilter.leadId
        map["search_attributes[lead_name]"] = conversationSmsFilter.leadName
        map["search_attributes[lead_email]"] = conversationSmsFilter.leadEmail
        map["search_attributes[lead_phone]"] = conversationSmsFilter.leadPhone
        map["search_attributes[direction]"] = conversationSmsFilter.direction
        map["search_attributes[status]"] = conversationSmsFilter.status
        map["search_attributes[sms_type]"] = conversationSmsFilter.smsType
        // The start date is the text after the first "=" and before the first "to", and the end
        // date is the text after the first "to". For example, "range=AtoB" gives start "A" and end
        // "B", and a blank range gives empty strings for both.
        map["search_attributes[date_range_start]"] = conversationSmsFilter.dateRange.substringAfter("=").substringBefore("to")
        map["search_attributes[date_range_end]"] = conversationSmsFilter.dateRange.substringAfter("to")
        // The full query map is logged only in dev builds.
        if (AppUtils.isDevBuild())
            Log.e("map", map.toString())
        return map
    }

    private fun redirectToLeadDetailsScreen(itemPosition: Int) {
        val intent = Intent(requireContext(), LeadDetailActivity::class.java)
        // The lead id is null when the item or its sms is null, and it is passed to the extra as
        // it is.
        val leadId = conversationSmsList[itemPosition]?.sms?.leadId
        intent.putExtra("key_lead_id", leadId)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    private fun redirectToSmsDetailsScreen(itemPosition: Int) {
        val intent = Intent(requireContext(), ConversationSmsWhatsappDetailsActivity::class.java)
        // The whole list item is passed to the details screen rather than just an id.
        intent.putExtra("key_obj_conversation_sms", conversationSmsList[itemPosition])
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    /**
     * Holds the filter as plain strings in which an empty string means unset. It is Serializable
     * so it can travel as an Intent extra from the filter modal.
     */
    data class ConversationSmsFilter(
            var leadId: String = "",
            var leadName: String = "",
            var leadEmail: String = "",
            var leadPhone: String = "",
            var direction: String = "",
            var status: String = "",
            var smsType: String = "",
            var dateRange: String = "") : Serializable
}
