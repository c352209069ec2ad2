package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.utils.SiteVisitUtils
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditConductedSiteVisitActivityTest {
    private val visit = "64b000000000000000003301"

    @Test
    fun eachActionSavesTheVisitWithItsStatus() {
        val lead = openLead(TestApp.signIn())
        // the "Site Visit Actions" of the activity list: Edit, Mark did not visit, Mark not interested
        for ((option, status) in listOf(null to "conducted", "Mark did not visit" to "missed", "Mark not interested" to "dropped")) {
            // the visit as its row in the activity list holds it
            val row = Gson().fromJson<HashMap<String, Any?>>(Backend.record("site_visits", visit), object : TypeToken<HashMap<String, Any?>>() {}.type)
            SiteVisitUtils.redirectEditConductedSiteVisit(lead, row, lead.startForResult, option)
            val screen = TestApp.follow(lead)
            // the note is offered only where it is sent: with one of the two marks
            assertEquals(option != null, screen.findViewById<View>(R.id.input_site_visit_note).isShown)
            // the visit's custom fields show, filled from the visit: Edit stores the rating picked, the marks show it again
            val fields = screen.findViewById<ViewGroup>(R.id.linear_custom_fields)
                .children.filter { it.isShown }.associate { it.getTag(R.id.TAG_ID) to it as TextInputLayout }
            assertEquals(listOf("Visited with", "Visit Rating"), fields.values.map { it.hint.toString() })
            assertEquals(if (option == null) "" else "Good", fields["custom_visit_rating"]!!.editText!!.text.toString())
            if (option == null) {
                fields["custom_visit_rating"]!!.editText!!.performClick()
                pick("Good")
            }
            screen.findViewById<EditText>(R.id.input_site_visit_note).setText("Note for $status")
            screen.findViewById<View>(R.id.button_save).performClick()
            assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals(screen.getString(R.string.success_edited_site_visit), shadowOf(screen).resultIntent.getStringExtra("arg_message"))
            val saved = Backend.record("site_visits", visit)
            assertEquals(status, saved.get("status").asString)
            assertEquals("Good", saved.get("custom_visit_rating")?.asString)
            // only the two marks carry the note typed on the screen
            assertEquals(option != null, saved.get("notes")?.takeIf { !it.isJsonNull }?.asString == "Note for $status")
        }
    }
}
