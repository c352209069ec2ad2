/*
 * Returns the tag stored under R.id.TAG_ID on the address EditText, converted to a string.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.widget.EditText
import com.renrovio.selldo.R

class Address1Text(private val inputAddress1: EditText) : () -> String {
    override fun invoke(): String {
        return inputAddress1.getTag(R.id.TAG_ID).toString()
    }
}
