/*
 * Builds a HomeViewModel from the GeneralRepository and ApiListener passed to the constructor,
 * whatever ViewModel class is requested.
 */
package com.renrovio.selldo.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.home.viewmodel.HomeViewModel

class HomeViewModelFactory(private val repository: GeneralRepository, private val apiListener: ApiListener) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        // modelClass is never checked, so each call returns a new HomeViewModel, cast to the
        // requested type.
        return HomeViewModel(repository, apiListener) as T
    }
}
