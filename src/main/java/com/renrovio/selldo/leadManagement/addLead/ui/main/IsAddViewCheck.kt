/*
 * True when the text, parsed as an Int, is below one; non-numeric text throws.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

class IsAddViewCheck(private val editTextValue: String) : () -> Boolean {
    override fun invoke(): Boolean {
        return editTextValue.toInt() < 1
    }
}
