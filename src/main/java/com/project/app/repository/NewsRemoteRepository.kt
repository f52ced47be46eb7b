/*
 * Fetches stories and jobs through ApiService and wraps each result in a BaseResponse, using
 * helpers inherited from BaseRepository. The single-call methods pass one api call to
 * fetchDataFromApi. The list methods either load the item ids first or take them as arguments,
 * then load each item and keep only those whose data is non-null, in the order of the ids.
 */
package com.project.app.repository

import com.project.app.model.Item
import com.project.app.network.ApiService
import com.project.core.network.BaseResponse
import com.project.core.repository.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import retrofit2.Response

class NewsRemoteRepository @Inject constructor(private val api: ApiService): BaseRepository() {

    suspend fun getTopStories(): BaseResponse<List<Int>> {
        return fetchDataFromApi { api.getTopStories() }
    }

    suspend fun getNewStories(): BaseResponse<List<Int>> {
        return fetchDataFromApi { api.getNewStories() }
    }

    suspend fun getBestStories(): BaseResponse<List<Int>> {
        return fetchDataFromApi { api.getBestStories() }
    }

    suspend fun getTopShows(): BaseResponse<List<Int>> {
        return fetchDataFromApi { api.getShowStories() }
    }

    suspend fun getTopJobs(): BaseResponse<List<Int>> {
        return fetchDataFromApi { api.getJobStories() }
    }

    suspend fun getStory(id: Int): BaseResponse<Item> {
        return fetchDataFromApi {  api.getStory(id) }
    }

    suspend fun getJob(id: Int): BaseResponse<Item> {
        return fetchDataFromApi {  api.getJob(id) }
    }

    /**
     * Loads the top-story ids, then awaits each story one at a time. The returned info is that of
     * the id request, so a story with null data is dropped without changing it; for example, ids
     * [5, 9] where 9 has no data give a list holding only story 5.
     */
    suspend fun getStoriesAsync(): BaseResponse<List<Item>> {
        val netStories: MutableList<Item> = mutableListOf()

        val res = getTopStories()
        res.data?.forEach {
            getStory(it).data?.let { story -> netStories.add(story) }
        }

        return BaseResponse(res.info, netStories)
    }

    /**
     * Every Deferred is collected before any is read, so the requests can be in flight together.
     * Info ends up as that of the last id's response.
     */
    suspend fun getStoriesAsync(vararg id: Int): BaseResponse<List<Item>> {
        val netStories: MutableList<Item> = mutableListOf()
        lateinit var info: BaseResponse.Info

        val responses = mutableListOf<Deferred<Response<Item>>>()

        id.forEach {
            responses.add(api.getStory(it))
        }

        responses.forEach {
            val res = readResponse(it)
            info = res.info
            res.data?.let { story -> netStories.add(story) }
        }

        return BaseResponse(info, netStories)
    }

    /**
     * Uses the same two-pass flow as the id-based getStoriesAsync.
     */
    suspend fun getShowsAsync(vararg id: Int): BaseResponse<List<Item>> {
        val netStories: MutableList<Item> = mutableListOf()
        lateinit var info: BaseResponse.Info

        val responses = mutableListOf<Deferred<Response<Item>>>()

        id.forEach {
            responses.add(api.getStory(it))
        }

        responses.forEach {
            val res = readResponse(it)
            info = res.info
            res.data?.let { story -> netStories.add(story) }
        }

        return BaseResponse(info, netStories)
    }

    /**
     * Uses the same two passes, calling api.getJob for each id.
     */
    suspend fun getJobsAsync(vararg id: Int): BaseResponse<List<Item>> {
        val netJobs: MutableList<Item> = mutableListOf()
        lateinit var info: BaseResponse.Info

        val responses = mutableListOf<Deferred<Response<Item>>>()

        id.forEach {
            responses.add(api.getJob(it))
        }

        responses.forEach {
            val res = readResponse(it)
            info = res.info
            res.data?.let { story -> netJobs.add(story) }
        }

        return BaseResponse(info, netJobs)
    }

}
