/*
 * Loads Call Via options into the fragment's dialog list by setting the selection type, running
 * the query-list step, then listing entries from callGroupList.
 */
package com.renrovio.selldo.leadManagement.ui.main

import com.renrovio.selldo.utils.AppUtils

internal class CallViaSelector(private val fragment: LeadFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.selectDataFor = "Call Via"
        fragment.selectQueryListData()

        // Nothing is set when callGroupList is null or empty.
        fragment.callGroupList?.takeIf { it.isNotEmpty() }?.let { callViaList ->
            val parts = AppUtils.getListFromCommaSeparatedString(callViaList)

            // Each entry is both key and label, so entry x becomes (x, x).
            val items = parts.map { Pair(it, it) }.toList()

            fragment.setDialogListAdapter(items)
        }
    }
}
