/*
 * Wraps a lambda as a lifecycle Observer that passes each value it receives to that lambda.
 * Equality and hash code both depend only on the wrapped function, so two adapters built around
 * the same lambda count as equal.
 */
package com.renrovio.selldo.leadDetails.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: (Any) -> Unit
) : Observer<Any>,
    FunctionAdapter {

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
        other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
