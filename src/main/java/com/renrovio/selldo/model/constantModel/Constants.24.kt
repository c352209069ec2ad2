package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Holds the inventory flag and the PreSales and Project nested data holders, with their
// Gson-mapped fields.
class Constants {

    /**
     * A missing key leaves this false, unlike the nullable per-project flag.
     */
    @SerializedName("inventory_enabled")
    var inventoryEnabled: Boolean = false

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
     * defaults for missing keys. Gson fills autoForwardTrigger with whatever JSON shape arrives,
     * with numbers as Double.
     */
    data class PreSales(
        @SerializedName("_id")
        var id: String = "",

        @SerializedName("auto_forward")
        var autoForward: Boolean = false,

        @SerializedName("auto_forward_trigger")
        var autoForwardTrigger: Any? = null,

        @SerializedName("auto_route")
        var autoRoute: Boolean = false,

        @SerializedName("call_center_management")
        var callCenterManagement: Boolean = false,

        @SerializedName("call_center_presence_management")
        var callCenterPresenceManagement: Boolean = false,

        @SerializedName("created_at")
        var createdAt: String = "",

        @SerializedName("default_pre_sales_stage")
        var defaultPreSalesStage: String = "",

        @SerializedName("default_sales_stage")
        var defaultSalesStage: String = "",

        @SerializedName("disposition_timeout")
        var dispositionTimeout: Int = 0,

        @SerializedName("enabled")
        var enabled: Boolean = false,

        @SerializedName("pull_to_sales")
        var pullToSales: Boolean = false,

        @SerializedName("sales_to_pre_sales")
        var salesToPreSales: Boolean = false,

        @SerializedName("sps_reassign_allow_sales")
        var spsReassignAllowSales: Boolean = false,

        @SerializedName("updated_at")
        var updatedAt: String = "",

        @SerializedName("push_lead_strategy")
        var pushLeadStrategy: String = ""
    )


    /**
     * isActive and inventoryEnabled stay null when the key is absent or JSON null, so callers can
     * tell "not sent" from false. Serializable holds because every field is a String or Boolean?.
     */
    data class Project(
        @SerializedName("_id")
        var id: String = "",

        @SerializedName("developer_id")
        var developerId: String = "",

        @SerializedName("developer_name")
        var developerName: String = "",

        @SerializedName("is_active")
        var isActive: Boolean? = null,

        @SerializedName("name")
        var name: String = "",

        @SerializedName("inventory_enabled")
        var inventoryEnabled:Boolean? = null
    ):Serializable
}
