package com.renrovio.selldo.leadManagement.leadDetail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.openLeads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadDetailActivityTest {
    @Test
    fun pickingAStagePutsItAndTheHeaderShowsIt() {
        val home = TestApp.signIn()
        openLeads(home).getChildAt(0).performClick()
        val detail = TestApp.follow(home) as LeadDetailActivity
        TestApp.waitFor { detail.findViewById<TextView>(R.id.text_stage).text == "Incoming" }
        detail.findViewById<android.view.View>(R.id.constraint_select_stage).performClick()
        val stages = detail.findViewById<RecyclerView>(R.id.list_stages)
        TestApp.waitFor { stages.childCount > 0 }
        (0 until stages.childCount).map { stages.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_stage_name)?.text == "Prospect" }
            .performClick()
        assertTrue(TestApp.waitFor { detail.findViewById<TextView>(R.id.text_stage).text == "Prospect" })
        assertEquals("prospect", Backend.record("leads", "64b000000000000000002002")!!.get("stage").asString)
    }
}
