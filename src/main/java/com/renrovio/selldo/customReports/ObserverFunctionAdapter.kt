/*
 * Wraps a one-argument function as a LiveData Observer that passes each change on to it, and
 * exposes that function as its delegate.
 */
package com.renrovio.selldo.customReports

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter and has an equal delegate counts as equal,
        // so two wrappers around one function match.
        return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        // The hash comes from the delegate, to agree with equals.
        return getFunctionDelegate().hashCode()
    }
}
