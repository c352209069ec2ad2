/*
 * Predicate that is true for custom fields whose hideOnForm flag is set.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.constantModel.Constants

private object HideOnFormFilter : (Constants.CustomField) -> Boolean {
    override fun invoke(it: Constants.CustomField): Boolean = it.hideOnForm
}
