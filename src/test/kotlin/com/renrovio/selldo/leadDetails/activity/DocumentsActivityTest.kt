package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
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

@RunWith(RobolectricTestRunner::class)
class DocumentsActivityTest {
    /** The document the system picker hands back. */
    class PickedFile : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("brochure.pdf")) }
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aPickedDocumentIsUploadedAndListed() {
        val home = TestApp.signIn()
        val screen = Robolectric.buildActivity(
            DocumentsActivity::class.java,
            Intent(home, DocumentsActivity::class.java).putExtra("key_lead_id", LEAD)
        ).setup().get()
        Robolectric.setupContentProvider(PickedFile::class.java, "picked.test")
        val uri = Uri.parse("content://picked.test/brochure")
        shadowOf(screen.contentResolver).registerInputStream(uri, "%PDF-1.4".byteInputStream())
        screen.findViewById<View>(R.id.image_upload_doc).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { TestApp.texts(screen).contains("brochure.pdf") })
        val asset = Backend.last("assets")
        assertEquals(LEAD, asset.get("lead_id").asString)
        assertEquals("brochure.pdf", asset.get("name").asString)
    }
}
