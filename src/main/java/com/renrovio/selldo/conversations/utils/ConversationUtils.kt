/*
 * Fills list-row views for SMS and WhatsApp conversation entries and supplies the email direction
 * filter options. Both bind methods follow the same path. They set the lead name, CRM id, sales
 * user and status text, then pick a direction icon and a status color. SMS direction comes from a
 * numeric field, while WhatsApp direction is inferred from the status. The object keeps no state;
 * each call writes to the views passed in.
 */
package com.renrovio.selldo.conversations.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.ConversationConsts.SmsStatus
import com.renrovio.selldo.constants.ConversationConsts.WhatsappStatus
import com.renrovio.selldo.model.leadModel.Sms
import com.renrovio.selldo.model.leadModel.Whatsapp
import com.renrovio.selldo.utils.AppUtils
import java.text.DecimalFormat
import java.util.Locale

object ConversationUtils {
    /**
     * Each call builds a new list of key and display-label pairs in Inbox, Outbox, Unread order,
     * so a caller may change its copy freely.
     */
    fun getEmailDirection(): ArrayList<Pair<String, String>> {
        val direction: ArrayList<Pair<String, String>> = ArrayList()
        direction.add(Pair("incoming", "Inbox"))
        direction.add(Pair("outgoing", "Outbox"))
        direction.add(Pair("unread", "Unread"))
        return direction
    }

    fun bindConversationSmsData(
        sms: Sms,
        textLeadName: TextView,
        textLeadId: TextView,
        textUserName: TextView,
        textSmsStatus: TextView,
        textDirection: TextView,
        imageSmsDirection: ImageView
    ) {
        // There are three outcomes: no lead shows the no-lead string, a lead with a blank name
        // shows "Customer", and a lead with a null name sets null text, which the TextView shows
        // as empty.
        if (sms.lead != null) {
            val leadName = sms.lead?.name
            textLeadName.text =
                if (leadName != null) {
                    if (leadName.isBlank()) {
                        "Customer"
                    } else {
                        leadName
                    }
                } else {
                    null
                }
        } else {
            textLeadName.text = textLeadName.context?.getString(R.string.no_lead_assigned)
        }
        // Pattern "#" prints no grouping separators and no fraction digits, so an id of 1234 reads
        // "#1234".
        textLeadId.text = "#" + DecimalFormat("#").format(sms.leadCrmId.toDouble())
        // A null anywhere along extras, salesId or its text gives null text, a blank text gives an
        // empty string, and any other text is shown as is.
        textUserName.text =
            if (sms.extras != null && sms.extras?.salesId != null && sms.extras?.salesId?.text != null) {
                if (sms.extras?.salesId?.text!!.isBlank()) "" else sms.extras?.salesId?.text
            } else {
                null
            }
        // Only the first letter is uppercased under the device locale, so "sending" becomes
        // "Sending"; a null status sets null text.
        textSmsStatus.text = sms.status?.capitalize(Locale.getDefault())
        // 0 is treated as outgoing and 1 as incoming; any other value leaves the icon, tint and
        // direction text as they were before this call.
        when (sms.direction) {
            0 -> {
                imageSmsDirection.setImageResource(R.drawable.ic_round_call_made)
                AppUtils.setIconTintColor(imageSmsDirection, R.color.color_failure)//red
                textDirection.text = "Outgoing"
            }
            1 -> {
                imageSmsDirection.setImageResource(R.drawable.ic_round_call_received)
                AppUtils.setIconTintColor(imageSmsDirection, R.color.color_success)
                textDirection.text = "Incoming"
            }
        }
        // The match uses the raw status string against the SmsStatus toString values, not the
        // capitalized text; a status matching none of them keeps the current text color.
        when (sms.status) {
            SmsStatus.SUCCESS.toString() -> {
                textSmsStatus.setTextColor(
                    ContextCompat.getColor(
                        textSmsStatus.context,
                        R.color.colorAccent
                    )
                )

            }
            SmsStatus.RECEIVED.toString() -> {
                textSmsStatus.setTextColor(
                    ContextCompat.getColor(
                        textSmsStatus.context,
                        R.color.color_green
                    )
                )
            }
            SmsStatus.SENDING.toString() -> {
                textSmsStatus.setTextColor(
                    ContextCompat.getColor(
                        textSmsStatus.context,
                        R.color.color_squash
                    )
                )
            }
            SmsStatus.ERROR.toString() -> {
                textSmsStatus.setTextColor(
                    ContextCompat.getColor(
                        textSmsStatus.context,
                        R.color.color_pastel_red
                    )
                )
            }
            SmsStatus.FAIL.toString() -> {
                textSmsStatus.setTextColor(
                    ContextCompat.getColor(
                        textSmsStatus.context,
                        R.color.color_bali_hai
                    )
                )
            }
        }
    }

    /**
     * Lead, id and user fields follow the same rules as bindConversationSmsData, but no direction
     * field is read; direction is derived from the status instead.
     */
    fun bindConversationWhatsappData(
        whatsapp: Whatsapp,
        textLeadName: TextView,
        textLeadId: TextView,
        textUserName: TextView,
        textWhatsappStatus: TextView,
        textDirection: TextView,
        imageWhatsappDirection: ImageView
    ) {
        if (whatsapp.lead != null) {
            val leadName = whatsapp.lead?.name
            textLeadName.text =
                if (leadName != null) {
                    if (leadName.isBlank()) {
                        "Customer"
                    } else {
                        leadName
                    }
                } else {
                    null
                }
        } else {
            textLeadName.text = textLeadName.context?.getString(R.string.no_lead_assigned)
        }
        textLeadId.text = "#" + DecimalFormat("#").format(whatsapp.leadCrmId.toDouble())
        textUserName.text =
            if (whatsapp.extras != null && whatsapp.extras?.salesId != null && whatsapp.extras?.salesId?.text != null) {
                if (whatsapp.extras?.salesId?.text!!.isBlank()) "" else whatsapp.extras?.salesId?.text
            } else {
                null
            }
        // Unlike the SMS binder, no locale is passed to capitalize here.
        textWhatsappStatus.text = whatsapp.status?.capitalize()
        // Shown as outgoing unless the status says the message was received
        imageWhatsappDirection.setImageResource(R.drawable.ic_round_call_made)
        AppUtils.setIconTintColor(imageWhatsappDirection, R.color.color_failure)//red
        textDirection.text = "Outgoing"
        // Setting the outgoing defaults before this when means a view bound earlier as incoming
        // does not keep that state. Only RECEIVED switches to the incoming icon, tint and label.
        // READ, DELIVERED, SENT and QUEUED only recolor the status, and any other status keeps the
        // outgoing defaults and the current text color.
        when (whatsapp.status) {
            WhatsappStatus.READ.toString() -> {
                textWhatsappStatus.setTextColor(
                    ContextCompat.getColor(
                        textWhatsappStatus.context,
                        R.color.colorAccent
                    )
                )
            }
            WhatsappStatus.RECEIVED.toString() -> {
                textWhatsappStatus.setTextColor(
                    ContextCompat.getColor(
                        textWhatsappStatus.context,
                        R.color.color_green
                    )
                )
                imageWhatsappDirection.setImageResource(R.drawable.ic_round_call_received)
                AppUtils.setIconTintColor(
                    imageWhatsappDirection,
                    R.color.color_success
                )
                textDirection.text = "Incoming"
            }
            WhatsappStatus.DELIVERED.toString() -> {
                textWhatsappStatus.setTextColor(
                    ContextCompat.getColor(
                        textWhatsappStatus.context,
                        R.color.color_squash
                    )
                )

            }
            WhatsappStatus.SENT.toString() -> {
                textWhatsappStatus.setTextColor(
                    ContextCompat.getColor(
                        textWhatsappStatus.context,
                        R.color.color_pastel_red
                    )
                )

            }
            WhatsappStatus.QUEUED.toString() -> {
                textWhatsappStatus.setTextColor(
                    ContextCompat.getColor(
                        textWhatsappStatus.context,
                        R.color.color_bali_hai
                    )
                )

            }

        }
    }
}
