/*
 * Maps a follow-up cancellation reason to its text, for use wherever a label-extracting function
 * is expected.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.constantModel.Constants

object CancellationReasonText : (Constants.FollowupCancellationReasonResponse) -> CharSequence {
    override fun invoke(it: Constants.FollowupCancellationReasonResponse): CharSequence {
        return it.text
    }
}
