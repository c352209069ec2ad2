/*
 * Reads the phone-type tag of an auto-complete field as text; an unset tag yields "null".
 */
package com.renrovio.selldo.leadDetails.activity

import android.widget.AutoCompleteTextView
import com.renrovio.selldo.R

internal class CoApplicantPhoneTypeTag(private val inputSecondaryPhoneType: AutoCompleteTextView) :
    () -> String {
    override fun invoke(): String {
        return inputSecondaryPhoneType.getTag(R.id.TAG_PHONE_TYPE).toString()
    }
}
