/*
 * Holds the source, sub-source and medium-type lists used for lead filtering, read by Gson from
 * the keys named on each parameter. toString, equals and hashCode are written out by hand, and
 * equals and hashCode use the same three lists, so equal objects always hash alike.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class FilterSubSourceResponse(
    @SerializedName("sources") var sources: @JvmSuppressWildcards ArrayList<String> = arrayListOf(),
    @SerializedName("sub_sources") var subSources: @JvmSuppressWildcards ArrayList<String> = arrayListOf(),
    @SerializedName("medium_types") var mediumTypes: @JvmSuppressWildcards ArrayList<String>? = arrayListOf()
) {
    override fun toString(): String {
        return "FilterSubSourceResponse{sources = '${sources}' " +
                "sub_sources = '${subSources}'," +
                "medium_types = '${mediumTypes}'}"
    }

    /**
     * List equality is by element and in order, so the same strings in another order are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSubSourceResponse) return false

        if (sources != other.sources) return false
        if (subSources != other.subSources) return false
        if (mediumTypes != other.mediumTypes) return false

        return true
    }

    /**
     * With three empty lists, each list hashes to 1, so the result is 31*(31*1+1)+1 = 993; a null
     * mediumTypes adds 0 instead, giving 992.
     */
    override fun hashCode(): Int {
        var result = sources.hashCode()
        result = 31 * result + subSources.hashCode()
        result = 31 * result + (mediumTypes?.hashCode() ?: 0)
        return result
    }
}
