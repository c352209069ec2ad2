/*
 * Login request body. `deviceType` defaults to "android", and `user` nests a UserModel object in
 * the JSON.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("device_type")
    var deviceType: String? = "android",
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("user")
    var user: UserModel? = null
)
