/*
 * Describes one developer record from a list response, mapping JSON keys such as _id and sync_data
 * onto Kotlin properties. Address, contact, logo and sync hash nest as their own model types and
 * start as empty instances rather than null. Counts, ratings and timestamps are kept as strings,
 * not numbers or dates.
 */
package com.renrovio.selldo.productsAndServices.developers.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, which gives a no-argument constructor; the nested objects are
 * still nullable types, so callers need null checks, while secondaryProjectIds starts as an empty
 * list.
 */
data class ModelDeveloperListResp(

    @field:SerializedName("_id")
	var Id: String? = null,

    @field:SerializedName("client_id")
	var clientId: String? = null,

    @field:SerializedName("comments")
	var comments: String? = null,

	@field:SerializedName("address")
    var address: Address? = Address(),

	@field:SerializedName("project_count")
	var projectCount: String? = null,

    @field:SerializedName("contact")
	var contact: Contact? = Contact(),

    @field:SerializedName("created_at")
	var createdAt: String? = null,

    @field:SerializedName("description")
	var description: String? = null,

    @field:SerializedName("devname")
	var devname: String? = null,

    @field:SerializedName("logo")
	var logo: Logo? = Logo(),

    @field:SerializedName("name")
	var name: String? = null,

    @field:SerializedName("rating")
	var rating: String? = null,

	@field:SerializedName("secondary_project_ids")
	var secondaryProjectIds: ArrayList<String> = ArrayList(),

    @field:SerializedName("sync_data")
	var syncData: Boolean? = null,

    @field:SerializedName("sync_data_hash")
	var syncDataHash: SyncDataHash? = SyncDataHash(),

    @field:SerializedName("updated_at")
	var updatedAt: String? = null,

    @field:SerializedName("website")
	var website: String? = null
)
