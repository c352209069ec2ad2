/*
 * Renders the lead-detail activity timeline in a RecyclerView, turning each response item into one
 * card and each null entry into a shimmer loading row. onBindViewHolder hands every item to
 * ActivitiesViewHolder.bindActivitiesItems, which picks the first non-null activity kind and
 * delegates to a per-kind binder that fills the shared card views: icon, star, user, date, status
 * chips, content and action text. Because holders are recycled, each binder hides or resets the
 * views that other kinds may have changed, and bindActivitiesItems restores the content text's
 * line settings before delegating. User actions leave through the starUnstarActivity lambda and
 * the two listener interfaces, which receive the holder's adapter position.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemLeadDetailsActivityBinding
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.CallModel
import com.renrovio.selldo.model.leadModel.Email
import com.renrovio.selldo.model.leadModel.Feed
import com.renrovio.selldo.model.leadModel.Followup
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.model.leadModel.Note
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.model.leadModel.Sms
import com.renrovio.selldo.model.leadModel.Walkthrough
import com.renrovio.selldo.model.leadModel.Whatsapp
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.dateFormatterForFile
import com.renrovio.selldo.utils.AppUtils.getReadableName
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.openCustomChromeTab
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder
import com.renrovio.selldo.utils.PlayAudio
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

/**
 * The fragment supplies the site visit label, projectList resolves site visit project names by id,
 * and starUnstarActivity receives an activity id whenever a star icon is tapped. Every non-null
 * entry of activitiesList must be a LeadDetailActivitiesResponse.ResultsItem, because binding
 * casts each entry to that type.
 */
class ActivitiesAdapter(
    val fragment:LeadDetailActivityFragment,
    val context: Context?,
    private val activitiesList: List<Any?>?,
    val projectList: ArrayList<Constants.Project>? = null,
    val starUnstarActivity: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both listeners are passed into each bind and captured by that row's click lambdas. A row
     * bound before its setter was called keeps a null listener until it is bound again.
     */
    private var cardClickListener: CardClickListener? = null
    private var resyncUrlClickListener: ResynUrlClickListener? = null
    companion object {
        /**
         * Item rows use the data-bound activity card and loading rows use the shimmer layout.
         * getItemViewType chooses between them by whether the entry is null.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    fun setCardListener(listener: CardClickListener) {
        cardClickListener = listener
    }

    fun setResyncUrlListener(listener: ResynUrlClickListener) {
        resyncUrlClickListener = listener
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM gets a LoadMoreViewHolder, so the loading type needs
     * no separate check.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding: ListItemLeadDetailsActivityBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.list_item_lead_details_activity, parent, false
            )
            ActivitiesViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_lazy_shimmer, parent, false)
            LoadMoreViewHolder(parent, view, R.layout.shimmer_placeholder_list_item)
        }
    }

    /**
     * Only activity holders are bound here, and loading holders get nothing from this method. A
     * null entry at an item position is skipped by the let.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivitiesViewHolder) {
            // The entry is named hashmap but is cast straight to ResultsItem, so any other
            // non-null type fails with a ClassCastException.
            activitiesList?.get(position)?.let { hashmap ->
                holder.bindActivitiesItems(
                    hashmap as LeadDetailActivitiesResponse.ResultsItem,
                    projectList,
                    cardClickListener,
                    resyncUrlClickListener
                )
            }
        }
    }

    /**
     * A null list shows as empty instead of failing.
     */
    override fun getItemCount(): Int {
        return activitiesList?.size ?: 0
    }

    /**
     * A null entry marks a loading placeholder. For example, a list [item, item, null] gives two
     * cards followed by one shimmer row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (activitiesList?.get(position) == null)
            VIEW_TYPE_LOADING
        else
            VIEW_TYPE_ITEM
    }

    // direction 1 is an incoming call, 2 an outgoing one
    fun callText(
        direction: Int,
        c2c: Boolean,
        status: String,
        time: String,
        message: String,
        feedback: String,
        recipient: String,
        originator: String,
        userName: String
    ): String {

        // At most one status branch below writes to the builder, and the feedback phrase is
        // appended after it. An unmatched status can therefore leave only the feedback text or an
        // empty string.
        val dialogueString = StringBuilder()
        // The time is read with a single offset-style pattern and rewritten for display. The
        // result is used only in the answered and not_answered sentences.
        val date = AppUtils.changeDateFormat(
            time,
            "MMM dd, yyyy hh:mm a",
            arrayOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
            )
        )

        // Status is matched ignoring case, so "ANSWERED" and "answered" give the same text. Any
        // status outside these four adds nothing here.
        when (status.lowercase()) {
            "placed" -> dialogueString.append("You tried calling the Lead but the call didn't go through")

            "answered" -> if (direction == 1) dialogueString.append(
                (if (originator != "") "You answered the Lead's call ($originator) at "
                else "You answered the Lead's call at ") + date
            ) else dialogueString.append(
                (if (recipient != "") "You had an outgoing call with the Lead ($recipient) at "
                else "You had an outgoing call with the Lead at ") + date
            )

            "error" -> if (message.equals("null", true).not() && message.lowercase().contains("dnd")) {
                // By operator precedence this reads (direction == 1 && !c2c) || c2c, so it holds
                // for every incoming call and every c2c call. The DND sentence then names the user
                // and is skipped when userName is empty. Only outgoing non-c2c calls get the
                // Lead's-phone sentence, and a message of "null" or one without "dnd" is appended
                // as it is.
                if (direction == 1 && !c2c || c2c) {
                    if (userName.isNotEmpty()) dialogueString.append("The call didn't go through because $userName's phone was registered with DND")
                } else if (direction == 2 && !c2c) dialogueString.append("The call didn't go through because the Lead's phone was registered with DND")
            } else dialogueString.append(message)

            "not_answered" -> if (direction == 1) {
                // For direction 1 with an originator, the text becomes "You missed a call at
                // <date> (<originator>)". Outgoing misses use the recipient sentence instead.
                dialogueString.append("You missed a call at $date")
                if (originator != "") dialogueString.append(" ($originator)")
            } else dialogueString.append(
                (if (recipient != "") "You tried calling the Lead ($recipient) at "
                else "You tried calling the Lead at ") + date
            )
        }

        // The positive check ignores case, while the negative one needs the exact lowercase word.
        // Any other feedback value adds nothing.
        if (feedback.equals("positive", true))
            dialogueString.append("  and he/she seemed to be interested")
        else if (feedback=="negative")
            dialogueString.append(" but it didn't go well and the Lead wasn't interested")

        // Example: status "answered", direction 2, empty recipient and feedback "positive" yield
        // "You had an outgoing call with the Lead at <date>  and he/she seemed to be interested".
        // The two spaces come from the appended phrase.
        return dialogueString.toString()

    }

    /**
     * Declared inner so its binders can use the adapter's context, fragment, callText and
     * starUnstarActivity lambda. Each holder binds one activity card at a time and is reused for
     * any activity kind.
     */
    inner class ActivitiesViewHolder(val binding: ListItemLeadDetailsActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Filled once in init from the stored constants. These lists decide whether the
         * custom-fields action is offered on followup and site visit cards, and they are passed to
         * the custom-field dialog.
         */
        private val followupCustomFieldList = ArrayList<Constants.CustomField>()
        private val siteVisitCustomFieldList = ArrayList<Constants.CustomField>()
        /**
         * Captured from the freshly inflated layout before any binding changes them. Each bind can
         * then restore the content text's truncation and line limits after a WhatsApp bind has
         * altered them.
         */
        private val defaultContentEllipsize = binding.textContent.ellipsize
        private val defaultContentMinLines = binding.textContent.minLines
        private val defaultContentMaxLines = binding.textContent.maxLines

        /**
         * When the constants preference is absent, both lists stay empty, which hides the
         * custom-fields action on every followup and site visit this holder shows. The lists are
         * not refreshed later, so later preference changes reach only newly created holders.
         */
        init {
            val constantsPref = ConstantUtils.getConstantsPreference(context)
            constantsPref?.let { constants ->
                followupCustomFieldList.addAll(ConstantUtils.getFollowupCustomFields(constants))
                siteVisitCustomFieldList.addAll(ConstantUtils.getSiteVisitCustomFields(constants))
            }
        }

        /**
         * Resets the views that only some kinds touch, then binds the first non-null kind in this
         * order: followup, call, feed, email, whatsapp, walkthrough, sms, site visit, note. An
         * item with none of these leaves the previous content in place.
         */
        fun bindActivitiesItems(
            result: LeadDetailActivitiesResponse.ResultsItem,
            projectList: ArrayList<Constants.Project>?,
            cardClickListener: CardClickListener?,
            resyncUrlClickListener: ResynUrlClickListener?
        ) {
            binding.apply {
                // The copy and location actions belong to notes and site visits only. Hiding them
                // first keeps them from carrying over into a recycled row of another kind.
                noteCopy.hide()
                textViewLocation.hide()
                // Restores what setWhatsapp may have changed with setLines, which alters both the
                // minimum and the maximum line count.
                textContent.ellipsize = defaultContentEllipsize
                textContent.maxLines = defaultContentMaxLines
                textContent.setMinLines(defaultContentMinLines)
                when {

                    result.followup != null -> {
                        setFollowupData(result.followup, cardClickListener)
                        // Shown only when followup custom fields are configured. The other kinds
                        // hide this view explicitly.
                        binding.textCustomField.visibility = if (followupCustomFieldList.isNotEmpty()) View.VISIBLE else View.GONE
                        // isClickable is set after the binder runs, because setOnClickListener
                        // inside a binder makes the view clickable. Setting it to false afterwards
                        // keeps a listener left from a recycled card from firing on feed,
                        // walkthrough, sms and note cards.
                        binding.rootActivity.isClickable = true
                        setBackgroundColor()
                    }

                    result.call != null -> {
                        setCallData(result.call, cardClickListener)
                        binding.textCustomField.hide()
                        binding.rootActivity.isClickable = true
                        setBackgroundColor()

                    }

                    result.feed != null -> {
                        setFeedData(result.feed)
                        binding.textCustomField.hide()
                        binding.rootActivity.isClickable = false
                        setBackgroundColor()

                    }

                    // There is no setBackgroundColor call here because setEmailData picks its own
                    // background from the unread state. A call here would overwrite that choice.
                    result.email != null -> {
                        setEmailData(result.email, cardClickListener)
                        binding.textCustomField.hide()
                        binding.rootActivity.isClickable = true

                    }

                    result.whatsapp != null -> {
                        setWhatsapp(result.whatsapp)
                        binding.textCustomField.hide()
                        binding.rootActivity.isClickable = true
                        setBackgroundColor()

                    }

                    result.walkthrough != null -> {
                        setWalkthrough(result.walkthrough)
                        binding.textCustomField.hide()
                        binding.rootActivity.isClickable = false
                        setBackgroundColor()

                    }

                    result.sms != null -> {
                        setSmsData(result.sms)
                        binding.textCustomField.hide()
                        binding.rootActivity.isClickable = false
                        setBackgroundColor()

                    }

                    result.siteVisit != null -> {
                        setSiteVisitData(
                            result.siteVisit,
                            projectList,
                            cardClickListener,
                            resyncUrlClickListener
                        )
                        binding.textCustomField.visibility = if (siteVisitCustomFieldList.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.rootActivity.isClickable = true
                        setBackgroundColor()

                    }

                    result.note != null -> {
                        setNoteData(result.note)
                        binding.textCustomField.hide()
                        binding.rootActivity.isClickable = false
                        setBackgroundColor()

                    }

                }
            }
        }
        /**
         * Without a context, the background keeps whatever colour the recycled view already had.
         */
        private fun setBackgroundColor() {
            context?.let {
                binding.rootActivity.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.selectedColor
                    )
                )
            }
        }
        /**
         * Binds a note card, the only kind that shows the copy action. The general text becomes a
         * playable link when a voice note URL is present.
         */
        private fun setNoteData(note: Note?) {
            binding.apply {
                note?.let {
                    // A missing id falls back to "0", and that value is what a star tap then
                    // reports. Every binder uses the same fallback.
                    star.starUnstarActivity(
                        it.id ?: "0", it.isStarred ?: false,it.starByName
                    )
                    imageIcon.setImageResource(R.drawable.ic_notes)
                    textUserName.text = AppUtils.getDefaultString(it.extras?.salesId?.text)
                    textDate.text = AppUtils.changeDateFormat(
                        it.createdAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                        )
                    )

                    // The click handler reads note.voiceNoteUrl again when tapped. It is non-empty
                    // at that point because the check above passed for the same object.
                    if (it.voiceNoteUrl.isNullOrEmpty().not()) {
                        textGeneral.show()
                        textGeneral.text = "▶ Listen"
                        textGeneral.setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                        textGeneral.setOnClickListener {
                            Log.d("TAG", "setNoteData: "+note.voiceNoteUrl)

                            // The local file name joins the formatted creation time and the lead
                            // CRM id, giving "<time>_<leadCrmId>.mp3". A null part is written as
                            // the text null by the string template.
                            val fileName =
                                "${note.createdAt?.dateFormatterForFile()}" + "_" + "${note.leadCrmId}.mp3"
                            PlayAudio().playAudio(context, note.voiceNoteUrl!!, fileName)
                        }
                    } else textGeneral.hide()
                    hideJoinOnlineMeetingActionTexts()

                    textContent.text = it.content
                    textStatusFirst.hide()
                    textStatusSecond.hide()

                    // The note content goes through toString before copying, so a null content
                    // becomes the text null.
                    noteCopy.show()
                    noteCopy.setOnClickListener {
                        AppUtils.copyToClipboard(
                            context,
                            note.content.toString(),
                            "Note copied!"
                        )
                    }

                }
            }
        }


        /**
         * Binds a site visit card from the raw map. It fills the meeting links, resync action,
         * status chips, generated summary and custom fields, and adds a location action when GPS
         * data exists.
         */
        private fun setSiteVisitData(
            siteVisitData: HashMap<String, Any?>?,
            projectList: ArrayList<Constants.Project>?,
            cardClickListener: CardClickListener?,
            resyncUrlClickListener: ResynUrlClickListener?
        ) {
            binding.apply {
                // SiteVisit wraps the raw map. The unwrapped map itself is still what the
                // custom-field dialog below receives.
                val siteVisit = SiteVisit(siteVisitData)

                siteVisit.let {
                    star.starUnstarActivity(
                        it.id ?: "0", it.isStarred ?: false,it.starByName
                    )
                    imageIcon.setImageResource(R.drawable.ic_site_visit)
                    textUserName.text = it.extraSalesIdText
                    textDate.text = AppUtils.changeDateFormat(
                        it.createdAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                        )
                    )

                    // Each of the three join links is shown only for a non-blank URL. Its click
                    // reads the URL from siteVisit at tap time.
                    if (it.googleEventEntryPointsFirstItemUrl.isNullOrBlank().not()) {
                        textJoinGoogleMeeting.show()
                        textJoinGoogleMeeting.setOnClickListener {
                            binding.textJoinGoogleMeeting.context.openCustomChromeTab(siteVisit.googleEventEntryPointsFirstItemUrl ?: "")
                        }
                    } else textJoinGoogleMeeting.hide()

                    if (it.zoomusJoinUrl.isNullOrBlank().not()) {
                        textJoinZoomMeeting.show()
                        textJoinZoomMeeting.setOnClickListener {
                            binding.textJoinZoomMeeting.context.openCustomChromeTab(siteVisit.zoomusJoinUrl ?: "")
                        }
                    } else textJoinZoomMeeting.hide()

                    if (it.ms365EventEntryPointsJoinUrl.isNullOrBlank().not()) {
                        textJoinMs365Meeting.show()
                        textJoinMs365Meeting.setOnClickListener {
                            binding.textJoinMs365Meeting.context.openCustomChromeTab(
                                siteVisit.ms365EventEntryPointsJoinUrl ?: ""
                            )
                        }
                    } else textJoinMs365Meeting.hide()

                    // This check comes after the join links so that, when resync is allowed, it
                    // hides all three links again and leaves only the resync action.
                    if (it.allowCalendarResync == true) {
                        hideJoinOnlineMeetingActionTexts()
                        textErrorUrlResync.show()
                    } else {
                        textErrorUrlResync.hide()
                    }

                    textGeneral.hide()
                    // Only the first character is uppercased, so "conducted" becomes "Conducted".
                    // A null status leaves the chip empty.
                    textStatusFirst.text = it.status?.replaceFirstChar { it.uppercase() }
                    // The readable type is always shown. When verifiedThrough is set, "| " plus
                    // verifiedThrough is appended.
                    textStatusSecond.text = "${it.sitevisitType?.getReadableName()}" +
                            if(!it.verifiedThrough.isNullOrBlank()) "| ${it.verifiedThrough}" else ""
                    textStatusFirst.show()
                    textStatusSecond.show()

                    textContent.text = setSiteVisitText(it, projectList)

                    // Both listeners report adapterPosition at tap time. That value is
                    // RecyclerView.NO_POSITION if the row's item has been removed in the meantime.
                    rootActivity.setOnClickListener {
                        cardClickListener?.onCardClick(adapterPosition)
                    }

                    textErrorUrlResync.setOnClickListener {
                        resyncUrlClickListener?.onResynUrlClick(adapterPosition)
                    }

                    // The dialog receives this holder's site visit custom fields and the unwrapped
                    // map, so field values come from the raw response.
                    textCustomField.setOnClickListener {
                        SellDoAlertDialog.setTitle(context?.getString(R.string.dialog_title_custom_fields) ?: "")
                        SellDoAlertDialog.showFieldAlertDialog(
                            context,
                            siteVisitCustomFieldList,
                            siteVisitData
                        )
                    }

                    val gpsTracking = siteVisit.gpsTracking

                    // The location action appears only for a non-empty GPS map.
                    // bindActivitiesItems hid it at the start, so no else branch is needed.
                    gpsTracking?.let { tracking ->
                        if (tracking.isNotEmpty()) {
                            textViewLocation.visibility = View.VISIBLE
                            textViewLocation.setOnClickListener {
                                showLocationDialog(gpsTracking)
                            }
                        }
                    }


                }

            }
        }

        /**
         * Builds a one-off dialog from dialog_view_location showing the address. Its link hands
         * the coordinates to any app that handles geo URIs.
         */
        private fun showLocationDialog(gpsTracking:Map<String,Any?>) {

            // With no context, the builder is null and every builder and dialog call below is
            // skipped by the safe calls.
            val builder = context?.let { MaterialAlertDialogBuilder(it) }
            builder?.setCancelable(true)
            val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_view_location, null)
            builder?.setView(dialogLayout)

            val alertDialog = builder?.create()
            val titleLabel = dialogLayout.findViewById<TextView>(R.id.text_title)
            val close = dialogLayout.findViewById<ImageView>(R.id.image_close)
            val addressTV = dialogLayout.findViewById<TextView>(R.id.text_address)
            val link = dialogLayout.findViewById<TextView>(R.id.text_open_link)

            titleLabel.text = "Site Visit Location"

            addressTV.text =
                "Address:  ${AppUtils.getDefaultString(gpsTracking["address"].toString(), "Address Not Found")}"

            close.setOnClickListener {
                alertDialog?.hide()
            }

            // The map link is wired only for a non-empty map. setSiteVisitData checks this before
            // calling, so the condition always holds when reached from there.
            if (gpsTracking.isNotEmpty()) link.setOnClickListener {
                alertDialog?.dismiss()
                val latitude = gpsTracking["latitude"]
                val longitude = gpsTracking["longitude"]
                val locationName = gpsTracking["address"].takeIf { it.toString().isNotEmpty() }
                // Example: latitude 12.97, longitude 77.59 and address "Main Road" give
                // geo:12.97,77.59?q=Main Road, which ACTION_VIEW opens in a map app.
                val gmmIntentUri =
                    Uri.parse("geo:$latitude,$longitude?q=$locationName")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                context?.startActivity(mapIntent)
            }

            alertDialog?.show()
        }

        /**
         * Binds an SMS card with a single status chip and the message content.
         */
        private fun setSmsData(sms: Sms?) {
            binding.apply {
                sms?.let {
                    star.starUnstarActivity(
                        it.id ?: "0", it.isStarred ?: false,it.starByName
                    )
                    imageIcon.setImageResource(R.drawable.ic_sms)
                    textUserName.text = it.extras?.salesId?.text
                    textDate.text = AppUtils.changeDateFormat(
                        it.createdAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                        )
                    )

                    // Direction 0 is labelled outgoing, so status "sent" becomes "Outgoing |
                    // Sent". Any other direction shows the raw status.
                    if (sms.direction == 0) textStatusFirst.text = "Outgoing | ${sms.status?.capitalize()}"
                    else textStatusFirst.text = sms.status

                    textContent.text = it.content
                    textGeneral.hide()
                    hideJoinOnlineMeetingActionTexts()
                    textStatusFirst.show()
                    textStatusSecond.hide()
                }
            }
        }

        /**
         * Binds a WhatsApp card, masking the first six-digit run in the content before showing it.
         */
        private fun setWhatsapp(whatsup: Whatsapp?) {
            binding.apply {
                whatsup?.let {
                    star.starUnstarActivity(
                        it.id ?: "0", it.isStarred ?: false,it.starByName
                    )
                    imageIcon.setImageResource(R.drawable.ic_whatsapp)
                    textUserName.text = it.extras?.salesId?.text
                    textDate.text = AppUtils.changeDateFormat(
                        it.createdAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                        )
                    )
                    textGeneral.hide()
                    hideJoinOnlineMeetingActionTexts()
                    textStatusFirst.text = it.status
                    textStatusFirst.show()
                    textStatusSecond.hide()

                    if (whatsup.content != null) {
                        // mask a six-digit code in the message
                        val pattern = Pattern.compile("(\\d{6})")

                        // find() stops at the first run of six digits, which can sit inside a
                        // longer number. In "ID 1234567" it matches 123456.
                        val matcher = pattern.matcher("${whatsup.content}")
                        if (matcher.find()) {
                            val otp = matcher.group(0)

                            // replace swaps every occurrence of that run. For example, "Code
                            // 482913, again 482913" becomes "Code ******, again ******".
                            val replacedStr = "${it.content}".replace(otp.toString(), "******")

                            textContent.text = "$replacedStr"
                        } else {
                            textContent.text = "${whatsup.content}"
                            // Only unmasked messages are cut to two lines with an ending ellipsis.
                            // bindActivitiesItems restores the defaults on the next bind.
                            textContent.ellipsize=TextUtils.TruncateAt.END
                            textContent.setLines(2)
                        }


                        // The card click is wired only when content exists.
                        rootActivity.setOnClickListener {
                            cardClickListener?.onCardClick(adapterPosition)
                        }
                    }
                }
            }
        }

        /**
         * Binds a walkthrough card whose content is a multi-line summary built from the extras,
         * duration, scenes, and start and end times.
         */
        private fun setWalkthrough(walkthrough: Walkthrough?) {
            binding.apply {
                walkthrough?.let {
                    star.starUnstarActivity(
                        it.id ?: "0", it.isStarred ?: false,it.starByName
                    )
                    imageIcon.setImageResource(R.drawable.ic_walkthrough)
                    textUserName.text = it.extras?.salesId?.text
                    textDate.text = AppUtils.changeDateFormat(
                        it.createdAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                        )
                    )

                    // Scenes is a list of lists. Each inner list is joined with ", " and the
                    // results are joined again, so [[Lobby, Deck], null] gives "Lobby, Deck, --".
                    // A null duration or a null scene list shows "--".
                    textContent.text = "VR view for project " +
                            "${it.extras?.project?.text}" +
                            "\nTotal duration: ${it.duration ?: "--"} " + "seconds" +
                            "\n\nScenes visited: ${it.scenes?.joinToString {
                                it?.joinToString() ?: "--"
                            } ?: "--"
                            }" + "\n\nStarted on: ${
                            AppUtils.changeDateFormat(
                                it.startedAt,
                                "MMM dd, yyyy hh:mm a",
                                arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                            )
                            }" + "\n\nFinished on: ${
                            AppUtils.changeDateFormat(
                                it.endedAt,
                                "MMM dd, yyyy hh:mm a",
                                arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                            )
                            }"

                    textGeneral.hide()
                    hideJoinOnlineMeetingActionTexts()
                    textStatusFirst.hide()
                    textStatusSecond.hide()

                }
            }
        }

        /**
         * Binds an email card showing the subject, attachment names, status and direction, and
         * chooses its own background.
         */
        private fun setEmailData(email: Email?, cardClickListener: CardClickListener?) {
            binding.apply {
                email?.let {
                    star.starUnstarActivity(
                        it.id ?: "0", it.isStarred ?: false,it.starByName
                    )
                    imageIcon.setImageResource(R.drawable.ic_emails)
                    textUserName.text = it.extras?.salesId?.text
                    textDate.text = AppUtils.changeDateFormat(
                        it.createdAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                        )
                    )
                    textContent.text = it.subject

                    if (it.emailAttachments.isNullOrEmpty().not()) {
                        textGeneral.show()
                        // Clears a play or listen handler left by a recycled note or call card,
                        // since the attachment text here has no action.
                        textGeneral.setOnClickListener(null)
                        if (context != null) {
                            textGeneral.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_dark_grey_blue
                                )
                            )
                        }
                        // one attachment file name per paragraph, each prefixed with a paperclip
                        textGeneral.text = it.emailAttachments!!.joinToString {
                            // substring starts at the last slash itself, so ".../docs/plan.pdf"
                            // yields "/plan.pdf". After joining with ", ", each comma becomes a
                            // blank line and each slash becomes the paperclip string plus a space.
                            val lastIndex = it.file?.url?.lastIndexOf("/")
                            val attachName = it.file?.url?.substring(lastIndex!!, it.file!!.url!!.length) ?: ""
                            "$attachName"
                        }.replace(",", "\n\n").replace("/", "${context?.getString(R.string.paperclip)} ")


                    } else textGeneral.hide()

                    // Incoming unread mail gets the springtime rain colour, and every other email
                    // uses the same colour as setBackgroundColor. Without a context, the
                    // background is left as the recycled view had it.
                    context?.let { ctx ->
                        if (it.isUnread == true && it.direction == "incoming") {
                            rootActivity.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_springtime_rain))
                        } else {
                            rootActivity.setBackgroundColor(ContextCompat.getColor(ctx, R.color.selectedColor))
                        }
                    }


                    hideJoinOnlineMeetingActionTexts()
                    // capitalize uppercases only the first letter, so direction "incoming" shows
                    // as "Incoming".
                    textStatusFirst.text = it.status?.capitalize()
                    textStatusSecond.text = it.direction?.capitalize()
                    textStatusFirst.show()
                    textStatusSecond.show()
                    rootActivity.setOnClickListener {
                        cardClickListener?.onCardClick(adapterPosition)
                    }
                }
            }
        }

        /**
         * Binds a feed card with plain content and no status chips or action text.
         */
        private fun setFeedData(feed: Feed?) {
            binding.apply {
                feed?.let {
                    star.starUnstarActivity(
                        it.id ?: "0", it.isStarred ?: false,it.starByName
                    )
                    imageIcon.setImageResource(R.drawable.ic_rss_feed)
                    textUserName.text = it.extras?.salesId?.text
                    textDate.text = AppUtils.changeDateFormat(
                        it.createdAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                        )
                    )
                    textContent.text = it.content
                    textGeneral.hide()
                    hideJoinOnlineMeetingActionTexts()
                    textStatusFirst.hide()
                    textStatusSecond.hide()
                }
            }
        }

        /**
         * Binds a call card: direction and offline state in the first chip, the readable status in
         * the second, a sentence from callText, and a recording action.
         */
        private fun setCallData(call: CallModel?, cardClickListener: CardClickListener?) {
            binding.apply {
                call?.let {
                    star.starUnstarActivity(
                        it.id ?: "0", it.isStarred ?: false,it.starByName
                    )
                    imageIcon.setImageResource(R.drawable.ic_calls)
                    textUserName.text = it.extras?.salesId?.text
                    // The header date comes from updatedAt, while the sentence built by callText
                    // uses createdAt.
                    textDate.text = AppUtils.changeDateFormat(
                        it.updatedAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                        )
                    )

                    // For an offline incoming call this yields "Incoming  | Offline". The
                    // template's own space plus the inserted one give two spaces.
                    when (it.direction) {
                        1 -> textStatusFirst.text = "Incoming ${if (it.isOffline == true) " | Offline" else ""}"

                        2 -> textStatusFirst.text = "Outgoing ${if (it.isOffline == true) " | Offline" else ""}"
                    }
                    // Underscores become spaces before the first letter is raised, so
                    // "not_answered" shows as "Not answered".
                    textStatusSecond.text = it.status?.replace("_", " ")?.capitalize()
                    textStatusFirst.show()
                    hideJoinOnlineMeetingActionTexts()
                    textStatusSecond.show()
                    // A missing direction becomes 0, which callText's answered and not_answered
                    // branches treat like an outgoing call. A missing c2c becomes false.
                    textContent.text = callText(
                        it.direction ?: 0,
                        it.isC2c ?: false,
                         AppUtils.getDefaultString(it.status),
                         AppUtils.getDefaultString(it.createdAt),
                        AppUtils.getDefaultString(it.message),
                         AppUtils.getDefaultString(it.feedback),
                         AppUtils.getDefaultString(it.recipient),
                         AppUtils.getDefaultString(it.originator),
                        it.extras?.salesId?.text ?: ""
                    )

                    // The recording URL is preferred over remoteFile, and either one enables
                    // playback.
                    val playWaveUrl = it.recording?.url ?: it.remoteFile
                    textGeneral.show()
                    // A not_answered call never shows the play action, even when a URL exists.
                    if (playWaveUrl != null && it.status != "not_answered") {
                        textGeneral.text = "▶ Play recording"

                        textGeneral.setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))

                        textGeneral.setOnClickListener {
                            val fileName =
                                "${call.createdAt?.dateFormatterForFile()}" + "_" + "${call.leadCrmId}.mp3"
                            PlayAudio().playAudio(context, playWaveUrl, fileName)
                        }
                    } else {
                        textGeneral.text = "No recording available"
                        textGeneral.setTextColor(
                            ContextCompat.getColor(
                                textGeneral.context,
                                R.color.color_black
                            )
                        )
                        // Clickable is turned off so that a handler left from an earlier binding
                        // of this row does not run.
                        textGeneral.setClickable(false)
                    }

                    rootActivity.setOnClickListener {
                        cardClickListener?.onCardClick(adapterPosition)
                    }
                }
            }
        }

        /**
         * Binds a followup card from its raw map: the status chip, a generated sentence and the
         * custom-fields dialog.
         */
        private fun setFollowupData(followup: HashMap<String, Any?>?, cardClickListener: CardClickListener?) {
            binding.apply {
                val followUpHashMap = Followup(followup)
                followUpHashMap.let {
                    star.starUnstarActivity(
                        it.id ?: "0", it.isStarred ?: false, it.starByName
                    )
                    imageIcon.setImageResource(R.drawable.ic_followup)
                    textUserName.text = it.extraSalesIdText
                    textDate.text = AppUtils.changeDateFormat(
                        it.createdAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                        )
                    )
                    textGeneral.hide()
                    hideJoinOnlineMeetingActionTexts()
                    textStatusFirst.text = it.status?.capitalize()
                    textStatusFirst.show()
                    textStatusSecond.hide()
                    textContent.text = followUpText(followUpHashMap)
                    rootActivity.setOnClickListener {
                        cardClickListener?.onCardClick(adapterPosition)
                    }

                    // As with site visits, the dialog gets the raw followup map instead of the
                    // wrapper.
                    textCustomField.setOnClickListener {
                        SellDoAlertDialog.setTitle(context?.getString(R.string.dialog_title_custom_fields) ?: "")
                        SellDoAlertDialog.showFieldAlertDialog(
                            context,
                            followupCustomFieldList,
                            followup
                        )
                    }
                }
            }
        }


        /**
         * Sets the star icon and wires tap and long press for one activity. This extension has the
         * same name as the adapter's lambda; inside it, the plain starUnstarActivity reference
         * resolves to that lambda property, not to this extension.
         */
        private fun ImageView.starUnstarActivity(id: String, isStarred: Boolean,starredBy:String?= "") {
            val adapterContext = this@ActivitiesAdapter.context
            // Tapping only reports the id. The icon state is not changed here, so it updates only
            // when the row is bound again with new data.
            this.setOnClickListener {
                starUnstarActivity.invoke(id)
            }
            // Returning false leaves the long press unconsumed. The tooltip text is set only when
            // a starrer name exists.
            this.setOnLongClickListener {

                if (starredBy.isNullOrEmpty().not()) {
                    TooltipCompat.setTooltipText(this, "Starred by:- $starredBy")
                }
                return@setOnLongClickListener false
            }
            // With no adapter context, the drawable is set to null and the icon is cleared.
            if (isStarred)
                this.setImageDrawable(adapterContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_star_checked) })
            else this.setImageDrawable(adapterContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_star_uncheked) })
        }

        /**
         * Builds the site visit sentence from the article, label, tense, status, project name,
         * dates and pickup details. Example: type "online", status "conducted", a past schedule
         * and client JSON present give "An Online was scheduled for <project> on <scheduled>. It
         * was conducted on <conducted>. ".
         */
        private fun setSiteVisitText(
            siteVisit: SiteVisit?,
            projectList: ArrayList<Constants.Project>?
        ): String {
            var siteVisitText = ""
            return if (siteVisit != null) {

                val scheduledOn = AppUtils.changeDateFormat(
                    siteVisit.scheduledOn,
                    "MMM dd, yyyy hh:mm a",
                    arrayOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    ),
                    AppUtils.getTimeZone()
                )

                val conductedOn = AppUtils.changeDateFormat(
                    siteVisit.conductedOn,
                    "MMM dd, yyyy hh:mm a",
                    arrayOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    ),
                    AppUtils.getTimeZone()
                )

                val pickupTime = AppUtils.changeDateFormat(
                    siteVisit.pickupTime,
                    "MMM dd, yyyy hh:mm a",
                    arrayOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    ),
                    AppUtils.getTimeZone()
                )

                // Only a type starting with lowercase "o" gets "An". Any other first letter, or a
                // null type, gets "A".
                val article = if (siteVisit.sitevisitType?.substring(0, 1) == "o") "An" else "A"

                // With client JSON present, the label comes from the type, so "site_visit" becomes
                // "Site visit". Otherwise the activity's configured label is used.
                val siteVisitLabel =
                    if (AppUtils.isClientJsonPresent(context, fragment.leadDetailActivity?.constantsResponse))
                        siteVisit.sitevisitType?.replace("_", " ")?.capitalize()
                    else
                        fragment.leadDetailActivity?.siteVisitLabel

                siteVisitText += "$article $siteVisitLabel "
                // The display string produced above is parsed back with the same pattern. The
                // tense is "was" once the current time is past it and "is" otherwise.
                siteVisitText += if (Date().after(SimpleDateFormat("MMM dd, yyyy hh:mm a").parse(scheduledOn)))
                    "was "
                else
                    "is "

                // A cancelled visit reads "... was cancelled which scheduled for ...". The reason
                // sentence is appended by the when below.
                if (siteVisit.status == "cancelled")
                    siteVisitText += "cancelled "+
                        "which "

                // The project name is looked up by projectId in projectList. A pending visit adds
                // "pending which was" before the scheduled part.
                if (siteVisit.status == "pending")
                    siteVisitText += "pending " +
                        "which was scheduled for ${projectList?.find { it.id == siteVisit.projectId }?.name} " +
                        "on $scheduledOn. "
                else
                    siteVisitText += "scheduled for ${projectList?.find { it.id == siteVisit.projectId }?.name} " +
                            "on $scheduledOn. "


                // Pending and scheduled statuses add nothing here. Only these four statuses extend
                // the sentence.
                when (siteVisit.status) {
                    "conducted" -> {
                        siteVisitText += "It was conducted on $conductedOn. "
                    }

                    "missed" -> {
                        siteVisitText += "But the Lead cancelled / missed the appointment"
                    }

                    "cancelled" -> {
                        siteVisitText += "As Lead stage was changed to Unqualified/Lost/Booked."
                    }

                    "dropped" -> {
                        siteVisitText += "But was not conducted as the Lead was no longer interested in this Project"
                    }
                }

                // The pickup text starts on a new line and uses the pickup time formatted with the
                // app time zone.
                if (siteVisit.isPickup == true) {
                    siteVisitText += "\nThe Lead requested a pickup from ${siteVisit.pickupLocation}, at $pickupTime"
                }
                siteVisitText
            } else ""
        }


        /**
         * Builds "A followup <type> " followed by a status phrase. Example: type "call" with
         * status "missed" gives "A followup call was missed which was scheduled on <scheduled>".
         */
        private fun followUpText(followUp: Followup?): String {

            return if (followUp != null) {
                val scheduledOn = AppUtils.changeDateFormat(
                    followUp.scheduledOn,
                    "MMM dd, yyyy hh:mm a",
                    arrayOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    ),
                    AppUtils.getTimeZone()
                )
                // Conducted and attempted followups use actedOn; the other statuses use
                // scheduledOn.
                val actedOn = AppUtils.changeDateFormat(
                    followUp.actedOn,
                    "MMM dd, yyyy hh:mm a",
                    arrayOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    ),
                    AppUtils.getTimeZone()
                )

                val followUpStringBuilder = StringBuilder()
                followUpStringBuilder.apply {
                    append("A followup ")
                    append(followUp.followupType).append(" ")

                    // Any unlisted status repeats the type with a colon, as in "A followup call
                    // call: <scheduled>". A cancelled followup adds the reason after "Reason: ".
                    when (followUp.status) {
                        "scheduled" -> append("is scheduled on ").append(scheduledOn)
                        "conducted" -> append("was conducted on ").append(actedOn)
                        "missed" -> append("was missed which was scheduled on ").append(scheduledOn)
                        "attempted" -> append("was attempted at ").append(actedOn)
                        "pending" -> append("is pending which was scheduled on ").append(scheduledOn)
                        "cancelled" -> append("was cancelled which was scheduled on ").append(scheduledOn)
                            .append(" Reason: ")
                            .append(followUp.cancellationReason)
                        else -> append(followUp.followupType).append(": ").append(scheduledOn)
                    }
                }

                followUpStringBuilder.toString()
            } else ""
        }


        /**
         * Called by every binder except the site visit one, which sets each of these views itself.
         * This keeps join links and the resync action from carrying over to other kinds.
         */
        private fun hideJoinOnlineMeetingActionTexts() {
            binding.apply {
                textJoinGoogleMeeting.hide()
                textJoinZoomMeeting.hide()
                textJoinMs365Meeting.hide()
                textErrorUrlResync.hide()
            }

        }
    }


    /**
     * Receives the adapter position of a tapped call, email, whatsapp, site visit or followup
     * card.
     */
    interface CardClickListener {
        fun onCardClick(position: Int)
    }

    /**
     * Receives the adapter position when a site visit's resync action is tapped.
     */
    interface ResynUrlClickListener{
        fun onResynUrlClick(position: Int)
    }
}
