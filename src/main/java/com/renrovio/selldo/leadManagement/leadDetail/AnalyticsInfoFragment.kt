/*
 * Shows a lead's analytics details (original referrer, landing page, UTM values and browser data)
 * in a modal and lets the user copy several of them by tapping. The data comes in through the
 * constructor as an AnalyticsInfoRes. init fills the views from it, and handleViews attaches the
 * close and copy click handlers to the same binding. Because handleViews reads the lateinit
 * binding that init assigns, init has to have run first.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.os.Bundle
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentAnalyticsInfoModalBinding
import com.renrovio.selldo.model.AnalyticsInfoRes
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseModalFragment

/**
 * info arrives through the constructor, not through the arguments bundle, so an instance the
 * system re-creates gets the empty default AnalyticsInfoRes; that is why onCreate closes such
 * instances.
 */
class AnalyticsInfoFragment(val info: AnalyticsInfoRes = AnalyticsInfoRes()) : BaseModalFragment() {
    private lateinit var dataBind: FragmentAnalyticsInfoModalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its analytics info: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setupBindings() {

    }

    override fun init() {
        // Assigns the lateinit binding that handleViews later reads; reading it before this line
        // throws UninitializedPropertyAccessException.
        dataBind = setDataBinding(viewDataBinding as FragmentAnalyticsInfoModalBinding)
        dataBind.textOriginalReferer.text = info.originalReferrer
        dataBind.textLandingPageUrl.text = info.landingPageUrl
        dataBind.textUtmSource.text = info.utmSource
        dataBind.textUtmMedium.text = info.utmMedium
        dataBind.textUtmCampaign.text = info.utmCampaign
        dataBind.textUtmTerm.text = info.utmTerm
        // The browser fields are read from the nested info.browser object.
        dataBind.textResolution.text = info.browser.resolution
        dataBind.textUrl.text = info.browser.url
        dataBind.textTitle.text = info.browser.title
        dataBind.textReferrer.text = info.browser.referrer
        dataBind.textBrowser.text = info.browser.browser
        dataBind.textBrowserLang.text = info.browser.browserLanguage
        dataBind.textJavaenabled.text = info.browser.javaenabled
        dataBind.textOs.text = info.browser.os
    }

    override fun handleViews() {
        dataBind.apply {
            // This local shadows the field with the same binding object, so the click lambdas
            // below read from the binding receiver.
            val dataBind = this
            this.imageButtonClose.setOnClickListener {
                dismiss()
            }

            // Each copy handler reads the view's text when it is tapped, so it passes along
            // whatever init put there. Only the original referrer, landing page, UTM campaign, UTM
            // term and URL views are tappable.
            this.textOriginalReferer.setOnClickListener {
                AppUtils.copyToClipboard(
                    context,
                    dataBind.textOriginalReferer.text.toString(),
                    "Copied!"
                )
            }

            this.textLandingPageUrl.setOnClickListener {
                AppUtils.copyToClipboard(
                    context,
                    dataBind.textLandingPageUrl.text.toString(),
                    "Copied!"
                )
            }

            this.textUtmCampaign.setOnClickListener {
                AppUtils.copyToClipboard(
                    context,
                    dataBind.textUtmCampaign.text.toString(),
                    "Copied!"
                )
            }

            this.textUtmTerm.setOnClickListener {
                AppUtils.copyToClipboard(
                    context,
                    dataBind.textUtmTerm.text.toString(),
                    "Copied!"
                )
            }

            this.textUrl.setOnClickListener {
                AppUtils.copyToClipboard(
                    context,
                    dataBind.textUrl.text.toString(),
                    "Copied!"
                )
            }

        }


    }

    override fun layoutId(): Int = R.layout.fragment_analytics_info_modal

}
