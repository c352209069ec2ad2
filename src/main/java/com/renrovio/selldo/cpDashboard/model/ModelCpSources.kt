/*
 * Maps a source's JSON id, text and uuid keys to three nullable string properties.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class ModelCpSources(
    @SerializedName("id") var sourcetId: String? = null,
    @SerializedName("text") var sourceName: String? = null,
    @SerializedName("uuid") var sourceUuis: String? = null
)
