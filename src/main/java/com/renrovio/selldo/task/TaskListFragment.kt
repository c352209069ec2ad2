/*
 * Shows a paged, filterable list of tasks, loading pages through a TaskViewModel scoped to the
 * hosting HomeActivity. A filter change or pull-to-refresh resets the paging state and requests
 * page 1. Scrolling near the end appends a null placeholder row and requests the next page. The
 * taskList observer removes that placeholder, appends the results, and either builds the adapter
 * or notifies a range insert. ApiListener callbacks show the shimmer for first-page loads and roll
 * back a failed page, and results from the detail or edit screens replace the matching row in
 * place.
 */
package com.renrovio.selldo.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.TaskListFragmentBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailTasksAdapter
import com.renrovio.selldo.leadManagement.ui.main.TaskFilterModalFragment
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.convertDpToPx
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

/**
 * Implements ApiListener so the view model's repository calls can report start, success and
 * failure back here. init reads viewModel, which only setupBindings assigns.
 */
class TaskListFragment : BaseFragment(), ApiListener {
    private var apiInterface: ApiInterface? = null
    private lateinit var taskRepository: TaskRepository

    lateinit var viewModel: TaskViewModel

    private lateinit var dataBind: TaskListFragmentBinding
    private var salesId: String? = null

    /**
     * Keeps the scroll listener from requesting another page while one is in flight. It is set
     * just before loadMore, and cleared when a later page arrives, on failure, or in
     * resetTaskList.
     */
    var isLoading = false
    /**
     * Server-reported total for the current filter. Scroll paging stops once the adapter's item
     * count reaches it.
     */
    private var totalTasks: Int = 0

    /**
     * When this is null, the next taskList emission builds a new adapter and sets it on the list;
     * otherwise that emission only notifies inserted rows.
     */
    private var taskAdapter: LeadDetailTasksAdapter? = null
    /**
     * Local copy of the current filter, updated by the filter observer and passed field by field
     * into every page request.
     */
    private var filterAttributes: TaskViewModel.TaskFilterAttributes =
        TaskViewModel.TaskFilterAttributes()

    init {
        // The safe call leaves apiInterface null if getClient returns null, and the repository is
        // then built with that null.
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    private var textBadgeCount: TextView? = null
    /**
     * Kept so setupBadge can remove the previous layout listener before adding a new one, leaving
     * at most one on frameFilter.
     */
    private var badgeLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Receives results from TaskDetailActivity and AddTaskActivity launched from the bottom sheet.
     * On RESULT_OK with a task under "arg_task_detail", it swaps that task into the row with the
     * same id and redraws only that row.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val taskDetail = intent?.getSerializableExtra(
                    "arg_task_detail"
                ) as TaskListResponse.TaskDetail?
                if (taskDetail != null) {
                    var taskIndex = -1
                    for ((index, task) in viewModel.tasks.withIndex()) {
                        if (task?.id == taskDetail.id) {
                            taskIndex = index
                            break
                        }
                    }
                    // If no row matches, for example because the list was reset while the other
                    // screen was open, the list is left as it is.
                    if (taskIndex != -1) {
                        viewModel.tasks[taskIndex] = taskDetail
                        taskAdapter?.notifyItemChanged(taskIndex)
                    }
                }
            }
        }

    //  Initialize ViewModel from factory
    override fun setupBindings() {
        taskRepository = TaskRepository(apiInterface)

        val factory = TaskViewModelFactory(taskRepository, this)
        // Scoping to the activity means tasks, page and filter live as long as HomeActivity, not
        // this fragment. apiListener is reassigned here so callbacks reach the current fragment
        // instance.
        viewModel = ViewModelProvider(
            this.activity as HomeActivity,
            factory
        )[TaskViewModel::class.java]
        viewModel.apiListener = this
    }

    // Initialize data
    override fun init() {
        dataBind = setDataBinding(viewDataBinding as TaskListFragmentBinding)
        salesId = ConstantUtils.getCurrentUserSalesId(context)

        // The filter observer registered next receives this value, and its handler is what issues
        // the first page-1 request.
        viewModel.setTaskFilterAttributes(filterAttributes)
        observeFilterAttributes()
        observeTaskList()
    }

    override fun handleViews() {
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_task)

        dataBind.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }
        // Set up SwipeRefreshLayout
        dataBind.swipeRefreshListTask.setOnRefreshListener {
            // The reset must come first, so that page is 1 and the adapter is rebuilt rather than
            // appended to.
            resetTaskList()
            getTaskList(viewModel.page)
        }

        dataBind.listTask.apply {
            setHasFixedSize(true)
            val fab = dataBind.fabAddTask

            AppUtils.hideFabOnScroll(this, fab)

            val dividerItemDecoration = DividerItemDecoration(this.context, LinearLayout.VERTICAL)
            this.addItemDecoration(dividerItemDecoration)

            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val taskLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = taskLayoutManager.childCount
                    val totalItemCount = taskLayoutManager.itemCount
                    val firstVisibleItemPosition = taskLayoutManager.findFirstVisibleItemPosition()

                    // The back-to-top button appears once the first row has scrolled out of view.
                    if (firstVisibleItemPosition > 0) {
                        show(dataBind.buttonBackToTop)
                    } else {
                        hide(dataBind.buttonBackToTop)
                    }

                    // Example: 20 rows loaded out of 45, 8 visible with the first at position 12,
                    // gives 8 + 12 >= 20, so the next page loads. The >= 0 check excludes
                    // NO_POSITION (-1) on an empty list.
                    if (!isLoading && totalItemCount < totalTasks) {

                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0
                        ) {
                            // Set before loadMore so that scroll events arriving before the
                            // response cannot request the same page again.
                            isLoading = true
                            loadMore()
                        }
                    }
                }
            })
        }

        dataBind.fabAddTask.setOnClickListener {
            // Launched without startForResult, so nothing here inserts a newly created task into
            // the list.
            startActivity(Intent(context, AddTaskActivity::class.java))
            activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
        }

        dataBind.imageFilter.setOnClickListener {
            // The filter image opens the modal filter, while the toolbar filter item opens the
            // full TaskFilterFragment.
            TaskFilterModalFragment.newInstance()
                .show(childFragmentManager, "tag_task_filter_modal_fragment")
        }

        dataBind.buttonBackToTop.setOnClickListener {
            dataBind.listTask.smoothScrollToPosition(0)
        }

    }

    override fun layoutId(): Int {
        return R.layout.task_list_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).supportActionBar?.title = getString(R.string.menu_tasks)
        AnalyticsConsts.setCurrentScreen(activity, javaClass.simpleName)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_lead_filter, menu)
        val itemFilter = menu.findItem(R.id.action_filter)
        val itemActionView = itemFilter?.actionView

        textBadgeCount = itemActionView?.findViewById(R.id.text_badge_count)
        setupBadge()

        // The click listener sits on the custom action view because that view takes the touch
        // itself instead of routing it through onOptionsItemSelected.
        itemActionView?.setOnClickListener {
            loadFragment(TaskFilterFragment.newInstance(), "tag_task_filter_fragment")
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun observeFilterAttributes() {
        // Every emitted filter, including the first one, clears the list, fetches page 1 and
        // recounts the badge.
        viewModel.taskFilterAttributes.observe(viewLifecycleOwner) { filterAttributes ->
            this.filterAttributes = filterAttributes
            resetTaskList()
            getTaskList(viewModel.page)
            setupBadge()
        }
    }

    private fun observeTaskList() {
        viewModel.taskList.observe(viewLifecycleOwner) { response ->
            totalTasks = response.total ?: 0

            dataBind.viewListEmpty.rootEmptyView.visibility =
                if ((response.total ?: 0) < 1) View.VISIBLE else View.GONE

            // For a later page, the last element is the null placeholder added by loadMore.
            // Example: 20 rows plus the placeholder make 21, so removeAt(20) runs, followed by
            // notifyItemRemoved(20). Page 1 has no placeholder, so nothing is removed.
            if (taskAdapter != null && viewModel.tasks.isNotEmpty() && viewModel.page != 1) {
                viewModel.tasks.removeAt(viewModel.tasks.size - 1)
                taskAdapter?.notifyItemRemoved(viewModel.tasks.size)
            }

            response.results?.let { taskList ->
                if ((viewModel.page == 1 && viewModel.tasks.isEmpty()) || viewModel.page > 1)
                    viewModel.tasks.addAll(taskList)
            }

            if (taskAdapter == null) {
                // The adapter wraps viewModel.tasks directly, so rows change by mutating that list
                // and notifying. resetTaskList assigns a new ArrayList, which is why the adapter
                // must be rebuilt after a reset. The bottom-sheet index maps back into the
                // already-trimmed label list.
                taskAdapter = LeadDetailTasksAdapter(context, viewModel.tasks, moreOptionListener = { taskDetail ->
                    val modalBottomSheetMenus: ArrayList<String> =
                        arrayListOf(BOTTOM_SHEET_LEAD_PREVIEW, BOTTOM_SHEET_VIEW, BOTTOM_SHEET_EDIT)

                    // Don't show Edit option if task status is Completed/Archived
                    if (listOf(
                            TaskConstants.TaskType.COMPLETED.toString(),
                            TaskConstants.TaskType.ARCHIVED.toString()
                        ).contains(taskDetail.status)
                    ) {
                        modalBottomSheetMenus.remove(BOTTOM_SHEET_EDIT)
                    }

                    // Hide Lead Preview Option if no linked lead
                    if (taskDetail.leadId == null) {
                        modalBottomSheetMenus.remove(BOTTOM_SHEET_LEAD_PREVIEW)
                    }

                    BottomSheetUtils.showBottomSheet(
                        context,
                        getString(R.string.text_task_action),
                        BottomSheetListAdapter(modalBottomSheetMenus) { index ->
                            onItemClickListener(modalBottomSheetMenus[index], taskDetail)
                        })
                })

                dataBind.listTask.adapter = taskAdapter

            } else {
                // The start index assumes every earlier page was full. With 20 per page, page 3
                // inserts starting at 40.
                taskAdapter?.notifyItemRangeInserted(
                    (viewModel.page - 1) * TaskRepository.PER_PAGE_TASKS,
                    response.results?.size ?: 0
                )
                // isLoading is cleared only on this appending path; the first page never sets it.
                isLoading = false
            }

            dataBind.textTitleTaskCount.text = totalTasks.toString()

            // Ends the first-page loading state that onStarted began, and brings the list back
            // into view.
            dataBind.shimmerListTask.stopShimmer()
            hide(dataBind.shimmerListTask)

            dataBind.swipeRefreshListTask.isRefreshing = false
            show(dataBind.swipeRefreshListTask)
        }
    }

    /**
     * Nothing is returned here. The page arrives through the taskList LiveData handled by
     * observeTaskList, or through onFailure.
     */
    private fun getTaskList(page: Int) {
        viewModel.getTaskList(
            salesId,
            filterAttributes.assigneeId,
            filterAttributes.creatorId,
            filterAttributes.priority,
            filterAttributes.taskableType,
            filterAttributes.dateRangeCreatedStart,
            filterAttributes.dateRangeCreatedEnd,
            filterAttributes.dateRangeDueOnStart,
            filterAttributes.dateRangeDueOnEnd,
            page
        )
    }

    /**
     * Does nothing while the adapter is null. The placeholder row is added and page is incremented
     * before the request, so both the observer and onFailure see the page being fetched.
     */
    private fun loadMore() {
        taskAdapter?.apply {
            viewModel.tasks.add(null)
            taskAdapter?.notifyItemInserted(viewModel.tasks.size - 1)
            viewModel.page++
            getTaskList(viewModel.page)
        }
    }

    /**
     * The old adapter is not notified; the next emission replaces it. Callers then request
     * viewModel.page, which is 1 here.
     */
    private fun resetTaskList() {
        viewModel.tasks = ArrayList()
        taskAdapter = null
        isLoading = false
        totalTasks = 0
        viewModel.page = 1
    }

    /**
     * Replaces the constraint_root_task container and adds the change to the back stack under the
     * given tag, so Back returns to the list. Returns false when the fragment is null or there is
     * no fragmentManager.
     */
    private fun loadFragment(fragment: Fragment?, tag: String): Boolean {

        if (fragment != null) {
            fragmentManager?.apply {
                beginTransaction()?.apply {
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    this.addToBackStack(tag)
                    replace(R.id.constraint_root_task, fragment, tag)
                    commit()
                    return true
                }
            }
        }
        return false
    }

    private fun setupBadge() {
        // The count starts at 1, and each non-blank filter field adds one. Only the start dates
        // are counted, not the end dates. Example: an assignee and a priority are set, so the
        // badge shows 3.
        var badgeAttribute = 1

        if (viewModel.taskFilterAttributes.value?.assigneeId != null &&
            viewModel.taskFilterAttributes.value?.assigneeId?.isNotBlank() == true
        ) {
            badgeAttribute += 1
        }
        if (viewModel.taskFilterAttributes.value?.creatorId != null &&
            viewModel.taskFilterAttributes.value?.creatorId?.isNotBlank() == true
        ) {
            badgeAttribute += 1
        }
        if (viewModel.taskFilterAttributes.value?.priority != null &&
            viewModel.taskFilterAttributes.value?.priority?.isNotBlank() == true
        ) {
            badgeAttribute += 1
        }
        if (viewModel.taskFilterAttributes.value?.taskableType != null &&
            viewModel.taskFilterAttributes.value?.taskableType?.isNotBlank() == true
        ) {
            badgeAttribute += 1
        }
        if (viewModel.taskFilterAttributes.value?.dateRangeCreatedStart != null &&
            viewModel.taskFilterAttributes.value?.dateRangeCreatedStart?.isNotBlank() == true
        ) {
            badgeAttribute += 1
        }
        if (viewModel.taskFilterAttributes.value?.dateRangeDueOnStart != null &&
            viewModel.taskFilterAttributes.value?.dateRangeDueOnStart?.isNotBlank() == true
        ) {
            badgeAttribute += 1
        }

        // The same count goes to the toolbar text view and to the BadgeDrawable placed on
        // frameFilter.
        textBadgeCount?.text = badgeAttribute.toString()
        textBadgeCount?.let { show(it) }

        context?.let { ctx ->
            val badgeDrawable = BadgeDrawable.create(ctx)
            badgeDrawable.apply {
                badgeGravity = BadgeDrawable.TOP_END
                backgroundColor = ContextCompat.getColor(ctx, R.color.color_success)
                horizontalOffset = convertDpToPx(20)
                verticalOffset = convertDpToPx(18)
                number = badgeAttribute
            }

            // Replacing the old listener keeps repeated setupBadge calls from stacking
            // attachments. Re-attaching after each layout keeps the badge aligned with the filter
            // icon's new bounds.
            badgeLayoutListener?.let { dataBind.frameFilter.removeOnLayoutChangeListener(it) }
            badgeLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                attachBadge(badgeDrawable)
            }
            dataBind.frameFilter.addOnLayoutChangeListener(badgeLayoutListener)
            attachBadge(badgeDrawable)
        }
    }

    private fun attachBadge(badgeDrawable: BadgeDrawable) {
        // Sets the badge as frameFilter's foreground and anchors it to imageFilter.
        dataBind.frameFilter.foreground = badgeDrawable
        BadgeUtils.attachBadgeDrawable(badgeDrawable, dataBind.imageFilter, dataBind.frameFilter)
    }

    /**
     * Dispatches on the label text of the bottom-sheet menu. The view and edit screens are
     * launched through startForResult, so an updated task comes back to replace its row.
     */
    private fun onItemClickListener(action: String, taskDetail: TaskListResponse.TaskDetail?) {
        when (action) {
            BOTTOM_SHEET_LEAD_PREVIEW -> {
                val leadIntent = Intent(activity, LeadDetailActivity::class.java)
                // The lead screen receives taskableId under "key_lead_id".
                leadIntent.putExtra("key_lead_id", taskDetail?.taskableId)
                startActivity(leadIntent)
            }

            BOTTOM_SHEET_VIEW -> {
                val taskDetailIntent = Intent(activity, TaskDetailActivity::class.java)
                taskDetailIntent.putExtra("arg_task_id", taskDetail?.id)
                taskDetailIntent.putExtra("arg_sales_id", salesId)
                Log.d("TAG", "onItemClickListener: ${taskDetail?.id}")
                Log.d("TAG", "onItemClickListener: $salesId")
                startForResult.launch(taskDetailIntent)
                activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
            }

            BOTTOM_SHEET_EDIT -> {
                val taskIntent = Intent(activity, AddTaskActivity::class.java)
                taskIntent.putExtra("arg_task_detail", taskDetail)
                startForResult.launch(taskIntent)
                activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
            }
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (requestCode == TaskRepository.API_GET_TASKS) {

            // Only first-page task loads swap the list for the shimmer. The isInitialized check
            // avoids touching dataBind before init has assigned it.
            if (viewModel.page == 1 && ::dataBind.isInitialized) {
                hide(dataBind.swipeRefreshListTask)
                dataBind.shimmerListTask.startShimmer()
                show(dataBind.shimmerListTask)
                hide(dataBind.viewListEmpty.rootEmptyView)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {

        // Only the task creator request is handled here, by dismissing the progress dialog. Task
        // pages are delivered through the taskList LiveData.
        if (requestCode == TaskRepository.API_GET_TASK_CREATOR) {
            GifProgress.getInstance().dismissProgress()
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // The view changes are posted to the UI thread, since this callback reports a request
        // result.
        activity?.runOnUiThread {
            dataBind.shimmerListTask.stopShimmer()
            hide(dataBind.shimmerListTask)
            dataBind.shimmerListTask.visibility = View.GONE

            // Rolls back a failed next-page load. The placeholder is removed and page is
            // decremented, so the next scroll retries the same page. Example: page went from 2 to
            // 3, the request fails, page returns to 2, and the next loadMore asks for 3 again.
            if (viewModel.tasks.isNotEmpty() && viewModel.tasks.last() == null) {
                viewModel.tasks.removeAt(viewModel.tasks.size - 1)
                taskAdapter?.notifyItemRemoved(viewModel.tasks.size)
                viewModel.page--
            }
            isLoading = false

            SellDoSnackBar.showSnackBar(
                context, dataBind.constraintRootTask,
                message, SellDoSnackBar.ERROR
            )
        }
    }

    companion object {
        fun newInstance(): TaskListFragment {
            return TaskListFragment()
        }
        /**
         * Each label is both the bottom-sheet text and the key matched in onItemClickListener, so
         * changing one changes the other.
         */
        private const val BOTTOM_SHEET_LEAD_PREVIEW = "Lead Preview"
        private const val BOTTOM_SHEET_VIEW = "View"
        private const val BOTTOM_SHEET_EDIT = "Edit"
    }
}
