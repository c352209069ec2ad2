/*
 * Shows a paged, searchable list of users' attendance and opens a detail screen or a
 * fallback-users dialog for a chosen row. Setup must run first: setupBindings creates the
 * activity-scoped TaskViewModel and registers this fragment as its ApiListener, then init clears
 * the list state, asks for page 1 and starts observing. Rows live in viewModel.users, which the
 * adapter holds by reference, so each change to it is followed by a matching notify call.
 * Scrolling near the end calls loadMore, which appends a null row and requests the next page. The
 * observer or onFailure later removes that row and clears isLoading.
 */
package com.renrovio.selldo.attendance

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.AttendanceListFragmentBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.AttendanceResult
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.task.TaskViewModel
import com.renrovio.selldo.task.TaskViewModelFactory
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.util.ArrayList

class AttendanceFragment : BaseFragment(),ApiListener,OnItemClick {

    companion object {
        fun newInstance() = AttendanceFragment()
    }

    lateinit var viewModel: TaskViewModel
    private lateinit var dataBind: AttendanceListFragmentBinding
    /**
     * Built once per fragment instance from ApiClient and handed to the repository in
     * setupBindings.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var taskRepository: TaskRepository
    var constants: ConstantsResponse? = null
    private var attendanceListAdapter: AttendanceListAdapter? = null
    /**
     * Kept on the fragment rather than the view, so init can hide the titles again when the view
     * is rebuilt while a search was open.
     */
    var isSearchActive: Boolean = false
    /**
     * True from the moment loadMore fires until the next page is merged or fails, so the scroll
     * listener sends one request at a time.
     */
    var isLoading: Boolean = false
    /**
     * The server's total count from the latest response; paging stops once the list holds this
     * many rows.
     */
    private var totalUsers: Int = 0
    override fun layoutId(): Int {
        return R.layout.attendance_list_fragment
    }

    override fun setupBindings() {
        taskRepository = TaskRepository(apiInterface)
        val factory =
            TaskViewModelFactory(taskRepository, this)
        // Scoped to HomeActivity, so users, page and usersShared outlive this fragment's view and
        // are shared with other fragments that fetch TaskViewModel from the same activity.
        viewModel =
            ViewModelProvider(activity as HomeActivity, factory).get(TaskViewModel::class.java)
        // Points the view model's callbacks at this fragment, so onStarted, onSuccess and
        // onFailure below receive its request events.
        viewModel.apiListener = this
        constants = ConstantUtils.getConstantsPreference(context)
    }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as AttendanceListFragmentBinding)
        if (isSearchActive) {
            AppUtils.hide(dataBind.textTitleTask)
            AppUtils.hide(dataBind.textTitleTaskCount)
        }
        // The list is always rebuilt from page 1 when the view is created, even if the view model
        // still holds rows from before.
        resetList()
        getAttendanceList(viewModel.page)
        observeAttendanceList()
    }

    override fun handleViews() {
        dataBind.viewListEmpty.textTitle.text = getString(R.string.warning_no_data_available)
        dataBind.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }
        // A pull to refresh drops the adapter and rows and starts again from page 1. The next
        // response then builds a new adapter.
        dataBind.swipeRefreshListAttendance.setOnRefreshListener {
            resetList()
            getAttendanceList(viewModel.page)
        }
        val rv: RecyclerView = dataBind.listAttendance
        rv.setHasFixedSize(true)
        val verticalDecoration: RecyclerView.ItemDecoration =
            DividerItemDecoration(
                rv.getContext(),
                DividerItemDecoration.VERTICAL
            )
        rv.addItemDecoration(verticalDecoration)
        dataBind.let {
            it.listAttendance.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.apply {

                        val visibleItemCount: Int = childCount
                        val totalItemCount: Int = itemCount
                        val firstVisibleItemPosition: Int = findFirstVisibleItemPosition()

                        // The back-to-top button appears once the first row has scrolled out of
                        // view.
                        if (firstVisibleItemPosition > 0) {
                            AppUtils.show(it.buttonBackToTop)
                        } else {
                            AppUtils.hide(it.buttonBackToTop)
                        }
                        // Asks for more only while no request is pending and fewer rows are held
                        // than the server's total. isLoading goes back to false when a later page
                        // arrives in the observer or the request fails.
                        if (!isLoading && totalItemCount < totalUsers) {
                            // Fires when the last visible row reaches the end of the held rows.
                            // For example, 8 visible rows starting at position 12 with 20 held
                            // gives 20 >= 20. The check on firstVisibleItemPosition excludes -1,
                            // which the layout manager returns when no position is found.
                            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                                && firstVisibleItemPosition >= 0
                            ) {
                                isLoading = true // set loading variable to true so that this block of code does not repeat again
                                loadMore() // request the next page
                            }
                        }
                    }
                }
            })
        }

        dataBind.imageFilter.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                return true
            }

            // Filters on each keystroke instead of on submit.
            override fun onQueryTextChange(query: String?): Boolean {
                filter(query.toString())
                return true
            }

        })
        dataBind.imageFilter.setOnSearchClickListener {
            isSearchActive = true
            AppUtils.hide(dataBind.textTitleTask)
            AppUtils.hide(dataBind.textTitleTaskCount)
        }
        dataBind.imageFilter.setOnCloseListener {
            isSearchActive = false
            AppUtils.show(dataBind.textTitleTask)
            AppUtils.show(dataBind.textTitleTaskCount)
            return@setOnCloseListener false
        }
        dataBind.let {
            it.buttonBackToTop.setOnClickListener {
                dataBind.listAttendance.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Matches names by case-insensitive substring and hands the adapter a new list.
     * viewModel.users stays complete, so paging and later filters still start from all loaded
     * rows.
     */
    private fun filter(query: String) {
        val filteredList: ArrayList<AttendanceResult?> = ArrayList()
        viewModel.users.forEach {
            if (it?.name.toString().lowercase().contains(query.lowercase())) {
                filteredList.add(it)
            }
        }

        attendanceListAdapter?.updateList(filteredList)
    }

    private fun observeAttendanceList() {
        viewModel.attendanceList.observe(
                viewLifecycleOwner, EventObserver {
                    // A missing count counts as 0, which also shows the empty view and stops
                    // paging.
                    totalUsers = it.count ?: 0
                    dataBind.viewListEmpty.rootEmptyView.visibility =
                            if ((it.count ?: 0) < 1) View.VISIBLE else View.GONE
                    // On pages after the first, the last row is the null row loadMore added, so it
                    // is taken out before the new rows are appended.
                    if (attendanceListAdapter != null && viewModel.users.isNotEmpty() && viewModel.page != 1
                    ) {
                        viewModel.users.removeAt(viewModel.users.size - 1)
                        attendanceListAdapter?.notifyItemRemoved(viewModel.users.size)
                    }
                    // Start of the range to notify. For example, with 20 rows held after removing
                    // the null row, 20 more arrive and rows 20 to 39 are reported as inserted.
                    val start = viewModel.users.size
                    it.results?.let { tasks ->
                        if (viewModel.page == 1 && viewModel.users.isEmpty() ||viewModel.page > 1 ) {
                            viewModel.users.addAll(tasks)
                        }
                    }

                    // After resetList the adapter is null, so a first page creates a new adapter
                    // over viewModel.users. Later pages only notify the existing one.
                    if (attendanceListAdapter == null) {
                        attendanceListAdapter =
                                AttendanceListAdapter(context, viewModel.users, AppUtils.todaysDay(), this)
                        dataBind.listAttendance.adapter = attendanceListAdapter
                    } else {
                        attendanceListAdapter?.notifyItemRangeInserted(start, viewModel.users.size - start)
                        isLoading = false
                    }
                    dataBind.textTitleTaskCount.text = "$totalUsers"
                    dataBind.shimmerListAttendance.stopShimmer()
                    AppUtils.hide(dataBind.shimmerListAttendance)
                    dataBind.swipeRefreshListAttendance.isRefreshing = false
                    AppUtils.show(dataBind.swipeRefreshListAttendance)

                }
        )
        // Shows the result of onUserInfoClick: each entry's text is joined with a blank line
        // between entries into one dialog message.
        viewModel.fallbackUsersList.observe(viewLifecycleOwner,EventObserver{
            var userList = ""
            it.forEach {
                userList += (it.text.toString()+"\n\n")
            }
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle("Fallback users for this user\n")
            builder.setMessage(userList)
            builder.setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
            builder.show()
        })
    }

    private fun getAttendanceList(page: Int) {
        viewModel.getAttendanceUserList(page)
    }

    /**
     * Without an adapter there are no rows yet, so paging is skipped. The page number is raised
     * before the request, and onFailure steps it back.
     */
    private fun loadMore() {
        if (attendanceListAdapter != null) {
            viewModel.users.add(null)
            attendanceListAdapter?.notifyItemInserted(viewModel.users.size - 1)
            viewModel.page++
            getAttendanceList(viewModel.page)
        }
    }

    /**
     * Replaces the list instead of clearing it, so a dropped adapter keeps no reference to the new
     * rows.
     */
    private fun resetList() {
        viewModel.users = ArrayList()
        attendanceListAdapter = null
        totalUsers = 0
        viewModel.page = 1
    }

    /**
     * The shimmer stands in for the list only while page 1 loads. Later pages show the null row
     * instead. The isInitialized check covers a call that arrives before init has bound the view.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            TaskRepository.API_GET_ATTENDANCE -> {
                if (viewModel.page == 1 && ::dataBind.isInitialized) {
                    dataBind.let {
                        AppUtils.hide(it.swipeRefreshListAttendance)
                        it.shimmerListAttendance.startShimmer()
                        AppUtils.show(it.shimmerListAttendance)
                        AppUtils.hide(it.viewListEmpty.rootEmptyView)
                    }
                }
            }
        }
    }

    /**
     * The list itself is filled by the attendanceList observer, so success here only dismisses the
     * progress indicator.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            TaskRepository.API_GET_ATTENDANCE -> {
                GifProgress.getInstance().dismissProgress()
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Switched to the UI thread because the views are changed here. The shimmer is hidden and
        // the snackbar shown for any failed request code, not just attendance.
        activity?.runOnUiThread {
            dataBind.shimmerListAttendance.stopShimmer()
            AppUtils.hide(dataBind.shimmerListAttendance)
            dataBind.shimmerListAttendance.visibility = View.GONE
            if (requestCode == TaskRepository.API_GET_ATTENDANCE) {
                // A failed next page drops its trailing null row and steps the page back so it
                // can be asked for again.
                if (viewModel.users.isNotEmpty() && viewModel.users[viewModel.users.size - 1] == null) {
                    viewModel.users.removeAt(viewModel.users.size - 1)
                    attendanceListAdapter?.notifyItemRemoved(viewModel.users.size)
                    if (viewModel.page > 1) viewModel.page--
                }
                isLoading = false
                dataBind.swipeRefreshListAttendance.isRefreshing = false
                AppUtils.show(dataBind.swipeRefreshListAttendance)
            }
            SellDoSnackBar.showSnackBar(
                    context, dataBind.constraintRootAttendance, message,
                    SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * A user's own row does not open details. Other rows are stored in usersShared on the
     * activity-scoped view model before the detail fragment replaces this one. The back stack
     * entry lets Back return here.
     */
    override fun onUserClick(attendance: AttendanceResult) {
        if (constants?.constants?.currentUser?.id != attendance.id){
        viewModel.usersShared = attendance
        val fragmentManager = fragmentManager
        val transaction = fragmentManager!!.beginTransaction()
        transaction.replace(
                R.id.frame_drawer_content,
                AttendanceDetailsFragment()
        )
        transaction.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right
        )
        transaction.addToBackStack(null)
        transaction.commit()
        } else Toast.makeText(context, "Not authorised!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks for the fallback users of this row for the given day. The answer comes back through the
     * fallbackUsersList observer as a dialog.
     */
    override fun onUserInfoClick(attendance: AttendanceResult, todaysDay: String) {
        viewModel.getFallbackUserForUserInfo(attendance.id.toString(),todaysDay)
    }
}
