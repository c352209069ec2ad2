/*
 * Robolectric tests of the drawer's lead list. They cover opening the list, switching the saved
 * criterion from the title popup, the buyers and sellers toggle, a lead without a name, the card's
 * quick icons and the per-lead actions sheet. Each test signs in, then openLeads taps the drawer's
 * Leads entry and waits for the first cards. The companion's helpers find views by their shown
 * text and force a layout at a fixed size so children exist. Outcomes are read from started
 * intents, shown texts and the backend's request log. The filter, fields and search sheet tests
 * import these helpers and NEHA.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.home.adapter.DrawerAdapter
import com.renrovio.selldo.leadDetails.activity.ComposeEmailActivity
import com.renrovio.selldo.leadDetails.activity.FollowUpActivity
import com.renrovio.selldo.leadDetails.activity.SiteVisitActivity
import com.renrovio.selldo.leadDetails.activity.SmsActivity
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.utils.ConstantUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LeadFragmentTest {
    @Test
    fun drawerLeadsListsTheLeadsAndATapOpensTheLead() {
        val home = TestApp.signIn()
        val list = openLeads(home)
        // the title names the saved criterion the list opens on
        assertEquals("All Leads", home.findViewById<TextView>(R.id.text_title_all_lead).text.toString())
        // The first child is the top card, and its name is kept to find it again on the detail
        // screen.
        val name = list.getChildAt(0).findViewById<TextView>(R.id.leadName).text.toString()
        assertEquals("Neha Kulkarni", name)
        list.getChildAt(0).performClick()
        val detail = TestApp.follow(home)
        assertTrue(detail is LeadDetailActivity)
        // endsWith lets the detail screen's text carry something before the name.
        assertTrue(TestApp.waitFor { TestApp.texts(detail).any { it.endsWith(name) } })
    }

    @Test
    fun titlePopupSwitchesTheSavedCriterion() {
        val home = TestApp.signIn()
        val list = openLeads(home)
        home.findViewById<View>(R.id.text_title_all_lead).performClick()
        // The title opens a PopupWindow rather than a dialog, so its content comes from the
        // application shadow's latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        tap(laidOut(popup).findViewById(R.id.list_lead_search), "My Open Leads")
        // The list must reload to the single card of this criterion.
        assertTrue(TestApp.waitFor { names(home, list) == listOf("Neha Kulkarni") })
        assertTrue(home.findViewById<TextView>(R.id.text_title_all_lead).text.contains("Open"))
    }

    @Test
    fun buyersSellersToggleReloadsTheList() {
        val home = TestApp.signIn()
        // a client that lists sellers as well as buyers
        val constants = ConstantUtils.getConstantsPreference(home)!!
        constants.constants!!.clientConfiguration!!.featuresEnabled!!.seller = true
        SharedPrefConsts.setObjectPref(home, SharedPrefConsts.KEY_CONSTANTS, constants)
        val list = openLeads(home)
        home.findViewById<View>(R.id.radio_sellers).performClick()
        // No seed lead is listed under sellers, so an empty list shows that the toggle reloaded
        // it.
        assertTrue(TestApp.waitFor { names(home, list).isEmpty() })
        home.findViewById<View>(R.id.radio_buyers).performClick()
        assertTrue(TestApp.waitFor { names(home, list).size == 4 })
    }

    @Test
    fun aLeadWithoutANameIsListedWhenTheScoreColumnIsOff() {
        val home = TestApp.signIn()
        // the card's badge then shows the name's initial; this lead is known only by its number
        SharedPrefConsts.setStringPref(home, LeadIndexingModelFragment.SELECTED_ITEMS, "created_at,sales_name")
        Backend.liveRecord("leads", NEHA).apply { addProperty("first_name", ""); addProperty("last_name", ""); addProperty("name", "") }
        val list = openLeads(home)
        // All four cards must show, including the nameless one.
        assertTrue(TestApp.waitFor { names(home, list).size == 4 })
    }

    @Test
    fun cardIconsCallAndOpenTheComposeScreensWhoseMessageShows() {
        val home = TestApp.signIn()
        // the card's quick-action row and call icon, as chosen in the fields sheet
        SharedPrefConsts.setStringPref(home, LeadIndexingModelFragment.SELECTED_ITEMS, "quick_actions,call_lead,lead_age")
        val card = openLeads(home).getChildAt(0)
        // The age is matched by pattern, allowing "day" or "days", since the number is not fixed.
        assertTrue(texts(card).toString(), texts(card).any { it.matches(Regex("Lead Age: \\d+ days?")) })
        // The request count before the click lets later checks look only at requests sent after
        // it.
        val sent = Backend.requests().size
        card.findViewById<View>(R.id.image_call_lead).performClick()
        assertTrue(TestApp.waitFor { "POST /client/leads/$NEHA/calls.json" in Backend.requests().drop(sent) })
        assertTrue(TestApp.waitFor { "Call placed" in TestApp.texts(home) })

        card.findViewById<View>(R.id.quickEmail).performClick()
        val email = started(home)
        assertEquals(ComposeEmailActivity::class.java.name, email.component!!.className)
        assertEquals(NEHA, email.getStringExtra("key_lead_id"))
        // Feeds a result back as the compose screen would, carrying the message that the list is
        // expected to show.
        shadowOf(home).receiveResult(email, Activity.RESULT_OK, Intent().putExtra("arg_message", "Email sent"))
        assertTrue(TestApp.waitFor { "Email sent" in TestApp.texts(home) })

        card.findViewById<View>(R.id.quickSms).performClick()
        // started() takes the next started intent, so each icon is checked against its own screen.
        // A default of true makes a missing extra fail.
        assertEquals(false, started(home).getBooleanExtra("key_is_whatsapp", true))
        // a lead whose only number is not opted in gets the Do-Not-Disturb message instead
        TestApp.laidOut(home)
        // The card's parent is the list, used to find another card by its name.
        val list = card.parent as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.leadName).text.startsWith("Vikram") }
            .findViewById<View>(R.id.quickSms).performClick()
        // The Do-Not-Disturb text is looked up from the app's resources rather than written out.
        assertTrue(TestApp.waitFor { home.getString(R.string.error_phone_dnd) in TestApp.texts(home) })
        card.findViewById<View>(R.id.quickWhatsApp).performClick()
        val whatsapp = started(home)
        assertEquals(SmsActivity::class.java.name, whatsapp.component!!.className)
        // A default of false makes a missing extra fail.
        assertEquals(true, whatsapp.getBooleanExtra("key_is_whatsapp", false))
        card.findViewById<View>(R.id.quickFollowup).performClick()
        assertEquals(FollowUpActivity::class.java.name, started(home).component!!.className)
        card.findViewById<View>(R.id.quickSv).performClick()
        assertEquals(SiteVisitActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun leadActionsSheetCallsAddsANoteAndEdits() {
        val home = TestApp.signIn()
        // The call action runs with CALL_PHONE already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val card = openLeads(home).getChildAt(0)
        // Each action reopens the sheet from the card's quick-action icon and clicks the label in
        // the newest dialog's window.
        fun action(label: String) {
            card.findViewById<View>(R.id.image_quick_action).performClick()
            click(ShadowDialog.getLatestDialog().window!!.decorView, label)
        }
        val sent = Backend.requests().size
        action("Call")
        // the number sheet: click-to-call on the primary number
        laidOut(ShadowDialog.getLatestDialog().window!!.decorView).findViewById<RecyclerView>(R.id.list_option)
            .getChildAt(0).findViewById<View>(R.id.image_option_right).performClick()
        assertTrue(TestApp.waitFor { "Call placed" in TestApp.texts(home) })
        // Exactly one call request after the mark, so the action must not send it twice.
        assertEquals(1, Backend.requests().drop(sent).count { it == "POST /client/leads/$NEHA/calls.json" })

        action("Add Note")
        val note = ShadowDialog.getLatestDialog()
        note.findViewById<TextView>(R.id.input_add_note).text = "Asked for a brochure"
        note.findViewById<View>(R.id.button_dialog_add_note).performClick()
        assertTrue(TestApp.waitFor { "Note added" in TestApp.texts(home) })
        // The mark from before the call still precedes the note, so the note request is searched
        // in everything sent since then.
        assertTrue("POST /client/leads/$NEHA/notes.json" in Backend.requests().drop(sent))

        // The edit label carries the fragment's leadTitle, so it is built from the fragment rather
        // than written as a fixed string.
        action("Edit ${leadFragment(home).leadTitle}")
        val edit = started(home)
        assertEquals(AddLeadActivity::class.java.name, edit.component!!.className)
        assertEquals(NEHA, edit.getStringExtra("key_lead_id"))
    }

    companion object {
        /** Seed lead "Neha Kulkarni", the newest of the sales user's leads (first card). */
        const val NEHA = "64b000000000000000002002"

        /** Taps the drawer's leads item and waits for the first page of cards. */
        fun openLeads(home: Activity): RecyclerView {
            val menu = home.findViewById<RecyclerView>(R.id.recycler_view_navigation_menu_items)
            // Finds the Leads entry by name in the drawer's data rather than by a fixed position.
            // indexOfFirst gives -1 if no entry matches, and the !! below then fails.
            val pos = (menu.adapter as DrawerAdapter).getData().indexOfFirst { it.drawerItemName == "Leads" }
            // Scrolls so that the entry's holder is bound, then waits until it exists.
            menu.scrollToPosition(pos)
            TestApp.waitFor { menu.findViewHolderForAdapterPosition(pos) != null }
            menu.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.constraint_nav_item).performClick()
            lateinit var list: RecyclerView
            // Allows up to 8000 for the first page. list is assigned only once the view is found,
            // so reading it after a timed-out wait throws.
            TestApp.waitFor(8000) {
                home.findViewById<RecyclerView>(R.id.list_lead)?.also { list = it }?.let { it.childCount > 0 } == true
            }
            return list
        }

        /**
         * Both casts throw if the activity or the drawer content is of another type.
         */
        fun leadFragment(home: Activity) =
            (home as HomeActivity).supportFragmentManager.findFragmentById(R.id.frame_drawer_content) as LeadFragment

        /** The names on the cards of [list]. */
        fun names(home: Activity, list: RecyclerView): List<String> {
            // Lays out the whole activity first so the list's children match the latest data.
            // Children without a leadName view are skipped.
            TestApp.laidOut(home)
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.leadName)?.text?.toString() }
        }

        /** The window of the sheet the lead list shows under [tag], laid out. */
        fun sheet(home: Activity, tag: String): View {
            var root: View? = null
            TestApp.waitFor {
                // Null until the dialog fragment under tag exists and its dialog has a window.
                root = (leadFragment(home).childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView
                root != null
            }
            return laidOut(root!!)
        }

        /**
         * Exact specs of 1080 wide and 20000 tall let a tall sheet or list lay out every row at
         * once, not just a screen's worth. Returns the same view for chaining.
         */
        fun laidOut(root: View): View = root.also {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 20000)
        }

        /** The visible texts under [root]. */
        fun texts(root: View): List<String> = when {
            // A hidden view hides all its descendants' texts. The order is depth-first in child
            // order.
            root.visibility != View.VISIBLE -> emptyList()
            root is TextView -> listOf(root.text.toString())
            root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
            else -> emptyList()
        }

        /** Clicks what shows [text] under [root] (laid out again first). */
        fun click(root: View, text: String) {
            laidOut(root)
            // Climbs from the text up through its parents to the first view with a click listener,
            // because a label often sits inside a clickable row. Returns null if no ancestor has
            // one.
            fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
            // Depth-first, it takes the first visible TextView whose text is an exact match and
            // that has a clickable ancestor. A match with no clickable ancestor is passed over.
            fun find(v: View): View? = if (v is TextView && v.visibility == View.VISIBLE && v.text.toString() == text) clickable(v)
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            (find(root) ?: error("nothing clickable shows \"$text\"")).performClick()
            // A pause that lets the click's effects run before the caller checks them.
            TestApp.waitFor(300) { false }
        }

        /** Touches (down, up) the row of [list] showing [text], as a finger would. */
        fun tap(list: RecyclerView, text: String) {
            // Waits until some row shows the text, then aims at that row's centre in the list's
            // own coordinates.
            TestApp.waitFor { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
            val x = (row.left + row.right) / 2f
            val y = (row.top + row.bottom) / 2f
            val now = SystemClock.uptimeMillis()
            // A down event and an up event 50 ms later at the same point go through the list's
            // touch handling as a finger tap would.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
            TestApp.waitFor(300) { false }
        }

        /** The next screen [from] starts (not built). */
        fun started(from: Activity): Intent {
            var next: Intent? = null
            TestApp.waitFor {
                // Pulls started intents until one names a component, skipping any that do not.
                // generateSequence ends when nextStartedActivity returns null.
                generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }?.also { next = it } != null
            }
            return next ?: error("${from.javaClass.simpleName} started nothing")
        }
    }
}
