/*
 * Lets the user pick a message template and send it to one phone of a lead, either as SMS or as
 * WhatsApp, with the mode chosen by an intent extra. init asks the server for the template list
 * through ApiCall, and every answer comes back through the ApiListener callbacks onStarted,
 * onSuccess and onFailure, switched on request code. Tapping the template field opens a list
 * dialog backed by DialogListMapAdapter. Confirming it in positiveButtonClick records the chosen
 * id and fills the preview, either directly or through a server preview call. The send button then
 * either hands the text to AppUtils.sendNativeWhatsAppMessage or posts a form map built in
 * setApiData.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivitySmsBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.WhatsAppMessagePreviewRequest
import com.renrovio.selldo.model.WhatsAppMessagePreviewResp
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SmsTemplateResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList
import java.util.HashMap

/**
 * Serves as its own click listener, API result listener and list-dialog host, so all three roles
 * read and write the same fields below.
 */
class SmsActivity : AppCompatActivity(), View.OnClickListener, ApiListener, SearchQueryListDataDialog {
    private var apiInterface: ApiInterface? = null
    /**
     * Filled by addAll when a template list arrives and never cleared; in SMS mode it only gets
     * entries whose marketing is "crm". Both the picker and the id lookup in positiveButtonClick
     * read it.
     */
    private val smsTemplateList: MutableList<SmsTemplateResponse> = mutableListOf()
    private var leadId: String = ""
    private var clientId: String = ""
    /**
     * Prefix for the button text, e.g. "Send SMS" or "Send Whatsapp"; onCreate must switch it
     * before init builds those texts.
     */
    private var layoutConstant: String = SMS
    lateinit var dataBind: ActivitySmsBinding
    /**
     * Id of the confirmed template, empty until the dialog is confirmed with one item; an empty
     * value sends onClick down the native WhatsApp path.
     */
    private var selectedTemplate: String = ""
    private lateinit var leadRepository: LeadRepository
    private var isWhatsapp = false
    /**
     * Null until a template is picked, so isNative.value == true is false before any choice; each
     * assignment triggers the observer set up in init.
     */
    private val isNative: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Built with toString from the selected template, so a null account id is stored as the text
     * "null".
     */
    private var whatsAppAccountId = ""
    private var phone: LeadDetailBasicResponse.UiPhone? = null
    private var selectDataFor: String = ""

    /**
     * Runs at construction, before onCreate, so apiInterface exists when init builds
     * LeadRepository; it stays null if getClient returns null.
     */
    init {
        val retrofit = ApiClient.getClient()
        apiInterface = retrofit?.create(ApiInterface::class.java)
    }

    companion object {
        private const val SMS = "SMS"
        private const val FIELD_TEMPLATE = "Template"
        private const val WHATSAPP = "Whatsapp"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_sms)
        // All three extras must be present together; otherwise phone stays null and leadId and
        // clientId stay empty.
        if (intent.hasExtra("key_obj_phone") && intent.hasExtra("key_lead_id") && intent.hasExtra("key_client_id")) {
            phone = intent.getSerializableExtra("key_obj_phone") as LeadDetailBasicResponse.UiPhone?
            leadId = intent.getStringExtra("key_lead_id").orEmpty()
            clientId = intent.getStringExtra("key_client_id").orEmpty()
        }
        // Read on its own; a missing extra means SMS mode.
        isWhatsapp = intent.getBooleanExtra("key_is_whatsapp", false)

        // Only SMS marks the template as required, in line with validateData, which only enforces
        // a template in SMS mode.
        if (!isWhatsapp) {
            dataBind.textInputTemplate.hint = AppUtils.setRequiredIndicator(
                this,
                getString(R.string.hint_template)
            )
        }
        if (isWhatsapp) {
            layoutConstant = WHATSAPP
            dataBind.textTitle.text = getString(R.string.title_whatsapp)
            dataBind.textSmsMessage.visibility = View.GONE
        } else {
            dataBind.textTitle.text = getString(R.string.title_sms)
        }

        // Must follow the mode setup above, since init reads isWhatsapp and layoutConstant.
        init()
    }

    /**
     * Field that receives the dialog result; it keeps its last value between dialog uses.
     */
    private var editText: TextInputEditText? = null
    /**
     * The selection is only applied when exactly one item is selected, but the tag below is
     * written for any count so the dialog can reopen with the same state.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        if (selectDataFor == FIELD_TEMPLATE) {
            editText = dataBind.inputTemplate
        }
        if (dataAdapter != null) {
            if (dataAdapter!!.getSelectedItems().size == 1) {
                editText?.setText(dataAdapter?.getSelectedItems()?.firstOrNull()?.second)
                if (selectDataFor == FIELD_TEMPLATE) {
                    selectedTemplate =
                        dataAdapter?.getSelectedItems()?.firstOrNull()?.first.orEmpty()
                    // Finds the full template by id: confirming the pair ("12", "Welcome") sets
                    // selectedTemplate to "12" and picks the template whose id is "12".
                    val tempList = smsTemplateList.filter { it.id == selectedTemplate }
                    whatsAppAccountId = tempList.first().whatsAppAccountId.toString()
                    isNative.value = tempList.first().isNative == true
                    if (isWhatsapp) {
                        if (tempList.isNotEmpty()) {
                            val previewRequest = WhatsAppMessagePreviewRequest(
                                leadId, clientId,
                                selectedTemplate, tempList.first().content
                            )
                            // In WhatsApp mode the preview text is filled later by the
                            // API_GET_WHATS_APP_MESSAGE_PREVIEW branch of onSuccess, not from the
                            // raw content.
                            ApiCall(this@SmsActivity).getWhatsAppMessagePreview(
                                leadRepository,
                                clientId,
                                previewRequest
                            )
                        }
                        dataBind.textSmsMessage.visibility = View.GONE
                    } else {
                        // SMS shows the template content as it is stored.
                        dataBind.inputPreview.setText(tempList.first().content)
                    }
                }
            }
            // onClick reads this tag back and passes it to setDialogListAdapter to preselect the
            // previous choice.
            editText?.setTag(R.id.TAG_MODAL_SELECTION, dataAdapter?.getSelectedItems())
        }
        dialogInterface?.dismiss()
    }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null from the dialog is stored as an empty string.
            selectDataFor = value.orEmpty()
        }
    override var iListData: RecyclerView? = null
    override var contextDialog: Context? = this

    private var dataAdapter: DialogListMapAdapter? = null

    /**
     * Builds the repository, sets the mode texts and starts the template fetch; the list arrives
     * in onSuccess.
     */
    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        if (!isWhatsapp) {
            dataBind.textSmsMessage.text =
                "The $layoutConstant needs to be in a pre-approved format. Please select a template."
            dataBind.textSmsMessage.background = AppUtils.setBackgroundWithRoundedBorder(
                this,
                R.color.colorSecondary
            )
        } else {
            dataBind.textSmsMessage.visibility = View.GONE
        }
        dataBind.buttonSendSms.text = "Send $layoutConstant"
        //for whatsapp
        if (isWhatsapp) {
            ApiCall(this).getWhatsappTemplate(leadRepository)
        } else {
            ApiCall(this).getSmsTemplate(leadRepository)
        }
        dataBind.imageClose.setOnClickListener(this)
        dataBind.inputTemplate.setOnClickListener(this)
        dataBind.buttonSendSms.setOnClickListener(this)
        // A native template makes the preview editable. The info text is shown for every case
        // except a native WhatsApp template, so it can appear in WhatsApp mode after a non-native
        // template is picked.
        isNative.observe(this) {
            dataBind.inputPreview.isEnabled = it
            if (it && isWhatsapp) {
                dataBind.textSmsMessage.visibility = View.GONE
            } else {
                dataBind.textSmsMessage.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_send_sms ->
                if (validateData()) {
                    // Takes the native route for a native WhatsApp template or when no template is
                    // chosen; the latter only happens in WhatsApp mode, because validateData stops
                    // SMS without a template. The number is dialCode and phNumber joined as
                    // strings.
                    if ((isWhatsapp && isNative.value == true) || selectedTemplate.isEmpty()) {
                        AppUtils.sendNativeWhatsAppMessage(
                            this,
                            dataBind.root,
                            phone?.dialCode + phone?.phNumber,
                            dataBind.inputPreview.text.toString()
                        ) {
                            finish()
                        }
                    } else {
                        setApiData()
                    }
                }
            R.id.image_close -> onBackPressed()
            // The picker shows each template's text, keyed by its id; with no templates it only
            // warns.
            R.id.input_template ->
                if (smsTemplateList.size > 0) {
                    iSelectDataFor = FIELD_TEMPLATE
                    val smsList = smsTemplateList.map { Pair(it.id, it.text) }
                    // setDialogListAdapter attaches the adapter only if iListData is non-null by
                    // the time it runs.
                    selectQueryListData()
                    setDialogListAdapter(smsList, view.getTag(R.id.TAG_MODAL_SELECTION))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.constraintRootSms,
                        getString(R.string.error_no_template_available),
                        SellDoSnackBar.WARNING
                    )
                }
        }
    }

    /**
     * Builds a fresh adapter on every opening; a previous selection passed as an ArrayList is
     * restored inside handleException, which wraps the unchecked cast.
     */
    private fun setDialogListAdapter(
        list: List<Pair<String?, String?>>, selectedItem: Any?, isSingleSelection: Boolean = true
    ) {
        dataAdapter = DialogListMapAdapter(this, ArrayList(list) as ArrayList<Pair<String, String>>, isSingleSelection)
        AppUtils.handleException {
            if (selectedItem is ArrayList<*>) {
                dataAdapter?.setSelectedItems(selectedItem as ArrayList<Pair<String, String>>)
            }
        }
        iListData?.adapter = dataAdapter
    }

    private fun validateData(): Boolean {
        // Only SMS mode demands a template; WhatsApp always passes.
        return if (selectedTemplate.isBlank() && !isWhatsapp) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.constraintRootSms,
                getString(R.string.error_select_sms_template),
                SellDoSnackBar.ERROR
            )
            false
        } else {
            true
        }
    }

    /**
     * Builds the form fields for the send request, with key names that differ per mode. "to" is
     * added only for a non-blank phone id, e.g. id "p1" gives "lead_phone:p1". The map is logged
     * on dev builds only.
     */
    private fun setApiData() {
        val map: HashMap<String, String> = HashMap()
        if (isWhatsapp) {
            map["whatsapp[lead_id]"] = leadId
            map["type"] = "whatsapp"
            // WhatsApp sends the preview text as shown, which the user may have edited if the
            // template is native.
            map["whatsapp[content]"] = dataBind.inputPreview.text.toString()
            map["whatsapp[template_id]"] = selectedTemplate
            map["whatsapp[wa_account_id]"] = whatsAppAccountId
            if (phone?.id.isNullOrBlank().not()) {
                map["to"] = "lead_phone:${phone?.id}"
            }
            if (AppUtils.isDevBuild()) {
                Log.e("map", map.toString())
            }
            ApiCall(this).sendWhatsapp(leadRepository, leadId, map)
        } else {
            map["smss[lead_id]"] = leadId
            map["type"] = "sms"
            // SMS sends empty content; the message is identified by template_id alone.
            map["smss[content]"] =""
            map["template_id"] = selectedTemplate
            if (phone?.id.isNullOrBlank().not()) {
                map["to"] = "lead_phone:${phone?.id}"
            }
            if (AppUtils.isDevBuild()) {
                Log.e("map", map.toString())
            }
            ApiCall(this).sendSms(leadRepository, leadId, map)
        }
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar
    ): TextWatcher {
        // Filters the adapter on each change, using an empty string when the text is null.
        return inputSearch.doAfterTextChanged {
            dataAdapter?.filter(it?.toString().orEmpty())
        }
    }

    /**
     * Adds the slide-out animation after the default back handling; onSuccess also leaves this way
     * after a send.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }


    /**
     * The preview call and the sends show the inline loader on the send button; template fetches
     * use the shared GifProgress dialog and only open it if it is not already showing.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_GET_WHATS_APP_MESSAGE_PREVIEW -> AppUtils.updateLoaderVisibility(
                dataBind.progressBar,
                dataBind.buttonSendSms,
                true
            )
            LeadRepository.API_GET_SMS_TEMPLATE, LeadRepository.API_GET_WHATSAPP_TEMPLATE -> {
                if (!GifProgress.getInstance().isDialogShowing) {
                    GifProgress.getInstance().showProgress(this)
                }
            }
            LeadRepository.API_SEND_SMS, LeadRepository.API_SEND_WHATSAPP -> {
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar,
                    dataBind.buttonSendSms,
                    true
                )
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_GET_WHATS_APP_MESSAGE_PREVIEW -> {
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar,
                    dataBind.buttonSendSms,
                    false
                )
                val content = (response as WhatsAppMessagePreviewResp).templateContent.toString()
                // Replaces whatever the preview field held with the server-rendered content.
                dataBind.inputPreview.setText(content)
            }
            LeadRepository.API_GET_SMS_TEMPLATE -> {
                GifProgress.getInstance().dismissProgress()
                if (response is ArrayList<*>) {
                    // SMS keeps only templates whose marketing equals "crm"; any other response
                    // type leaves the list unchanged.
                    smsTemplateList.addAll((response as ArrayList<SmsTemplateResponse>).filter { it.marketing == "crm" })
                }

            }
            LeadRepository.API_GET_WHATSAPP_TEMPLATE -> {
                GifProgress.getInstance().dismissProgress()
                if (response is ArrayList<*>) {
                    smsTemplateList.addAll(response as MutableList<SmsTemplateResponse>)
                }
                // With no WhatsApp templates at all, the screen goes straight to native WhatsApp
                // with the current preview text.
                if (smsTemplateList.size < 1) {
                    AppUtils.sendNativeWhatsAppMessage(
                        this,
                        dataBind.root,
                        phone?.dialCode + phone?.phNumber,
                        dataBind.inputPreview.text.toString()
                    ) {
                        finish()
                    }
                }
            }
            LeadRepository.API_SEND_SMS -> {
                AnalyticsConsts.setAnalyticsData("action_sms")
                // Passes a success message and a refresh flag back to the caller before closing.
                val intent = Intent()
                intent.putExtra("arg_message", getString(R.string.success_sms_sent))
                intent.putExtra("arg_refresh_list", 111)
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
            LeadRepository.API_SEND_WHATSAPP -> {
                AnalyticsConsts.setAnalyticsData("action_whatsapp")
                val intent = Intent()
                intent.putExtra("arg_message", getString(R.string.success_whatsapp_sent))
                intent.putExtra("arg_refresh_list", 111)
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    /**
     * Hides whichever loader the matching onStarted branch showed, then shows the message in an
     * error snackbar for any request code.
     */
    override fun onFailure(message: String, requestCode: Int) {
        when (requestCode) {
            LeadRepository.API_GET_SMS_TEMPLATE, LeadRepository.API_GET_WHATSAPP_TEMPLATE -> {
                if (GifProgress.getInstance().isDialogShowing) {
                    GifProgress.getInstance().dismissProgress()
                }
            }
            LeadRepository.API_SEND_SMS, LeadRepository.API_SEND_WHATSAPP, LeadRepository.API_GET_WHATS_APP_MESSAGE_PREVIEW -> {
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar,
                    dataBind.buttonSendSms,
                    false
                )
            }
        }
        SellDoSnackBar.showSnackBar(
            this,
            dataBind.constraintRootSms,
            message,
            SellDoSnackBar.ERROR
        )
    }

}
