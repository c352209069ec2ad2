/*
 * Suspending pass-through that forwards a sales ID and a true/false flag to the dashboard
 * repository, returning its nullable FirebaseTokenResponse unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.model.FirebaseTokenResponse

suspend fun showAccessibleLeads(repository: DashboardRepository,salesId: String, accessibleLeads: Boolean): FirebaseTokenResponse? {
    return repository.showAccessibleLeads(salesId, accessibleLeads)
}
