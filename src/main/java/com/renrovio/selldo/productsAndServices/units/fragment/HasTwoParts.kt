/*
 * Function object that tests whether a list holds exactly two strings.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

internal object HasTwoParts : (List<String>) -> Boolean {
    override fun invoke(parts: List<String>): Boolean = parts.size == 2
}
