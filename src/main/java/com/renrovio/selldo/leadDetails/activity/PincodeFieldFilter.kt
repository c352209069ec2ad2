/*
 * Predicate that accepts a custom field only when its name is custom_pincode.
 */
package com.renrovio.selldo.leadDetails.activity

import com.renrovio.selldo.model.constantModel.Constants

object PincodeFieldFilter :  (Constants.CustomField) -> Boolean {
        override fun invoke(it: Constants.CustomField): Boolean = it.name == "custom_pincode"
}
