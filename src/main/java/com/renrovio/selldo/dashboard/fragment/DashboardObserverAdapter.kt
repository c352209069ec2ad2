/*
 * Wraps a lambda as a LiveData Observer, forwarding each changed value to it.
 */
package com.renrovio.selldo.dashboard.fragment

import androidx.lifecycle.Observer

private class DashboardObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    function(value)
                }
}
