/*
 * Fetches one email template's details by passing the template id unchanged to GeneralRepository,
 * as a suspend ApiCall extension.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.model.leadModel.EmailTemplateDetailResponse

suspend fun ApiCall.getEmailTemplateDetail(repository: GeneralRepository, templateId: String): EmailTemplateDetailResponse {
    return repository.getEmailTemplateDetail(templateId)
}
