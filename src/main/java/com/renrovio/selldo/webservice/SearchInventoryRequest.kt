/*
 * Runs an inventory search by forwarding the filter map, the page and per-page values and six
 * filter lists to the lead repository, and returns its response. Nothing here catches errors or
 * changes dispatcher, so exceptions reach the caller and the search runs in the caller's coroutine
 * context.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SearchInventoryResponse

import java.util.ArrayList
import java.util.HashMap

internal class SearchInventoryRequest(
    private val repository: LeadRepository,
    private val params: HashMap<String, String>,
    private val page: Int,
    private val perPage: Int,
    private val bedrooms: ArrayList<String>,
    private val baths: ArrayList<String>,
    private val postedBy: ArrayList<String>,
    private val amenities: ArrayList<String>,
    private val projectStatus: ArrayList<String>,
    private val type: ArrayList<String>
) {
    suspend operator fun invoke(): SearchInventoryResponse {
        return repository.searchInventory(
            params,
            page,
            perPage,
            bedrooms,
            baths,
            postedBy,
            amenities,
            projectStatus,
            type
        )
    }
}
