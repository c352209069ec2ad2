/*
 * Holds the server reply to a lead document upload: names, type, folder and URLs, plus an errors
 * list. The project id is kept untyped.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

/**
 * Parameters have no defaults, so any key absent from the JSON leaves its field null.
 */
data class LeadDocumentUploadResponse(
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
    var url: String?,
    @SerializedName("errors")
    var errors: List<String>?
)
