/*
 * Opens AddLeadActivity on a 360x640dp phone screen, taps add channel partner, and finds the
 * bottom sheet among the basic profile fragment's child fragments by its tag. It checks that Save
 * has text and that the email field has height. It then fills in the partner name, salutation,
 * contact name, phone and email, scrolls the sheet's scroll view until Save is fully on screen,
 * and saves. The backend's last channel_partners record must hold the name and a lower-case
 * salutation. The lead form's channel partner field must read the contact name followed by the
 * partner name in brackets.
 */
package com.renrovio.selldo.lead.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.leadManagement.addLead.ui.main.LeadBasicProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AddChannelPartnerBottomDialogFragmentTest {
    @Test
    fun aPartnerAddedFromTheBasicProfileIsPostedAndFillsTheField() {
        val home = TestApp.signIn()
        val add = Robolectric.buildActivity(AddLeadActivity::class.java, Intent(home, AddLeadActivity::class.java)).setup().get()
        // The wait lets the form's views appear before the add link is clicked.
        TestApp.waitFor { add.findViewById<View>(R.id.text_add_channel_partner) != null }
        add.findViewById<View>(R.id.text_add_channel_partner).performClick()
        // first throws if the activity holds no LeadBasicProfileFragment.
        val basic = add.supportFragmentManager.fragments.filterIsInstance<LeadBasicProfileFragment>().first()
        // This is set inside the wait to the dialog's root view once Save is found; reading it
        // earlier throws.
        lateinit var sheet: View
        TestApp.waitFor {
            (basic.childFragmentManager.findFragmentByTag("tag_add_lead_add_channel_partner_bottom_sheet_fragment")
                as? AddChannelPartnerBottomDialogFragment)?.dialog?.findViewById<View>(R.id.button_save)?.also { sheet = it.rootView } != null
        }
        // Save reads as a button and the fields have room (the column scrolls instead of squashing them)
        assertTrue(sheet.findViewById<android.widget.TextView>(R.id.button_save).text.isNotBlank() &&
            TestApp.waitFor { sheet.findViewById<View>(R.id.input_email_address).height > 20 })
        // All the views below are found in the sheet's root, not in the activity.
        sheet.findViewById<EditText>(R.id.input_channel_partner_name).setText("Skyline Realtors")
        sheet.findViewById<View>(R.id.input_salutation).performClick()
        // pick ticks the Mr row in the salutation list dialog and confirms it.
        pick("Mr")
        sheet.findViewById<EditText>(R.id.input_first_name).setText("Kiran")
        sheet.findViewById<EditText>(R.id.input_last_name).setText("Shah")
        sheet.findViewById<EditText>(R.id.input_phone_number).setText("9811100077")
        sheet.findViewById<EditText>(R.id.input_email_address).setText("kiran@skyline.example")
        // on a phone, the column scrolled to its end shows Save whole on screen
        val save = sheet.findViewById<View>(R.id.button_save)
        (save.parent.parent as NestedScrollView).scrollTo(0, save.bottom)
        // The scroll target is Save's bottom within its parent. The cast assumes the grandparent
        // is the NestedScrollView.
        assertTrue(TestApp.waitFor { TestApp.wholeOnScreen(save) })
        save.performClick()
        assertTrue(TestApp.waitFor { Backend.last("channel_partners")!!.get("name").asString == "Skyline Realtors" })
        // The salutation picked as Mr is sent as mr inside the contact object.
        assertEquals("mr", Backend.last("channel_partners")!!.getAsJsonObject("contact").get("salutation").asString)
        // The field text is the first and last name followed by the partner name in brackets.
        assertTrue(TestApp.waitFor { basic.dataBind.inputChannelPartner.text.toString() == "Kiran Shah (Skyline Realtors)" })
    }
}
