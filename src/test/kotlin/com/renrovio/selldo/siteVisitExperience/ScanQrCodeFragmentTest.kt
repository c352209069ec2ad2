/*
 * Drives the QR scanner on the site visit experience screen without a real camera or decoder. A
 * shadow replaces ML Kit's barcode client with a proxy whose every scan returns the string held in
 * printed, and frame() builds a minimal YUV image to deliver to the camera. One test prints a
 * token-shaped code carrying a QrCodeScanResponse and expects the verified message, a return to
 * the experience screen and the start of SiteVisitMarkAsConductedActivity. The other denies the
 * camera permission and recreates the activity. After each test, printed is cleared and the camera
 * is unbound.
 */
package com.renrovio.selldo.siteVisitExperience

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.media.Image
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.activity.SiteVisitMarkAsConductedActivity
import com.renrovio.selldo.model.QrCodeScanResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration

/**
 * instrumentedPackages lets Robolectric apply the shadow to ML Kit's barcode classes, and the
 * shadow supplies getClient for BarcodeScanning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.google.mlkit.vision.barcode"], shadows = [ScanQrCodeFragmentTest.PrintedCodeScanning::class])
class ScanQrCodeFragmentTest {
    /**
     * ML Kit's decoder is native code built for Android's ABIs, which the JVM cannot load: this
     * scanner answers every frame with the code the test printed on it.
     */
    @Implements(BarcodeScanning::class)
    class PrintedCodeScanning {
        companion object {
            /**
             * The raw value every scan reports; it stays null until a test sets it and is cleared
             * after each test.
             */
            var printed: String? = null

            /**
             * Builds a dynamic proxy for an interface that answers each call by method name; calls
             * with no answer return 0 for int results and null otherwise, because a proxy cannot
             * return null for a primitive.
             */
            private fun <T> answering(type: Class<T>, answer: (String) -> Any?): T = type.cast(
                Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
                    answer(m.name) ?: if (m.returnType == Int::class.javaPrimitiveType) 0 else null
                })

            /**
             * Only process has an answer: a task that is already complete, holding one barcode
             * whose source reports printed as its raw value, so every frame decodes to the same
             * code.
             */
            @JvmStatic
            @Implementation
            fun getClient(): BarcodeScanner = answering(BarcodeScanner::class.java) { method ->
                if (method != "process") null
                else Tasks.forResult(listOf(Barcode(answering(BarcodeSource::class.java) { if (it == "getRawValue") printed else null })))
            }
        }
    }

    /** An 8x8 YUV camera frame. */
    private fun frame(): ImageProxy {
        // Each plane hands out a fresh direct buffer of the given size with a pixel stride of 1.
        fun plane(size: Int, stride: Int) = object : Image.Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.allocateDirect(size)
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = 8
            override fun getHeight() = 8
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // For 8x8 YUV 4:2:0 the Y plane is 8 rows of 8 bytes, which is 64, and the U and V
            // planes are each 4 rows of 4 bytes, which is 16.
            override fun getPlanes(): Array<Plane> = arrayOf(plane(64, 8), plane(16, 4), plane(16, 4))
            override fun close() {}
        }
        return object : ImageProxy {
            override fun getImage() = image
            override fun getImageInfo() = ImageInfo { 0 }
            override fun close() {}
        }
    }

    /**
     * Signs in, opens the site visit experience from the drawer and confirms the first project in
     * the dialog that appears; callers wait for the experience fragment themselves.
     */
    private fun openTheFirstProjectsExperience(): HomeActivity {
        val home = TestApp.signIn() as HomeActivity
        // The condition never holds, so this only gives sign-in's queued work time to settle
        // before the drawer is used.
        TestApp.waitFor(1500) { false }
        TestApp.openDrawerItem(home, R.string.menu_site_visit_experience)
        val dialog = ShadowDialog.getLatestDialog()
        val projects = dialog.findViewById<RecyclerView>(R.id.list_data)
        TestApp.waitFor { projects.childCount > 0 }
        projects.getChildAt(0).findViewById<View>(R.id.constraint_root_dialog_list).performClick()
        dialog.findViewById<View>(R.id.positive_button_dialog).performClick()
        return home
    }

    @After
    fun releaseTheCamera() {
        // Clearing printed keeps a code set in one test from reaching a later one, and unbindAll
        // releases the camera use cases the scan bound.
        PrintedCodeScanning.printed = null
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().unbindAll()
    }

    @Test
    fun aScannedVisitCodeOpensTheVisitOnTheExperienceScreen() {
        // the device starts ML Kit's provider with the process; Robolectric starts it when asked
        Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        val home = openTheFirstProjectsExperience()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(home)).contains("Vikram Joshi") })

        assertTrue(home.findViewById<View>(R.id.fab_scan_qr_code).height > 0) // on screen below the list, not squeezed out
        home.findViewById<View>(R.id.fab_scan_qr_code).performClick()
        assertTrue(TestApp.waitFor { home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content) is ScanQrCodeFragment })
        // Gives the scanner fragment time to bind the camera before a frame is delivered.
        TestApp.waitFor(500) { false }
        val payload = Gson().toJson(QrCodeScanResponse("true", "64b000000000000000002001", null, "64b000000000000000003301"))
        fun part(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The code has the three dot-separated parts of a JWT: a base64url header naming HS256,
        // the encoded payload, and a fixed last segment; the visit data travels in the middle
        // part.
        PrintedCodeScanning.printed = "${part("""{"alg":"HS256"}""")}.${part(payload)}.c2ln"
        // Drains intents already started so that the wait below catches only the activity the scan
        // starts.
        generateSequence { shadowOf(home).nextStartedActivity }.count()
        // Delivers one frame, which the shadow scanner answers with the printed code.
        ProcessCameraProvider.getInstance(home).get().deliverFrame(frame())
        assertTrue(TestApp.waitFor { "QR code verified" in TestApp.texts(home) })
        TestApp.laidOut(home) // the viewfinder and the result lie over the camera preview, not below it
        assertTrue(home.findViewById<View>(R.id.overlay).height > 0 && home.findViewById<View>(R.id.text_scan_code).height > 0)
        // Advances the main looper by 600 ms so the delayed steps after the verified message run
        // before the screen change is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertTrue(TestApp.waitFor { home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content) is SiteVisitExperienceFragment })
        // Keeps the first newly started intent found while polling, so its component can be
        // checked after the wait ends.
        var next: android.content.Intent? = null
        assertTrue(TestApp.waitFor { shadowOf(home).nextStartedActivity?.also { next = it } != null })
        assertEquals(SiteVisitMarkAsConductedActivity::class.java.name, next!!.component?.className)
    }

    @Test
    fun turningTheDeviceAfterTheCameraIsRefusedKeepsTheAppRunning() {
        val home = openTheFirstProjectsExperience()
        assertTrue(TestApp.waitFor { home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content) is SiteVisitExperienceFragment })
        home.findViewById<View>(R.id.fab_scan_qr_code).performClick()
        assertTrue(TestApp.waitFor { shadowOf(home).lastRequestedPermission != null })
        val asked = shadowOf(home).lastRequestedPermission
        // Answers the request as denied by hand, passing back the request code and permissions the
        // activity asked for.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        home.recreate() // the device turns: the screen and its fragments are destroyed and built again
        // The old instance reaching destroyed shows that recreating after the refusal completed.
        assertTrue(TestApp.waitFor { home.isDestroyed })
    }
}
