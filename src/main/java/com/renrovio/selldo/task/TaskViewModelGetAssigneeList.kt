/*
 * Chooses whose users may be assigned a task by the current user's role: an admin gets the
 * post_sales list with no team, and any other user gets their team's list.
 */
package com.renrovio.selldo.task

import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.task.UserListResponse
import com.renrovio.selldo.utils.ConstantUtils

internal suspend fun TaskViewModel.assigneeListFor(
    constantsResponse: ConstantsResponse?
): ArrayList<UserListResponse>? {
    val role = constantsResponse?.constants?.currentUser?.role
    return if (role == "admin") {
        taskRepository.getAssigneeList(null, "post_sales")
    } else {
        taskRepository.getAssigneeList(
            constantsResponse?.let {
                ConstantUtils.getCurrentUser(it)?.teamId
            }
        )
    }
}
