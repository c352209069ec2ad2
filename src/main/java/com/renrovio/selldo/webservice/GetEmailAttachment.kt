/*
 * Returns the task repository's attachment result from its suspending call.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.TaskRepository

suspend fun getEmailAttachment(repository: TaskRepository) = repository.getAttachment()
