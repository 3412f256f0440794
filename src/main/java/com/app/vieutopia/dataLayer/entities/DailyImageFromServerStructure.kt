/*
 * Holds the style, prompt and image strings of one daily image.
 */
package com.app.vieutopia.dataLayer.entities

data class DailyImageFromServerStructure(
    var style: String,
    var prompt: String,
    var image: String,
)
