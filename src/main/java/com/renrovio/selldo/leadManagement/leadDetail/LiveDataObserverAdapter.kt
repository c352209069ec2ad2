/*
 * Wraps a function as a LiveData Observer that forwards each emitted value to that function, and
 * exposes the function as its delegate.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        this.function.invoke(p0)
    }

    /**
     * Two adapters are equal when the other object is also a function-adapting observer whose
     * delegate equals this one. Hash codes come from the same delegate, so adapters around the
     * same function compare and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunctionDelegate = getFunctionDelegate()
        return if (other is Observer<*> && other is FunctionAdapter) {
            val otherFunctionDelegate = other.functionDelegate
            thisFunctionDelegate == otherFunctionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        val thisFunctionDelegate = getFunctionDelegate()
        return thisFunctionDelegate.hashCode()
    }

}
