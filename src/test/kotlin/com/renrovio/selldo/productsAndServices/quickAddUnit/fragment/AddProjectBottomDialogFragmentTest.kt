/*
 * Drives the add-project sheet that opens from step one of the quick add unit wizard. The first
 * test picks a project and tower, opens the sheet, and fills the name, an address from a Places
 * autocomplete activity built by hand, and the remaining address fields and a sales user. It then
 * saves and checks that the backend's new project became step one's project with the old tower
 * cleared. The second test opens the sheet and checks that a restored activity no longer holds it.
 * Both set a maps key preference first and reset the Places apiKey field by reflection at the end.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.view.View
import android.widget.EditText
import backend.Backend
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddProjectBottomDialogFragmentTest {
    @Test
    fun theAddProjectSheetCreatesTheProjectAtThePlaceTypedAndStepOneTakesIt() {
        val home = TestApp.signIn() as HomeActivity
        SharedPrefConsts.setStringPref(home, "keyGoogleMapApiKey", "maps-key") // the key remote config would give
        val wizard = TestApp.openDrawerItem(home, R.string.menu_quick_add_unit)
        // Step one is a child fragment of the wizard; waiting until it is resumed means its view
        // exists before it is used.
        TestApp.waitFor { wizard.childFragmentManager.fragments.any { it is AddProjectUnitStage1 && it.isResumed } }
        val basic = wizard.childFragmentManager.fragments.first { it is AddProjectUnitStage1 } as AddProjectUnitStage1
        // a tower of another project picked first
        basic.requireView().findViewById<View>(R.id.input_project).performClick()
        pick("Skyline Heights", "Sky")
        basic.requireView().findViewById<View>(R.id.input_project_tower).performClick()
        pick("Tower A", "Tow")
        // The sheet opens as a child of step one, which is where the next lines look for it.
        basic.requireView().findViewById<View>(R.id.add_project).performClick()
        TestApp.waitFor { basic.childFragmentManager.fragments.any { it is AddProjectBottomDialogFragment && it.isResumed } }
        val sheet = (basic.childFragmentManager.fragments.first { it is AddProjectBottomDialogFragment } as AddProjectBottomDialogFragment).requireView()
        fun type(id: Int, text: String) = sheet.findViewById<EditText>(id).setText(text)
        type(R.id.input_project_name, "Riverside Towers")
        // the address comes from the places picker
        sheet.findViewById<View>(R.id.input_project_address).performClick()
        // The address tap starts the autocomplete for a result. Its intent is used both to build
        // the picker and to route the result back.
        val places = shadowOf(home).nextStartedActivityForResult
        // The place is typed into the EditText found two levels under the picker's content view,
        // then the picker is submitted.
        val picker = org.robolectric.Robolectric.buildActivity(AutocompleteActivity::class.java, places.intent).setup().get()
        (picker.window.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup).let { root ->
            ((root.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as EditText).setText("Baner, Pune")
        }
        picker.submit()
        // Hands the picker's result code and intent to the home activity as the answer to that
        // started request, which fills the locality field.
        shadowOf(home).receiveResult(places.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("Baner, Pune", sheet.findViewById<EditText>(R.id.input_locality).text.toString())
        listOf(R.id.input_latitude to "18.56", R.id.input_longitude to "73.78", R.id.input_street to "Baner Road",
            R.id.input_city to "Pune", R.id.input_state to "Maharashtra", R.id.input_country to "India", R.id.input_zip to "411045")
            .forEach { (id, text) -> type(id, text) }
        sheet.findViewById<View>(R.id.input_sales).performClick()
        pick("Asha Verma")
        sheet.findViewById<View>(R.id.button_save).performClick()
        // Saving must put the new project's name into step one's project field.
        assertTrue(TestApp.waitFor { basic.binding.inputProject.text.toString() == "Riverside Towers" })
        // The most recently stored project is the one this save created.
        val project = Backend.last("projects")!!
        assertEquals("Riverside Towers", project.get("name").asString)
        // Step one must now hold the id the backend gave the new project.
        assertEquals(project.get("_id").asString, basic.projectId)
        assertTrue(basic.towerId.isNullOrEmpty() && basic.binding.inputProjectTower.text.isNullOrEmpty()) // the old project's tower is gone
        // Places stays initialised for the JVM: leave it as the other tests found it
        Places::class.java.getDeclaredField("apiKey").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theAddProjectSheetClosesWhenTheAppIsRestoredWithIt() {
        val home = TestApp.signIn() as HomeActivity
        SharedPrefConsts.setStringPref(home, "keyGoogleMapApiKey", "maps-key")
        val wizard = TestApp.openDrawerItem(home, R.string.menu_quick_add_unit)
        TestApp.waitFor { wizard.childFragmentManager.fragments.any { it is AddProjectUnitStage1 && it.isResumed } }
        val basic = wizard.childFragmentManager.fragments.first { it is AddProjectUnitStage1 }
        basic.requireView().findViewById<View>(R.id.add_project).performClick()
        assertTrue(TestApp.waitFor { basic.childFragmentManager.fragments.any { it is AddProjectBottomDialogFragment && it.isResumed } })
        // After restore, the drawer content fragment's children are scanned, and none may hold the
        // sheet among its own children.
        val again = TestApp.restored(home)
        assertTrue(TestApp.waitFor { again.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)!!.childFragmentManager.fragments
            .none { it.childFragmentManager.fragments.any { sheet -> sheet is AddProjectBottomDialogFragment } } })
        // Clears the same static field as the first test, for the same reason.
        Places::class.java.getDeclaredField("apiKey").apply { isAccessible = true }.set(null, null)
    }
}
