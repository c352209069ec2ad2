/*
 * Builds the site visit view model from the lead repository and API listener it holds. It ignores
 * the requested class and always returns a SiteVisitExperienceViewModel cast to T.
 */
package com.renrovio.selldo.siteVisitExperience

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository

class SiteVisitExperienceViewModelFactory(
    private val leadRepository: LeadRepository,
    private val apiListener: ApiListener
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SiteVisitExperienceViewModel(leadRepository,apiListener) as T
    }
}
