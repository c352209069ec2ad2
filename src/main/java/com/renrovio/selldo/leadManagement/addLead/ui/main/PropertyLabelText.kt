/*
 * Turns a property label value into display text by passing its label through
 * AppUtils.getDefaultString.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils

object PropertyLabelText : (Constants.PropertyLabelValue) -> CharSequence {
    override fun invoke(it: Constants.PropertyLabelValue): CharSequence {
        return AppUtils.getDefaultString(it.label)
    }
}
