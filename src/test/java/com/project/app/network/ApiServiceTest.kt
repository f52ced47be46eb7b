/*
 * Checks each ApiService endpoint against the JSON that the same server returns for a plain URL,
 * once NewsApi has set the base URL.
 */
package com.project.app.network

import com.google.gson.Gson
import com.project.app.NewsApi
import com.project.app.model.Update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    @Test
    fun everyEndpointAnswersAtTheConfiguredBaseUrl() = runBlocking {
        // This must run before ApiService.retrofitService is first read, since that client takes
        // api.baseUrl only once.
        NewsApi.baseUrl
        val api = ApiService.retrofitService
        mapOf(
            "topstories" to api.getTopStories(), "newstories" to api.getNewStories(),
            "beststories" to api.getBestStories(), "askstories" to api.getAskStories(),
            "showstories" to api.getShowStories(), "jobstories" to api.getJobStories()
        ).forEach { (list, call) -> assertEquals(list, NewsApi.ids(list), call.await().body()) }

        val story = NewsApi.item(NewsApi.ids("topstories").first())
        // Each item endpoint is called with the same story id and must return an identical item.
        listOf(api::getStory, api::getAsk, api::getJob, api::getComment, api::getPoll, api::getPart)
            .forEach { assertEquals(story, it(story.id).await().body()) }
        // Id 1 gives a null body here.
        assertNull(api.getStory(1).await().body())
        assertEquals(story.by, api.getUser(story.by).await().body()!!.id)
        assertEquals(NewsApi.get("maxitem.json").toInt(), api.getMaxItem().await().body())
        assertEquals(Gson().fromJson(NewsApi.get("updates.json"), Update::class.java), api.getUpdates().await().body())
    }
}
