/*
 * Shows the dashboard's task list and two missed-activity stat cards, and handles paging, the
 * task-type filter and per-task actions. Task state (list, page, task type) lives in a
 * TaskViewModel owned by the parent DashboardFragment, which onCreate fetches through the parent
 * TodaysAgendaAndTaskFragment; onViewCreated then wires bindings, init and views in that order.
 * The taskList observer either rebuilds the adapter (page 1) or appends a page. The scroll
 * listener's loadMore adds a null placeholder row and bumps the page, and the observer removes
 * that row when results arrive. Stats are requested through ApiCall, and onSuccess draws them.
 */
package com.renrovio.selldo.dashboard.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.dashboard.adapter.DashboardTaskAdapter
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.DashboardTaskFragmentBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.leadManagement.ui.main.LeadFragment
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.task.AddTaskActivity
import com.renrovio.selldo.task.TaskDetailActivity
import com.renrovio.selldo.task.TaskViewModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the filter dialog's host through SearchQueryListDataDialog and as the ApiListener for
 * the stats request.
 */
class DashboardTaskFragment : Fragment(), SearchQueryListDataDialog, ApiListener {

    var dataBind: DashboardTaskFragmentBinding? = null
    /**
     * Server-reported total for the current filter; the scroll listener stops paging once the list
     * holds this many rows.
     */
    private var totalTasks = 0
    private var salesId: String? = null
    private var taskAdapter: DashboardTaskAdapter? = null
    private var dataAdapter: DialogListMapAdapter? = null
    private var listData: RecyclerView? = null
    /**
     * Set to FILTER_TASK_TYPE before the filter dialog opens and exposed through iSelectDataFor.
     */
    private var selectDataFor = ""
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var dashboardFragment: DashboardFragment
    private lateinit var dashboardRepository: DashboardRepository
    /**
     * May be null if getClient returns null; it is passed unchanged into DashboardRepository in
     * init.
     */
    private var apiTokenInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    /**
     * Stops the scroll listener from firing loadMore again until the observer has handled the
     * pending page.
     */
    var isLoading: Boolean = false

    private lateinit var viewModel: TaskViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because the Activity Result API needs launchers registered before
        // the fragment starts; both TaskDetailActivity and AddTaskActivity return through here.
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Replace the edited task in the list with the returned one
                val data = result.data
                val taskDetail = data?.getSerializableExtra("arg_task_detail") as TaskListResponse.TaskDetail?
                taskDetail?.let {
                    // Matches on id, so if the returned task sits at index 3, only row 3 is
                    // replaced and rebound; a task no longer in the list is ignored.
                    val exitingItemIndex = viewModel.tasks.indexOfFirst { task ->
                        task?.id == it.id
                    }
                    if (exitingItemIndex != -1) {
                        viewModel.tasks[exitingItemIndex] = it
                        taskAdapter?.notifyItemChanged(exitingItemIndex)
                    }
                }
            }
        }
    }


    /**
     * The setter discards its value, so the dialog always gets the fragment's current context.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}

    /**
     * setDialogListAdapter attaches the filter adapter to this view, so the dialog must have set
     * it first, which is why selectQueryListData runs before setDialogListAdapter.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(listData) {
            this.listData = listData
        }

    override fun selectQueryListData(isGlobalSearch: Boolean) {
        super.selectQueryListData(isGlobalSearch)
    }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null is stored as an empty string.
            selectDataFor = value ?: ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the parent is a TodaysAgendaAndTaskFragment; this must
        // run before setupBindings, which reads dashboardFragment.
        dashboardFragment = (parentFragment as TodaysAgendaAndTaskFragment).getDashBoardFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.dataBind = DataBindingUtil.inflate<DashboardTaskFragmentBinding>(inflater, R.layout.dashboard_task_fragment, container, false)
        return this.dataBind?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsConsts.setCurrentScreen(activity, javaClass.simpleName)
        // Runs before init and handleViews because both use viewModel.
        setupBindings()
        init()
        handleViews()
    }

    private fun setupBindings() {
        // The view model is shared with DashboardFragment, so page, taskType and tasks are held
        // there rather than here.
        viewModel = dashboardFragment.taskViewModel
    }

    private fun init() {
        dashboardRepository = DashboardRepository(apiTokenInterface)
        salesId = ConstantUtils.getCurrentUserSalesId(context)
        // Requests the stat cards' data; onSuccess handles only requestCode 101, which fills the
        // two cards.
        ApiCall(this).getStats(dashboardRepository, salesId, true)
        // Cleared so the first emission seen by the new view builds a fresh adapter.
        taskAdapter = null
        viewModel.taskList.observe(viewLifecycleOwner) {
            // Page 1 means a fresh load (first load, pull-to-refresh or a new filter), so old rows
            // and the adapter are discarded.
            if (viewModel.page == 1) {
                GifProgress.getInstance().dismissProgress()
                viewModel.tasks.clear()
                taskAdapter = null
                // Replaces a null count with 0 and otherwise writes the same value back.
                dashboardFragment.initialApiCount.value = dashboardFragment.initialApiCount.value ?: 0
            }
            totalTasks = it.total ?: 0

            // Drop the loading placeholder added by loadMore
            if (taskAdapter != null && viewModel.tasks.isNotEmpty()) {
                // The last element is the null placeholder from loadMore. It is skipped on page 1
                // because the adapter was just nulled.
                viewModel.tasks.removeAt(viewModel.tasks.size - 1)
                viewModel.tasks.size.let { size ->
                    taskAdapter?.notifyItemRemoved(size)
                }
            }

            // Appends only if the list is not already full for this page and not complete. For
            // example, with 20 per page on page 2, 20 rows and a total of 35, neither check
            // matches and the results are added.
            if (viewModel.tasks.size != (viewModel.page * TaskRepository.PER_PAGE_TASKS) && viewModel.tasks.size != totalTasks) {
                it.results?.let { it1 ->
                    viewModel.tasks.addAll(it1)
                }
            }

            if (taskAdapter == null) {
                // The callback gets the tapped row's position and builds the action sheet for that
                // task.
                taskAdapter = DashboardTaskAdapter(viewModel.tasks) { actionPosition ->
                    val bottomSheetListActions = arrayListOf(BOTTOM_SHEET_LEAD_PREVIEW, BOTTOM_SHEET_VIEW, BOTTOM_SHEET_EDIT)
                    // Lead Preview is offered only for tasks with a leadId, and Edit is removed
                    // for completed tasks.
                    if (viewModel.tasks[actionPosition]?.leadId == null) {
                        bottomSheetListActions.remove(BOTTOM_SHEET_LEAD_PREVIEW)
                    }
                    if (viewModel.tasks[actionPosition]?.status == TaskConstants.TaskType.COMPLETED.toString()) bottomSheetListActions.remove(BOTTOM_SHEET_EDIT)

                    BottomSheetUtils.showBottomSheet(context, getString(R.string.text_task_action), BottomSheetListAdapter(bottomSheetListActions) { positionAction ->
                        val title = bottomSheetListActions[positionAction]
                        // positionAction indexes the trimmed list, so the title always matches the
                        // label the user tapped.
                        onItemClickListener(title, viewModel.tasks[actionPosition])
                    })
                }
                dataBind?.listTask?.adapter = taskAdapter
                isLoading = false
            } else {
                // The new page starts at (page - 1) * PER_PAGE_TASKS. For example, page 3 at 20
                // per page inserts from index 40, counting the results size or 0 when results is
                // null.
                taskAdapter?.notifyItemRangeInserted((viewModel.page - 1) * TaskRepository.PER_PAGE_TASKS, it.results?.size ?: 0)
                isLoading = false
            }

            dataBind?.shimmerListTask?.stopShimmer()
            dataBind?.shimmerListTask?.hide()
            dataBind?.swipeRefreshListTask?.isRefreshing = false
            dataBind?.swipeRefreshListTask?.show()
            val rootEmptyView = dataBind?.viewListEmpty?.rootEmptyView
            // The empty view shows only when the adapter has no rows.
            rootEmptyView?.visibility = if (dataBind?.listTask?.adapter?.itemCount!! < 1
            ) View.VISIBLE else View.GONE
        }

        // Stats like count
        dataBind?.cardItemStats?.setOnClickListener {
            // Opens the lead list filtered to this bucket.
            loadBucket("missed_followups")
        }

        // Stats like count
        dataBind?.cardItemStats2?.setOnClickListener {
            loadBucket("missed_site_visits")
        }

    }

    private fun loadBucket(bucketName: String) {
        val leadFragment = LeadFragment()
        val args = Bundle()
        args.putString("arg_search_criteria_name", bucketName)
        // Uses the dashboard's selected user, not salesId, which the task list uses.
        args.putString("arg_sales_person_id", dashboardFragment.selectedUserId)
        leadFragment.arguments = args
        // Navigate to bucket content
        (activity as? HomeActivity)?.selectLeadOptionDrawer(1, leadFragment)
    }

    private fun handleViews() {
        dataBind?.viewListEmpty?.textTitle?.text = getString(R.string.message_no_task_found)
        dataBind?.fabFilterDashboardTask?.setOnClickListener {
            // Tells the dialog which list it is showing before it opens.
            selectDataFor = FILTER_TASK_TYPE
            selectQueryListData()
            // Each filter pairs the TaskType string (used as the key) with its readable label.
            val filters = arrayListOf(
                Pair(TaskConstants.TaskType.ALL.toString(), AppUtils.getReadableName(TaskConstants.TaskType.ALL.toString())),
                Pair(TaskConstants.TaskType.OPEN.toString(), AppUtils.getReadableName(TaskConstants.TaskType.OPEN.toString())),
                Pair(TaskConstants.TaskType.COMPLETED.toString(), AppUtils.getReadableName(TaskConstants.TaskType.COMPLETED.toString()))
            )
            setDialogListAdapter(filters)
        }

        dataBind?.listTask?.apply {
            setHasFixedSize(true)
            AppUtils.hideFabOnScroll(this, dataBind!!.fabFilterDashboardTask)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItems = layoutManager.childCount
                    val totalItems = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // itemCount includes the placeholder row, and paging stops once that count
                    // reaches totalTasks.
                    if (!isLoading && totalItems < totalTasks) {
                        // Fires when the last visible row reaches the end of the list;
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out, which
                        // the second check excludes.
                        if (visibleItems + firstVisibleItem >= totalItems && firstVisibleItem >= 0) {
                            isLoading = true
                            loadMore()
                        }
                    }
                }
            })
            dataBind?.swipeRefreshListTask?.setOnRefreshListener {
                resetTaskList()
                // resetTaskList set page back to 1, so this reloads the first page and the
                // observer builds a new adapter.
                viewModel.getTaskList(salesId, pageNumber = viewModel.page, isFromDashboard = true)
            }
        }

    }

    private fun setDialogListAdapter(filters: List<Pair<String, String>>) {
        val selectedTaskType = viewModel.taskType
        val readableName = AppUtils.getReadableName(viewModel.taskType)
        // Pre-selects the current taskType so the dialog opens showing the active filter.
        val selectedFilterItems = arrayListOf(Pair(selectedTaskType, readableName))
        dataAdapter = DialogListMapAdapter(context, ArrayList(filters), true)
        dataAdapter!!.setSelectedItems(selectedFilterItems)
        listData?.adapter = dataAdapter
    }

    private fun loadMore() {
        if (taskAdapter != null) {
            // The null row marks a pending page; the observer removes it before appending results.
            viewModel.tasks.add(null)
            taskAdapter?.notifyItemInserted(viewModel.tasks.size - 1)
            // apply increments the view model's page before it is read, so the request is for the
            // next page.
            viewModel.getTaskList(salesId, pageNumber = viewModel.apply { page++ }.page, isFromDashboard = true)
        }
    }

    private fun resetTaskList() {
        // Swaps in a new list instead of clearing it, and nulling the adapter forces the next
        // emission to build one over the new list.
        viewModel.tasks = ArrayList()
        taskAdapter = null
        totalTasks = 0
        viewModel.page = 1
    }

    internal fun onItemClickListener(action: String, taskDetail: TaskListResponse.TaskDetail?) {
        when (action) {
            BOTTOM_SHEET_VIEW -> {
                val intent = Intent(activity, TaskDetailActivity::class.java)
                // Only the id and salesId are passed; any updated task comes back through
                // startForResult.
                intent.putExtra("arg_task_id", taskDetail?.id)
                intent.putExtra("arg_sales_id", salesId)
                startForResult.launch(intent)
            }
            BOTTOM_SHEET_EDIT -> {
                val intent = Intent(activity, AddTaskActivity::class.java)
                // Sends the whole task under the same key the result callback reads back.
                intent.putExtra("arg_task_detail", taskDetail)
                startForResult.launch(intent)
                activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
            }
            BOTTOM_SHEET_LEAD_PREVIEW -> {
                val intent = Intent(activity, LeadDetailActivity::class.java)
                // Opens the lead by taskableId, while the option's visibility was decided by
                // leadId.
                intent.putExtra("key_lead_id", taskDetail?.taskableId)
                startActivity(intent)
            }
        }
    }

    override fun inputSearchTextWatcher(inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar): TextWatcher {
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Implements empty
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Implements empty
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-filters the dialog rows on every edit, treating null text as an empty query.
                dataAdapter?.filter(s?.toString() ?: "")
            }
        }
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        val dataAdapter = this.dataAdapter
        if (dataAdapter != null) {
            resetTaskList()
            // The first selected pair's key becomes the filter, and ALL is used when nothing is
            // selected.
            viewModel.taskType = (dataAdapter.selectedItems.firstOrNull() as Pair<String, String>?)?.first
                ?: TaskConstants.TaskType.ALL.toString()
            viewModel.getTaskList(salesId, pageNumber = viewModel.page, isFromDashboard = true)

            dataBind?.listTask?.checkIfEmpty()
            AnalyticsConsts.setAnalyticsData("action_dashboard_task_filter")
        }
        // The dialog is dismissed even when no filter adapter exists.
        dialogInterface?.dismiss()
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {

    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // The callback can arrive after detach, when getString and the bindings are no longer
        // usable.
        if (!isAdded) return
        when (requestCode) {
            101 -> {
                val gson = Gson()
                // Converts the response into a tree and takes its "dashboard_buckets" object,
                // which maps bucket keys to stats.
                val weeklyLeadStats: JsonElement = gson.toJsonTree(gson.fromJson(response as JsonElement, JsonElement::class.java)).asJsonObject.get("dashboard_buckets")
                val statsModelsMap = gson.fromJson<HashMap<String, StatsFragment.ModelStats>>(weeklyLeadStats, object : TypeToken<HashMap<String, StatsFragment.ModelStats?>?>() {}.type)
                if (statsModelsMap.isNotEmpty()) {
                    // Bucket entries are looked up by string-resource keys; a missing key leaves
                    // the count and since values null.
                    val missedFollowupStats = statsModelsMap[getString(R.string.key_missed_followups)]
                    dataBind?.textTitle?.text = getString(R.string.missed_followups)
                    dataBind?.textCount?.text = missedFollowupStats?.count
                    try {
                        // since is read as hours, and -1 shows "N/A". For example, "5" passes 5.0
                        // to getRelativeTimeFromHours, while a null since becomes 0.0.
                        dataBind?.textTimeSince?.text = if (missedFollowupStats?.since?.toDouble() == -1.0) "N/A" else AppUtils.getRelativeTimeFromHours(missedFollowupStats?.since?.toDouble()
                                ?: 0.0)
                    } catch (e: NumberFormatException) {
                        // A non-numeric since is shown as its raw text.
                        dataBind?.textTimeSince?.text = missedFollowupStats?.since
                    }

                    val missedSiteVisitStats = statsModelsMap[getString(R.string.key_missed_site_visits)]
                    dataBind?.textTitle1?.text = getString(R.string.missed_site_visits)
                    dataBind?.textCount1?.text = missedSiteVisitStats?.count
                    try {
                        dataBind?.textTimeSince1?.text = if (missedSiteVisitStats?.since?.toDouble() == -1.0) "N/A" else AppUtils.getRelativeTimeFromHours(missedSiteVisitStats?.since?.toDouble()
                                ?: 0.0)
                    } catch (e: NumberFormatException) {
                        dataBind?.textTimeSince1?.text = missedSiteVisitStats?.since
                    }
                }
            }
        }
    }

    /**
     * Shows the error in a snackbar on the fragment's root; any exception while showing it is
     * swallowed.
     */
    override fun onFailure(message: String, requestCode: Int) {
        try {
            dataBind?.root?.let {
                SellDoSnackBar.showSnackBar(context, it, message, SellDoSnackBar.ERROR)
            }

        } catch (e: Exception) {
            /* Do nothing*/
        }
    }

    companion object {

        /**
         * The dialog selector value, and the bottom-sheet labels that onItemClickListener matches
         * on.
         */
        private const val FILTER_TASK_TYPE = "Task Type"
        private const val BOTTOM_SHEET_LEAD_PREVIEW = "Lead Preview"
        private const val BOTTOM_SHEET_VIEW = "View"
        private const val BOTTOM_SHEET_EDIT = "Edit"

        /**
         * Creates the fragment with no arguments; its state comes from the parent's view model.
         */
        fun newInstance(): DashboardTaskFragment = DashboardTaskFragment()
    }
}
