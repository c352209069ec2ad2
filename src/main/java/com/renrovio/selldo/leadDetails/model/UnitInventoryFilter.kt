/*
 * Holds one set of unit inventory filter criteria as mutable fields that start out empty. Ranges
 * such as price, area and possession are kept as string pairs, and multi-select choices are kept
 * as lists. Java serialization can write it whole.
 */
package com.renrovio.selldo.leadDetails.model

import java.io.Serializable

/**
 * Being a data class, equality and copy() cover every constructor field. copy() is shallow,
 * though, so a copy shares the same ArrayList objects, and adding to bhkId on the copy changes the
 * original too. Every field type (String and ArrayList of String) is serializable.
 */
data class UnitInventoryFilter(
    var developerId: String = "",
    var projectId: String = "",
    var projectTowerId: String = "",
    var unitConfigurationId: String = "",
    var statusId: String = "",
    var developerName: String = "",
    var projectName: String = "",
    var projectTowerName: String = "",
    var unitConfigurationName: String = "",
    var statusName: String = "",
    var city: String = "",
    var locality: String = "",
    var minPossession: String = "",
    var maxPossession: String = "",
    var measure: String = "",
    var propertyPurpose: String = "",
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
    var bhkId: ArrayList<String> = arrayListOf(),
    var bathId: ArrayList<String> = arrayListOf(),
    var bhkName: ArrayList<String> = arrayListOf(),
    var bathName: ArrayList<String> = arrayListOf(),
    var postedByName: ArrayList<String> = arrayListOf(),
    var amenitiesName: ArrayList<String> = arrayListOf(),
    var projectStatusName: ArrayList<String> = arrayListOf(),
    var propertyType: ArrayList<String> = arrayListOf(),
    var unitType: String = ""
) : Serializable {}
