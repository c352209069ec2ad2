/*
 * Passes an inventory image id to the lead repository's deleteInventoryImages and returns that
 * call's result.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

internal suspend fun deleteInventoryImages(repository: LeadRepository, imageId: String)
= repository.deleteInventoryImages(imageId)
