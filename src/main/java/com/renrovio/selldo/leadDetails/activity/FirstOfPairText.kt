/*
 * Maps a string pair to its first element as display text.
 */
package com.renrovio.selldo.leadDetails.activity

internal object FirstOfPairText : Function1<Pair<String, String>, CharSequence> {
    override fun invoke(it: Pair<String, String>): CharSequence = it.first
}
