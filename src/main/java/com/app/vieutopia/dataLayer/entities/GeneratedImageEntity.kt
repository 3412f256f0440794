/*
 * Room row for one generated image, with its prompt, image URL and integer style code.
 */
package com.app.vieutopia.dataLayer.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GeneratedImageEntity(
    @PrimaryKey val uid: Long,
    @ColumnInfo(name = "prompt") val prompt: String,
    @ColumnInfo(name = "imageUrl") val imageUrl: String,
    @ColumnInfo(name = "style") val style: Int,
) {
    /**
     * Uses the current epoch millisecond as the uid, so rows made later get larger keys.
     */
    constructor(prompt: String, imageUrl: String, style: Int) : this(System.currentTimeMillis(),prompt, imageUrl, style)
}
