/*
 * Gson can read a top-level JSON array straight into this list subclass, turning each element into
 * a TaskCreatorResponseItem whose fields stay null when their keys are missing.
 */
package com.renrovio.selldo.model.task

import com.google.gson.annotations.SerializedName

class TaskCreatorResponse : ArrayList<TaskCreatorResponse.TaskCreatorResponseItem>(){
    data class TaskCreatorResponseItem(
        @SerializedName("department")
        var department: Any?,
        @SerializedName("_id")
        var id: String?,
        @SerializedName("is_active")
        var isActive: Boolean?,
        @SerializedName("manager_id")
        var managerId: Any?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("role")
        var role: String?,
        @SerializedName("team_id")
        var teamId: Any?
    )
}
