/*
 * Builds LeadViewModel with the given repository and API listener, which the default no-argument
 * factory cannot supply.
 */
package com.renrovio.selldo.leadManagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.leadManagement.ui.main.LeadViewModel

class LeadViewModelFactory(
    private val leadRepository: LeadRepository,
    private val apiListener: ApiListener,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request returns a LeadViewModel.
        return LeadViewModel(leadRepository, apiListener) as T
    }
}
