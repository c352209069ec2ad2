package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.signedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddInventoryActivityTest {
    @Test
    fun theProjectsUnitsAreListedAndAUnitOpensItsDetail() {
        val lead = openLead(signedIn())
        val basic = lead.viewModel.leadBasicDetailResponse.value!!
        val screen = Robolectric.buildActivity(
            AddInventoryActivity::class.java,
            Intent(lead, AddInventoryActivity::class.java).putExtra("key_obj_basic_response", basic)
                .putExtra("key_obj_interested_product", basic.interestedProjects[0])
        ).setup().get()
        assertTrue(TestApp.texts(screen).toString(),
            TestApp.waitFor { TestApp.texts(screen).any { it.matches(Regex("\\d+ of \\d+ Units")) } })
        val list = screen.findViewById<RecyclerView>(R.id.list_units)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_name)?.text?.contains("A-101") == true }
            .findViewById<View>(R.id.card_click).performClick()
        val detail = TestApp.follow(screen)
        assertTrue(detail is InventoryDetailActivity)
        assertTrue(TestApp.texts(detail).toString(), TestApp.waitFor { TestApp.texts(detail).any { it.contains("A-101") } })
    }
}
