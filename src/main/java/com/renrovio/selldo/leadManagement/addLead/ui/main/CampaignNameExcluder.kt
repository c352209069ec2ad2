/*
 * Predicate that passes every campaign whose name, lowercased in the default locale, differs from
 * directWalking; directWalking itself is compared as given, not lowercased.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.constantModel.Constants
import java.util.Locale

private class CampaignNameExcluder(val directWalking: String) : (Constants.Campaign) -> Boolean {
    override fun invoke(it: Constants.Campaign): Boolean = it.name.lowercase(Locale.getDefault()) != directWalking
}
