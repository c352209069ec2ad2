package com.renrovio.selldo.utils

/**
 * Wraps a value that is handed out once: the first [consume] returns it, later calls return null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenConsumed = false
        private set

    /**
     * Returns the content and marks it handled; null when it was already handled.
     */
    fun consume(): T? {
        return if (hasBeenConsumed) {
            null
        } else {
            hasBeenConsumed = true
            content
        }
    }

    /**
     * Returns the content, even if it has already been handled.
     */
    fun peekContent(): T = content
}
