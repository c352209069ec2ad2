package com.renrovio.selldo.data.network

/**
 * A callback interface that uses to listen to the state of every API request's response.
 */
interface ApiListener {
    /**
     * Invoked when a network request
     * is started
     */
    fun onStarted(requestCode: Int, vararg param: Any?)

    /**
     * Invoked when a network request
     * returns a success response
     * `response`: Basic structure containing all API response fields.
     */
    fun onSuccess(response: Any, requestCode: Int, vararg param: Any?)

    /**
     * Invoked for a received HTTP response that contains data in invalid format or a failure API response.
     * `message`: Error response message to show to end user.
     */
    fun onFailure(message: String, requestCode: Int)
}

/**
 * Hands each callback on to [listener] only while [isCurrent] holds, so the reply to a request
 * that a newer one replaced (a page asked for before a filter was applied, say) is dropped.
 */
class CurrentRequestListener(private val listener: ApiListener, private val isCurrent: () -> Boolean) : ApiListener {
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (isCurrent()) listener.onStarted(requestCode, *param)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        if (isCurrent()) listener.onSuccess(response, requestCode, *param)
    }

    override fun onFailure(message: String, requestCode: Int) {
        if (isCurrent()) listener.onFailure(message, requestCode)
    }
}
