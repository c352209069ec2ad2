/*
 * Supplies the intent's "arg_scheduled_followup" extra as a map; a null intent or missing extra
 * makes the non-null cast throw.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.content.Intent

internal class ScheduledFollowupExtra (private val intent: Intent?) : () -> HashMap<String, Any?> {
    override fun invoke(): HashMap<String, Any?> {
        return intent?.getSerializableExtra("arg_scheduled_followup") as HashMap<String, Any?>
    }

}
