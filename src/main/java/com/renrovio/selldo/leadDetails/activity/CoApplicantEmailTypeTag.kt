/*
 * Reads the email-type tag of an auto-complete field as text; an unset tag yields "null".
 */
package com.renrovio.selldo.leadDetails.activity

import android.widget.AutoCompleteTextView
import com.renrovio.selldo.R

internal class CoApplicantEmailTypeTag(private val inputSecondaryEmailType: AutoCompleteTextView) : () -> String {
    override fun invoke(): String {
        return inputSecondaryEmailType.getTag(R.id.TAG_EMAIL_TYPE).toString()
    }
}
