/*
 * Request body that Gson writes as a `user_created_tags` JSON array of strings.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class LeadTagsPostBody(
    @SerializedName("user_created_tags")
    val userCreatedTags: ArrayList<String> = ArrayList()
)
