/*
 * Reads the email type kept as a tag on the secondary email type field, as a string; a missing tag
 * gives the text "null".
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.widget.AutoCompleteTextView
import com.renrovio.selldo.R

private class EmailTypeTagGetter(val inputSecondaryEmailType: AutoCompleteTextView) : () -> String {
    override fun invoke(): String = inputSecondaryEmailType.getTag(R.id.TAG_EMAIL_TYPE).toString()
}
