/*
 * Models the JSON returned when a project tower is added, in the same Gson style: annotated keys
 * map to nullable properties that stay null when absent. Loosely shaped values are Any, and nested
 * objects map to inner classes, four of which (the customized cost groups) hold no properties. It
 * also nests a developer model whose logo object carries a url and a thumb with its own url.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

class AddProjectTowerResponse {



  @SerializedName("completed_floor") val completedFloor : Any? = null

  @SerializedName("completion_date") val completionDate : Any? = null

  @SerializedName("floor_rise_type") val floorRiseType : Any? = null

  @SerializedName("floor_rise_rate") val floorRiseRate : Any? = null

  @SerializedName("units_per_floor") val unitsPerFloor : Any? = null

  @SerializedName("total_units") val totalUnits : Any? = null

  @SerializedName("total_plot_area") val totalPlotArea : Any? = null

  @SerializedName("total_builtup_area") val totalBuiltupArea : Any? = null

  @SerializedName("maintenance") val maintenance : Any? = null

  @SerializedName("rate") val rate : Any? = null

  /**
   * total_floors is the one Int here. Other counts, such as completed_floor and units_per_floor,
   * are Any and may arrive as a Double, e.g. 12.0.
   */
  @SerializedName("total_floors") val totalFloors : Int? = null

  @SerializedName("floor_rise") val floorRise : List<Any>? = null

  @SerializedName("name") val name : String? = null

  @SerializedName("project_id") val projectId : String? = null

  @SerializedName("project_name") val projectName : Any? = null

  @SerializedName("client_id") val clientId : String? = null

  @SerializedName("possession_date") val possessionDate : Any? = null

  @SerializedName("_id") val id : String? = null

  @SerializedName("created_at") val createdAt : String? = null

  @SerializedName("project_tower_stage") val projectTowerStage : String? = null

  @SerializedName("project_tower_approval") val projectTowerApproval : Any? = null

  @SerializedName("reference_id") val referenceId : Any? = null

  /**
   * Only the stage_booking entry of this object is bound, as a String; other keys in it are
   * dropped.
   */
  @SerializedName("stage_changed_on") val stageChangedOn : StageChangedOn? = null


  @SerializedName("updated_at") val updatedAt : String? = null

  @SerializedName("customized_tds") val customizedTds : CustomizedTds? = null

  @SerializedName("customized_taxes") val customizedTaxes : CustomizedTaxes? = null

  @SerializedName("customized_additional_costs") val customizedAdditionalCosts : CustomizedAdditionalCosts? = null

  @SerializedName("customized_extra_costs") val customizedExtraCosts : CustomizedExtraCosts? = null

  @SerializedName("customized_interest_percentage") val customizedInterestPercentage : Any? = null

  @SerializedName("customized_grace_period") val customizedGracePeriod : Any? = null

  @SerializedName("max_discount") val maxDiscount : Any? = null

  /**
   * Declares no properties, so the contents of customized_tds are discarded and only their
   * presence is kept. The three empty classes below behave the same way.
   */
  inner class CustomizedTds {

  }

  inner class CustomizedTaxes {

  }

  inner class CustomizedAdditionalCosts {

  }

  inner class CustomizedExtraCosts {

  }

  inner class AddDeveloperResponse {

    @SerializedName("comments") val comments : Any? = null

    @SerializedName("sync_data") val syncData : Boolean? = null

    @SerializedName("rating") val rating : Any? = null

    @SerializedName("description") val description : String? = null

    @SerializedName("name") val name : String? = null

    @SerializedName("secondary_project_ids") val secondaryProjectIds : List<Any>? = null

    @SerializedName("_id") val id : String? = null

    @SerializedName("client_id") val clientId : String? = null

    @SerializedName("created_at") val createdAt : String? = null

    @SerializedName("updated_at") val updatedAt : String? = null

    @SerializedName("logo") val logo : Logo? = null

    @SerializedName("website") val website : Any? = null

    /**
     * Logo holds a Thumb, declared as a sibling class below, so a logo of {url, thumb:{url}}
     * yields one url for the logo and one for its thumb.
     */
    inner class Logo {

      @SerializedName("url") val url : String? = null

      @SerializedName("thumb") val thumb : Thumb? = null

    }

    inner class Thumb {

      @SerializedName("url") val url : String? = null

    }

  }
  inner class StageChangedOn {

    @SerializedName("stage_booking") val stageBooking : String? = null

  }

}
