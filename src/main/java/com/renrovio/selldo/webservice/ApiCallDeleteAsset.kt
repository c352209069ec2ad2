/*
 * Passes an asset id to the lead repository's deleteAsset and returns whatever that call returns.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

internal suspend fun deleteAsset (repository: LeadRepository, assetId: String)
        = repository.deleteAsset(assetId)
