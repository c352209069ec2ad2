/*
 * Shows a modal for filtering the parent task list: the left column lists the search attributes
 * from TaskViewModel, and touching one inflates its value editor on the right. Apply reads every
 * inflated editor back into FilterAttributes and passes them to the shared view model, while Clear
 * all passes an empty list. The modal uses the parent TaskListFragment's view model, so
 * selectedFilterColumnId drives which field is highlighted and which editor is visible. Creator
 * and assignee choices arrive asynchronously into local lists, which setListAdapter hands to the
 * view model when list adapters are built.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.databinding.FragmentFilterModalBinding
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.task.TaskListFragment
import com.renrovio.selldo.task.TaskViewModel
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.currencyView.CurrencyEditText

class TaskFilterModalFragment :
    BaseModalFragment(),
    FilterFieldUtils,
    View.OnClickListener {

    /**
     * The cast throws ClassCastException if this modal is shown under any parent other than a
     * TaskListFragment.
     */
    private val taskListFragment: TaskListFragment
        get() = (parentFragment as TaskListFragment)

    private lateinit var dataBind: FragmentFilterModalBinding
    private lateinit var viewModel: TaskViewModel
    var constants: ConstantsResponse? = null
    /**
     * Holds id-to-text pairs. The list stays empty until the observer fills it, and it is read
     * whenever a list adapter is built.
     */
    private val creatorList = ArrayList<Pair<String, String>>()
    private val assigneeList = ArrayList<Pair<String, String>>()

    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    override fun setupBindings() {
        // init reads viewModel, so it depends on this assignment having already run.
        viewModel = taskListFragment.viewModel
    }

    override fun init() {
        dataBind = viewDataBinding as FragmentFilterModalBinding
        dataBind = setDataBinding(dataBind)
        constants = ConstantUtils.getConstantsPreference(context)

        viewModel.getTaskCreatorList()
        viewModel.getAssigneeList(constants)

        // Attributes that share the same second value are dropped, and the first occurrence is
        // kept.
        val listFilterMaps =
            viewModel.getSearchAttributes().distinctBy { it.second }
        listFilterMaps.forEach {
            dataBind.linearFilterFields.addView(inflateFilterFieldLayout(this.activity, it))
        }

        // Only the first field's editor is inflated up front. Other editors are added when their
        // field is touched.
        listFilterMaps.firstOrNull()?.let { filterMap ->
            dataBind.linearFilterFieldCriteria.addView(inflateFilterValuesLayout(this.activity, dataBind.linearFilterFieldCriteria, filterMap))
        }

        viewModel.assigneeList.observe(this) {
            assigneeList.clear()
            // The !! operators throw if the list is null or if any item lacks an id or text.
            assigneeList.addAll(it!!.map {
                                it.id!! to it.text!!
                            })
        }

        // Preselects the first field. LiveData delivers this latest value when handleViews starts
        // observing, so that field starts highlighted and visible.
        viewModel.selectedFilterColumnId.value = listFilterMaps.firstOrNull()?.first
    }

    override fun handleViews() {
        dataBind.textTitle.text = getString(R.string.title_filter_task_by)
        viewModel.selectedFilterColumnId.observe(viewLifecycleOwner) {
            // Every field is reset first, so only the one whose tag equals the selected column id
            // stays highlighted.
            dataBind.linearFilterFields.children.forEach { child->
                child.setBackgroundColor(Color.TRANSPARENT)
            }
            dataBind.linearFilterFields.findViewWithTag<View?>(it)?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedColor))
            // Editors are matched by a tag equal to the column id. If no editor matches, every
            // editor is hidden.
            val selectedFilterViews = dataBind.linearFilterFieldCriteria.findViewWithTag<View?>(it)
            dataBind.linearFilterFieldCriteria.children.forEach { child ->
                child.visibility = (
                    if (child == selectedFilterViews) View.VISIBLE
                    else View.GONE
                )
            }
        }
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_apply, R.id.button_clear_all -> {
                val filterAttributes = arrayListOf<FilterAttributes?>()

                // Clear all skips reading the editors and sends an empty list, which removes all
                // filters.
                if (v.id==R.id.button_apply) {
                    dataBind.linearFilterFieldCriteria.children.forEach { view ->
                        when (view.getTag(R.id.TAG_FILTER_LAYOUT)) {
                            FilterConsts.FilterLayout.DATE_RANGE -> {
                                // The bare return leaves onClick itself, not just the loop. An
                                // incomplete date range therefore aborts Apply, and the modal
                                // stays open with no filters set.
                                val attrList = setDateRangeAttributes(view) ?: return
                                filterAttributes.addAll(attrList)
                            }
                            FilterConsts.FilterLayout.LIST -> {
                                filterAttributes.add(setListAttributes(view))
                            }
                            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                // return@forEach skips only this editor and moves on to the next.
                                val attributeName = view.tag?.toString() ?: return@forEach
                                val inputView = view.findViewById<EditText>(R.id.input_value) ?: return@forEach
                                filterAttributes.add(FilterAttributes(attributeName, inputView.text?.toString() ?: return@forEach))
                            }
                            FilterConsts.FilterLayout.RANGE -> {
                                val attributeName = view.tag?.toString() ?: return@forEach
                                val minInputView = view.findViewById<CurrencyEditText?>(R.id.input_min_value)
                                val maxInputView = view.findViewById<CurrencyEditText?>(R.id.input_max_value)
                                // The tag holds two attribute names separated by a comma. For
                                // example, "min_a,max_a" sends the min value as "min_a" and the
                                // max value as "max_a". Without a comma, both values use the whole
                                // tag.
                                minInputView?.valueString?.let { filterAttributes.add(FilterAttributes(attributeName.substringBefore(","), it)) }
                                maxInputView?.valueString?.let { filterAttributes.add(FilterAttributes(attributeName.substringAfter(","), it)) }
                            }
                        }
                    }

                    // set analytics
                    val filterTypeValue = filterAttributes.map { it?.key }.joinToString(",")
                    AnalyticsConsts.setAnalyticsData(
                        "action_task_filter",
                        Pair("param_task_filter_type", filterTypeValue)
                    )
                }

                viewModel.setFilterAttributes(filterAttributes)
                dismiss()
            }
            R.id.image_button_close -> {
                dismiss()
            }
        }
    }

    /**
     * The selection is set before the editor is added. If inflateFilterValuesLayout returns null,
     * the field is selected but no editor is added.
     */
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        viewModel.selectedFilterColumnId.value = filterMap.first
        val valuesView = inflateFilterValuesLayout(this.activity, dataBind.linearFilterFieldCriteria, filterMap) ?: return
        dataBind.linearFilterFieldCriteria.addView(valuesView)
    }

    private fun setListAttributes(view: View?): FilterAttributes? {
        // Assumes a LIST editor is a LinearLayout whose list_values RecyclerView holds a
        // FilterValuesAdapter. Any other layout makes these casts throw.
        val adapter = (view as LinearLayout).findViewById<RecyclerView>(R.id.list_values).adapter as FilterValuesAdapter
        return adapter.getFilterAttribute()
    }

    /**
     * Returns an empty list when both dates are blank, meaning no filter. Returns null when
     * exactly one is blank, which onClick treats as a reason to abort. Otherwise returns a from
     * and a to attribute.
     */
    private fun setDateRangeAttributes(view: View?): List<FilterAttributes>? {
        val inputFromView = view?.findViewById<TextView>(R.id.input_from)
        val inputToView = view?.findViewById<TextView>(R.id.input_to)

        val fromDateEntered = inputFromView?.text?.toString()
        val toDateEntered = inputToView?.text?.toString()

        if (fromDateEntered.isNullOrBlank() && toDateEntered.isNullOrBlank()) {
            return listOf()
        } else if ((fromDateEntered.isNullOrBlank() || toDateEntered.isNullOrBlank())) {
            Toast.makeText(this.context, "Please add both To and From dates!", Toast.LENGTH_SHORT).show()
            val attributeName = view?.tag?.toString() ?: return null
            // Selects the column with the incomplete range so that its editor is shown and
            // highlighted.
            viewModel.selectedFilterColumnId.postValue(attributeName)
            return null
        }

        val attributeName = view?.tag?.toString() ?: return listOf()
        return listOf(
            FilterAttributes(attributeName, fromDateEntered!!),
            FilterAttributes(attributeName.replace("start", "end"), toDateEntered!!)
        )
    }

    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        // The creator editor is inflated only after the creator list arrives. Earlier observers
        // are removed first so that repeated touches do not stack observers that each inflate an
        // editor. Every later emission inflates the editor again.
        if (filterMap.first == "creator_id") {
            viewModel.taskCreatorList.removeObservers(viewLifecycleOwner)
            viewModel.taskCreatorList.observe(viewLifecycleOwner) { creatorNameList ->
                creatorList.clear()
                creatorList.addAll(creatorNameList!!.map {
                    it.id!! to it.name!!
                })
                inflateValuesLayout(filterMap)
            }
        } else {
            inflateValuesLayout(filterMap)
        }
    }

    override fun searchListDataFromApi(search: String, filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*>? {
        // Returns null, so this modal provides no search adapter.
        return null
    }

    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {
        // The view model receives both lists as they stand at call time, so lists that have not
        // loaded yet are passed in empty.
        return viewModel.getAdapterData(filterMap.first, creatorList, assigneeList) as RecyclerView.Adapter<*>
    }

    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?
    ) {
        // Only the column id, the adapter and the date range views are forwarded. rangeViews and
        // inputFields are ignored here.
        viewModel.populateFilterAttributes(
            filterMap.first,
            adapter as FilterValuesAdapter?,
            dateRangeViews
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            TaskFilterModalFragment()
    }
}
