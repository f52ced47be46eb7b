package com.project.app.repository

import com.project.app.model.Item
import com.project.core.network.BaseResponse
import com.project.core.repository.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewsRepository(
    private val localRepository: NewsLocalRepository,
    private val remoteRepository: NewsRemoteRepository
) : BaseRepository() {

    /**
     * Passes the remote result through; id lists are never cached here.
     */
    suspend fun getTopStories(): BaseResponse<List<Int>> {
        val response = remoteRepository.getTopStories()
        return response
    }

    suspend fun getNewStories(): BaseResponse<List<Int>> {
        val response = remoteRepository.getNewStories()
        return response
    }

    suspend fun getBestStories(): BaseResponse<List<Int>> {
        val response = remoteRepository.getBestStories()
        return response
    }

    suspend fun getStory(id: Int): BaseResponse<Item> {
        val response = remoteRepository.getStory(id)
        return response
    }

    suspend fun getTopShows(): BaseResponse<List<Int>> {
        val response = remoteRepository.getTopShows()
        return response
    }

    suspend fun getTopJobs(): BaseResponse<List<Int>> {
        val response = remoteRepository.getTopJobs()
        return response
    }

    /**
     * Returns a cold flow that emits one response: cached items first, then any fetched remotely.
     * Nothing runs until it is collected.
     */
    suspend fun getStories(vararg id: Int): Flow<BaseResponse<ArrayList<Item>>> {
        return flow {
            var info = BaseResponse.Info(BaseResponse.ResponseStatus.SUCCESS, "Fetch from local database")
            // The cast gives a mutable list, so remote items can be appended after the cached
            // ones.
            val list = localRepository.getStoriesAsync(*id.toTypedArray().toIntArray()) as ArrayList<Item>
            // Ids that are not cached locally and must be fetched remotely
            val noLocalData = id.filter { !list.map { item -> item.id }.contains(it) }.toTypedArray().toIntArray()
            // The remote call happens only when the cache lacks some ids. For ids [1, 2, 3] with 1
            // and 3 cached, only [2] is requested.
            if (id.size != list.size) {
                val remoteResponse            = remoteRepository.getStoriesAsync(*noLocalData)
                // Remote items are cached before being returned, so a later call for the same ids
                // can be served locally.
                remoteResponse.data?.let { it1 -> localRepository.cacheItems(*it1.toTypedArray()) }
                remoteResponse.data?.let { it1 -> list.addAll(it1) }
                // The remote status replaces the local one even when no data came back.
                info = remoteResponse.info
            }
            emit(BaseResponse(info, list))
        }
    }

    /**
     * Same cache-then-remote flow as getStories, for shows.
     */
    suspend fun getShows(vararg id: Int): Flow<BaseResponse<ArrayList<Item>>> {
        return flow {
            var info = BaseResponse.Info(BaseResponse.ResponseStatus.SUCCESS, "Fetch from local database")
            val list = localRepository.getShowsAsync(*id.toTypedArray().toIntArray()) as ArrayList<Item>
            // Ids that are not cached locally and must be fetched remotely
            val noLocalData = id.filter { !list.map { item -> item.id }.contains(it) }.toTypedArray().toIntArray()
            if (id.size != list.size) {
                val remoteResponse            = remoteRepository.getShowsAsync(*noLocalData)
                remoteResponse.data?.let { it1 -> localRepository.cacheItems(*it1.toTypedArray()) }
                remoteResponse.data?.let { it1 -> list.addAll(it1) }
                info = remoteResponse.info
            }
            emit(BaseResponse(info, list))
        }
    }

    /**
     * Same cache-then-remote flow as getStories, for jobs.
     */
    suspend fun getJobs(vararg id: Int): Flow<BaseResponse<ArrayList<Item>>> {
        return flow {
            var info = BaseResponse.Info(BaseResponse.ResponseStatus.SUCCESS, "Fetch from local database")
            val list = localRepository.getJobsAsync(*id.toTypedArray().toIntArray()) as ArrayList<Item>
            // Ids that are not cached locally and must be fetched remotely
            val noLocalData = id.filter { !list.map { item -> item.id }.contains(it) }.toTypedArray().toIntArray()
            if (id.size != list.size) {
                val remoteResponse            = remoteRepository.getJobsAsync(*noLocalData)
                remoteResponse.data?.let { it1 -> localRepository.cacheItems(*it1.toTypedArray()) }
                remoteResponse.data?.let { it1 -> list.addAll(it1) }
                info = remoteResponse.info
            }
            emit(BaseResponse(info, list))
        }
    }
}
