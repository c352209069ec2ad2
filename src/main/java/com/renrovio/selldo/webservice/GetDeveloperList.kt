/*
 * Hands the map, page number and path to the repository and returns its result.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.productsAndServices.developers.repository.DeveloperRepo

suspend fun getDeveloperList(
    repo: DeveloperRepo, map: HashMap<String, String>,
    pageNumber: Int,
    path: String
) = repo.getDeveloperList(map, pageNumber, path)
