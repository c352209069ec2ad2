/*
 * Covers the four-step quick add unit wizard that the drawer opens. The tests check step one's
 * layout and price arithmetic, clearing a tower when the project changes, a full run that creates,
 * publishes and fills a unit, and the Next sheet closing on restore. Each step is a child fragment
 * of the wizard, used once it is resumed. btn_next opens a sheet whose next or next_and_publish
 * button moves on. The backend's stored unit is read after steps to see what was saved, and the
 * request log counts the unit PUTs. The full run is pinned to a phone screen.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.textfield.TextInputLayout
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.utils.GifProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuickUnitAddFragmentTest {
    @Test
    fun drawerItemOpensStepOneBasicDetails() {
        val home = TestApp.signIn() as HomeActivity
        val wizard = TestApp.openDrawerItem(home, R.string.menu_quick_add_unit)
        TestApp.waitFor { wizard.childFragmentManager.fragments.any { it is AddProjectUnitStage1 && it.isResumed } }
        assertTrue(wizard.childFragmentManager.fragments.any { it is AddProjectUnitStage1 && it.isResumed })
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).contains("Basic Details"))
        assertTrue(home.findViewById<View>(R.id.rb_uc).width > 0) // both possession choices fit side by side
        assertTrue((wizard.childFragmentManager.fragments.first { it is AddProjectUnitStage1 }.requireView() as ViewGroup).getChildAt(0).canScrollVertically(1)) // the form scrolls on to its later fields
        assertTrue(home.findViewById<View>(R.id.child_fragment_container).top < home.findViewById<View>(R.id.btn_next).top) // the step's form comes before the buttons
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
    fun theFourStepsCreateTheUnitAndPublishIt() {
        val home = TestApp.signIn() as HomeActivity
        val wizard = TestApp.openDrawerItem(home, R.string.menu_quick_add_unit)
        val view = wizard.requireView()
        // Waits for a step of the given class to be resumed, then returns it cast. Each call
        // therefore also waits out the move from the previous step.
        fun <T : Fragment> step(cls: Class<T>): T {
            TestApp.waitFor { wizard.childFragmentManager.fragments.any { cls.isInstance(it) && it.isResumed } }
            return cls.cast(wizard.childFragmentManager.fragments.first { cls.isInstance(it) })!!
        }
        // Taps Next, waits for the chosen button in the sheet that opens, and taps it. The default
        // is next; next_and_publish is used from step two on, and the final checks expect the unit
        // to be published.
        fun next(choice: Int = R.id.next) {
            view.findViewById<View>(R.id.btn_next).performClick()
            TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(choice)?.isShown == true }
            ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
        }
        // The request count before the run, so the final tally counts only this run's requests.
        val sent = Backend.requests().size
        // 1 basic details: project and tower from the searches, a new unit name, the sale's areas and rate
        val basic = step(AddProjectUnitStage1::class.java).requireView()
        basic.findViewById<View>(R.id.input_project).performClick()
        pick("Skyline Heights", "Sky")
        basic.findViewById<View>(R.id.input_project_tower).performClick()
        pick("Tower A", "Tow")
        basic.findViewById<View>(R.id.input_unit_name).performClick()
        // The unit name is searched with the same text it is given, so the pick takes a name typed
        // by the test.
        pick("A-903", "A-903")
        basic.findViewById<EditText>(R.id.input_carpet_area).setText("900")
        basic.findViewById<EditText>(R.id.input_saleable_area).setText("1000")
        basic.findViewById<EditText>(R.id.input_base_rate).setText("5000")
        next()
        // 2 amenities, once step 1 created the unit
        val amenities = step(AddProjectUnitStage2::class.java).requireView()
        // Amenities filling step two means step one's save has finished, so the unit can now be
        // read from the backend.
        assertTrue(TestApp.waitFor { (amenities.findViewById<RecyclerView>(R.id.data).adapter?.itemCount ?: 0) > 0 })
        val unit = Backend.last("project_units")!!
        assertEquals("A-903", unit.get("unit_name").asString)
        // The tower id must be the one picked for Tower A, the same id
        // changingTheProjectClearsTheTowerOfTheOldOne expects.
        assertEquals("64b000000000000000001201", unit.get("project_tower_id").asString)
        assertEquals("1", unit.get("bedrooms").asString) // the 1 BHK chip shown checked from the start
        // no amenity chosen is refused
        next()
        // (the clock runs on, so the bar waits out the one before it)
        assertTrue(TestApp.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); TestApp.texts(home).contains("Please select at least 1 amenity.") })
        // the publish toggle and the preview of the unit created
        val publish = view.findViewById<TextView>(R.id.btnPublish)
        // The wait needs both the stored unit marked published and the progress dialog gone, so
        // the label is read only after the call completes.
        publish.performClick()
        assertTrue(TestApp.waitFor { Backend.record("project_units", unit.get("_id").asString)!!.get("published").asBoolean && !GifProgress.getInstance().isDialogShowing })
        assertEquals("Unpublish", publish.text.toString())
        // A second tap turns publishing off again in the stored unit.
        publish.performClick()
        assertTrue(TestApp.waitFor { !Backend.record("project_units", unit.get("_id").asString)!!.get("published").asBoolean })
        view.findViewById<View>(R.id.btnPreview).performClick()
        val preview = view.findViewById<WebView>(R.id.web_unit_preview)
        // The preview must be visible and must have loaded the unit's property path with
        // preview=true.
        assertTrue(preview.isShown && shadowOf(preview).lastLoadedUrl.contains("/property/${unit.get("_id").asString}?preview=true"))
        view.findViewById<View>(R.id.closeUnitPreview).performClick()
        // all amenities, published from here on
        amenities.findViewById<CheckBox>(R.id.check_box).performClick()
        // From here the sheet's publish choice is used, which the published flag checked at the
        // end depends on.
        next(R.id.next_and_publish)
        // 3 gallery: an image and a PDF from the pickers, a YouTube link; publishing was chosen, so no sheet asks again
        val gallery = step(AddProjectUnitStage3::class.java).requireView()
        assertTrue(TestApp.waitFor { !AddProjectUnitStage2.selectedAmenitiesLiveData.hasObservers() }) // step 2's amenity groups stop observing once it is gone
        assertTrue(listOf(R.id.uploadImage, R.id.pdfFilePicker, R.id.add_Url).all { gallery.findViewById<TextView>(it).text.isNotBlank() }) // the pickers say what they add
        // Registers a file under the given name, taps the PDF picker for names ending in .pdf and
        // the image picker for others, and answers the started request with RESULT_OK and the
        // file's URI.
        fun pick(name: String) {
            val uri = TestApp.pickedDocument(home, name, name)
            gallery.findViewById<View>(if (name.endsWith(".pdf")) R.id.pdfFilePicker else R.id.uploadImage).performClick()
            shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        listOf("plan.jpg", "brochure.pdf").forEach(::pick)
        // Waits for the PDF to become the newest stored asset. The unit's images array must then
        // hold exactly 1, the image picked before it.
        assertTrue(TestApp.waitFor { Backend.last("assets")?.get("name")?.asString == "brochure.pdf" })
        assertTrue(TestApp.waitFor { Backend.record("project_units", unit.get("_id").asString)!!.getAsJsonArray("images")?.size() == 1 })
        // with three more pictures and the three PDFs a unit takes, each PDF has its row once scrolled to on the phone
        listOf("plan2.jpg", "plan3.jpg", "plan4.jpg", "brochure2.pdf", "brochure3.pdf").forEach(::pick)
        val pdfs = gallery.findViewById<RecyclerView>(R.id.uploadedPdf)
        // Three PDFs in all: brochure.pdf, brochure2.pdf and brochure3.pdf.
        assertTrue(TestApp.waitFor { pdfs.adapter!!.itemCount == 3 })
        // Idling before and after the scroll request lets layout run, so childCount shows the rows
        // bound once the list is on screen. With 3 items, all 3 rows must exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        pdfs.requestRectangleOnScreen(Rect(0, 0, pdfs.width, pdfs.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(pdfs.adapter!!.itemCount, pdfs.childCount)
        gallery.findViewById<EditText>(R.id.youtubeUrl1).setText("https://youtu.be/a903tour")
        view.findViewById<View>(R.id.btn_next).performClick()
        // The label still reads Unpublished at this point; the stored unit's published flag is
        // checked only after step four.
        assertEquals("Unpublished", publish.text.toString())
        // 4 other details: a floor within the tower's 20, completed and published without a second sheet
        val other = step(AddProjectUnitStage4::class.java).requireView()
        assertTrue(listOf(R.id.action_bold, R.id.action_blockquote).all { other.findViewById<View>(R.id.horizontalScrollView).findViewById<ImageView>(it)?.drawable != null }) // the formatting buttons show, in the editor's row
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).contains("Other Details"))
        // the client's unit custom field shows; its value is kept on the unit
        val custom = other.findViewById<ViewGroup>(R.id.linear_custom_fields)
        // as? gives null while the first child is not yet an input, so the wait keeps polling
        // instead of throwing until the field labelled View from unit is built.
        assertTrue(TestApp.waitFor { custom.isShown && (custom.getChildAt(0) as? TextInputLayout)?.hint.toString() == "View from unit" })
        (custom.getChildAt(0) as TextInputLayout).editText!!.setText("Sea facing")
        other.findViewById<EditText>(R.id.input_floor_number).setText("9")
        view.findViewById<View>(R.id.btn_next).performClick()
        // A stored floor of 9 shows that step four's save went through; the record is then read
        // once for the end checks.
        assertTrue(TestApp.waitFor { Backend.record("project_units", unit.get("_id").asString)!!.get("floor")?.asString == "9" })
        val done = Backend.record("project_units", unit.get("_id").asString)!!
        // the wizard ends, the agreement value left blank kept as no value
        assertTrue(TestApp.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.success_added_inventory) })
        assertFalse(done.has("calculated_agreement_value"))
        // Four amenities stored, matching the select-all box ticked in step two.
        assertEquals(4, done.getAsJsonObject("amenities").size())
        // The YouTube link typed in step three is the first entry of the unit's urls.
        assertEquals("https://youtu.be/a903tour", done.getAsJsonArray("urls")[0].asString)
        assertTrue(done.get("published").asBoolean)
        // The custom field's text is kept on the unit under its own key.
        assertEquals("Sea facing", done.get("custom_unit_view").asString)
        // Exactly 4 PUTs to the unit path were made after the count taken at the start, so any
        // extra or missing update changes this number.
        assertEquals(4, Backend.requests().drop(sent).count { it.startsWith("PUT /client/project_units/") })
    }

    @Test
    fun aRateOrAreaStartedWithTheDecimalPointLeavesTheBasePriceEmpty() {
        val home = TestApp.signIn() as HomeActivity
        val wizard = TestApp.openDrawerItem(home, R.string.menu_quick_add_unit)
        TestApp.waitFor { wizard.childFragmentManager.fragments.any { it is AddProjectUnitStage1 && it.isResumed } }
        val basic = wizard.childFragmentManager.fragments.first { it is AddProjectUnitStage1 }.requireView()
        basic.findViewById<EditText>(R.id.input_saleable_area).setText("1000")
        // A lone dot is not a number, so the price stays empty instead of being computed.
        basic.findViewById<EditText>(R.id.input_base_rate).setText(".")
        assertEquals("", basic.findViewById<EditText>(R.id.input_base_price).text.toString())
        basic.findViewById<EditText>(R.id.input_base_rate).setText(".5")
        // A rate of .5 times an area of 1000 gives 500.0, written in Double's string form.
        assertEquals("500.0", basic.findViewById<EditText>(R.id.input_base_price).text.toString())
        // Now the area is the lone dot, so even a rate of 5000 leaves the price empty.
        basic.findViewById<EditText>(R.id.input_saleable_area).setText(".")
        basic.findViewById<EditText>(R.id.input_base_rate).setText("5000")
        assertEquals("", basic.findViewById<EditText>(R.id.input_base_price).text.toString())
        // Next with that area refuses it instead of crashing
        basic.findViewById<View>(R.id.input_project).performClick()
        pick("Skyline Heights", "Sky")
        basic.findViewById<View>(R.id.input_unit_name).performClick()
        pick("A-903", "A-903")
        basic.findViewById<EditText>(R.id.input_carpet_area).setText("900")
        // Project, unit and carpet area are set, but the saleable area is still the dot; choosing
        // next in the sheet runs the form's checks.
        wizard.requireView().findViewById<View>(R.id.btn_next).performClick()
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.next)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.next).performClick()
        // The refusal quotes the dot as its limit. Each poll idles the main looper for 250 ms so
        // that the message can appear.
        assertTrue(TestApp.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); TestApp.texts(home).contains("Please enter a value less than or equal to .") })
    }

    @Test
    fun changingTheProjectClearsTheTowerOfTheOldOne() {
        val home = TestApp.signIn() as HomeActivity
        val wizard = TestApp.openDrawerItem(home, R.string.menu_quick_add_unit)
        TestApp.waitFor { wizard.childFragmentManager.fragments.any { it is AddProjectUnitStage1 && it.isResumed } }
        val stage = wizard.childFragmentManager.fragments.first { it is AddProjectUnitStage1 } as AddProjectUnitStage1
        val basic = stage.requireView()
        basic.findViewById<View>(R.id.input_project).performClick()
        pick("Skyline Heights", "Sky")
        basic.findViewById<View>(R.id.input_project_tower).performClick()
        pick("Tower A", "Tow")
        // Picking Tower A stores that tower's id on the stage.
        assertEquals("64b000000000000000001201", stage.towerId)
        basic.findViewById<View>(R.id.input_project).performClick()
        // Choosing another project must store its id, reset the tower id to null or empty, and
        // blank the tower field, so no tower of the old project remains.
        pick("Greenfield Villas", "Gre")
        assertEquals("64b000000000000000001102", stage.projectId)
        assertTrue(stage.towerId.isNullOrEmpty())
        assertEquals("", basic.findViewById<EditText>(R.id.input_project_tower).text.toString())
    }

    @Test
    fun theNextSheetClosesWhenTheAppIsRestoredWithIt() {
        val home = TestApp.signIn() as HomeActivity
        val wizard = TestApp.openDrawerItem(home, R.string.menu_quick_add_unit)
        TestApp.waitFor { wizard.childFragmentManager.fragments.any { it is AddProjectUnitStage1 && it.isResumed } }
        // Next on the untouched form still opens the sheet, which is tagged Next&Publish among the
        // wizard's child fragments.
        wizard.requireView().findViewById<View>(R.id.btn_next).performClick()
        assertTrue(TestApp.waitFor { wizard.childFragmentManager.findFragmentByTag("Next&Publish")?.isResumed == true })
        val again = TestApp.restored(home)
        // After restore, the drawer content fragment's child manager must hold no fragment with
        // that tag.
        assertTrue(TestApp.waitFor { again.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)!!
            .childFragmentManager.findFragmentByTag("Next&Publish") == null })
    }
}
