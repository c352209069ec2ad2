/*
 * Holds inventory search criteria as mutable properties. Every property defaults to an empty
 * string or an empty list, so a no-argument instance carries no criteria. Several criteria keep an
 * id and a name side by side (developer, project, tower, unit configuration, status, bhk, bath),
 * and nothing here keeps each pair in step.
 */
package com.renrovio.selldo.leadDetails.model

import java.io.Serializable

/**
 * Implements Serializable; the list fields are declared as ArrayList, which is itself
 * serializable. Each arrayListOf() default runs per construction, so instances never share a list.
 */
class InventoryFilter (

    var developerId: String = "",
    var projectId: String = "",
    var projectTowerId: String = "",
    var unitConfigurationId: String = "",
    var statusId: String = "",
    var newresale: String = "",
    var bhkId: ArrayList<String> = arrayListOf(),
    var bathId: ArrayList<String> = arrayListOf(),
    var developerName: String = "",
    var projectName: String = "",
    var projectTowerName: String = "",
    var unitConfigurationName: String = "",
    var statusName: String = "",
    var city: String = "",
    var locality: String = "",
    var minPossession: String = "",
    var maxPossession: String = "",
    var propertyPurpose: String = "",
    var type: String = "",
    var furnishing: String = "",
    var facing: String = "",
    var ownership: String = "",
    var buildingAge: String = "",
    var carpetAreaMin: String = "",
    var carpetAreaMax: String = "",
    var saleableAreaMin: String = "",
    var saleableAreaMax: String = "",
    var floorValue: String = "",
    var floorRange: String = "",
    var priceMin: String = "",
    var priceMax: String = "",
    var bhkName: ArrayList<String> = arrayListOf(),
    var bathName: ArrayList<String> = arrayListOf(),
    var postedByName: ArrayList<String> = arrayListOf(),
    var amenitiesName: ArrayList<String> = arrayListOf(),
    var projectStatusName: ArrayList<String> = arrayListOf(),
    var propertyType: ArrayList<String> = arrayListOf(),
    var unitType: String = ""
) : Serializable
