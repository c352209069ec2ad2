/*
 * Sends a non-null exception message to the listener with code 1119.
 */
package com.renrovio.selldo.task

fun reportConstantsFailure(
    e: Exception,
    model: TaskViewModel,
) {
    e.message?.let { model.apiListener.onFailure(it, 1119) }
}
