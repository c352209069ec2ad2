package com.renrovio.selldo.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renrovio.selldo.database.entity.SearchHistory

private const val MAX_SEARCH_HISTORY_LIMIT = 10

@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM search_history_table ORDER BY search_id ASC")
    fun getSearchHistoryList(): LiveData<List<SearchHistory>>

    /**
     * REPLACE overwrites an entry with the same search_id instead of adding another.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchHistory(searchHistory: SearchHistory)

    @Delete
    suspend fun deleteSearchHistory(searchHistory: SearchHistory)

    // Trims the table down to MAX_SEARCH_HISTORY_LIMIT rows
    @Query("DELETE FROM search_history_table" +
            " WHERE search_id NOT IN" +
            " (SELECT search_id FROM search_history_table" +
            " ORDER BY search_id DESC" +
            " LIMIT $MAX_SEARCH_HISTORY_LIMIT)")
    /**
     * Keeps the 10 rows with the highest search_id; with 10 or fewer rows nothing is deleted.
     */
    suspend fun persistNRows()

}
