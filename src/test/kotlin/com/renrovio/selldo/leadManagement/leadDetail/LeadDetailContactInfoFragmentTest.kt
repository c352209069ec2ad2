/*
 * Checks that a manager whose client lets managers see lead details gets the Contact Details tab
 * with the lead's primary phone. The setting is written into the stored constants preference
 * before the lead is opened, so the screen already has it when it loads.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.ConstantUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadDetailContactInfoFragmentTest {
    @Test
    fun aClientThatShowsLeadDetailsToManagersGivesThemTheContactDetailsOfTheTeamsLeads() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789")
        // the client's setting for managers (the seed client leaves it out)
        val constants = ConstantUtils.getConstantsPreference(home)!!
        constants.constants!!.client!!.showLeadDetailsManager = Constants.Client.ShowLeadDetailsManager(true, true)
        SharedPrefConsts.setObjectPref(home, SharedPrefConsts.KEY_CONSTANTS, constants)
        val lead = openLead(home)
        assertTrue(openTab(lead, "Contact Details") is LeadDetailContactInfoFragment)
        val texts = TestApp.texts(lead)
        assertTrue(texts.contains("Primary phone") && texts.any { it.endsWith("9822001001") })
        // The failure message is the whole text list, so a failing run shows what was rendered;
        // the phone must follow a country code and a tab character.
        assertTrue(texts.toString(), texts.any { it.endsWith(" +91 \t 9822001001") })
    }
}
