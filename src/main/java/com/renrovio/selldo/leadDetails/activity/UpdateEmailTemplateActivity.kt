/*
 * Lets the user edit an email template's text and hand it back to the caller. The starting text
 * comes from the key_template_content extra and fills the body input. The update button hides the
 * keyboard, returns the edited text under that same key with RESULT_OK and finishes.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ActivityUpdateEmailTemplateBinding
import com.renrovio.selldo.utils.AppUtils

class UpdateEmailTemplateActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Falls back to an empty string when the extra is missing or null, so setText never receives
     * null.
     */
    private var templateContent: String = ""
    private lateinit var dataBind: ActivityUpdateEmailTemplateBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_update_email_template)

        if (intent.hasExtra("key_template_content")) {
            templateContent = intent.getStringExtra("key_template_content") ?: ""
        }
        handleViews()
    }

    override fun onClick(v: View?) {
        // Both views share this activity as listener, so the view id picks the action; close goes
        // back without setting a result, so the caller gets RESULT_CANCELED.
        when (v?.id) {
            R.id.image_close -> {
                onBackPressed()
            }
            R.id.button_update_template -> {
                updateTemplate()
            }
        }
    }

    private fun handleViews() {
        dataBind.inputBody.setText(templateContent)

        dataBind.imageClose.setOnClickListener(this)
        dataBind.buttonUpdateTemplate.setOnClickListener(this)
    }

    private fun updateTemplate() {
        AppUtils.hideKeyboard(this, dataBind.inputBody)
        val intent = Intent()
        intent.putExtra("key_template_content", dataBind.inputBody.text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
