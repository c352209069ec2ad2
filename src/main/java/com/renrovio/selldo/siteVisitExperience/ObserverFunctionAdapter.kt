/*
 * Adapts a one-argument function into a LiveData Observer by passing each changed value to it.
 * Equality and hash code come from the wrapped function alone.
 */
package com.renrovio.selldo.siteVisitExperience

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any, Unit>) :
    Observer<Any>, FunctionAdapter {

    /**
     * Two adapters wrapping the same function compare equal, so observer removal can match them.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
