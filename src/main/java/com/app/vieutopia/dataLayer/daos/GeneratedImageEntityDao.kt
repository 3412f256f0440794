package com.app.vieutopia.dataLayer.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.dataLayer.entities.GeneratedImageEntity

@Dao
interface GeneratedImageEntityDao {
    /**
     * Newest first, since uid is the creation time in milliseconds; at most limit rows come back.
     */
    @Query("SELECT * FROM GeneratedImageEntity ORDER BY uid DESC LIMIT :limit")
    fun getAll(limit: Int = ConfigurationConstants.GENERATED_IMAGE_LIMIT): List<GeneratedImageEntity>

    /**
     * No conflict strategy, so inserting a uid that already exists throws.
     */
    @Insert
    fun insertAll(vararg generatedImageEntity: GeneratedImageEntity)

    @Query("SELECT count(*) FROM GeneratedImageEntity")
    fun getCount(): Int

    @Query("DELETE FROM GeneratedImageEntity WHERE uid = :uid")
    fun deleteOneRecents(uid: Long)

    /**
     * Removes the oldest limit rows (uid ASC), the end that getAll shows last; with fewer rows than
     * limit, every row goes.
     */
    @Query("DELETE FROM GeneratedImageEntity WHERE uid IN (SELECT uid FROM GeneratedImageEntity ORDER BY uid ASC LIMIT :limit)")
    fun delete(limit: Int = ConfigurationConstants.GENERATED_IMAGE_LIMIT)
}
