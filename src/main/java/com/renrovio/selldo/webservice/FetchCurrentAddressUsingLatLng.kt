/*
 * Forwards a latitude/longitude address request to the general repository and returns the Google
 * text-search response model it yields, catching nothing.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.model.clockInClockOut.GoogleTextSearchModelResponse
import com.renrovio.selldo.model.clockInClockOut.ModelCurrentAddressUsingLatLngRequest

suspend fun fetchCurrentAddressUsingLatLng(repository: GeneralRepository, request: ModelCurrentAddressUsingLatLngRequest): GoogleTextSearchModelResponse =
        repository.getCurrentAddressUsingLatLng(request)
