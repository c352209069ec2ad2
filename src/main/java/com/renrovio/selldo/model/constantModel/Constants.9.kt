package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

// Holds the nested booking detail, stage, form and budget models.
class Constants {
    @SerializedName("CostDetails")
    var costDetails: ArrayList<PropertyLabelValue>? = null

    /**
     * All parameters have defaults, so Kotlin adds a no-arg constructor and Gson keeps these
     * defaults for keys missing from the JSON. An explicit JSON null still lands in the non-null
     * fields. A missing is_default reads as true.
     */
    data class BookingDetailStage(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("drop_off_reasons")
        var dropOffReasons: List<Any?>? = null,
        @SerializedName("is_default")
        var isDefault: Boolean = true,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("stage_type")
        var stageType: String = "",
        @SerializedName("to_stages")
        var toStages: ArrayList<String?> = ArrayList()
    )

    /**
     * Missing keys and JSON nulls both read as null here. sourceValues and values arrive as single
     * strings, not lists.
     */
    data class BookingDetailCustomField(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("active")
        var active: Boolean? = null,
        @SerializedName("class_type")
        var classType: String? = null,
        @SerializedName("field_type")
        var fieldType: String? = null,
        @SerializedName("hide_on_form")
        var hideOnForm: Boolean? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("locked")
        var locked: Boolean? = null,
        @SerializedName("multiple")
        var multiple: Boolean? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("required")
        var required: Boolean? = null,
        @SerializedName("source_values")
        var sourceValues: String? = null,
        @SerializedName("values")
        var values: String? = null
    )

    data class BookingStage(
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("value")
        var value: String? = null
    )

    /**
     * costDetails reads the "cost_details" key as one string, unlike the "CostDetails" list on the
     * outer class.
     */
    data class BookingForm(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("cost_details")
        var costDetails: String? = null,
        @SerializedName("required_fields")
        var requiredFields: RequiredFields? = null
    )

    /**
     * Absent bounds stay null, so null means no limit was sent, not zero.
     */
    class Budget(
        @SerializedName("minimum_budget")
        var minimumBudget: Int? = null,

        @SerializedName("maximum_budget")
        var maximumBudget: Int? = null
    )
}
