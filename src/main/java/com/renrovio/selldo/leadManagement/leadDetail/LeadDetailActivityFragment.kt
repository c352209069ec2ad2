/*
 * Shows a lead's activity history as a paged, filterable list, and opens actions for a tapped
 * entry. Tapping a type chip goes through setChipSelection, which clears the list state, sets
 * filterType from the chip's tag and asks ApiCall for page 1. The fragment is the ApiCall
 * listener, so onSuccess passes each page to setAdapter. setAdapter applies per-client filtering,
 * builds or updates the adapter and relabels the chosen chip. Scrolling near the end appends a
 * null row and fetches the next page. A card tap builds action labels, and onItemClickListener
 * matches those same strings to launch screens or API calls, whose results refresh the list.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts.setAnalyticsData
import com.renrovio.selldo.constants.ConversationConsts
import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentLeadDetailActivityBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.activity.ComposeEmailActivity
import com.renrovio.selldo.leadDetails.activity.EmailDetailActivity
import com.renrovio.selldo.leadDetails.activity.SmsActivity
import com.renrovio.selldo.leadDetails.activity.WhatsappDetailActivity
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadDetails.model.ModelStarActivityResponse
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.Followup
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse.ResultsItem
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LeadActionUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.JvmStatic

/**
 * Also acts as the call and filter dialogs' data source through SearchQueryListDataDialog.
 * positiveButtonClick applies the dialog's choice according to selectDataFor.
 */
class LeadDetailActivityFragment : BaseFragment(), View.OnClickListener, ApiListener,SearchQueryListDataDialog {
    /**
     * Host activity, which supplies the lead id, repositories, constants and the lead's cached
     * basic detail. Most reads go through safe calls, so when this is null those paths do nothing.
     */
    var leadDetailActivity: LeadDetailActivity? = null
    private lateinit var dataBind: FragmentLeadDetailActivityBinding
    /**
     * Total count reported by the server for the current filter. The scroll listener keeps paging
     * while the adapter holds fewer rows than this. Only refreshActivityList sets it back to 0.
     */
    private var totalActivities = 0
    /**
     * Last page requested. getLeadActivities increments it before sending, so 0 means nothing is
     * requested yet and 1 marks the first page, the only one that shows the list shimmer.
     */
    private var activitiesPage = 0
    /**
     * Set by the scroll listener before loadMore and cleared when a later page is appended to an
     * existing adapter or the list is reset or refreshed. It stops one scroll gesture from firing
     * several page requests.
     */
    private var isLoading = false
    private var whatsappBottomSheetDialog: BottomSheetDialog? = null


    /**
     * Value sent as filters[_type]. It is read from the chosen chip's TAG_VALUE, so it is null for
     * the Activity chip, which has no tag. setAdapter also uses it to choose the sales-id filter.
     */
    private var filterType: String? = null
    /**
     * Feed sub-type sent as filters[feed_type]. Tapping any chip clears it, and picking "all" in
     * the sub filter dialog also sets it to null.
     */
    private var subFilterType: String? = null
    private var apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Used for the star/unstar and conduct-followup calls. Lead activity loading goes through the
     * host's leadRepository instead.
     */
    private var conversationRepository =  ConversationsRepository(apiInterface)
    /**
     * Holds the site visit map last used for a "Confirm" action, which is then passed on to the
     * reschedule screen.
     */
    private var siteVisitResponse: HashMap<String, Any?>? = null
    /**
     * Action labels for the last tapped card. They are rebuilt on every tap, and
     * onItemClickListener matches these exact strings, so a label changed in one place must change
     * in the other.
     */
    private var bottomSheetActivitiesActions: ArrayList<String?> = ArrayList()
    private var activitiesAdapter: ActivitiesAdapter? = null
    private var leadDetailActivitiesResponse: LeadDetailActivitiesResponse? = null
    /**
     * Each entry pairs a chip with its display label and its shimmer. Order matters: index 0 is
     * the chip loaded first in handleViews, and onClick reads the Feed chip as index 4.
     */
    private var chipList: ArrayList<Triple<Chip, String, ShimmerFrameLayout>> = ArrayList()
    /**
     * Rows given to the adapter. A null entry is the loading row added by loadMore, which
     * setAdapter removes as the last element when the next page arrives.
     */
    private var activitiesList: ArrayList<LeadDetailActivitiesResponse.ResultsItem?> = ArrayList()
    /**
     * Handles results from compose, reply, followup, site visit and phone action screens. Only
     * RESULT_OK is handled: an arg_message extra is shown as a success snack bar on the host's
     * root view.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val message = data.getStringExtra("arg_message")
                if (message != null) {
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                        SellDoSnackBar.showSnackBar(context, it, message, SellDoSnackBar.SUCCESS)
                    }
                }
            }

            // The list reloads only when arg_refresh_list equals 111. Any other value, or a
            // missing extra (read as 0), leaves the list as it is.
            if (data != null && data.getIntExtra("arg_refresh_list", 0) == 111) {
                refreshActivityList()
            }

            // Only a result that carries a followup map under arg_scheduled_followup replaces the
            // lead's cached nextFollowup. Without it, as from compose or SMS, the cache is kept.
            val nextFollowUp = AppUtils.handleException({
                @Suppress("UNCHECKED_CAST")
                data?.getSerializableExtra("arg_scheduled_followup") as? HashMap<String, Any?>
            })
            if (nextFollowUp != null) leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.nextFollowup = nextFollowUp
        }
    }
    private var projectList: ArrayList<Constants.Project> = ArrayList()
    private var isShowNumber = true
    private var enableCommunication: Constants.Client.EnableCommunication? = null
    /**
     * Handles returns from the email and WhatsApp detail screens. The returned
     * key_selected_position is the row that was opened, and that row's email is marked read and
     * redrawn.
     */
    private val startForReadResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val position = data.getIntExtra("key_selected_position", -1)
                // -1 is the default when the extra is missing, so no row is touched. The index is
                // used as it was sent, so it assumes the list has not been reset or refreshed
                // while the detail screen was open.
                if (position != -1 && activitiesList.isNotEmpty()) {
                    activitiesList[position]?.email?.isUnread = false
                    activitiesAdapter?.notifyItemChanged(position)
                }
            }
        }
    }
    private var callGroupList: ArrayList<String>? = null
    private var dataAdapter: DialogListMapAdapter? = null
    private var listData: RecyclerView? = null
    /**
     * The dialog sets its RecyclerView here, and setDialogListAdapter later places the filter or
     * call group adapter on it.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(data) {
            listData = data
        }

    private var selectDataFor: String = ""
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(data) {
            // A null from the dialog is stored as an empty string, which matches neither dialog
            // field in positiveButtonClick, so a confirm then only dismisses.
            selectDataFor = data ?: ""
        }

    /**
     * Always returns the fragment's current context. Values assigned to it are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(data) {}

    override fun layoutId(): Int {
        return R.layout.fragment_lead_detail_activity
    }

    override fun setupBindings() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is cast once here, before init, which needs its constants.
        leadDetailActivity = AppUtils.handleException({ activity as LeadDetailActivity })
    }

    /**
     * Reads the client constants needed later: number visibility, projects for the adapter,
     * communication settings and the current user's custom dial groups. Then it fills chipList.
     * handleViews reads chipList, so it relies on this having run first.
     */
    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentLeadDetailActivityBinding)
        isShowNumber = AppUtils.isShowNumber(context, leadDetailActivity?.constantsResponse)

        leadDetailActivity?.constantsResponse?.let {
            projectList = ConstantUtils.getProjects(it)
        }

        enableCommunication = ConstantUtils.getEnableCommunicationValues(context)

        // Stays null when there are no constants or no current user. The followup call sheet
        // offers call groups only when this list is non-empty and the client setting allows it.
        callGroupList = leadDetailActivity?.constantsResponse?.let{ ConstantUtils.getCurrentUser(it) }?.customDialGrp

        // Triple labels are the base text shown on a selected chip. setAdapter may pluralize them
        // after loading, as "Email" to "Emails".
        chipList.add(Triple(first = dataBind.chipActivity, second = "Activity", third = dataBind.shimmerChipActivity))
        chipList.add(Triple(first = dataBind.chipNote, second = "Notes", third = dataBind.shimmerNoteActivity))
        chipList.add(Triple(first = dataBind.chipCall, second = "Calls", third = dataBind.shimmerCallActivity))
        chipList.add(Triple(first = dataBind.chipSiteVisit, second = "Site Visit", third = dataBind.shimmerSitevisitActivity))
        chipList.add(Triple(first = dataBind.chipFeed, second = "Feed", third = dataBind.shimmerFeedActivity))
        chipList.add(Triple(first = dataBind.chipFollowup, second = "Followup", third = dataBind.shimmerFollowupActivity))
        chipList.add(Triple(first = dataBind.chipStar, second = "Starred", third = dataBind.shimmerFollowupActivity))
        chipList.add(Triple(first = dataBind.chipEmail, second = "Email", third = dataBind.shimmerEmailActivity))
        chipList.add(Triple(first = dataBind.chipSms, second = "SMS", third = dataBind.shimmerSmsActivity))
        chipList.add(Triple(first = dataBind.chipWhatsapp, second = "Whatsapp", third = dataBind.shimmerWhatsappActivity))
    }

    /**
     * Starts the first load by selecting the first chip (Activity), attaches paging, tags each
     * type chip with the filter value sent to the server, and makes this fragment the click
     * handler.
     */
    override fun handleViews() {
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_record)
        // Runs before the tags below are set. For the Activity chip that makes no difference,
        // because it is never tagged and so always loads with no type filter.
        setChipSelection(chipList.firstOrNull()?.first as Chip, true, chipList.firstOrNull()?.second, false)
        initScrollListener()

        // These tags are both the filters[_type] values and the keys setAdapter's sales-id filter
        // matches ("Call", "Email", "Sms" and so on), so they must stay in step with that when
        // block.
        dataBind.chipCall.setTag(R.id.TAG_VALUE, "Call")
        dataBind.chipEmail.setTag(R.id.TAG_VALUE, "Email")
        dataBind.chipSms.setTag(R.id.TAG_VALUE, "Sms")
        dataBind.chipNote.setTag(R.id.TAG_VALUE, "Note")
        dataBind.chipFeed.setTag(R.id.TAG_VALUE, "Feed")
        dataBind.chipSiteVisit.setTag(R.id.TAG_VALUE, "SiteVisit")
        dataBind.chipFollowup.setTag(R.id.TAG_VALUE, "Followup")
        dataBind.chipStar.setTag(R.id.TAG_VALUE, "Starred")
        dataBind.chipWhatsapp.setTag(R.id.TAG_VALUE, "Whatsapp")
        dataBind.listActivity.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        dataBind.chipActivity.setOnClickListener(this)
        dataBind.chipCall.setOnClickListener(this)
        dataBind.chipEmail.setOnClickListener(this)
        dataBind.chipSms.setOnClickListener(this)
        dataBind.chipNote.setOnClickListener(this)
        dataBind.chipFeed.setOnClickListener(this)
        dataBind.chipSiteVisit.setOnClickListener(this)
        dataBind.chipFollowup.setOnClickListener(this)
        dataBind.chipWhatsapp.setOnClickListener(this)
        dataBind.chipStar.setOnClickListener(this)
        dataBind.imageButtonBack.setOnClickListener(this)
        dataBind.subFilter.setOnClickListener(this)
    }

    /**
     * Only a denial is handled, with a message. Granting does not resume the call, so the user
     * must pick the action again.
     */
    private val requestCallPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (!isGranted) {
            SellDoSnackBar
                .showSnackBar(context, dataBind.root, getString(R.string.allow_call_phone_permission), SellDoSnackBar.MESSAGE)
        }
    }

    /**
     * Chip taps switch the filter and reload. The back button defers to the host, and the sub
     * filter chip opens the feed type picker.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Type chips hide the feed sub filter and drop any feed sub-type. The tapped chip is
            // flagged isSelected and shows its shimmer. setAdapter later uses that flag to stop
            // the shimmer and relabel this chip once.
            R.id.chip_activity, R.id.chip_call, R.id.chip_email, R.id.chip_sms, R.id.chip_note, R.id.chip_star, R.id.chip_site_visit, R.id.chip_followup, R.id.chip_whatsapp -> {
                AppUtils.hide(dataBind.subFilter)
                subFilterType = null
                // Only the tapped chip triggers a load, because setChipSelection with true resets
                // the list and fetches page 1. Every other chip is restyled as unselected with
                // empty text.
                for (curData in chipList) {
                    val chip = curData.first
                    if (v.id == curData.first.id) {
                        curData.first.isSelected = true
                        AppUtils.show(curData.third)
                        curData.third.startShimmer()

                        setChipSelection(chip, true, curData.second, false)
                    } else {
                        setChipSelection(chip, false, "", false)
                    }
                }
            }

            // Feed shows the sub filter reset to "All" and starts a load for the Feed tag.
            R.id.chip_feed -> {
                dataBind.subFilterName.text = getString(R.string.all)
                AppUtils.show(dataBind.subFilter)
                subFilterType = null

                // Reads the Feed entry by fixed index 4, so it relies on the order in which init
                // adds the chips.
                val curData = chipList[4]
                val chip = curData.first
                if (v.id == curData.first.id) {
                    chip.isSelected = true
                    setChipSelection(chip, true, curData.second, false)
                    AppUtils.show(curData.third)
                    curData.third.startShimmer()
                }
                // Restyles every chip, Feed included, as unselected. isSelected is not touched
                // here, so Feed stays flagged for setAdapter to restore its selected look when the
                // first page arrives.
                for (curDatas in chipList) {
                    setChipSelection(curDatas.first, false, "", false)
                }
            }

            R.id.image_button_back -> leadDetailActivity?.onBackPressed()
            // Marks the dialog as the feed sub filter, so positiveButtonClick treats the choice as
            // a feed_type, then opens the dialog and fills it with the sub filter options.
            R.id.subFilter -> {
                selectDataFor = FIELD_FEED_SUB_FILTER
                val feedTypeMap = ConstantUtils.activityFeedSubFilter()
                selectQueryListData()
                // Turns the map into key/value pairs in its iteration order. The key is what gets
                // sent and the value is what gets shown.
                val subFilterList = ArrayList<Pair<String, String>>(feedTypeMap.size).also { listMap ->
                    feedTypeMap.forEach { (key, value) -> listMap += key to value }
                }
                setDialogListAdapter(subFilterList, true)
            }
        }
    }

    /**
     * Paging trigger. It requests the next page once the last loaded row is visible and the server
     * total has not been reached.
     */
    private fun initScrollListener() {
        dataBind.listActivity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager?.let { getLayoutManager: LinearLayoutManager ->
                        val visibleItemCount = getLayoutManager.childCount
                        val totalItemCount = getLayoutManager.itemCount
                        val firstVisibleItemPosition = getLayoutManager.findFirstVisibleItemPosition()
                        // Example: total 45, 20 rows, first visible 12, 8 visible gives 12 + 8 >=
                        // 20, so page 2 loads. isLoading blocks repeats until setAdapter appends
                        // that page, and firstVisible >= 0 skips an empty layout, which reports
                        // -1.
                        !isLoading && totalItemCount < totalActivities && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0
                    } == true
                ) {
                    isLoading = true
                    loadMore()
                }
            }
        })
    }

    /**
     * Does nothing before the first adapter exists. Otherwise it appends a null loading row, shows
     * it, and fetches the next page without the full-screen loader.
     */
    private fun loadMore() {
        activitiesAdapter?.also {
            activitiesList.add(null)
            it.notifyItemInserted(activitiesList.size - 1)
            getLeadActivities(false)
        }
    }

    /**
     * Merges a fetched page into activitiesList, applies client-specific removals, then creates
     * the adapter on the first page or refreshes it on later ones. It also updates the empty view
     * and relabels the chip that started the load.
     */
    private fun setAdapter(results: List<ResultsItem?>) {
        // An existing adapter means this is a later page, so the last element is the null row from
        // loadMore. Example: 20 rows plus the null makes 21. Index 20 is removed, then 20 results
        // bring the total to 40.
        if (activitiesAdapter != null && !activitiesList.isEmpty()) {
            activitiesList.removeAt(activitiesList.size - 1)
            val scrollPosition = activitiesList.size
            activitiesAdapter!!.notifyItemRemoved(scrollPosition)
        }
        activitiesList.addAll(results)

        val clientId = leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0"
        // For the clients these AppUtils id checks pick out, users whose role is listed in
        // hideCampaignsForRoles lose campaign calls and campaign emails from the list. A call
        // counts only when objStatus is "Call" and it has a campaign.
        if (AppUtils.isValuePerSqFt(clientId) ||
            AppUtils.isSandP(clientId, leadDetailActivity?.constantsResponse?.constants?.clientConfiguration?.customUi?.sales == true)
            || AppUtils.isPlanetProperties(clientId)
        ) {
            val userRole = leadDetailActivity?.constantsResponse?.constants?.currentUser?.role
            val hideCampaignsForRoles = leadDetailActivity?.constantsResponse?.constants?.clientConfiguration?.hideCampaignsForRoles
            if (hideCampaignsForRoles?.contains(userRole) == true) {
                activitiesList.removeIf { campaignActivity -> ("Call" == campaignActivity?.objStatus && (campaignActivity.call?.campaign != null)) || (null != campaignActivity?.email?.campaignMemberId) }
            }
        }

        // For the clients these checks pick out, the list is limited to the current user's sales
        // id. A matching typed filter removes rows by that type alone and returns from run, which
        // skips the general loop below.
        if (AppUtils.isHiLivingOrGoldenCreek(leadDetailActivity?.constantsResponse) || AppUtils.isBradRealty(leadDetailActivity?.constantsResponse)) run {
            var salesId: String? = null
            leadDetailActivity?.constantsResponse?.let {
                val currentUser = ConstantUtils.getCurrentUser(it)
                salesId = currentUser?.id
            }
            when (filterType) {
                "Email" -> {
                    // Any row whose email sales id differs is removed, and that includes rows with
                    // no email at all. Example: with sales id "u1", rows with email.salesId "u2"
                    // or no email go, and rows with "u1" stay. The other cases follow the same
                    // pattern.
                    activitiesList.removeAll { activityItem -> activityItem?.email?.salesId != salesId }
                    return@run
                }

                "Sms" -> {
                    activitiesList.removeAll { activityItem -> activityItem?.sms?.salesId != salesId }
                    return@run
                }

                "Whatsapp" -> {
                    activitiesList.removeAll { activityItem -> activityItem?.whatsapp?.salesId != salesId }
                    return@run
                }

                "Feed" -> {
                    activitiesList.removeAll { activityItem -> activityItem?.feed?.salesId != salesId }
                    return@run
                }

                "Note" -> {
                    activitiesList.removeAll { activityItem -> activityItem?.note?.salesId != salesId }
                    return@run
                }

                "Call" -> {
                    activitiesList.removeAll { activityItem -> activityItem?.call?.salesId != salesId }
                    return@run
                }

                "SiteVisit" -> {
                    activitiesList.removeAll { activityItem -> activityItem?.siteVisit?.get("sales_id") != salesId }
                    return@run
                }

                "Followup" -> {
                    activitiesList.removeAll { activityItem -> activityItem?.followup?.get("sales_id" ) != salesId }
                    return@run
                }

                else -> {}
            }

            //removing from activity list other sales_id and only adding current sales_id data
           Log.d("TAG", "setAdapter: executed "+activitiesList.size)
            // Reached for untyped views such as Activity or Starred. A row is dropped when any of
            // its typed parts carries a sales id that is not the current user's. Parts with no
            // sales id are ignored, so rows with no owner stay.
            val iterator: MutableIterator<ResultsItem?> = activitiesList.iterator()
            while (iterator.hasNext()) {
                val globalItem = iterator.next()
                if (globalItem?.call?.salesId != salesId && (globalItem?.call?.salesId != null)) {
                    iterator.remove()
                }
                if (globalItem?.email?.salesId != salesId && (globalItem?.email?.salesId != null)) {
                    iterator.remove()
                }
                if (globalItem?.sms?.salesId != salesId && (globalItem?.sms?.salesId != null)) {
                    iterator.remove()
                }
                if (globalItem?.note?.salesId != salesId && (globalItem?.note?.salesId != null)) {
                    iterator.remove()
                }
                if (globalItem?.feed?.salesId != salesId && (globalItem?.feed?.salesId != null)) {
                    iterator.remove()
                }
                if (globalItem?.followup?.get("sales_id" ) != salesId && (globalItem?.followup?.get("sales_id") != null)) {
                    iterator.remove()
                }
                if (globalItem?.siteVisit?.get("sales_id") != salesId && (globalItem?.siteVisit?.get("sales_id") != null)) {
                    iterator.remove()
                }
                if (globalItem?.whatsapp?.salesId != salesId && (globalItem?.whatsapp?.salesId != null)) {
                    iterator.remove()
                }
            }
            Log.d("TAG", "setAdapter: "+activitiesList.size)
        }
        // The first page builds the adapter. Its star callback sends a star/unstar request for the
        // given activity id on this lead, and its result returns as request code 108. Later pages
        // only notify and release isLoading.
        if (activitiesAdapter == null) {
            @Suppress("UNCHECKED_CAST")
            activitiesAdapter = ActivitiesAdapter(this, context, activitiesList as ArrayList<Any?>, projectList) { newActivityId ->
                val apiCall = ApiCall(this)
                apiCall.getStarUnstarActivity(conversationRepository, leadDetailActivity?.leadId ?: "", newActivityId)
            }
            dataBind.listActivity.adapter = activitiesAdapter
        } else {
            activitiesAdapter!!.notifyDataSetChanged()
            isLoading = false
        }
        // The empty view follows the adapter's row count, measured after filtering, so a page
        // whose rows were all removed shows as empty.
        dataBind.viewListEmpty.rootEmptyView.visibility = if(activitiesAdapter?.itemCount?:0 > 0) View.GONE
        else View.VISIBLE
        // Action sheets open only when the lead's basic detail marks it as the user's own
        // (isIsMine). Otherwise card taps do nothing.
        activitiesAdapter?.setCardListener(object : ActivitiesAdapter.CardClickListener {
            override fun onCardClick(position: Int) {
               if(leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.isIsMine == true)  activitiesBottomSheetActions(position)
            }
        })
        // Only the chip flagged in onClick is handled. Its shimmer stops, its selected style is
        // restored, and then its flag is cleared, so later pages skip this block.
        for (curData in chipList) {
            val chip = curData.first
            if (curData.first.isSelected) {
                AppUtils.hide(curData.third)
                curData.third.stopShimmer()
                // With more than one row, the label is pluralized. Activity shows "Activities",
                // Starred stays as is, SMS, Whatsapp and Calls keep their label, and others get an
                // "s", so "Followup" becomes "Followups" and "Site Visit" becomes "Site Visits".
                // One row or none keeps the base label.
                if (activitiesAdapter?.itemCount?:0 > 1) {
                    Log.d("TAG", "setAdapter: "+curData.first.id)
                    setChipSelection(chip,
                        true,
                        if (curData.first.id == dataBind.chipActivity.id) "Activities"
                        else if(curData.second == "Starred") "Starred"
                        else {
                            val listOfChip = listOf(dataBind.chipSms.id.toString(), dataBind.chipWhatsapp.id.toString(), dataBind.chipCall.id.toString())
                            if (listOfChip.contains(curData.first.id.toString())) {
                                curData.second
                            } else "${curData.second}s"
                       },
                        true)
                } else {
                    setChipSelection(chip, true, curData.second, true)
                }
                curData.first.isSelected = false
            }
        }
    }

    /**
     * Sends the activity request for the host's lead. ApiCall reports back through
     * onStarted/onSuccess/onFailure with request code 102. Nothing is sent when the host or its
     * lead id is missing, and the page counter is still advanced.
     */
    private fun getLeadActivities(isShowLoader: Boolean) {
        val params = HashMap<String, Any>()
        // Pre-increment, so after a reset (page 0) the request asks for page 1 and activitiesPage
        // reads 1 in the callbacks.
        params["page"] = ++activitiesPage
        // Empty or null filters are left out of the request, so an untyped chip and "all" feed
        // types fetch everything.
        if (!filterType.isNullOrEmpty()) params["filters[_type]"] = filterType.orEmpty()
        if (!subFilterType.isNullOrEmpty()) params["filters[feed_type]"] = subFilterType.orEmpty()

        leadDetailActivity?.also { leadDetailActivity ->
            leadDetailActivity.leadId?.also { leadId ->
                ApiCall(this).getLeadActivities(leadDetailActivity.leadRepository, leadId, params, isShowLoader)
            }
        }
    }

    /**
     * Starts a new list for a different filter. It replaces the list object and drops the adapter
     * so setAdapter builds a fresh one. filterType, subFilterType and totalActivities are kept,
     * and the sub filter relies on filterType being kept.
     */
    private fun resetActivityList() {
        activitiesPage = 0
        isLoading = false
        activitiesAdapter = null
        activitiesList = ArrayList()
    }

    /**
     * Styles a chip as selected or unselected. changeview applies the selected colours and text.
     * isSelected true also scrolls the chip into view and starts a fresh load filtered by the
     * chip's tag. A chip with no context is ignored entirely.
     */
    private fun setChipSelection(chip: Chip?, isSelected: Boolean, chipSelectionText: String?, changeview: Boolean) {
        val context = chip?.context
        if (null != context) {
            if (changeview) {
                chip.text = chipSelectionText
                chip.chipIconTint = ContextCompat.getColorStateList(context, R.color.color_dark_grey_blue)
                chip.chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.color_springtime_rain)
                chip.chipStrokeWidth = 0f
            }
            // The list is reset before filterType is read from the tag, so the request sent next
            // uses the new filter and page 1.
            if (isSelected) {
                chip.parent.requestChildFocus(chip, chip)
                resetActivityList()
                filterType = chip.getTag(R.id.TAG_VALUE)?.toString()
                getLeadActivities(true)
            } else {
                chip.text = ""
                chip.chipIconTint = ContextCompat.getColorStateList(context, R.color.color_bali_hai)
                chip.chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.color_white)
                chip.chipStrokeWidth = AppUtils.convertDpToPx(1).toFloat()
            }
        }
    }

    /**
     * Reloads the current filter from page 1 after an action changed the data. It empties the
     * existing list in place, unlike resetActivityList, and it also sets the total back to 0.
     */
    fun refreshActivityList() {
        activitiesList.clear()
        activitiesAdapter = null
        totalActivities = 0
        activitiesPage = 0
        isLoading = false
        getLeadActivities(true)
    }

    /**
     * Builds the labels for the action sheet of the tapped row and shows the sheet. The row's
     * first present part picks the set, in this order: email, followup, call, WhatsApp, site
     * visit. Null rows and other types show nothing.
     */
    private fun activitiesBottomSheetActions(position: Int) {
        bottomSheetActivitiesActions.clear()

        if(!activitiesList.isNullOrEmpty() && activitiesList[position] != null) {
            val item = activitiesList[position]
            val siteVisitModel = SiteVisit(item?.siteVisit)
            // "Read More" is always offered for email. Reply actions need the manage-lead
            // permission check.
            if (activitiesList[position]?.email != null) {
                bottomSheetActivitiesActions.add("Read More")
                if (ConstantUtils.isAllowedManageLeadToManager(activity, leadDetailActivity?.constantsResponse)) {
                    bottomSheetActivitiesActions.add("Reply")
                    bottomSheetActivitiesActions.add("Reply All")
                }

                if (!bottomSheetActivitiesActions.isEmpty()) {
                    showActivitiesBottomSheetOnItemClick(bottomSheetActivitiesActions, "Email Actions", position, activitiesList)
                }
            } else if (activitiesList[position]?.followup != null) {
                    // An agenda, or failing that a subject, adds "View Agenda". Scheduled or
                    // pending followups add "Cancel Followup" and their type with a capital first
                    // letter ("call" becomes "Call"). That label is how onItemClickListener routes
                    // to the call, WhatsApp or email sheet.
                    val followUpModel = Followup(activitiesList[position]?.followup)
                    if (!followUpModel.agenda.isNullOrEmpty()) {
                    bottomSheetActivitiesActions.add("View Agenda")
                } else {
                    if (!followUpModel.subject.isNullOrEmpty()) {
                        bottomSheetActivitiesActions.add("View Agenda")
                    }
                }
                if (followUpModel.status == ConversationConsts.FollowupStatus.SCHEDULED.toString() || followUpModel.status == ConversationConsts.FollowupStatus.PENDING.toString()) {
                    bottomSheetActivitiesActions.add("Cancel Followup")
                    var followupType = followUpModel.followupType.toString()
                    if (followupType.isNotEmpty()) {
                        followupType = followupType[0].uppercase(Locale.ROOT) + followupType.substring(1)
                    }

                    bottomSheetActivitiesActions.add(followupType)
                }

                // Direct conduct is a client setting, read from stored constants and not from the
                // host. When it is on, "Mark as conducted" is offered unless the status is
                // conducted, cancelled or missed, so scheduled and pending followups get it too.
                val isEnableConductActivity = ConstantUtils.getConstantsPreference(context)?.constants?.clientConfiguration?.allowDirectConductFollowUp == true
                if (isEnableConductActivity && followUpModel.status != ConversationConsts.FollowupStatus.CONDUCTED.toString()
                    && followUpModel.status != ConversationConsts.FollowupStatus.CANCELLED.toString()
                    && followUpModel.status != ConversationConsts.FollowupStatus.MISSED.toString()) {
                    bottomSheetActivitiesActions.add("Mark as conducted")
                }
                if (!bottomSheetActivitiesActions.isEmpty()) {
                    showActivitiesBottomSheetOnItemClick(bottomSheetActivitiesActions, "Followup Actions", position, activitiesList)
                }
            } else if (activitiesList[position]?.call != null) {
                if (null != item?.call && null != activitiesList[position]?.call?.notes && !activitiesList[position]?.call?.notes.isNullOrBlank()) {
                    bottomSheetActivitiesActions.add("View Notes")
                } else {
                    if (activitiesList[position]?.call?.status == "not_answered" && activitiesList[position]?.call?.direction == 2) {
                        bottomSheetActivitiesActions.add("Submit Notes")
                    } else if (activitiesList[position]?.call?.status == "answered") {
                        bottomSheetActivitiesActions.add("Submit Feedback")
                    }
                }
                if (!bottomSheetActivitiesActions.isEmpty()) {
                    showActivitiesBottomSheetOnItemClick(bottomSheetActivitiesActions, "Call Actions", position, activitiesList)
                }
            } else if (activitiesList[position]?.whatsapp != null) {
                if (!activitiesList[position]?.whatsapp?.content.isNullOrBlank()) {
                    bottomSheetActivitiesActions.add("View")
                }
                if (activitiesList[position]?.whatsapp?.status == "received") {
                    if (AppUtils.whatsappReplyActionValidation(activitiesList[position]?.whatsapp?.createdAt)) {
                        bottomSheetActivitiesActions.add("Reply")
                    }
                }
                if (!bottomSheetActivitiesActions.isEmpty()) {
                    showActivitiesBottomSheetOnItemClick(bottomSheetActivitiesActions, "Whatsapp Actions", position, activitiesList)
                }
            } else if (activitiesList[position]?.siteVisit != null) {
                if (siteVisitModel.status == ConversationConsts.SiteVisitStatus.CONDUCTED.toString()) {
                    bottomSheetActivitiesActions.add("Edit")
                }
                if (!siteVisitModel.notes.isNullOrBlank()) {
                    bottomSheetActivitiesActions.add("View Notes")
                }
                if (!siteVisitModel.agenda.isNullOrBlank()) {
                    bottomSheetActivitiesActions.add("View Agenda")
                } else {
                    if (!siteVisitModel.subject.isNullOrBlank()) {
                        bottomSheetActivitiesActions.add("View Agenda")
                    }
                }

                // The experience flag is passed so SiteVisitUtils can include or leave out
                // experience-related actions.
                bottomSheetActivitiesActions.addAll(
                    SiteVisitUtils.getSiteVisitActions(requireContext(), siteVisitModel, leadDetailActivity?.constantsResponse?.constants?.clientConfiguration?.featuresEnabled?.siteVisitExperience == true)
                )

                // For the client that this check matches, users with the "sales" role may not mark
                // visits conducted.
                leadDetailActivity?.constantsResponse?.let { constantsResponse ->
                    if (AppUtils.isOMSreeBuilders(
                            constantsResponse.constants?.client?.id ?: "0",
                            constantsResponse.constants?.clientConfiguration?.customUi?.sales == true
                        )
                    ) {
                        if (constantsResponse.constants?.currentUser?.role == "sales") {
                            bottomSheetActivitiesActions.remove("Mark as conducted")
                        }
                    }
                }

                // Clears every site visit action when the user's department is listed in
                // disabledForDept. The team check below does the same if the user belongs to any
                // listed team.
                if (leadDetailActivity?.clientHandler?.lead?.siteVisit?.updateSiteVisit?.disabledForDept?.contains(
                        ConstantUtils.getCurrentUserDepartment(
                            context
                        )
                    ) == true
                ) {
                    bottomSheetActivitiesActions.clear()
                }
                leadDetailActivity?.clientHandler?.lead?.siteVisit?.updateSiteVisit?.disableForTeams?.let { disabledTeams ->
                    for (team in disabledTeams) {
                        if (ConstantUtils.isUserFromTeam(leadDetailActivity?.constantsResponse,
                                team, ConstantUtils.getCurrentUserSalesId(context)
                            )
                        ) {
                            bottomSheetActivitiesActions.clear()
                            break
                        }
                    }
                }

                if (!bottomSheetActivitiesActions.isEmpty()) {
                    showActivitiesBottomSheetOnItemClick(bottomSheetActivitiesActions, "Site Visit Actions", position, activitiesList)
                } else {
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let { it ->
                        SellDoSnackBar.showSnackBar(activity, it, getString(R.string.message_no_action), SellDoSnackBar.MESSAGE)
                    }
                }
            }
        }
    }

    /**
     * Shows the sheet only when the manage-lead check passes. Missing constants skip the check. A
     * tapped label is sent with the sheet's title and the row position, so onItemClickListener
     * sees the same strings built above.
     */
    private fun showActivitiesBottomSheetOnItemClick(bottomSheetActions: ArrayList<String?>, title: String, listPosition: Int, activitiesList: ArrayList<ResultsItem?>) {
        leadDetailActivity?.constantsResponse?.let {
            // Returns from the whole method, so no sheet appears.
            if (!ConstantUtils.isAllowedManageLeadToManager(context, it)) return
        }
        if (!bottomSheetActions.isEmpty()) {
            BottomSheetUtils.showBottomSheet(context, title, BottomSheetListAdapter(bottomSheetActions) { position ->
                onItemClickListener(title, bottomSheetActions[position] ?: "", listPosition, activitiesList[listPosition])
            })
        }
    }

    /**
     * Routes a chosen action by sheet title, then by label. Unknown pairs do nothing. itemPosition
     * is passed to detail screens so startForReadResult can update that row.
     */
    fun onItemClickListener(type: String, action: String, itemPosition: Int, listItem: ResultsItem?) {
        when (type) {
            "Email Actions" -> {
                when (action) {
                    "Read More" -> {
                        setAnalyticsData("action_activity_email_read_more")
                        // Opened through startForReadResult so that returning marks this email
                        // read in the list.
                        val emailDetailIntent = Intent(context, EmailDetailActivity::class.java)
                        emailDetailIntent.putExtra("key_selected_position", itemPosition)
                        emailDetailIntent.putExtra("key_obj_email", listItem?.email as Serializable?)
                        startForReadResult.launch(emailDetailIntent)
                        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                    }

                    "Reply" -> {
                        setAnalyticsData("action_activity_email_reply")
                        val reply = Intent(context, ComposeEmailActivity::class.java)
                        reply.putExtra("key_obj_email", listItem?.email as Serializable?)
                        reply.putExtra("key_lead_id", leadDetailActivity?.leadId)
                        startForResult.launch(reply)
                        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                    }

                    "Reply All" -> {
                        setAnalyticsData("action_activity_email_reply_all")
                        val replyAll = Intent(context, ComposeEmailActivity::class.java)
                        replyAll.putExtra("key_obj_email", listItem?.email as Serializable?)
                        replyAll.putExtra("key_lead_id", leadDetailActivity?.leadId)
                        replyAll.putExtra("key_is_replay_all", true)
                        startForResult.launch(replyAll)
                        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                    }
                }
            }

            "Followup Actions" -> {
                // Followup actions. The capitalized followup type leads to the call, WhatsApp or
                // email sheet, and "Mark as conducted" sends the conduct request, whose result
                // returns as request code 107 and refreshes the list.
                when (action) {
                    "Call" -> {
                        // The call sheet is shown only with CALL_PHONE granted. Without it the
                        // permission is requested and nothing else happens.
                        if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CALL_PHONE) } == PackageManager.PERMISSION_GRANTED) {
                            setAnalyticsData("action_activity_follow_up_call")
                            LeadActionUtils.Call.showCallSheet(context,
                                LeadActionUtils.Call.getPhoneList(leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value),
                                leadDetailActivity?.constantsResponse,
                                leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.id
                                    ?: "",
                                leadDetailActivity?.dataBind?.rootLeadDetail!!,
                                this,
                                leadDetailActivity?.leadRepository!!,
                                AppUtils.getClassSimpleName(this),
                                leadDetailActivity?.clientHandler?.lead?.call?.showCallGroups == true && callGroupList?.isNotEmpty() == true) {
                                // Callback for choosing a call group. It marks the dialog for call
                                // groups, opens it, and lists each comma-separated group as both
                                // key and label. positiveButtonClick then places the call.
                                selectDataFor = FIELD_CALL_GROUPS
                                selectQueryListData()
                                callGroupList?.let {
                                    if (it.isNotEmpty()) {
                                        val subFilterList = AppUtils.getListFromCommaSeparatedString(it).map { item -> item to item }
                                        setDialogListAdapter(subFilterList)
                                    }
                                }
                            }
                        } else requestCallPermission.launch(Manifest.permission.CALL_PHONE)
                    }

                    "Cancel Followup" -> LeadActionUtils.Followup.redirectToCancelFollowUp(context, listItem?.followup, startForResult, AppUtils.getClassSimpleName(this))

                    "Whatsapp" -> LeadActionUtils.Whatsapp.showWhatsappSheet(context,
                        LeadActionUtils.Call.getPhoneList(leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value),
                        leadDetailActivity?.constantsResponse,
                        leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.id ?: "",
                        dataBind.root,
                        startForResult,
                        AppUtils.getClassSimpleName(this))

                    "Email" -> {
                        setAnalyticsData(("action_activity_follow_up_email"))
                        LeadActionUtils.Email.showEmailSheet(context,
                            LeadActionUtils.Email.getEmailList(leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value),
                            leadDetailActivity?.constantsResponse,
                            leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.id,
                            startForResult,
                            AppUtils.getClassSimpleName(this))
                    }

                    "View Agenda" -> {
                        if (!Followup(listItem?.followup).agenda.isNullOrBlank() || !Followup(listItem?.followup).subject.isNullOrBlank()) {
                            setAnalyticsData("action_activity_follow_up_view_agenda")
                            AppUtils.viewNotesAndAgenda(context,
                                getString(R.string.dialog_title_agenda),
                                Followup(listItem?.followup).subject,
                                Followup(listItem?.followup).agenda ?: "")
                        }
                    }

                    "Mark as conducted" -> ApiCall(this).conductFollowUp(conversationRepository, Followup(listItem?.followup).leadId.toString(), Followup(listItem?.followup).id.toString())
                }
            }

            "Call Actions" -> {
                when (action) {
                    "Submit Notes", "Submit Feedback" -> {
                        // Duration is in seconds. Example: 125 gives "2 min 5 sec" in the dialog
                        // title.
                        val minutes = listItem?.call?.duration?.div(60)
                        val seconds = listItem?.call?.duration?.rem(60)
                        leadDetailActivity?.showCallFeedbackAndNoteDialog(
                            "Call Summary ($minutes min $seconds sec)", listItem?.call?.id)
                    }

                    "View Notes" -> {
                        if (null != listItem?.call) {
                            if (!listItem.call?.notes.isNullOrBlank()) {
                                setAnalyticsData("action_activity_call_view_note")
                                AppUtils.viewNotesAndAgenda(context, getString(R.string.dialog_title_notes), null, listItem.call?.notes ?: "")
                            }
                        }
                    }
                }
            }

            "Whatsapp Actions" -> {
                when (action) {
                    "View" -> {
                        if (null != listItem?.whatsapp?.content && !listItem.whatsapp?.content.isNullOrBlank()) {
                            setAnalyticsData("action_activity_whatsapp_view")
                            val whatsappIntent = Intent(context, WhatsappDetailActivity::class.java)
                            whatsappIntent.putExtra("key_selected_position", itemPosition)
                            whatsappIntent.putExtra("key_obj_whatsapp", listItem.whatsapp as Serializable?)
                            whatsappIntent.putExtra("View", "View")
                            startForReadResult.launch(whatsappIntent)
                            activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                        }
                    }

                    "Reply" -> {
                        setAnalyticsData("action_activity_whatsapp_reply")
                        val reply = Intent(context, WhatsappDetailActivity::class.java)
                        reply.putExtra("key_selected_position", itemPosition)
                        reply.putExtra("key_obj_whatsapp", listItem?.whatsapp as Serializable?)
                        reply.putExtra("Reply", "Reply")
                        startForReadResult.launch(reply)
                        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                    }
                }
            }

            "Site Visit Actions" -> {
                // The raw site visit map is what the edit, conduct and reschedule screens receive.
                // The parsed model supplies notes, agenda and ids.
                val map = listItem?.siteVisit
                val siteVisitModel = SiteVisit(map)
                when (action) {
                    "Mark not interested" -> {
                        setAnalyticsData("action_activity_site_visit_not_interested")
                        SiteVisitUtils.redirectEditConductedSiteVisit(context, map, startForResult, "Mark not interested")
                    }

                    "Mark did not visit" -> {
                        setAnalyticsData("action_activity_site_visit_did_not_visit")
                        SiteVisitUtils.redirectEditConductedSiteVisit(context, map, startForResult, "Mark did not visit")
                    }

                    "Site Visit Experience Report" -> {
                        SvExperienceReportModalFragment.newInstance(SiteVisitModel.SiteVisit(
                            leadId = siteVisitModel.leadId,
                            id = siteVisitModel.id,
                            title = leadDetailActivity?.siteVisitLabel
                        )).show(childFragmentManager, "tag_sv_experience_report_fragment")
                    }

                    "Edit" -> SiteVisitUtils.redirectEditConductedSiteVisit(context, map, startForResult)
                    "Mark as conducted" -> SiteVisitUtils.redirectSiteVisitMarkAsConducted(context, map, startForResult)
                    "Confirm" -> {
                        // Confirm and Reschedule open the same screen, told apart by the last
                        // argument. Confirm also keeps the map in siteVisitResponse.
                        siteVisitResponse = map
                        SiteVisitUtils.rescheduleSiteVisitActivity(context, activity, startForResult, leadDetailActivity?.leadDetail, siteVisitResponse, "Confirm")
                    }
                    "Reschedule" -> {
                        setAnalyticsData("action_activity_site_visit_reschedule")
                        SiteVisitUtils.rescheduleSiteVisitActivity(context, activity, startForResult, leadDetailActivity?.leadDetail, map, "Reschedule")
                    }
                    "View Notes" -> if (!siteVisitModel.notes.isNullOrBlank()) {
                        setAnalyticsData("action_activity_site_visit_view_notes")
                        AppUtils.viewNotesAndAgenda(context, getString(R.string.dialog_title_notes), siteVisitModel.subject, siteVisitModel.notes ?: "")
                    }

                    "View Agenda" -> {
                        setAnalyticsData("action_activity_site_visit_view_agenda")
                        AppUtils.viewNotesAndAgenda(context, getString(R.string.dialog_title_agenda), siteVisitModel.subject, siteVisitModel.agenda ?: "")
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Places a new list adapter on the dialog's RecyclerView. It does nothing visible until the
     * dialog has set listData through iListData.
     */
    private fun setDialogListAdapter(subFilterList: List<Pair<String, String>>, isSingleSelection: Boolean = true) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(subFilterList), isSingleSelection)
        listData?.adapter = dataAdapter
    }

    private fun redirectToSms(phone: LeadDetailBasicResponse.UiPhone, isWhatsapp: Boolean) {
        val leadDetailBasicResponse = leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value
        val smsIntent = Intent(context, SmsActivity::class.java)
        smsIntent.putExtra("key_lead_id", leadDetailBasicResponse?.id)
        smsIntent.putExtra("key_client_id", leadDetailBasicResponse?.clientId)
        smsIntent.putExtra("key_obj_phone", phone as Serializable)
        smsIntent.putExtra("key_is_whatsapp", isWhatsapp)
        startForResult.launch(smsIntent)
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    private fun redirectToWhatsApp(number: String, isWhatsappBusiness: Boolean) {
        val whatsappPackage = if (isWhatsappBusiness) "com.whatsapp.w4b" else "com.whatsapp"
        val whatsappPackageName = AppUtils.isAppInstalled(context, whatsappPackage)
        if (whatsappPackageName) {
            try {
                val whatsApp = Intent(Intent.ACTION_MAIN)
                whatsApp.component = ComponentName(whatsappPackage, "com.whatsapp.Conversation")
                whatsApp.action = Intent.ACTION_SEND
                whatsApp.type = "text/plain"
                whatsApp.putExtra(Intent.EXTRA_TEXT, "")
                whatsApp.putExtra("jid", "$number@s.whatsapp.net")
                whatsApp.setPackage(whatsappPackage)
                startActivity(whatsApp)
            } catch (e: Exception) {
                leadDetailActivity?.dataBind?.rootLeadDetail?.let { it1 -> SellDoSnackBar.showSnackBar(context, it1, "Error/n$e", SellDoSnackBar.ERROR) }
            }
        } else {
            leadDetailActivity?.dataBind?.rootLeadDetail?.let { it1 ->
                SellDoSnackBar.showSnackBar(context,
                    it1,
                    "WhatsApp " + (if (isWhatsappBusiness) "Business" else "") + " not installed",
                    SellDoSnackBar.ERROR)
            }
        }
    }

    private fun showWhatsappBottomSheet(number: String) {
        whatsappBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        whatsappBottomSheetDialog?.let {
            it.setContentView(it.layoutInflater.inflate(R.layout.bottom_sheet_whatsapp, null))
            it.findViewById<ImageView>(R.id.image_whatsapp)?.setOnClickListener { redirectToWhatsApp(number, false)}
            it.findViewById<ImageView>(R.id.image_whatsapp_business)?.setOnClickListener{ redirectToWhatsApp(number, true)}
            it.show()
        }
    }

    /**
     * Request code 102 shows the list shimmer only for page 1, so later pages rely on the loading
     * row. 116 and 188 show a single shared progress dialog unless one is already visible.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when(requestCode) {
            102 -> {
                if (activitiesPage == 1) {
                    AppUtils.hide(dataBind.listActivity)
                    dataBind.shimmerListActivity.startShimmer()
                    AppUtils.show(dataBind.shimmerListActivity)
                    AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
                }
            }
            116, 188 -> {
                if(!GifProgress.getInstance().isDialogShowing)  GifProgress.getInstance().showProgress(context)
            }
        }
    }

    /**
     * Routes each response by request code. Every non-list action that succeeds ends in a snack
     * bar and a reload, except 116/188, which only update cached followup state.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        Log.d("TAG", "onSuccess: "+response+" \t "+requestCode)
        when (requestCode) {
            // Page 1 swaps the shimmer for the list before rows are merged. The server total is
            // stored before setAdapter so the scroll check uses the new limit.
            102 -> if (response is LeadDetailActivitiesResponse) {
                if (activitiesPage == 1) {
                    dataBind.shimmerListActivity.stopShimmer()
                    AppUtils.hide(dataBind.shimmerListActivity)
                    AppUtils.show(dataBind.listActivity)
                }
                leadDetailActivitiesResponse = response
                totalActivities = response.total
                setAdapter(response.results)
            }

            // Request code 107 carries a ConductedFollowupResult. Its message is shown, and the
            // list reloads from page 1.
            107 -> {
                val followupStatusResponse = response as ConversationFollowupsResponse.ConductedFollowupResult
                SellDoSnackBar.showSnackBar(context, dataBind.root, followupStatusResponse.message, SellDoSnackBar.SUCCESS)
                // When the conducted followup is the lead's next one, its cached copy is marked
                // conducted so the lead's copy matches before the list reloads.
                leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.nextFollowup
                    ?.takeIf { it["_id"] == followupStatusResponse.followup?.get("_id") }?.set("status", "conducted")
                refreshActivityList()
            }

            // Request code 123 is handled only when the response is a SiteVisitModel. The success
            // message goes on the host's root view.
            123 -> if (response is SiteVisitModel) {
                leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                    SellDoSnackBar.showSnackBar(context, it, getString(R.string.success_updated_site_visit), SellDoSnackBar.SUCCESS)
                }
                refreshActivityList()
            }

            // Request code 108 is a star or unstar result. Its status is shown, and the list
            // reloads so the starred state and the Starred filter match.
            108 -> {
                val starResponse = response as ModelStarActivityResponse
                SellDoSnackBar.showSnackBar(context, dataBind.root, starResponse.status.toString(), SellDoSnackBar.SUCCESS)
                refreshActivityList()
            }

            // The progress dialog is dismissed for any 116/188 response, but only a CallResponse
            // counts as a placed call.
            116, 188 -> {
                GifProgress.getInstance().dismissProgress()
                if (response is CallResponse) {
                    setAnalyticsData("action_call_c2c")
                    // A placed call sets the status of the lead's cached next followup to null.
                    leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.nextFollowup?.set("status", null)
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                        SellDoSnackBar.showSnackBar(context, it, getString(R.string.success_call_placed), SellDoSnackBar.SUCCESS)
                    }
                }
            }
        }
    }

    /**
     * Errors can arrive off the main thread, so the view updates are posted to it. The request
     * code is not checked, so any failure while on page 1 also hides the list shimmer.
     */
    override fun onFailure(message: String, requestCode: Int) {
        activity?.runOnUiThread {
                if (activitiesPage == 1) {
                    dataBind.shimmerListActivity.stopShimmer()
                    AppUtils.hide(dataBind.shimmerListActivity)
                    AppUtils.show(dataBind.listActivity)
                }
                leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                    SellDoSnackBar.showSnackBar(context, it, message, SellDoSnackBar.ERROR)
                }
        }
    }

    /**
     * Applies the dialog choice only when exactly one item is selected. In every case the dialog
     * is dismissed.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        val dialogAdapter = dataAdapter
        if (dialogAdapter != null && dialogAdapter.selectedItems.size == 1) {
            when (selectDataFor) {
                FIELD_CALL_GROUPS -> {
                    // The selected call group key is passed through getDefaultString, then the
                    // call group request uses the lead id in both id positions. Its result returns
                    // through 116/188.
                    val selectedCallGroup = with(AppUtils) { dialogAdapter.selectedItems.firstOrNull()?.first.getDefaultString() }
                    leadDetailActivity?.leadRepository?.let { leadRepository -> leadDetailActivity?.leadId?.let { leadId -> ApiCall(this).getCallGroups(leadRepository, leadId, leadId, selectedCallGroup) } }
                }
                FIELD_FEED_SUB_FILTER -> {
                    val selectedValue = dialogAdapter.selectedItems.firstOrNull()?.first

                    dataBind.subFilterName.text = dialogAdapter.selectedItems.firstOrNull()?.second
                    // The key "all" is stored as null, so the next request sends no feed_type. The
                    // label shown is the option's text and not its key.
                    subFilterType = if (selectedValue != "all") selectedValue else null

                    // Resetting keeps filterType, so the reload stays on Feed and only adds the
                    // sub-type.
                    this.resetActivityList()
                    this.getLeadActivities(true)
                }
            }
        }
        dialogInterface?.dismiss()
    }

    /**
     * Builds a watcher that filters the dialog's list adapter by the typed text after each change,
     * and attaches it to the given field before returning it. Each call adds another listener.
     */
    override fun inputSearchTextWatcher(inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            dataAdapter?.filter((s?.toString()?:""))
        }
    }.apply { inputSearch.addTextChangedListener(this) }

    companion object {
        /**
         * Values of selectDataFor that tell positiveButtonClick which dialog was confirmed.
         */
        private const val FIELD_CALL_GROUPS = "Call Via"
        private const val FIELD_FEED_SUB_FILTER = "Feed filter"
        const val POSITIVE = "positive"
        const val NEGATIVE = "negative"

        @JvmStatic
        fun newInstance(): LeadDetailActivityFragment {
            return LeadDetailActivityFragment()
        }
    }
}
