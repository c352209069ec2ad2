package com.renrovio.selldo.leadDetails.activity

import com.renrovio.selldo.lead.adapter.DialogListMapAdapter

internal class SetSelectedItemsAction(private val selectedItem: Any?, private val activity: SearchPropertiesActivity) : Function0<Unit?> {

    // Returns null when there is no list selection or no adapter to apply it to
    override fun invoke(): Unit? {
        // The safe cast checks only for ArrayList; the map key and value types are not checked at
        // runtime.
        val list: ArrayList<Pair<String, String>> = (selectedItem as? ArrayList<Pair<String, String>>) ?: return null
        val adapter: DialogListMapAdapter = activity.dataAdapter ?: return null
        adapter.setSelectedItems(list)
        return Unit
    }
}
