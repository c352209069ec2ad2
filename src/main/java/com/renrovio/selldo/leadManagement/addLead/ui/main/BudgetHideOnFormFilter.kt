/*
 * Predicate that is true exactly when a custom field's hideOnForm flag is set.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.constantModel.Constants

private object BudgetHideOnFormFilter : (Constants.CustomField) -> Boolean {
    override fun invoke(customField: Constants.CustomField): Boolean = customField.hideOnForm
}
