/*
 * Click handler for a confirm dialog: it closes the dialog, then asks the lead detail fragment to
 * show its call bottom sheet for the given phone numbers.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.view.View
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.SellDoAlertDialog

class CallConfirmClick(
    private val dialog: SellDoAlertDialog,
    private val fragment: LeadDetailWidgetFragment,
    private val numberList: ArrayList<LeadDetailBasicResponse.UiPhone>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismissDialog()
        fragment.showCallBottomSheet(numberList)
    }
}
