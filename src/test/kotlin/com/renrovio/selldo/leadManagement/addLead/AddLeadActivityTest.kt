/*
 * Exercises the add-and-edit lead screen under Robolectric. The flows covered are new leads from
 * the list button, deep links and device contacts, edits of a seeded lead, a user denied lead
 * management, and several flows run while the backend is unreachable. Each test builds or follows
 * an AddLeadActivity and drives its fields and picker dialogs through TestApp helpers and pick. It
 * then inspects what the in-process Backend recorded or what the screen shows. Some offline tests
 * assert nothing and pass by not throwing. The private helpers open the form, find the
 * basic-profile fragment, serve fake device contacts and let queued snackbars play out.
 */
package com.renrovio.selldo.leadManagement.addLead

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import backend.Backend
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonParser
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.customField
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.leadManagement.addLead.ui.main.LeadBasicProfileFragment
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.leadManagement.leadDetail.openTab
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.openLeads
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.GifProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddLeadActivityTest {
    @Test
    fun saveFromTheListFabPostsTheLeadAndItAppearsInTheList() {
        val home = TestApp.signIn()
        openLeads(home)
        home.findViewById<View>(R.id.fab_add_lead).performClick()
        // The cast fails straight away if the list button started anything but AddLeadActivity.
        val add = TestApp.follow(home) as AddLeadActivity
        // The first-name field may not exist right after the click, so the test waits for it
        // before typing.
        TestApp.waitFor { add.findViewById<EditText>(R.id.input_first_name) != null }
        add.findViewById<EditText>(R.id.input_first_name).setText("Meera")
        add.findViewById<EditText>(R.id.input_last_name).setText("Iyer")
        // Both add links must show before any phone or e-mail row has been added.
        assertTrue(TestApp.texts(add).containsAll(listOf("Add e-mail", "Add phone")))
        // pickers fill from the salutation endpoint and the constants
        add.findViewById<View>(R.id.input_salutation).performClick()
        pick("Mr")
        add.findViewById<View>(R.id.input_source).performClick()
        pick("Website")
        add.findViewById<View>(R.id.input_interested_projects).performClick()
        pick("Skyline Heights")
        // the personal details' add links show: a tap on one adds its row
        TestApp.click(add, "Add URL")
        assertEquals(1, add.findViewById<LinearLayout>(R.id.linear_url).childCount)
        // neither phone nor e-mail: the basic-profile tab says so and nothing is sent
        add.findViewById<View>(R.id.button_add_lead).performClick()
        assertTrue(shows(add, add.getString(R.string.error_add_email_id_or_phone_no)))
        assertFalse(Backend.requests().contains("POST /client/leads.json"))
        // the created lead's bar waits while the error bar fades out; a garbage collection then must not drop it
        val errorBar = generateSequence(add.findViewById<View>(R.id.text_snackbar_message)) { it.parent as? View }.first { it is Snackbar.SnackbarLayout }
        // While the error bar is still attached and fading (alpha below 1), every pre-draw forces
        // a GC. Returning true lets each draw go ahead.
        add.window.decorView.viewTreeObserver.addOnPreDrawListener { if (errorBar.isAttachedToWindow && errorBar.alpha < 1f) System.gc(); true }
        add.findViewById<EditText>(R.id.input_phone).setText("9822009999")
        customField(add, "custom_preferred_contact_time").setText("Evenings")
        add.findViewById<View>(R.id.button_add_lead).performClick()
        // The name is compared as one string, so the first and last names must be joined by a
        // single space.
        assertTrue(TestApp.waitFor { Backend.last("leads")!!.get("name").asString == "Meera Iyer" })
        val lead = Backend.last("leads")!!
        // Picker labels are sent as lower-case keys: 'Mr' becomes 'mr', and 'Website' becomes
        // 'website' below.
        assertEquals("mr", lead.get("salutation").asString)
        assertEquals("website", lead.getAsJsonArray("campaigns")[0].asJsonObject.get("source").asString)
        assertEquals("Skyline Heights", lead.getAsJsonArray("interested_projects")[0].asJsonObject.get("project_name").asString)
        // single() throws if the custom field appears zero times or more than once in the payload.
        assertEquals("Evenings", lead.getAsJsonArray("custom_fields").single { it.asJsonObject.get("name").asString == "custom_preferred_contact_time" }.asJsonObject.get("value").asString)
        // the created lead's id is shown, then the screen hands the lead back after two seconds
        assertTrue(shows(add, lead.get("lead_id").asString))
        // Each poll moves the main looper's clock 250 ms forward, so about eight polls cover the
        // two-second delay before the screen finishes.
        assertTrue(TestApp.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); add.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The test hands the result to home itself. The list must then show the new lead.
        shadowOf(home).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        assertTrue(TestApp.waitFor { TestApp.texts(home).any { it.contains("Meera Iyer") } })
    }

    @Test
    fun customFieldsFilledBeforeAnInterestedProjectIsPickedKeepTheirValues() {
        val add = newLead()
        customField(add, "custom_preferred_contact_time").setText("Evenings")
        add.findViewById<View>(R.id.input_interested_projects).performClick()
        pick("Skyline Heights")
        // Waits for the project data request that the pick starts. The always-false condition then
        // turns waitFor(300) into a pause, giving the answer time to be applied before the field
        // is read.
        assertTrue(TestApp.waitFor { Backend.requests().any { it.endsWith("projects/data_provider.json") } })
        TestApp.waitFor(300) { false }
        assertEquals("Evenings", customField(add, "custom_preferred_contact_time").text.toString())
    }

    @Test
    fun newLeadDeepLinkWithANumberFillsThePhone() {
        val add = TestApp.follow(deepLink(TestApp.signIn(), "NewLead-9822004444")) as AddLeadActivity
        // The expected number is the link's last segment after 'NewLead-'. The field may fill
        // after setup, hence the wait and the safe call.
        assertTrue(TestApp.waitFor { add.findViewById<EditText>(R.id.input_phone)?.text.toString() == "9822004444" })
    }

    @Test
    fun editingLoadsTheLeadSendsTheRemovedPhoneAndDetailShowsTheChange() {
        val home = TestApp.signIn()
        // liveRecord changes the seeded lead in place before the screen loads it. This gives the
        // custom field a stored 'Mornings' for the typed value to replace.
        Backend.liveRecord("leads", ARJUN).add("custom_fields", JsonParser.parseString("""[{"name": "custom_preferred_contact_time", "value": "Mornings"}]"""))
        // as the lead list's "Edit" starts it: only the id (seed lead Arjun Nair, one secondary phone)
        val edit = Robolectric.buildActivity(AddLeadActivity::class.java,
            Intent(home, AddLeadActivity::class.java).putExtra("key_lead_id", ARJUN).putExtra("key_selected_position", 2)).setup().get()
        assertTrue(TestApp.waitFor { edit.findViewById<EditText>(R.id.input_first_name)?.text.toString() == "Arjun" })
        assertEquals("Nair", edit.findViewById<EditText>(R.id.input_last_name).text.toString())
        // The salutation has its own wait because it may fill after the name.
        assertTrue(TestApp.waitFor { edit.findViewById<EditText>(R.id.input_salutation).text.toString() == "Mr" })
        assertEquals("Baner", edit.findViewById<EditText>(R.id.input_location_preference).text.toString())
        val secondary = edit.findViewById<LinearLayout>(R.id.linear_secondary_phone)
        assertEquals("9822001003", secondary.getChildAt(0).findViewById<EditText>(R.id.input_phone).text.toString())
        // Removing the only secondary row must lead to an empty ui_secondary_phones array once
        // saved, as checked below.
        secondary.getChildAt(0).findViewById<View>(R.id.image_remove).performClick()
        edit.findViewById<EditText>(R.id.input_last_name).setText("Menon")
        customField(edit, "custom_preferred_contact_time").setText("Weekends")
        // picking an interested project keeps the typed value, not the stored "Mornings"
        edit.findViewById<View>(R.id.input_interested_projects).performClick()
        pick("Skyline Heights")
        assertTrue(TestApp.waitFor { Backend.requests().any { it.endsWith("projects/data_provider.json") } })
        TestApp.waitFor(300) { false }
        edit.findViewById<View>(R.id.button_add_lead).performClick()
        // Checks the stored record rather than the screen, because the save finishes after the
        // click returns.
        assertTrue(TestApp.waitFor { Backend.record("leads", ARJUN)!!.get("last_name").asString == "Menon" })
        assertEquals(0, Backend.record("leads", ARJUN)!!.getAsJsonArray("ui_secondary_phones").size())
        // A fresh detail screen loads the lead from the backend, so its header and General Info
        // show what was stored.
        val detail = Robolectric.buildActivity(LeadDetailActivity::class.java,
            Intent(home, LeadDetailActivity::class.java).putExtra("key_lead_id", ARJUN)).setup().get()
        assertTrue(TestApp.waitFor { TestApp.texts(detail).any { it.endsWith("Arjun Menon") } })
        // the lead's custom field comes back in its General Info
        openTab(detail, "General Info")
        assertTrue(TestApp.waitFor { TestApp.texts(detail).contains("Weekends") })
    }

    @Test
    fun editingALeadTheServerNoLongerHasSaysSoInsteadOfCrashing() {
        val home = TestApp.signIn()
        // The id matches no seeded lead, so loading it fails and the screen must show the error
        // toast instead of throwing.
        val edit = Robolectric.buildActivity(AddLeadActivity::class.java,
            Intent(home, AddLeadActivity::class.java).putExtra("key_lead_id", "64b0000000000000000029ff")).setup().get()
        assertTrue(TestApp.waitFor { ShadowToast.getTextOfLatestToast() == edit.getString(R.string.error_add_lead) })
    }

    @Test
    fun aNewLeadsFurnishingIsPickedAndSent() {
        val add = newLead()
        add.findViewById<EditText>(R.id.input_first_name).setText("Kiran")
        add.findViewById<EditText>(R.id.input_phone).setText("9822007777")
        // the options come from the furnishing pick list once it has loaded
        TestApp.waitFor { add.findViewById<View>(R.id.input_furnishing).performClick(); ShadowDialog.getLatestDialog()?.isShowing == true }
        pick("Semi furnished")
        add.findViewById<View>(R.id.button_add_lead).performClick()
        assertTrue(TestApp.waitFor { Backend.last("leads")!!.get("first_name")?.asString == "Kiran" })
        // 'Semi furnished' must be sent as the key 'semi_furnished', as the first entry of
        // requirement.furnishing.
        assertEquals("semi_furnished", Backend.last("leads")!!.getAsJsonObject("requirement").getAsJsonArray("furnishing")[0].asString)
    }

    @Test
    fun aManagerWhoMayNotManageLeadsIsSentBackHome() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789")
        val constants = SharedPrefConsts.getObjectPref(home, SharedPrefConsts.KEY_CONSTANTS, ConstantsResponse::class.java)
        // Clears the flag in the cached constants and writes them back before the deep link opens
        // the add screen.
        constants!!.constants!!.currentUser!!.allowToManageLeads = false
        SharedPrefConsts.setObjectPref(home, SharedPrefConsts.KEY_CONSTANTS, constants)
        val add = TestApp.follow(deepLink(home, "NewLead")) as AddLeadActivity
        assertTrue(shows(add, add.getString(R.string.message_not_access_to_add_lead)))
        // Moves the clock two seconds forward so the screen's delayed return home can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(TestApp.follow(add) is HomeActivity)
        assertTrue(add.isFinishing)
    }

    @Test
    fun importingADeviceContactFillsNamePhonesAndEmails() {
        val home = TestApp.signIn()
        // Grants contacts access and registers DeviceContacts under the contacts authority, so the
        // import reads the fake rows defined below.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        val add = newLead(home)
        add.findViewById<View>(R.id.image_import_from_contact).performClick()
        pick("Ravi Kumar")
        assertTrue(TestApp.waitFor { add.findViewById<EditText>(R.id.input_first_name).text.toString() == "Ravi" })
        assertEquals("Kumar", add.findViewById<EditText>(R.id.input_last_name).text.toString())
        // Spaces and dashes are dropped from the device numbers: '98765 00001' becomes
        // '9876500001'. The first number becomes primary and the second becomes a secondary row.
        assertEquals("9876500001", add.findViewById<EditText>(R.id.input_phone).text.toString())
        val secondary = add.findViewById<LinearLayout>(R.id.linear_secondary_phone).getChildAt(0)
        assertEquals("9876500002", secondary.findViewById<EditText>(R.id.input_phone).text.toString())
        assertEquals("ravi@home.example", add.findViewById<EditText>(R.id.input_email).text.toString())
    }

    @Test
    fun aNewLeadsPhoneIsSentWithTheClientsCountryCode() {
        val add = newLead()
        // The client's country shows as '+91', while the phone object holds the region 'in' and
        // the dial code without its plus sign.
        assertEquals("+91", add.findViewById<EditText>(R.id.input_country_code).text.toString())
        val phone = basicProfile(add).viewValues.primaryPhone!!
        assertEquals("in", phone.countryCode)
        assertEquals("91", phone.dialCode)
    }

    @Test
    fun anEditedLeadWithoutADialCodeIsSentWithTheClientsCountryCode() {
        val home = TestApp.signIn()
        // With dial_code removed from the stored phone, the country must still come out as the
        // client's.
        Backend.liveRecord("leads", ARJUN).getAsJsonObject("ui_primary_phone").remove("dial_code")
        val edit = Robolectric.buildActivity(AddLeadActivity::class.java,
            Intent(home, AddLeadActivity::class.java).putExtra("key_lead_id", ARJUN)).setup().get()
        assertTrue(TestApp.waitFor { edit.findViewById<EditText>(R.id.input_first_name)?.text.toString() == "Arjun" })
        assertEquals("in", basicProfile(edit).viewValues.primaryPhone!!.countryCode)
    }

    @Test
    fun pickingAnInterestedProjectWhileTheServerCannotBeReachedDoesNotCrash() {
        val add = newLead()
        // offline runs the block with the backend unreachable. The test passes if nothing throws
        // during the one-second pause.
        TestApp.offline {
            add.findViewById<View>(R.id.input_interested_projects).performClick()
            pick("Skyline Heights")
            TestApp.waitFor(1000) { false }
        }
    }

    @Test
    fun theRequirementTabOpensWhileTheServerCannotBeReached() {
        val home = TestApp.signIn()
        TestApp.offline {
            val add = Robolectric.buildActivity(AddLeadActivity::class.java, Intent(home, AddLeadActivity::class.java)).setup().get()
            // Gives the failing loads two seconds. The screen must still be open afterwards.
            TestApp.waitFor(2000) { false }
            assertFalse(add.isFinishing)
        }
    }

    @Test
    fun typingALocationWhileTheServerCannotBeReachedDoesNotCrash() {
        val home = TestApp.signIn()
        val add = Robolectric.buildActivity(AddLeadActivity::class.java, Intent(home, AddLeadActivity::class.java)).setup().get()
        TestApp.waitFor { add.findViewById<EditText>(R.id.input_location_preference) != null }
        // Lets the online loads settle first, so only the location lookup meets the outage.
        TestApp.waitFor(1000) { false }
        TestApp.offline {
            add.findViewById<EditText>(R.id.input_location_preference).setText("Ban")
            TestApp.waitFor(1000) { false }
        }
    }

    @Test
    fun aFailedSubSourceOrChannelPartnerSearchHidesItsProgress() {
        val home = TestApp.signIn()
        val add = newLead(home)
        TestApp.offline {
            add.findViewById<View>(R.id.input_source).performClick()
            pick("Website")
            // The sub-source load started by picking a source must hide the shared progress dialog
            // once it fails.
            assertTrue(TestApp.waitFor { !GifProgress.instance.isDialogShowing })
            add.findViewById<View>(R.id.input_channel_partner).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.input_search).setText("Pri")
            // The channel-partner search must hide its own spinner after the failed query.
            assertTrue(TestApp.waitFor { !dialog.findViewById<View>(R.id.progress_load).isShown })
        }
    }

    /** Opens the add-lead screen from [home] and waits for its form. */
    private fun newLead(home: Activity = TestApp.signIn()): AddLeadActivity =
        Robolectric.buildActivity(AddLeadActivity::class.java, Intent(home, AddLeadActivity::class.java)).setup().get()
            .also { add -> TestApp.waitFor { add.findViewById<EditText>(R.id.input_first_name) != null } }

    /**
     * single() throws unless exactly one LeadBasicProfileFragment is attached.
     */
    private fun basicProfile(add: AddLeadActivity) =
        add.supportFragmentManager.fragments.filterIsInstance<LeadBasicProfileFragment>().single()

    /** The device's contacts: one person with two numbers and an e-mail. */
    class DeviceContacts : ContentProvider() {
        // Answers by URI and ignores projection, selection and sort. The contacts URI gives one
        // person, the phone URI gives two numbers for contact 7, and any other URI gives the
        // e-mail row.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            when (uri) {
                ContactsContract.Contacts.CONTENT_URI -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf(7L, "r7", "Ravi Kumar")) }
                Phone.CONTENT_URI -> MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.NUMBER))
                    .apply { addRow(arrayOf(7L, "98765 00001")); addRow(arrayOf(7L, "98765-00002")) }
                else -> MatrixCursor(arrayOf(Email.CONTACT_ID, Email.DATA)).apply { addRow(arrayOf(7L, "ravi@home.example")) }
            }
        // Returning true reports the provider as loaded. The write methods change nothing and
        // report zero rows.
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Lets the clock run (a bar waits for the one before it to go) until [text] shows. */
    private fun shows(activity: Activity, text: String) = TestApp.waitFor {
        // Each poll moves the main looper's clock 250 ms forward, so queued snackbars can time out
        // and the next one can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        TestApp.texts(activity).any { it.contains(text) }
    }

    /** Home opened from a web link whose last path segment is [segment]. */
    private fun deepLink(from: Activity, segment: String): Activity = Robolectric.buildActivity(HomeActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("https://app.crm.example/client/0/$segment"), from, HomeActivity::class.java)).setup().get()

    companion object {
        // The seeded lead that the edit tests load and change.
        const val ARJUN = "64b000000000000000002003"
    }
}
