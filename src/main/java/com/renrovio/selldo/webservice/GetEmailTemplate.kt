/*
 * Returns the email template result from the general repository's suspending call.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository

suspend fun getEmailTemplate(repository: GeneralRepository) = repository.getEmailTemplate()
