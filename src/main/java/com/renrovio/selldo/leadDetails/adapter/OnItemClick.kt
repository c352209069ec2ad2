/*
 * Callbacks from InventoryUnitAdapter: a card tap passes the unit, and a tick passes every ticked
 * id.
 */
package com.renrovio.selldo.leadDetails.adapter

import com.renrovio.selldo.model.leadModel.SearchInventoryResponse

interface OnItemClick {
    fun onItemClick(unit : SearchInventoryResponse.Result)
    fun onChecked(unitId: ArrayList<String>)
}
