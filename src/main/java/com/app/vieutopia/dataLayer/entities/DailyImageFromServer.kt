/*
 * Wraps one daily image record in its image_of_the_day field.
 */
package com.app.vieutopia.dataLayer.entities

data class DailyImageFromServer(
    var image_of_the_day: DailyImageFromServerStructure,
)
