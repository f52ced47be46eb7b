/*
 * Declares the endpoints of a JSON news API and builds one shared Retrofit client for them in the
 * companion object. Each call returns a Deferred holding the raw Response, so callers await it and
 * check the status and body themselves. The list endpoints return item ids, which callers then
 * pass to the item/{id} calls to fetch each entry.
 */
package com.project.app.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.project.app.model.Item
import com.project.app.model.Update
import com.project.app.model.User
import com.project.core.network.RetrofitService
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiService {
    companion object {
        /**
         * Built once, on first access to the companion. Gson parses the bodies, the coroutine
         * adapter wraps each call in a Deferred, and the connect and read timeouts are 3000 ms
         * each.
         */
        val retrofitService: ApiService = RetrofitService.Builder()
            .baseUrl("https://hacker-news.firebaseio.com/v0/")
            .converterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .setConnectTimeOut(3000L)
            .setReadTimeOut(3000L)
            .build()
            .service(ApiService::class.java)
    }

    /**
     * Each list endpoint returns integer ids only, not items.
     */
    @GET("askstories.json")
    fun getAskStories(): Deferred<Response<MutableList<Int>>>

    @GET("topstories.json")
    fun getTopStories(): Deferred<Response<MutableList<Int>>>


    @GET("beststories.json")
    fun getBestStories(): Deferred<Response<MutableList<Int>>>

    @GET("newstories.json")
    fun getNewStories(): Deferred<Response<MutableList<Int>>>

    @GET("jobstories.json")
    fun getJobStories(): Deferred<Response<MutableList<Int>>>

    @GET("showstories.json")
    fun getShowStories(): Deferred<Response<MutableList<Int>>>

    /**
     * These six methods share one path and one return type, so only their names differ. For
     * example, getJob(5) and getStory(5) both request item/5.json.
     */
    @GET("item/{id}.json")
    fun getStory(@Path("id") id: Int): Deferred<Response<Item>>

    @GET("item/{id}.json")
    fun getAsk(@Path("id") id: Int): Deferred<Response<Item>>

    @GET("item/{id}.json")
    fun getJob(@Path("id") id: Int): Deferred<Response<Item>>

    @GET("item/{id}.json")
    fun getComment(@Path("id") id: Int): Deferred<Response<Item>>

    @GET("item/{id}.json")
    fun getPoll(@Path("id") id: Int): Deferred<Response<Item>>

    @GET("item/{id}.json")
    fun getPart(@Path("id") id: Int): Deferred<Response<Item>>

    /**
     * User ids are strings, unlike item ids, and go straight into the path.
     */
    @GET("user/{id}.json")
    fun getUser(@Path("id") id: String): Deferred<Response<User>>

    @GET("maxitem.json")
    fun getMaxItem(): Deferred<Response<Int>>

    @GET("updates.json")
    fun getUpdates(): Deferred<Response<Update>>
}
