/*
 * Checks that search runs over the items given to updateData rather than those from the
 * constructor, and that an empty query restores the whole new list.
 */
package com.renrovio.selldo.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterValuesAdapterTest {
    @Test
    fun aSearchAfterUpdateDataFiltersTheNewItems() {
        val adapter = FilterValuesAdapter(arrayListOf("1" to "Hot"), "stage")
        adapter.updateData(arrayListOf("2" to "Cold", "3" to "Warm"))
        // The lower-case query still matches Warm.
        adapter.filter("war")
        assertEquals(listOf("3" to "Warm"), adapter.listItems)
        adapter.filter("")
        assertEquals(listOf("2" to "Cold", "3" to "Warm"), adapter.listItems)
    }
}
