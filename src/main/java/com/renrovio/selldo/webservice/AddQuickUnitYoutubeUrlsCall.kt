/*
 * Forwards a unit id and a string list to addQuickUnitYoutubeUrls, and its untyped Any? result
 * leaves checking to callers.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun LeadRepository.addQuickUnitYoutubeUrlsCall(
    unitId: String,
    params: ArrayList<String>
): Any? {
    return addQuickUnitYoutubeUrls(
        unitId,
        params
    )
}
