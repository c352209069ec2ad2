/*
 * Supplier that returns a new, empty ArrayList of TeamResponse on each call, usable as a fallback
 * value.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.leadModel.TeamResponse

private object ChannelPartnerListDefault : Function0<ArrayList<TeamResponse>> {
    override fun invoke(): ArrayList<TeamResponse> = arrayListOf()
}
