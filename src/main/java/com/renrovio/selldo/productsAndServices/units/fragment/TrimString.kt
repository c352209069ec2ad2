/*
 * Function object that strips leading and trailing whitespace from text.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

internal object TrimString : (String) -> String {
    override fun invoke(text: String): String = text.trim()
}
