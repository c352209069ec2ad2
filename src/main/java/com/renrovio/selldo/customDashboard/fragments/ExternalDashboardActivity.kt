/*
 * Shows a web page in a full-screen web view, taking its address from the launching intent's
 * LOAD_URL extra. Closing clears and destroys the web view, then leaves through normal back
 * navigation.
 */
package com.renrovio.selldo.customDashboard.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renrovio.selldo.databinding.WebViewFragmentBinding

class ExternalDashboardActivity : AppCompatActivity() {
    lateinit var binding: WebViewFragmentBinding

    companion object {
        /**
         * Extra key that callers set to the address this screen should load.
         */
        const val LOAD_URL = "loadUrl"
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewFragmentBinding.inflate(layoutInflater)
        val url = intent.getStringExtra(LOAD_URL)
        setContentView(binding.root)

        binding.close.setOnClickListener {
            binding.webView.apply {
                removeAllViews()
                clearHistory()
                clearCache(true)
                // After destroy the web view cannot be reused, so it is hidden and the screen is
                // closed right away.
                destroy()
                visibility = View.GONE
            }
            onBackPressed()
        }
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            loadUrl(url.toString())
        }
    }

}
