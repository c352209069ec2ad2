/*
 * Splits at every '=', so "a=b=c" gives three parts.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

internal object SplitOnEquals : (String) -> List<String> {
    override fun invoke(text: String): List<String> = text.split("=")
}
