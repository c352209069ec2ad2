/*
 * Function object that rejects empty strings; whitespace-only text still passes.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

internal object NonEmptyString : (String) -> Boolean {
    override fun invoke(text: String): Boolean = text.isNotEmpty()
}
