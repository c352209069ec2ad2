/*
 * Extension on ApiCall that returns the salutation list straight from the repository.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.model.SalutationResponse

suspend fun ApiCall.getSalutations(repository: GeneralRepository): ArrayList<SalutationResponse>{

    return repository.getSalutations()
}
