/*
 * Stores, lists and prunes generated-image records through AppDatabase's DAO. Every call looks up
 * the database again from the given context, and no call switches threads, so each runs on the
 * caller's thread.
 */
package com.app.vieutopia.dataLayer.repositories

import android.content.Context

import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.dataLayer.database.AppDatabase
import com.app.vieutopia.dataLayer.entities.GeneratedImageEntity

object AigcRepository {

    fun saveResult(context:Context, generatedImageEntity: GeneratedImageEntity){
        AppDatabase.getDatabase(context = context).generatedImageEntityDao().insertAll(generatedImageEntity)
    }

    fun getAllRecents(context:Context):List<GeneratedImageEntity>{
        return AppDatabase.getDatabase(context = context).generatedImageEntityDao().getAll()
    }

    /**
     * Pruning starts only once the stored count reaches twice GENERATED_IMAGE_LIMIT. For example,
     * with a limit of 10, nothing is deleted until 20 rows exist. Which rows are removed is
     * decided by the DAO's delete().
     */
    fun deleteRecents(context:Context){
        val generatedImageEntityDao = AppDatabase.getDatabase(context = context).generatedImageEntityDao()
        if(generatedImageEntityDao.getCount() >= ConfigurationConstants.GENERATED_IMAGE_LIMIT*2){
            generatedImageEntityDao.delete()
        }
    }

    fun deleteOneRecents(context:Context,deletedGeneratedImageEntity:GeneratedImageEntity){
        // Only the entity's uid is used, so its other fields are ignored.
        AppDatabase.getDatabase(context = context).generatedImageEntityDao().deleteOneRecents(deletedGeneratedImageEntity.uid)
    }
}
