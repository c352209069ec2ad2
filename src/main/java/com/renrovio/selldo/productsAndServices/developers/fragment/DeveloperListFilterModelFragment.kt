/*
 * Builds a modal filter panel for the developer list, with a developer-name filter backed by an
 * API search and a rating filter backed by the fixed values 1 to 5. init inflates one selectable
 * field row per attribute plus the criteria layout of the first one. handleViews observes
 * selectedFilterColumnId to highlight the chosen row and show only its criteria layout. Earlier
 * selections are restored from the parent DeveloperListFragment's appliedFilter. On Apply, the
 * selections held by the list adapters are turned into a DeveloperListFilter and handed to
 * applyFilter.
 */
package com.renrovio.selldo.productsAndServices.developers.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.databinding.FragmentFilterModalBinding
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * applyFilter defaults to a no-op, so an instance built without a callback does nothing when Apply
 * or Clear All is pressed.
 */
class DeveloperListFilterModelFragment(val applyFilter: (filterValue:DeveloperListFragment.DeveloperListFilter) -> Unit = {}) : BaseModalFragment(), FilterFieldUtils,
    View.OnClickListener {
    // Set in init by casting parentFragment, so this modal must be shown as a child of a
    // DeveloperListFragment; any other host throws ClassCastException.
    lateinit var developerListFragment: DeveloperListFragment
    // Nullable: when no client is available, the developer search quietly yields an empty result.
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var dataBind: FragmentFilterModalBinding

    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    // Replaced with a fresh instance on every apply or clear, so it only holds the most recent
    // result.
    var developerListFilter =  DeveloperListFragment.DeveloperListFilter()
    override fun init() {
        developerListFragment = parentFragment as DeveloperListFragment
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        // Attributes come in the order declared in getDeveloperSearchAttributes, so developer_name
        // is the first field selected.
        val attributes = getDeveloperSearchAttributes()
        // Remove duplicates using a Set
        val uniqueKeys = mutableSetOf<String>()
        val uniqueAttributes = mutableListOf<Triple<String, String, FilterConsts.FilterLayout>>()

        // Duplicates are detected by label, the second element, not by key; of two triples
        // labelled "Rating", only the first is kept.
        attributes.forEach { attribute ->
            if (uniqueKeys.add(attribute.second)) { // Add the label to the set, if it's not already present
                uniqueAttributes.add(attribute) // Add the attribute to the list if the label is unique
            }
        }

        // Add the unique attributes to the layout
        for (item in uniqueAttributes) {
            dataBind.linearFilterFields.addView(inflateFilterFieldLayout(activity, item))
        }
        // Add the first filter criteria if applicable
        uniqueAttributes.firstOrNull()?.let {
            // Only the first attribute's criteria are inflated here; the others are inflated when
            // their row is touched.
            dataBind.linearFilterFieldCriteria.addView(inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, it))
        }

        // Null when there are no attributes, which leaves every row unhighlighted and hides all
        // criteria layouts.
        selectedFilterColumnId.value = uniqueAttributes.firstOrNull()?.first
    }

    // LiveData hands its latest value to a new observer, so the value set in init still reaches
    // the observer registered in handleViews.
    private val selectedFilterColumnId = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its applyFilter callback: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setupBindings() {}

    override fun handleViews() {
        dataBind.textTitle.setText(getString(R.string.title_filter_conversation_developer_by))
        // Each change clears every row's background and highlights the row whose tag equals the
        // key. It also shows only the criteria view tagged with that key; if none matches, all
        // criteria views are hidden.
        selectedFilterColumnId.observe(viewLifecycleOwner) { filterColumnId ->
            // set proper highlight to the selected item
            dataBind.linearFilterFields.children.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
            dataBind.linearFilterFields.findViewWithTag<View>(filterColumnId)?.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.selectedColor))
            val selectedField = dataBind.linearFilterFieldCriteria.findViewWithTag<View>(filterColumnId)
            dataBind.linearFilterFieldCriteria.children.forEach {
                it.visibility = if (it == selectedField) View.VISIBLE else View.GONE
            }
        }

        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }


    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        inflateValuesLayout(filterMap)
    }

    // The value is set before the new layout is added, so the observer's pass only toggles layouts
    // already in the container.
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>){
        selectedFilterColumnId.value = filterMap.first
        // populate filter values for the selected filter
        val inflatedLayout = inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, filterMap)
        // A null layout adds nothing, and the criteria container keeps its current children.
        if (inflatedLayout != null) {
            dataBind.linearFilterFieldCriteria.addView(inflatedLayout)
        }
    }


    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*>? {
        return getAdapterData(filterMap.first)
    }

    // Only "rating" gets preset values, as id/label pairs "1" through "5"; any other key gets an
    // empty adapter.
    private fun getAdapterData(key : String): FilterValuesAdapter {
        val list = ArrayList<Pair<String, String>>()
        when (key) {
            "rating" -> {
                list.add(Pair("1","1"))
                list.add(Pair("2","2"))
                list.add(Pair("3","3"))
                list.add(Pair("4","4"))
                list.add(Pair("5","5"))
            }
        }
        return FilterValuesAdapter(list, key, isSingleSelectionFilter(key))
    }


    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText,EditText>?,
        rangeViews: Pair<CurrencyEditText,CurrencyEditText>?,
        inputFields: EditText?
    ) {
        // Previously applied values are read from the parent's map, so reopening the modal shows
        // the last selection.
        val appliedFilter = developerListFragment.appliedFilter
        val valuesAdapter = adapter as FilterValuesAdapter?
        val list = valuesAdapter?.listItems
        var savedValue: String? = null
        when (filterMap.first) {
            "rating" -> {
                if(appliedFilter.containsKey("rating")){
                    // Example: a stored value of 3 becomes "3", which selects the pair ("3","3")
                    // further down.
                    savedValue = appliedFilter["rating"].toString()
                    inputFields?.setText(savedValue)
                }
            }
        }
        if (savedValue != null) {
            // Comma-separated values select each matching id; an id not found in the adapter's
            // list is skipped.
            val split = savedValue.split(",")
            for (s in split) {
                val element = list?.find { it.first == s }
                if (element != null) {
                    valuesAdapter?.setSelectedItem(element)
                }
            }
        }
    }


    // to make api call
    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*> {
        val list = ArrayList<Pair<String, String>>()
        // Only queries of three or more characters trigger a search; "ab" returns an empty
        // adapter.
        if(search.length>2){
            val adapter = if(filterMap.first == "developer_name"){
                val adapter = FilterValuesAdapter(ArrayList(), filterMap.first, isSingleSelectionFilter(filterMap.first))
                lifecycleScope.launch(Dispatchers.IO){
                    // An IOException, a missing client or a null body all resolve to an empty
                    // list.
                    val response = try { apiInterface?.getInventoryDevelopers(search, 30)?.body() } catch (e: IOException) { null } ?: emptyList()
                    // The adapter is updated on the main thread because the update reaches the
                    // RecyclerView.
                    withContext(Dispatchers.Main){
                        val list = ArrayList<Pair<String, String>>()
                        // Each developer becomes an (id, name) pair; the id is what is later
                        // applied as the filter value.
                        response .forEach { item ->
                            list.add(Pair(item.id, item.name))
                        }

                        adapter.updateData(list)
                    }
                }
                // Returned empty right away and filled in when the request completes.
                adapter
            } else FilterValuesAdapter(ArrayList(), filterMap.first, isSingleSelectionFilter(filterMap.first))
            return adapter
        }
        return FilterValuesAdapter(list, filterMap.first, isSingleSelectionFilter(filterMap.first))
    }

    private fun setListAttributes(view: View): FilterAttributes? {
        // Expects a LinearLayout holding list_values with a FilterValuesAdapter; any other
        // structure throws on the casts.
        val adapter = (view as LinearLayout).findViewById<RecyclerView>(R.id.list_values).adapter as FilterValuesAdapter
        return adapter.filterAttribute
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_apply -> {
                // get and save input field value
                val attributesList = ArrayList<FilterAttributes>()
                if (v.id == R.id.button_apply) {
                    // get all the filter text values
                    for (view in dataBind.linearFilterFieldCriteria.children) {
                        // Only LIST and API_LIST layouts are read; criteria views with any other
                        // layout tag add nothing.
                        when (view.getTag(R.id.TAG_FILTER_LAYOUT)) {
                            FilterConsts.FilterLayout.LIST -> {
                                // A null attribute means nothing was selected in that list, so
                                // that field is left out of the filter.
                                val filerAttributes = setListAttributes(view)
                                filerAttributes?.let { attributesList.add(it) }
                            }
                            FilterConsts.FilterLayout.API_LIST -> {
                                val filerAttributes = setListAttributes(view)
                                filerAttributes?.let { attributesList.add(it) }
                            }

                            else -> {}
                        }
                    }


                }
                // The filter is applied before dismissing, so the callback runs while the fragment
                // is still attached.
                applyDeveloperFilter(attributesList)
                dismiss()
            }
            R.id.button_clear_all -> {
                // An empty list produces a default DeveloperListFilter, which clears both
                // developer and rating.
                applyDeveloperFilter(arrayListOf())
                dismiss()
            }
            R.id.image_button_close -> dismiss()
        }
    }

    private fun applyDeveloperFilter(filterAttributes: ArrayList<FilterAttributes>) {
        // Starting from a new instance means any field missing from filterAttributes falls back to
        // its default.
        developerListFilter = DeveloperListFragment.DeveloperListFilter()
        // copy the selected values from filterAttributes into the developer list filter and pass it to applyFilter
        filterAttributes.forEach {
            // Keys other than these two are ignored, and a null value is stored as "".
            when (it.key) {
                "developer_name" -> developerListFilter.developer = it.value ?: ""
                "rating" -> developerListFilter.rating = it.value ?:""
            }
        }
        applyFilter.invoke(developerListFilter)
    }

    private fun isSingleSelectionFilter(key : String):Boolean{
        // Both current filters are single-select, so every adapter built here allows only one
        // chosen value.
        val singleSelectFiltersList = arrayListOf("developer_name", "rating")
        return singleSelectFiltersList.contains(key)
    }

    private fun getDeveloperSearchAttributes() : MutableList<Triple<String, String, FilterConsts.FilterLayout>>{
        // The key is the first element, the visible label the second, and the third picks the
        // layout type that onClick later matches on.
        return arrayListOf(
            Triple("developer_name","Developer",FilterConsts.FilterLayout.API_LIST),
            Triple("rating","Rating",FilterConsts.FilterLayout.LIST),
        )
    }

    // These constants hold the same keys that appear as string literals throughout this class.
    companion object {
        const val FILTER_DEVELOPER_NAME = "developer_name"
        const val FILTER_RATING = "rating"
    }


}
