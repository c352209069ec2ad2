/*
 * Shows a notification's title and body in a centred, untitled, dialog-style activity that stays
 * open until its close icon is tapped. The window is set up before setContentView, because
 * requestWindowFeature only takes effect before content is added. The texts come from intent
 * extras.
 */
package com.renrovio.selldo.dashboard

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ActivityShowNotificationDialogBinding

class ShowNotificationDialog : Activity() {
    private lateinit var dataBind: ActivityShowNotificationDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(524288, 524288)

        window.attributes.gravity = Gravity.CENTER

        // Taps outside the window do not dismiss it, so the close icon is the only way out.
        setFinishOnTouchOutside(false)

        dataBind =
            DataBindingUtil.setContentView(this, R.layout.activity_show_notification_dialog)

        // Both extras must be present; if either is missing, the layout's own texts stay.
        if (intent.hasExtra("key_notification_title") && intent.hasExtra("key_notification_body")
        ) {
            dataBind.textTitle.text = intent.getStringExtra("key_notification_title")
            dataBind.textBody.text = intent.getStringExtra("key_notification_body")
        }

        dataBind.imageClose.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.no_animation, R.anim.no_animation)

        }


    }
}
