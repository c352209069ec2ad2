/*
 * Suspending pass-through forwarding string parameters and a bedroom list to
 * LeadRepository.matchProjectUnitsData.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun matchProjectUnits(repository: LeadRepository, params : HashMap<String,String>, bedrooms : ArrayList<String>) =
        repository.matchProjectUnitsData(params,bedrooms)
