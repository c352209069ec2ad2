/*
 * Room entity for one stored GPS reading; every column except the integer id is a String.
 */
package com.renrovio.selldo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "gps_location_table")
class GpsLocation {

    @PrimaryKey
    @ColumnInfo(name = "id")
    var id = 0

    @ColumnInfo(name = "latitude")
    var latitude:String = ""

    @ColumnInfo(name = "longitude")
    var longitude = ""

    @ColumnInfo(name = "address")
    var address: String = ""

    @ColumnInfo(name = "location_date_time")
    var locationDateTime = ""

    @ColumnInfo(name = "gps_status")
    var statusOfGPS: String = ""

}
