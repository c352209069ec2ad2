/*
 * Loads, shows and filters one saved custom report. onCreate asks only for the configurations.
 * Each reply in onSuccess starts the next step: the report itself, then a preview built by
 * loadPreview. The preview is parsed into oneDimenData or multiDimenData according to reportType.
 * loadDimensionPickers then counts each dimension's distinct values, and showReport draws a pie
 * chart or a table. Picks stored in customReportMultiDSelectedValue filter the cached preview
 * locally with no new request. Applying a date range clears those picks and asks for a fresh
 * preview. Header and label lookups read customReportConfigResp, which the call chain fills before
 * the report arrives.
 */
package com.renrovio.selldo.customReports

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customReports.model.Config
import com.renrovio.selldo.customReports.model.CustomReport
import com.renrovio.selldo.customReports.model.Data
import com.renrovio.selldo.customReports.model.DateRanges
import com.renrovio.selldo.customReports.model.GroupBy
import com.renrovio.selldo.customReports.model.ModelCustomReportConfigResp
import com.renrovio.selldo.customReports.model.ModelCustomReportMultiDPreviewResp
import com.renrovio.selldo.customReports.model.ModelCustomReportPreviewReq
import com.renrovio.selldo.customReports.model.ModelCustomReportPreviewResp
import com.renrovio.selldo.customReports.model.ModelGetCustomReportResp
import com.renrovio.selldo.customReports.model.MultiDData
import com.renrovio.selldo.customReports.model.deleteCustomReport
import com.renrovio.selldo.customReports.adapter.CustomReportCustomizationAdapter
import com.renrovio.selldo.customReports.adapter.CustomReportMultiDimenTableViewAdapter
import com.renrovio.selldo.customReports.adapter.CustomReportTableViewAdapter
import com.renrovio.selldo.customReports.bottomsheets.ReportActionsBottomSheetDialog
import com.renrovio.selldo.customReports.repository.CustomReportRepository
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.ActivityCustomReportDetailsViewBinding
import com.renrovio.selldo.databinding.CustomReportDateFilterBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * One custom report: its chart or table, a picker per dimension, the date filter and the actions
 * sheet (details, chart type) with delete. Started with the extra "custom_report_id".
 * Request codes: 101 configurations, 102 the report, 103 its preview, 104 delete.
 */
class CustomReportDetailsView : AppCompatActivity(), ApiListener, SearchQueryListDataDialog {

    lateinit var binding: ActivityCustomReportDetailsViewBinding
    /**
     * Built in onCreate; every ApiCall in this screen is given this repository.
     */
    private lateinit var customReportRepository: CustomReportRepository
    /**
     * Taken from the intent extra, or empty when the extra is missing; the empty value is still
     * sent to fetch and delete.
     */
    private var customReportId = ""
    /**
     * Null until the GET_CUSTOM_REPORT reply, so loadPreview and showReport do nothing before
     * then; the chart type and date range are changed on this object in place.
     */
    private var customReport: CustomReport? = null
    /**
     * One entry per entity, searched by the report's entityType; null until the first reply, when
     * lookups fall back to not_available or null.
     */
    private var customReportConfigResp: ArrayList<ModelCustomReportConfigResp>? = null
    /**
     * Rows of the latest one-dimension preview; showReport filters into new lists and leaves this
     * one as it is.
     */
    private var oneDimenData = ArrayList<Data>()
    /**
     * Tree of the latest multi-dimension preview; only the list matching reportType is replaced by
     * each preview.
     */
    private var multiDimenData = ArrayList<MultiDData>()
    private var listData: RecyclerView? = null
    private var selectedList: String? = ""
    /**
     * Replaced by setDialogListAdapter for each picker dialog; the search watcher and
     * positiveButtonClick act on whichever adapter is current, and do nothing while it is null.
     */
    var dataAdapter: DialogListMapAdapter? = null

    /**
     * Distinct values of each dimension, by dimension position, and the values picked for it.
     */
    val dimenStateHashMap = HashMap<Int, ArrayList<String>>()
    /**
     * Dimension position to picked value names; a missing or empty list means every value of that
     * level is shown (see picked).
     */
    val customReportMultiDSelectedValue = HashMap<Int, ArrayList<String>>()
    /**
     * positiveButtonClick files the dialog's picks under this position.
     */
    var SELECTED_DIMEN = 0
    /**
     * Set true when a date range is applied and false when picks are confirmed.
     */
    var isDateRangeChanged = false
    /**
     * Label of the first metric column, set by each getHeaders call and used as the pie chart's
     * centre text.
     */
    var metricActualMeaning = ""
    /**
     * Whole-day times until the date dialog is applied, when they become the dialog's from and to
     * text.
     */
    var dateRangeTime = Pair("12:00 AM", "11:59 PM")
    /**
     * Empty until the date dialog first opens; it then keeps the last chosen operator so the
     * dialog reopens with it.
     */
    private var dateRangeOperator = ""
    /**
     * Carries the text form of the dates for the chosen operator; observed only while the date
     * dialog is open.
     */
    private val dateRangeChanged = MutableLiveData<String>()

    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    override var iSelectDataFor: String?
        get() = selectedList
        set(value) {
            selectedList = value
        }

    /**
     * Always answers with this activity; assignments are ignored.
     */
    override var contextDialog: Context?
        get() = this
        set(value) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomReportDetailsViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty id rather than stopping the screen.
        customReportId = intent.getStringExtra("custom_report_id") ?: ""
        // getClient is null-safe here, so the repository can be built with a null interface.
        val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
        customReportRepository = CustomReportRepository(apiInterface)
        binding.imageBack.setOnClickListener { finish() }
        // The sheet receives the report and configs as they stand now, which are null if their
        // replies have not arrived yet.
        binding.imageMoreActions.setOnClickListener {
            // The sheet lists the report's details; a chart type picked there redraws the report.
            ReportActionsBottomSheetDialog(customReport, customReportConfigResp) { chartType ->
                customReport?.chartType = chartType
                showReport()
            }.show(supportFragmentManager, "report_actions")
        }
        // Nothing is sent unless OK is pressed; the reply is handled under
        // GET_CUSTOM_REPORT_DELETE in onSuccess.
        binding.imageDeleteReport.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.message_delete_custom_report))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    ApiCall(this).deleteCustomReport(
                        customReportRepository, customReportId, deleteCustomReport(customReportId)
                    )
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        binding.layoutDateFilter.setOnClickListener { dateFilterDialog() }
        // First request of the chain; its reply in onSuccess triggers the report fetch.
        ApiCall(this).getCustomReportConfigurations(customReportRepository)
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            /**
             * Every edit filters the current adapter by the whole text, not by the change alone.
             */
            override fun afterTextChanged(s: Editable) {
                dataAdapter?.filter(s.toString())
            }
        }
    }

    /**
     * Stores the value picked for SELECTED_DIMEN and redraws the report with every dimension's
     * picks applied.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        // Keeps the first element of each selected pair; with no adapter or no selection the list
        // is empty, which picked reads as all values.
        val picked = dataAdapter?.getSelectedItems()?.map { it.first } ?: listOf()
        // Overwrites earlier picks for this dimension only; the other dimensions keep theirs.
        customReportMultiDSelectedValue[SELECTED_DIMEN] = ArrayList(picked)
        isDateRangeChanged = false
        // Redraws from the cached preview; no request is sent.
        showReport()
        dialogInterface?.dismiss()
    }

    fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selected: List<Pair<String, String>>?,
        isMultiSelection: Boolean
    ) {
        // Single selection is the inverse of isMultiSelection; the items are copied into a new
        // ArrayList.
        dataAdapter = DialogListMapAdapter(this, list.toCollection(ArrayList()), !isMultiSelection)
        // Earlier selections are applied before the adapter is attached; if listData is null the
        // adapter is built but never shown.
        AppUtils.handleException(SetDialogListAdapterSelection(selected, this))
        listData?.adapter = dataAdapter
    }

    /**
     * The request mirrors the saved report. Each dimension becomes a GroupBy of its name and
     * format, so dimensions [source, stage] give two GroupBy entries in that order. The filters go
     * in as rules, and the date range is copied field by field, with an empty value list when the
     * range is null.
     */
    private fun loadPreview() {
        val report = customReport ?: return
        val dateRange = report.dateRange
        val request = ModelCustomReportPreviewReq(
            report.chartType, report.reportType, report.entityType,
            Config(
                dateRange = DateRanges(
                    id = dateRange?.id,
                    field = dateRange?.field,
                    operator = dateRange?.operator,
                    fieldInputType = dateRange?.fieldInputType,
                    value = dateRange?.value ?: arrayListOf()
                ),
                groupBy = ArrayList(report.dimensions.map { GroupBy(it.name, it.format) }),
                metrics = report.metrics,
                rules = report.filters,
                sortBy = report.sortBy
            )
        )
        // This progress is dismissed by the preview branch of onSuccess or by onFailure.
        GifProgress.getInstance().showProgress(this)
        ApiCall(this).getCustomReportPreview(customReportRepository, request)
    }

    /**
     * Header of the config dimension with this id for the report's entity.
     */
    private fun getDimensionsActualValue(fieldName: String?): String {
        // Picks the first config for the report's entity, then the dimension whose id equals
        // fieldName; any miss along the way gives not_available.
        return customReportConfigResp?.firstOrNull { it.entity == customReport?.entityType }
            ?.dimensions?.firstOrNull { it.id == fieldName }?.header
            ?: getString(R.string.not_available)
    }

    /**
     * Same lookup as getDimensionsActualValue, then the metric whose field matches; gives null
     * when any step misses.
     */
    private fun getMetricsValues(dName: String?, metricsName: String?): String? {
        return customReportConfigResp?.firstOrNull { it.entity == customReport?.entityType }
            ?.dimensions?.firstOrNull { it.id == dName }
            ?.supportedMetrics?.firstOrNull { it.field == metricsName }?.header
    }

    /**
     * Column headers: one per dimension, then one per dimension and metric pair.
     */
    private fun getHeaders(report: CustomReport): ArrayList<String> {
        val headers = ArrayList<String>()
        report.dimensions.forEach { headers.add(getDimensionsActualValue(it.name)) }
        // Metric headers repeat once per dimension. Two dimensions and one SUM metric give four
        // headers: two dimension names, then two "Sum of" labels. Metric types other than COUNT,
        // SUM and AVG add no header.
        report.dimensions.forEach { dim ->
            report.metrics.forEach { metric ->
                when {
                    // Counting ids labels the column by the entity itself, with underscores turned
                    // into spaces after AppUtils.capitalize.
                    metric.type == "COUNT" && metric.field == "id" ->
                        headers.add("Number of ${AppUtils.capitalize(report.entityType.toString()).replace("_", " ")}")
                    metric.type == "COUNT" -> headers.add("Number of ${getMetricsValues(dim.name, metric.field)}")
                    metric.type == "SUM" -> headers.add("Sum of ${getMetricsValues(dim.name, metric.field)}")
                    metric.type == "AVG" -> headers.add("Average of ${getMetricsValues(dim.name, metric.field)}")
                }
            }
        }
        // Index dimensions.size is the first metric header, e.g. index 1 for a one-dimension
        // report; empty when no metric header was added.
        metricActualMeaning = headers.getOrNull(report.dimensions.size) ?: ""
        return headers
    }

    /**
     * Fills dimenStateHashMap from the preview and lays out the dimension pickers.
     */
    private fun loadDimensionPickers(report: CustomReport) {
        // Rebuilt after every preview so the counts follow the latest data.
        dimenStateHashMap.clear()
        if (report.reportType == Common.MULTI_DIMENSIONAL) {
            val level0 = ArrayList<String>()
            val level1 = ArrayList<String>()
            val level2 = ArrayList<String>()
            // Walks the whole tree, collecting names at depths 0, 1 and 2; a null name is stored
            // as not_available, the same text picked compares against.
            multiDimenData.forEach { d0 ->
                level0.add(d0.name ?: getString(R.string.not_available))
                d0.dimensions.forEach { d1 ->
                    level1.add(d1.name ?: getString(R.string.not_available))
                    d1.dimensions.forEach { d2 -> level2.add(d2.name ?: getString(R.string.not_available)) }
                }
            }
            // Keeps only as many levels as the report has dimensions, so a two-dimension report
            // fills keys 0 and 1; distinct keeps first-seen order.
            listOf(level0, level1, level2).take(report.dimensions.size)
                .forEachIndexed { index, values -> dimenStateHashMap[index] = ArrayList(values.distinct()) }
        } else {
            dimenStateHashMap[0] = ArrayList(oneDimenData.map { it.name ?: getString(R.string.not_available) }.distinct())
        }
        val dimenValues = ArrayList(report.dimensions.map { getDimensionsActualValue(it.name) })
        // Distinct value count per dimension as text, or "0" when the level has no entry.
        val dimeKeys = ArrayList(dimenValues.indices.map { (dimenStateHashMap[it]?.size ?: 0).toString() })
        val dimenDataCount = ArrayList<Pair<String, String>>()
        if (report.reportType == Common.MULTI_DIMENSIONAL) {
            // Multi-dimension pickers are laid out by LoadMultiDimenDataCallback, given the
            // counts, the list to fill and the dimension names.
            LoadMultiDimenDataCallback(dimenDataCount, this, dimenValues).invoke(dimeKeys)
        } else {
            // Pair of picked count and total count; 2 picks out of 5 values give ("2", "5"), and
            // no picks give "0".
            dimenDataCount.add(
                Pair((customReportMultiDSelectedValue[0]?.size ?: 0).toString(), dimeKeys.firstOrNull() ?: "0")
            )
            binding.reportSortDimenData.apply {
                layoutManager = LinearLayoutManager(this@CustomReportDetailsView)
                adapter = CustomReportCustomizationAdapter(
                    this@CustomReportDetailsView, dimenValues, dimenDataCount,
                    LoadOneDimenSelectionCallback(this@CustomReportDetailsView, this)
                )
            }
        }
    }

    private fun picked(index: Int, name: String?): Boolean {
        val values = customReportMultiDSelectedValue[index]
        // True when nothing is picked for this level, so an empty pick list filters nothing; a
        // null name is matched as not_available.
        return values.isNullOrEmpty() || values.contains(name ?: getString(R.string.not_available))
    }

    /**
     * Draws the report from the last preview with the picked dimension values applied.
     */
    private fun showReport() {
        val report = customReport ?: return
        val headers = getHeaders(report)
        // Only the list matching reportType decides whether there is data.
        val hasData = if (report.reportType == Common.MULTI_DIMENSIONAL) multiDimenData.isNotEmpty() else oneDimenData.isNotEmpty()
        binding.errorLayout.visibility = if (hasData) View.GONE else View.VISIBLE
        binding.pieChartIInfo.visibility = View.GONE
        // With no data only the error layout stays visible.
        if (!hasData) {
            binding.pieChart.visibility = View.GONE
            binding.reports.visibility = View.GONE
            return
        }
        if (report.reportType == Common.MULTI_DIMENSIONAL) {
            // Deeper levels keep only picked values; parents left without children are dropped.
            val filtered = ArrayList(multiDimenData.filter { picked(0, it.name) }.map { d0 ->
                d0.copy(dimensions = ArrayList(d0.dimensions.filter { picked(1, it.name) }.map { d1 ->
                    d1.copy(dimensions = ArrayList(d1.dimensions.filter { picked(2, it.name) }))
                }))
            })
            // The pruning below runs only when those deeper levels exist, so a one-dimension multi
            // report keeps all its top rows.
            if (report.dimensions.size > 2) filtered.forEach { d0 ->
                d0.dimensions.removeAll(d0.dimensions.filter(PositiveButtonClickDimensionPredicate).toSet())
            }
            if (report.dimensions.size > 1) filtered.removeAll(filtered.filter(PositiveButtonClickFilterPredicate).toSet())
            binding.pieChart.visibility = View.GONE
            binding.reports.visibility = View.VISIBLE
            binding.reports.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // Headers are deduplicated for this table. With two dimensions and a COUNT of ids the
            // list has the same label twice, and distinct leaves three headers.
            binding.reports.adapter = CustomReportMultiDimenTableViewAdapter(this, ArrayList(headers.distinct()), report, filtered)
            return
        }
        // A one-dimension report is filtered by the picks at position 0 only.
        val rows = ArrayList(oneDimenData.filter { picked(0, it.name) })
        if (report.chartType == Common.PIE_CHART) {
            binding.reports.visibility = View.GONE
            binding.pieChart.visibility = View.VISIBLE
            // Sums the first metric of each shown row, with 0 for a row without values; rows of
            // 3.0 and 5.0 give a centre value of 8.
            val total = Ref.DoubleRef()
            val pieEntryList = ArrayList<PieEntry>()
            rows.forEach {
                val value = it.values.firstOrNull() ?: 0.0
                total.element += value
                pieEntryList.add(PieEntry(value.toFloat(), it.name ?: getString(R.string.not_available)))
            }
            val pieDataSet = PieDataSet(pieEntryList, "")
            pieDataSet.sliceSpace = 3f
            pieDataSet.selectionShift = 5f
            pieDataSet.valueTextSize = 16f
            pieDataSet.setDrawValues(false)
            pieDataSet.colors = Common.chartColors
            binding.pieChart.apply {
                isRotationEnabled = false
                setDrawEntryLabels(false)
                setDrawMarkers(false)
                description.isEnabled = false
                legend.isEnabled = false
                centerText = metricActualMeaning + "\n(${Common.formatNumber(total.element)})"
                data = PieData(pieDataSet)
                // The listener receives the same running total that the centre text shows.
                setOnChartValueSelectedListener(LoadOneDimenChartSelectionListener(this@CustomReportDetailsView, total))
                invalidate()
            }
        } else {
            binding.pieChart.visibility = View.GONE
            binding.reports.visibility = View.VISIBLE
            binding.reports.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // A null chart type is drawn as Common.TABLE.
            binding.reports.adapter = CustomReportTableViewAdapter(
                this, headers, report, rows, report.chartType ?: Common.TABLE
            )
        }
    }

    /**
     * Label is the header of the config filter whose id equals the range's field, or empty text.
     * Two values show a formatted start and end, with input read with an offset or a literal Z.
     * Anything else shows the operator's name from Common.dateFilter(), or not_available.
     */
    private fun showDateRangeLabel() {
        val dateRange = customReport?.dateRange
        val header = customReportConfigResp?.firstOrNull { it.entity == customReport?.entityType }
            ?.filters?.firstOrNull { it.id == dateRange?.field }?.header.orEmpty()
        val operator = Common.dateFilter()[dateRange?.operator]
        binding.textDateRange.text = if (dateRange?.value?.size == 2) {
            "$header: ${AppUtils.changeDateFormat(dateRange.value[0], "MMM dd, yyyy (hh:mm a)", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))} to " +
                    AppUtils.changeDateFormat(dateRange.value[1], "MMM dd, yyyy (hh:mm a)", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        } else {
            "$header: ${operator ?: getString(R.string.not_available)}"
        }
    }

    /**
     * Same dialog as the CP dashboard's: an operator, or "Custom" with picked dates, plus times.
     * Apply stores the range on the report and asks for a new preview.
     */
    private fun dateFilterDialog() {
        // One UTC calendar is shared by both date fields; each picked date is read from it, so day
        // and month come out in UTC.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val alertBinding = CustomReportDateFilterBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).setView(alertBinding.root).create()
        alertBinding.ivCloseFilter.setOnClickListener { dialog.dismiss() }
        alertBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        AppUtils.hide(alertBinding.textInputTaskTitle)
        // Last choice in this screen first, then the saved report's operator, then the custom
        // range.
        dateRangeOperator = dateRangeOperator.ifEmpty { customReport?.dateRange?.operator ?: Common.CUSTOM_DATE_RANGE }
        alertBinding.inputDateOperator.setText(Common.dateFilter()[dateRangeOperator])
        alertBinding.inputDateOperator.setAdapter(
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, Common.dateFilter().values.toList())
        )
        // Returning false lets the field handle the touch as usual after the drop-down opens.
        alertBinding.inputDateOperator.setOnTouchListener { _, _ ->
            alertBinding.inputDateOperator.showDropDown()
            false
        }
        alertBinding.inputDateOperator.setOnItemClickListener { _, _, position, _ ->
            dateRangeOperator = Common.dateFilter().keys.toList()[position]
            dateRangeChanged.postValue(Common.getDatesBasedOnSelection(dateRangeOperator).toString())
            // Dates can be typed only for the custom range; other operators get their dates from
            // getDatesBasedOnSelection.
            alertBinding.inputStartDate.isEnabled = dateRangeOperator == Common.CUSTOM_DATE_RANGE
            alertBinding.inputEndDate.isEnabled = dateRangeOperator == Common.CUSTOM_DATE_RANGE
        }
        // Posted once on opening so the fields show dates for the current operator; postValue
        // delivers it later on the main thread.
        dateRangeChanged.postValue(Common.getDatesBasedOnSelection(dateRangeOperator).toString())
        val rangeUpdate = DateFilterDialogRangeUpdate(alertBinding, this)
        val observer = ObserverFunctionAdapter { rangeUpdate(it as String?) }
        // The observer is removed on dismiss, so reopening the dialog does not leave several
        // observers writing into old views.
        dateRangeChanged.observe(this, observer)
        dialog.setOnDismissListener { dateRangeChanged.removeObserver(observer) }
        alertBinding.inputStartDate.isEnabled = dateRangeOperator == Common.CUSTOM_DATE_RANGE
        // Date pickers write their pick through DateFilterDialogDatePicked into the field they
        // belong to.
        alertBinding.inputStartDate.setOnClickListener {
            val picker = MaterialDatePicker.Builder.datePicker().setTitleText("Select Start date").build()
            val onPicked = DateFilterDialogDatePicked(calendar, alertBinding.inputStartDate)
            picker.addOnPositiveButtonClickListener { onPicked(it) }
            picker.show(supportFragmentManager, "start_date")
        }
        alertBinding.inputEndDate.isEnabled = dateRangeOperator == Common.CUSTOM_DATE_RANGE
        alertBinding.inputEndDate.setOnClickListener {
            val picker = MaterialDatePicker.Builder.datePicker().setTitleText("Select End date").build()
            val onPicked = DateFilterDialogDatePicked(calendar, alertBinding.inputEndDate)
            picker.addOnPositiveButtonClickListener { onPicked(it) }
            picker.show(supportFragmentManager, "end_date")
        }
        alertBinding.inputFromTime.setOnClickListener {
            // Time pickers open at 00:00 and write their time in Common.convertTime's format.
            val timePicker = MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(0).setMinute(0).setTitleText("Start Time").build()
            timePicker.addOnPositiveButtonClickListener {
                alertBinding.inputFromTime.setText(Common.convertTime(timePicker.hour, timePicker.minute))
            }
            timePicker.show(supportFragmentManager, "start_time")
        }
        alertBinding.inputToTime.setOnClickListener {
            val timePicker = MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(0).setMinute(0).setTitleText("End Time").build()
            timePicker.addOnPositiveButtonClickListener {
                alertBinding.inputToTime.setText(Common.convertTime(timePicker.hour, timePicker.minute))
            }
            timePicker.show(supportFragmentManager, "end_time")
        }
        alertBinding.btnApply.setOnClickListener {
            // Kept from the text fields as typed, whatever the pickers last wrote.
            dateRangeTime = Pair(alertBinding.inputFromTime.text.toString(), alertBinding.inputToTime.text.toString())
            // Date text and time text are joined with one space before conversion to UTC.
            val fromDate = DateTimeUtils.convertDateToUtc(
                alertBinding.inputStartDate.text.toString() + " " + alertBinding.inputFromTime.text.toString())
            val toDate = DateTimeUtils.convertDateToUtc(
                alertBinding.inputEndDate.text.toString() + " " + alertBinding.inputToTime.text.toString())
            // If the report or its range is null nothing is stored, yet picks are still cleared
            // and loadPreview still runs.
            customReport?.dateRange?.operator = dateRangeOperator
            customReport?.dateRange?.value = arrayListOf(fromDate, toDate)
            // A new range gives new dimension values, so earlier picks are dropped.
            customReportMultiDSelectedValue.clear()
            isDateRangeChanged = true
            loadPreview()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    /**
     * Each request code advances the chain: configurations, then report, then preview; delete ends
     * the screen.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            CustomReportRepository.GET_CUSTOM_REPORT_CONFIGS -> {
                // Unchecked cast; the configuration reply is taken to be a list.
                customReportConfigResp = response as ArrayList<ModelCustomReportConfigResp>
                // Shown here and dismissed when the report reply arrives.
                GifProgress.getInstance().showProgress(this)
                ApiCall(this).getCustomReport(customReportRepository, customReportId)
            }
            CustomReportRepository.GET_CUSTOM_REPORT -> {
                GifProgress.getInstance().dismissProgress()
                customReport = (response as ModelGetCustomReportResp).customReport
                binding.textReportName.text = customReport?.name
                // The saved range is shown before the preview returns.
                showDateRangeLabel()
                loadPreview()
            }
            CustomReportRepository.GET_CUSTOM_REPORT_PREVIEW -> {
                GifProgress.getInstance().dismissProgress()
                // The reply is written back to JSON and read again as the typed model that matches
                // reportType.
                val json = Gson().toJson(response)
                if (customReport?.reportType == Common.MULTI_DIMENSIONAL) {
                    multiDimenData = Gson().fromJson(json, ModelCustomReportMultiDPreviewResp::class.java).data
                } else {
                    oneDimenData = Gson().fromJson(json, ModelCustomReportPreviewResp::class.java).data
                }
                // Pickers are rebuilt before drawing so their counts match the new data.
                customReport?.let { loadDimensionPickers(it) }
                showDateRangeLabel()
                showReport()
            }
            CustomReportRepository.GET_CUSTOM_REPORT_DELETE -> {
                GifProgress.getInstance().dismissProgress()
                // The list screen reloads when it sees this.
                CustomReportListFragment.shouldRefreshList?.postValue(true)
                finish()
            }
        }
    }

    /**
     * Used for every request code: hides any progress and shows the server message.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(this, binding.root, message, SellDoSnackBar.ERROR)
    }
}
