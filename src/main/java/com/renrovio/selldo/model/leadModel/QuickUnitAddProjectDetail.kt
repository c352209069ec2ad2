/*
 * Holds a unit's project details, every field starting as an empty string, and is Serializable so
 * it can be passed whole, for example in a Bundle. Most selections are stored as a matching Id and
 * Value pair of strings. Amounts and areas are strings too, so any arithmetic on them needs
 * parsing first.
 */
package com.renrovio.selldo.model.leadModel

import java.io.Serializable

class QuickUnitAddProjectDetail : Serializable {
    var developerId = ""
    var developerValue = ""

    var projectId = ""
    var projectValue = ""

    var projectTowerId = ""
    var projectTowerValue = ""

    var projectName = ""
    var possession = ""
    var type = ""
    var locality = ""


    var unitName = ""

    var propertyPurposeId = ""
    var propertyPurposeValue = ""

    var floor = ""

    var statusId = ""
    var statusValue = ""

    var carpet = ""
    var saleable = ""
    var baseRate = ""
    var basePrice = ""
    var agreementAmount = ""
    var inclusiveAmount = ""
    var monthlyRent = ""
    var securityAmount = ""
    var maintenanceAmount = ""

    var configurationId = ""
    var configurationValue = ""

    var bathroomId = ""
    var bathroomValue = ""

    var propertyTypeId = ""
    var propertyTypeValue = ""

    var categoryId = ""
    var categoryValue = ""

    var measureId = ""
    var measureValue = ""
}
