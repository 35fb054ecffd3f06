package com.bratatia.edf.controller.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The one Retrofit client of the app. Its base URL is the System property "edf.server"
 * (default http://127.0.0.1:8089/, where stubs/server listens); text parts go as plain text
 * (scalars before Gson), replies are read with Gson.
 */
object ServiceClientGenerator {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("edf.server", "http://127.0.0.1:8089/"))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)
}
