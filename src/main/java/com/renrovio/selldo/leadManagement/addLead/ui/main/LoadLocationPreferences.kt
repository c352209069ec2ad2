/*
 * Fetches location suggestions for the text after the last comma in the location preference field
 * and, when any come back, installs them as comma-tokenized autocomplete choices on that field.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.util.Log
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import com.renrovio.selldo.model.leadModel.LeadLocationPrefs
import java.io.IOException
import retrofit2.Response

suspend fun LeadRequirementFragment.loadLocationPreferences(text : CharSequence?){

    // Only the segment after the last comma is queried, e.g. "Pune, Baner" sends " Baner"; an
    // IOException or a null apiInterface gives null and leaves the field unchanged.
    val callLocationApi: Response<ArrayList<LeadLocationPrefs>>? = try { apiInterface?.getLocationPrefs(
        text.toString().substringAfterLast(",")
    ) } catch (e: IOException) { null }

    val contact = callLocationApi?.body()

    Log.d("TAG", "handleViews: $contact")
    if(contact!=null && contact.isNotEmpty()) {
        val locationList = ArrayList<String?>()
        for (i in contact.indices) {
            locationList.add(contact[i].text)
        }
        dataBind.inputLocationPreference.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        // Set adapter to the AutoCompleteTextView
        val adapter: ArrayAdapter<*> =
            ArrayAdapter<String?>(
                requireContext(),
                android.R.layout.simple_list_item_1, locationList
            )

        dataBind.inputLocationPreference.setAdapter(adapter)
    }
}
