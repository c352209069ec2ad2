/*
 * Holds one inventory unit's details as Gson parses them from a JSON response, with each
 * @SerializedName key choosing which JSON member fills which property. The outer class carries the
 * scalar facts and prices, and the nested types hold the structured parts: scheme, templates,
 * floor-rise bands, custom fields and images. Every property is nullable or has a default, so a
 * missing key leaves the default in place and the parse still succeeds. Every type in the tree
 * implements Serializable, so the whole object graph can go through Java serialization.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses; keys absent from the JSON keep their null default. Numbers follow Gson's rules: the
 * Double fields accept whole or fractional JSON numbers, but floor and projectTowerTotalFloors are
 * Int, so a value like 3.5 there makes the parse throw. Fields typed Any?, and the elements of
 * costs and projectImages, get whatever Gson builds from raw JSON: a String, a Double for any
 * number (2 becomes 2.0), a list or a map.
 */
data class InventoryDetailResponse(
    @SerializedName("address")
    var address: String? = null,

    @SerializedName("address1")
    var address1: String? = null,

    @SerializedName("address2")
    var address2: String? = null,

    @SerializedName("allow_to_add")
    var allowToAdd: Boolean? = null,

    @SerializedName("amenities")
    var amenities: Amenities? = null,

    @SerializedName("approved_banks")
    var approvedBanks: List<String>? = null,

    @SerializedName("base_price")
    var basePrice: Double? = null,

    @SerializedName("base_rate")
    var baseRate: Double? = null,

    @SerializedName("bathrooms")
    var bathrooms: Double? = null,

    @SerializedName("bedrooms")
    var bedrooms: Double? = null,

    @SerializedName("brochure_templates_id")
    var brochureTemplatesId: BrochureTemplatesId? = null,

    @SerializedName("calculated_agreement_value")
    var calculatedAgreementValue: Double? = null,

    @SerializedName("calculated_total_price")
    var calculatedTotalPrice: Double? = null,

    @SerializedName("scheme")
    var scheme: Scheme? = null,

    @SerializedName("carpet")
    var carpet: Double? = null,

    @SerializedName("category")
    var category: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("costs")
    var costs: List<Any?>? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("custom_fields")
    var customFields: List<CustomField?>? = null,

    @SerializedName("customized_additional_costs")
    var customizedAdditionalCosts: CustomizedAdditionalCosts? = null,

    @SerializedName("customized_extra_costs")
    var customizedExtraCosts: CustomizedExtraCosts? = null,

    @SerializedName("customized_taxes")
    var customizedTaxes: CustomizedTaxes? = null,

    @SerializedName("customized_tds")
    var customizedTds: CustomizedTds? = null,

    @SerializedName("date_of_possession")
    var dateOfPossession: String? = null,

    @SerializedName("developer_id")
    var developerId: String? = null,

    @SerializedName("developer_name")
    var developerName: String? = null,

    @SerializedName("expected_completion")
    var expectedCompletion: String? = null,

    @SerializedName("extras")
    var extras: Extras? = null,

    @SerializedName("facing")
    var facing: String? = null,

    @SerializedName("floor")
    var floor: Int? = null,

    @SerializedName("furnishing")
    var furnishing: String? = null,

    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("images")
    var images: List<Image>? = null,

    @SerializedName("ip_sales_id")
    var ipSalesId: Any? = null,

    @SerializedName("is_new_unit")
    var isNewUnit: Boolean? = null,

    @SerializedName("locality")
    var locality: String? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("ownership")
    var ownership: Any? = null,

    @SerializedName("parking")
    var parking: String? = null,

    @SerializedName("post_sales_enabled")
    var postSalesEnabled: Boolean? = null,

    @SerializedName("posted_by")
    var postedBy: String? = null,

    @SerializedName("price_quote_templates_id")
    var priceQuoteTemplatesId: PriceQuoteTemplatesId? = null,

    @SerializedName("project_id")
    var projectId: String? = null,

    @SerializedName("project_images")
    var projectImages: List<Any?>? = null,

    @SerializedName("project_name")
    var projectName: String? = null,

    @SerializedName("project_status")
    var projectStatus: String? = null,

    @SerializedName("project_tower_floor_rise")
    var projectTowerFloorRise: List<ProjectTowerFloorRise>? = null,

    @SerializedName("project_tower_id")
    var projectTowerId: String? = null,

    @SerializedName("project_tower_name")
    var projectTowerName: String? = null,

    @SerializedName("project_tower_total_floors")
    var projectTowerTotalFloors: Int? = null,

    @SerializedName("property_purpose")
    var propertyPurpose: String? = null,

    @SerializedName("release_at")
    var releaseAt: String? = null,

    @SerializedName("resale")
    var resale: Boolean? = null,

    @SerializedName("saleable")
    var saleable: Double? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("unit_configuration_id")
    var unitConfigurationId: String? = null,

    @SerializedName("unit_configuration_name")
    var unitConfigurationName: String? = null,

    @SerializedName("measure_label")
    var measureLabel: String? = null,
    ): Serializable {

    // Only the JSON keys P2 and Parking are read from the amenities object, both as strings. Any
    // other amenity key is dropped, and a number under either key arrives as its text.
    data class Amenities(
        @SerializedName("P2")
        var p2: String? = null,
        @SerializedName("Parking")
        var parking: String? = null
    ):Serializable

    // Templates are keyed by their template id in the JSON
    data class BrochureTemplatesId(
        @SerializedName("5ac715018e7b6d3c0b242261")
        var ac715018e7b6d3c0b242261: Ac715018e7b6d3c0b242261? = null,
        @SerializedName("5886f08e5a9db35df300001b")
        var f08e5a9db35df300001b: F08e5a9db35df300001b? = null,
        @SerializedName("5fa1780d8e7b6d13b01850da")
        var fa1780d8e7b6d13b01850da: Fa1780d8e7b6d13b01850da? = null
    ):Serializable{
        /**
         * This class and the two sibling classes below each read only the name member of one
         * template entry. Any template key other than the three listed is ignored, so its name is
         * never read.
         */
        data class Ac715018e7b6d3c0b242261(
            @SerializedName("name")
            var name: String? = null
        ):Serializable

        data class F08e5a9db35df300001b(
            @SerializedName("name")
            var name: String? = null
        ):Serializable

        data class Fa1780d8e7b6d13b01850da(
            @SerializedName("name")
            var name: String? = null
        ):Serializable
    }

    // The scheme is a flat record of ids, names, status and timestamps. The timestamps stay as
    // unparsed strings. additionalInventoryIds starts as an empty list, so when the key is absent
    // callers can iterate it without a null check. Every other member stays null in that case.
    data class Scheme(
        @SerializedName("_id")
        var Id: String? = null,
        @SerializedName("acted_by_id")
        var actedById: String? = null,
        @SerializedName("additional_inventory_ids")
        var additionalInventoryIds: ArrayList<String> = arrayListOf(),
        @SerializedName("auto_approved")
        var autoApproved: Boolean? = null,
        @SerializedName("booking_detail_id")
        var bookingDetailId: String? = null,
        @SerializedName("client_id")
        var clientId: String? = null,
        @SerializedName("cost_sheet_template_id")
        var costSheetTemplateId: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("derived_from_id")
        var derivedFromId: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("lead_id")
        var leadId: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("note")
        var note: String? = null,
        @SerializedName("pg_synced")
        var pgSynced: Boolean? = null,
        @SerializedName("project_id")
        var projectId: String? = null,
        @SerializedName("project_tower_id")
        var projectTowerId: String? = null,
        @SerializedName("project_unit_id")
        var projectUnitId: String? = null,
        @SerializedName("ps_id")
        var psId: String? = null,
        @SerializedName("requested_by_id")
        var requestedById: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null,
        @SerializedName("acted_by_name")
        var actedByName: String? = null,
        @SerializedName("requested_by_name")
        var requestedByName: String? = null,
        @SerializedName("payment_schedule_name")
        var paymentScheduleName: String? = null
    ):Serializable

    // Templates are keyed by their template id in the JSON
    data class PriceQuoteTemplatesId(
        @SerializedName("5886f08e5a9db35df300001c")
        var f08e5a9db35df300001c: F08e5a9db35df300001c? = null,
        @SerializedName("5fa1780d8e7b6d13b01850db")
        var fa1780d8e7b6d13b01850db: Fa1780d8e7b6d13b01850db? = null
    ):Serializable{
        /**
         * As with the brochure templates, each of these two classes reads only the name of one
         * price-quote template entry. Any other key is ignored.
         */
        data class F08e5a9db35df300001c(
            @SerializedName("name")
            var name: String? = null
        ):Serializable

        data class Fa1780d8e7b6d13b01850db(
            @SerializedName("name")
            var name: String? = null
        ):Serializable
    }

    // A floor-rise band comes back entirely as strings. Gson turns a JSON number into its text, so
    // start_floor 5 becomes "5" and floor_rise_rate 250.5 becomes "250.5". Comparing a band with
    // the Int floor field therefore needs a conversion first.
    data class ProjectTowerFloorRise(
        @SerializedName("end_floor")
        var endFloor: String? = null,
        @SerializedName("floor_rise_rate")
        var floorRiseRate: String? = null,
        @SerializedName("start_floor")
        var startFloor: String? = null
    ):Serializable

    // Gson fills this field-less class from a JSON object by skipping every member, so the content
    // of extras is not kept. A value that is not an object, such as an array, makes the parse
    // throw.
    class Extras:Serializable

    // Like Extras, this class keeps none of the customized additional costs object's members; it
    // records only that an object was present.
    class CustomizedAdditionalCosts:Serializable

    // The members of the customized extra costs object are discarded in the same way.
    class CustomizedExtraCosts:Serializable

    // The members of the customized taxes object are discarded in the same way.
    class CustomizedTaxes:Serializable

    // The members of the customized tds object are discarded in the same way.
    class CustomizedTds:Serializable

    // Each element of custom_fields is read against these exact keys, so case and spaces must
    // match. A key with any other spelling is dropped. Client is a String, so a number there
    // arrives as its text. Every other value is Any? and keeps Gson's raw form: a String, a
    // Double, a list, a map or a Boolean.
    data class CustomField(
        @SerializedName("Abc")
        var abc: Any? = null,
        @SerializedName("Renrovio")
        var renrovio: Any? = null,
        @SerializedName("Client")
        var client: String? = null,
        @SerializedName("Cusomt")
        var cusomt: Any? = null,
        @SerializedName("Custom Client New")
        var customClientNew: Any? = null,
        @SerializedName("Custom Custom Unit")
        var customCustomUnit: Any? = null,
        @SerializedName("Custom Project Unit Data")
        var customProjectUnitData: Any? = null,
        @SerializedName("Custom Testtestcheckbox")
        var customTesttestcheckbox: Any? = null,
        @SerializedName("Dateemp")
        var dateemp: Any? = null,
        @SerializedName("Inventory")
        var inventory: Any? = null,
        @SerializedName("Mura")
        var mura: Any? = null,
        @SerializedName("Prohect Unit")
        var prohectUnit: Any? = null,
        @SerializedName("Reassign")
        var reassign: Any? = null,
        @SerializedName("Site")
        var site: Any? = null,
        @SerializedName("Test")
        var test: Any? = null,
        @SerializedName("Test Ab")
        var testAb: Any? = null,
        @SerializedName("Test Renrovio")
        var testRenrovio: Any? = null,
        @SerializedName("Time")
        var time: Any? = null,
        @SerializedName("Unit")
        var unit: Any? = null,
        @SerializedName("Unit Fixes")
        var unitFixes: Any? = null,
        @SerializedName("Unit Imp")
        var unitImp: Any? = null,
        @SerializedName("Unit Prev")
        var unitPrev: Any? = null
    ):Serializable

    // One entry of images, holding ids, type labels and a nested Image with the file URLs.
    // imageDescription is Any?, so a text description arrives as a String, while a number, object
    // or array comes back in Gson's raw form.
    data class Image(
        @SerializedName("client_id")
        var clientId: String? = null,
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("image")
        var image: Image? = null,
        @SerializedName("image_description")
        var imageDescription: Any? = null,
        @SerializedName("image_type")
        var imageType: String? = null,
        @SerializedName("imageable_id")
        var imageableId: String? = null,
        @SerializedName("imageable_type")
        var imageableType: String? = null
    ):Serializable{
        /**
         * Holds the image url and a nested Thumb carrying a second url. Either one stays null when
         * its key is missing.
         */
        data class Image(
            @SerializedName("thumb")
            var thumb: Thumb? = null,
            @SerializedName("url")
            var url: String? = null
        ):Serializable{
            /**
             * Only the url member of the thumb object is read.
             */
            data class Thumb(
                @SerializedName("url")
                var url: String? = null
            ):Serializable
        }
    }
}
