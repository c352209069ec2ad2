/*
 * Passes a lead id and the chosen project ids to the repository's addInterestedProjects.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun LeadRepository.addInterestedProjects(leadId : String, projectIds: List<String>) =
    addInterestedProjects(leadId, projectIds)
