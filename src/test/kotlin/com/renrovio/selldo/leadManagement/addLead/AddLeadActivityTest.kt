package com.renrovio.selldo.leadManagement.addLead

import android.app.Activity
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.openLeads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddLeadActivityTest {
    @Test
    fun saveFromTheListFabPostsTheLeadAndItAppearsInTheList() {
        val home = TestApp.signIn()
        openLeads(home)
        home.findViewById<android.view.View>(R.id.fab_add_lead).performClick()
        val add = TestApp.follow(home) as AddLeadActivity
        TestApp.waitFor { add.findViewById<EditText>(R.id.input_first_name) != null }
        add.findViewById<EditText>(R.id.input_first_name).setText("Neha")
        add.findViewById<EditText>(R.id.input_last_name).setText("Kulkarni")
        add.findViewById<EditText>(R.id.input_phone).setText("9822009999")
        add.findViewById<android.view.View>(R.id.button_add_lead).performClick()
        assertTrue(TestApp.waitFor(8000) { shadowOf(add).resultCode == Activity.RESULT_OK })
        assertEquals("Neha", Backend.last("leads")!!.get("first_name").asString)
        shadowOf(home).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        assertTrue(TestApp.waitFor { TestApp.texts(home).any { it.contains("Neha Kulkarni") } })
    }
}
