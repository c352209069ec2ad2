/*
 * Predicate that is true only for campaigns named exactly "walkin", with case significant.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.constantModel.Constants

private object WalkinCampaignFilter : (Constants.Campaign) -> Boolean {
    override fun invoke(it: Constants.Campaign): Boolean = it.name == "walkin"
}
