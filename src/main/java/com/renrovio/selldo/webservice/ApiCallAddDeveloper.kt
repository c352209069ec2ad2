/*
 * Forwards developer fields, which take no lead id, to addDeveloperData on the repository.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import java.util.HashMap

suspend fun LeadRepository.addDeveloper(developerData: HashMap<String, String>) =
    addDeveloperData(developerData)
