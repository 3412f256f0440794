package com.app.vieutopia.dataLayer.repositories

import com.app.vieutopia.dataLayer.entities.DailyImageFromServer
import com.app.vieutopia.dataLayer.network.VieutopiaApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Repository pattern for fetching the daily image
 * @property defaultDispatcher Dispatcher default set to IO
 */
class EventsRepository(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO)
{
    /**
     * Switches to the dispatcher before the request; a non-success response is returned, not
     * thrown.
     */
    suspend fun getDailyImage(): Response<DailyImageFromServer> = withContext(defaultDispatcher) {
        VieutopiaApi.retrofitService.getDailyImage()
    }
}
