/*
 * Supplies the second element of a string pair as its display text.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import kotlin.Pair

object PositiveButtonText : (Pair<String, String>) -> CharSequence {
    override fun invoke(it: Pair<String, String>): CharSequence {
        return it.second
    }
}
