/*
 * Decides which contact actions (call, SMS, WhatsApp, email) a lead screen may offer, and carries
 * them out through screens opened with a caller-supplied ActivityResultLauncher, dialer intents,
 * bottom sheets and dialogs. Lists built by getEmailList and getPhoneList feed the sheet methods,
 * whose adapter positions index back into those same lists. Click-to-call passes one parameter map
 * from initc2cCall through placeC2cCall into an ApiCall request. The note objects keep their last
 * dialog's views in object fields, so isShowProgress and hideLeadNoteDialog act on whichever
 * dialog was shown most recently. Most launches log an analytics event first, and every
 * launcher-based redirect then applies a slide-up transition when the context is an Activity.
 */
package com.renrovio.selldo.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.leadDetails.activity.CancelFollowupActivity
import com.renrovio.selldo.leadDetails.activity.ComposeEmailActivity
import com.renrovio.selldo.leadDetails.activity.SmsActivity
import com.renrovio.selldo.leadDetails.adapter.EmailAdapter
import com.renrovio.selldo.leadDetails.adapter.PhoneNumberAdapter
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.webservice.ApiCall
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The nested objects group actions by channel; only Whatsapp, AddNote and AddVoiceNote keep state
 * in fields, and that state is the last dialog they built and its views.
 */
object LeadActionUtils {
    /**
     * True only when the lead has a primary phone; secondary phones alone do not count, and a null
     * lead gives false.
     */
    fun isPhoneNumberAvailable(lead: LeadDetailBasicResponse?): Boolean {
        return lead?.uiPrimaryPhone != null
    }

    /**
     * Returns the client's sms flag only when a phone exists and the flag holder is non-null; for
     * example a phone with sms false gives false, and a null enableCommunication gives false
     * whatever the phone.
     */
    fun isShowSmsAction(
        isPhoneAvailable: Boolean,
        enableCommunication: Constants.Client.EnableCommunication?
    ): Boolean {
        return if (isPhoneAvailable && enableCommunication != null) {
            enableCommunication.sms
        } else {
            false
        }
    }

    /**
     * Without a phone the result is false. With a phone, a true whatsappSettingAvailable shows the
     * action; otherwise the result is isShowNumber, so a phone, a null setting and isShowNumber
     * true give true.
     */
    fun isShowWhatsappAction(
        isPhoneAvailable: Boolean,
        enableCommunication: Constants.Client.EnableCommunication?,
        constants: ConstantsResponse?,
        isShowNumber: Boolean
    ): Boolean {
        return if (isPhoneAvailable) {
            if (constants != null && constants.constants?.whatsappSettingAvailable == true) {
                true
            } else isShowNumber
        } else {
            false
        }
    }

    /**
     * Needs a primary email, since secondary emails alone are not enough, and a non-null flag
     * holder; the client's email flag then decides.
     */
    fun isShowEmailAction(
        lead: LeadDetailBasicResponse?,
        enableCommunication: Constants.Client.EnableCommunication?
    ): Boolean {
        return if (lead?.uiPrimaryEmail != null && enableCommunication != null) {
            enableCommunication.email
        } else {
            false
        }
    }

    /**
     * Opens the add/edit lead screen for a result, so the outcome comes back to whoever registered
     * activityResultLauncher.
     */
    fun redirectToAddEditLead(
        context: Context?, position: Int? = null, leadId: String? = null, lead: LeadDetailBasicResponse? = null,
        activityResultLauncher: ActivityResultLauncher<Intent>, screenName: String) {
        // The event is logged before the launch and tagged with the calling screen under "flow".
        AnalyticsConsts.setAnalyticsData(
            "action_edit_lead",
            Pair("flow", screenName)
        )
        // Each extra is put only when its argument is non-null, so a call with no lead id,
        // position or lead sends an intent with no extras at all.
        activityResultLauncher.launch(Intent(context, AddLeadActivity::class.java).apply {
            if (leadId != null) {
                putExtra("key_lead_id", leadId)
            }
            position?.let {
                putExtra("key_selected_position", it)
            }
            if (lead != null) {
                putExtra("key_lead_response", lead)
            }
        })
        (context as? Activity)?.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.no_animation
        )
    }

    /**
     * Shared launcher for the SMS screen used by both the SMS and WhatsApp sheets; isWhatsapp
     * tells that screen which mode to open in, and the analytics event name comes from the caller,
     * "action_sms" or "action_whatsapp" in this file.
     */
    private fun redirectToSmsWhatsapp(
        context: Context?,
        clientId: String?,
        leadId: String?,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        phone: LeadDetailBasicResponse.UiPhone?,
        isWhatsapp: Boolean,
        analyticsAction: String,
        screenName: String,
    ) {
        AnalyticsConsts.setAnalyticsData(
            analyticsAction,
            Pair("flow", screenName)
        )
        // The whole phone object is passed, not just its digits, so the screen receives dial code,
        // number and id together.
        activityResultLauncher.launch(Intent(context, SmsActivity::class.java).apply {
            putExtra("key_lead_id", leadId)
            putExtra("key_client_id", clientId)
            putExtra("key_obj_phone", phone)
            putExtra("key_is_whatsapp", isWhatsapp)
        })
        (context as? Activity)?.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.no_animation
        )
    }

    /**
     * Email action: picks an address and opens the compose screen with the full list and the
     * chosen index.
     */
    object Email {
        /**
         * With exactly one address the compose screen opens at once at index 0; with any other
         * size, zero included, a sheet lists the addresses. In the sheet the left button copies
         * the address and the right button opens compose at that row's index, so emailList must
         * keep the order the adapter shows.
         */
        fun showEmailSheet(
            context: Context?,
            emailList: ArrayList<LeadDetailBasicResponse.UiEmail>,
            constantsResponse: ConstantsResponse?,
            leadId: String?,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            screenName: String
        ) {
            if (emailList.size == 1) {
                redirectToEmail(
                    context, emailList, leadId, 0, activityResultLauncher
                )
            } else {
                // A literal title is used when there is no context to resolve the string resource.
                val title = context?.getString(R.string.text_select_email) ?: "Select Email"
                BottomSheetUtils.showBottomSheet(
                    context,
                    title,
                    EmailAdapter(
                        emailList,
                        isShowEmail = AppUtils.isShowNumber(context, constantsResponse),
                        onLeftButtonClickListener = { position ->
                            val email = emailList[position]
                            AnalyticsConsts.setAnalyticsData(
                                "action_copy_email",
                                Pair("param_email_type", screenName)
                            )
                            AppUtils.copyToClipboard(context, AppUtils.getDefaultString(email.email), context?.getString(R.string.message_email_copied) ?: "Email copied to clipboard")

                        },
                        onRightButtonClickListener = { position ->
                            redirectToEmail(
                                context, emailList, leadId, position, activityResultLauncher
                            )
                        })
                )
            }
        }

        /**
         * Primary address first, then secondary addresses in stored order; a null lead or missing
         * fields give an empty list, which showEmailSheet sends down its sheet branch.
         */
        fun getEmailList(lead: LeadDetailBasicResponse?): ArrayList<LeadDetailBasicResponse.UiEmail> {
            val emailList = ArrayList<LeadDetailBasicResponse.UiEmail>()
            lead?.uiPrimaryEmail?.let { emailList.add(it) }
            lead?.uiSecondaryEmails?.forEach {
                emailList.add(it)
            }
            return emailList
        }

        /**
         * The whole list plus the selected index is sent, so the compose screen receives every
         * address of the lead and knows which one was chosen.
         */
        private fun redirectToEmail(
            context: Context?,
            emailList: ArrayList<LeadDetailBasicResponse.UiEmail>,
            leadId: String?,
            selectedPosition: Int,
            activityResultLauncher: ActivityResultLauncher<Intent>
        ) {
            activityResultLauncher.launch(Intent(context, ComposeEmailActivity::class.java).apply {
                putExtra("key_lead_id", leadId)
                putExtra("key_obj_email_list", emailList)
                putExtra("key_selected_position", selectedPosition)
            })
            (context as? Activity)?.overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.no_animation
            )
        }
    }


    /**
     * Call action: a sheet of numbers whose left button dials from the device and whose right
     * button starts a click-to-call request through ApiCall.
     */
    object Call {
        /**
         * Unlike the email and SMS sheets, this always shows the sheet, even for a single number.
         */
        fun showCallSheet(
            context: Context?,
            numberList: ArrayList<LeadDetailBasicResponse.UiPhone>,
            constantsResponse: ConstantsResponse?,
            leadId: String,
            rootView: View,
            apiListener: ApiListener,
            leadRepository: LeadRepository,
            screenName: String,
            isShowCallGroups: Boolean,
            onCallGroupClick: () -> Unit,
        ) {
            val title = context?.getString(R.string.text_select_number) ?: "Select Number"
            BottomSheetUtils.showBottomSheet(
                context,
                title,
                PhoneNumberAdapter(
                    numberList,
                    isShowNumber = AppUtils.isShowNumber(context, constantsResponse),
                    showOptions = "Call",
                    onLeftButtonClickListener = { position ->
                        try {
                            // Everything runs inside try, so any failure here, a bad index or a
                            // refused dial alike, ends in the permission snackbar instead of a
                            // crash.
                            val phone = numberList[position]
                            AnalyticsConsts.setAnalyticsData(
                                "action_call_dial_pad",
                                Pair("flow", screenName)
                            )
                            // For the client id accepted by AppUtils.isAnandaHomes the intent only
                            // opens the dialer; for every other client ACTION_CALL places the call
                            // at once, which needs CALL_PHONE permission and throws
                            // SecurityException without it, landing in the catch below. A missing
                            // client id is checked as "0".
                            val intent = if (AppUtils.isAnandaHomes(constantsResponse?.constants?.client?.id ?: "0"))
                                Intent(Intent.ACTION_DIAL)
                            else
                                Intent(Intent.ACTION_CALL)
                            // Builds an international tel: URI; dial code "1" and number "5551234"
                            // give tel:+15551234, so dialCode is expected without its own plus
                            // sign.
                            intent.data = Uri.parse("tel:+${phone.dialCode}${phone.phNumber}")
                            context?.startActivity(intent)
                        } catch (e: Exception) {
                            // Whatever the exception, the message asks for call permission; with
                            // no context the message is empty.
                            val msg =
                                context?.getString(R.string.allow_call_phone_permission) ?: ""
                            SellDoSnackBar.showSnackBar(context, rootView, msg, SellDoSnackBar.ERROR)
                        }
                    },
                    onRightButtonClickListener = { position ->
                        val map = HashMap<String, Any?>()
                        initc2cCall(
                            constantsResponse, context, isShowCallGroups, onCallGroupClick, leadId,
                            numberList, position, rootView, map, apiListener, leadRepository
                        )
                    }

                )
            )
        }

        /**
         * Starts a click-to-call for numberList[position]. For the client ids matched by
         * AppUtils.isAdityaramProperties or AppUtils.isAssetTreeHomes a dialog first asks for a
         * calling mode; every other client goes straight on. In both paths isShowCallGroups hands
         * control to onCallGroupClick instead of placing the call. The map is filled here and sent
         * as the request body, so showCallSheet builds a fresh map per tap to keep one call's keys
         * out of the next.
         */
        fun initc2cCall(
            constantsResponse: ConstantsResponse?,
            context: Context?,
            isShowCallGroups: Boolean,
            onCallGroupClick: () -> Unit,
            leadId: String,
            numberList: ArrayList<LeadDetailBasicResponse.UiPhone>,
            position: Int,
            rootView: View,
            map: HashMap<String, Any?>,
            apiListener: ApiListener,
            leadRepository: LeadRepository
        ) {
            // These clients pick a calling mode before the call is placed
            if (AppUtils.isAdityaramProperties(
                    constantsResponse?.constants?.client?.id ?: "0"
                ) || AppUtils.isAssetTreeHomes(
                    constantsResponse?.constants?.client?.id ?: "0"
                )
            ) {
                // The labels double as the values written under call[calling_mode] by the
                // single-choice listener; item 0 is shown preselected.
                val callingModes: Array<CharSequence> = arrayOf("GSM", "SIP")
                // With a null context no dialog can be built, so nothing happens for these
                // clients.
                if (context != null) {
                    MaterialAlertDialogBuilder(context).setTitle(context.getString(R.string.dialog_title_select_calling_mode))
                        // Add action buttons
                        .setNeutralButton(context.getString(R.string.button_cancel)) { dialog, which ->
                            dialog.dismiss()
                        }.setPositiveButton(context.getString(R.string.button_select)) { dialog, which ->
                            if (isShowCallGroups) {
                                // The call-group flow takes over and no request is sent from this
                                // method.
                                onCallGroupClick()
                            } else {
                                //Open Call Dialog and place a call
                                constantsResponse?.placeC2cCall(
                                    context, leadId, numberList[position], rootView
                                ) { leadId, id ->
                                    if (numberList[position].isPrimaryNumber == true) {
                                        // For the primary number only call[c2c]=true is sent; a
                                        // secondary number with id "p2" sends phone_id "p2" plus
                                        // call[c2c]=true. isPrimaryNumber is set by getPhoneList,
                                        // so a number from any other source counts as secondary
                                        // unless already flagged.
                                        map["call[c2c]"] = true
                                    } else {
                                        map["phone_id"] = id
                                        map["call[c2c]"] = true
                                    }
                                    ApiCall(apiListener).placeC2cCall(
                                        leadRepository, leadId, map
                                    )
                                }
                            }
                        }.setSingleChoiceItems(
                            callingModes, 0
                        ) { dialog, which ->
                            map["call[calling_mode]"] = callingModes[which]
                        }.show()
                }
            } else {
                // Same flow as the dialog's positive button but without mode selection, so
                // call[calling_mode] is never written on this path.
                if (isShowCallGroups) {
                    onCallGroupClick()
                } else {
                    //Open Call Dialog and place a call
                    constantsResponse?.placeC2cCall(
                        context, leadId, numberList[position], rootView
                    ) { leadId, id ->
                        if (numberList[position].isPrimaryNumber == true) {
                            map["call[c2c]"] = true
                        } else {
                            map["phone_id"] = id
                            map["call[c2c]"] = true
                        }
                        ApiCall(apiListener).placeC2cCall(
                            leadRepository, leadId, map
                        )
                    }
                }
            }
        }

        /**
         * Primary phone first, with isPrimaryNumber set to true on the lead's own object, so the
         * flag stays on that object afterwards; secondaries follow in stored order. initc2cCall
         * reads that flag to decide whether to send phone_id.
         */
        fun getPhoneList(lead: LeadDetailBasicResponse?): ArrayList<LeadDetailBasicResponse.UiPhone> {
            val phoneList = ArrayList<LeadDetailBasicResponse.UiPhone>()
            lead?.uiPrimaryPhone?.let { uiPrimaryPhone ->
                uiPrimaryPhone.isPrimaryNumber = true
                phoneList.add(uiPrimaryPhone)
            }
            lead?.uiSecondaryPhones?.forEach {
                phoneList.add(it)
            }
            return phoneList
        }

        /**
         * Gate for click-to-call: the client must have enableC2cCommunication true and the number
         * must be opted in, or an error snackbar names the failed check and placeCall is not
         * invoked. On success a progress dialog is shown first, skipped when one is already
         * showing so two are not stacked, and placeCall then receives the lead id and the phone's
         * id.
         */
        private fun ConstantsResponse.placeC2cCall(
            context: Context?, leadId: String, phone: LeadDetailBasicResponse.UiPhone,
            rootView: View,
            placeCall: (leadId: String, id: String) -> Unit
        ) {
            // Assigned once, in whichever error branch runs.
            val message: String
            if (this.constants?.client?.enableC2cCommunication == true) {
                if (phone.optIn) {
                    if (!GifProgress.getInstance().isDialogShowing) {
                        GifProgress.getInstance().showProgress(context)
                    }
                    placeCall(leadId, phone.id)
                } else {
                    message = context?.getString(R.string.error_phone_dnd) ?: ""
                    SellDoSnackBar.showSnackBar(
                        context,
                        rootView,
                        message, SellDoSnackBar.ERROR
                    )
                }
            } else {
                message = context?.getString(R.string.error_call_not_enable) ?: ""
                SellDoSnackBar.showSnackBar(
                    context,
                    rootView,
                    message, SellDoSnackBar.ERROR
                )
            }
        }
    }


    /**
     * SMS action; always opens the SMS screen with isWhatsapp false.
     */
    object SMS {
        /**
         * With exactly one number its opt-in flag decides: true opens the SMS screen, false shows
         * the DND error. With zero or several numbers a sheet is shown, and a row tap opens the
         * SMS screen for that row's phone.
         */
        fun showSmsSheet(
            context: Context?,
            uiPhones: ArrayList<LeadDetailBasicResponse.UiPhone>,
            constantsResponse: ConstantsResponse?,
            leadId: String,
            rootView: View,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            screenName: String
        ) {
            if (uiPhones.size == 1) {
                if (uiPhones.firstOrNull()?.optIn == true) {
                    redirectToSmsWhatsapp(
                        context,
                        constantsResponse?.constants?.client?.id,
                        leadId,
                        activityResultLauncher,
                        uiPhones.first(),
                        isWhatsapp = false,
                        analyticsAction = "action_sms",
                        screenName = screenName
                    )
                } else {
                    // The error goes through AppUtils.showErrorSnackBar with
                    // R.id.bottom_nav_lead_details passed as its last argument.
                    AppUtils.showErrorSnackBar(
                        context,
                        rootView,
                        AppUtils.getDefaultString(context?.getString(R.string.error_phone_dnd)),
                        R.id.bottom_nav_lead_details
                    )
                }
            } else {
                BottomSheetUtils.showBottomSheet(
                    context,
                    AppUtils.getDefaultString(context?.getString(R.string.text_select_number)),
                    PhoneNumberAdapter(
                        uiPhones,
                        isShowNumber = AppUtils.isShowNumber(context, constantsResponse),
                        showOptions = "Sms",
                        onItemClickListener = { position ->
                            redirectToSmsWhatsapp(
                                context,
                                constantsResponse?.constants?.client?.id,
                                leadId,
                                activityResultLauncher,
                                uiPhones[position],
                                isWhatsapp = false,
                                "action_sms",
                                screenName = screenName
                            )
                        }
                    ),
                )
            }
        }
    }

    /**
     * WhatsApp action: opens either the in-app SMS screen in WhatsApp mode or an external WhatsApp
     * app, decided by whatsappSettingAvailable.
     */
    object Whatsapp {
        /**
         * Holds the chooser sheet from the latest showWhatsappBottomSheet call; each call replaces
         * it.
         */
        private var bottomSheetDialog: BottomSheetDialog? = null

        /**
         * For one number the choice is made at once; for zero or several a sheet is shown and its
         * right button applies the same choice to the tapped number. Unlike SMS, no opt-in check
         * is made on either path.
         */
        fun showWhatsappSheet(
            context: Context?,
            uiPhones: ArrayList<LeadDetailBasicResponse.UiPhone>,
            constantsResponse: ConstantsResponse?,
            leadId: String,
            rootView: View,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            screenName: String
        ) {
            if (uiPhones.size == 1) {
                // With a single number, the SMS screen opens in WhatsApp mode only when the
                // WhatsApp setting is on. Otherwise the number opens in native WhatsApp.
                if (constantsResponse?.constants?.whatsappSettingAvailable == true) {
                    // After the == true check Kotlin smart-casts constantsResponse to non-null,
                    // which is why a plain dot call works here.
                    redirectToSmsWhatsapp(
                        context,
                        constantsResponse.constants?.client?.id,
                        leadId,
                        activityResultLauncher,
                        uiPhones[0],
                        isWhatsapp = true,
                        "action_whatsapp",
                        screenName = screenName
                    )
                } else {
                    // With the setting off or missing, the number goes to an external app instead.
                    openNativeWhatsapp(uiPhones[0], rootView, context)
                }
            } else {
                val title = context?.getString(R.string.text_select_number) ?: "Select Number"
                BottomSheetUtils.showBottomSheet(
                    context,
                    title,
                    PhoneNumberAdapter(
                        uiPhones,
                        isShowNumber = AppUtils.isShowNumber(context, constantsResponse),
                        showOptions = "Whatsapp",
                        onRightButtonClickListener = { position ->
                            val phone = uiPhones[position]
                            if (constantsResponse?.constants?.whatsappSettingAvailable == true){
                            redirectToSmsWhatsapp(
                                context,
                                constantsResponse.constants?.client?.id,
                                leadId,
                                activityResultLauncher,
                                phone,
                                isWhatsapp = true,
                                "action_whatsapp",
                                screenName = screenName
                            )
                            } else {
                                openNativeWhatsapp(phone, rootView, context)
                            }
                        }),
                )
            }
        }
        /**
         * The number is the dial code followed by the digits with no plus, so "1" and "5551234"
         * give "15551234". When the package checked by isAppInstalled is present the user picks an
         * app in a sheet; otherwise the non-business path runs directly. context must be non-null,
         * since both branches apply !!.
         */
        private fun openNativeWhatsapp(phone: LeadDetailBasicResponse.UiPhone, rootView: View, context: Context?) {
            if (AppUtils.isAppInstalled(context, "com.whatsapp.w4b")){
                showWhatsappBottomSheet(
                    "${phone.dialCode}${phone.phNumber}",rootView, context!!)
            } else {
                redirectToWhatsApp(
                    "${phone.dialCode}${phone.phNumber}",
                    isWhatsappBusiness = false, rootView, context!!
                )
            }
        }
        /**
         * Builds a new sheet from bottom_sheet_whatsapp each time; its two images call
         * redirectToWhatsApp with isWhatsappBusiness false and true respectively.
         */
        private fun showWhatsappBottomSheet(number : String, rootView: View, context: Context){
            bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
            // The dialog's own layoutInflater is used so the view is inflated with the dialog's
            // themed context; the field was assigned on the line above, so the !! holds.
            val layoutDialog: View = bottomSheetDialog!!.layoutInflater.inflate(
                R.layout.bottom_sheet_whatsapp, null
            )
            bottomSheetDialog?.setContentView(layoutDialog)
            layoutDialog.findViewById<ImageView>(R.id.image_whatsapp)?.setOnClickListener {
                redirectToWhatsApp(number, isWhatsappBusiness = false, rootView, context)
            }
            layoutDialog.findViewById<ImageView>(R.id.image_whatsapp_business)?.setOnClickListener {
                redirectToWhatsApp(number, isWhatsappBusiness = true, rootView, context)
            }
            bottomSheetDialog?.show()
        }
        /**
         * Logs one of two analytics events by the flag, then hands the number to
         * AppUtils.sendNativeWhatsAppMessage with an empty completion block. context must be an
         * Activity, since the unchecked cast throws ClassCastException otherwise.
         */
        private fun redirectToWhatsApp(
            number : String,
            isWhatsappBusiness : Boolean, view: View, context: Context){
            if (isWhatsappBusiness){
                AnalyticsConsts.setAnalyticsData("action_whatsapp_web_phone")
            } else {
                AnalyticsConsts.setAnalyticsData("action_whatsapp_phone")
            }
            AppUtils.sendNativeWhatsAppMessage(context as Activity,view,number,""){

            }
        }
    }
    /**
     * Text note dialog. The dialog and three of its views live in object fields so isShowProgress
     * and hideLeadNoteDialog, which take no dialog argument, can reach them; each showNoteDialog
     * call replaces them, and before the first call every helper does nothing because all fields
     * start null.
     */
    object AddNote {
        private var alertDialog: Dialog? = null
        private var buttonDialogAddNote: Button? = null
        private var progressBarDialogAddNote: ProgressBar? = null
        private var inputAddVoiceNote: ImageView? = null
        /**
         * Builds the dialog from dialog_add_note, wires its close, voice-note and submit controls,
         * and shows it. Submitting empty text shows an error; other text goes to
         * ApiCall.addNoteData, and the dialog is not dismissed by the submit handler itself.
         */
        fun showNoteDialog(
            context: Activity,
            leadId: String?,
            apiListener: ApiListener,
            leadRepository: LeadRepository,
            isAllowVoiceRecording: Boolean = false
        ) {
            val dialogBuilder = MaterialAlertDialogBuilder(context)
            val layoutInflater = LayoutInflater.from(context)
            // Inflated with a null parent because the builder supplies the container through
            // setView.
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_add_note, null)
            dialogBuilder.setView(dialogLayout)
            val rootLayout =
                dialogLayout.findViewById<ConstraintLayout>(R.id.constraint_root_dialog_add_note)
            val textDialogTitle = dialogLayout.findViewById<TextView>(R.id.text_dialog_title)
            val imageDialogClose = dialogLayout.findViewById<ImageView>(R.id.image_dialog_close)
            val inputAddNote = dialogLayout.findViewById<EditText>(R.id.input_add_note)
            inputAddVoiceNote = dialogLayout.findViewById<ImageView>(R.id.ivAddVoiceNote)
            progressBarDialogAddNote =
                dialogLayout.findViewById<ProgressBar>(R.id.progress_bar_dialog_add_note)
            buttonDialogAddNote = dialogLayout.findViewById<Button>(R.id.button_dialog_add_note)

            // The dialog is created here but shown only at the end, once every view is configured.
            alertDialog = dialogBuilder.create()
            textDialogTitle.text = context.getString(R.string.dialog_title_create_note)
            buttonDialogAddNote?.text = context.getString(R.string.create_note)

            imageDialogClose.setOnClickListener {
                alertDialog?.dismiss()
            }
// The voice icon is made visible only when allowed; otherwise its visibility comes from the
// layout, while its click listener is attached either way.
if (isAllowVoiceRecording){
    inputAddVoiceNote!!.visibility = View.VISIBLE
}
            inputAddVoiceNote!!.setOnClickListener {
                // Three outcomes per tap: permission granted opens the voice dialog; denied with a
                // rationale due shows a snackbar whose Allow action opens the app's settings page;
                // otherwise the system prompt is requested with code 1001. That result goes to the
                // Activity's permission callback, not back to this listener, so the user taps
                // again after granting.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            context,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootLayout,
                            "Please Allow Record Audio(Microphone) Permission from app setting to record voice notes",
                            SellDoSnackBar.ERROR,
                            Pair("Allow", View.OnClickListener {
                                //show Settings here
                                val appSettingsIntent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:com.renrovio.selldo")
                                )
                                context.startActivity(appSettingsIntent)
                            })
                        )
                        // User has already denied the permission
                    } else {
                        ActivityCompat.requestPermissions(
                            context,
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            1001
                        )
                    }
                } else {
                    // The text dialog is closed before the voice dialog opens, so one note dialog
                    // is on screen; from then on AddVoiceNote's helpers are the ones tied to the
                    // visible dialog.
                    hideLeadNoteDialog()
                    AddVoiceNote.showVoiceNoteDialog(context, leadId, apiListener, leadRepository)
                }
            }
            // AppUtils.setRequiredIndicator marks the hint, matching the empty-text check on
            // submit.
            inputAddNote?.hint =
                AppUtils.setRequiredIndicator(context, context.getString(R.string.hint_notes))
            buttonDialogAddNote?.setOnClickListener {

                // isEmpty, not isBlank: a note of only spaces such as "   " passes and is sent as
                // typed.
                if (inputAddNote.text.toString().isEmpty()) {
                    //show snackbar
                    SellDoSnackBar.showSnackBar(
                        context,
                        rootLayout,
                        context.getString(R.string.error_enter_note),
                        SellDoSnackBar.ERROR,
                    )
                } else {
                    // A null leadId goes through AppUtils.getDefaultString before being sent.
                    ApiCall(apiListener).addNoteData(
                        leadRepository, AppUtils.getDefaultString(leadId), inputAddNote.text.toString()
                    )
                }

            }

            alertDialog?.show()
        }
        /**
         * Swaps the submit button and progress bar of the latest text-note dialog; while loading,
         * the voice icon is hidden too.
         */
        fun isShowProgress(isShowProgress: Boolean) {
            if (isShowProgress) {
                buttonDialogAddNote?.hide()
                progressBarDialogAddNote?.show()
                inputAddVoiceNote?.hide()
            } else {
                buttonDialogAddNote?.show()
                progressBarDialogAddNote?.hide()
            }
        }
        /**
         * Closes the latest text-note dialog; with none shown yet the field is null and nothing
         * happens.
         */
        fun hideLeadNoteDialog() {
            alertDialog?.dismiss()
            alertDialog?.hide()
        }
    }

    /**
     * Voice note dialog. Recording state lives in local variables captured by the click listeners,
     * so each showVoiceNoteDialog call starts fresh; only the dialog, submit button and progress
     * bar sit in fields for isShowProgress and hideLeadNoteDialog.
     */
    object AddVoiceNote {
        private var alertDialog: Dialog? = null
        private var buttonDialogAddNote: Button? = null
        private var progressBarDialogAddNote: ProgressBar? = null
        /**
         * Flow: tap the mic to record, tap again to stop, optionally play back, type a message,
         * then submit. Submit checks, in order, that a message exists, that something was recorded
         * and that recording has stopped; only then are the file, the message and the length in
         * seconds uploaded.
         */
        fun showVoiceNoteDialog(
            context: Activity,
            leadId: String?,
            apiListener: ApiListener,
            leadRepository: LeadRepository
        ) {
            val dialogBuilder = MaterialAlertDialogBuilder(context)
            val layoutInflater = LayoutInflater.from(context)
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_add_voice_note, null)
            dialogBuilder.setView(dialogLayout)
            val rootLayout =
                dialogLayout.findViewById<ConstraintLayout>(R.id.constraint_root_dialog_add_note)
            val textDialogTitle = dialogLayout.findViewById<TextView>(R.id.text_dialog_title)
            val imageDialogClose = dialogLayout.findViewById<ImageView>(R.id.image_dialog_close)
            val inputAddNote = dialogLayout.findViewById<EditText>(R.id.input_add_note)
            val imageView = dialogLayout.findViewById<ImageView>(R.id.imageView)
            val imageViewInfo = dialogLayout.findViewById<ImageView>(R.id.ivInfo)
            val counterViewTimer = dialogLayout.findViewById<TextView>(R.id.recordingTimer)
            val playRecordingView = dialogLayout.findViewById<LinearLayout>(R.id.playRecordingView)
            val imagePlayPauseView = dialogLayout.findViewById<ImageView>(R.id.ivPlayPauseRecording)
            progressBarDialogAddNote =
                dialogLayout.findViewById<ProgressBar>(R.id.progress_bar_dialog_add_note)
            buttonDialogAddNote = dialogLayout.findViewById<Button>(R.id.button_dialog_add_note)

            alertDialog = dialogBuilder.create()
            textDialogTitle.text = context.getString(R.string.dialog_title_create_voice_note)
            buttonDialogAddNote?.text = context.getString(R.string.create_voice_note)
            inputAddNote?.hint =
                AppUtils.setRequiredIndicator(
                    context,
                    context.getString(R.string.hint_add_msg_to_voice_notes)
                )
            // The info icon only shows a help message and changes no state.
            imageViewInfo.setOnClickListener {
                SellDoSnackBar.showSnackBar(
                    context,
                    rootLayout,
                    context.getString(R.string.message_record_voice_note),
                    SellDoSnackBar.MESSAGE
                )
            }
            // One fixed path under the app's external cache directory, shared by the recorder, the
            // playback button, the close handler's delete and the upload.
            val inPutAudioFilePath = context.externalCacheDir?.absolutePath + "/tempAudio.mp3"
            // fileRecordingStatus is true while the recorder runs; audioTimerRunning is true until
            // a recording is stopped and starts true, so a fresh dialog counts as not stopped;
            // audioTimeCounter counts whole seconds since the last start.
            var fileRecordingStatus = false
            var audioTimerRunning = true
            var audioTimeCounter = 0
            // A new configured recorder replaces this one on every start, because a released
            // MediaRecorder cannot be reused.
            var mMediaRecorder = MediaRecorder()
            // lateinit because the tick refers to itself and is built only on the first start;
            // reading it earlier throws, which is why the close handler removes callbacks only
            // when the counter is above zero, a state reached only after the runnable exists.
            lateinit var runnable: Runnable

            val handler = Handler(Looper.getMainLooper())
            // Plays whatever file is at the path and hides the keyboard the message field may have
            // opened.
            imagePlayPauseView.setOnClickListener {
                PlayAudio().playAudio(context,inPutAudioFilePath)
                AppUtils.hideKeyboard(context,imagePlayPauseView)
            }
            imageView.setOnClickListener {
                // One icon toggles recording: this branch stops a running recording, the else
                // branch starts a new one.
                if (fileRecordingStatus) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_voice_note
                        )
                    )
                    fileRecordingStatus = false
                    try {
                        // After stop comes release, so the next start must build a fresh recorder.
                        mMediaRecorder.stop()
                    } catch (e: RuntimeException) {
                        // stop() throws when no audio data was captured yet.
                    }
                    mMediaRecorder.release()
                    playRecordingView.visibility = View.VISIBLE
                    // Removing the tick freezes audioTimeCounter at the recorded length, which
                    // later becomes the sent duration; audioTimerRunning false lets submit
                    // proceed.
                    handler.removeCallbacks(runnable)
                    audioTimerRunning = false
                } else {
                    // Reset so the timer label and the sent duration describe only the new
                    // recording.
                    audioTimeCounter = 0
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_mic_off
                        )
                    )
                    fileRecordingStatus = true
                    audioTimerRunning = true
                    // MediaRecorder needs this order: source, then output format, then encoder and
                    // parameters and file, then prepare before start; setting the encoder before
                    // the format throws IllegalStateException. Here that is microphone audio in an
                    // MPEG-4 container, AAC-encoded at 44100 Hz.
                    mMediaRecorder = MediaRecorder().apply {
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        setAudioSamplingRate(44100)
                        setOutputFile(inPutAudioFilePath)
                        prepare()
                        start()
                    }
                    // The playback row stays hidden while recording and is shown again on stop.
                    playRecordingView.visibility = View.GONE
                    // Each tick adds one second, updates the label through
                    // R.string.recording_seconds and reposts itself 1000 ms later; the first tick
                    // is posted 1000 ms after start, so after three ticks the label shows 3. The
                    // count is approximate, since postDelayed only schedules.
                    runnable = object : Runnable {
                        override fun run() {
                            audioTimeCounter += 1

                            counterViewTimer.text = context.getString(
                                R.string.recording_seconds,
                                audioTimeCounter.toString()
                            )
                            handler.postDelayed(this, 1000)
                        }
                    }
                    handler.postDelayed(runnable, 1000)
                }
            }


            // Closing is refused while recording. After a recording of at least one counted second
            // the tick is removed, the dialog dismissed and the temp file deleted; with a counter
            // of zero the dialog is only dismissed.
            imageDialogClose.setOnClickListener {
                if (fileRecordingStatus) {
                    //Show Snackbar
                    SellDoSnackBar.showSnackBar(
                        context,
                        rootLayout,
                        context.getString(R.string.error_stop_recording_and_close),
                        SellDoSnackBar.ERROR,
                    )
                } else {
                    // A counter above zero guarantees the runnable was assigned, so
                    // removeCallbacks cannot hit an uninitialized lateinit.
                    if (audioTimeCounter > 0) {
                        handler.removeCallbacks(runnable)
                        audioTimerRunning = false
                        alertDialog?.dismiss()
                        val file = File(inPutAudioFilePath)
                        if (file.exists()) {
                            file.delete()
                        }
                    } else {
                        alertDialog?.dismiss()
                    }
                }
            }

            buttonDialogAddNote?.setOnClickListener {

                // First check: an empty message blocks sending even when audio exists.
                if (inputAddNote.text.toString().isEmpty()) {
                    //show snackbar
                    SellDoSnackBar.showSnackBar(
                        context,
                        rootLayout,
                        context.getString(R.string.error_invalid_add_note),
                        SellDoSnackBar.ERROR,
                    )
                } else {
                    // Zero means no tick fired, either nothing was recorded or a recording was
                    // stopped within its first second.
                    if (audioTimeCounter == 0) {
                        SellDoSnackBar.showSnackBar(
                            context,
                            rootLayout,
                            context.getString(R.string.error_start_recording_and_send),
                            SellDoSnackBar.ERROR,
                        )
                    } else {
                        // Still true while a recording runs, and before any recording has been
                        // stopped; both cases block sending.
                        if (audioTimerRunning) {
                            SellDoSnackBar.showSnackBar(
                                context,
                                rootLayout,
                                context.getString(R.string.error_stop_recording_and_send),
                                SellDoSnackBar.ERROR,
                            )
                        } else {
                            // The file is sent in the part named note[voice_note], under a name
                            // made of a millisecond count followed by .mp3.
                            val file = File(inPutAudioFilePath)
                            val audioBody = RequestBody.create("audio/x-wav".toMediaTypeOrNull(), file)
                            val voiceNotePart =
                                MultipartBody.Part.createFormData(
                                    "note[voice_note]",
                                    "${System.currentTimeMillis()}.mp3",
                                    audioBody
                                )

                            // The lead id is sent twice, once as a plain argument and once as a
                            // text/plain part; the last part is the duration in seconds, so seven
                            // ticks send "7".
                            ApiCall(apiListener).addVoiceNoteData(
                                leadRepository,
                                AppUtils.getDefaultString(leadId),
                                AppUtils.getDefaultString(leadId).toRequestBody(
                                    "text/plain".toMediaTypeOrNull()
                                ),
                                inputAddNote.text.toString().toRequestBody(
                                    "text/plain".toMediaTypeOrNull()
                                ),
                                voiceNotePart,
                                audioTimeCounter.toString().toRequestBody(
                                    "text/plain".toMediaTypeOrNull()
                                )
                            )
                        }

                    }

                }

            }

            // Outside taps and the back key are ignored, so only the close button, with its
            // recording checks, can dismiss this dialog.
            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.setCancelable(false)
            alertDialog?.show()
        }

        /**
         * Swaps the submit button and progress bar of the latest voice-note dialog.
         */
        fun isShowProgress(isShowProgress: Boolean) {
            if (isShowProgress) {
                buttonDialogAddNote?.hide()
                progressBarDialogAddNote?.show()
            } else {
                buttonDialogAddNote?.show()
                progressBarDialogAddNote?.hide()
            }
        }

        /**
         * Closes the latest voice-note dialog and does nothing before one exists; neither the
         * recorder nor the temp file is touched here.
         */
        fun hideLeadNoteDialog() {
            alertDialog?.dismiss()
            alertDialog?.hide()
        }
    }

    /**
     * Follow-up cancellation: opens the cancel screen with the scheduled follow-up map as its
     * extra.
     */
    object Followup {
        /**
         * followUpMap may be null and is put as it is; with a null launcher nothing opens, yet the
         * analytics event is still logged and overridePendingTransition still called.
         */
        fun redirectToCancelFollowUp(
            context: Context?,
            followUpMap: HashMap<String, Any?>?,
            activityResultLauncher: ActivityResultLauncher<Intent>?,
            screenName: String
        ) {
            AnalyticsConsts.setAnalyticsData(
                "action_activity_follow_up_cancel",
                Pair("flow", screenName)
            )
            val intent = Intent(context, CancelFollowupActivity::class.java).apply {
                putExtra("key_scheduled_followup", followUpMap)
            }
            activityResultLauncher?.launch(intent)
            (context as? Activity)?.overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.no_animation
            )
        }
    }


}
