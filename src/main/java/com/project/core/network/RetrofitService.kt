/*
 * Wraps a configured Retrofit instance and creates API interfaces from it. Builder collects
 * converter and call-adapter factories and OkHttp timeouts, and build joins them with the base URL
 * into one Retrofit.
 */
package com.project.core.network

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class RetrofitService private constructor(private val retrofit: Retrofit) {

    /**
     * Each call makes a new proxy from the same Retrofit, so all services share one OkHttp client.
     */
    fun <T> service(service: Class<T>): T = retrofit.create(service)

    class Builder {
        private val retrofit = Retrofit.Builder()
        private val client = OkHttpClient.Builder()
        // lateinit: build reads it only when the api.baseUrl property is unset, so leaving both
        // unset throws when build runs.
        private lateinit var baseUrl: String

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun converterFactory(factory: Converter.Factory) = apply { retrofit.addConverterFactory(factory) }

        fun addCallAdapterFactory(factory: CallAdapter.Factory) = apply { retrofit.addCallAdapterFactory(factory) }

        // Given in milliseconds; the OkHttp client picks up these timeouts only when build runs.
        fun setConnectTimeOut(millis: Long) = apply { client.connectTimeout(millis, TimeUnit.MILLISECONDS) }

        fun setReadTimeOut(millis: Long) = apply { client.readTimeout(millis, TimeUnit.MILLISECONDS) }

        /**
         * The system property api.baseUrl, when set, takes the place of the given base URL.
         */
        fun build() = RetrofitService(
            retrofit.baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl).client(client.build()).build()
        )
    }

    companion object {
        const val BASE_URL_PROPERTY = "api.baseUrl"
    }
}
