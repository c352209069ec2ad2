/*
 * Click handler for an exit confirmation: it dismisses the dialog, clears the activity's static
 * pre-reserved stage flag, runs the inherited back-press handling, then plays the slide-down exit
 * animation.
 */
package com.renrovio.selldo.leadManagement.addLead

import android.view.View
import com.renrovio.selldo.R
import com.renrovio.selldo.utils.SellDoAlertDialog

internal class ExitConfirmClick(
    private val dialog: SellDoAlertDialog,
    private val activity: AddLeadActivity,
    // performs the activity's inherited (super) back-press handling
    private val superBackPressed: () -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismissDialog()
        AddLeadActivity.IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA = false
        superBackPressed()
        activity.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }
}
