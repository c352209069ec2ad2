/*
 * Reads the list of (value, label) pairs tagged on the EditText under the given key and returns
 * only the values.
 */
package com.renrovio.selldo.leadManagement.addLead

import android.widget.EditText

internal class AllTaggedValues(
    private val vt: Pair<EditText, Int>
) : () -> List<String> {
    override fun invoke(): List<String> = vt.first.getTag(vt.second).let {
        @Suppress("UNCHECKED_CAST")
        val list = it as ArrayList<Pair<String, String>>
        list.map { pair: Pair<String, String> -> pair.first }
    }
}
