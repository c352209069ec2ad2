/*
 * Reply to an OTP code check, with a message and, when present, the site visit record.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class OtpVerificationCodeResponse(
        @SerializedName("site_visit")
        var siteVisit: SiteVisitModel.SiteVisit? = null,

        @SerializedName("message")
        var message: String? = null


)
