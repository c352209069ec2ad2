/*
 * Predicate that is true when the site visit's "sales_id" entry, as text, differs from the given
 * id.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

internal class SiteVisitNotSalesIdFilter (private val id: String) : (LeadDetailActivitiesResponse.ResultsItem?) -> Boolean {
    override fun invoke(activityItem: LeadDetailActivitiesResponse.ResultsItem?): Boolean {
        // Through !!, a null item or site visit throws.
        return activityItem?.siteVisit!!["sales_id"].toString() != id
    }

}
