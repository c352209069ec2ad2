/*
 * Describes the JSON body returned when a project is added, as a Gson target where each property
 * is bound to the key named in its SerializedName annotation. Gson fills the fields reflectively,
 * so a property stays null when its key is absent or null. Loosely shaped keys are typed Any or
 * List<Any>, and values of known type are String, Int or Boolean. Nested objects map to the inner
 * classes at the bottom, two of which declare no properties.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

class AddProjectResponse {
    /**
     * An Any property takes whatever Gson's object adapter builds: a String, a Double for any
     * number, a Boolean, a List or a map. Callers must check the runtime type before use.
     */
    @SerializedName("advantages")
    val advantages: List<Any>? = null

    @SerializedName("approval")
    val approval: Any? = null

    @SerializedName("approved_banks")
    val approvedBanks: List<Any>? = null

    @SerializedName("association_type")
    val associationType: Any? = null

    @SerializedName("available_for_transaction")
    val availableForTransaction: Any? = null

    @SerializedName("commencement_certificate")
    val commencementCertificate: Any? = null

    @SerializedName("comments")
    val comments: Any? = null

    @SerializedName("construction_status")
    val constructionStatus: Any? = null

    @SerializedName("developer_name")
    val developerName: Any? = null

    @SerializedName("expected_completion")
    val expectedCompletion: Any? = null

    @SerializedName("external_report")
    val externalReport: Any? = null

    @SerializedName("fire_fighting")
    val fireFighting: Any? = null

    @SerializedName("incentive_plan_ids")
    val incentivePlanIds: List<Any>? = null

    @SerializedName("ivr_phone")
    val ivrPhone: Any? = null

    @SerializedName("launched_on")
    val launchedOn: Any? = null

    @SerializedName("loading")
    val loading: Any? = null

    @SerializedName("lock_in_period")
    val lockInPeriod: Any? = null

    @SerializedName("owner_ids")
    val ownerIds: List<Any>? = null

    @SerializedName("parking")
    val parking: List<Any>? = null

    @SerializedName("possession")
    val possession: String? = null

    @SerializedName("project_post_sale_ids")
    val projectPostSaleIds: List<Any>? = null

    /**
     * Unlike the other id lists, the pre-sale and sale id lists are List<String>, so a numeric
     * JSON element is read as its text.
     */
    @SerializedName("project_pre_sale_ids")
    val projectPreSaleIds: List<String>? = null

    @SerializedName("project_sale_ids")
    val projectSaleIds: List<String>? = null

    @SerializedName("rera_project_id")
    val reraProjectId: Any? = null

    @SerializedName("sales_pitches")
    val salesPitches: List<Any>? = null

    @SerializedName("secondary_developer_ids")
    val secondaryDeveloperIds: List<Any>? = null

    @SerializedName("security")
    val security: List<Any>? = null

    @SerializedName("subtype")
    val subtype: Any? = null

    @SerializedName("suitable_for")
    val suitableFor: Any? = null

    @SerializedName("total_buildings")
    val totalBuildings: Int? = null

    @SerializedName("usp")
    val usp: List<Any>? = null

    @SerializedName("vastu")
    val vastu: Any? = null

    @SerializedName("vr_id")
    val vrId: Any? = null


    @SerializedName("is_whitelabelled")
    val isWhitelabelled: Boolean? = null

    @SerializedName("whitelabel_name")
    val whitelabelName: Any? = null

    @SerializedName("post_sales_enabled")
    val postSalesEnabled: Boolean? = null

    @SerializedName("require_syncing_costs")
    val requireSyncingCosts: Boolean? = null

    @SerializedName("vr")
    val vr: Boolean? = null

  @SerializedName("sync_data")
  val syncData: Boolean? = null

  /**
   * lng and lat are Strings, and Gson's String adapter also accepts a bare JSON number, so 72.8
   * arrives as "72.8" and must be parsed before any arithmetic.
   */
  @SerializedName("lng")
  val lng: String? = null

  @SerializedName("lat")
  val lat: String? = null

  @SerializedName("updated_at")
  val updatedAt: String? = null

  @SerializedName("micro_market")
  val microMarket: String? = null

  @SerializedName("name")
  val name: String? = null

  @SerializedName("client_id")
  val clientId: String? = null

  @SerializedName("description")
  val description: String? = null

  /**
   * The server's "_id" key is exposed as id.
   */
  @SerializedName("_id")
  val id: String? = null

  @SerializedName("created_at")
  val createdAt: String? = null

  @SerializedName("is_active")
  val isActive: Boolean? = null

  @SerializedName("reference_id") val referenceId : ReferenceId? = null

  @SerializedName("reference_name") val referenceName : ReferenceName? = null

    @SerializedName("developer_id")
  val developerId: String? = null

  @SerializedName("amenities") val amenities : Amenities? = null

  @SerializedName("type") val type : String? = null

  @SerializedName("specifications") val specifications : Specifications? = null


  /**
   * Declares no properties, so Gson skips every key inside the amenities object and keeps only
   * whether it was present.
   */
  inner class Amenities {

  }

  /**
   * Only the indiaproperty_id key of the reference object is bound; any other keys in it are
   * ignored.
   */
  inner class ReferenceId {

    @SerializedName("indiaproperty_id") val indiapropertyId : List<Any>? = null

  }
  inner class ReferenceName {
    @SerializedName("magicbricks_name") val magicbricksName : List<Any>? = null

  }

  inner class Specifications {

  }

}
