/*
 * If constantsResponse is set, it is posted wrapped in an Event and reported to apiListener with
 * code 1119; if it is null, nothing happens.
 */
package com.renrovio.selldo.task

import com.renrovio.selldo.utils.Event

internal suspend fun TaskViewModel.postConstants() {
    constantsResponse?.let {
        _constantsLiveData.postValue(Event(it))
        apiListener.onSuccess(it, 1119)
    }
}
