/*
 * Predicate selecting the campaign source whose id equals sourceId by exact string equality.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.constantModel.Constants

private class CampaignSourceIdMatcher(val sourceId: String) : (Constants.CampaignSource) -> Boolean {
    override fun invoke(it: Constants.CampaignSource): Boolean = it.id == sourceId
}
