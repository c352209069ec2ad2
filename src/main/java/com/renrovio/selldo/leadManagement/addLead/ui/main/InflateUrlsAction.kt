/*
 * Deferred action that passes each raw entry of a URL list to the fragment's inflateUrlLayout, one
 * call per entry in list order. Each entry is rebuilt as an AddLeadRequest.Url before it reaches
 * the fragment.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class InflateUrlsAction(
    private val urls: ArrayList<Any>?,
    private val gson: Gson,
    private val gsonType: Type,
    private val fragment: LeadPersonalDetailFragment
) : () -> Unit {
    override fun invoke() {
        inflateUrls()
    }
    // Each generic entry is turned into an AddLeadRequest.Url through a JSON round trip
    private fun inflateUrls() {
        // A null list does nothing; an empty list makes no calls.
        urls?.let {
            for (i in 0 until it.size) {
                // gsonType decides how the raw entry is written out before it is parsed back.
                val json = gson.toJson(it[i], gsonType)
                fragment.inflateUrlLayout(
                    gson.fromJson(
                        json,
                        object : TypeToken<AddLeadRequest.Url>() {}.type
                    ) as AddLeadRequest.Url
                )
            }
        }
    }
}
