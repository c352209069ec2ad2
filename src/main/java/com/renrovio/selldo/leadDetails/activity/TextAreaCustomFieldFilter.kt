/*
 * Predicate that matches only custom fields whose fieldType exactly equals "textarea",
 * case-sensitively.
 */
package com.renrovio.selldo.leadDetails.activity

import com.renrovio.selldo.model.constantModel.Constants

internal object TextAreaCustomFieldFilter : Function1<Constants.CustomField, Boolean> {
    override fun invoke(it: Constants.CustomField): Boolean = it.fieldType == "textarea"
}
