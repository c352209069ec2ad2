/*
 * Builds the views for a filter screen: a clickable row for each filter attribute and, for each
 * layout kind, a values panel (searchable list, API-backed list, date range, range slider, single
 * or double text input). Each filter is described by a Triple of key, display label and layout
 * kind, and the key becomes the tag of every view built for it. Value panels also store their
 * layout kind under R.id.TAG_FILTER_LAYOUT. Implementers supply the row click handler, the list
 * adapters and populateFilterAttributes, which each value panel calls last to restore selected
 * values into the views it just built.
 */
package com.renrovio.selldo.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.google.android.material.slider.RangeSlider
import java.text.NumberFormat

/**
 * Filter field utilities is an interface which includes the common functions for inflating
 * filter field and filter value layouts.
 */
interface FilterFieldUtils {

    /**
     * Receives the same Triple that built the row, so the handler knows which filter was tapped.
     */
    fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>)

    /**
     * Inflates layout_filter_field without a parent and returns it for the caller to attach. It
     * returns null when the activity is null or inflation yields nothing.
     */
    fun inflateFilterFieldLayout(
        activity: FragmentActivity?,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): View? {
        val view =
            activity?.layoutInflater?.inflate(R.layout.layout_filter_field, null, false)
        view?.let {
            // Tagging the row with the key lets callers find it among its siblings by filter key.
            it.tag = filterMap.first
            it.setOnClickListener {
                fieldTouchListener(
                    filterMap
                )
            }
            // The label view is looked up as nullable, so a layout without it still produces a
            // clickable row with no text.
            val viewFilter: TextView? = it.findViewById(R.id.text_filter_attribute)
            viewFilter?.text = filterMap.second
            return view
        }
        return null
    }

    fun inflateFilterValuesLayout(
        activity: FragmentActivity?,
        criteriaLayout: LinearLayout?,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        measureUnit: String? = null
    ): View? {
        // Do not show multiple values for same layout
        if (criteriaLayout != null && criteriaLayout.children.firstOrNull { child -> child.tag == filterMap.first } != null) {
            // A child with the same key tag already exists, so null tells the caller no new panel
            // was built. When criteriaLayout is null this check is skipped.
            return null
        }

        // The branch is chosen by the layout kind in the Triple's third slot, and only the
        // DOUBLE_INPUT branch uses measureUnit.
        return when (filterMap.third) {
            FilterConsts.FilterLayout.LIST -> {
                inflateListLayout(activity, filterMap)
            }
            FilterConsts.FilterLayout.API_LIST -> {
                inflateApiListLayout(activity, filterMap)
            }
            FilterConsts.FilterLayout.DATE_RANGE -> {
                inflateDateRangeLayout(activity, filterMap)
            }
            FilterConsts.FilterLayout.RANGE -> {
                inflateRangeLayout(activity, filterMap)
            }
            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                inflateSingleInputLayout(activity, filterMap)
            }
            FilterConsts.FilterLayout.DOUBLE_INPUT -> {
                // A null measureUnit stays null, which makes the double input fall back to Sq.Ft.
                // hints.
                inflateDoubleInputLayout(
                    activity,
                    filterMap,
                    measureUnit?.let { AppUtils.getMeasureReadableName(it) }
                )
            }
        }
    }

    /**
     * Called once with an empty string when an API list panel is built, and again with the current
     * text on every change in its search box.
     */
    fun searchListDataFromApi(search: String, filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*>?

    fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>) : RecyclerView.Adapter<*>?

    /** Any filter layout which is using RecyclerView to show values with search functionality. */
    private fun inflateListLayout(
        activity: FragmentActivity?,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): View? {
        val view =
            activity?.layoutInflater?.inflate(R.layout.layout_filter_values, null, false)
        // The layout kind goes under a separate tag id so that the plain tag can still hold the
        // filter key.
        view?.setTag(R.id.TAG_FILTER_LAYOUT, FilterConsts.FilterLayout.LIST)
        view?.let {
            it.tag = filterMap.first
            val inputSearch: EditText = it.findViewById(R.id.input_search)
            val listValues: RecyclerView = it.findViewById(R.id.list_values)
            listValues.apply {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                // The search watcher below casts this adapter to FilterValuesAdapter. It must
                // therefore be a non-null FilterValuesAdapter, or the first keystroke throws.
                adapter = setListAdapter(filterMap)
            }

            inputSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Filtering happens in place on the same adapter for every change, deletions
                // included.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    (listValues.adapter as FilterValuesAdapter).filter(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            // Restoring runs after the adapter is attached, so restored selections land on the
            // adapter that is on screen.
            populateFilterAttributes(filterMap, adapter = listValues.adapter)
            return view
        }
        return null
    }

    /** Any filter layout which is using RecyclerView to shows values from API with search functionality. */
    private fun inflateApiListLayout(
        activity: FragmentActivity?,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): View? {
        val view =
            activity?.layoutInflater?.inflate(R.layout.layout_filter_values, null, false)
        view?.setTag(R.id.TAG_FILTER_LAYOUT, FilterConsts.FilterLayout.API_LIST)
        view?.let {
            it.tag = filterMap.first
            val inputSearch: EditText = it.findViewById(R.id.input_search)
            val listValues: RecyclerView = it.findViewById(R.id.list_values)
            // The hint asks for three characters, but this code calls searchListDataFromApi on
            // every text change whatever its length.
            inputSearch.hint = inputSearch.context.getString(R.string.message_enter_three_characters)

            listValues.apply {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                // The first adapter is built from an empty search string.
                adapter = searchListDataFromApi("", filterMap)
            }

            inputSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change replaces the adapter with a fresh one from searchListDataFromApi
                    // and then filters it locally with the same text. The replacement must also be
                    // a FilterValuesAdapter for the cast to hold.
                    listValues.adapter = searchListDataFromApi(
                        s.toString(),
                        filterMap
                    )
                    (listValues.adapter as FilterValuesAdapter).filter(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            // Receives the adapter that was built from the empty search.
            populateFilterAttributes(filterMap, adapter = listValues.adapter)
            return view
        }
        return null
    }

    /** Inflates specific date range layout to allow user to select specific date duration or
     * custom from - to dates values. */
    private fun inflateDateRangeLayout(
        activity: FragmentActivity?,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): View? {
        val view =
            activity?.layoutInflater?.inflate(R.layout.layout_filter_date_range, null, false)
        view?.setTag(R.id.TAG_FILTER_LAYOUT, FilterConsts.FilterLayout.DATE_RANGE)
        view?.let {
            it.tag = filterMap.first
            // The duration list is optional: without it the shortcuts are skipped, but the from
            // and to inputs still open date dialogs.
            val listValues: RecyclerView? = it.findViewById(R.id.list_date_duration)
            val inputFrom: EditText = it.findViewById(R.id.input_from)
            val inputTo: EditText = it.findViewById(R.id.input_to)

            listValues?.let { list ->
                list.apply {
                    layoutManager = LinearLayoutManager(context)
                    isNestedScrollingEnabled = false
                    // The adapter gets both date inputs so it has access to the fields the panel
                    // shows.
                    adapter = DateDurationAdapter(inputFrom, inputTo)
                }
            }

            // The dialog is opened with the panel's context for whichever input was tapped.
            inputFrom.setOnClickListener { v ->
                AppUtils.showDateDialog(it.context, v as EditText)
            }

            inputTo.setOnClickListener { v ->
                AppUtils.showDateDialog(it.context, v as EditText)
            }

            // Passes the from and to inputs as the dateRangeViews pair.
            populateFilterAttributes(filterMap, dateRangeViews = Pair(inputFrom, inputTo))
            return view
        }
        return null
    }

    /** Inflates specific range slider layout to allow user to select range */
    private fun inflateRangeLayout(
        activity: FragmentActivity?,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): View? {
        val view =
            activity?.layoutInflater?.inflate(R.layout.layout_filter_range, null, false)
        view?.setTag(R.id.TAG_FILTER_LAYOUT, FilterConsts.FilterLayout.RANGE)
        view?.let {
            it.tag = filterMap.first
            val slider: RangeSlider = it.findViewById(R.id.slider)
            val inputMinValue: CurrencyEditText =
                it.findViewById(R.id.input_min_value)
            val inputMaxValue: CurrencyEditText =
                it.findViewById(R.id.input_max_value)
            // The min and max inputs show the currency symbol from AppUtils.
            inputMinValue.setCurrency(AppUtils.getCurrencySymbol(activity))
            inputMaxValue.setCurrency(AppUtils.getCurrencySymbol(activity))
            val textMinValue: TextView? = it.findViewById(R.id.text_min_value)
            // The end labels match the slider bounds of 0 and 25 rather than the amounts in the
            // inputs.
            textMinValue?.text = "0 ${AppUtils.getCurrencySymbol(activity)}"
            val textMaxValue: TextView? = it.findViewById(R.id.text_max_value)
            textMaxValue?.text = "25 ${AppUtils.getCurrencySymbol(activity)}"

            inputMinValue?.setText(NumberFormat.getInstance().format(0))
            // The default maximum is 25 × 10,000,000 = 250,000,000, matching the slider's upper
            // bound. NumberFormat uses the default locale, so grouping separators vary, for
            // example "250,000,000" in US English.
            inputMaxValue?.setText(NumberFormat.getInstance().format(250000000))
            // The slider runs from 0 to 25 in steps of 0.5 in units of 10,000,000, and its thumb
            // labels carry a " Cr" suffix.
            slider.valueFrom = 0.0f
            slider.valueTo = 25.0f
            slider.stepSize = 0.5f
            slider.values = listOf(0.0f, 25.0f)
            slider.setLabelFormatter { value ->
                NumberFormat.getInstance().format(value) + " Cr"
            }
            slider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener{
                override fun onStartTrackingTouch(slider: RangeSlider) {
                }

                // Inputs are updated only when a drag ends, not while the thumbs move. Nothing
                // here moves the slider when the inputs are edited.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    // Thumb values are scaled by 10,000,000; for example, a min thumb at 2.5
                    // writes 25,000,000.
                    inputMinValue?.setText(NumberFormat.getInstance().format(slider.values[0]*10000000))
                    inputMaxValue?.setText(NumberFormat.getInstance().format(slider.values[1]*10000000))
                }

            })
            // The currency inputs, not the slider, are passed as rangeViews for restoring.
            populateFilterAttributes(filterMap, rangeViews = Pair(inputMinValue, inputMaxValue))
            return view
        }
        return null
    }

    /** Inflates specific single input layout to allow user to enter values */
    private fun inflateSingleInputLayout(
        activity: FragmentActivity?,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): View? {
        val view =
            activity?.layoutInflater?.inflate(R.layout.layout_filter_single_input, null, false)
        view?.setTag(R.id.TAG_FILTER_LAYOUT, FilterConsts.FilterLayout.SINGLE_INPUT)
        view?.let { v ->
            v.tag = filterMap.first
            val inputValue: EditText = v.findViewById(R.id.input_value)
            // The hint reuses the filter's display label because the panel has no separate title.
            inputValue?.hint = filterMap.second
            populateFilterAttributes(filterMap, inputFields = inputValue)
            return view
        }
        return null
    }

    /** Inflates specific double input layout to allow user to enter values */
    private fun inflateDoubleInputLayout(
        activity: FragmentActivity?,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        unit: String?
    ): View? {
        val view =
            activity?.layoutInflater?.inflate(R.layout.layout_filter_double_input, null, false)
        view?.setTag(R.id.TAG_FILTER_LAYOUT, FilterConsts.FilterLayout.DOUBLE_INPUT)
        view?.let { v ->
            v.tag = filterMap.first
            val inputMin: EditText = v.findViewById(R.id.input_min_value)
            val inputMax: EditText = v.findViewById(R.id.input_max_value)
            // A custom unit is shown only when it is non-blank and the key is carpet_area or
            // saleable_area. Any other key, even with a unit, gets Sq.Ft. hints.
            if (unit.isNullOrBlank().not() &&
                (v.tag == "carpet_area" ||
                        v.tag == "saleable_area")
            ) {
                inputMin?.hint = "Min ($unit)"
                inputMax.hint = "Max ($unit)"
            } else {
                inputMin?.hint = "Min (Sq.Ft.)"
                inputMax.hint = "Max (Sq.Ft.)"
            }

            // The min and max inputs travel through the same dateRangeViews slot that the date
            // range panel uses for its from and to fields.
            populateFilterAttributes(filterMap, dateRangeViews = Pair(inputMin, inputMax))
            return view
        }
        return null
    }

    /** Applying selected filter attributes to the views. */
    fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>? = null,
        dateRangeViews: Pair<EditText, EditText>? = null,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>? = null,
        inputFields: EditText? = null
    )
}
