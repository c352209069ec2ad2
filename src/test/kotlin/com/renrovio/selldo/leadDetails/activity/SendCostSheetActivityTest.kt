/*
 * Follows a cost sheet from the unit's detail screen to the send screen. The menu item opens the
 * send screen, a subject is typed, and a library brochure is attached and then removed before
 * sending. The test then needs the send screen to finish with the success toast, and the backend
 * to have received the POST for that unit's cost template.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import org.robolectric.shadows.ShadowToast
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.attachLibraryFile
import com.renrovio.selldo.leadDetails.openLead
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SendCostSheetActivityTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the unit's lists show all their rows
    fun theUnitsCostSheetIsEmailedToTheLead() {
        val lead = openLead(TestApp.signIn())
        val screen = Robolectric.buildActivity(
            InventoryDetailActivity::class.java,
            Intent(lead, InventoryDetailActivity::class.java).putExtra("key_unit_id", "64b000000000000000001401")
                .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        // The project name appearing shows the unit's details have loaded; the menu item is
        // clicked only after that.
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { TestApp.texts(screen).any { it.contains("Skyline Heights") } })
        shadowOf(screen).clickMenuItem(R.id.action_send_cost_sheet)
        val send = TestApp.follow(screen)
        assertTrue(send is SendCostSheetActivity)
        send.findViewById<EditText>(R.id.input_subject).setText("Cost sheet of A-101")
        // a picked brochure shows in the list of what is sent, and its remove icon takes it off
        attachLibraryFile(send.findViewById(R.id.image_add), "Brochures", "Skyline_Heights_Brochure.pdf")
        // A list height above zero checks that the attachment list is really laid out, not only
        // that the name text exists somewhere.
        assertTrue(TestApp.waitFor { send.findViewById<View>(R.id.list_attachment).height > 0 && TestApp.texts(send).contains("Skyline_Heights_Brochure.pdf") })
        // The remove icon must be shown before it is clicked, so an icon that is hidden but
        // clickable fails the test.
        send.findViewById<View>(R.id.image_remove).run { assertTrue(isShown); performClick() }
        assertTrue(TestApp.waitFor { !TestApp.texts(send).contains("Skyline_Heights_Brochure.pdf") })
        send.findViewById<View>(R.id.button_send_cost_sheet).performClick()
        assertTrue(TestApp.texts(send).toString(), TestApp.waitFor { send.isFinishing })
        assertEquals("Price quote send successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.requests().contains("POST /client/project_units/64b000000000000000001401/send_cost_template.json"))
    }
}
