/*
 * Drives the inventory screen that lists a project's units for a lead: opening a unit, sharing
 * ticked units over WhatsApp, and narrowing the list through the filter dialog. Every test builds
 * the screen with the lead's basic response and waits for the "N of M Units" counter before it
 * acts. The filter tests reopen the dialog fragment, which is found by its tag, and then open a
 * field's panel. That lets them check both the narrowed unit count and the values the filter keeps
 * between openings.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.utils.CounterFab
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddInventoryActivityTest {
    @Test
    fun theProjectsUnitsAreListedAndAUnitOpensItsDetail() {
        val lead = openLead(TestApp.signIn())
        // The lead detail's view model already holds the basic response, which is passed on as the
        // inventory screen expects it.
        val basic = lead.viewModel.leadBasicDetailResponse.value!!
        val screen = Robolectric.buildActivity(
            AddInventoryActivity::class.java,
            Intent(lead, AddInventoryActivity::class.java).putExtra("key_obj_basic_response", basic)
                .putExtra("key_obj_interested_product", basic.interestedProjects[0])
        ).setup().get()
        // The regex matches only a complete counter text such as "3 of 5 Units", which shows that
        // the unit list has loaded.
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

    @Test
    fun tickedUnitsAreSharedWithTheLeadOnWhatsApp() {
        val lead = openLead(TestApp.signIn())
        // Registers a package with this name so the share can target WhatsApp in the test
        // environment.
        shadowOf(lead.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val screen = Robolectric.buildActivity(AddInventoryActivity::class.java,
            Intent(lead, AddInventoryActivity::class.java).putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        assertTrue(TestApp.waitFor { TestApp.texts(screen).any { it.matches(Regex("\\d+ of \\d+ Units")) } })
        // laidOut forces a layout pass, so the rows for both unit names exist before they are
        // searched.
        val list = TestApp.laidOut(screen).findViewById<RecyclerView>(R.id.list_units)
        for (name in listOf("A-101", "B-1203")) {
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.text_name)?.text?.contains(name) == true }
                .findViewById<View>(R.id.cbx_unit_select).performClick()
        }
        screen.findViewById<View>(R.id.image_share).performClick()
        var sent: Intent? = null
        // Drains every started intent until one with the whatsapp scheme appears and keeps it in
        // sent, because other activities may have been started first.
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.data?.scheme == "whatsapp" }?.also { sent = it } != null })
        assertEquals("com.whatsapp", sent!!.`package`)
        assertEquals("Units picked for you: A-101, B-1203", sent!!.data!!.getQueryParameter("text"))
        // Only the prefix is checked: the deep link must be a send to the lead's phone number, and
        // the text is checked separately.
        assertTrue(sent!!.data.toString().startsWith("whatsapp://send?phone=919822001001"))
    }

    @Test
    fun aStatusAndFacingFilterNarrowTheUnits() {
        val screen = unitScreen()
        screen.findViewById<View>(R.id.fab_inventory_filter).performClick()
        lateinit var root: View
        // The dialog may not exist right after the click, so this polls until the fragment's
        // window has a decor view to search.
        assertTrue(TestApp.waitFor { (screen.supportFragmentManager.findFragmentByTag("tag_inventory_filter_modal_fragment") as? DialogFragment)
            ?.dialog?.window?.decorView?.also { root = it } != null })
        fun click(text: String) {
            // An exact 20000 px height gives every row of a long filter dialog room to be laid
            // out, so labels far down can be found.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            // Climbs from a label to the nearest ancestor that has a click listener, because the
            // label itself may not handle clicks. It returns null at the root.
            fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
            // Depth-first search that accepts only a shown TextView whose whole text equals the
            // target. The first match in child order wins.
            fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) clickable(v)
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            checkNotNull(find(root)) { "no \"$text\"" }.performClick()
            // A fixed 300 ms pause, because the condition is never true, which lets each click's
            // effect settle before the next label is looked up.
            TestApp.waitFor(300) { false }
        }
        click("Status")
        click("Available")
        click("Facing")
        click("North")
        click("Apply")
        // contains on the text list needs an element exactly equal to "1 of 1 Units": one unit is
        // both available and north-facing.
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { TestApp.texts(screen).contains("1 of 1 Units") })
        val units = TestApp.laidOut(screen).findViewById<RecyclerView>(R.id.list_units)
        val names = (0 until units.childCount).map { units.getChildAt(it).findViewById<TextView>(R.id.text_name).text.toString() }
        // The trailing space keeps a longer name that only begins with B-1203 from passing.
        assertTrue(names.toString(), names.size == 1 && names[0].startsWith("B-1203 "))
    }

    @Test
    fun theFilterOpensWithoutInventoryConstants() {
        val screen = unitScreen()
        // Removing the saved inventory constants checks that the filter dialog still shows when
        // they are absent.
        SharedPrefConsts.removePref(screen, SharedPrefConsts.KEY_INVENTORY_CONSTANTS)
        screen.findViewById<View>(R.id.fab_inventory_filter).performClick()
        assertTrue(TestApp.waitFor { (screen.supportFragmentManager.findFragmentByTag("tag_inventory_filter_modal_fragment") as? DialogFragment)?.dialog?.isShowing == true })
    }

    @Test
    fun aDeveloperSearchListsTheMatchesOnceTheyArrive() {
        val (_, panel) = openField(unitScreen(), "developer")
        panel.findViewById<EditText>(R.id.input_search).setText("Sky")
        assertTrue(TestApp.waitFor { values(panel).getListItems().map { it.second } == listOf("Skyline Developers") })
    }

    /**
     * Shared setup: signs in, opens the lead and builds the inventory screen, then returns only
     * after the unit counter has appeared.
     */
    private fun unitScreen(): AddInventoryActivity {
        val lead = openLead(TestApp.signIn())
        return Robolectric.buildActivity(AddInventoryActivity::class.java,
            Intent(lead, AddInventoryActivity::class.java).putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get().also { screen ->
            assertTrue(TestApp.waitFor { TestApp.texts(screen).any { it.matches(Regex("\\d+ of \\d+ Units")) } })
        }
    }

    /** Opens the filter (a new one each time) and shows the panel of [field]. */
    private fun openField(screen: AddInventoryActivity, field: String): Pair<Dialog, View> {
        // The fragment that was there before is kept so that the wait accepts only a new instance
        // under the same tag, not the old one.
        val before = screen.supportFragmentManager.findFragmentByTag("tag_inventory_filter_modal_fragment")
        screen.findViewById<View>(R.id.fab_inventory_filter).performClick()
        lateinit var dialog: Dialog
        assertTrue(TestApp.waitFor { (screen.supportFragmentManager.findFragmentByTag("tag_inventory_filter_modal_fragment") as? DialogFragment)
            ?.takeIf { it !== before }?.dialog?.also { dialog = it }?.findViewById<View>(R.id.linear_filter_fields) != null })
        // Field headers and their panels are found by a view tag equal to the field key, such as
        // "budget" or "amenities".
        dialog.findViewById<ViewGroup>(R.id.linear_filter_fields).findViewWithTag<View>(field).performClick()
        // The returned pair gives the dialog, for Apply, and the field's criteria panel, for its
        // inputs and value list.
        return dialog to dialog.findViewById<ViewGroup>(R.id.linear_filter_field_criteria).findViewWithTag(field)
    }

    /**
     * The cast assumes the panel's value list uses FilterValuesAdapter. A panel without that list
     * or adapter makes this throw.
     */
    private fun values(panel: View) = (panel.findViewById<RecyclerView>(R.id.list_values).adapter as FilterValuesAdapter)

    @Test
    fun aMaximumBudgetNarrowsTheUnits() {
        val screen = unitScreen()
        val (dialog, panel) = openField(screen, "budget")
        // A maximum budget of 10,000,000 leaves two units, as the next assertion expects.
        panel.findViewById<CurrencyEditText>(R.id.input_max_value).setText("10000000")
        dialog.findViewById<View>(R.id.button_apply).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { TestApp.texts(screen).contains("2 of 2 Units") })
    }

    @Test
    fun typingALocalitySearchesTheLocalities() {
        val (_, panel) = openField(unitScreen(), "locality")
        // Recording how many requests were already sent lets the check below look only at requests
        // made after the typing.
        val sent = Backend.requests().size
        panel.findViewById<EditText>(R.id.input_search).setText("Ban")
        assertTrue(TestApp.waitFor { Backend.requests().drop(sent).any { it.contains("locality_autocomplete") } })
        assertTrue(TestApp.waitFor { values(panel).getListItems().map { it.second } == listOf("Baner") })
    }

    @Test
    fun theAmenitiesFieldOffersTheAmenities() {
        val (_, panel) = openField(unitScreen(), "amenities")
        assertTrue(values(panel).getListItems().toString(), values(panel).getListItems().map { it.second }.contains("Swimming Pool"))
    }

    @Test
    fun aPickedAmenityIsTickedWhenTheFilterOpensAgain() {
        val screen = unitScreen()
        val (dialog, _) = openField(screen, "amenities")
        TestApp.click(dialog.window!!.decorView, "Gymnasium")
        dialog.findViewById<View>(R.id.button_apply).performClick()
        // The filter is opened again and the stored value is "gym", not the label "Gymnasium", so
        // the pick survives reopening as its value.
        assertEquals("gym", values(openField(screen, "amenities").second).getFilterAttribute()?.value)
    }

    @Test
    fun aPickedFloorRangeIsKeptInTheFilter() {
        val screen = unitScreen()
        val (dialog, _) = openField(screen, "floor_range")
        TestApp.click(dialog.window!!.decorView, "Greater than or equal to")
        dialog.findViewById<View>(R.id.button_apply).performClick()
        // The filter button's counter shows one active filter after a single field is applied.
        assertEquals(1, screen.findViewById<CounterFab>(R.id.fab_inventory_filter).count)
        assertEquals("gte", values(openField(screen, "floor_range").second).getFilterAttribute()?.value)
    }

    @Test
    fun aPickedTowerShowsItsNameWhenTheFilterOpensAgain() {
        val screen = unitScreen()
        val (dialog, panel) = openField(screen, "project_tower")
        panel.findViewById<EditText>(R.id.input_search).setText("Tower")
        assertTrue(TestApp.waitFor { values(panel).getListItems().map { it.second }.contains("Tower A") })
        TestApp.click(dialog.window!!.decorView, "Tower A")
        dialog.findViewById<View>(R.id.button_apply).performClick()
        // After reopening, the tower list shows only the picked tower's name, without searching
        // again.
        assertEquals(listOf("Tower A"), values(openField(screen, "project_tower").second).getListItems().map { it.second })
    }
}
