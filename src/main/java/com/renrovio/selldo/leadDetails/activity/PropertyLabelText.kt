/*
 * Turns a property label value into display text by passing its label through
 * AppUtils.getDefaultString.
 */
package com.renrovio.selldo.leadDetails.activity

import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils

internal object PropertyLabelText : Function1<Constants.PropertyLabelValue, CharSequence> {
    override fun invoke(it: Constants.PropertyLabelValue): CharSequence = AppUtils.getDefaultString(it.label)
}
