/*
 * Turns parts[0] and parts[1], trimmed, into a pair; shorter lists throw.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

internal object ToPair : (List<String>) -> Pair<String, String> {
    override fun invoke(parts: List<String>): Pair<String, String> = parts[0].trim() to parts[1].trim()
}
