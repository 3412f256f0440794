/*
 * Declares the server's GET endpoints for Retrofit: a config file decoded into
 * DailyImageFromServer, and three image-generation steps whose raw bodies are left to callers to
 * parse. Retrofit's Response does not throw on HTTP error codes, so callers must check
 * isSuccessful.
 */
package com.app.vieutopia.dataLayer.network

import com.app.vieutopia.dataLayer.entities.DailyImageFromServer

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VieutopiaApiService {

    @GET("static/config.json")
    suspend fun getDailyImage():Response<DailyImageFromServer>

    /**
     * Each argument is sent as a URL-encoded query parameter.
     */
    @GET("apis/generate")
    suspend fun generateIndex(
        @Query("username") username:String,
        @Query("string") string:String,
        @Query("style") style:String,
        @Query("direction") direction:String
    ): Response<ResponseBody>

    /**
     * Takes an index and an md5 value in addition to the username.
     */
    @GET("apis/access_transmissions")
    suspend fun generateImageStep2(
        @Query("username") username:String,
        @Query("index") index:String,
        @Query("md5") md5:String
    ):Response<ResponseBody>

    /**
     * Needs only the username and index.
     */
    @GET("apis/access_final")
    suspend fun generateImageStep3(
        @Query("username") username:String,
        @Query("index") index: String,
    ):Response<ResponseBody>
}
