/*
 * Provides id lists and item records by combining a local store with a remote source. The list
 * getters and getStory pass straight through to the remote repository. getStories, getShows and
 * getJobs read cached items first, fetch only the ids the cache lacks, write those results back
 * into the local store and emit the merged list once. Because they return cold flows, no lookup
 * runs until the returned flow is collected.
 */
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
     * Each list getter returns the remote response unchanged, with no local caching.
     */
    suspend fun getTopStories(): BaseResponse<List<Int>> {
        return remoteRepository.getTopStories()
    }

    suspend fun getNewStories(): BaseResponse<List<Int>> {
        return remoteRepository.getNewStories()
    }

    suspend fun getBestStories(): BaseResponse<List<Int>> {
        return remoteRepository.getBestStories()
    }

    suspend fun getStory(id: Int): BaseResponse<Item> {
        return remoteRepository.getStory(id)
    }

    suspend fun getTopShows(): BaseResponse<List<Int>> {
        return remoteRepository.getTopShows()
    }

    suspend fun getTopJobs(): BaseResponse<List<Int>> {
        return remoteRepository.getTopJobs()
    }

    /**
     * The result holds cached items first and remote ones after, so it need not follow the
     * requested id order; for ids 1, 2, 3 with 1 and 3 cached, only 2 is fetched and the list
     * becomes 1, 3, 2.
     */
    suspend fun getStories(vararg id: Int): Flow<BaseResponse<ArrayList<Item>>> {
        return flow {
            // This info is kept only when every id is found locally; otherwise the remote
            // response's info replaces it, even if that response carries no data.
            var info = BaseResponse.Info(BaseResponse.ResponseStatus.SUCCESS, "Fetch from local database")
            val list = localRepository.getStoriesAsync(*id) as ArrayList<Item>
            // Ids that are not cached locally and must be fetched remotely
            val noLocalData = id.filter { !list.map { item -> item.id }.contains(it) }.toIntArray()
            // Compares counts rather than id sets, so an empty id list skips the remote call and
            // emits an empty success.
            if (id.size != list.size) {
                val remoteResponse = remoteRepository.getStoriesAsync(*noLocalData)
                // Caching before merging lets later calls for the same ids be served locally.
                remoteResponse.data?.let { items -> localRepository.cacheItems(*items.toTypedArray()) }
                remoteResponse.data?.let { items -> list.addAll(items) }
                info = remoteResponse.info
            }
            emit(BaseResponse(info, list))
        }
    }

    /**
     * Uses the same cache-then-remote merge as getStories, with the show-specific local and remote
     * lookups.
     */
    suspend fun getShows(vararg id: Int): Flow<BaseResponse<ArrayList<Item>>> {
        return flow {
            var info = BaseResponse.Info(BaseResponse.ResponseStatus.SUCCESS, "Fetch from local database")
            val list = localRepository.getShowsAsync(*id) as ArrayList<Item>
            // Ids that are not cached locally and must be fetched remotely
            val noLocalData = id.filter { !list.map { item -> item.id }.contains(it) }.toIntArray()
            if (id.size != list.size) {
                val remoteResponse = remoteRepository.getShowsAsync(*noLocalData)
                remoteResponse.data?.let { items -> localRepository.cacheItems(*items.toTypedArray()) }
                remoteResponse.data?.let { items -> list.addAll(items) }
                info = remoteResponse.info
            }
            emit(BaseResponse(info, list))
        }
    }

    /**
     * Uses the same merge for jobs; a change to the merge rule has to be made in all three
     * methods.
     */
    suspend fun getJobs(vararg id: Int): Flow<BaseResponse<ArrayList<Item>>> {
        return flow {
            var info = BaseResponse.Info(BaseResponse.ResponseStatus.SUCCESS, "Fetch from local database")
            val list = localRepository.getJobsAsync(*id) as ArrayList<Item>
            // Ids that are not cached locally and must be fetched remotely
            val noLocalData = id.filter { !list.map { item -> item.id }.contains(it) }.toIntArray()
            if (id.size != list.size) {
                val remoteResponse = remoteRepository.getJobsAsync(*noLocalData)
                remoteResponse.data?.let { items -> localRepository.cacheItems(*items.toTypedArray()) }
                remoteResponse.data?.let { items -> list.addAll(items) }
                info = remoteResponse.info
            }
            emit(BaseResponse(info, list))
        }
    }
}
