/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped lambda.
 */
package com.renrovio.selldo.leadManagement.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter class to convert a lambda function to an [Observer] instance
 */
internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters over the same lambda compare equal, so collections using equals treat them as
     * one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Forwards each value, null included, to the lambda.
     */
    override fun onChanged(value: Any?) = function(value)
}
