package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Nested data holders for property units, cost labels, required-field flags
// and routing settings, together with the cost-details list they sit beside.
class Constants {

    /**
     * Read from the "CostDetails" key.
     */
    @SerializedName("CostDetails")
    private var costDetails: ArrayList<PropertyLabelValue>? = null

    /**
     * Serializable, so any field added here must also be serializable.
     */
    data class ProjectUnitAreas(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("text")
        var text: String? = null
    ) :
        Serializable

    /**
     * A plain class rather than a data class, so equality is by identity, and it is not
     * Serializable.
     */
    class ProjectUnitStage(

        @SerializedName("category")
        var category: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("stage_type")
        var stageType: String? = null
    )

    /**
     * Each flag defaults to false, so a key missing from the JSON reads as not required.
     */
    data class RequiredFields(


        @SerializedName("first_name")
        var firstName: Boolean = false,
        @SerializedName("last_name")
        var lastName: Boolean = false,
        @SerializedName("unit_type")
        var unitType: Boolean = false,
        @SerializedName("unit_number")
        var unitNumber: Boolean = false,
        @SerializedName("floor_number")
        var floorNumber: Boolean = false,
        @SerializedName("building_name")
        var buildingName: Boolean = false,
        @SerializedName("basic_rate")
        var basicRate: Boolean = false,
        @SerializedName("effective_rate")
        var effectiveRate: Boolean = false,
        @SerializedName("parking_number")
        var parkingNumber: Boolean = false,
        @SerializedName("carpet_area")
        var carpetArea: Boolean = false,
        @SerializedName("saleable_area")
        var saleableArea: Boolean = false,
        @SerializedName("phone")
        var phone: Boolean = false,
        @SerializedName("email")
        var email: Boolean = false,


        @SerializedName("pan_number")
        var panNumber: Boolean = false,
        @SerializedName("project_id")
        var projectId: Boolean = false,
        @SerializedName("address1")
        var address1: Boolean = false,
        @SerializedName("address2")
        var address2: Boolean = false,
        @SerializedName("city")
        var city: Boolean = false,
        @SerializedName("country")
        var country: Boolean = false,
        @SerializedName("zip")
        var zip: Boolean = false,
        @SerializedName("cost_details")
        var costDetails: Boolean = false

    )

    /**
     * The JSON key is "val", which Kotlin reserves as a keyword, so the property is named value.
     * Renaming the property is fine, but the SerializedName string must stay.
     */
    data class PropertyLabelValue(
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("val")
        var value: String? = null
    ) : Serializable


    /**
     * Nullable Booleans keep an absent key (null) apart from an explicit false.
     */
    data class RoutingConfiguration(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("advanced_logging")
        var advancedLogging: Boolean? = null,
        @SerializedName("enabled")
        var enabled: Boolean? = null

    )
}
