/*
 * Covers the lead detail screen. The tests open it from the list and come back, show the no-access
 * banner for another user's lead, and change the stage with its status or reason picker. They also
 * follow an answered-call notification through the splash screen, check the screens that deep-link
 * actions launch, and check results that must leave the next followup alone. Each test builds or
 * follows a LeadDetailActivity, waits for its lead to load, drives it, then checks stored records
 * in Backend or the intents the activity started. stageLabel lays the activity out before reading,
 * so the row at a position has a view holder.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.openLeads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.splash.activity.SplashActivity
import com.renrovio.selldo.leadDetails.activity.AddConductedSiteVisitActivity
import com.renrovio.selldo.leadDetails.activity.DocumentsActivity
import com.renrovio.selldo.leadDetails.activity.FollowUpActivity
import com.renrovio.selldo.leadDetails.activity.LogOfflineCallActivity
import com.renrovio.selldo.leadDetails.activity.ReassignLeadActivity
import com.renrovio.selldo.leadDetails.activity.SiteVisitActivity
import com.renrovio.selldo.leadDetails.activity.SmsActivity
import com.renrovio.selldo.leadDetails.activity.ComposeEmailActivity

@RunWith(RobolectricTestRunner::class)
class LeadDetailActivityTest {
    @Test
    fun openingALeadShowsItsHeaderAndBackReturnsItToTheList() {
        val home = TestApp.signIn()
        val list = openLeads(home)
        list.getChildAt(0).performClick()
        // Peeks at the launch intent without consuming it, so follow can still open the screen and
        // the result can later be matched to this intent.
        val started = shadowOf(home).peekNextStartedActivity()
        val detail = TestApp.follow(home) as LeadDetailActivity
        // leadDetail stays null until the lead has loaded, so the header checks come after this
        // wait.
        TestApp.waitFor { detail.leadDetail != null }
        assertEquals("#1002", text(detail, R.id.text_lead_id))
        assertEquals("Owner: Asha Verma", text(detail, R.id.text_owner))
        // The no-access banner stays gone for the signed-in user's own lead.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.text_no_is_mine).visibility)
        detail.findViewById<View>(R.id.image_button_back).performClick()
        // Back finishes the screen with RESULT_OK. The result is handed to home by hand, and the
        // first row must still show the same lead.
        assertTrue(detail.isFinishing)
        val result = shadowOf(detail)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(home).receiveResult(started, result.resultCode, result.resultIntent)
        // The always-false condition makes this a 500 ms pause for home to handle the result.
        TestApp.waitFor(500) { false }
        assertEquals("#1002", list.getChildAt(0).findViewById<TextView>(R.id.text_lead_id).text.toString())
    }

    @Test
    fun someoneElsesLeadShowsTheNoAccessBannerAndPullToRefreshReopensIt() {
        // the team's manager opens a lead of one of the team's sales users
        val detail = openLead(TestApp.signIn("kavita.rao@sunrise.example", "sunrise789"), "64b000000000000000002001")
        val banner = detail.findViewById<TextView>(R.id.text_no_is_mine)
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(banner.text.endsWith("Lead assigned to Asha Verma"))
        // the bottom bar, with its actions, is hidden
        assertEquals(false, detail.findViewById<View>(R.id.frame_site_visit).isShown)
        val refresh = detail.findViewById<View>(R.id.refresh_lead)
        // Reads the SwipeRefreshLayout's private mListener field by reflection and calls it
        // directly, as a swipe would.
        val listener = refresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
        (listener as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh finishes this screen and starts a new detail screen for the same lead id.
        assertTrue(detail.isFinishing)
        val again = shadowOf(detail).nextStartedActivity
        assertEquals(LeadDetailActivity::class.java.name, again.component!!.className)
        assertEquals("64b000000000000000002001", again.getStringExtra("key_lead_id"))
    }

    @Test
    fun pickingAStagePutsItAndTheHeaderShowsIt() {
        val home = TestApp.signIn()
        openLeads(home).getChildAt(0).performClick()
        val detail = TestApp.follow(home) as LeadDetailActivity
        // Waits for the loaded stage before opening the picker.
        TestApp.waitFor { detail.findViewById<TextView>(R.id.text_stage).text == "Incoming" }
        detail.findViewById<android.view.View>(R.id.constraint_select_stage).performClick()
        val stages = detail.findViewById<RecyclerView>(R.id.list_stages)
        TestApp.waitFor { stages.childCount > 0 }
        // sales department with lock_stages off: every stage, the current one first
        assertEquals(listOf("Incoming", "Prospect", "Opportunity", "Booked", "Unqualified", "Lost"),
            (0 until stages.adapter!!.itemCount).map { stageLabel(stages, it) })
        // each row's radio button carries no text of its own: the stage name beside it says it
        assertEquals("", stages.getChildAt(0).findViewById<TextView>(R.id.radio_select_stage).text.toString())
        (0 until stages.childCount).map { stages.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_stage_name)?.text == "Prospect" }
            .performClick()
        // the stage has a status: it is asked for first
        pick("open")
        // The header changes only after the status has been picked.
        assertTrue(TestApp.waitFor { detail.findViewById<TextView>(R.id.text_stage).text == "Prospect" })
        // the status stands apart from the stage
        TestApp.laidOut(detail)
        // Compares horizontal bounds after layout: the status must start to the right of where the
        // stage text ends.
        assertTrue(detail.findViewById<View>(R.id.text_status).left > detail.findViewById<View>(R.id.text_stage).right)
        // The stage is stored as its lower-case key.
        assertEquals("prospect", Backend.record("leads", "64b000000000000000002002")!!.get("stage").asString)
    }

    @Test
    fun lockedStagesListTheCurrentStageAndTheStagesItAllows() {
        val home = TestApp.signIn()
        val constants = ConstantUtils.getConstantsPreference(home)!!
        // Turns lockStages on in the cached constants before the lead opens, so the picker is
        // built with it.
        constants.constants!!.clientConfiguration!!.lockStages = true
        SharedPrefConsts.setObjectPref(home, SharedPrefConsts.KEY_CONSTANTS, constants)
        val detail = openLead(home, "64b000000000000000002002")
        detail.findViewById<View>(R.id.constraint_select_stage).performClick()
        val stages = detail.findViewById<RecyclerView>(R.id.list_stages)
        TestApp.waitFor { TestApp.laidOut(detail); stages.childCount > 0 }
        // Compared with the unlocked list, Booked is missing and Lost comes before Unqualified.
        assertEquals(listOf("Incoming", "Prospect", "Opportunity", "Lost", "Unqualified"),
            (0 until stages.adapter!!.itemCount).map { stageLabel(stages, it) })
    }

    @Test
    fun lostAsksAReasonFromTheServerAndSendsIt() {
        val detail = openLead(TestApp.signIn(), "64b000000000000000002002")
        detail.findViewById<View>(R.id.constraint_select_stage).performClick()
        val stages = detail.findViewById<RecyclerView>(R.id.list_stages)
        TestApp.laidOut(detail)
        (0 until stages.childCount).map { stages.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_stage_name)?.text == "Lost" }
            .performClick()
        // Picking Lost opens a reason picker. Its label must be stored as the key
        // 'budget_mismatch'.
        pick("Budget mismatch")
        assertTrue(TestApp.waitFor { detail.findViewById<TextView>(R.id.text_stage).text == "Lost" })
        val lead = Backend.record("leads", "64b000000000000000002002")!!
        assertEquals("lost", lead.get("stage").asString)
        assertEquals("budget_mismatch", lead.get("stage_change_reason").asString)
    }

    @Test
    fun anAnsweredCallNotificationOpensTheLeadAndItsFeedbackIsPut() {
        val home = TestApp.signIn()
        // The splash screen gets the push's lead id, collapse key and call id as extras, and must
        // forward to the lead's detail screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(home, SplashActivity::class.java)
            .putExtra(AppConsts.KEY_FCM_LEAD_ID, "64b000000000000000002002")
            .putExtra(AppConsts.KEY_FCM_COLLAPSE_KEY, AppConsts.CollapseKey.ANSWERED_CALL.toString())
            .putExtra(AppConsts.KEY_FCM_ENTITY_ID, "64b000000000000000003102")).setup().get()
        val detail = TestApp.follow(splash) as LeadDetailActivity
        // the call has no notes yet: the feedback form is asked for
        assertTrue(TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_dialog_title)?.text == "Call Summary" })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.input_add_feedback).text = "Wants a weekend visit"
        dialog.findViewById<View>(R.id.button_save).performClick()
        assertTrue(TestApp.waitFor { Backend.record("calls", "64b000000000000000003102")!!.get("notes")?.asString == "Wants a weekend visit" })
        // The test types only notes, yet the stored feedback must read 'interested'.
        assertEquals("interested", Backend.record("calls", "64b000000000000000003102")!!.get("feedback").asString)
        assertTrue(TestApp.waitFor { TestApp.texts(detail).contains(detail.getString(R.string.success_submitted_call_feedback)) })
    }

    @Test
    fun deepLinkActionsOpenTheScreenEachNames() {
        val home = TestApp.signIn()
        // Each key is the deep link's last path segment. With '#history_conducted' added, the
        // site-visit action must open the conducted-visit screen instead.
        val screens = mapOf(
            "OfflineCallRecord" to LogOfflineCallActivity::class.java,
            "Assets" to DocumentsActivity::class.java,
            "ScheduleFollowup" to FollowUpActivity::class.java,
            "ScheduleSiteVisit" to SiteVisitActivity::class.java,
            "ScheduleSiteVisit#history_conducted" to AddConductedSiteVisitActivity::class.java,
            "ReassignLead" to ReassignLeadActivity::class.java,
            "SendSms" to SmsActivity::class.java,
            "SendEmail" to ComposeEmailActivity::class.java,
        )
        for ((action, screen) in screens) {
            val link = Uri.parse("https://crm.example/client/0/leads/64b000000000000000002002/$action")
            val lead = Robolectric.buildActivity(LeadDetailActivity::class.java,
                Intent(Intent.ACTION_VIEW, link, home, LeadDetailActivity::class.java)).setup().get()
            TestApp.waitFor { lead.leadDetail != null }
            // Moves the clock 1.5 s forward before reading the started intent, giving any delayed
            // launch time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            val next = shadowOf(lead).nextStartedActivity
            // The action is the failure message, so a failure names the link that opened the wrong
            // screen.
            assertEquals(action, screen.name, next?.component?.className)
            // Every launched screen must receive the lead id extra.
            assertEquals("64b000000000000000002002", next.getStringExtra("key_lead_id"))
        }
        // a lead whose only number is not opted in gets the Do-Not-Disturb message instead of the SMS screen
        val dnd = Robolectric.buildActivity(LeadDetailActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://crm.example/client/0/leads/64b000000000000000002001/SendSms"), home, LeadDetailActivity::class.java)).setup().get()
        TestApp.waitFor { dnd.leadDetail != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(TestApp.waitFor { dnd.getString(R.string.error_phone_dnd) in TestApp.texts(dnd) })
    }

    @Test
    fun aScreenThatReturnsNoFollowupLeavesTheLeadsNextFollowupInPlace() {
        // a site visit scheduled through the lead's own launcher, then an e-mail sent from the bottom bar
        val lead = Robolectric.buildActivity(LeadDetailActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://crm.example/client/0/leads/64b000000000000000002003/ScheduleSiteVisit"), TestApp.signIn(), LeadDetailActivity::class.java)).setup().get()
        TestApp.waitFor { lead.leadDetail != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // The first opener does nothing, which leaves the launch from the ScheduleSiteVisit link
        // as the pending intent. The second taps the e-mail button and pauses 300 ms.
        for (open in listOf({ }, { lead.findViewById<View>(R.id.frame_email).performClick(); TestApp.waitFor(300) { false } })) {
            open()
            // Each result carries a message but no followup. The next followup id must stay the
            // same afterwards.
            shadowOf(lead).receiveResult(shadowOf(lead).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("arg_message", "Sent"))
            assertEquals("64b000000000000000003202", lead.viewModel.leadBasicDetailResponse.value?.nextFollowup?.get("_id"))
        }
    }

    /**
     * Reads a TextView's text as a String, and throws if the id has no view on screen.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Lays the activity out first, because a view holder exists only for a laid-out row. The !!
     * fails for a position that is not laid out.
     */
    private fun stageLabel(list: RecyclerView, pos: Int): String {
        TestApp.laidOut(list.context as Activity)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(R.id.text_stage_name).text.toString()
    }
}
