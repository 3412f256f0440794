/*
 * Lazily creates, on first access, the single service implementation that repositories share.
 */
package com.app.vieutopia.dataLayer.network

object VieutopiaApi {
    val retrofitService : VieutopiaApiService by lazy { retrofit.create(VieutopiaApiService::class.java) }
}
