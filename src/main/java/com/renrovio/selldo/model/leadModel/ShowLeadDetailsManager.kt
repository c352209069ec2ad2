/*
 * Wraps the "show_lead_details_manager" object; Serializable lets it pass through Java
 * serialization.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShowLeadDetailsManager(
    @SerializedName("show_lead_details_manager")
    var leadDetailsManager: LeadDetailsManagerFields
) : Serializable
