/*
 * Returns the email templates for a product by passing productId and type unchanged to
 * GeneralRepository.getEmailTemplateFromProduct, as a suspend ApiCall extension.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.model.leadModel.EmailTemplateDetailResponse

suspend fun ApiCall.getEmailTemplateFromProduct(repository: GeneralRepository, productId: String, type: String): ArrayList<EmailTemplateDetailResponse> {
    return repository.getEmailTemplateFromProduct(productId,type)
}
