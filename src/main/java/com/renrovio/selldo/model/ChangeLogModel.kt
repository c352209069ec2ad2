/*
 * Parses a JSON array of change-log entries, each pairing a version string with its list of
 * content lines.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

class ChangeLogModel : ArrayList<ChangeLogModel.ChangeLogModelItem>(){

    data class ChangeLogModelItem(
        @SerializedName("content")
        var content: List<String>?,
        @SerializedName("version")
        var version: String?
    )
}
