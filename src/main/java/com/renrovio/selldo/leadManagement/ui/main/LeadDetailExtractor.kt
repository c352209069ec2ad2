/*
 * Reads the lead passed in the Intent under key_lead_response; a missing or differently typed
 * extra makes the cast throw.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.content.Intent
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

internal class LeadDetailExtractor(private val intent: Intent) :
    Function0<LeadDetailBasicResponse> {

    override fun invoke(): LeadDetailBasicResponse {
        return intent.getSerializableExtra("key_lead_response") as LeadDetailBasicResponse
    }
}
