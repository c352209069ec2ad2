/*
 * Adapts a one-argument lambda into a LiveData Observer that forwards each change to it. Equality
 * and hash code both come from the wrapped function, so two wrappers around the same lambda
 * compare equal.
 */
package com.renrovio.selldo.leadDetails.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CoApplicantObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(any: Any?) {
        function.invoke(any)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
