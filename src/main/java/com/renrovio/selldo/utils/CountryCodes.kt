package com.renrovio.selldo.utils

import java.util.Locale

/**
 * Looks up country names and ISO-3166 alpha-2 codes (the second part of each "dialCode,ISO" entry
 * of R.array.CountryCodes). Names are the English ones.
 */
class CountryCodes {

    /**
     * Country name for an ISO code, e.g. "IN" gives "India"; an unknown code gives the code itself.
     */
    fun getCountry(isoCode: String?): String {
        val code = isoCode?.trim()?.uppercase(Locale.ROOT) ?: return ""
        val name = Locale("", code).getDisplayCountry(Locale.ENGLISH)
        return name.ifBlank { code }
    }

    /**
     * ISO code for a country name (case-insensitive), or "" when the name is unknown.
     */
    fun getCode(countryName: String?): String {
        val name = countryName?.trim() ?: return ""
        return Locale.getISOCountries().firstOrNull {
            Locale("", it).getDisplayCountry(Locale.ENGLISH).equals(name, true)
        } ?: ""
    }
}
