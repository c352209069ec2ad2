/*
 * Turns unit search results into id and label pairs for the filter adapter. Each label starts with
 * the unit name and adds the configuration, tower and project names, skipping the empty ones.
 * updateData is called even when no units came back.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelProjectUnitSearchResp
import com.renrovio.selldo.utils.FilterValuesAdapter

suspend fun UnitListFilterFragment.searchListDataFromApi(list: List<ModelProjectUnitSearchResp>, filterValuesAdapter: FilterValuesAdapter) {
    val pairs = arrayListOf<Pair<String, String>>()
    pairs.addAll(list.map {
        // Empty parts leave their spaces behind: name "A-101" with only tower "T1" gives "A-101,
        // T1, ".
        it.Id.toString() to "${it.name ?: ""}, ${if (it.unitConfigurationName?.isNotEmpty() == true) "${it.unitConfigurationName}," else ""} ${if (it.projectTowerName.isNullOrEmpty()) "" else "${it.projectTowerName},"} ${if (it.projectName.isNullOrEmpty()) "" else "${it.projectName},"}"
    })
    filterValuesAdapter.updateData(pairs)

}
