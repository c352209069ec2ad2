/*
 * Runs a two-pane task filter screen. The left column lists the attributes from the view model's
 * search attributes, and the right pane shows the value panel for the selected attribute.
 * selectedFilterColumnId drives both the row highlight and which panel is visible. The first panel
 * is built in init and each other panel is built the first time its row is touched. Apply gathers
 * values from the panels that exist into the activity-scoped TaskViewModel, and reset clears them;
 * both then pop the fragment. As ApiListener it shows and hides a progress indicator around the
 * creator request.
 */
package com.renrovio.selldo.task

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.FragmentTaskFilterBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.DateDurationAdapter
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

/**
 * Filter Options Fragment
 */
class TaskFilterFragment : Fragment(), ApiListener, View.OnClickListener {
    /**
     * Scoped to HomeActivity in setupBindings, so filters set here are still there after this
     * fragment is popped.
     */
    private lateinit var viewModel: TaskViewModel
    private lateinit var dataBind: FragmentTaskFilterBinding
    private lateinit var taskRepository: TaskRepository
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    /**
     * Read from preferences in init and passed to getAssigneeList and getAdapterData; it stays
     * null until init runs.
     */
    var constants: ConstantsResponse? = null

    companion object {
        @JvmStatic
        fun newInstance() = TaskFilterFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with onPrepareOptionsMenu, which clears the menu, so none of the activity's items
        // show while this screen is up.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity?)?.supportActionBar?.title =
            getString(R.string.toolbar_title_task_filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_task_filter, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupBindings must come first because init and handleViews both use viewModel.
        setupBindings()
        init()
        // The value posted in init still reaches this observer, because LiveData gives its latest
        // value to a newly active observer.
        handleViews()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.clear()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_apply -> {
                val filterAttributesList = arrayListOf<FilterAttributes?>()

                // Only panels that have been opened exist here, since they are built on first
                // touch. A child counts only if it holds the value list (list_values) or its root
                // is a ConstraintLayout (date range), and its tag is the column id.
                dataBind.linearFilterFieldCriteria.children.forEach {
                    val listValues = it.findViewById<RecyclerView>(R.id.list_values)
                    if (listValues != null) {
                        val adapter = listValues.adapter as FilterValuesAdapter
                        filterAttributesList.add(adapter.getFilterAttribute())
                    } else if (it is ConstraintLayout) {
                        val from =
                            it.findViewById<TextView>(R.id.input_from)?.text?.toString()
                        val to =
                            it.findViewById<TextView>(R.id.input_to)?.text?.toString()
                        // Only one end of the date range is filled in
                        if ((from.isNullOrBlank() && !to.isNullOrBlank()) ||
                            (to.isNullOrBlank() && !from.isNullOrBlank())
                        ) {
                            AppUtils.showErrorSnackBar(
                                context,
                                dataBind.constraintRootTaskFragment,
                                "Please add both To and From dates!"
                            )
                            // Switches the selection to the half-filled panel so it becomes
                            // visible. forEach is inline, so the return below leaves onClick
                            // itself: nothing is applied and the screen stays open.
                            it.tag?.toString()
                                ?.let { column -> viewModel.selectedFilterColumnId.postValue(column) }

                            return
                        }
                        // Packs the range as "actual=" + from + "to" + to, so "A" and "B" give
                        // "actual=AtoB". With both fields blank the result is "actual=to", and it
                        // is still added.
                        val filterAttribute = it.tag?.toString()
                            ?.let { it1 ->
                                FilterAttributes(
                                    it1,
                                    "actual=$from" + "to$to"
                                )
                            }
                        // A date panel without a tag adds nothing.
                        if (filterAttribute != null) {
                            filterAttributesList.add(filterAttribute)
                        }
                    }
                }

                // The list may hold nulls, since getFilterAttribute returns a nullable value.
                viewModel.setFilterAttributes(filterAttributesList)
                fragmentManager?.popBackStack()
            }
            R.id.button_reset -> {
                viewModel.taskType = TaskConstants.TaskType.ALL.toString()
                // Sets a fresh default TaskFilterAttributes rather than editing the current one,
                // so observers see a new value.
                viewModel.taskFilterAttributes.value = TaskViewModel.TaskFilterAttributes()
                fragmentManager?.popBackStack()
            }
            else -> {
            }
        }
    }

    /**
     * Puts back the toolbar title that onCreate replaced.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as AppCompatActivity?)?.supportActionBar?.title =
            getString(R.string.menu_tasks)
    }

    private fun setupBindings() {
        taskRepository = TaskRepository(apiInterface)
        val factory = TaskViewModelFactory(taskRepository, this)

        // The factory is used only if the activity has no TaskViewModel yet. Otherwise the
        // existing instance is returned and this fragment's repository is not used.
        viewModel = ViewModelProvider((activity as HomeActivity), factory).get(
            TaskViewModel::class.java
        )
        // Makes repository calls report to onStarted, onSuccess and onFailure below.
        viewModel.apiListener = this
    }

    private fun init() {
        // Each Triple holds the column id (used as view tag), the label, and the layout kind.
        // Attributes that share a label keep only the first.
        val filterLayoutList = viewModel.getSearchAttributes()
            .distinctBy { it.second }

        filterLayoutList.forEach {
            inflateFilterFieldLayout(it)
        }
        // Selects the first column by default. With no attributes null is posted, and no row
        // matches it.
        viewModel.selectedFilterColumnId.postValue(filterLayoutList.firstOrNull()?.first)

        filterLayoutList.firstOrNull()?.let {
            inflateFilterValuesLayout(it)
        }

        // Loads the creators that getCreatorList later observes for list panels.
        viewModel.getTaskCreatorList()
        constants = ConstantUtils.getConstantsPreference(context)
        viewModel.getAssigneeList(constants)
    }

    private fun handleViews() {
        // Clears the highlight on every row, highlights the row tagged with the new id, and shows
        // only the criteria panel with that tag. If that panel is not built yet, all panels are
        // hidden.
        viewModel.selectedFilterColumnId.observe(viewLifecycleOwner, {
            dataBind.linearFilterAttributes.children
                .forEach {
                    it.setBackgroundColor(Color.TRANSPARENT)
                }
            dataBind.linearFilterAttributes.findViewWithTag<View>(it)
                ?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedColor))

            val view = dataBind.linearFilterFieldCriteria.findViewWithTag<View>(it)
            dataBind.linearFilterFieldCriteria.children.forEach { child ->
                child.visibility = if (child == view) View.VISIBLE else View.GONE
            }
        })

        dataBind.actionButtons.buttonApply.setOnClickListener(this)
        dataBind.actionButtons.buttonReset.setOnClickListener(this)
    }

    private fun inflateFilterFieldLayout(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ) {

        val filterAttrView =
            layoutInflater.inflate(R.layout.layout_filter_field, null, false)?.apply {
                this.tag = filterMap.first
                this.isFocusableInTouchMode = true
                this.requestFocus()
                // Runs for every touch event, not just taps. Repeats are harmless because
                // inflateFilterValuesLayout skips panels that exist. postValue is delivered later,
                // so the panel is added before the observer shows it. Returning false leaves the
                // event for normal handling.
                this.setOnTouchListener { _, _ ->
                    viewModel.selectedFilterColumnId.postValue(filterMap.first)
                    inflateFilterValuesLayout(filterMap)
                    false
                }
            } ?: return

        filterAttrView.findViewById<TextView>(R.id.text_filter_attribute)?.text = filterMap.second

        dataBind.linearFilterAttributes.addView(filterAttrView)
    }

    private fun inflateFilterValuesLayout(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ) {

        // Tags are column id Strings, so == compares their contents.
        val view = dataBind.linearFilterFieldCriteria.children.find {
            it.tag == filterMap.first
        }

        if (view == null) {
            // Any layout kind other than DATE_RANGE falls back to the list panel.
            when (filterMap.third) {
                FilterConsts.FilterLayout.LIST -> {
                    inflateListLayout(filterMap)
                }
                FilterConsts.FilterLayout.DATE_RANGE -> {
                    inflateDateRangeLayout(filterMap)
                }
                else -> {
                    inflateListLayout(filterMap)
                }
            }
        }
    }

    private fun inflateListLayout(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
    ) {
        val filterOptionsView =
            layoutInflater.inflate(R.layout.layout_filter_values, null, false)?.apply {
                this.tag = filterMap.first
                this.isFocusableInTouchMode = true
                this.requestFocus()

                findViewById<RecyclerView>(R.id.list_values).apply {
                    layoutManager = LinearLayoutManager(context)
                    // Passes getCreatorList as a lambda, so creators are fetched only when the
                    // view model calls it.
                    adapter = viewModel.getAdapterData(filterMap.first, constants) {
                        getCreatorList()
                    }
                    val adapter = adapter as FilterValuesAdapter
                    // The date panel makes the same call with a null adapter and its two fields.
                    viewModel.populateFilterAttributes(filterMap.first, adapter)
                }
            } ?: return

        dataBind.linearFilterFieldCriteria.addView(filterOptionsView)
    }

    private fun inflateDateRangeLayout(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
    ) {
        val filterOptionsView =
            layoutInflater.inflate(R.layout.layout_filter_date_range, null, false)?.apply {
                this.tag = filterMap.first
                this.isFocusableInTouchMode = true
                this.requestFocus()
            } ?: return

        val rvRange = filterOptionsView.findViewById<RecyclerView>(R.id.list_date_duration)
        val editTextFrom = filterOptionsView.findViewById<EditText>(R.id.input_from)
        val editTextTo = filterOptionsView.findViewById<EditText>(R.id.input_to)

        if (rvRange != null) {
            rvRange.layoutManager = LinearLayoutManager(activity)
            // Preset durations are wired to the same From and To fields that onClick reads.
            rvRange.adapter = DateDurationAdapter(editTextFrom!!, editTextTo!!)
        }

        // Both fields open a date dialog that writes into the field that was tapped.
        editTextFrom.setOnClickListener {
            AppUtils.showDateDialog(filterOptionsView.context, it as EditText)
        }
        editTextTo.setOnClickListener {
            AppUtils.showDateDialog(filterOptionsView.context, it as EditText)
        }

        viewModel.populateFilterAttributes(filterMap.first, null, Pair(editTextFrom, editTextTo))
        dataBind.linearFilterFieldCriteria.addView(filterOptionsView)
    }

    /**
     * Returns at once. The list holds creators only if the LiveData already has them when
     * observed; otherwise it fills later in place. Each call adds another observer, and each
     * emission appends to every list handed out.
     */
    private fun getCreatorList(): ArrayList<Pair<String, String>> {
        val list = arrayListOf<Pair<String, String>>()
        val creatorList = viewModel.taskCreatorList
        creatorList.observe(viewLifecycleOwner, {
            list.addAll(it.map { creator ->
                Pair(creator.id!!, creator.name!!)
            })
        })

        return list
    }

    /**
     * Only the creator request shows the progress indicator, matching the dismissal in onSuccess.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (requestCode == TaskRepository.API_GET_TASK_CREATOR) {
            GifProgress.getInstance().showProgress(context)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        if (requestCode == TaskRepository.API_GET_TASK_CREATOR) {
            GifProgress.getInstance().dismissProgress()
        }
    }

    /**
     * Dismisses for any failing request, whatever its code.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
    }
}
