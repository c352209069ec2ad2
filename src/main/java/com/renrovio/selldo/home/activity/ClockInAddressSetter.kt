/*
 * Acts as a (String) -> Unit callback that replaces the text of the given field with each address
 * passed to it.
 */
package com.renrovio.selldo.home.activity

import android.widget.AutoCompleteTextView

internal class ClockInAddressSetter(private val autoCompleteTextView: AutoCompleteTextView) :
    (String) -> Unit {
    override fun invoke(address: String) {
        autoCompleteTextView.setText(address)
    }
}
