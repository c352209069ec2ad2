/*
 * Returns, on each call, the tag held under R.id.TAG_ID on the profession-type field, as a string.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.widget.AutoCompleteTextView
import com.renrovio.selldo.R

class ProfessionTypeTag(private val inputProfessionType: AutoCompleteTextView) : () -> String {
    override fun invoke(): String {
        return inputProfessionType.getTag(R.id.TAG_ID).toString()
    }
}
