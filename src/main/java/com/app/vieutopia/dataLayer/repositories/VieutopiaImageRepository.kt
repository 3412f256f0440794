/*
 * Wraps the three image-generation endpoints so that each request runs on the injected dispatcher
 * and not on the caller's thread. Results are returned as raw Response bodies, and callers check
 * their status and parse them.
 */
package com.app.vieutopia.dataLayer.repositories

import com.app.vieutopia.dataLayer.network.VieutopiaApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Repository pattern for generating image (aigc)
 * @property defaultDispatcher Dispatcher default set to IO
 */
class VieutopiaImageRepository(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO)
{
    suspend fun generateImage(deviceId: String, prompt: String, style: String, portrait:String):Response<ResponseBody> = withContext(defaultDispatcher)
    {
        // Arguments map by position, so deviceId is sent as username, prompt as string and
        // portrait as direction.
        VieutopiaApi.retrofitService.generateIndex(deviceId, prompt, style, portrait)
    }

    /**
     * The index must be non-null. A null index throws NullPointerException before any request is
     * sent.
     */
    suspend fun generateImageStep2(deviceId: String, index: String?, md5Hashed:String):Response<ResponseBody> = withContext(defaultDispatcher)
    {
        VieutopiaApi.retrofitService.generateImageStep2(deviceId, index!!, md5Hashed)
    }

    /**
     * The return type is inferred from the service call as Response<ResponseBody>.
     */
    suspend fun generateImageStep3(deviceId: String, index:String?) = withContext(defaultDispatcher)
    {
        // The same non-null requirement on index applies here as in step 2.
        VieutopiaApi.retrofitService.generateImageStep3(deviceId,index!!)
    }
}
