/*
 * Holds one attachment entry from a folder listing as a Gson target that is also Java
 * Serializable, with empty-string defaults; toString renders it back to JSON.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AttachmentByFolderResponse:Serializable {
    @SerializedName("id")
    var id:String=""

    @SerializedName("url")
    var url:String=""

    @SerializedName("content_type")
    var contentType:String=""

    @SerializedName("name")
    var name:String=""

    @SerializedName("project_id")
    var projectId:Any=""

    @SerializedName("remote_url")
    var remoteUrl:String=""

    @SerializedName("folder")
    var folder:String=""

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
