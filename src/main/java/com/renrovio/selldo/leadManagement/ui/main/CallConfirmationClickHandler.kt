/*
 * Handles a tap on a confirmation dialog by closing the dialog and then opening the call bottom
 * sheet for the given lead.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.view.View
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.SellDoAlertDialog

internal class CallConfirmationClickHandler (
    private val dialog: SellDoAlertDialog,
    private val fragment: LeadFragment,
    private val lead: LeadDetailBasicResponse
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.dismissDialog()

        fragment.showCallBottomSheet(lead)
    }
}
