/*
 * Returns the task repository's attachments for the given folder name.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.TaskRepository

suspend fun getEmailAttachmentByFolder(repository: TaskRepository, folderName: String) = repository.getAttachmentByFolder(folderName)
