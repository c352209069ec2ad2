/*
 * Receives the SMS Retriever broadcast and reports its outcome through the two callbacks given at
 * construction. On success, the user-consent intent is passed to onSuccess; on timeout, onFailure
 * is called.
 */
package com.renrovio.selldo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsReceiver(
    val onSuccess: (intent: Intent?) -> Unit,
    val onFailure: () -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            intent?.let {
                val bundle = it.extras
                val status =
                    bundle?.get(SmsRetriever.EXTRA_STATUS) as Status?
                val statusCode = status?.statusCode
                // A missing status, or any code other than SUCCESS or TIMEOUT, matches no branch,
                // so neither callback runs.
                when (statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent =
                            bundle?.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // consentIntent is null when the extra is absent, which is why onSuccess
                        // takes an Intent?.
                        onSuccess(consentIntent)
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        onFailure()
                    }
                }
            }
        }
    }
}
