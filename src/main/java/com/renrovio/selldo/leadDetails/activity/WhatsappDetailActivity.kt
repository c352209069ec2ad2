/*
 * Shows one WhatsApp message of a lead, either as a web page in a WebView or as a reply form,
 * depending on the "View" and "Reply" intent extras. onCreate reads the user email and auth token
 * from shared preferences before calling init, because the page URL carries both as query
 * parameters. init builds a LeadViewModel over a LeadRepository, sets up the chosen panel and
 * observes the reply result. A reply response, the close image and the back button all leave
 * through onBackPressed, which hands the item position back to the caller.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityWhatsappWebViewBinding
import com.renrovio.selldo.leadManagement.LeadViewModelFactory
import com.renrovio.selldo.leadManagement.ui.main.LeadViewModel
import com.renrovio.selldo.model.WhatsAppReplyPost
import com.renrovio.selldo.model.WhatsAppReplyRes
import com.renrovio.selldo.model.leadModel.Whatsapp
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.net.URLEncoder

class WhatsappDetailActivity : AppCompatActivity(),ApiListener {

    private lateinit var dataBind : ActivityWhatsappWebViewBinding
    private var whatsapp : Whatsapp? = null
    private var whatsappView = ""
    private var whatsappReply = ""
    /**
     * Stays -1 when the caller passed no position, and is returned unchanged in the result intent.
     */
    private var whatsappItemPosition = -1

    lateinit var leadRepository: LeadRepository
    lateinit var viewModel: LeadViewModel
    /**
     * Is null if ApiClient.getClient() returns null; it is passed as is into the LeadRepository.
     */
    var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var userEmail = ""
    private var authToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp_web_view)

        userEmail = SharedPrefConsts.getStringPref(this, "UserEmail")
        authToken = SharedPrefConsts.getStringPref(this, "AuthToken")

        init()
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
    }

    override fun onFailure(message: String, requestCode: Int) {
    }

    override fun onBackPressed() {

        val intent = Intent()
        // Uses the same key that init reads, so the caller can match the result to the list item
        // it opened.
        intent.putExtra("key_selected_position", whatsappItemPosition)
        setResult(AppCompatActivity.RESULT_OK, intent)
        finish()
        // Called after finish() so that the slide-down exit animation replaces the default one.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    private fun init() {

        /**
         * Initialize Data Sources
         * Initialize ViewModel
         * */
        leadRepository = LeadRepository(apiInterface)
        viewModel = ViewModelProvider(
            this,
            LeadViewModelFactory(leadRepository, this)
        ).get(LeadViewModel::class.java)

        // Appending "" turns a missing extra into the text "null" rather than null, so the equals
        // checks below compare plain strings.
        whatsappView = intent.getStringExtra("View") +""
        whatsappReply = intent.getStringExtra("Reply") +""
        whatsapp = intent.getSerializableExtra("key_obj_whatsapp") as? Whatsapp
        whatsappItemPosition = intent.getIntExtra("key_selected_position" , -1)


        // This check and the reply check are independent; if both extras match, the reply branch
        // runs second and its show and hide calls come last.
        if (whatsappView.equals("View")) {

            with(AppUtils) {

                this.show(dataBind.webWhatsapp)
                this.hide(dataBind.llWhatsappReply)

                if (whatsapp != null)
                    whatsapp?.let {
                        val url =
                            ApiClient.WEB_PAGES_URL + "client/leads/${it.leadId}/whatsapps/${it.id}?user_email=${URLEncoder.encode(userEmail,"UTF-8")}&user_token=${URLEncoder.encode(authToken,"UTF-8")}"

                        dataBind.webWhatsapp.settings.javaScriptEnabled = true
                        dataBind.webWhatsapp.settings.loadsImagesAutomatically = true
                        dataBind.webWhatsapp.loadUrl(url)
                    }
            }
        }

        if (whatsappReply.equals("Reply")) {
            with(AppUtils) {

                this.show(dataBind.llWhatsappReply)
                this.hide(dataBind.webWhatsapp)

                dataBind.buttonSendReply.setOnClickListener {

                    val replyText = dataBind.edtWhatsappReply.text.toString()

                    // Empty or whitespace-only input shows the toast and sends no request.
                    if (!replyText.isNullOrBlank()) {
                        // If whatsapp is null, each template below yields the text "null" rather
                        // than failing.
                        val whatsappReplyPost = WhatsAppReplyPost(
                            content = replyText,
                            inReplyTo = "${whatsapp?.id}",
                            leadId = "${whatsapp?.leadId}",
                            to = "${whatsapp?.to}"
                        )

                        // The response comes back through whatsappReplyRes, which is observed at
                        // the end of init.
                        viewModel.sendWhatsappReply("${whatsapp?.leadId}",whatsappReplyPost)

                    }else{
                        Toast.makeText(this@WhatsappDetailActivity, "Please enter reply message!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        dataBind.imageClose.setOnClickListener {
            onBackPressed()
        }

        // Each event delivered here closes the screen through onBackPressed, which returns
        // RESULT_OK with the position.
        viewModel.whatsappReplyRes.observe(this, EventObserver<WhatsAppReplyRes> {

            onBackPressed()

        })

    }
}
