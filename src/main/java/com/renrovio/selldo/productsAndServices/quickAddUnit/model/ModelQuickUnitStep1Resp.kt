package com.renrovio.selldo.productsAndServices.quickAddUnit.model

import com.google.gson.annotations.SerializedName

/**
 * The project unit that quick-add steps 1 and 2 create or update. Only the keys the wizard reads
 * are mapped; id maps the "_id" key.
 */
data class ModelQuickUnitStep1Resp(

    @field:SerializedName("_id")
    var id: String? = null,

    @field:SerializedName("property_type")
    var propertyType: String? = null,

    @field:SerializedName("property_purpose")
    var propertyPurpose: String? = null,

    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("project_tower_id")
    var projectTowerId: String? = null,

    @field:SerializedName("developer_id")
    var developerId: String? = null,

    @field:SerializedName("published")
    var published: Boolean? = null
)
