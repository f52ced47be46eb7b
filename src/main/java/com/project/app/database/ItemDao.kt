/*
 * Room DAO for the items table. Each annotated suspend method becomes one query, and replaceData
 * joins two of them in a single transaction.
 */
package com.project.app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.project.app.model.Item

@Dao
interface ItemDao {

    /**
     * IGNORE keeps the stored row when an id already exists, so a newer copy of that Item is
     * dropped, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg post: Item)

    @Delete
    suspend fun delete(post: Item)

    @Query("DELETE FROM items")
    suspend fun deleteAll()

    @Query("SELECT * FROM items")
    suspend fun getAllAsync(): List<Item>

    @Query("SELECT * FROM items WHERE id = :id")
    suspend fun getByIdAsync(id: Int): Item?

    @Query("SELECT * FROM items WHERE id IN (:ids)")
    suspend fun getByIdsAsync(ids: List<Int>): List<Item>

    /**
     * Runs deleteAll and insert as one transaction, so the two steps apply together. An empty list
     * leaves the table empty, and when two entries share an id only the first is kept.
     */
    @Transaction
    suspend fun replaceData(posts: List<Item>) {
        deleteAll()
        insert(*posts.toTypedArray())
    }
}
