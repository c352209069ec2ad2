package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the sign-in call. While the OTP step is pending the token and sales id are empty.
 */
data class LoginResponse(
    @SerializedName("otp_sent")
    var otpSent: Boolean? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("is_email_enabled")
    var isEmailEnabled: Boolean? = null,
    @SerializedName("is_sms_enabled")
    var isSMSEnabled: Boolean? = null,
    @SerializedName("authentication_token")
    var authenticationToken: String = "",
    @SerializedName("sales_id")
    var salesId: String = "",
    @SerializedName("email")
    var email: String? = null
)
