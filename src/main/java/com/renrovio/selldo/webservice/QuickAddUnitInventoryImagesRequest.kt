/*
 * Forwards a multipart image upload to the lead repository from a coroutine, adding no handling of
 * its own.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.QuickAddUnitInventoryImagesResp
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun quickAddUnitInventoryImagesRequest(
    repository: LeadRepository,
    file: MultipartBody.Part,
    imageType: RequestBody,
    imageableId: RequestBody,
    imageableClass: RequestBody
): QuickAddUnitInventoryImagesResp {
    // The parts go through unchanged and in the same order, and any exception from the repository
    // reaches the caller.
    return repository.quickAddUnitInventoryImagesData(file, imageType, imageableId, imageableClass)
}
