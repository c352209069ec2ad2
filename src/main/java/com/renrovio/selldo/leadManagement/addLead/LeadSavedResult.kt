/*
 * After a lead is saved, this shows a success snack-bar. The message depends on whether the lead
 * was edited or newly created, and on whether the response marks it as re-assigned. It then waits
 * two seconds, returns the response and edit position to the caller with RESULT_OK, and closes
 * with a slide-down animation.
 */
package com.renrovio.selldo.leadManagement.addLead

import android.app.Activity
import android.content.Intent
import com.renrovio.selldo.R
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.SellDoSnackBar
import kotlinx.coroutines.delay

internal suspend fun AddLeadActivity.handleLeadSuccess(model: LeadDetailBasicResponse) {

    /* -------------------------------------------------------------------------------------
     * Snack-bar message that varies by edit-mode and re-assignment
     * --------------------------------------------------------------------------------- */
    when {
        isLeadEdit -> {
            when {
                // Only an explicit false picks the re-assigned message; any other value falls
                // through to the plain one.
                model?.isIsMine == false -> {
                    // The sales user's text fills the second format argument, or "Not available"
                    // when extras, salesId or text is null.
                    val salesUser = model.extras?.salesId?.text ?: "Not available"
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        getString(
                            R.string.edit_lead_successfully_lead_id_re_assigned,
                            model.leadId.toString(), salesUser
                        ),
                        SellDoSnackBar.SUCCESS
                    )
                }
                else -> {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        getString(R.string.edit_lead_successfully_lead_id, model.leadId.toString()),
                        SellDoSnackBar.SUCCESS
                    )
                }
            }
        }
        else -> {
            when {
                model?.isIsMine == false -> {
                    val salesUser = model.extras?.salesId?.text ?: "Not available"
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        getString(
                            R.string.new_lead_created_successfully_lead_id_re_assigned,
                            model.leadId.toString(), salesUser
                        ),
                        SellDoSnackBar.SUCCESS
                    )
                }
                else -> {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        getString(R.string.new_lead_created_successfully_lead_id, model.leadId.toString()),
                        SellDoSnackBar.SUCCESS
                    )
                }
            }
        }
    }

    // Because delay suspends, cancelling the calling coroutine here means the result is never set
    // and the activity is not finished.
    delay(2_000) // allow snack-bar to be visible for at least 2 s

    val returnIntent = Intent().apply {
        // These are the keys under which the receiver must read back the saved lead and the edited
        // item's position.
        putExtra("key_lead_response", model)
        putExtra("key_selected_position", editLeadPosition)
    }
    setResult(Activity.RESULT_OK, returnIntent)
    // setResult comes before finish so the result reaches the launching activity, and the
    // transition call after finish replaces the default exit animation.
    finish()
    overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
}
