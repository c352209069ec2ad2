/*
 * Holds one uploaded file record as Gson maps it from JSON; each annotation binds a snake_case key
 * to a property, and any property whose key is missing stays null.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class QuickAddUnitPdfResp (
    @SerializedName("id") var id: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("content_type") var contentType: String? = null,
    @SerializedName("file_size") var fileSize: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("project_id") var projectId: String? = null,
    @SerializedName("remote_url") var remoteUrl: String? = null,
    @SerializedName("folder") var folder: String? = null,
    @SerializedName("deletable") var deletable: Boolean? = null
)
