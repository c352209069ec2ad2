package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.widget.AutoCompleteTextView
import com.renrovio.selldo.R

/**
 * Reads the phone type kept as a tag on the secondary phone type field, as a string; a missing tag
 * gives the text "null".
 */
private class PhoneTypeTagGetter(val inputSecondaryPhoneType: AutoCompleteTextView) : () -> String {
    override fun invoke(): String = inputSecondaryPhoneType.getTag(R.id.TAG_PHONE_TYPE).toString()
}
