/*
 * Maps a string pair to its second element as display text.
 */
package com.renrovio.selldo.leadDetails.activity

internal object SecondOfPairText : Function1<Pair<String, String>, CharSequence> {
    override fun invoke(it: Pair<String, String>): CharSequence = it.second
}
