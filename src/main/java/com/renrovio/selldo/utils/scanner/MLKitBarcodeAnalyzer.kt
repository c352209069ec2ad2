/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner and passes the raw value of the first
 * barcode found to the listener. Only one frame is scanned at a time, and frames that arrive
 * meanwhile are closed at once.
 */
package com.renrovio.selldo.utils.scanner

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * Wrapper ImageAnalysis Analyzer
 * This will bridge the connection between ML Kit barcode scanner with Camera
 *
 * Using the 'Listener Function' to return the barcode of a frame
 */
class MLKitBarcodeAnalyzer(private val listener: (qrCodeBody: String) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * Set before a scan starts and cleared in both result listeners.
     */
    private var isScanning = false

    private val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient()

    override fun analyze(imageProxy: ImageProxy) {
        // A proxy without an image can't be scanned, so it is closed and skipped.
        val mediaImage = imageProxy.image ?: run {
            imageProxy.close()
            return
        }

        if (!isScanning) {
            val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            isScanning = true
            barcodeScanner.process(inputImage)
                    .addOnSuccessListener { barcodes ->
                        barcodes.firstOrNull()?.rawValue?.let { newCode ->
                            Log.d("Barcode", newCode)
                            listener(newCode)
                        }
                        isScanning = false
                        // Closed only after the scan finishes, because ML Kit reads the media
                        // image while processing.
                        imageProxy.close()
                    }
                    .addOnFailureListener {
                        isScanning = false
                        imageProxy.close()
                    }
        } else {
            imageProxy.close()
        }
    }
}
