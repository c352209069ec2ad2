/*
 * Preselects the lead's salutation once the salutation list arrives. It finds the entry whose id
 * equals the lead's salutation, then writes that entry's text into the salutation field, its id
 * under TAG_SALUTATION, and a one-item list of (id, text) under TAG_MODAL_SELECTION.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.R
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

internal class SalutationPrefiller(
    val leadDetail: LeadDetailBasicResponse,
    val outer: LeadBasicProfileFragment
) : (ArrayList<SalutationResponse>) -> Unit {
    override fun invoke(salutations: ArrayList<SalutationResponse>) {
        leadDetail.also { leadDetail ->
            salutations.find { item -> item.id == leadDetail.salutation }?.also {
                outer.dataBind.inputSalutation.setText(it.text)
                outer.dataBind.inputSalutation.setTag(R.id.TAG_SALUTATION, it.id)
                outer.dataBind.inputSalutation.setTag(R.id.TAG_MODAL_SELECTION, arrayListOf(Pair(it.id, it.text)))
            }
        }
    }
}
