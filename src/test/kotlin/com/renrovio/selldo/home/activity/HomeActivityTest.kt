/*
 * Exercises HomeActivity under Robolectric with a signed-in seed user and the test backend. The
 * tests read the fragment in the drawer frame through shown, the intents queued on the shadow
 * activity, the records and request log held by Backend, and shared preferences. They cover drawer
 * items, sign-out, an expired token, deep links, and a manager switching to work individually.
 * They also cover clock-in from the drawer header and its permission request, the start-up Play
 * update check, and the stop alarm for a tracking user.
 */
package com.renrovio.selldo.home.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.adapter.DrawerAdapter
import com.renrovio.selldo.login.activity.LoginActivity
import com.renrovio.selldo.splash.activity.SplashActivity
import com.renrovio.selldo.utils.ConstantUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.widget.AutoCompleteTextView
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Returns the fragment in the drawer content frame, or null if none has been added.
     */
    private fun shown(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val home = TestApp.signIn() as HomeActivity
        // Takes the drawer adapter's items, keeps the visible ones, and keeps only names that are
        // string resource ids; mapNotNull drops other names.
        val items = (home.findViewById<RecyclerView>(R.id.recycler_view_navigation_menu_items).adapter as DrawerAdapter)
            .getData().filter { it.isShowDrawerItem }.mapNotNull { it.drawerItemName as? Int }
        // These three are not opened in the loop; a later test shows that work individually
        // restarts the app.
        val skipped = setOf(R.string.menu_site_visit_experience, R.string.menu_work_manager, R.string.menu_work_individually)
        // Maps each item's title to the simple class name of what openDrawerItem returns;
        // associate keeps the last pair if two items share a title.
        val opened = items.filter { it !in skipped }.associate { home.getString(it) to TestApp.openDrawerItem(home, it).javaClass.simpleName }
        // At least ten distinct titles must open, and the message lists them on failure.
        assertTrue(opened.toString(), opened.size >= 10)
        assertEquals("AppSettingsFragment", opened[home.getString(R.string.menu_settings)])
        assertEquals("TaskListFragment", opened[home.getString(R.string.menu_tasks)])
        assertEquals("ConversationsSmsFragment", opened[home.getString(R.string.menu_sms_conversation)])
    }

    @Test
    fun signOutEndsTheSessionAndReturnsToSignIn() {
        val home = TestApp.signIn() as HomeActivity
        // The token is read before sign-out, to compare with the server's token afterwards.
        val token = SharedPrefConsts.getStringPref(home, "AuthToken")
        home.findViewById<View>(R.id.text_sign_out).performClick()
        assertTrue("Are you sure you want to log out?" in TestApp.allTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_button).performClick()
        assertTrue(TestApp.follow(home) is LoginActivity)
        // isBlank treats both an empty value and whitespace as cleared.
        assertTrue(SharedPrefConsts.getStringPref(home, "AuthToken").isBlank())
        val user = Backend.record("users", "64b000000000000000000101")!!
        // The server's token for this user must differ from the old one, so the old token no
        // longer matches the account.
        assertNotEquals(token, user.get("authentication_token").asString)
    }

    @Test
    fun anExpiredSessionSendsTheUserToSignIn() {
        val home = TestApp.signIn()
        // With the stored token replaced, a freshly built HomeActivity must send the user to
        // LoginActivity.
        SharedPrefConsts.setStringPref(home, "AuthToken", "expired-token")
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(TestApp.follow(again) is LoginActivity)
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        TestApp.signIn()
        // Each call builds a new HomeActivity from a VIEW intent for the path, then pauses before
        // shown reads the frame.
        fun open(path: String): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://app.crm.example$path"))).setup().get()
                .also { TestApp.waitFor(300) { false } }
        assertEquals("TaskListFragment", shown(open("/client/0/tasks/all"))?.javaClass?.simpleName)
        assertEquals("ConversationsCallsFragment", shown(open("/client/0/calls"))?.javaClass?.simpleName)
        // A path with a lead id after the client segment must open LeadFragment.
        assertEquals("LeadFragment", shown(open("/client/0/64c000000000000000000201"))?.javaClass?.simpleName)
    }

    @Test
    fun aLeadListDeepLinkWithAShortDateRangeOpensTheListWithThatRange() {
        TestApp.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://app.crm.example/client/0/leads?date_range=today"))).setup().get()
        // The date_range query value must reach the shown fragment's arguments unchanged under
        // arg_date_range.
        assertEquals("today", shown(home)?.arguments?.getString("arg_date_range"))
    }

    @Test
    fun aManagerSwitchesToWorkIndividuallyAndTheAppRestarts() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        // count() drains the intents queued during sign-in, so follow below sees the start caused
        // by the switch.
        generateSequence { shadowOf(home).nextStartedActivity }.count()
        TestApp.openDrawerItem(home, R.string.menu_work_individually)
        assertTrue(TestApp.follow(home) is SplashActivity)
        // That user record must hold work_as_manager false after the switch.
        assertFalse(Backend.record("users", "64b000000000000000000103")!!.get("work_as_manager").asBoolean)
    }

    @Test
    fun clockInFromTheDrawerHeaderReachesTheServer() {
        val home = TestApp.signIn() as HomeActivity
        val close = home.findViewById<View>(R.id.image_close_drawer)
        // The close icon must be laid out with a non-zero width and height.
        assertTrue("${close.width}x${close.height}", close.width > 0 && close.height > 0)
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Automatic time is set on, along with the permission, an enabled GPS and a simulated fix,
        // before the button is tapped.
        Settings.Global.putInt(home.contentResolver, Settings.Global.AUTO_TIME, 1)
        val locations = shadowOf(home.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85 })

        home.findViewById<View>(R.id.btn_clockInOut).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val place = dialog.findViewById<AutoCompleteTextView>(R.id.input_location)
        place.setText("Office")
        // Typing into the location field must lead to a request to the attendance text search.
        assertTrue(TestApp.waitFor { Backend.requests().any { it.contains("attendance_logs/text_search") } })
        // The listener is called directly for position 0 with no parent, as if the first
        // suggestion were tapped.
        place.onItemClickListener.onItemClick(null, place, 0, 0)
        dialog.findViewById<View>(R.id.button_dialog_clock_in_out).performClick()
        // A POST ending in api/v2/attendance_logs.json must appear in the backend's request log.
        assertTrue(TestApp.waitFor { Backend.requests().any { it.startsWith("POST") && it.endsWith("api/v2/attendance_logs.json") } })
    }

    @Test
    fun clockInWithoutLocationAsksForForegroundLocationOnly() {
        val home = TestApp.signIn() as HomeActivity
        home.findViewById<View>(R.id.btn_clockInOut).performClick()
        // This is the last permission request the activity made: fine location must be in it and
        // background location must not.
        val asked = shadowOf(home).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.toString(), Manifest.permission.ACCESS_FINE_LOCATION in asked)
        assertFalse(asked.toString(), Manifest.permission.ACCESS_BACKGROUND_LOCATION in asked)
    }

    @Test
    fun homeAsksPlayForAnUpdateAtStartAndGoesOnWhenNoneComes() {
        val home = TestApp.signIn() as HomeActivity
        // Play's update service finds no store app under Robolectric and answers with an error
        assertTrue(TestApp.waitFor { ShadowLog.getLogsForTag("PlayCore").any { "AppUpdateService : onError" in it.msg } })
        // Null means no update flow was started through an IntentSender.
        assertNull(shadowOf(home).lastIntentSenderRequest)
        // Home still shows the dashboard after the failed check.
        assertEquals("DashboardFragment", shown(home)?.javaClass?.simpleName)
    }

    @Test
    fun homeOpenedAfterTheDaysEndHourSetsTheStopAlarmForTomorrow() {
        val app = RuntimeEnvironment.getApplication()
        // the seed's user with tracking on; location is not granted yet, so no alarm is set at sign-in
        val home = TestApp.signIn("imran.shaikh@sunrise.example", "sunrise000")
        // the user's hours today end at 00:00, so home opens after them
        val constants = ConstantUtils.getConstantsPreference(home)!!
        // An end of 00:00 means the day's hours are already over at any time the test runs.
        constants.constants!!.currentUser!!.callAvailabilities!!.apply { endHour = "00"; endMinute = "00" }
        // The changed constants are written back, so the next HomeActivity reads the new hours.
        SharedPrefConsts.setObjectPref(home, SharedPrefConsts.KEY_CONSTANTS, constants)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // A fresh home is started, now with the location permissions granted.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val stop = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.getStringExtra("key_gps_receiver") == "stop" }
        assertEquals(1, stop.size)
        // Exactly one stop alarm must exist, and it must be due later than now.
        assertTrue(stop.single().triggerAtMs > System.currentTimeMillis())
    }
}
