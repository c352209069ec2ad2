/*
 * Returns the id of the first (id, label) pair in an EditText's tagged list, or null if empty.
 */
package com.renrovio.selldo.leadDetails.activity

import android.widget.EditText

internal class CoApplicantTaggedValue(private val viewTag: Pair<EditText, Int>) : () -> String? {
    override fun invoke(): String? {
        return (viewTag.first.getTag(viewTag.second) as ArrayList<Pair<String, String>>).firstOrNull()?.first
    }
}
