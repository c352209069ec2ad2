/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value to it. Equality
 * and hash come from the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package com.renrovio.selldo.leadManagement.addLead

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/* --------------------------------------------------------------------
 *  SAM ADAPTER  (wraps a function as a lifecycle Observer)
 * -------------------------------------------------------------------- */
internal class LifecycleObserverAdapter<T>(
    private val fn: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = fn(value)

    override fun getFunctionDelegate(): Function<*> = fn

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
