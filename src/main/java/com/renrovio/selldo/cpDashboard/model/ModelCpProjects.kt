/*
 * Maps a project's JSON id and text to projectId and projectName.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class ModelCpProjects(
    @SerializedName("id") var projectId: String? = null,
    @SerializedName("text") var projectName: String? = null
)
