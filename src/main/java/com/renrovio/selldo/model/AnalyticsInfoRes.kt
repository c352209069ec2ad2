/*
 * Holds analytics data that Gson maps between JSON snake_case keys, such as utm_source, and Kotlin
 * properties, with browser details nested in a Browser object. Every parameter has a default, so
 * Kotlin generates a no-argument constructor, and Gson starts from empty strings and a blank
 * Browser for any key missing from the JSON.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class AnalyticsInfoRes(

  @SerializedName("original_referrer") var originalReferrer: String = "",
  @SerializedName("landing_page_url") var landingPageUrl: String = "",
  @SerializedName("utm_source") var utmSource: String = "",
  @SerializedName("utm_medium") var utmMedium: String = "",
  @SerializedName("utm_campaign") var utmCampaign: String = "",
  @SerializedName("utm_term") var utmTerm: String = "",
  @SerializedName("browser") var browser: Browser = Browser()

) {

  /**
   * Read from the outer "browser" key; its own inner "browser" key is a plain string.
   */
  data class Browser(

    @SerializedName("resolution") var resolution: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("referrer") var referrer: String = "",
    @SerializedName("browser") var browser: String = "",
    @SerializedName("browser_language") var browserLanguage: String = "",
    @SerializedName("javaenabled") var javaenabled: String = "",
    @SerializedName("os") var os: String = ""
  )
}
