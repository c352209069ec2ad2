/*
 * Shows one lead email, with header fields taken from the Email in the launching intent and the
 * body loaded in a WebView. The page URL carries the stored user email and auth token, so onCreate
 * reads both preferences before init builds it. Closing hands back the list position received at
 * launch.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.databinding.ActivityEmailWebViewBinding
import com.renrovio.selldo.model.leadModel.Email
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.webservice.ApiClient
import java.net.URLEncoder

class EmailDetailActivity : AppCompatActivity() {
    private lateinit var dataBind: ActivityEmailWebViewBinding
    private var email: Email? = null
    private var userEmail = ""
    private var authToken = ""
    /**
     * Stays -1 when the intent carries no position, and is returned unchanged on close.
     */
    private var emailItemPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(
            this,
            R.layout.activity_email_web_view
        )
        userEmail = SharedPrefConsts.getStringPref(this, "UserEmail")
        authToken = SharedPrefConsts.getStringPref(this, "AuthToken")
        init()
    }

    /**
     * Always returns RESULT_OK with the position received at launch, then finishes with a
     * slide-down exit animation.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("key_selected_position", emailItemPosition)
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(
            R.anim.no_animation,
            R.anim.slide_out_down
        )
    }

    private fun init() {
        // When the extra is missing or not an Email, no text is set and no page loads; only the
        // close button is wired.
        email = intent.getSerializableExtra("key_obj_email") as? Email
        emailItemPosition = intent.getIntExtra("key_selected_position", -1)
        email?.let {
            dataBind.textEmailSubject.text = ("Subject: " + it.subject)
            dataBind.textEmailBy.text =
                ("Email by: " + it.extras?.salesId?.text)
            dataBind.textEmailDate.text = ("Date: " + AppUtils.changeDateFormat(
                it.createdAt, "MMM dd, yyyy hh:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
            ))
            // Both credentials are URL-encoded as query values, so a character such as @ becomes
            // %40.
            val detail = ApiClient.WEB_PAGES_URL + "client/leads/" + it.leadId + "/emails/" + it.id +
                    "?user_email=" + URLEncoder.encode(userEmail, "UTF-8") +
                    "&user_token=" + (URLEncoder.encode(authToken, "UTF-8"))

            dataBind.webEmail.also {
                it.settings.apply {
                    javaScriptEnabled = true
                    loadsImagesAutomatically = true
                }
                it.loadUrl(detail)
            }
        }
        // Close goes through onBackPressed so the same result and animation apply.
        dataBind.imageClose.setOnClickListener { onBackPressed() }
    }
}
