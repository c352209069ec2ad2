/*
 * Shows a two-column grid of today's call, visit and follow-up stats for the user selected in the
 * parent DashboardFragment. onCreate copies the parent's cached per-metric values, constants and
 * handlers. onViewCreated builds the grid and adapter over performanceList, then starts a stats
 * request through ApiCall with this fragment as the listener. onSuccess parses the reply, refills
 * performanceList in a fixed order, pairs each count with a cached progress value, and notifies
 * the adapter; onStarted and onFailure show and dismiss the shared progress dialog.
 */
package com.renrovio.selldo.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.TodayPerformanceConts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.dashboard.adapter.TodaysPerformanceAdapter
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.databinding.FragmentTodaysPerformanceBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.dashboardModel.TodaysPerformanceResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.ItemOffsetDecoration
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.util.Locale

class TodaysPerformanceFragment : Fragment(), ApiListener {

    /**
     * One grid cell, whose flags go straight to TodaysPerformanceAdapter; onSuccess sets
     * isTalktimeOrCallbackTime only for the talktime and average callback time cells, and
     * isShowProgress is false only for average call duration and time to first contact.
     */
    data class TodaysPerformance(
            var title: String = "",
            var count: Int = 0,
            var progressCount: Int = 0,
            var isTalktimeOrCallbackTime: Boolean = false,
            var isShowTime: Boolean = false,
            var isShowProgress: Boolean = false
    )

    /**
     * Per-metric values copied from the parent once in onCreate and searched by getProgressCount;
     * the stats reply does not update them.
     */
    private var todaysPerformanceList = ArrayList<TodaysPerformanceResponse>()
    /**
     * The adapter holds this same list, so onSuccess clears and refills it in place rather than
     * replacing it.
     */
    private var performanceList = ArrayList<TodaysPerformance>()

    lateinit var dataBind: FragmentTodaysPerformanceBinding

    private var constants: ConstantsResponse? = null
    private var clientHandler: ClientHandler? = null
    private var industryHandler: IndustryHandler? = null

    private lateinit var todaysPerformanceAdapter: TodaysPerformanceAdapter

    private var apiTokenInterface: ApiInterface? = null

    private lateinit var dashboardFragment: DashboardFragment
    private lateinit var dashboardRepository: DashboardRepository

    private var leadTitle = ""
    private var siteVisitTitle = ""


    /**
     * Runs at construction, before onCreate; apiTokenInterface stays null when
     * ApiClient.getClient() returns null, and that null is what init() hands to
     * DashboardRepository.
     */
    init {
        val retrofit = ApiClient.getClient()
        apiTokenInterface = retrofit?.create(ApiInterface::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException unless the fragment is nested inside a DashboardFragment.
        dashboardFragment = parentFragment as DashboardFragment
        // When the parent has no cached response the list stays empty, and every progress count
        // later falls back to 0.
        if (dashboardFragment.todaysPerformanceResponse != null) {
            todaysPerformanceList.addAll(dashboardFragment.todaysPerformanceResponse!!)
        }
        constants = dashboardFragment.constants
        clientHandler = dashboardFragment.clientHandler
        industryHandler = dashboardFragment.industryHandler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_todays_performance, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsConsts.setCurrentScreen(activity, javaClass.simpleName)

        init()
    }

    private fun init() {
        dashboardRepository = DashboardRepository(apiTokenInterface)

        // Writes into the parent's title view, so the parent's binding must already exist when
        // this view is created.
        dashboardFragment.dataBind.textDashboardTitle.text = getString(R.string.menu_todays_performance)

        // Uppercased once here and substituted into card titles in onSuccess.
        leadTitle = AppUtils.getLeadTitle(industryHandler).uppercase(Locale.ROOT)
        siteVisitTitle = SiteVisitUtils.getSiteVisitTitle(context, constants, clientHandler, industryHandler).uppercase(Locale.ROOT)

        dataBind.listTodaysPerformance.layoutManager = GridLayoutManager(activity, 2)

        val itemDecoration = ItemOffsetDecoration(activity, R.dimen.nav_header_vertical_spacing)
        dataBind.listTodaysPerformance.addItemDecoration(itemDecoration)

        todaysPerformanceAdapter = TodaysPerformanceAdapter(activity, performanceList)

        dataBind.listTodaysPerformance.adapter = todaysPerformanceAdapter

        // The request is started only after the adapter is attached, because onSuccess calls
        // notifyDataSetChanged on it.
        val apiCall = ApiCall(this)
        apiCall.getStats(dashboardRepository, dashboardFragment.selectedUserId, true)
    }

    /**
     * Linear, case-insensitive scan where the first match wins; with two cached entries for the
     * same metric holding 3 and then 7 it returns 3, and with no match it returns 0.
     */
    private fun getProgressCount(metric: String): Int {
        todaysPerformanceList.forEach { item ->
            if (item.metric.equals(metric, true)) {
                return item.value
            }
        }
        return 0
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // The guard keeps a second dialog from being stacked on one that is already showing.
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(activity, resources.getString(R.string.title_gif_dialog), false)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Dismissed before the request code is checked, so any successful reply closes the dialog.
        GifProgress.getInstance().dismissProgress()

        // 101: stats request
        if (requestCode == 101) {
            // Falls back to an empty string when no department is stored; the value is passed to
            // every title's text() call.
            val department = ConstantUtils.getCurrentUserDepartment(context) ?: ""

            //Communication values
            val communicationValue = ConstantUtils.getEnableCommunicationValues(context)

            val gson1 = Gson()
            // Gson round-trip turns the reply into a tree; each key read below must be present
            // with a numeric value, since .asInt on a missing key throws in Kotlin.
            val jobject = gson1.fromJson(response as JsonElement, JsonElement::class.java)
            val json1 = gson1.toJsonTree(jobject)

            // Cleared first so repeated replies do not duplicate rows.
            performanceList.clear()

            val title = TodayPerformanceConts.TOTAL_CALLS.text(department)
            val count = json1.asJsonObject.get("total_calls").asInt
            val progressCount = getProgressCount(TodayPerformanceConts.TOTAL_CALLS.metric())
            performanceList.add(TodaysPerformance(title, count, progressCount, false, false, true))

            val title1 = TodayPerformanceConts.TOTAL_TALKTIME.text(department)
            val count1 = json1.asJsonObject.get("total_talktime").asInt
            val progressCount1 = getProgressCount(TodayPerformanceConts.TOTAL_TALKTIME.metric())
            performanceList.add(TodaysPerformance(title1, count1, progressCount1, true, true, true))

            val title2 = TodayPerformanceConts.AVERAGE_CALL_DURATION.text(department)
            val count2 = json1.asJsonObject.get("avg_call_duration").asInt
            val progressCount2 = getProgressCount(TodayPerformanceConts.AVERAGE_CALL_DURATION.metric())
            performanceList.add(TodaysPerformance(title2, count2, progressCount2, false, true, false))

            val title3 = TodayPerformanceConts.AVERAGE_CALLBACK_TIME.text(department)
            val count3 = json1.asJsonObject.get("avg_callback_time").asInt
            val progressCount3 = getProgressCount(TodayPerformanceConts.AVERAGE_CALLBACK_TIME.metric())
            performanceList.add(TodaysPerformance(title3, count3, progressCount3, true, true, true))

            val title4 = TodayPerformanceConts.TIME_TO_FIRST_CONTACT.text(department)
            val count4 = json1.asJsonObject.get("time_to_first_contact").asInt
            // No progress lookup for this metric: progress is fixed at 0 and the cell hides its
            // progress.
            performanceList.add(TodaysPerformance(title4, count4, 0, false, true, false))

            // Case-insensitive replace with the uppercased configured title; if the text were
            // "Site Visits Created" and the title "MEETING", the result is "MEETINGs Created".
            val title5 = TodayPerformanceConts.SITE_VISITS_CREATED.text(department).replace("site visit", siteVisitTitle, true)
            val count5 = json1.asJsonObject.get("sv_created").asInt
            val progressCount5 = getProgressCount(TodayPerformanceConts.SITE_VISITS_CREATED.metric())
            performanceList.add(TodaysPerformance(title5, count5, progressCount5, false, false, true))

            val title6 = TodayPerformanceConts.SITE_VISITS_SCHEDULED.text(department).replace("site visit", siteVisitTitle, true)
            val count6 = json1.asJsonObject.get("sv_scheduled").asInt
            val progressCount6 = getProgressCount(TodayPerformanceConts.SITE_VISITS_SCHEDULED.metric())
            performanceList.add(TodaysPerformance(title6, count6, progressCount6, false, false, true))

            val title7 = TodayPerformanceConts.SITE_VISITS_CONDUCTED.text(department).replace("site visit", siteVisitTitle, true)
            val count7 = json1.asJsonObject.get("sv_conducted").asInt
            val progressCount7 = getProgressCount(TodayPerformanceConts.SITE_VISITS_CONDUCTED.metric())
            performanceList.add(TodaysPerformance(title7, count7, progressCount7, false, false, true))

            // The follow-up row is added only when communication values exist and call or email is
            // enabled, so the grid holds either 9 or 10 cells.
            if ((communicationValue != null && communicationValue.call) || (communicationValue != null && communicationValue.email)) {
                val title8 = TodayPerformanceConts.FOLLOWUP_SCHEDULED.text(department)
                val count8 = json1.asJsonObject.get("followup_scheduled").asInt
                val progressCount8 = getProgressCount(TodayPerformanceConts.FOLLOWUP_SCHEDULED.metric())
                performanceList.add(TodaysPerformance(title8, count8, progressCount8, false, false, true))
            }

            // Replaces every case-insensitive "lead" occurrence in the text, not just the first.
            val title9 = TodayPerformanceConts.LEADS_FROM_PRE_SALES.text(department).replace("lead", leadTitle, true)
            val count9 = json1.asJsonObject.get("pushed_to_sales").asInt
            val progressCount9 = getProgressCount(TodayPerformanceConts.LEADS_FROM_PRE_SALES.metric())
            performanceList.add(TodaysPerformance(title9, count9, progressCount9, false, false, true))

            // A full refresh, since the row count can change between replies.
            todaysPerformanceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The dialog dismissal and snackbar run on the UI thread only when the host is a HomeActivity;
     * otherwise nothing here executes.
     */
    override fun onFailure(message: String, requestCode: Int) {
        (activity as? HomeActivity)?.runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(activity as? HomeActivity, dataBind.root, message, SellDoSnackBar.ERROR)
        }
    }
}
