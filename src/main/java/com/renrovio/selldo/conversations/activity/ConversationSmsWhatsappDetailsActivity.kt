/*
 * Shows one SMS or WhatsApp conversation item in a detail screen. onCreate picks a layout from
 * whichever intent extra is present and reads the serialized ResultsItem from it. init then runs
 * both binders, and each one fills its own layout only when the item carries its kind of message.
 * The back action plays a slide-down exit animation.
 */
package com.renrovio.selldo.conversations.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.renrovio.selldo.R
import com.renrovio.selldo.conversations.utils.ConversationUtils
import com.renrovio.selldo.databinding.ActivityConversationSmsDetailsBinding
import com.renrovio.selldo.databinding.ActivityConversationWhatsappDetailsBinding
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse.ResultsItem
import com.renrovio.selldo.utils.AppUtils
import java.util.Locale

class ConversationSmsWhatsappDetailsActivity : AppCompatActivity() {

    /**
     * Only one of these two bindings is ever set, by the branch of onCreate that matches the
     * intent extra.
     */
    private lateinit var dataBindConversationSms: ActivityConversationSmsDetailsBinding
    private lateinit var dataBindConversationWhatsapp: ActivityConversationWhatsappDetailsBinding

    /**
     * This stays null when the intent has neither extra, and then both binders do nothing.
     */
    private var result: ResultsItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            // The SMS key is checked first, so an intent carrying both keys shows the SMS layout.
            intent.hasExtra("key_obj_conversation_sms") -> {
                dataBindConversationSms = DataBindingUtil.setContentView(this, R.layout.activity_conversation_sms_details)
                result = intent.getSerializableExtra("key_obj_conversation_sms") as ResultsItem
            }

            intent.hasExtra("key_obj_conversation_whatsapp") -> {
                dataBindConversationWhatsapp = DataBindingUtil.setContentView(this, R.layout.activity_conversation_whatsapp_details)
                result = intent.getSerializableExtra("key_obj_conversation_whatsapp") as ResultsItem
            }
        }

        init()
    }

    /**
     * The close buttons also route here, so every exit uses the same animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // The first argument is the animation for the screen being revealed, and the second is the
        // slide-down for this screen leaving.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    /**
     * Both binders run whichever layout was inflated. Each one touches its binding only when its
     * message field is non-null, so an item must carry only the field that matches the extra it
     * came under.
     */
    private fun init() {
        bindSmsData()
        bindWhatsappData()
    }

    private fun bindSmsData() {
        result?.also {
            it.sms?.also { sms ->
                dataBindConversationSms.imageClose.setOnClickListener {
                    onBackPressed()
                }

                ConversationUtils.bindConversationSmsData(
                    sms,
                    dataBindConversationSms.textLeadName,
                    dataBindConversationSms.textLeadId,
                    dataBindConversationSms.textUserName,
                    dataBindConversationSms.textSmsStatus,
                    dataBindConversationSms.textDirection,
                    dataBindConversationSms.imageSmsDirection
                )

                dataBindConversationSms.textUnits.text = sms.units.toString()

                // The timestamp is read with an ISO 8601 pattern that includes the offset. It is
                // shown as the month's short name, day, year and a 12-hour time with an AM/PM
                // marker.
                dataBindConversationSms.textSentOn.text = AppUtils.changeDateFormat(
                    sms.createdAt, "MMM dd, yyyy hh:mm a",
                    arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                )

                // Only the first character is upper-cased. A null type leaves the text null.
                dataBindConversationSms.textType.text = sms.smsType?.capitalize(Locale.getDefault())

                dataBindConversationSms.textSmsContent.text = sms.content
            }
        }
    }

    private fun bindWhatsappData() {
        result?.also {
            it.whatsapp?.also { whatsapp ->
                dataBindConversationWhatsapp.imageClose.setOnClickListener {
                    onBackPressed()
                }

                ConversationUtils.bindConversationWhatsappData(
                    whatsapp,
                    dataBindConversationWhatsapp.textLeadName,
                    dataBindConversationWhatsapp.textLeadId,
                    dataBindConversationWhatsapp.textUserName,
                    dataBindConversationWhatsapp.textWhatsappStatus,
                    dataBindConversationWhatsapp.textDirection,
                    dataBindConversationWhatsapp.imageWhatsappDirection
                )

                // Two formatting passes over the same timestamp split it into a date part and a
                // 12-hour time part, joined with " at ".
                dataBindConversationWhatsapp.textActivityDate.text =
                    "${AppUtils.changeDateFormat(whatsapp.createdAt, "MMM dd, yyyy", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))} at ${
                        AppUtils.changeDateFormat(whatsapp.createdAt, "hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
                    }"

                dataBindConversationWhatsapp.textWhatsappContent.text = whatsapp.content
            }
        }
    }

}
