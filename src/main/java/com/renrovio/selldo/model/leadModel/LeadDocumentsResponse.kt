/*
 * Gson fills one lead document from JSON by its snake_case keys; every field is nullable, and
 * projectId, typed Any, keeps whichever JSON value type arrives.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class LeadDocumentsResponse(
    @SerializedName("content_type")
    var contentType: String?,
    @SerializedName("folder")
    var folder: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("project_id")
    var projectId: Any?,
    @SerializedName("remote_url")
    var remoteUrl: String?,
    @SerializedName("url")
    var url: String?
)
