/*
 * Room access to gps_location_table, with a bulk delete, a full read, and inserts or updates of
 * single rows keyed by id. These are blocking functions, not suspend ones.
 */
package com.renrovio.selldo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renrovio.selldo.database.entity.GpsLocation

@Dao
interface GpsLocationDao {

    @Query("DELETE FROM gps_location_table")
    fun deleteTableRecords()

    @Query("SELECT * FROM gps_location_table")
    fun loadAllGpsLocation(): List<GpsLocation>

    /**
     * REPLACE drops any row with the same id first, so two inserts that both keep the default id 0
     * leave only the second.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGpsLocation(gpsLocation: GpsLocation)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateGpsLocation(gpsLocation: GpsLocation)

}
