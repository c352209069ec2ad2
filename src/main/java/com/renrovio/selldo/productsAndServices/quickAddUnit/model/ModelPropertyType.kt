/*
 * Immutable holder pairing an image Int with text and pType strings.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.model

data class ModelPropertyType(
    val image:Int,
    val text:String,
    val pType:String
)
