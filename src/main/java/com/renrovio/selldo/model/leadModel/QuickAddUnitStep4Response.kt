/*
 * Describes the JSON body returned for the fourth step of quick-adding a unit, which Gson fills by
 * reflection, with each private field bound to a key by @SerializedName. Much of the project and
 * unit data overlaps step 3, but some shared keys carry different types, such as base_price and
 * release_at. Image data nests three levels: project_images is a list of ProjectImagesItem, each
 * with an Image that may hold a Thumb. Empty inner classes absorb objects whose contents are not
 * kept.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

/**
 * Response model for Quick Add Unit - Step 4
 */
class QuickAddUnitStep4Response {
    @SerializedName("project_id")
    private val projectId: String? = null

    @SerializedName("_id")
    private val id: String? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("address")
    private val address: String? = null

    @SerializedName("address1")
    private val address1: String? = null

    @SerializedName("address2")
    private val address2: String? = null

    @SerializedName("country")
    private val country: String? = null

    @SerializedName("state")
    private val state: String? = null

    @SerializedName("city")
    private val city: String? = null

    @SerializedName("status")
    private val status: String? = null

    @SerializedName("project_name")
    private val projectName: String? = null

    @SerializedName("developer_id")
    private val developerId: String? = null

    @SerializedName("developer_name")
    private val developerName: String? = null

    @SerializedName("locality")
    private val locality: String? = null

    /**
     * Any? keeps whatever JSON shape arrives; by Gson's default, plain numbers come back as
     * Double.
     */
    @SerializedName("project_status")
    private val projectStatus: Any? = null

    @SerializedName("project_tower_name")
    private val projectTowerName: String? = null

    @SerializedName("project_tower_id")
    private val projectTowerId: String? = null

    @SerializedName("unit_configuration_name")
    private val unitConfigurationName: String? = null

    @SerializedName("unit_configuration_id")
    private val unitConfigurationId: String? = null

    @SerializedName("category")
    private val category: String? = null

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("model")
    private val model: String? = null

    @SerializedName("carpet")
    private val carpet: Double? = null

    @SerializedName("saleable")
    private val saleable: Double? = null

    @SerializedName("base_rate")
    private val baseRate: Double? = null

    @SerializedName("floor")
    private val floor: Int? = null

    @SerializedName("bedrooms")
    private val bedrooms: Any? = null

    @SerializedName("bathrooms")
    private val bathrooms: Any? = null

    @SerializedName("furnishing")
    private val furnishing: String? = null

    @SerializedName("ownership")
    private val ownership: Any? = null

    /**
     * release_at is String? here but Any? in the step 3 response. Gson reads a JSON number or
     * boolean into this String as text, but an object here fails the parse.
     */
    @SerializedName("release_at")
    private val releaseAt: String? = null

    @SerializedName("resale")
    private val resale: Boolean? = null

    @SerializedName("date_of_possession")
    private val dateOfPossession: String? = null

    @SerializedName("parking")
    private val parking: String? = null

    @SerializedName("facing")
    private val facing: String? = null

    @SerializedName("property_purpose")
    private val propertyPurpose: String? = null

    @SerializedName("created_at")
    private val createdAt: String? = null

    /**
     * Both template-id keys map to empty classes, so their contents are dropped during parsing.
     */
    @SerializedName("price_quote_templates_id")
    private val priceQuoteTemplatesId: PriceQuoteTemplatesId? = null

    @SerializedName("brochure_templates_id")
    private val brochureTemplatesId: BrochureTemplatesId? = null

    @SerializedName("expected_completion")
    private val expectedCompletion: Any? = null

    @SerializedName("ip_sales_id")
    private val ipSalesId: Any? = null

    /**
     * These lists are untyped: entries become maps, Doubles, strings or booleans depending on the
     * JSON, so callers must cast each one.
     */
    @SerializedName("approved_banks")
    private val approvedBanks: List<Any?>? = null

    @SerializedName("allow_to_add")
    private val allowToAdd: Boolean? = null

    @SerializedName("customized_taxes")
    private val customizedTaxes: CustomizedTaxes? = null

    @SerializedName("customized_additional_costs")
    private val customizedAdditionalCosts: CustomizedAdditionalCosts? = null

    @SerializedName("customized_extra_costs")
    private val customizedExtraCosts: CustomizedExtraCosts? = null

    @SerializedName("customized_tds")
    private val customizedTds: CustomizedTds? = null

    @SerializedName("costs")
    private val costs: List<Any?>? = null

    @SerializedName("post_sales_enabled")
    private val postSalesEnabled: Boolean? = null

    @SerializedName("custom_fields")
    private val customFields: List<Any?>? = null

    @SerializedName("images")
    private val images: List<Any?>? = null

    /**
     * This list is typed, so each element must be a JSON object that Gson fills as a
     * ProjectImagesItem. For {"image":{"url":"a.jpg","thumb":{"url":"t.jpg"}}}, the values sit at
     * item.image.url and item.image.thumb.url.
     */
    @SerializedName("project_images")
    private val projectImages: List<ProjectImagesItem>? = null

    @SerializedName("calculated_total_price")
    private val calculatedTotalPrice: Any? = null

    @SerializedName("calculated_agreement_value")
    private val calculatedAgreementValue: Double? = null

    /**
     * The qualified name points at the empty nested Extras below, the same type the short name
     * would give.
     */
    @SerializedName("extras")
    private val extras: com.renrovio.selldo.model.leadModel.QuickAddUnitStep4Response.Extras? = null

    @SerializedName("posted_by")
    private val postedBy: String? = null

    @SerializedName("is_new_unit")
    private val isNewUnit: Boolean? = null

    /**
     * Typed as Int?, so a numeric string like "20" is accepted but 20.5 fails the parse.
     */
    @SerializedName("project_tower_total_floors")
    private val projectTowerTotalFloors: Int? = null

    @SerializedName("project_tower_floor_rise")
    private val projectTowerFloorRise: List<Any?>? = null

    @SerializedName("amenities")
    private val amenities: Amenities? = null

    /**
     * String? here, though step 3 uses Int?. Gson turns a JSON number such as 5000000 into the
     * text "5000000" rather than failing.
     */
    @SerializedName("base_price")
    private val basePrice: String? = null

    /**
     * Holds the main url and an optional thumb object with its own url.
     */
    inner class Image {
        @SerializedName("thumb")
        private val thumb: Thumb? = null

        @SerializedName("url")
        private val url: String? = null
    }

    inner class ProjectImagesItem {
        @SerializedName("image")
        private val image: Image? = null

        @SerializedName("image_type")
        private val imageType: String? = null

        @SerializedName("imageable_type")
        private val imageableType: String? = null

        /**
         * Any?, since the description may arrive as text, null or another shape.
         */
        @SerializedName("image_description")
        private val imageDescription: Any? = null

        @SerializedName("client_id")
        private val clientId: String? = null

        @SerializedName("imageable_id")
        private val imageableId: String? = null

        @SerializedName("_id")
        private val id: String? = null
    }

    /**
     * These classes are empty: Gson accepts a JSON object at each matching key but keeps none of
     * its keys, and fails on a string or array there.
     */
    inner class Extras

    inner class Amenities

    inner class PriceQuoteTemplatesId

    inner class BrochureTemplatesId

    inner class CustomizedTaxes

    inner class CustomizedAdditionalCosts

    inner class CustomizedExtraCosts

    inner class CustomizedTds

    /**
     * Carries only a url, reached through Image.thumb.
     */
    inner class Thumb {
        @SerializedName("url")
        private val url: String? = null
    }
}
