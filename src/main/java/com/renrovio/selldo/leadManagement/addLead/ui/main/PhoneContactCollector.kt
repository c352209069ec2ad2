/*
 * Fills the lead form from a phone contact emitted by a flow. Each emission first clears earlier
 * contact details, then splits the contact's name into first and last name and puts the first
 * number and first email into the main fields. Each further number or email gets its own secondary
 * row, typed with the first entry of the fragment's phone or email type list.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.PhoneContactUtils
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneContactCollector(val outer: LeadBasicProfileFragment) : FlowCollector<PhoneContactUtils.PhoneContact?> {
    override suspend fun emit(value: PhoneContactUtils.PhoneContact?) {
        // A null value leaves the form cleared and nothing else set.
        outer.clearPhoneContactDetails()
        value?.let {
            // The name splits at its first space: "Ann Marie Lee" gives first name "Ann" and last
            // name "Marie Lee"; a name with no space fills only the first name.
            outer.dataBind.inputFirstName.setText(it.name?.substringBefore(" "))
            if (it.name?.contains(" ") == true) outer.dataBind.inputLastName.setText(it.name?.substringAfter(" "))
            outer.dataBind.inputPhone.setText(it.numbers?.getOrNull(0))
            it.numbers?.also {
                // Starts at index 1 because index 0 already went to the main phone field; a
                // contact with one number inflates no rows.
                for (item in 1 until it.count()) {
                    outer.inflateSecondaryPhoneLayout(
                        LeadDetailBasicResponse.UiPhone(
                            phoneType = AppUtils.getDefaultString(
                                outer.phoneTypeList.firstOrNull()?.value
                            ),
                            phNumber = it[item]
                        )
                    )
                }
            }
            outer.dataBind.inputEmail.setText(it.emails?.getOrNull(0))
            it.emails?.also {
                // Same as for phone numbers: index 0 went to the main email field, so only the
                // second email onward gets a secondary row.
                for (item in 1 until it.count()) {
                    outer.inflateSecondaryEmailLayout(
                        LeadDetailBasicResponse.UiEmail(
                            emailType = AppUtils.getDefaultString(
                                outer.emailTypeList.firstOrNull()?.value
                            ),
                            email = it[item]
                        )
                    )
                }
            }
        }
    }
}
