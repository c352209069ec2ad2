/*
 * Exercises the Interested Project tab, which lists the seed's project, adds one through the
 * floating button and picker, and opens the edit screen from a row's action menu. An add is
 * checked twice: first in the backend lead record's interested_projects array, then in the
 * rendered list as "name - developer". The second test sets a special client id and supplies the
 * user's associated projects directly. It then checks that the existing project is still listed
 * after an add.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.leadDetails.activity.EditInterestedProjectActivity
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.model.currentUserAssociatedProjects
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadDetailInterestedProjectFragmentTest {
    @Test
    fun addingAProjectPostsItAndListsIt() {
        val lead = openLead(TestApp.signIn())
        assertTrue(openTab(lead, "Interested Project") is LeadDetailInterestedProjectFragment)
        // the seed's interested project is listed
        assertTrue(TestApp.waitFor { TestApp.laidOut(lead); TestApp.texts(lead).contains("Skyline Heights - Skyline Developers") })
        lead.findViewById<View>(R.id.fab_add_interested_project).performClick()
        // The project is chosen by its name, and the next check waits for the backend to record
        // it.
        pick("Greenfield Villas")
        assertTrue(TestApp.waitFor {
            // This is polled because the post lands asynchronously; each array entry is matched on
            // project_name, and an entry without one counts as no match.
            Backend.record("leads", "64b000000000000000002001")!!.getAsJsonArray("interested_projects")
                .any { it.asJsonObject.get("project_name")?.asString == "Greenfield Villas" }
        })
        assertTrue(TestApp.waitFor { TestApp.laidOut(lead); TestApp.texts(lead).contains("Greenfield Villas - Greenfield Builders") })
        // the project's actions: Edit opens the project's edit screen
        val list = lead.findViewById<RecyclerView>(R.id.list_interested_project)
        (0 until list.childCount).map { list.getChildAt(it) }.first { TestApp.allTexts(it).contains("Greenfield Villas - Greenfield Builders") }
            .findViewById<View>(R.id.image_actions).performClick()
        val actions = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_option)
        // The action dialog's list gets a manual measure and layout at 1080 by 1920, so its option
        // rows exist as children to search by label.
        actions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        actions.layout(0, 0, 1080, 1920)
        (0 until actions.childCount).map { actions.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_option).text == "Edit" }.performClick()
        // The activity reached from lead must be the edit screen, and it must carry the tapped
        // project as a serialized extra.
        val edit = TestApp.follow(lead)
        assertTrue(edit is EditInterestedProjectActivity)
        assertEquals("Greenfield Villas", (edit.intent.getSerializableExtra("key_obj_interested_product") as LeadDetailBasicResponse.InterestedProjectsItem).projectName)
    }

    @Test
    fun aHiLivingLeadKeepsItsProjectsWhenOneIsAdded() {
        val lead = openLead(TestApp.signIn())
        // The client id on the activity's constants is set to HI_LIVING_HOMES before the tab
        // opens, so the tab loads under that client.
        lead.constantsResponse!!.constants!!.client!!.id = AppConsts.HI_LIVING_HOMES
        // The associated projects are supplied through the activity's live data, so they hold both
        // the seed's project and the one about to be added.
        lead.currentUserAssociatedProjectsLive.value = arrayListOf(currentUserAssociatedProjects("64b000000000000000001101", "Skyline Heights"),
            currentUserAssociatedProjects("64b000000000000000001102", "Greenfield Villas"))
        openTab(lead, "Interested Project")
        assertTrue(TestApp.waitFor { TestApp.laidOut(lead); TestApp.texts(lead).contains("Skyline Heights - Skyline Developers") })
        lead.findViewById<View>(R.id.fab_add_interested_project).performClick()
        pick("Greenfield Villas")
        assertTrue(TestApp.waitFor { TestApp.laidOut(lead); TestApp.texts(lead).contains("Greenfield Villas - Greenfield Builders") })
        // This check confirms that adding Greenfield Villas did not replace the earlier project.
        assertTrue(TestApp.texts(lead).contains("Skyline Heights - Skyline Developers"))
    }
}
