/*
 * Shows a paged, filterable list of WhatsApp conversations. Pages are requested through ApiCall,
 * and the results come back through the ApiListener callbacks onStarted, onSuccess and onFailure.
 * handleViews wires the views and requests page 1. Scrolling near the end requests later pages
 * through loadMore, which appends a null placeholder row that setAdapter or onFailure removes
 * again. Swipe refresh and a newly applied filter reset page, list and adapter and start again
 * from page 1. Each row opens a bottom sheet whose chosen action starts the WhatsApp details or
 * lead detail screen.
 */
package com.renrovio.selldo.conversations.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.conversations.activity.ConversationSmsWhatsappDetailsActivity
import com.renrovio.selldo.conversations.adapter.ConversationWhatsappsAdapter
import com.renrovio.selldo.conversations.model.ConversationWhatsappsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentConversationsWhatsappsBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable

class ConversationsWhatsappsFragment : BaseFragment(), ApiListener {

    /**
     * Assigned in init; because it is lateinit, any view access before init throws.
     */
    private lateinit var dataBind: FragmentConversationsWhatsappsBinding

    /**
     * Null when ApiClient.getClient() returns null; the repository below receives that value
     * unchanged.
     */
    private val apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var conversationRepository = ConversationsRepository(apiInterface)

    /**
     * Set true when the scroll listener starts a load and cleared on success, on failure, or when
     * all rows fit on screen; while true, scrolling starts no further page request.
     */
    private var isLoading = false

    /**
     * Number of the last page requested; 0 means nothing has been requested since the last reset.
     * It is incremented as the request is made, so onStarted and onSuccess see 1 for the first
     * page.
     */
    private var page = 0
    /**
     * Total reported by the latest response; the scroll listener stops asking for pages once the
     * list holds this many entries.
     */
    private var totalConversationWhatsapp = 0
    /**
     * Null until the first page of the current list arrives; setAdapter uses this to choose
     * between creating and notifying, and loadMore does nothing while it is null.
     */
    private var conversationWhatsappsAdapter: ConversationWhatsappsAdapter? = null
    /**
     * Current filter values; init sets its direction to "all", and applying a filter replaces the
     * whole object.
     */
    var conversationWhatsappFilter = ConversationWhatsappFilter()

    /**
     * Serializable so the filter modal can hand it back as an Intent extra, which is read in
     * redirectToConversationWhatsappFilter. Blank fields are not counted on the filter badge.
     */
    data class ConversationWhatsappFilter(
        var leadId: String = "",
        var leadName: String = "",
        var leadEmail: String = "",
        var leadPhone: String = "",
        var direction: String = "",
        var dateRange: String = ""
    ) : Serializable

    //Actions bottomSheet List
    internal var bottomSheetConversationWhatsappActions: ArrayList<String> =
        arrayListOf("Whatsapp Details", "Lead Preview")

    /**
     * Backs the adapter directly. A trailing null entry stands for the loading row that loadMore
     * adds while the next page is pending, which is why items are nullable.
     */
    private var conversationWhatsappsList = ArrayList<LeadDetailActivitiesResponse.ResultsItem?>()

    override fun layoutId()= R.layout.fragment_conversations_whatsapps

    override fun setupBindings() {
    }

    /**
     * Direction is set before the badge is counted, so the badge starts at 1.
     */
    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentConversationsWhatsappsBinding)
        conversationWhatsappFilter.direction = WHATSAPP_DIRECTION_ALL
        setupBadgeConversationWhatsappFilter()
    }

    override fun handleViews() {
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_conversation_whatsapp)
        // Assumes the host activity is HomeActivity; the cast throws under any other host.
        dataBind.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(Gravity.START)
        }

        // A pull to refresh discards the loaded pages and fetches again from page 1.
        dataBind.swipeRefreshListConversationWhatsapp.setOnRefreshListener {
            resetConversationWhatsappList()
        }
        dataBind.listConversationWhatsapp.apply {
            setHasFixedSize(true)
            AppUtils.hideFabOnScroll(this, dataBind.fabConversationWhatsappFilter)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        dataBind.buttonBackToTop.setOnClickListener {
            dataBind.listConversationWhatsapp.smoothScrollToPosition(0)
        }
        dataBind.fabConversationWhatsappFilter.setOnClickListener {
            redirectToConversationWhatsappFilter()
        }
        initScrollListener()

        //API call for getting list
        getConversationWhatsappList()
    }

    /**
     * Only the first page swaps the list for the shimmer and hides the empty view; later pages
     * show the placeholder row instead.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (requestCode == ConversationsRepository.API_GET_CONVERSATIONS_WHATSAPP_LIST){
            if (page == 1) {
                dataBind.listConversationWhatsapp.hide()
                dataBind.shimmerListConversationWhatsapp.startShimmer()
                dataBind.shimmerListConversationWhatsapp.show()
                dataBind.viewListEmpty.rootEmptyView.hide()

            }
        }

    }

    /**
     * Responses with another request code or another type are ignored. For page 1 the refresh
     * spinner and the shimmer are ended before the rows are set.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {

        if(requestCode == ConversationsRepository.API_GET_CONVERSATIONS_WHATSAPP_LIST){
            if (response is ConversationWhatsappsResponse) {
                if (page == 1) {
                    dataBind.swipeRefreshListConversationWhatsapp.isRefreshing = false
                    dataBind.shimmerListConversationWhatsapp.stopShimmer()
                    dataBind.shimmerListConversationWhatsapp.hide()
                    dataBind.listConversationWhatsapp.show()
                }
                //Total conversation Whatsapp count
                totalConversationWhatsapp = response.total
                dataBind.textTitleConversationWhatsappCount.hide()
                setAdapter(response.results)
            }
        }
    }

    /**
     * View work runs through the activity on the UI thread, so with no activity only the progress
     * dismissal happens. Example: page 3 fails, the placeholder is removed and page returns to 2,
     * so the next scroll asks for 3 again. A failed page 1 keeps page at 1 and leaves the adapter
     * null, so only a refresh or a new filter retries it.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        activity?.runOnUiThread {
            if (page == 1) {
                dataBind.swipeRefreshListConversationWhatsapp.isRefreshing = false
                dataBind.shimmerListConversationWhatsapp.stopShimmer()
                dataBind.shimmerListConversationWhatsapp.hide()
                dataBind.listConversationWhatsapp.show()
            } else if (conversationWhatsappsList.isNotEmpty() && conversationWhatsappsList.last() == null) {
                conversationWhatsappsList.removeAt(conversationWhatsappsList.size - 1)
                // After the removal, size equals the index the placeholder had, so that is the
                // position reported as removed.
                conversationWhatsappsAdapter?.notifyItemRemoved(conversationWhatsappsList.size)
                page--
            }
            isLoading = false
            SellDoSnackBar.showSnackBar(context, dataBind.constraintRootConversationWhatsapp, message, SellDoSnackBar.ERROR)
        }
    }

    /**
     * Matched against the strings in bottomSheetConversationWhatsappActions, so renaming an entry
     * there needs the same change here; an unmatched action does nothing. itemPosition indexes
     * conversationWhatsappsList.
     */
    internal fun onItemClickListener(whatsAppAction: String, itemPosition: Int) {
        when (whatsAppAction) {
            "Whatsapp Details" -> { //Whatsapp details
                redirectToWhatsappDetailsScreen(itemPosition)
            }
            "Lead Preview" -> { //Lead Preview
                redirectToLeadDetailsScreen(itemPosition)
            }
        }
    }



    /**
     * With the adapter nulled, the next success builds a new adapter over the fresh list; page 0
     * makes the next request page 1.
     */
    private fun resetConversationWhatsappList() {
        conversationWhatsappsList = ArrayList()
        conversationWhatsappsAdapter = null
        page = 0
        isLoading = false
        getConversationWhatsappList()
    }

    /**
     * The filter map is rebuilt on every call, so each page uses the filter that is current when
     * it is requested.
     */
    private fun getConversationWhatsappList() {
        val whatsappFilterMap = setFilterApiData()
        // ++page runs before the call; a failed later page steps it back in onFailure.
        ApiCall(this).getConversationsWhatsapps(conversationRepository,FILTER_WHATSAPP,
                whatsappFilterMap,true,++page)
    }

    /**
     * Does nothing before the first page has produced an adapter. The null row goes in before the
     * request, so the loading row sits at the end while the page is fetched.
     */
    private fun loadMore() {
        if (conversationWhatsappsAdapter != null) {
            conversationWhatsappsList.add(null)
            conversationWhatsappsAdapter!!.notifyItemInserted(conversationWhatsappsList.size - 1)
            getConversationWhatsappList()
        }
    }

    private fun setAdapter(results: List<LeadDetailActivitiesResponse.ResultsItem>) {
        // A non-null adapter means this is a later page; a trailing null is the placeholder from
        // loadMore.
        if (conversationWhatsappsAdapter != null && conversationWhatsappsList.isNotEmpty() &&
                conversationWhatsappsList.last() == null) {
            //remove the loading progress item
            conversationWhatsappsList.removeAt(conversationWhatsappsList.size - 1)
            // After the removal, the size equals the placeholder's former index.
            val scrollPosition: Int = conversationWhatsappsList.size
            conversationWhatsappsAdapter?.notifyItemRemoved(scrollPosition)
        }
        // Results are appended only after the placeholder is gone, so the loading row never ends
        // up between pages.
        conversationWhatsappsList.addAll(results)
        if (conversationWhatsappsAdapter == null) {
            // The row callback receives the item position and passes it, together with the bottom
            // sheet choice, to onItemClickListener.
            conversationWhatsappsAdapter = ConversationWhatsappsAdapter(
                    conversationWhatsappsList) { position: Int ->
                BottomSheetUtils.showBottomSheet(context, "Whatsapp Actions",
                        BottomSheetListAdapter(bottomSheetConversationWhatsappActions) { index: Int ->
                            onItemClickListener(
                                bottomSheetConversationWhatsappActions[index], position
                            )
                        }
                )

            }
            dataBind.listConversationWhatsapp.adapter = conversationWhatsappsAdapter
        } else {
            // Loading is released after every page, the first included.
            conversationWhatsappsAdapter?.notifyDataSetChanged()
        }
        isLoading = false
        // The empty view is shown only when the adapter reports no rows, for example when the
        // first page has zero results.
        dataBind.viewListEmpty.rootEmptyView.visibility =
                if ((conversationWhatsappsAdapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
    }

    private fun initScrollListener() {
        dataBind.listConversationWhatsapp.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisibleItems =
                        linearLayoutManager.findFirstVisibleItemPosition()
                // A first visible position above 0 means the top row has scrolled away; the
                // position is -1 when no rows are laid out.
                if (pastVisibleItems > 0) dataBind.buttonBackToTop.show()
                else dataBind.buttonBackToTop.hide()
                // The list size counts a pending placeholder, but isLoading is already true while
                // one is present.
                if (!isLoading && conversationWhatsappsList.size < totalConversationWhatsapp) {
                    // Example: 20 rows, 8 visible and the first visible at 12 gives 8 + 12 >= 20,
                    // so the next page loads. A list whose rows all fit on screen never loads more
                    // by scrolling.
                    if (totalItemCount > visibleItemCount && visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                        isLoading = true
                        loadMore()
                    }
                }
                // When every row fits on screen, each scroll event clears the loading flag.
                if (visibleItemCount == totalItemCount) {
                    isLoading = false
                }
            }
        })
    }


    /**
     * The listener is attached after show is called; when a filter is applied, the received object
     * replaces the whole filter.
     */
    private fun redirectToConversationWhatsappFilter() {
        val whatsappFilterFragment = ConversationsWhatsappsFilterModalFragment.newInstance()
        whatsappFilterFragment.show(
            childFragmentManager,
            "tag_conversation_whatsapp_filter_modal_fragment"
        )

        whatsappFilterFragment.setApplyFilterListener(object : FilterClickListener {
            override fun onFilterApplied(data: Intent?) {
                if (data != null && data.hasExtra("key_conversation_whatsapp_filter")) {
                    conversationWhatsappFilter =
                        data.getSerializableExtra("key_conversation_whatsapp_filter") as ConversationWhatsappFilter
                    // Puts the direction back to "all" when the modal returns it blank, matching
                    // init.
                    if (conversationWhatsappFilter.direction.isBlank()){
                        conversationWhatsappFilter.direction = WHATSAPP_DIRECTION_ALL
                    }

                    setupBadgeConversationWhatsappFilter()
                    resetConversationWhatsappList()
                }
            }
        })
    }

    /**
     * Counts the non-blank fields. Example: a lead name set plus direction "all" gives a badge of
     * 2.
     */
    private fun setupBadgeConversationWhatsappFilter() {
        val sampleFilter: Array<String> = arrayOf(
            conversationWhatsappFilter.leadId,
            conversationWhatsappFilter.leadName,
            conversationWhatsappFilter.leadEmail,
            conversationWhatsappFilter.leadPhone,
            conversationWhatsappFilter.direction,
            conversationWhatsappFilter.dateRange
        )

        val filterBadgeCount = getFilterBadgeCount(sampleFilter)
        dataBind.fabConversationWhatsappFilter.setCount(filterBadgeCount)
    }

    /**
     * Empty and whitespace-only values are not counted.
     */
    private fun getFilterBadgeCount(whatsappFilterArray: Array<String>): Int {
        var counter = 0
        for (item: String in whatsappFilterArray) {
            if (item.isNotBlank()) {
                counter++
            }
        }
        return counter
    }

    /**
     * Every key is sent, even when its value is empty.
     */
    private fun setFilterApiData(): java.util.HashMap<String, String> {
        val whatsappApiFilterObject = java.util.HashMap<String, String>()
        with(conversationWhatsappFilter) {
            whatsappApiFilterObject["search_attributes[lead_id]"] = leadId
            whatsappApiFilterObject["search_attributes[lead_name]"] = leadName
            whatsappApiFilterObject["search_attributes[lead_email]"] = leadEmail
            whatsappApiFilterObject["search_attributes[lead_phone]"] = leadPhone
            whatsappApiFilterObject["search_attributes[direction]"] = direction
            // The start is the text after the first "=" and before the first "to"; the end is
            // everything after the first "to" in the whole string. Example: "range=AtoB" gives
            // start "A" and end "B"; an empty range gives two empty values. Without "=",
            // substringAfter returns the whole string.
            whatsappApiFilterObject["search_attributes[date_range_start]"] =
                dateRange.substringAfter("=").substringBefore("to")
            whatsappApiFilterObject["search_attributes[date_range_end]"] =
                dateRange.substringAfter("to")
        }
        // The map is logged only in dev builds.
        if (AppUtils.isDevBuild()) {
            Log.e("map", whatsappApiFilterObject.toString())
        }
        return whatsappApiFilterObject
    }

    private fun redirectToLeadDetailsScreen(itemPosition: Int) {
        val intent = Intent(requireContext(), LeadDetailActivity::class.java)
        // leadId is null when the item or its whatsapp is null, and it is put into the extra
        // unchanged.
        val leadId = conversationWhatsappsList[itemPosition]?.whatsapp?.leadId
        intent.putExtra("key_lead_id", leadId)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    private fun redirectToWhatsappDetailsScreen(itemPosition:Int) {
        val intent = Intent(requireContext(), ConversationSmsWhatsappDetailsActivity::class.java)
        // Passes the whole item; the details activity reads it under this key.
        intent.putExtra("key_obj_conversation_whatsapp",conversationWhatsappsList[itemPosition])
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)

    }

    companion object {
        fun newInstance() = ConversationsWhatsappsFragment()
        /**
         * Direction used whenever no specific direction is chosen.
         */
        private const val WHATSAPP_DIRECTION_ALL = "all"
        /**
         * Type name passed with every list request to getConversationsWhatsapps.
         */
        private const val FILTER_WHATSAPP = "Whatsapp"
    }

}
