package com.renrovio.selldo.task

import com.renrovio.selldo.utils.Event

internal suspend fun TaskViewModel.postConstants() {
    // postValue hands the value to the main thread, so this may run off it.
    _constantsLiveData.postValue(Event(constantsResponse))
    apiListener.onSuccess(constantsResponse, 103)
}
