/*
 * Maps a string pair to its second string, returned as a CharSequence.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

private object PairSecondSelector : Function1<Pair<String, String>, CharSequence> {
    override fun invoke(it: Pair<String, String>): CharSequence = it.second
}
