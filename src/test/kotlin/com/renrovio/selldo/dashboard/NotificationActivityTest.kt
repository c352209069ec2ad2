package com.renrovio.selldo.dashboard

import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    @Test
    fun theServersNotificationsAreListedAndATapOpensTheLead() {
        val home = TestApp.signIn()
        TestApp.waitFor(1500) { false }
        shadowOf(home).clickMenuItem(R.id.action_notification)
        val list = TestApp.follow(home)
        assertTrue(list is NotificationActivity)
        val message = "New lead assigned: Neha Kulkarni"
        assertTrue(TestApp.waitFor { message in TestApp.texts(list) })
        TestApp.click(list, message)
        val lead = shadowOf(list).nextStartedActivity
        assertEquals(LeadDetailActivity::class.java.name, lead.component!!.className)
        assertEquals("1002", lead.getStringExtra("key_lead_id"))
    }
}
