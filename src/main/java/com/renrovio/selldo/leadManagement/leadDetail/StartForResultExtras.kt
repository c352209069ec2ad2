/*
 * Supplies the map stored under the given intent's arg_scheduled_followup extra, reading it again
 * each time it is invoked.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.content.Intent
import java.util.HashMap

class StartForResultExtras(
    private val intent: Intent?
) : () -> HashMap<String, Any?> {
    override fun invoke(): HashMap<String, Any?> {
        return intent?.getSerializableExtra("arg_scheduled_followup") as HashMap<String, Any?>
    }

}
