/*
 * Returns the lead repository's payment schemes for a tower and selected scheme, without
 * transformation.
 */
package com.renrovio.selldo.webservice

suspend fun loadPaymentSchemes(
    repository: com.renrovio.selldo.data.repository.LeadRepository,
    projectTowerId: String,
    selectedSchemeId: String
): com.renrovio.selldo.model.leadModel.SchemeResponse =
    repository.getPaymentSchemes(projectTowerId, selectedSchemeId)
