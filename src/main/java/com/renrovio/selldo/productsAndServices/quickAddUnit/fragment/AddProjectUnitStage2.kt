/*
 * Shows a checklist of project amenities, grouped by category, for the tower and unit ids passed
 * in the arguments, plus a select-all box. init sends the amenities request through ApiCall with
 * this fragment as its listener, and onSuccess parses the reply into the sorted map that
 * AmenitiesAdapter also reads, then refreshes the list. The selection lives in a companion-level
 * set and LiveData, so it is shared by every instance and outlives the fragment. The checkbox
 * fills or clears that set, and the observer ticks or unticks the checkbox to match it.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentAddProjectUnitStage2Binding
import com.renrovio.selldo.productsAndServices.quickAddUnit.adapter.AmenitiesAdapter
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.Values
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.TreeMap

class AddProjectUnitStage2 : Fragment(), ApiListener {

    lateinit var binding: FragmentAddProjectUnitStage2Binding
    private lateinit var leadRepository: LeadRepository

    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * A TreeMap keeps the groups sorted by key. The adapter holds this same instance, so changes
     * made here appear after notifyDataSetChanged.
     */
    val map: TreeMap<String, ArrayList<Values>> = TreeMap()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_project_unit_stage_2, container, false)
        init()
        return binding.root
    }

    fun init() {


        leadRepository = LeadRepository(apiInterface)
        // A missing argument becomes the text "null" in the request through the string template.
        val towerId = arguments?.getString(GET_TOWER_ID)
        val unitId = arguments?.getString(GET_UNIT_ID)

        val hashMap = hashMapOf<String, String>(
                "next_tab_index" to "2",
                "t_id" to "$towerId",
                "u_id" to "$unitId"
        )

        // The result arrives through this fragment's onStarted, onSuccess and onFailure callbacks.
        ApiCall(this).getProjectAmenities(leadRepository, hashMap)


        val data = binding.data
        data.layoutManager = LinearLayoutManager(requireActivity())

        data.adapter = AmenitiesAdapter(requireActivity(), map)

        // Tick the select-all box only when every amenity is selected
        selectedAmenitiesLiveData.observe(viewLifecycleOwner, Observer {
            // Counts amenities across all groups. With groups of 3 and 2 the total is 5, so the
            // box is ticked only when the selection holds 5. An empty selection or an empty map
            // leaves the box unchanged.
            var value = 0
            for (entry in map) {
                value += entry.value.size
            }

            if (value > 0)
                if (it.size > 0)
                    binding.checkBox.isChecked = value == it.size
        })

        // Select all amenities when checked, clear the selection otherwise
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                // mapValues is used only to add every value to the selection; the map it returns
                // is thrown away.
                map.mapValues {
                    selectedAmenities.addAll(it.value)
                }.also {
                    // Builds a key-to-key map only for the debug log.
                    val data = hashMapOf<String, String>()
                    for (values in selectedAmenities) data[values.key.toString()] = values.key.toString()
                    Log.d("TAG", "init: " + Gson().toJson(data))
                }
            else
                if (buttonView.isPressed || buttonView.isChecked)
                    // In this branch isChecked is false, so the set is cleared only when the user
                    // pressed the box. When the observer unticks the box because one item was
                    // deselected, the rest of the selection is kept.
                    selectedAmenities.clear()

            // postValue delivers on the main thread, where the observer re-syncs the checkbox.
            selectedAmenitiesLiveData.postValue(selectedAmenities)
            requireActivity().runOnUiThread { binding.data.adapter?.notifyDataSetChanged() }
        }
    }

    companion object {

        const val GET_TOWER_ID = "towerId"
        const val GET_UNIT_ID = "unitId"
        const val QUICK_ADD = "add_project_stage_2"
        /**
         * Static state is shared by all instances and is never reset here.
         */
        var selectedAmenities: HashSet<Values> = HashSet()
        var selectedAmenitiesLiveData = MutableLiveData<HashSet<Values>>()
        fun newInstance(): AddProjectUnitStage2 {
            return AddProjectUnitStage2()
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Skips showing a second dialog while one is already visible.
        if (!GifProgress.getInstance().isDialogShowing)
            GifProgress.getInstance().showProgress(context)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().dismissProgress()
        // Only responses with request code 206 are parsed; any other code just hides the progress
        // dialog.
        if (requestCode == 206) {
            val response = response as JsonObject
            val gson = Gson()
            for (key in response.keySet()) {
                val asJsonArray: JsonArray = response.getAsJsonArray(key)
                val listValues = arrayListOf<Values>()
                for (it in asJsonArray) {
                    val value = gson.fromJson(it, Values::class.java)
                    // Tags each value with the name of the group it came from.
                    value.map = key
                    listValues.add(value)
                }
                // put replaces an existing group with the same key, so a repeated response does
                // not duplicate entries.
                map.put(key, listValues)
            }
            removeEmptyValues(map)
            activity?.runOnUiThread { binding.data.adapter?.notifyDataSetChanged() }
        }

    }
    private fun removeEmptyValues(map: TreeMap<String, ArrayList<Values>>) {
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.isEmpty()) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping over the entries.
                iterator.remove()
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        // Hides the progress dialog and shows the error message; the map keeps whatever it held
        // before.
        SellDoSnackBar.showSnackBar(context, binding.root, message, SellDoSnackBar.ERROR)
    }

}
