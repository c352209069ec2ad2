/*
 * Maps a pair of strings to its second element, returned as a CharSequence.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

object SecondValueSelector : (Pair<String, String>) -> CharSequence {
    override fun invoke(it: Pair<String, String>) = it.second
}
