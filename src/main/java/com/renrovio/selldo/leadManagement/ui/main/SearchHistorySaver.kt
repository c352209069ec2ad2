/*
 * Coroutine body that stores one search history entry through the fragment's database repository,
 * suspending until addSearchHistory returns.
 */
package com.renrovio.selldo.leadManagement.ui.main

import com.renrovio.selldo.database.entity.SearchHistory
import kotlinx.coroutines.CoroutineScope

internal class SearchHistorySaver(
    private val fragment: LeadFragment,
    private val searchHistory: SearchHistory
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.databaseRepository.addSearchHistory(searchHistory)
    }
}
