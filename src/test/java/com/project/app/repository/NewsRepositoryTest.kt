/*
 * Checks NewsRepository against a Room database from the Robolectric application and the live
 * Retrofit service, and checks NewsRemoteRepository against a server that has already stopped. The
 * first test caches one of three top-story ids under a changed title. It then expects the first
 * read to keep that title and take the other two titles from NewsApi.item, and a second read to
 * report the local database. The second test starts NewsApiServer only to get a port, stops it,
 * and expects a connection error with null data.
 */
package com.project.app.repository

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.project.app.NewsApi
import com.project.app.database.AppDatabase
import com.project.app.network.ApiService
import com.project.core.network.BaseResponse.ResponseStatus.CONNECTION_ERROR
import com.project.core.network.BaseResponse.ResponseStatus.SUCCESS
import com.project.stubs.NewsApiServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class NewsRepositoryTest {

    @Test
    fun cachedStoriesComeFromTheDatabaseAndOnlyTheMissingIdsFromTheApi() = runBlocking {
        // The value is discarded, so this line runs only for what reading NewsApi.baseUrl sets up,
        // before ApiService.retrofitService is used.
        NewsApi.baseUrl
        val db = AppDatabase.roomDatabase(RuntimeEnvironment.getApplication())
        val repository = NewsRepository(NewsLocalRepository(db), NewsRemoteRepository(ApiService.retrofitService))
        val ids = NewsApi.ids("topstories").take(3)
        // Only the first id is seeded, under the title "cached", so the next assertion can tell a
        // database hit from an API fetch.
        db.itemDao().insert(NewsApi.item(ids[0]).copy(title = "cached"))

        val first = repository.getStories(*ids.toIntArray()).first()
        assertEquals(SUCCESS, first.info.status)
        assertEquals(listOf("cached") + ids.drop(1).map { NewsApi.item(it).title }, first.data!!.map { it.title })

        val second = repository.getStories(*ids.toIntArray()).first()
        assertEquals("Fetch from local database", second.info.message)
        assertEquals(ids.toSet(), second.data!!.map { it.id }.toSet())
    }

    @Test
    fun aServerThatIsDownGivesAConnectionErrorWithoutData() = runBlocking {
        val server = NewsApiServer().start()
        val api = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(ApiService::class.java)
        server.stop()

        val response = NewsRemoteRepository(api).getTopStories()
        assertEquals(CONNECTION_ERROR, response.info.status)
        assertNull(response.data)
    }
}
