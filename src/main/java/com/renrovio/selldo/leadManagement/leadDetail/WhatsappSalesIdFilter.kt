/*
 * Predicate that is true when an activity's WhatsApp message carries a sales id unlike the given
 * one.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

internal class WhatsappSalesIdFilter(private val id: String) :
    (LeadDetailActivitiesResponse.ResultsItem?) -> Boolean {
    override fun invoke(activityItem: LeadDetailActivitiesResponse.ResultsItem?): Boolean {
        return when {
            // Equal ids return false, and a missing item, WhatsApp entry or sales id drops to the
            // else branch, which also returns false.
            activityItem?.whatsapp?.salesId == id -> false
            activityItem?.whatsapp?.salesId != null -> true
            else -> false
        }
    }

}
