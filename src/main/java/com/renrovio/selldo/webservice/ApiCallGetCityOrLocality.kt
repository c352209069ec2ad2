/*
 * Suspending pass-through that gives city, locality and localityBy, unchanged and in that order,
 * to the repository's city-or-locality call.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun getCityOrLocality(repository: LeadRepository,city:String,locality:String,localityBy:String) =
    repository.getCityOrLocalityData(city,locality,localityBy)
