/*
 * Builds the splash view model from the login repository and the listener for request callbacks.
 * create always returns a SplashViewModel, whichever modelClass is asked for.
 */
package com.renrovio.selldo.splash.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.login.repository.LoginRepository
import com.renrovio.selldo.splash.viewmodel.SplashViewModel

class SplashViewModelFactory(private val repository: LoginRepository, private val apiListener: ApiListener) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(repository, apiListener) as T
    }
}
