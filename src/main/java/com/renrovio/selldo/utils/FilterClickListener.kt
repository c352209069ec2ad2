/*
 * Callback through which a filter screen hands back a nullable result Intent.
 */
package com.renrovio.selldo.utils

import android.content.Intent

interface FilterClickListener {
    fun onFilterApplied(data: Intent?)

}
