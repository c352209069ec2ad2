/*
 * Predicate matching a campaign whose name equals campaignName exactly, with case and spacing
 * significant.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.constantModel.Constants

private class CampaignNameMatcher(val campaignName: String) : (Constants.Campaign) -> Boolean {
    override fun invoke(it: Constants.Campaign): Boolean = it.name == campaignName
}
