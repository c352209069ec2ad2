package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.CustomFieldsConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.ConstantUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowUpActivityTest {
    private fun open(home: Activity, leadId: String) = Robolectric.buildActivity(
        FollowUpActivity::class.java,
        Intent(home, FollowUpActivity::class.java).putExtra("key_lead_id", leadId)
            .putExtra("key_is_phone_email", Pair(true, true))
    ).setup().get()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
    fun scheduleFollowUpPostsItAndASecondIsRefused() {
        val home = TestApp.signIn()
        // a client with two follow-up custom fields
        val constants = ConstantUtils.getConstantsPreference(home)!!
        constants.constants!!.followupCustomFields = ArrayList(listOf("Budget note", "Referred by").map { Constants.CustomField(id = it,
            active = true, fieldType = CustomFieldsConsts.TEXT.toString(), label = it, name = it) })
        SharedPrefConsts.setObjectPref(home, SharedPrefConsts.KEY_CONSTANTS, constants)
        val screen = open(home, LEAD)
        val schedule = screen.findViewById<View>(R.id.button_schedule)
        assertTrue(TestApp.waitFor { TestApp.wholeOnScreen(schedule) }) // whole on the phone's screen
        screen.findViewById<EditText>(R.id.input_agenda).setText("Discuss the 2 BHK offer")
        screen.findViewById<View>(R.id.button_schedule).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Call followup scheduled successfully!", result.getStringExtra("arg_message"))
        val id = (result.getSerializableExtra("arg_scheduled_followup") as Map<*, *>)["_id"].toString()
        val saved = Backend.record("followups", id)
        assertEquals("Discuss the 2 BHK offer", saved.get("agenda").asString)
        assertEquals("call", saved.get("followup_type").asString)

        val again = open(home, LEAD)
        again.findViewById<View>(R.id.button_schedule).performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(again).contains("Followup has been already scheduled for this lead") })
        assertTrue(!again.isFinishing)
    }
}
