package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName

object Constants {

    class CurrentUser {

        data class PhoneCodes(
            @SerializedName("secondary")
            var secondary: String? = null,
            @SerializedName("primary")
            var primary: String? = null
        )

        /**
         * Property names differ from the keys id and name; only the annotations tie them to the
         * payload.
         */
        data class PrimaryDashboardDetails(
            @SerializedName("id")
            var primaryDashboardId: String? = null,
            @SerializedName("name")
            var primaryDashboardName: String? = null
        )

        /**
         * Gson matches keys by the annotation, not the property name, so "extention" must stay as
         * the payload spells it.
         */
        data class VoipCredentials(
            @SerializedName("provider")
            var provider: String? = null,
            @SerializedName("sub_provider")
            var subProvider: String? = null,
            @SerializedName("username")
            var username: String? = null,
            @SerializedName("password")
            var password: String? = null,
            @SerializedName("domain")
            var domain: String? = null,
            @SerializedName("agent_key")
            var agentKey: String? = null,
            @SerializedName("extention")
            var extention: String? = null
        )

    }

    /**
     * All parameters have defaults, so Kotlin emits a no-arg constructor for Gson, and absent keys
     * keep these values: enable stays true, other flags false. sourceValues is Any?, so Gson fills
     * it with whatever shape arrives, such as a LinkedTreeMap or ArrayList, and readers must check
     * its type.
     */
    data class CustomField
        (
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("active")
        var active: Boolean = false,
        @SerializedName("class_type")
        var classType: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
        @SerializedName("selected_source_value_id")
        var selectedSourceValueId: String = "",
        @SerializedName("hide_on_form")
        var hideOnForm: Boolean = false,
        @SerializedName("label")
        var label: String = "",
        @SerializedName("locked")
        var locked: Boolean = false,
        @SerializedName("multiple")
        var multiple: Boolean = false,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("required")
        var required: Boolean = false,
        @SerializedName("set_max_date")
        var isSetMaxDate: Boolean = false,
        @SerializedName("enable")
        var enable: Boolean = true,
        @SerializedName("checked")
        var checked: Boolean = false,
        @SerializedName("source_values")
        var sourceValues: Any? = null,
        @SerializedName("values")
        var values: String = ""
    )

}
