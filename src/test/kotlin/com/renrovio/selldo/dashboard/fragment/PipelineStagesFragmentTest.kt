/*
 * Opens the pipeline analysis tab and waits for the Total Leads tile to show 4. It then opens the
 * response filter modal, selects re-engaged responses and applies it, after which the same tile
 * must show 0.
 */
package com.renrovio.selldo.dashboard.fragment

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PipelineStagesFragmentTest {
    @Test
    fun theStagesShowTheirCountsAndTheResponseFilterNarrowsThem() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.waitFor(1500) { false }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).selectedItemId = R.id.nav_pipeline_analysis
        // Lays out the screen again on every call and returns each visible tile's texts, so later
        // waits see new data.
        fun tiles() = TestApp.laidOut(home).findViewById<RecyclerView>(R.id.list_pipeline_data)
            .let { list -> (0 until list.childCount).map { TestApp.allTexts(list.getChildAt(it)) } }
        assertTrue(TestApp.waitFor { tiles().any { it.containsAll(listOf("Total Leads", "4")) } })

        home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
        TestApp.waitFor(500) { false }
        // The pipeline fragment is a child of the drawer's content fragment, and the filter modal
        // is a child of the pipeline fragment, so both managers must be walked.
        val pipeline = home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)!!.childFragmentManager
            .fragments.first { it is PipelineStagesFragment }
        val modal = pipeline.childFragmentManager.findFragmentByTag("tag_conversation_pipeline_filter_modal_fragment") as DialogFragment
        val root = modal.requireDialog().window!!.decorView
        TestApp.click(root, "Response Type")
        TestApp.click(root, "Re-engaged Responses")
        root.findViewById<View>(R.id.button_apply).performClick()
        assertTrue(TestApp.waitFor { tiles().any { it.containsAll(listOf("Total Leads", "0")) } })
    }
}
