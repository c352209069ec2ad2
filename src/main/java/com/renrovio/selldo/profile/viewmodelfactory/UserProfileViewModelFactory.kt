/*
 * Creates UserProfileViewModel instances from the repository and ApiListener given to the factory.
 */
package com.renrovio.selldo.profile.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.profile.repository.UserProfileRepository
import com.renrovio.selldo.profile.viewmodel.UserProfileViewModel

class UserProfileViewModelFactory(
    private val repository: UserProfileRepository,
    private val apiListener: ApiListener
) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so callers must ask for UserProfileViewModel for the
        // unchecked cast to T to hold.
        return UserProfileViewModel(repository, apiListener) as T
    }
}
