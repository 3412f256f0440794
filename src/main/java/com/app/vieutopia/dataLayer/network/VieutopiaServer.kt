/*
 * Builds the Retrofit instance that VieutopiaApi uses, aimed at the configured server.
 */
package com.app.vieutopia.dataLayer.network

import com.app.vieutopia.constants.NetworkConstants

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Moshi decodes JSON into typed results, while ResponseBody results stay raw.
 */
internal val retrofit = Retrofit.Builder()
    .baseUrl(NetworkConstants.VIEUTOPIA_SERVER)
    .addConverterFactory(MoshiConverterFactory.create())
    .build()
