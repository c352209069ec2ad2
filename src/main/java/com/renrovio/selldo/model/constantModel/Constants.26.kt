package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Constants {

    data class SummerNote(
            @SerializedName("height")
            var height: Int? = null,
            @SerializedName("toolbar")
            var toolbar: Any? = null
    )

    /**
     * A missing key leaves an empty role list.
     */
    data class SvVerificationConf(
           @SerializedName("otp_override_roles")
            var otpOverrideRoles: ArrayList<String> = ArrayList(),
            @SerializedName("site_visit_verification")
            var siteVisitVerification: SiteVisitVerification? = null
    ) {
        /**
         * The "gps" and "enabled" keys bind to isGps and isEnabled. A missing key leaves false.
         */
        data class SiteVisitVerification(
            @SerializedName("otp")
            var otp: Int = 0,
            @SerializedName("gps")
            var isGps: Boolean = false,
            @SerializedName("enabled")
            var isEnabled: Boolean = false
        )
    }

    /**
     * Serializable so a Team can be written into a Bundle or Intent extra. It is not a data class,
     * so equality is by reference. All parameters have defaults, so Gson uses the no-arg
     * constructor and defaults survive only when a key is absent. An explicit JSON null overwrites
     * them.
     */
    class Team(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("accessible_teams")
        var accessibleTeams: Any? = null,
        @SerializedName("client_id")
        var clientId: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("is_active")
        var isActive: Boolean? = null,
        @SerializedName("ivr_phone")
        var ivrPhone: Any? = null,
        @SerializedName("location")
        var location: String? = null,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("owner_ids")
        var ownerIds: List<Any>? = null,
        @SerializedName("parent_team_heads")
        var parentTeamHeads: List<Any>? = null,
        @SerializedName("target_ids")
        var targetIds: List<Any>? = null,
        @SerializedName("team_hierarchy_id")
        var teamHierarchyId: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null
    ) : Serializable
}
