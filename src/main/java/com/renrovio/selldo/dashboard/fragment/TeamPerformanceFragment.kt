/*
 * Shows the team performance section of a dashboard as a list and lets the user choose which
 * performance criteria to request. On creation it reads the cached response from its parent
 * DashboardFragment, and setAdapter flattens that JSON object into a list shown through
 * TeamPerformanceAdapter. The parent can call setAdapter again later to swap in new data. The
 * filter button fills the shared search dialog with the fixed criteria. On confirm, the selection
 * is checked, stored on the parent as a comma string, and the parent reruns its team performance
 * request.
 */
package com.renrovio.selldo.dashboard.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.dashboard.adapter.TeamPerformanceAdapter
import com.renrovio.selldo.databinding.FragmentTeamPerformanceBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject

class TeamPerformanceFragment : Fragment(), SearchQueryListDataDialog {

    companion object {
        private const val FIELD_PERFORMANCE = "performance"
    }

    private lateinit var dataBind: FragmentTeamPerformanceBinding
    private lateinit var dashboardFragment: DashboardFragment

    private var teamPerformanceJsonObject: JsonObject? = null
    private var teamPerformanceList = ArrayList<JsonObject>()

    override var iListData: RecyclerView? = null
    override var iSelectDataFor: String? = ""
    /**
     * The getter returns the fragment's current context, and assignments are ignored, so the
     * dialog cannot replace it.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {
            // Do nothing
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be hosted by a DashboardFragment, or this cast throws. onCreate runs
        // before the view callbacks, so handleViews can rely on this field being set.
        dashboardFragment = parentFragment as DashboardFragment
        // A null response leaves the object null, and setAdapter then shows an empty list.
        teamPerformanceJsonObject = dashboardFragment.teamPerformanceResponse?.asJsonObject
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBind = DataBindingUtil.inflate(
            inflater, R.layout.fragment_team_performance, container, false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsConsts.setCurrentScreen(
            activity, javaClass.simpleName
        )
        // init runs before handleViews, so the list is filled while the RecyclerView has no
        // adapter and the notify call is skipped. The adapter attached next then reads the already
        // filled list.
        init()
        handleViews()
    }

    private fun init() {
        setAdapter(teamPerformanceJsonObject)
    }

    private fun handleViews() {
        dashboardFragment.dataBind.textDashboardTitle.text = getString(R.string.menu_team_performance)

        val listTeamPerformanceData = dataBind.listTeamPerformanceData
        listTeamPerformanceData.addItemDecoration(
            DividerItemDecoration(
                listTeamPerformanceData.context, DividerItemDecoration.VERTICAL
            )
        )
        // The adapter holds this same ArrayList instance, so setAdapter must clear and refill it
        // in place rather than assign a new list.
        listTeamPerformanceData.adapter = TeamPerformanceAdapter(teamPerformanceList)

        // Scroll Up/Down Filter
        AppUtils.hideFabOnScroll(listTeamPerformanceData, dataBind.fabFilterTodaysAgenda)

        dataBind.fabFilterTodaysAgenda.setOnClickListener {
            AnalyticsConsts.setAnalyticsData("action_dashboard_team_performance_filter")

            iSelectDataFor = FIELD_PERFORMANCE
            selectQueryListData()
            val queryList = ConstantUtils.teamPerformanceFilter.map { it.first to it.second }.toList()
            // isSingleSelect is false, so several criteria can be checked. isListFromApi keeps its
            // default of true, so filterFromApi runs with an empty query, and the null input means
            // no focus is requested.
            setDialogListAdapter(queryList, "", null, false)
        }
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Each edit refilters with the whole current text, and a null Editable filters
                // with an empty string. Nothing happens while no dialog adapter exists.
                dataAdapter?.filter(p0?.toString() ?: "")
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    private var editText: TextInputEditText? = null
    private var dataAdapter: DialogListMapAdapter? = null

    private fun setDialogListAdapter(
        queryList: List<Pair<String, String>>, query: String, inputQuery: EditText?,
        isSingleSelect: Boolean = true, isListFromApi: Boolean = true
    ) {
        // A new adapter is built from a copy of queryList each time the dialog list is set.
        dataAdapter = DialogListMapAdapter(context, ArrayList(queryList), isSingleSelect)
        iListData?.adapter = dataAdapter
        if (isListFromApi) {
            dataAdapter?.filterFromApi(query)
            inputQuery?.requestFocus()
        }
    }

    override fun positiveButtonClick(dialog: DialogInterface?) {
        // let returns the when result rather than null, so the elvis dismiss only runs when no
        // dialog adapter exists.
        dataAdapter?.let {
            // Validation to limit checkbox selection.
            when {
                // A valid selection holds 1 to 6 items. With 0 or, say, 7 checked items, a warning
                // is shown and the dialog stays open so the user can adjust.
                it.selectedItems.size == 0 -> SellDoSnackBar.showSnackBar(
                    context,
                    dashboardFragment.dataBind.rootDashboard,
                    getString(R.string.dialog_warning_message_team_performance),
                    SellDoSnackBar.WARNING
                )
                it.selectedItems.size > 6 -> SellDoSnackBar.showSnackBar(
                    context,
                    dashboardFragment.dataBind.rootDashboard,
                    getString(R.string.dialog_error_message_max_checkbox_select),
                    SellDoSnackBar.WARNING
                )
                else -> {
                    dialog?.dismiss()
                    // Only a valid selection is stored; pairs ("a","x") and ("b","y") give "a,b".
                    dashboardFragment.filterCriteriaPerformance =
                        it.selectedItems.joinToString(",") { data ->
                            data.first
                        }
                    // The flag is set before the parent's request is started.
                    dashboardFragment.isFromTeamPerformanceFilter = true
                    dashboardFragment.setTeamPerformanceApiParams(
                        dashboardFragment.filterCriteriaPerformance, false
                    )
                }
            }
        } ?: dialog?.dismiss()
    }

    /**
     * This method is public so the parent can push a fresh response. Because it touches dataBind,
     * it must not be called before onCreateView has run.
     */
    fun setAdapter(teamPerformanceObject: JsonObject?) {
        teamPerformanceJsonObject = teamPerformanceObject
        teamPerformanceList.clear()
        teamPerformanceObject?.let { jsonObject ->
            jsonObject.keySet().forEach { dataSet ->
                val data = jsonObject.get(dataSet).asJsonObject
                teamPerformanceList.add(data)
            }
        }
        dataBind.listTeamPerformanceData.adapter?.notifyDataSetChanged()
    }
}
