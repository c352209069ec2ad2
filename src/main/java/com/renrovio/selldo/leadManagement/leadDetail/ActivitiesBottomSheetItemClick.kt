/*
 * Tapping a bottom sheet action forwards the sheet title, the chosen action label, the fixed list
 * position and the activity at that position to the fragment's onItemClickListener.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

internal class ActivitiesBottomSheetItemClick(private val activitiesList: ArrayList<LeadDetailActivitiesResponse.ResultsItem>,
                                              private val fragment: LeadDetailActivityFragment,
                                              private val title: String,
                                              private val bottomSheetActions: ArrayList<String>,
                                              private val listPosition: Int) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // Only list emptiness is checked: position picks the action label, listPosition picks the
        // activity, and an empty list sends nothing.
        if (activitiesList.isNotEmpty())
            fragment.onItemClickListener(
                title,
                bottomSheetActions[position],
                listPosition,
                activitiesList[listPosition]
            )

    }

}
