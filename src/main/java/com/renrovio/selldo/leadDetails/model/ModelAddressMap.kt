/*
 * Gson maps the nearby-search JSON into this reply, and results and status stay null when their
 * keys are missing.
 */
package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Nearby-search reply: places nearest first.
 */
data class ModelAddressMap(
    @SerializedName("results")
    val results: List<Result>? = null,
    @SerializedName("status")
    val status: String? = null
) {
    /**
     * Each result keeps only a place name and its vicinity text.
     */
    data class Result(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("vicinity")
        val vicinity: String? = null
    )
}
