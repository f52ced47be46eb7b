package com.project.app.repository

import com.project.app.database.AppDatabase
import com.project.app.model.Item
import com.project.core.repository.BaseRepository
import javax.inject.Inject

class NewsLocalRepository @Inject constructor(private val db: AppDatabase): BaseRepository() {

    /**
     * All three lookups run the same id query and do not filter by item kind.
     */
    suspend fun getStoriesAsync(vararg id:Int):List<Item>{
        return db.itemDao().getByIdsAsync(id.toList())
    }
    suspend fun getShowsAsync(vararg id:Int):List<Item>{
        return db.itemDao().getByIdsAsync(id.toList())
    }
    suspend fun getJobsAsync(vararg id:Int):List<Item>{
        return db.itemDao().getByIdsAsync(id.toList())
    }

    // Stores each item that is not in the database yet
    suspend fun cacheItems(vararg items:Item){
        items.forEach {
            // A stored item is never replaced until clearCachedItems empties the table.
            if (db.itemDao().getByIdAsync(it.id) == null) db.itemDao().insert(it)
        }
    }
    suspend fun clearCachedItems(){
        db.itemDao().deleteAll()
    }

}
