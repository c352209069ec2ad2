/*
 * Opens a signed-in user's lead on the Personal Info tab and checks that both name labels and the
 * lead's first and last names are among the rendered texts.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadDetailPersonalInfoFragmentTest {
    @Test
    fun personalInfoShowsTheLeadsNames() {
        val lead = openLead(TestApp.signIn())
        assertTrue(openTab(lead, "Personal Info") is LeadDetailPersonalInfoFragment)
        val texts = TestApp.texts(lead)
        assertTrue(texts.containsAll(listOf("First name", "Vikram", "Last name", "Joshi")))
    }
}
