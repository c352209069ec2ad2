/*
 * Shows a two-column grid of lead counts per pipeline stage, loaded from the dashboard API for the
 * current user, a re-engagement choice and a date range. setupBindings takes the constants from
 * the parent DashboardFragment and builds the repository, and init needs both. The request's JSON
 * comes back through onSuccess, which posts it into a LiveData. That LiveData's observer turns
 * each key into a PipelineData row. Applying the filter dialog replaces pipelineDateFilter,
 * updates the badge, clears the rows and refetches, and tapping any card after the first opens
 * LeadFragment for that stage and date range.
 */
package com.renrovio.selldo.dashboard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.dashboard.adapter.PipelineDataAdapter
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.databinding.FragmentPipelineStagesBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadManagement.ui.main.LeadFragment
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PipelineStagesFragment : BaseFragment(), ApiListener {
    private lateinit var dataBind: FragmentPipelineStagesBinding
    /**
     * The adapter is built with this list instance, and every change here is followed by
     * notifyDataSetChanged so the grid matches it.
     */
    private val pipelineDataList = ArrayList<PipelineData>()
    private lateinit var pipelineDataAdapter: PipelineDataAdapter
    private var constantsResponse: ConstantsResponse? = null
    private val searchCriteriaList = ArrayList<Constants.DefaultSearchCriterium>()
    private var apiTokenInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var dashboardRepository: DashboardRepository
    /**
     * Fed by onSuccess through postValue, so the observer in init runs on the main thread whatever
     * thread the response arrives on.
     */
    private lateinit var pipelineDataResponse: MutableLiveData<JsonElement>
    private var pipelineDataObject: JsonObject? = null
    var pipelineDateFilter = PipelineDateFilter()
    private val showAdditionalBucketsList = ArrayList<ClientHandler.BucketDetails>()
    /**
     * fromDate and toDate are written by setFilterApiData in dash-separated form and only read
     * when building the LeadFragment arguments.
     */
    private var fromDate: String = ""
    private var toDate: String = ""
    private var dashboardFragment: DashboardFragment? = null

    override fun layoutId(): Int = R.layout.fragment_pipeline_stages

    /**
     * dashboardRepository and pipelineDataResponse are lateinit and used in init, so they must be
     * assigned before it runs.
     */
    override fun setupBindings() {
        AnalyticsConsts.setCurrentScreen(activity, javaClass.simpleName)
        // If the parent is not a DashboardFragment, constantsResponse stays null, so stage labels
        // are built from an empty list and user_id falls back to "0".
        dashboardFragment = parentFragment as? DashboardFragment
        constantsResponse = dashboardFragment?.constants
        dashboardRepository = DashboardRepository(apiTokenInterface)
        pipelineDataResponse = MutableLiveData()
    }

    override fun init() {
        dataBind = setDataBinding(getViewDataBinding() as FragmentPipelineStagesBinding)
        // The request is sent before the observer is attached. This works because LiveData hands
        // its latest value to an observer once it becomes active.
        ApiCall(this).getPipeLine(dashboardRepository, setFilterApiData())
        val stageList = ArrayList<Constants.LeadStages.StageDetails>()
        constantsResponse?.let {
            stageList.addAll(ConstantUtils.getAllLeadStages(context, it))
            searchCriteriaList.addAll(ConstantUtils.getSearchCriteriaList(it, context))
        }
        val clientDetails = AppUtils.loadClientJson(context, constantsResponse)
        val userDepartment = ConstantUtils.getCurrentUserDepartment(activity)
        // Any department other than "pre_sales" takes the sales bucket list.
        if (userDepartment == "pre_sales") clientDetails?.dashboard?.stats?.preSales?.showMoreBuckets?.let { showAdditionalBucketsList.addAll(it) }
        else clientDetails?.dashboard?.stats?.sales?.showMoreBuckets?.let { showAdditionalBucketsList.addAll(it) }
        pipelineDataResponse.observe(this, Observer {
            // The element is reparsed from its string form, and the previous object is kept if the
            // result is not a JSON object.
            val parsedData = JsonParser.parseString(it.toString())
            // A response that is not a JSON object keeps the previous data object
            try {
                pipelineDataObject = parsedData.asJsonObject
            } catch (e: Exception) {
            }
            // Rows are appended without clearing, so callers clear pipelineDataList before a
            // refetch. For example, {"total_leads":12,"new":{"sales":3,"pre_sales":2}} adds "Total
            // Leads" with 12, then the label for "new" with 5. A missing sales or pre_sales counts
            // as 0.
            pipelineDataObject?.keySet()?.forEach { value ->
                val innerJSON = pipelineDataObject?.get(value)
                if (value != "total_leads") {
                    val innerArray = innerJSON?.asJsonObject
                    val pipelineData = PipelineData(
                        ConstantUtils.getStageLabelFromType(
                            value,
                            stageList
                        ), value, (innerArray?.get("sales")?.asInt ?: 0) + (innerArray?.get("pre_sales")?.asInt ?: 0)
                    )
                    pipelineDataList.add(pipelineData)
                } else {
                    val pipelineData = PipelineData(
                        "Total Leads", "", innerJSON?.asInt ?: 0
                    )
                    pipelineDataList.add(pipelineData)
                }
            }
            pipelineDataAdapter.notifyDataSetChanged()
        })
        // The adapter is created after the observer is registered, and handleViews later attaches
        // it to the RecyclerView.
        pipelineDataAdapter = PipelineDataAdapter(pipelineDataList)
        dataBind.fabConversationCallFilter.setOnClickListener { view: View? ->
            val dialog = PipelineFilterModalFragment.newInstance()
            dialog.show(childFragmentManager, "tag_conversation_pipeline_filter_modal_fragment")
            dialog.setApplyFilterListener(object : FilterClickListener {
                override fun onFilterApplied(data: Intent?) {
                    // Only a result carrying this extra replaces the filter, so a dialog closed
                    // without data changes nothing.
                    if (data != null && data.hasExtra("key_conversation_sms_filter")) {
                        val pipelineDateFilter =
                            data.getSerializableExtra("key_conversation_sms_filter") as PipelineDateFilter
                        this@PipelineStagesFragment.pipelineDateFilter = pipelineDateFilter
                        setupBadgeConversationCallFilter()
                        resetConversationSmsList()
                    }
                }
            })
        }
    }

    /**
     * Clearing first matters because the observer only appends, so a refetch would otherwise
     * duplicate every card.
     */
    internal fun resetConversationSmsList() {
        pipelineDataList.clear()
        // This guard lets the method run before init has built the adapter.
        if (::pipelineDataAdapter.isInitialized) pipelineDataAdapter.notifyDataSetChanged()
        ApiCall(this).getPipeLine(dashboardRepository, setFilterApiData())
    }

    override fun handleViews() {
        dashboardFragment?.dataBind?.textDashboardTitle?.text = getString(R.string.menu_pipeline_analysis)
        dataBind.listPipelineData.layoutManager = GridLayoutManager(requireActivity(), 2)
        dataBind.listPipelineData.adapter = pipelineDataAdapter

        dataBind.listPipelineData.addOnItemTouchListener(
            RecyclerTouchListener(
                activity,
                dataBind.listPipelineData, object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        // Position 0 is skipped. Gson's JsonObject keeps insertion order, so that
                        // card is whichever key came first in the response, normally total_leads.
                        if (position != RecyclerView.NO_POSITION && position != 0 && pipelineDataList.isNotEmpty()) {
                            // Log action_pipeline_stage_click
                            val param1Value = "param_pipeline_stage"
                            val contentValueParam = pipelineDataList[position].stage
                            AnalyticsConsts
                                .setAnalyticsData(
                                    "action_pipeline_stage_click",
                                    Pair(param1Value, contentValueParam)
                                )
                            // This is the id of the default search criterion whose stage is
                            // "all_leads", or an empty string if there is none.
                            val searchCriteriaId =
                                constantsResponse?.constants?.defaultSearchCriteria?.find { it.stage == "all_leads" }?.id
                                    ?: ""
                            val fragment = LeadFragment()
                            val bundle = Bundle()
                            bundle.putString("arg_search_criteria_name", "all_leads")
                            bundle.putString("arg_pipeline_stage_name", pipelineDataList[position].key)
                            bundle.putString("arg_search_criteria_id", searchCriteriaId)
                            // The value is fromDate, the literal "to", then toDate, with no spaces
                            // and with dashes in place of slashes.
                            bundle.putString("arg_date_range", "$fromDate" + "to" + toDate)
                            fragment.arguments = bundle
                            (activity as? HomeActivity)?.selectLeadOptionDrawer(1, fragment)
                        }
                    }

                    override fun onLongClick(view: View?, position: Int) {
                    }
                }
            )
        )
    }

    internal fun setupBadgeConversationCallFilter() {
        // Only dateRange is counted, so the badge shows 0 or 1.
        val pipelineFilterCount = getFilterBadgeCount(arrayOf(pipelineDateFilter.dateRange))
        dataBind.fabConversationCallFilter.setCount(pipelineFilterCount)
    }

    data class PipelineData(var stage: String = "", var key: String = "", var salesCount: Int = 0)

    /**
     * Builds the query map for getPipeLine and, as a side effect, refreshes fromDate and toDate
     * for the click handler.
     */
    private fun setFilterApiData(): HashMap<String, String> {
        val filterData = HashMap<String, String>()
        val currentUserId = constantsResponse?.constants?.currentUser?.id ?: "0"
        filterData["user_id"] = currentUserId
        val pipelineResponse = pipelineDateFilter.pipelineResponse
        /**
         * A null or empty pipelineResponse sends "all".
         */
        if (pipelineResponse.isNullOrEmpty().not()) {
            filterData["re_engaged"] = pipelineResponse ?: ""
        } else {
            filterData["re_engaged"] = "all"
        }
        /**
         * The start is the text after the first "=" and before the first "to", and the end is the
         * text after the first "to". Kotlin returns the whole string when a delimiter is missing,
         * so an empty dateRange yields two empty parts and falls to today's date.
         */
        val daterangeStart = pipelineDateFilter.dateRange.substringAfter("=").substringBefore("to")
        val daterangeEnd = pipelineDateFilter.dateRange.substringAfter("to")
        if ((daterangeStart + daterangeEnd).isEmpty()) {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val currentDate = sdf.format(Date())
            fromDate = currentDate
            toDate = currentDate
            // Today's date is used as both ends, formatted dd/MM/yyyy in the default locale and
            // joined by " - ".
            filterData["daterange"] = "$currentDate - $currentDate"
        } else {
            // The API keeps the slashes, while the values passed to the lead screen use dashes.
            fromDate = "$daterangeStart".replace("/", "-")
            toDate = "$daterangeEnd".replace("/", "-")
            filterData["daterange"] = "$daterangeStart - $daterangeEnd"
        }
        return filterData
    }

    /**
     * Each non-blank entry counts as one active filter.
     */
    private fun getFilterBadgeCount(callFilterArray: Array<String>): Int {
        var count = 0
        for (filter in callFilterArray) {
            if (filter.isNotBlank()) {
                count++
            }
        }
        return count
    }

    /**
     * The dialog is only shown if none is showing, so overlapping requests do not stack dialogs.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(activity, resources.getString(R.string.title_gif_dialog), false)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Only request code 104 is handled. Any other success leaves the progress dialog showing
        // and posts nothing.
        if (requestCode == 104) {
            GifProgress.getInstance().dismissProgress()
            val dataResponse = response as JsonElement
            // A JSON null returns after dismissing progress, so a grid cleared by a reset stays
            // empty.
            if (dataResponse.isJsonNull) return
            else pipelineDataResponse.postValue(dataResponse)
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // The dismiss and snackbar run on the UI thread. If the fragment has no activity, the
        // block is never posted and the dialog stays.
        activity?.runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(requireActivity(), dataBind.root, message, SellDoSnackBar.ERROR)
        }
    }

    /**
     * The class is Serializable so the filter dialog can return it as an Intent extra, which init
     * casts back.
     */
    data class PipelineDateFilter(var pipelineResponse: String? = "", var dateRange: String = "") : Serializable
}
