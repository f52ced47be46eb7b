/*
 * Room database exposing the item DAO; roomDatabase builds a new instance, backed by the file
 * app_database, on every call.
 */
package com.project.app.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {

    abstract fun itemDao(): ItemDao

    companion object {
        fun roomDatabase(context: Context) =
            Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()
    }
}
