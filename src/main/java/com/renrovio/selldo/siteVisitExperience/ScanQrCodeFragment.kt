/*
 * Shows a back-camera preview, scans its frames for a QR code and hands the decoded result to a
 * view model shared with the hosting activity. init asks for the camera permission, and the result
 * callback either starts CameraX or shows a snackbar that links to the app's settings. When the
 * camera provider is ready, bindPreview wires together the preview, an analysis use case that runs
 * on one background thread, an orientation listener and an optional torch toggle. The first
 * scanned string stops analysis and is decoded and parsed, then the fragment either pops itself
 * after a short pause or shows an invalid-code message.
 */
package com.renrovio.selldo.siteVisitExperience

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentScanQrCodeBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.QrCodeScanResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.scanner.MLKitBarcodeAnalyzer
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanQrCodeFragment : BaseFragment() {

    companion object {
        fun newInstance(): ScanQrCodeFragment {
            return ScanQrCodeFragment()
        }
    }

    lateinit var dataBind: FragmentScanQrCodeBinding
    lateinit var viewModel: SiteVisitExperienceViewModel
    /**
     * Set only by the torch-state observer, so it holds the last state the camera reported, not
     * the last button press.
     */
    private var flashEnabled: Boolean = false
    /**
     * Created only in openCameraWithScanner, so it exists only after the permission has been
     * granted.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Kept in a field so a rebind and onDestroy can disable it; otherwise the listener would keep
     * running.
     */
    private var orientationListener: OrientationEventListener? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            openCameraWithScanner()
        } else {
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootScanQrCode,
                "Please allow camera Permission",
                SellDoSnackBar.MESSAGE,
                Pair<String, View.OnClickListener>(
                    "Settings",
                    View.OnClickListener {
                        // Opens the system details page for the given package, where the user can
                        // grant the camera permission by hand.
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts(
                                "package",
                                "com.renrovio.selldo",
                                null
                            )
                        )
                        startActivity(intent)
                    }
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        orientationListener = null
        // The guard is needed because the executor is never created when the permission is denied.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_scan_qr_code
    }

    override fun setupBindings() {
        // Scoped to the activity, so the scan result set here outlives this fragment and other
        // fragments of the same activity can read it.
        viewModel = ViewModelProvider(
            activity as HomeActivity
        ).get(SiteVisitExperienceViewModel::class.java)
    }

    override fun init() {
        dataBind = getViewDataBinding() as FragmentScanQrCodeBinding
        // The launcher's callback opens the camera once the permission is (or already was) granted.
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun openCameraWithScanner() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The listener runs on the main executor because CameraX use cases have to be bound on the
        // main thread.
        cameraProviderFuture.addListener(Runnable {
            bindPreview(cameraProviderFuture.get())
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun handleViews() {
        // Posting defers the call until the overlay's pending layout has run.
        dataBind.overlay.post {
            dataBind.overlay.setViewFinder()
        }
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider?) {
        // The provider can become ready after the fragment has started leaving, and binding to
        // that lifecycle would be wasted.
        if (isDetached || isRemoving) return
        // Clears earlier bindings so that a repeated call starts from an empty set of use cases.
        cameraProvider?.unbindAll()
        val preview: Preview = Preview.Builder().build()
        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so results
        // do not fall behind the live preview.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(dataBind.cameraPreview.width, dataBind.cameraPreview.height))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        val orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                // Maps device degrees to a surface rotation. For example, 100 gives ROTATION_270.
                // The value -1 (unknown orientation) and any angle from 315 through 44 give
                // ROTATION_0.
                val rotation: Int = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                imageAnalysis.targetRotation = rotation
            }
        }
        // Disables any listener left from an earlier bind, so only one listener updates the
        // rotation.
        orientationListener?.disable()
        orientationListener = orientationEventListener
        orientationEventListener.enable()

        val mlKitAnalyzer = MLKitBarcodeAnalyzer { qrCodeScanString ->
            activity?.runOnUiThread {
                // Stopping analysis and unbinding here means only the first decoded code is
                // handled.
                imageAnalysis.clearAnalyzer()
                cameraProvider?.unbindAll()
                // The QR code carries a JWT whose payload is the scan response JSON
                val decodedString = AppUtils.decodeJwtToken(qrCodeScanString)
                // A failure in the first lambda, such as malformed JSON, runs the second lambda
                // instead.
                AppUtils.handleException({
                    val qrCodeScanResponse = Gson().fromJson(decodedString, QrCodeScanResponse::class.java)
                    viewModel.qrCodeScanResponse.value = qrCodeScanResponse
                    // Compares against the string "true". A null response or any other value
                    // counts as invalid.
                    if (qrCodeScanResponse?.isSellDoApp == "true") {
                        dataBind.textScanCode.text = "QR code verified"
                        context?.let {
                            dataBind.textScanCode.setTextColor(
                                ContextCompat.getColor(it, R.color.color_success)
                            )
                        }
                        // Back to the experience screen, which reads the scan from the view model
                        lifecycleScope.launch {
                            // The pause of 500 ms lets the user see the success text.
                            // lifecycleScope cancels the pop if the fragment is destroyed first.
                            delay(500)
                            parentFragmentManager.popBackStack()
                        }
                    } else {
                        showInvalidQrCode()
                    }
                }, {
                    showInvalidQrCode()
                })
            }
        }
        imageAnalysis.setAnalyzer(cameraExecutor, mlKitAnalyzer)
        preview.setSurfaceProvider(dataBind.cameraPreview.surfaceProvider)

        // Bound to this fragment's lifecycle, so CameraX stops and resumes the camera along with
        // it.
        val camera = cameraProvider?.bindToLifecycle(this, cameraSelector, imageAnalysis, preview)
        camera?.cameraInfo?.let {
            if (it.hasFlashUnit()) {
                dataBind.imageFlashControl.visibility = View.VISIBLE
                dataBind.imageFlashControl.setOnClickListener {
                    // Requests the opposite of the last observed torch state. The icon only
                    // changes once the observer below reports the new state.
                    camera.cameraControl.enableTorch(!flashEnabled)
                }
                // This observer keeps flashEnabled and the icon in step with the torch state the
                // camera reports.
                camera.cameraInfo.torchState.observe(this) {
                    if (it != null) {
                        when (it) {
                            TorchState.ON -> {
                                flashEnabled = true
                                dataBind.imageFlashControl.setImageResource(R.drawable.ic_round_flash_on)
                            }
                            else -> {
                                flashEnabled = false
                                dataBind.imageFlashControl.setImageResource(R.drawable.ic_round_flash_off)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Used both when the parsed flag is not "true" and when parsing fails.
     */
    private fun showInvalidQrCode() {
        dataBind.textScanCode.text = "Invalid QR code"
        context?.let {
            dataBind.textScanCode.setTextColor(
                ContextCompat.getColor(it, R.color.color_failure)
            )
        }
    }

}
