/*
 * Room entity for one search-history entry naming a lead. Inserting with searchId 0 lets SQLite
 * assign the next id, which SearchHistoryDao orders and trims by.
 */
package com.renrovio.selldo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history_table")
data class SearchHistory (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "search_id")
    var searchId: Int = 0,

    @ColumnInfo(name = "lead_crm_id")
    var leadCrmId:String = "",

    @ColumnInfo(name = "lead_id")
    var leadId:String = "",

    @ColumnInfo(name = "lead_name")
    var leadName:String = ""

)
