/*
 * Renders a list of report filter rows, one per Int in filterType, where the Int (0 to 6) picks
 * the field the row filters on and which dropdowns and text fields it shows. Every row reads and
 * writes one string map, filterParams, under form-style keys such as
 * filterParams[4][created_at][value][start_date], and the hosting code reads that map back through
 * filterString. When appliedFilter has content at bind time, filterParams is replaced by that same
 * map object, so defaults and edits land in appliedFilter too. Dropdowns are filled by
 * setArrayAdapter from the Common lists, and each bind rebuilds the row's click handlers, text
 * watchers and remove button.
 */
package com.renrovio.selldo.customReports.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.CustomFilterItemsBinding
import com.renrovio.selldo.utils.AppUtils
import com.google.android.material.textfield.TextInputLayout

/**
 * Lint's NotifyDataSetChanged warning is suppressed for the class because every remove button
 * calls notifyDataSetChanged after editing filterType. The row list is the filterType object
 * itself, so removing a filter shrinks that list in place, and any other code holding the same
 * reference sees the shorter list.
 */
@SuppressLint("NotifyDataSetChanged")
class CustomReportFilterAdapter(
    val context: Context,
    private var appliedFilter: HashMap<String, String>,
    var filterType: ArrayList<Int>,
    val onFilterRemoved: (Int) -> Unit
) : RecyclerView.Adapter<CustomReportFilterAdapter.MyViewHolder>() {

    /**
     * Working state for every row, keyed by strings of the form filterParams[type][field][operator
     * or value][label or value]. It starts as the adapter's own empty map. onBindViewHolder
     * reassigns it to appliedFilter whenever that map is non-empty, and after that both names
     * point at one object. It is never assigned anything else, so once shared it stays shared even
     * if appliedFilter is later emptied.
     */
    private var filterParams: HashMap<String, String> = HashMap()
    /**
     * Returns the map object itself, not a snapshot, so the caller sees later edits and any change
     * the caller makes reaches the rows. Before the first bind with a non-empty appliedFilter it
     * is the adapter's own map. From that bind on it is appliedFilter.
     */
    val filterString get() = filterParams
    /**
     * Holds the row's view binding and the two watchers currently attached to its text fields.
     * Keeping the watcher references lets onBindViewHolder detach them when the holder is recycled
     * for a different row.
     */
    class MyViewHolder(val binding: CustomFilterItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by a bind of type 0, 4 or 5, and null after a bind of any other type.
         */
        var filter2Watcher: TextWatcher? = null
        /**
         * Set only by a bind of type 4 or 5, and null otherwise.
         */
        var filter4Watcher: TextWatcher? = null
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        // attachToParent is false because RecyclerView adds the view itself. There is a single
        // view type, so every row inflates the same layout and the bind step hides whatever inputs
        // the row's type does not use.
        val binding = CustomFilterItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {

        // One row per entry, duplicates included. Map keys are built from the type number, not the
        // position, so two rows of the same type read and write the same keys.
        return filterType.size
    }

    /**
     * Sets up a possibly recycled row for filterType[position]. The order of steps matters. Old
     * watchers are detached first. Then filterParams may take over appliedFilter and the empty
     * flag is captured. Finally the type's branch writes its default operator, fills the fields
     * and attaches new listeners. In every branch a field's text is set before its new watcher is
     * attached, so filling the field at bind never writes back into the map.
     */
    @SuppressLint("InflateParams")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A recycled holder still carries the watchers of the row it showed before. If they stayed
        // attached, the setText calls below would fire them and write the old row's keys, for
        // example a created_at date into a name row. Detaching them here, before any text is set,
        // prevents that.
        holder.filter2Watcher?.let { holder.binding.filter2.removeTextChangedListener(it) }
        holder.filter4Watcher?.let { holder.binding.filter4.removeTextChangedListener(it) }
        // Cleared so that types attaching no watcher (1, 2, 3 and 6) leave the holder with none,
        // and the next bind has nothing stale to detach.
        holder.filter2Watcher = null
        holder.filter4Watcher = null
        // Any non-empty applied map becomes filterParams. After this step appliedFilter is either
        // empty or the very same object as filterParams. So every expression below that prefers
        // appliedFilter and falls back to filterParams ends up with filterParams' value. Example:
        // appliedFilter holds only type 1's operator keys, so the defaults written for other
        // types' rows are stored in appliedFilter as well.
        if(appliedFilter.isNotEmpty()) {
            // Logs the whole applied map on every bind of every row.
            Log.d("TAG", "onBindViewHolder: $appliedFilter")
            filterParams=appliedFilter
        }
        // Captured before any defaults are written, since filterParams may be the same map as appliedFilter
        val empty=appliedFilter.isEmpty()
        // Picks the row's inputs and map keys by type number. A value outside 0 to 6 matches no
        // branch, so that row keeps whatever text, visibility and listeners its holder had from an
        // earlier bind.
        when(filterType[position]) {
            // Type 0 is a free-text filter on name: an operator is picked in filter1 and a value
            // is typed into filter2. The picklist and end-date inputs are hidden.
            0-> {
                holder.binding.inputFilter3.visibility=View.GONE
                holder.binding.inputFilter4.visibility=View.GONE
                // The row title is the second element of Common.triplets at the same index as the
                // type number, and every branch follows that pattern.
                holder.binding.filterName.text=Common.triplets[0].second

                // Operator choices as (value, label) pairs. Position p in this list is position p
                // in the dropdown built from it, which the click handler relies on.
                val filtersValues=Common.textFieldsFiltersValues.toList()
                // Writes the first list entry as the default operator when none was applied or picked. The
                // list must be non-empty, or index 0 throws. When the maps are shared, this
                // default also lands in appliedFilter.
                if((appliedFilter.isEmpty() || appliedFilter["filterParams[0][name][operator][label]"].isNullOrEmpty()) && filterParams["filterParams[0][name][operator][label]"].isNullOrEmpty()){

                    filterParams["filterParams[0][name][operator][label]"]=filtersValues[0].second
                    filterParams["filterParams[0][name][operator][value]"]=filtersValues[0].first
                }


                // Shows the operator label. Because of the sharing rule above, this is the label
                // held in filterParams: either the one picked earlier or the default just written.
                // Example: with no applied map and nothing picked, filter1 shows
                // filtersValues[0].second.
                holder.binding.filter1.setText(if(appliedFilter.isEmpty() || appliedFilter["filterParams[0][name][operator][label]"].isNullOrEmpty()) filterParams["filterParams[0][name][operator][label]"] else appliedFilter["filterParams[0][name][operator][label]"])
                holder.binding.filter1.setAdapter(setArrayAdapter(filtersValues))
                // Opens the whole list on any touch instead of waiting for typed characters.
                // Returning false leaves the touch unconsumed, so the view's normal touch handling
                // still runs.
                holder.binding.filter1.setOnTouchListener { _, _ ->
                    holder.binding.filter1.showDropDown()
                    false
                }
                // Stores the picked pair, the label for display and the value for the request.
                // is_empty and is_not_empty take no value, so they hide the value field and drop
                // the value key. Picking another operator shows the field again, but its leftover
                // text is not written back until the text changes.
                holder.binding.filter1.setOnItemClickListener { _, _, p, _ ->
                    val item=filtersValues[p]

                    if(item.first=="is_empty" || item.first=="is_not_empty") {
                        holder.binding.inputFilter2.visibility = View.GONE
                        filterParams.remove("filterParams[0][name][value]")

                    }else{
                        holder.binding.inputFilter2.visibility = View.VISIBLE
                    }

                    filterParams["filterParams[0][name][operator][label]"]=item.second
                    filterParams["filterParams[0][name][operator][value]"]=item.first

                }

                // Read from appliedFilter. When empty is false the two maps are one object, so
                // this is also the operator picked in this row.
                val filterOperatorValue=appliedFilter["filterParams[0][name][operator][value]"]

                // The value field is hidden at bind only for an is_empty or is_not_empty operator
                // while the maps are shared. With empty true it is shown whatever operator was
                // picked before the row scrolled away.
                holder.binding.inputFilter2.visibility=if(!empty && (filterOperatorValue=="is_empty" || filterOperatorValue=="is_not_empty")) View.GONE else View.VISIBLE

                // Falls back to filterParams like the operator label does. The result may be null,
                // in which case the field is set to an empty string.
                val txt=if(appliedFilter.isEmpty() || appliedFilter["filterParams[0][name][value]"].isNullOrEmpty()) filterParams["filterParams[0][name][value]"] else  appliedFilter["filterParams[0][name][value]"]
                // Date rows (4 and 5) make filter2 non-focusable and give it a date-dialog click
                // listener. A holder recycled from such a row would keep those, so type 0 restores
                // plain text input and focus and drops the click listener.
                holder.binding.filter2.inputType=InputType.TYPE_CLASS_TEXT
                holder.binding.filter2.isFocusable=true
                holder.binding.filter2.isFocusableInTouchMode=true
                holder.binding.filter2.setOnClickListener(null)
                holder.binding.filter2.setText(if(txt.isNullOrEmpty()) "" else txt)

                // On every change, copies the whole current field text into the value key instead
                // of the changed span s, so the key mirrors what is on screen. An emptied field
                // stores an empty string; the key is not removed.
                holder.filter2Watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        filterParams["filterParams[0][name][value]"]="${holder.binding.filter2.text}"

                    }
                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                holder.binding.filter2.addTextChangedListener(holder.filter2Watcher)

                // Clears this type's three keys from both maps; the second removal does nothing
                // when the maps are one object. filterType.remove(0) on a list of Int removes the
                // first element equal to 0, not the element at index 0. So the row is found by its
                // type, and if the type appears twice only the first entry goes.
                holder.binding.removeFilter.setOnClickListener {
                    filterParams.remove("filterParams[0][name][operator][label]")
                    appliedFilter.remove("filterParams[0][name][operator][label]")
                    filterParams.remove("filterParams[0][name][operator][value]")
                    appliedFilter.remove("filterParams[0][name][operator][value]")
                    filterParams.remove("filterParams[0][name][value]")
                    appliedFilter.remove("filterParams[0][name][value]")
                    // position is the value captured at bind time. The notifyDataSetChanged that
                    // follows makes every row rebind against the shortened list.
                    notifyItemRemoved(position)
                    filterType.remove(0)
                    notifyDataSetChanged()
                }

            }
            // Type 1 is a picklist filter on entity_type: an operator is picked in filter1 and a
            // value in filter3 from Common.entityTypeFilterValues. The text and end-date inputs
            // are hidden.
            1->{
                holder.binding.inputFilter2.visibility=View.GONE
                holder.binding.inputFilter4.visibility=View.GONE
                holder.binding.filterName.text=Common.triplets[1].second
                // Types 1, 2 and 3 share this operator list and differ only in their value list
                // and key segment.
                val filtersValues=Common.pickListFilterValues.toList()
                val filterEntityTypesValue=Common.entityTypeFilterValues.toList()

                // Same defaulting as type 0. With no operator label applied or picked, the first
                // pickListFilterValues pair becomes the operator. An empty list would make index 0
                // throw.
                if((appliedFilter.isEmpty() || appliedFilter["filterParams[1][entity_type][operator][label]"].isNullOrEmpty()) && filterParams["filterParams[1][entity_type][operator][label]"].isNullOrEmpty()){
                    filterParams["filterParams[1][entity_type][operator][label]"]=filtersValues[0].second
                    filterParams["filterParams[1][entity_type][operator][value]"]=filtersValues[0].first
                }
                holder.binding.filter1.setText(if(appliedFilter.isEmpty() || appliedFilter["filterParams[1][entity_type][operator][label]"].isNullOrEmpty()) filterParams["filterParams[1][entity_type][operator][label]"] else appliedFilter["filterParams[1][entity_type][operator][label]"])
                holder.binding.filter1.setAdapter(setArrayAdapter(filtersValues))
                holder.binding.filter1.setOnTouchListener { _, _ ->
                    holder.binding.filter1.showDropDown()
                    false
                }
                // is_null and is_not_null take no value, so the value dropdown is hidden and both
                // value keys are dropped. Other operators show it again. The text left in filter3
                // is not cleared.
                holder.binding.filter1.setOnItemClickListener { _, _, p, _ ->
                    val item=filtersValues[p]

                    if(item.first=="is_null" || item.first=="is_not_null") {
                        holder.binding.inputFilter3.visibility = View.GONE
                        filterParams.remove("filterParams[1][entity_type][value][value]")
                        filterParams.remove("filterParams[1][entity_type][value][label]")
                    }else{
                        holder.binding.inputFilter3.visibility = View.VISIBLE
                    }
                    filterParams["filterParams[1][entity_type][operator][label]"]=item.second
                    filterParams["filterParams[1][entity_type][operator][value]"]=item.first

                }

                // As in type 0, visibility at bind follows this operator only when appliedFilter
                // is non-empty, and the field is shown otherwise.
                val filterOperatorValue=appliedFilter["filterParams[1][entity_type][operator][value]"]

                holder.binding.inputFilter3.visibility=if(!empty && (filterOperatorValue=="is_null" || filterOperatorValue=="is_not_null")) View.GONE else View.VISIBLE


                // The value label comes whole from one map. When appliedFilter is non-empty it is
                // the same object as filterParams, so both branches read the same place. The split
                // only matters while filterParams is the adapter's own map. A missing label sets
                // null, which leaves the field empty.
                if(appliedFilter.isEmpty())
                    holder.binding.filter3.setText(filterParams["filterParams[1][entity_type][value][label]"])
                else
                    holder.binding.filter3.setText(appliedFilter["filterParams[1][entity_type][value][label]"])

                holder.binding.filter3.setAdapter(setArrayAdapter(filterEntityTypesValue))
                holder.binding.filter3.setOnTouchListener { _, _ ->
                    holder.binding.filter3.showDropDown()
                    false
                }
                // Stores the picked pair's first element under the value key and its second under
                // the label key. An entry whose first element is is_null or is_not_null clears
                // both keys instead.
                holder.binding.filter3.setOnItemClickListener { _, _, p, _ ->
                    val item=filterEntityTypesValue[p]

                    if(item.first=="is_null" || item.first=="is_not_null") {
                        filterParams.remove("filterParams[1][entity_type][value][value]")
                        filterParams.remove("filterParams[1][entity_type][value][label]")
                    }else{
                        filterParams["filterParams[1][entity_type][value][value]"]=item.first
                        filterParams["filterParams[1][entity_type][value][label]"]=item.second
                    }

                }

                // Clears all four type 1 keys from both maps, then removes the first filterType
                // element equal to 1, by element and not by index.
                holder.binding.removeFilter.setOnClickListener {
                    appliedFilter.remove("filterParams[1][entity_type][operator][label]")
                    appliedFilter.remove("filterParams[1][entity_type][operator][value]")
                    appliedFilter.remove("filterParams[1][entity_type][value][label]")
                    appliedFilter.remove("filterParams[1][entity_type][value][value]")
                    filterParams.remove("filterParams[1][entity_type][operator][label]")
                    filterParams.remove("filterParams[1][entity_type][operator][value]")
                    filterParams.remove("filterParams[1][entity_type][value][label]")
                    filterParams.remove("filterParams[1][entity_type][value][value]")
                    notifyItemRemoved(position)
                    filterType.remove(1)
                    notifyDataSetChanged()
                }
            }
            // Type 2 works like type 1 on the report_type keys, with Common.reportTypesValues as
            // the value list.
            2->{
                holder.binding.inputFilter2.visibility=View.GONE
                holder.binding.inputFilter4.visibility=View.GONE
                holder.binding.filterName.text=Common.triplets[2].second
                val filtersValues=Common.pickListFilterValues.toList()
                val filterReportTypesValue=Common.reportTypesValues.toList()

                // Writes the first pickListFilterValues pair as the default operator when no label
                // is applied or picked.
                if((appliedFilter.isEmpty() || appliedFilter["filterParams[2][report_type][operator][label]"].isNullOrEmpty()) && filterParams["filterParams[2][report_type][operator][label]"].isNullOrEmpty()){
                    filterParams["filterParams[2][report_type][operator][label]"]=filtersValues[0].second
                    filterParams["filterParams[2][report_type][operator][value]"]=filtersValues[0].first
                }

                holder.binding.filter1.setText(if(appliedFilter.isEmpty() || appliedFilter["filterParams[2][report_type][operator][label]"].isNullOrEmpty()) filterParams["filterParams[2][report_type][operator][label]"] else appliedFilter["filterParams[2][report_type][operator][label]"])
                holder.binding.filter1.setAdapter(setArrayAdapter(filtersValues))
                holder.binding.filter1.setOnTouchListener { _, _ ->
                    holder.binding.filter1.showDropDown()
                    false
                }
                // Works like type 1's operator handler: operators without a value hide filter3 and
                // drop both report_type value keys.
                holder.binding.filter1.setOnItemClickListener { _, _, p, _ ->
                    val item=filtersValues[p]

                    if(item.first=="is_null" || item.first=="is_not_null") {
                        holder.binding.inputFilter3.visibility = View.GONE
                        filterParams.remove("filterParams[2][report_type][value][value]")
                        filterParams.remove("filterParams[2][report_type][value][label]")
                    }else{
                        holder.binding.inputFilter3.visibility = View.VISIBLE
                    }

                    filterParams["filterParams[2][report_type][operator][label]"]=item.second
                    filterParams["filterParams[2][report_type][operator][value]"]=item.first

                }
                val filterOperatorValue=appliedFilter["filterParams[2][report_type][operator][value]"]

                holder.binding.inputFilter3.visibility=if(!empty && (filterOperatorValue=="is_null" || filterOperatorValue=="is_not_null")) View.GONE else View.VISIBLE


                if(appliedFilter.isEmpty())
                    holder.binding.filter3.setText(filterParams["filterParams[2][report_type][value][label]"])
                else
                    holder.binding.filter3.setText(appliedFilter["filterParams[2][report_type][value][label]"])

                holder.binding.filter3.setAdapter(setArrayAdapter(filterReportTypesValue))
                holder.binding.filter3.setOnTouchListener { _, _ ->
                    holder.binding.filter3.showDropDown()
                    false
                }
                // Stores the picked report type pair, or clears both keys for an is_null or
                // is_not_null entry.
                holder.binding.filter3.setOnItemClickListener { _, _, p, _ ->
                    val item=filterReportTypesValue[p]
                    if(item.first=="is_null" || item.first=="is_not_null") {
                        filterParams.remove("filterParams[2][report_type][value][value]")
                        filterParams.remove("filterParams[2][report_type][value][label]")
                    }else{
                        filterParams["filterParams[2][report_type][value][value]"]=item.first
                        filterParams["filterParams[2][report_type][value][label]"]=item.second
                    }

                }

                holder.binding.removeFilter.setOnClickListener {
                    appliedFilter.remove("filterParams[2][report_type][operator][label]")
                    appliedFilter.remove("filterParams[2][report_type][operator][value]")
                    appliedFilter.remove("filterParams[2][report_type][value][label]")
                    appliedFilter.remove("filterParams[2][report_type][value][value]")
                    filterParams.remove("filterParams[2][report_type][operator][label]")
                    filterParams.remove("filterParams[2][report_type][operator][value]")
                    filterParams.remove("filterParams[2][report_type][value][label]")
                    filterParams.remove("filterParams[2][report_type][value][value]")
                    notifyItemRemoved(position)
                    // Removes the element 2 from filterType, not index 2.
                    filterType.remove(2)
                    notifyDataSetChanged()
                }
            }
            // Type 3 works like type 1 on the chart_type keys, with Common.chartTypeValues as the
            // value list.
            3->{
                holder.binding.inputFilter2.visibility=View.GONE
                holder.binding.inputFilter4.visibility=View.GONE
                holder.binding.filterName.text=Common.triplets[3].second
                val filtersValues=Common.pickListFilterValues.toList()
                val filterReportTypesValue=Common.chartTypeValues.toList()

                // Writes the first pickListFilterValues pair as the default operator when no label
                // is applied or picked.
                if((appliedFilter.isEmpty() || appliedFilter["filterParams[3][chart_type][operator][label]"].isNullOrEmpty()) && filterParams["filterParams[3][chart_type][operator][label]"].isNullOrEmpty()){
                    filterParams["filterParams[3][chart_type][operator][label]"]=filtersValues[0].second
                    filterParams["filterParams[3][chart_type][operator][value]"]=filtersValues[0].first
                }
                holder.binding.filter1.setText(if(appliedFilter.isEmpty() || appliedFilter["filterParams[3][chart_type][operator][label]"].isNullOrEmpty()) filterParams["filterParams[3][chart_type][operator][label]"] else appliedFilter["filterParams[3][chart_type][operator][label]"])
                holder.binding.filter1.setAdapter(setArrayAdapter(filtersValues))
                holder.binding.filter1.setOnTouchListener { _, _ ->
                    holder.binding.filter1.showDropDown()
                    false
                }
                holder.binding.filter1.setOnItemClickListener { _, _, p, _ ->
                    val item=filtersValues[p]
                    if(item.first=="is_null" || item.first=="is_not_null") {
                        holder.binding.inputFilter3.visibility = View.GONE
                        filterParams.remove("filterParams[3][chart_type][value][value]")
                        filterParams.remove("filterParams[3][chart_type][value][label]")
                    }else{
                        holder.binding.inputFilter3.visibility = View.VISIBLE
                    }

                    filterParams["filterParams[3][chart_type][operator][label]"]=item.second
                    filterParams["filterParams[3][chart_type][operator][value]"]=item.first


                }
                val filterOperatorValue=appliedFilter["filterParams[3][chart_type][operator][value]"]

                holder.binding.inputFilter3.visibility=if(!empty && (filterOperatorValue=="is_null" || filterOperatorValue=="is_not_null")) View.GONE else View.VISIBLE


                if(appliedFilter.isEmpty())
                    holder.binding.filter3.setText(filterParams["filterParams[3][chart_type][value][label]"])
                else
                    holder.binding.filter3.setText(appliedFilter["filterParams[3][chart_type][value][label]"])

                holder.binding.filter3.setAdapter(setArrayAdapter(filterReportTypesValue))
                holder.binding.filter3.setOnTouchListener { _, _ ->
                    holder.binding.filter3.showDropDown()
                    false
                }
                // Stores the picked chart type pair, or clears both keys for an is_null or
                // is_not_null entry.
                holder.binding.filter3.setOnItemClickListener { _, _, p, _ ->
                    val item=filterReportTypesValue[p]
                    if(item.first=="is_null" || item.first=="is_not_null") {
                        filterParams.remove("filterParams[3][chart_type][value][value]")
                        filterParams.remove("filterParams[3][chart_type][value][label]")
                    }else{
                        filterParams["filterParams[3][chart_type][value][value]"]=item.first
                        filterParams["filterParams[3][chart_type][value][label]"]=item.second
                    }

                }

                holder.binding.removeFilter.setOnClickListener {
                    appliedFilter.remove("filterParams[3][chart_type][operator][label]")
                    appliedFilter.remove("filterParams[3][chart_type][operator][value]")
                    appliedFilter.remove("filterParams[3][chart_type][value][label]")
                    appliedFilter.remove("filterParams[3][chart_type][value][value]")
                    filterParams.remove("filterParams[3][chart_type][operator][label]")
                    filterParams.remove("filterParams[3][chart_type][operator][value]")
                    filterParams.remove("filterParams[3][chart_type][value][label]")
                    filterParams.remove("filterParams[3][chart_type][value][value]")
                    notifyItemRemoved(position)
                    // Removes the element 3 from filterType, not index 3.
                    filterType.remove(3)
                    notifyDataSetChanged()
                }

            }
            // Type 4 is a date-time filter on created_at. An operator is picked in filter1, a
            // start or single date goes in filter2 and an end date in filter4, and both date
            // fields are set through a date dialog. Range operators use value[start_date] and
            // value[end_date], and other operators use the single value key. The picklist input is
            // hidden.
            4->{
                holder.binding.inputFilter3.visibility=View.GONE
                holder.binding.filterName.text=Common.triplets[4].second
                // Operator choices shared by both date rows. The first pair is the default.
                val filtersValues=Common.dateTimePickerFilterValues.toList()
                if((appliedFilter.isEmpty() || appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) && filterParams["filterParams[4][created_at][operator][label]"].isNullOrEmpty()){

                    filterParams["filterParams[4][created_at][operator][label]"]=filtersValues[0].second
                    filterParams["filterParams[4][created_at][operator][value]"]=filtersValues[0].first
                }
                holder.binding.filter1.setText(if(appliedFilter.isEmpty() || appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[4][created_at][operator][label]"] else appliedFilter["filterParams[4][created_at][operator][label]"])
                holder.binding.filter1.setAdapter(setArrayAdapter(filtersValues))
                holder.binding.filter1.setOnTouchListener { _, _ ->
                    holder.binding.filter1.showDropDown()
                    false
                }

                // Chooses the inputs and keys the new operator uses. Example: switching from
                // between to a single-date operator shows only filter2 and drops start_date and
                // end_date, while switching to between drops value. The operator keys are written
                // before the fields are cleared. Clearing fires the attached watchers, and they
                // route by the operator value now stored.
                holder.binding.filter1.setOnItemClickListener { _, _, p, _ ->
                    val item=filtersValues[p]

                    when(item.first) {
                        "between","not_between" -> {
                            holder.binding.inputFilter2.visibility = View.VISIBLE
                            holder.binding.inputFilter4.visibility = View.VISIBLE
                            filterParams.remove("filterParams[4][created_at][value]")
                        }
                        "is_null", "is_not_null" -> {

                            holder.binding.inputFilter2.visibility = View.GONE
                            holder.binding.inputFilter4.visibility = View.GONE
                            filterParams.remove("filterParams[4][created_at][value]")
                            filterParams.remove("filterParams[4][created_at][value][start_date]")
                            filterParams.remove("filterParams[4][created_at][value][end_date]")
                        }
                        else -> {
                            holder.binding.inputFilter2.visibility = View.VISIBLE
                            holder.binding.inputFilter4.visibility = View.GONE
                            filterParams.remove("filterParams[4][created_at][value][start_date]")
                            filterParams.remove("filterParams[4][created_at][value][end_date]")
                        }
                    }

                    filterParams["filterParams[4][created_at][operator][label]"]=item.second
                    filterParams["filterParams[4][created_at][operator][value]"]=item.first

                    // Clears both fields on every operator change. The watchers fire here, so the
                    // map receives the string form of whatever changeDateFormat returns for empty
                    // text, not a removed key. Clearing filter4 runs last, so for a single-date
                    // operator its write to the single value key is the one that stays.
                    holder.binding.filter2.text?.clear()
                    holder.binding.filter4.text?.clear()
                }

                // Creating start date filter field
                holder.binding.inputFilter2.endIconDrawable= ContextCompat.getDrawable(holder.binding.inputFilter2.context, R.drawable.ic_calendar)
                // Shows the calendar drawable as a custom end icon. No listener is set on the icon
                // here, only on the field.
                holder.binding.inputFilter2.endIconMode=TextInputLayout.END_ICON_CUSTOM
                // Hidden for an applied is_null or is_not_null. With appliedFilter empty the
                // lookup is null and the start field is shown.
                holder.binding.inputFilter2.visibility=if(appliedFilter["filterParams[4][created_at][operator][value]"]=="is_null" || appliedFilter["filterParams[4][created_at][operator][value]"]=="is_not_null") View.GONE else View.VISIBLE
                // The operator label is compared with between and not_between to pick
                // value[start_date] or the single value key, and by the sharing rule both nested
                // branches read filterParams' value. A missing key becomes the string null through
                // toString. The text is converted from the stored yyyy-MM-dd'T'HH:mm pattern into
                // the dd-MM-yyyy, hh:mm a display pattern. This test uses the operator label,
                // while the watchers use the operator value.
                holder.binding.filter2.setText(
                    AppUtils.changeDateFormat(
                        if(appliedFilter.isEmpty()) if((if(appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[4][created_at][operator][label]"] else appliedFilter["filterParams[4][created_at][operator][label]"] )=="between" ||(if(appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[4][created_at][operator][label]"] else appliedFilter["filterParams[4][created_at][operator][label]"] )=="not_between") filterParams["filterParams[4][created_at][value][start_date]"].toString() else  filterParams["filterParams[4][created_at][value]"].toString()  else if((if(appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[4][created_at][operator][label]"] else appliedFilter["filterParams[4][created_at][operator][label]"] )=="between" ||(if(appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[4][created_at][operator][label]"] else appliedFilter["filterParams[4][created_at][operator][label]"] )=="not_between")  appliedFilter["filterParams[4][created_at][value][start_date]"].toString()  else appliedFilter["filterParams[4][created_at][value]"].toString(),"dd-MM-yyyy, hh:mm a",arrayOf("yyyy-MM-dd'T'HH:mm"))
                )
                // Not focusable, so tapping opens no keyboard. Clickable, so a single tap reaches
                // the listener that opens the date dialog, which is handed the field itself.
                holder.binding.filter2.isFocusable=false
                holder.binding.filter2.isClickable=true
                holder.binding.filter2.setOnClickListener{
                    AppUtils.showDateDialog(holder.binding.filter2.context, holder.binding.filter2, true, false,true)
                }

                // Converts the display text back into the stored pattern and routes by the
                // operator value in filterParams at the time of the change. Range operators fill
                // value[start_date] and all others the single value key, so it follows operator
                // picks made after bind.
                holder.filter2Watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val dateValue=AppUtils.changeDateFormat("${s}", "yyyy-MM-dd'T'HH:mm",arrayOf("dd-MM-yyyy, hh:mm a"))
                        if(filterParams["filterParams[4][created_at][operator][value]"]!="between" && filterParams["filterParams[4][created_at][operator][value]"]!="not_between")
                        filterParams["filterParams[4][created_at][value]"]=dateValue.toString()
                        else
                            filterParams["filterParams[4][created_at][value][start_date]"]=dateValue.toString()

                    }
                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                holder.binding.filter2.addTextChangedListener(holder.filter2Watcher)

                // Creating end date filter field
                holder.binding.inputFilter4.endIconDrawable= ContextCompat.getDrawable(holder.binding.inputFilter4.context, R.drawable.ic_calendar)
                holder.binding.inputFilter4.endIconMode=TextInputLayout.END_ICON_CUSTOM

                // Shown only when the applied operator value is between or not_between. With
                // appliedFilter empty it starts hidden until an operator pick shows it.
                holder.binding.inputFilter4.visibility=if((appliedFilter["filterParams[4][created_at][operator][value]"]!="is_null" && appliedFilter["filterParams[4][created_at][operator][value]"]!="is_not_null") && ( appliedFilter["filterParams[4][created_at][operator][value]"]=="between" ||  appliedFilter["filterParams[4][created_at][operator][value]"]=="not_between")) View.VISIBLE else View.GONE
                // Same lookup as the start field, but a range operator reads value[end_date]. For
                // other operators it reads the single value key, the same text the start field
                // shows.
                holder.binding.filter4.setText(
                    AppUtils.changeDateFormat(
                        if(appliedFilter.isEmpty()) if((if(appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[4][created_at][operator][label]"] else appliedFilter["filterParams[4][created_at][operator][label]"] )=="between" ||(if(appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[4][created_at][operator][label]"] else appliedFilter["filterParams[4][created_at][operator][label]"] )=="not_between") filterParams["filterParams[4][created_at][value][end_date]"].toString() else  filterParams["filterParams[4][created_at][value]"].toString()  else if((if(appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[4][created_at][operator][label]"] else appliedFilter["filterParams[4][created_at][operator][label]"] )=="between" ||(if(appliedFilter["filterParams[4][created_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[4][created_at][operator][label]"] else appliedFilter["filterParams[4][created_at][operator][label]"] )=="not_between")  appliedFilter["filterParams[4][created_at][value][end_date]"].toString()  else appliedFilter["filterParams[4][created_at][value]"].toString(),"dd-MM-yyyy, hh:mm a",arrayOf("yyyy-MM-dd'T'HH:mm"))
                )
                // Same tap-to-open setup as the start field, with its own dialog call on filter4.
                holder.binding.filter4.isFocusable=false
                holder.binding.filter4.isClickable=true
                holder.binding.filter4.setOnClickListener{
                    AppUtils.showDateDialog(holder.binding.filter4.context, holder.binding.filter4, true, false,true)
                }

                // Works like the start watcher, except that range operators fill value[end_date].
                // For other operators it writes the same single value key as the start watcher, so
                // whichever field changed last decides that key.
                holder.filter4Watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val dateValue=AppUtils.changeDateFormat("${s}", "yyyy-MM-dd'T'HH:mm",arrayOf("dd-MM-yyyy, hh:mm a"))
                        if(filterParams["filterParams[4][created_at][operator][value]"]!="between" && filterParams["filterParams[4][created_at][operator][value]"]!="not_between")
                            filterParams["filterParams[4][created_at][value]"]=dateValue.toString()
                        else
                            filterParams["filterParams[4][created_at][value][end_date]"]=dateValue.toString()
                    }
                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                holder.binding.filter4.addTextChangedListener(holder.filter4Watcher)

                // Clears all five created_at keys, range and single, from both maps, then removes
                // the first filterType element equal to 4.
                holder.binding.removeFilter.setOnClickListener {
                    appliedFilter.remove("filterParams[4][created_at][operator][value]")
                    appliedFilter.remove("filterParams[4][created_at][operator][label]")
                    appliedFilter.remove("filterParams[4][created_at][value]")
                    appliedFilter.remove("filterParams[4][created_at][value][start_date]")
                    appliedFilter.remove("filterParams[4][created_at][value][end_date]")
                    filterParams.remove("filterParams[4][created_at][operator][value]")
                    filterParams.remove("filterParams[4][created_at][operator][label]")
                    filterParams.remove("filterParams[4][created_at][value]")
                    filterParams.remove("filterParams[4][created_at][value][start_date]")
                    filterParams.remove("filterParams[4][created_at][value][end_date]")
                    notifyItemRemoved(position)
                    filterType.remove(4)
                    notifyDataSetChanged()
                }
            }
            // Type 5 repeats type 4 on the updated_at keys, with the same operator list, fields,
            // date patterns and watcher routing.
            5-> {
                holder.binding.inputFilter3.visibility = View.GONE
                holder.binding.filterName.text = Common.triplets[5].second
                val filtersValues = Common.dateTimePickerFilterValues.toList()
                // Writes the first date operator pair as the default when no updated_at label is
                // applied or picked.
                if ((appliedFilter.isEmpty() || appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) && filterParams["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) {

                    filterParams["filterParams[5][updated_at][operator][label]"] =
                        filtersValues[0].second
                    filterParams["filterParams[5][updated_at][operator][value]"] =
                        filtersValues[0].first
                }
                holder.binding.filter1.setText(
                    if (appliedFilter.isEmpty() || appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[5][updated_at][operator][label]"] else appliedFilter["filterParams[5][updated_at][operator][label]"]
                )
                holder.binding.filter1.setAdapter(setArrayAdapter(filtersValues))
                holder.binding.filter1.setOnTouchListener { _, _ ->
                    holder.binding.filter1.showDropDown()
                    false
                }

                // Same visibility and key clean-up per operator as type 4. The operator is stored
                // before both fields are cleared, so the watchers route the cleared text by the
                // new operator.
                holder.binding.filter1.setOnItemClickListener { _, _, p, _ ->
                    val item = filtersValues[p]

                    when (item.first) {
                        "between", "not_between" -> {
                            holder.binding.inputFilter2.visibility = View.VISIBLE
                            holder.binding.inputFilter4.visibility = View.VISIBLE
                            filterParams.remove("filterParams[5][updated_at][value]")
                        }

                        "is_null", "is_not_null" -> {
                            holder.binding.inputFilter2.visibility = View.GONE
                            holder.binding.inputFilter4.visibility = View.GONE
                            filterParams.remove("filterParams[5][updated_at][value]")
                            filterParams.remove("filterParams[5][updated_at][value][start_date]")
                            filterParams.remove("filterParams[5][updated_at][value][end_date]")
                        }

                        else -> {
                            holder.binding.inputFilter2.visibility = View.VISIBLE
                            holder.binding.inputFilter4.visibility = View.GONE
                            filterParams.remove("filterParams[5][updated_at][value][start_date]")
                            filterParams.remove("filterParams[5][updated_at][value][end_date]")
                        }
                    }

                    filterParams["filterParams[5][updated_at][operator][label]"] = item.second
                    filterParams["filterParams[5][updated_at][operator][value]"] = item.first

                    holder.binding.filter2.text?.clear()
                    holder.binding.filter4.text?.clear()
                }

                // Creating start date filter field
                holder.binding.inputFilter2.endIconDrawable = ContextCompat.getDrawable(
                    holder.binding.inputFilter2.context, R.drawable.ic_calendar
                )
                holder.binding.inputFilter2.endIconMode = TextInputLayout.END_ICON_CUSTOM
                holder.binding.inputFilter2.visibility =
                    if (appliedFilter["filterParams[5][updated_at][operator][value]"] == "is_null" || appliedFilter["filterParams[5][updated_at][operator][value]"] == "is_not_null") View.GONE else View.VISIBLE
                // Same lookup as type 4's start field on updated_at keys: range operators read
                // value[start_date], others the single value key, and the text is converted into
                // the display pattern.
                holder.binding.filter2.setText(
                    AppUtils.changeDateFormat(
                        if (appliedFilter.isEmpty()) if ((if (appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[5][updated_at][operator][label]"] else appliedFilter["filterParams[5][updated_at][operator][label]"]) == "between" || (if (appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[5][updated_at][operator][label]"] else appliedFilter["filterParams[5][updated_at][operator][label]"]) == "not_between") filterParams["filterParams[5][updated_at][value][start_date]"].toString() else filterParams["filterParams[5][updated_at][value]"].toString() else if ((if (appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[5][updated_at][operator][label]"] else appliedFilter["filterParams[5][updated_at][operator][label]"]) == "between" || (if (appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[5][updated_at][operator][label]"] else appliedFilter["filterParams[5][updated_at][operator][label]"]) == "not_between") appliedFilter["filterParams[5][updated_at][value][start_date]"].toString() else appliedFilter["filterParams[5][updated_at][value]"].toString(),
                        "dd-MM-yyyy, hh:mm a",
                        arrayOf("yyyy-MM-dd'T'HH:mm")
                    )
                )
                holder.binding.filter2.isFocusable = false
                holder.binding.filter2.isClickable = true
                holder.binding.filter2.setOnClickListener {
                    AppUtils.showDateDialog(
                        holder.binding.filter2.context, holder.binding.filter2, true, false, true
                    )
                }

                holder.filter2Watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    // Stores the start or single updated_at date in the stored pattern, chosen by
                    // the current operator value in filterParams.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val dateValue = AppUtils.changeDateFormat(
                            "${s}", "yyyy-MM-dd'T'HH:mm", arrayOf("dd-MM-yyyy, hh:mm a")
                        )
                        if (filterParams["filterParams[5][updated_at][operator][value]"] != "between" && filterParams["filterParams[5][updated_at][operator][value]"] != "not_between") filterParams["filterParams[5][updated_at][value]"] =
                            dateValue.toString()
                        else filterParams["filterParams[5][updated_at][value][start_date]"] =
                            dateValue.toString()

                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                holder.binding.filter2.addTextChangedListener(holder.filter2Watcher)

                // Creating end date filter field
                holder.binding.inputFilter4.endIconDrawable = ContextCompat.getDrawable(
                    holder.binding.inputFilter4.context, R.drawable.ic_calendar
                )
                holder.binding.inputFilter4.endIconMode = TextInputLayout.END_ICON_CUSTOM

                // Shown only when the applied updated_at operator is a range, and hidden while
                // appliedFilter is empty.
                holder.binding.inputFilter4.visibility =
                    if ((appliedFilter["filterParams[5][updated_at][operator][value]"] != "is_null" && appliedFilter["filterParams[5][updated_at][operator][value]"] != "is_not_null") && (appliedFilter["filterParams[5][updated_at][operator][value]"] == "between" || appliedFilter["filterParams[5][updated_at][operator][value]"] == "not_between")) View.VISIBLE else View.GONE
                holder.binding.filter4.setText(
                    AppUtils.changeDateFormat(
                        if (appliedFilter.isEmpty()) if ((if (appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[5][updated_at][operator][label]"] else appliedFilter["filterParams[5][updated_at][operator][label]"]) == "between" || (if (appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[5][updated_at][operator][label]"] else appliedFilter["filterParams[5][updated_at][operator][label]"]) == "not_between") filterParams["filterParams[5][updated_at][value][end_date]"].toString() else filterParams["filterParams[5][updated_at][value]"].toString() else if ((if (appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[5][updated_at][operator][label]"] else appliedFilter["filterParams[5][updated_at][operator][label]"]) == "between" || (if (appliedFilter["filterParams[5][updated_at][operator][label]"].isNullOrEmpty()) filterParams["filterParams[5][updated_at][operator][label]"] else appliedFilter["filterParams[5][updated_at][operator][label]"]) == "not_between") appliedFilter["filterParams[5][updated_at][value][end_date]"].toString() else appliedFilter["filterParams[5][updated_at][value]"].toString(),
                        "dd-MM-yyyy, hh:mm a",
                        arrayOf("yyyy-MM-dd'T'HH:mm")
                    )
                )
                holder.binding.filter4.isFocusable = false
                holder.binding.filter4.isClickable = true
                holder.binding.filter4.setOnClickListener {
                    AppUtils.showDateDialog(
                        holder.binding.filter4.context, holder.binding.filter4, true, false, true
                    )
                }

                holder.filter4Watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    // Stores value[end_date] for range operators. Otherwise it writes the same
                    // single value key as the start watcher.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val dateValue = AppUtils.changeDateFormat(
                            "${s}", "yyyy-MM-dd'T'HH:mm", arrayOf("dd-MM-yyyy, hh:mm a")
                        )
                        if (filterParams["filterParams[5][updated_at][operator][value]"] != "between" && filterParams["filterParams[5][updated_at][operator][value]"] != "not_between") filterParams["filterParams[5][updated_at][value]"] =
                            dateValue.toString()
                        else filterParams["filterParams[5][updated_at][value][end_date]"] =
                            dateValue.toString()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                holder.binding.filter4.addTextChangedListener(holder.filter4Watcher)

                // Clears all five updated_at keys from both maps, then removes the first
                // filterType element equal to 5.
                holder.binding.removeFilter.setOnClickListener {
                    appliedFilter.remove("filterParams[5][updated_at][operator][value]")
                    appliedFilter.remove("filterParams[5][updated_at][operator][label]")
                    appliedFilter.remove("filterParams[5][updated_at][value]")
                    appliedFilter.remove("filterParams[5][updated_at][value][start_date]")
                    appliedFilter.remove("filterParams[5][updated_at][value][end_date]")
                    filterParams.remove("filterParams[5][updated_at][operator][value]")
                    filterParams.remove("filterParams[5][updated_at][operator][label]")
                    filterParams.remove("filterParams[5][updated_at][value]")
                    filterParams.remove("filterParams[5][updated_at][value][start_date]")
                    filterParams.remove("filterParams[5][updated_at][value][end_date]")
                    notifyItemRemoved(position)
                    filterType.remove(5)
                    notifyDataSetChanged()
                }


            }

            // Type 6 is a toggle filter on is_default: an operator from Common.toggleValues is
            // picked in filter1 and a value from Common.defaultValues in filter3. The text and
            // end-date inputs are hidden.
            6->{
                holder.binding.inputFilter2.visibility=View.GONE
                holder.binding.inputFilter4.visibility=View.GONE
                holder.binding.filterName.text=Common.triplets[6].second
                val filtersValues=Common.toggleValues.toList()
                val filterDefaultValue=Common.defaultValues.toList()

                // Writes the first toggle pair as the default operator when no label is applied or
                // picked.
                if((appliedFilter.isEmpty() || appliedFilter["filterParams[6][is_default][operator][label]"].isNullOrEmpty()) && filterParams["filterParams[6][is_default][operator][label]"].isNullOrEmpty()){
                    filterParams["filterParams[6][is_default][operator][label]"]=filtersValues[0].second
                    filterParams["filterParams[6][is_default][operator][value]"]=filtersValues[0].first
                }
                holder.binding.filter1.setText(if(appliedFilter.isEmpty() || appliedFilter["filterParams[6][is_default][operator][label]"].isNullOrEmpty()) filterParams["filterParams[6][is_default][operator][label]"] else appliedFilter["filterParams[6][is_default][operator][label]"])
                holder.binding.filter1.setAdapter(setArrayAdapter(filtersValues))
                holder.binding.filter1.setOnTouchListener { _, _ ->
                    holder.binding.filter1.showDropDown()
                    false
                }
                // Every operator pick shows the value dropdown. Unlike types 1 to 3, no operator
                // here hides it or removes value keys.
                holder.binding.filter1.setOnItemClickListener { _, _, p, _ ->
                    val item=filtersValues[p]
                    holder.binding.inputFilter3.visibility=View.VISIBLE

                    filterParams["filterParams[6][is_default][operator][label]"]=item.second
                    filterParams["filterParams[6][is_default][operator][value]"]=item.first

                }

                // Shown at every bind, whatever the operator.
                holder.binding.inputFilter3.visibility=View.VISIBLE
                // The value field is filled from an applied filter. With nothing applied it
                // shows the label already picked into filterParams, which may be nothing.
                if(!empty)
                    holder.binding.filter3.setText(appliedFilter["filterParams[6][is_default][value][label]"])
                else
                    holder.binding.filter3.setText(filterParams["filterParams[6][is_default][value][label]"])
                holder.binding.filter3.setAdapter(setArrayAdapter(filterDefaultValue))
                holder.binding.filter3.setOnTouchListener { _, _ ->
                    holder.binding.filter3.showDropDown()
                    false
                }
                // Stores the picked default pair as is, with no check for a null-style entry.
                holder.binding.filter3.setOnItemClickListener { _, _, p, _ ->
                    filterParams["filterParams[6][is_default][value][value]"]=filterDefaultValue[p].first
                    filterParams["filterParams[6][is_default][value][label]"]=filterDefaultValue[p].second
                }

                // Clears all four is_default keys from both maps, then removes the first
                // filterType element equal to 6.
                holder.binding.removeFilter.setOnClickListener {
                    appliedFilter.remove("filterParams[6][is_default][operator][label]")
                    appliedFilter.remove("filterParams[6][is_default][operator][value]")
                    appliedFilter.remove("filterParams[6][is_default][value][label]")
                    appliedFilter.remove("filterParams[6][is_default][value][value]")
                    filterParams.remove("filterParams[6][is_default][operator][label]")
                    filterParams.remove("filterParams[6][is_default][operator][value]")
                    filterParams.remove("filterParams[6][is_default][value][label]")
                    filterParams.remove("filterParams[6][is_default][value][value]")
                    notifyItemRemoved(position)
                    filterType.remove(6)
                    notifyDataSetChanged()
                }

            }
        }



        // Logs the current type list after each bind.
        Log.d("TAG", "onBindViewHolder: $filterType")

    }

    /**
     * Builds dropdown entries from the label half of each pair, in list order. This keeps dropdown
     * position p pointing back to filtersValue[p] in the click handlers. It uses the adapter's
     * constructor context and the platform's simple dropdown item layout. An empty list gives an
     * empty dropdown.
     */
    private fun setArrayAdapter(filtersValue: List<Pair<String, String>>): ArrayAdapter<String> {

        val filters = mutableListOf<String>()
        for (i in filtersValue) {
            filters.add(i.second)
        }

        return ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, filters)
    }
}
