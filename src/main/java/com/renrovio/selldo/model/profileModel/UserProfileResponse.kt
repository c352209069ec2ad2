/*
 * Gson maps the JSON object's current_user field into a nullable Constants.CurrentUser, left null
 * when absent.
 */
package com.renrovio.selldo.model.profileModel

import com.renrovio.selldo.model.constantModel.Constants
import com.google.gson.annotations.SerializedName

class UserProfileResponse {
    @SerializedName("current_user")
    var currentUser: Constants.CurrentUser? = null

}
