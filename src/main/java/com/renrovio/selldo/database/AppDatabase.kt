/*
 * Defines the Room database holding search history, notifications and GPS locations, and hands out
 * one shared instance of it. getInstance builds that instance lazily under a lock, and the two
 * migrations below carry older schemas up to version 3. Callers reach each table through the
 * abstract DAO accessors, which Room implements.
 */
package com.renrovio.selldo.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renrovio.selldo.database.dao.GpsLocationDao
import com.renrovio.selldo.database.dao.NotificationDao
import com.renrovio.selldo.database.dao.SearchHistoryDao
import com.renrovio.selldo.database.entity.GpsLocation
import com.renrovio.selldo.database.entity.Notification
import com.renrovio.selldo.database.entity.SearchHistory

@Database(
    entities = [SearchHistory::class, Notification::class, GpsLocation::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun notificationDao(): NotificationDao

    abstract fun gpsLocationDao(): GpsLocationDao


    companion object{

        private val LOG_TAG = "AppDatabase"
        private val LOCK = Any()
        private const val DATABASE_NAME = "selldodb"

        /**
         * Volatile so that a thread which skips the lock in getInstance sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var sInstance: AppDatabase? = null

        fun getInstance(context: Context?): AppDatabase? {

            if (sInstance == null) {
                synchronized(LOCK) {
                    // Checked again inside the lock because another thread may have built the
                    // instance while this one waited.
                    if (sInstance != null) return@synchronized
                    Log.d(LOG_TAG, "Creating new database instance")
                    val name = context?.applicationContext
                    // Built from the application context so the singleton does not keep the
                    // caller's context alive; with a null context nothing is built, null is
                    // returned and the next call tries again.
                    sInstance = if (context != null && name != null) Room.databaseBuilder(
                        name,
                        AppDatabase::class.java, DATABASE_NAME
                    )
                        .fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                        .build()
                    else null
                }
            }

            Log.d(LOG_TAG, "Getting the database instance")
            return sInstance
        }

        /**
         * Room runs these migrations for upgrades from version 1 or 2; an upgrade path they don't
         * cover falls back to dropping and recreating the tables.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS  `search_history_table` (`search_id` INTEGER NOT NULL, `lead_id` TEXT NOT NULL,`lead_crm_id` TEXT NOT NULL,`lead_name` TEXT NOT NULL,  PRIMARY KEY(`search_id`))")
            }
        }

        /**
         * Adds the notification and GPS tables; search_history_table is left as it was.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Table and columns match the Notification and GpsLocation entities.
                database.execSQL("CREATE TABLE IF NOT EXISTS  `notification_table` (`notification_id` TEXT NOT NULL, `message` TEXT NOT NULL, `sub_message` TEXT NOT NULL, `lead_id` TEXT NOT NULL,`lead_crm_id` TEXT NOT NULL,`entity_id` TEXT NOT NULL,`collapse_key` TEXT NOT NULL,`is_read` INTEGER NOT NULL,`notification_date` TEXT NOT NULL,`notification_type` INTEGER NOT NULL,`delete_notification_id` TEXT NOT NULL,  PRIMARY KEY(`notification_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS  `gps_location_table` (`id` INTEGER NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `address` TEXT NOT NULL, `location_date_time` TEXT NOT NULL, `gps_status` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            }
        }
    }


}
