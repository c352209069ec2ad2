/*
 * Wipes every table of the app database, doing nothing when getInstance returns null.
 */
package com.renrovio.selldo.home.activity

import com.renrovio.selldo.database.AppDatabase

suspend fun clearAllTablesOnLogout(activity: HomeActivity) {
    AppDatabase.getInstance(activity.applicationContext)?.clearAllTables()
}
