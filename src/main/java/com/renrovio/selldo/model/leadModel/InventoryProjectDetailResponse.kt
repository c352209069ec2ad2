/*
 * Describes one inventory project's detail JSON for Gson, which fills each read-only property from
 * the key named in its @SerializedName. A key missing from the JSON leaves its property at the
 * null initializer, so every field needs a null check before use. Nested objects map to inner
 * classes: address and the reference wrappers have their own fields, while amenities and
 * specifications declare none. All properties are vals, so Kotlin code can only read them.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

class InventoryProjectDetailResponse {

    @SerializedName("address")
    val address: Address? = null

    @SerializedName("advantages")
    val advantages: List<Any?>? = null

    @SerializedName("amenities")
    val amenities: Amenities? = null

    /**
     * Any? properties take whatever JSON shape arrives: under Gson's default mapping a string
     * stays a String, any number becomes a Double, an object a map and an array a list, so 5 reads
     * back as 5.0.
     */
    @SerializedName("approval")
    val approval: Any? = null

    @SerializedName("approved_banks")
    val approvedBanks: List<Any?>? = null

    @SerializedName("association_type")
    val associationType: Any? = null

    @SerializedName("available_for_transaction")
    val availableForTransaction: Any? = null

    @SerializedName("client_id")
    val clientId: String? = null

    @SerializedName("commencement_certificate")
    val commencementCertificate: Any? = null

    @SerializedName("comments")
    val comments: Any? = null

    @SerializedName("construction_status")
    val constructionStatus: Any? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("developer_id")
    val developerId: String? = null

    @SerializedName("developer_name")
    val developerName: Any? = null

    @SerializedName("expected_completion")
    val expectedCompletion: Any? = null

    @SerializedName("external_report")
    val externalReport: Any? = null

    @SerializedName("fire_fighting")
    val fireFighting: Any? = null

    /**
     * The wire key is "_id", not "id"; renaming the property leaves parsing unchanged, while
     * editing the annotation breaks the mapping.
     */
    @SerializedName("_id")
    val id: String? = null

    @SerializedName("incentive_plan_ids")
    val incentivePlanIds: List<Any?>? = null

    @SerializedName("is_active")
    val isActive: Boolean? = null

    @SerializedName("is_whitelabelled")
    val isWhitelabelled: Boolean? = null

    @SerializedName("ivr_phone")
    val ivrPhone: Any? = null

    /**
     * Coordinates are kept as text; Gson's string adapter also accepts a JSON number, so lat:
     * 19.07 arrives as "19.07" and needs parsing before arithmetic.
     */
    @SerializedName("lat")
    val lat: String? = null

    @SerializedName("launched_on")
    val launchedOn: Any? = null

    @SerializedName("lng")
    val lng: String? = null

    @SerializedName("loading")
    val loading: Any? = null

    @SerializedName("lock_in_period")
    val lockInPeriod: Any? = null

    @SerializedName("micro_market")
    val microMarket: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("owner_ids")
    val ownerIds: List<Any?>? = null

    @SerializedName("parking")
    val parking: List<Any?>? = null

    @SerializedName("possession")
    val possession: String? = null

    @SerializedName("post_sales_enabled")
    val postSalesEnabled: Boolean? = null

    @SerializedName("project_post_sale_ids")
    val projectPostSaleIds: List<Any?>? = null

    /**
     * Unlike the other id lists typed List<Any?>, pre-sale and sale ids are read as strings, so an
     * object element inside these arrays makes parsing fail.
     */
    @SerializedName("project_pre_sale_ids")
    val projectPreSaleIds: List<String>? = null

    @SerializedName("project_sale_ids")
    val projectSaleIds: List<String>? = null

    @SerializedName("reference_id")
    val referenceId: ReferenceId? = null

    @SerializedName("reference_name")
    val referenceName: ReferenceName? = null

    @SerializedName("require_syncing_costs")
    val requireSyncingCosts: Boolean? = null

    @SerializedName("rera_project_id")
    val reraProjectId: String? = null

    @SerializedName("sales_pitches")
    val salesPitches: List<Any?>? = null

    @SerializedName("secondary_developer_ids")
    val secondaryDeveloperIds: List<Any?>? = null

    @SerializedName("security")
    val security: List<Any?>? = null

    @SerializedName("specifications")
    val specifications: Specifications? = null

    @SerializedName("subtype")
    val subtype: Any? = null

    @SerializedName("suitable_for")
    val suitableFor: Any? = null

    @SerializedName("sync_data")
    val syncData: Boolean? = null

    @SerializedName("three_d")
    val threeD: Boolean? = null

    @SerializedName("three_d_id")
    val threeDId: String? = null

    /**
     * A fractional value such as 4.5 cannot become an Int, and Gson then fails the whole response.
     */
    @SerializedName("total_buildings")
    val totalBuildings: Int? = null

    @SerializedName("tower_id")
    val towerId: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("updated_at")
    val updatedAt: String? = null

    @SerializedName("usp")
    val usp: List<Any?>? = null

    @SerializedName("vastu")
    val vastu: Any? = null

    @SerializedName("vr")
    val vr: Boolean? = null

    @SerializedName("vr_id")
    val vrId: String? = null

    @SerializedName("whitelabel_name")
    val whitelabelName: Any? = null

    /**
     * Mirrors the nested address object; its _id, created_at and updated_at are the address's own
     * values, separate from the project's keys of the same names.
     */
    inner class Address {
        @SerializedName("address1")
        val address1: String? = null

        @SerializedName("address2")
        val address2: String? = null

        @SerializedName("address_type")
        val addressType: Any? = null

        @SerializedName("addressable_id")
        val addressableId: String? = null

        @SerializedName("addressable_type")
        val addressableType: String? = null

        @SerializedName("city")
        val city: String? = null

        @SerializedName("country")
        val country: String? = null

        @SerializedName("country_code")
        val countryCode: Any? = null

        @SerializedName("created_at")
        val createdAt: String? = null

        @SerializedName("_id")
        val id: String? = null

        /**
         * Being Boolean?, a missing key (null) stays distinct from an explicit false.
         */
        @SerializedName("primary")
        val primary: Boolean? = null

        @SerializedName("state")
        val state: String? = null

        @SerializedName("updated_at")
        val updatedAt: String? = null

        @SerializedName("zip")
        val zip: String? = null
    }

    /**
     * Declares no properties, so Gson drops every key inside the amenities object.
     */
    inner class Amenities

    /**
     * Each reference wrapper holds one list of untyped elements under its single key.
     */
    inner class ReferenceId {
        @SerializedName("indiaproperty_id")
        val indiapropertyId: List<Any?>? = null
    }

    inner class ReferenceName {
        @SerializedName("magicbricks_name")
        val magicbricksName: List<Any?>? = null
    }

    /**
     * Like Amenities, it has no properties, so the contents of specifications are not kept.
     */
    inner class Specifications
}
