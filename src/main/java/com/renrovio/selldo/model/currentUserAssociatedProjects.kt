/*
 * Maps a JSON id and text pair onto a project's identifier and name.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class currentUserAssociatedProjects(
    @SerializedName("id")
    val projectId: String?="",
    @SerializedName("text")
    val projectName: String?=""
)
