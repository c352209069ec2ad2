/*
 * Runs a dashboard screen that loads project, source and sales-person lists, lets the user pick
 * any of them plus a date range, and sends those choices as filters with a summary request and a
 * per-entity stats request. On creation, init fires the list and config requests and then
 * loadCpDashboard seeds a current-month range and calls updateDashboard. Each response comes back
 * through onSuccess, keyed by the repository's request code, and either fills a list or binds a
 * RecyclerView adapter. List pickers write their choices back in positiveButtonClick, and the date
 * dialog writes cpSelectedDate on Apply. Both then call updateDashboard, so filters, tabs and
 * refresh all share one request path.
 */
package com.renrovio.selldo.cpDashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.cpDashboard.Adapter.ExpandedAdapter
import com.renrovio.selldo.cpDashboard.Adapter.StatsOverviewAdapter
import com.renrovio.selldo.cpDashboard.model.FilterParams
import com.renrovio.selldo.cpDashboard.model.ModelCpProjects
import com.renrovio.selldo.cpDashboard.model.ModelCpSources
import com.renrovio.selldo.cpDashboard.model.ModelCpUsers
import com.renrovio.selldo.cpDashboard.model.ModelGetStatsRequest
import com.renrovio.selldo.cpDashboard.model.ModelGetStatsResp
import com.renrovio.selldo.cpDashboard.model.ModelStatsOverviewRequest
import com.renrovio.selldo.cpDashboard.model.ModelStatsOverviewResp
import com.renrovio.selldo.cpDashboard.repository.CpDashboardRepository
import com.renrovio.selldo.customReports.model.ModelCustomReportConfigResp
import com.renrovio.selldo.customReports.utils.Common.convertDateFormat
import com.renrovio.selldo.customReports.utils.Common.convertTime
import com.renrovio.selldo.customReports.utils.Common.formatDateAndTime
import com.renrovio.selldo.customReports.utils.Common.getDatesBasedOnSelection
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.CustomReportDateFilterBinding
import com.renrovio.selldo.databinding.FragmentCpDashboardBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Acts as its own network callback, list-dialog host and click handler for the filter chips, so
 * all three roles share the selection fields below.
 */
class CpDashboardFragment : Fragment(), ApiListener, SearchQueryListDataDialog, View.OnClickListener {
    lateinit var binding: FragmentCpDashboardBinding
    private var constantsResponse: ConstantsResponse? = null
    private var apiInterface: ApiInterface? = null
    private lateinit var cpDashboardRepository: CpDashboardRepository
    private var listData: RecyclerView?=null

    companion object {
        /**
         * Held in the companion, so it is shared by every instance of this fragment and outlives
         * any one of them; it is filled from the configuration response.
         */
        var cpConfigResp: ArrayList<ModelCustomReportConfigResp>? = null
        /**
         * These keys tell positiveButtonClick which of the three selection lists the open dialog
         * belongs to.
         */
        const val FIELD_CP_PROJECTS = "cp_projects"
        const val FIELD_CP_SOURCES = "cp_sources"
        const val FIELD_CP_SALES = "cp_sales"
    }

    private var cpProjectList = arrayListOf<ModelCpProjects>()
    private var cpSourceList = arrayListOf<ModelCpSources>()
    private var cpSalesPersonList = arrayListOf<ModelCpUsers>()

    /**
     * Holds one of the FIELD_ keys while a list dialog is open; it is read and written through
     * iSelectDataFor.
     */
    private var selectedList:String? = ""
    /**
     * Ids of the chosen items, sent as filter params; an empty list means no choice was made for
     * that field.
     */
    private var cpSelectedProjects = arrayListOf<String>()
    private var cpSelectedSources = arrayListOf<String>()
    private var cpSelectedSales = arrayListOf<String>()

    /**
     * Key into cpDateFilter for the chosen range; loadCpDashboard sets it to current_month before
     * the date dialog can be opened.
     */
    private var dateRangeOperator = String()
    /**
     * Display times shown in the date dialog; Apply overwrites them so reopening the dialog shows
     * the last applied times.
     */
    var dateRangeTime = Pair("12:00 AM", "11:59 PM")

    /**
     * UTC start and end sent with every stats request; updateDashboard and loadReportStats read it
     * with !!, so it must be set by loadCpDashboard first.
     */
    private var cpSelectedDate : Pair<String, String>? = null

    /**
     * Entity type for the stats list, switched by the tab listener and also handed to the stats
     * adapter.
     */
    private var selectedEntityType = "lead"
    /**
     * Adapter of the open list dialog; a new one is built each time a picker opens, and the text
     * watcher filters whichever one is current.
     */
    var dataAdapter:DialogListMapAdapter?=null

    /**
     * Runs at construction, before any view exists; if getClient returns null, apiInterface stays
     * null and is passed on as is.
     */
    init {
        val apiClient = ApiClient.getClient()
        apiInterface = apiClient?.create(ApiInterface::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cp_dashboard, container, false)

        init()
        return binding.root
    }

    /**
     * Wires the screen once per view creation: sets visibility by role, starts the fetches,
     * attaches listeners, then loads the default dashboard.
     */
    fun init(){
        GifProgress.getInstance().showProgress(requireActivity())
        constantsResponse = ConstantUtils.getConstantsPreference(requireActivity())
        val userRole = ConstantUtils.getCurrentUserRole(requireActivity(),constantsResponse)
        // Only a manager with workAsManager set sees layout6; everyone else gets cpDateFilterOp1
        // instead. Both date views open the same dialog in onClick.
        if (userRole == "manager" && constantsResponse?.constants?.currentUser?.workAsManager == true){
            AppUtils.show(binding.layout6)
            AppUtils.hide(binding.cpDateFilterOp1)
        }else{
            AppUtils.hide(binding.layout6)
            AppUtils.show(binding.cpDateFilterOp1)
        }
        cpDashboardRepository = CpDashboardRepository(apiInterface)
        dateRangeChanged = MutableLiveData()
        // The four list and config requests go out before any filter can be used; a picker tapped
        // before its response arrives finds an empty list and shows a warning.
        ApiCall(this).getCpConfigs(cpDashboardRepository)
        ApiCall(this).getCpProjects(cpDashboardRepository)
        ApiCall(this).getCpSources(cpDashboardRepository)
        // With no constants response, or no current user, no team filter is sent.
        ApiCall(this).getCpSalesPerson(cpDashboardRepository, constantsResponse?.let { ConstantUtils.getCurrentUser(it)?.teamId })
        binding.cpProject.setOnClickListener(this)
        binding.cpSales.setOnClickListener(this)
        binding.cpSource.setOnClickListener(this)
        binding.cpDateFilter.setOnClickListener(this)
        binding.cpDateFilterOp1.setOnClickListener(this)

        // Must run before any tab or refresh callback can fire, since it gives cpSelectedDate its
        // first value.
        loadCpDashboard()

        // Each tab sets the entity type and reloads only the stats list, keeping the current date
        // and filters; the summary is left untouched.
        binding.tabLayout2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        selectedEntityType = "lead"
                        loadReportStats(selectedEntityType)
                        GifProgress.getInstance().showProgress(requireActivity())
                    }

                    1 -> {
                        selectedEntityType = "site_visit"
                        loadReportStats(selectedEntityType)
                        GifProgress.getInstance().showProgress(requireActivity())
                    }

                    2 -> {
                        selectedEntityType = "booking_detail"
                        loadReportStats(selectedEntityType)
                        GifProgress.getInstance().showProgress(requireActivity())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Swipe-to-refresh and the refresh button both resend both requests; only the swipe logs
        // an analytics event.
        binding.refreshDashboard.setOnRefreshListener {
            updateDashboard()
            AnalyticsConsts.setAnalyticsData(
                "action_cp_dashboard_refresh",
                Pair("action_cp_dashboard_refresh", "CP Dashboard Refresh"),
            )
        }
        binding.refresh.setOnClickListener {
            updateDashboard()
        }
    }

    /**
     * Sets the default range to the current month over whole days. For a range text such as
     * [A..B], splitting on .. gives [A and B], and stripping the brackets leaves A and B. If there
     * is no .., the text is split on a comma instead.
     */
    private fun loadCpDashboard() {
        dateRangeOperator = "current_month"
        val dates = getDatesBasedOnSelection(dateRangeOperator)
        val (start, end) = if (dates.toString().contains("..")) {
            dates.toString().split("..")
        } else {
            dates.toString().split(",")
        }
        val startDate = start.replace("[", "")
        val endDate = end.replace("]", "")
        // The fixed times match the default dateRangeTime, so the dialog first shows the same
        // times that were used here.
        val fromDate = DateTimeUtils.convertDateToUtc(
            convertDateFormat(
                startDate
            ) + " " + "12:00 AM"
        )
        val toDate = DateTimeUtils.convertDateToUtc(
            convertDateFormat(
                endDate
            ) + " " + "11:59 PM"
        )
        cpSelectedDate = Pair(fromDate, toDate)
        updateDashboard()
    }

    /**
     * Builds the summary request from the current dates and filters, then reloads the stats list
     * for the selected tab. Every filter change, date Apply and refresh goes through here.
     */
    private fun updateDashboard() {
        // The date filter is a two-item list in the order start, end.
        val dateRange = arrayListOf(cpSelectedDate!!.first, cpSelectedDate!!.second)

        val updatedFilters = FilterParams(
            project = cpSelectedProjects,
            source = cpSelectedSources,
            sales = cpSelectedSales
        )

        val request = ModelStatsOverviewRequest(
            dateRangeFilter = dateRange,
            filterParams = updatedFilters
        )

        ApiCall(this).getStatsOverview(cpDashboardRepository, request)
        loadReportStats(selectedEntityType)
    }

    /**
     * Sends one stats request for the given entity type with the same date range and filters as
     * the summary, so both views show the same slice.
     */
    private fun loadReportStats(type: String) {
        Log.d("TAG", "loadReportStats: $type")

        val dateRange = arrayListOf(cpSelectedDate!!.first, cpSelectedDate!!.second)

        val updatedFilters = FilterParams(
            project = cpSelectedProjects,
            source = cpSelectedSources,
            sales = cpSelectedSales
        )

        val request = ModelGetStatsRequest(
            entityType = type,
            dateRangeFilter = dateRange,
            filterParams = updatedFilters
        )

        ApiCall(this).getCpStats(cpDashboardRepository, request)
    }

    /**
     * Handles every request this fragment makes, told apart by requestCode. The progress overlay
     * is dismissed on the first success of any kind, not when all requests finish. The casts are
     * unchecked and assume each code's response type.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().dismissProgress()
        when (requestCode) {
            CpDashboardRepository.GET_CP_PROJECTS -> {
                cpProjectList = response as ArrayList<ModelCpProjects>
            }

            CpDashboardRepository.GET_CP_SOURCES -> {
                cpSourceList = response as ArrayList<ModelCpSources>
            }

            CpDashboardRepository.GET_CP_SALES -> {
                cpSalesPersonList = response as ArrayList<ModelCpUsers>
            }

            CpDashboardRepository.GET_CP_CONFIGURATION -> {
                // Stored in the shared companion field rather than on this instance.
                cpConfigResp = response as ArrayList<ModelCustomReportConfigResp>?
            }

            // The refresh spinner is stopped here and in the stats branch, whichever response
            // arrives.
            CpDashboardRepository.GET_CP_STATS_OVERVIEW -> {
                binding.refreshDashboard.isRefreshing = false
                response as ModelStatsOverviewResp

                binding.quickSummery.apply {
                    layoutManager = GridLayoutManager(requireActivity(), 2)
                    // If summaryStats is null, the adapter is set to null and the grid is cleared.
                    adapter = response.summaryStats?.let { StatsOverviewAdapter(it) }
                }
            }

            // A new adapter is built on each response, using the entity type and date range
            // current when the response arrives.
            CpDashboardRepository.GET_CP_STATS -> {
                binding.refreshDashboard.isRefreshing = false
                response as ArrayList<*>
                binding.expandableStatsList.apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = ExpandedAdapter(requireActivity(), selectedEntityType, cpSelectedDate, response as ArrayList<ModelGetStatsResp>)
                }
            }
        }
    }

    /**
     * Any failed request dismisses the overlay, stops the refresh spinner and shows the message as
     * an error snackbar.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        binding.refreshDashboard.isRefreshing = false
        SellDoSnackBar.showSnackBar(binding.root.context,binding.root, message, SellDoSnackBar.ERROR)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    /**
     * Dialog properties required by SearchQueryListDataDialog. The context setter ignores its
     * value, and the list view set here is where setDialogListAdapter attaches its adapter.
     */
    override var contextDialog: Context? get() = context
        set(value) {}
    override var iListData: RecyclerView? get() = listData
        set(value) { listData = value }
    override var iSelectDataFor: String? get() = selectedList
        set(value) { selectedList = value }
    /**
     * Returns a watcher that filters the current dialog adapter locally after each edit; if no
     * adapter exists yet, typing does nothing.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                dataAdapter?.filter(s.toString())
            }
        }
    }

    /**
     * Applies the open dialog's choices to whichever list selectedList names. The picked pairs are
     * stored as a tag on the chip so the next opening can preselect them, and only each pair's
     * first item, the id, goes into the filter. With nothing picked, the filter list ends up
     * empty.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (selectedList) {
            FIELD_CP_SOURCES -> {
                cpSelectedSources.clear()
                binding.cpSource.setTag(R.id.TAG_CP_SOURCES,dataAdapter?.getSelectedItems())
                if (!dataAdapter?.getSelectedItems().isNullOrEmpty()) {
                    dataAdapter?.getSelectedItems()?.forEach { cpSources ->
                        cpSelectedSources.add(cpSources.first)
                    }
                }
            }

            FIELD_CP_PROJECTS -> {
                cpSelectedProjects.clear()
                binding.cpProject.setTag(R.id.TAG_CP_PROJECTS,dataAdapter?.getSelectedItems())
                if (!dataAdapter?.getSelectedItems().isNullOrEmpty()) {
                    dataAdapter?.getSelectedItems()?.forEach { cpProject ->
                        cpSelectedProjects.add(cpProject.first)
                    }
                }
            }

            FIELD_CP_SALES -> {
                cpSelectedSales.clear()
                binding.cpSales.setTag(R.id.TAG_CP_SALES, dataAdapter?.getSelectedItems())
                if (!dataAdapter?.getSelectedItems().isNullOrEmpty()) {
                    dataAdapter?.getSelectedItems()?.forEach { cpSales ->
                        cpSelectedSales.add(cpSales.first)
                    }
                }
            }
        }
        // Runs even when selectedList matches no key, so the dashboard is always reloaded before
        // the dialog closes.
        updateDashboard()
        dialogInterface?.dismiss()
    }

    /**
     * For each chip, maps the fetched models to id and name pairs and opens the list dialog. If
     * the list is empty, it shows a warning snackbar instead.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cp_project -> {
                if (cpProjectList.isNotEmpty()) {
                    selectedList = FIELD_CP_PROJECTS
                    // Null ids or names become empty strings, so every row still gets a pair.
                    val projectList = cpProjectList.map { Pair(it.projectId.orEmpty(), it.projectName.orEmpty()) }
                    // Called before setDialogListAdapter, so listData should already hold the
                    // dialog's RecyclerView when the adapter is attached; if it is null, nothing
                    // is shown.
                    selectQueryListData()
                    setDialogListAdapter(
                        projectList,
                        view?.getTag(R.id.TAG_CP_PROJECTS),
                        isSingleSelection = false
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, binding.root,
                        "No project available", SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.cp_source -> {
                if (cpSourceList.isNotEmpty()) {
                    selectedList = FIELD_CP_SOURCES
                    val sourceList = cpSourceList.map { Pair(it.sourceUuis.orEmpty(), it.sourceName.orEmpty()) }
                    selectQueryListData()
                    setDialogListAdapter(
                        sourceList,
                        view?.getTag(R.id.TAG_CP_SOURCES),
                        isSingleSelection = false
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, binding.root,
                        getString(R.string.warning_no_source), SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.cp_sales -> {
                if (cpSalesPersonList.isNotEmpty()) {
                    selectedList = FIELD_CP_SALES
                    val salesUserList = cpSalesPersonList.map { Pair(it.id.orEmpty(), it.text.orEmpty()) }
                    selectQueryListData()
                    setDialogListAdapter(
                        salesUserList,
                        view?.getTag(R.id.TAG_CP_SALES),
                        isSingleSelection = false
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        context, binding.root,
                        getString(R.string.warning_no_sales_user), SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.cp_date_filter_op1 , R.id.cp_date_filter -> dateFilterDialog()

        }
    }

    /**
     * Builds a fresh adapter over a copy of the list and restores the earlier selection from the
     * chip tag. With the defaults, it also calls filterFromApi with an empty query.
     */
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selectedItem: Any?,
        query: String = "",
        inputSearch: EditText? = null,
        isSingleSelection: Boolean = true,
        isApiList: Boolean = true,
    ) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(list), isSingleSelection)
        // A tag that is not an ArrayList fails the safe cast and preselects nothing;
        // handleException wraps the call.
        AppUtils.handleException({
            selectedItem?.let { selected ->
                (selected as? ArrayList<Pair<String, String>>)?.let { selected ->
                    dataAdapter?.setSelectedItems(selected)
                }
            }
        })
        listData?.adapter = dataAdapter
        // The onClick callers leave isApiList at true, so this branch runs for them, and with no
        // inputSearch passed, the focus call is skipped.
        if (isApiList) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    private var editText: TextInputEditText?=null
    /**
     * Created in init; the date dialog posts range text into it and the dialog's observer fills
     * the date fields from it.
     */
    private var dateRangeChanged: MutableLiveData<String>? = null
    @SuppressLint("SetTextI18n")
    private fun dateFilterDialog() {
        // Stays false until a preset is picked in this dialog; the observer uses it to choose
        // between the saved times and a whole-day default.
        var isUserChangeDate = false
        // Set to UTC so the picker's selection, read back through this calendar, gives its year,
        // month and day in UTC.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val builder = AlertDialog.Builder(requireActivity())
        val alertBinding: CustomReportDateFilterBinding =
            CustomReportDateFilterBinding.inflate(LayoutInflater.from(requireActivity()))
        builder.setView(alertBinding.root)
        val dialog = builder.create()
        alertBinding.ivCloseFilter.setOnClickListener {
            dialog.dismiss()
        }
        AppUtils.hide(alertBinding.textInputTaskTitle)
        // Looks up the label for the current operator key to prefill the dropdown; an unknown key
        // leaves it blank.
        val dateFilter = cpDateFilter().map { Pair(it.key, it.value) }.firstOrNull { it.first == dateRangeOperator }
        alertBinding.inputDateOperator.setText(dateFilter?.second)
        alertBinding.inputDateOperator.setAdapter(
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                cpDateFilter().values.toList()
            )
        )
        // Returning false lets the touch carry on to the default handling after the dropdown is
        // opened.
        alertBinding.inputDateOperator.setOnTouchListener { _, _ ->
            alertBinding.inputDateOperator.showDropDown()
            false
        }
        alertBinding.inputDateOperator.setOnItemClickListener { _, _, position, _ ->
            val dateFil = cpDateFilter().map { Pair(it.key, it.value) }
            // Indexes the same map order the adapter was built from, so position 0 maps to
            // current_month, position 1 to today, and so on.
            val selectedDateOperator = dateFil[position].first
            dateRangeOperator = selectedDateOperator
            dateRangeChanged?.postValue(getDatesBasedOnSelection(selectedDateOperator).toString())
            // Manual date entry is allowed only for the between operator; each preset's dates come
            // from the posted range.
            alertBinding.inputStartDate.isEnabled = selectedDateOperator == "between"
            alertBinding.inputEndDate.isEnabled = selectedDateOperator == "between"
            isUserChangeDate = true
        }
        // Posts the range for the current operator on open, so the observer fills the fields
        // before the user touches anything.
        val dateRange= dateRangeOperator.ifEmpty { dateFilter?.first }?.let { getDatesBasedOnSelection(it) }
        dateRangeChanged?.postValue(dateRange.toString())
        // The observer is bound to the fragment's lifecycle and is removed when the dialog is
        // dismissed.
        val dateObserver = androidx.lifecycle.Observer<String> {
            // Splits the posted range text like loadCpDashboard does, on .. or else on a comma,
            // then strips the brackets. Empty text leaves the fields and Apply unchanged.
            it?.let { dateRangeStrings ->
                if (dateRangeStrings.isNotEmpty()) {
                    alertBinding.btnApply.isEnabled = true
                    val (start, end) =
                        if (dateRangeStrings.contains("..")) {
                            dateRangeStrings.split("..")
                        } else {
                            dateRangeStrings.split(",")
                        }
                    val startDate = start.replace("[", "")
                    val endDate = end.replace("]", "")
                    alertBinding.inputStartDate.setText(convertDateFormat(startDate))
                    alertBinding.inputEndDate.setText(convertDateFormat(endDate))
                    // On first open, it shows the last applied times. After the user picks a
                    // preset, the times reset to the full day.
                    if (!isUserChangeDate) {
                        alertBinding.inputFromTime.setText(dateRangeTime.first)
                        alertBinding.inputToTime.setText(dateRangeTime.second)
                    } else {
                        alertBinding.inputFromTime.setText("12:00 AM")
                        alertBinding.inputToTime.setText("11:59 PM")
                    }
                }
            }
        }
        dateRangeChanged?.observe(this, dateObserver)
        dialog.setOnDismissListener { dateRangeChanged?.removeObserver(dateObserver) }
        // Initial enabled state comes from the saved operator; the item listener updates it when
        // the operator changes.
        alertBinding.inputStartDate.isEnabled = dateRangeOperator == "between"
        alertBinding.inputStartDate.setOnClickListener {
            val builder: MaterialDatePicker.Builder<Long> =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText("Select Start date")
            val materialDatePicker = builder.build()
            materialDatePicker.show(childFragmentManager, "This")
            materialDatePicker.addOnPositiveButtonClickListener { selection ->
                calendar.timeInMillis = selection
                // Calendar.MONTH counts from zero, hence the +1; the date is built year first and
                // then passed through convertDateFormat, the same call the observer uses.
                val startDate =
                    calendar[Calendar.YEAR].toString() + "-" + formatDateAndTime(
                        calendar[Calendar.MONTH] + 1
                    ) + "-" + formatDateAndTime(
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                alertBinding.inputStartDate.setText(convertDateFormat(startDate))
            }
        }
        alertBinding.inputEndDate.isEnabled = dateRangeOperator == "between"
        alertBinding.inputEndDate.setOnClickListener {
            val builder: MaterialDatePicker.Builder<Long> =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText("Select End date")
            val materialDatePicker = builder.build()
            materialDatePicker.show(childFragmentManager, "This")
            materialDatePicker.addOnPositiveButtonClickListener { selection ->
                calendar.timeInMillis = selection
                val endDate =
                    calendar[Calendar.YEAR].toString() + "-" + formatDateAndTime(
                        calendar[Calendar.MONTH] + 1
                    ) + "-" + formatDateAndTime(
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                alertBinding.inputEndDate.setText(convertDateFormat(endDate))
            }
        }
        // Both time pickers open at hour 0, minute 0 in 12-hour mode, whatever is already in the
        // field, and write the result through convertTime.
        alertBinding.inputFromTime.setOnClickListener {
            val materialTimePicker: MaterialTimePicker =
                MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H).setHour(0).setMinute(
                    0
                )
                    .setTitleText("Start Time").build()
            materialTimePicker.addOnPositiveButtonClickListener {
                alertBinding.inputFromTime.setText(convertTime(materialTimePicker.hour, materialTimePicker.minute))
            }
            materialTimePicker.show(childFragmentManager, "TAG")
        }
        alertBinding.inputToTime.setOnClickListener {
            val materialTimePicker: MaterialTimePicker =
                MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H).setHour(0).setMinute(
                    0
                )
                    .setTitleText("End Time").build()
            materialTimePicker.addOnPositiveButtonClickListener {
                alertBinding.inputToTime.setText(
                    convertTime(materialTimePicker.hour, materialTimePicker.minute))
            }
            materialTimePicker.show(childFragmentManager, "TAG")
        }
        alertBinding.btnApply.setOnClickListener {
            // Saved before the conversion so reopening the dialog shows these times even if the
            // preset is not changed.
            dateRangeTime = Pair(alertBinding.inputFromTime.text.toString(),alertBinding.inputToTime.text.toString())
            // Each bound is the field's date text plus a space and its time text, converted to
            // UTC. The date fields hold convertDateFormat output, the same form loadCpDashboard
            // passes here.
            val fromDate = DateTimeUtils.convertDateToUtc(
                alertBinding.inputStartDate.text.toString() + " " + alertBinding.inputFromTime.text.toString())
            val toDate = DateTimeUtils.convertDateToUtc(
                alertBinding.inputEndDate.text.toString() + " " + alertBinding.inputToTime.text.toString())
            // Sets the visible range name from the operator key; an unmatched key leaves the label
            // empty.
            val dateFilterName = cpDateFilter().map { Pair(it.key, it.value) }.firstOrNull { it.first == dateRangeOperator }
            binding.selectedDateName.text = dateFilterName?.second
            cpSelectedDate = Pair(fromDate, toDate)
            // Runs before the overlay is shown and the dialog is dismissed, and the next success
            // callback hides the overlay again.
            updateDashboard()
            GifProgress.getInstance().showProgress(requireActivity())
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Maps operator keys passed to getDatesBasedOnSelection to dropdown labels. mutableMapOf keeps
     * insertion order, which the dropdown and its click handler both rely on to pair a position
     * with a key. A new map is built on every call.
     */
    private fun cpDateFilter(): Map<String, String> = mutableMapOf(
        "current_month" to "Monthly Till Date",
        "today" to "Today",
        "yesterday" to "Yesterday",
        "tomorrow" to "Tomorrow",
        "last_7_days" to "Last 7 Days",
        "last_15_days" to "Last 15 Days",
        "next_15_days" to "Next 15 Days",
        "last_30_days" to "Last 30 Days",
        "next_30_days" to "Next 30 Days",
        "current_week" to "Weekly Till Date",
        "last_week" to "Last Week",
        "next_week" to "Next Week",
        "last_month" to "Last Month",
        "next_month" to "Next Month",
        "current_quarter" to "Current Quarter",
        "next_quarter" to "Next Quarter",
        "current_year" to "Current Year",
        "last_year" to "Last Year",
        "next_year" to "Next Year",
        "between" to "Custom"
    )
}
