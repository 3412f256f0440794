/*
 * Room database holding the single GeneratedImageEntity table, exposed as one process-wide
 * instance that is built on first request and reused after that.
 */
package com.app.vieutopia.dataLayer.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.app.vieutopia.dataLayer.daos.GeneratedImageEntityDao
import com.app.vieutopia.dataLayer.entities.GeneratedImageEntity

@Database(entities = [GeneratedImageEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun generatedImageEntityDao(): GeneratedImageEntityDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    // The second null check inside the lock stops a thread that waited on the
                    // monitor from building another database after the first one is set.
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context,
                            AppDatabase::class.java, "aigc_database"
                        ).build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
