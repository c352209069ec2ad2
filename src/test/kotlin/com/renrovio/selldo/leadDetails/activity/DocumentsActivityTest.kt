/*
 * Checks the lead documents screen. A document is handed in through the platform's open-document
 * picker. It must then appear by name both in the list and in the backend's last "assets" record.
 * Tapping its row's image must open a link whose body is the bytes given at the start.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DocumentsActivityTest {
    @Test
    fun aPickedDocumentIsUploadedAndListed() {
        val home = TestApp.signIn()
        val screen = Robolectric.buildActivity(
            DocumentsActivity::class.java,
            Intent(home, DocumentsActivity::class.java).putExtra("key_lead_id", LEAD)
        ).setup().get()
        // The file is prepared before the upload button is tapped so that its uri can be returned
        // in the picker result below. Its content is what the final check reads back over the URL.
        val uri = TestApp.pickedDocument(screen, "brochure.pdf", "%PDF-1.4")
        screen.findViewById<View>(R.id.image_upload_doc).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picker is not run. The test delivers its result straight to the screen, as if the
        // user had chosen this file.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { TestApp.texts(screen).contains("brochure.pdf") })
        val asset = Backend.last("assets")
        assertEquals(LEAD, asset.get("lead_id").asString)
        assertEquals("brochure.pdf", asset.get("name").asString)
        val rows = TestApp.laidOut(screen).findViewById<RecyclerView>(R.id.list_document)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { TestApp.allTexts(it).contains("brochure.pdf") }
            .findViewById<View>(R.id.view_document_image).performClick()
        assertEquals("%PDF-1.4", URL(shadowOf(screen).nextStartedActivity.data.toString()).readText()) // "view" opens the uploaded file
    }
}
