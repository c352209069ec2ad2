/*
 * Opens the project picker for a lead with a booking, built from that lead's basic details. It
 * taps the Greenfield Villas row and checks that the units screen starts with that project's id in
 * its project extra.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.tapRow
import com.renrovio.selldo.model.constantModel.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectProjectActivityTest {
    @Test
    fun aProjectWithInventoryOpensItsUnitsForTheBooking() {
        val lead = openLead(TestApp.signIn(), BOOKED_LEAD)
        val screen = Robolectric.buildActivity(
            SelectProjectActivity::class.java,
            Intent(lead, SelectProjectActivity::class.java)
                .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        assertTrue(TestApp.texts(screen).contains("Select Project"))
        tapRow(TestApp.laidOut(screen).findViewById<RecyclerView>(R.id.list_project), "Greenfield Villas")
        val units = TestApp.follow(screen)
        assertTrue(units is AddInventoryActivity)
        // The project travels as a Serializable extra, so it is read back and cast to
        // Constants.Project before its id is compared.
        val project = units.intent.getSerializableExtra("key_obj_project_details") as Constants.Project
        assertEquals("64b000000000000000001102", project.id)
    }
}
