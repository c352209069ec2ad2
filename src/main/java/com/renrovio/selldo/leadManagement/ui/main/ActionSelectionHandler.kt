/*
 * Turns a picked index from an action list into a lead click on the fragment, passing the chosen
 * action, the lead at the fixed position and that position.
 */
package com.renrovio.selldo.leadManagement.ui.main

import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

internal class ActionSelectionHandler(
    private val fragment: LeadFragment,
    private val actionList: ArrayList<Pair<Int, String>>,
    private val position: Int
) : Function1<Int, Unit> {

    override fun invoke(selectedIndex: Int) {
        // An index outside actionList throws IndexOutOfBoundsException.
        val action = actionList[selectedIndex]
        fragment.onItemClickListener(
            action,
            fragment.viewModel.leads[position] as LeadDetailBasicResponse,
            position
        )
    }
}
