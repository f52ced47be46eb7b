/*
 * Loads stories, jobs and shows through the repository and hands each result to the view with
 * setState, emitting content and then a UIState.Network with the response info. The list loaders
 * first emit UIState.Loading, fetch a list of ids, and then request the items 20 ids at a time.
 * Each chunk's flow is collected in turn, so the view receives the content batch by batch. Story
 * ids are kept in topStoryIds between calls.
 */
package com.project.app.view.viewmodel

import com.project.app.model.Item
import com.project.app.repository.NewsRepository
import com.project.app.view.state.JobsState
import com.project.app.view.state.NewsState
import com.project.app.view.state.ShowsState
import com.project.app.view.state.ViewContentState
import com.project.core.framework.BaseViewModel
import com.project.core.framework.UIState
import com.project.core.utils.DLog
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class NewsViewModel @Inject constructor(private val repository: NewsRepository): BaseViewModel() {
    //---------------------------------------------------------------------
    // Variables
    private var executionTime: Long = 0
    enum class StoryType {
        TOP_STORIES, NEW_STORIES, BEST_STORIES
    }
    //---------------------------------------------------------------------
    // Cache
    private var topStoryIds: MutableList<Int> = mutableListOf()
    fun getStory(id: Int) {
        launch {
            repository.getStory(id).let { response ->
                // A story that failed to load has no url, so the story screen shows its error dialog.
                setState(ViewContentState(response.data ?: Item()))
                setState(UIState.Network(response.info))
            }
        }
    }
    fun getTopStories(
        type: StoryType = StoryType.TOP_STORIES,
        reset: Boolean = false
    ) {
        setState(UIState.Loading())
        // Clearing forces the ids to be fetched again, and that is the only way a different type
        // takes effect once the cache holds ids.
        if (reset) {
            topStoryIds.clear()
        }
        launch {
            // Start time for the duration logged at the end of this coroutine.
            executionTime = System.currentTimeMillis()
            // With a cached list, the requested type is ignored and the same ids are reused.
            if (topStoryIds.isEmpty()) {
                topStoryIds.addAll(
                    when(type) {
                        StoryType.TOP_STORIES -> repository.getTopStories()
                        StoryType.NEW_STORIES -> repository.getNewStories()
                        StoryType.BEST_STORIES -> repository.getBestStories()
                    }.data.orEmpty()
                )
            }
            // For example, 45 ids give chunks of 20, 20 and 5. Each collect suspends until its
            // flow completes, so the chunks are fetched one after another.
            topStoryIds.chunked(20).forEach { chunk ->
                repository.getStories(*chunk.toIntArray()).collect { response ->
                    setState(NewsState(response.data!!))
                    setState(UIState.Network(response.info))
                }
            }
            DLog.i("ExecutionTime", (System.currentTimeMillis() - executionTime).toString())
        }
    }
    fun getTopJobs() {
        setState(UIState.Loading())
        launch {
            // If the id request returns no data, no chunks are fetched and only the network info
            // below is emitted.
            repository.getTopJobs().let { response ->
                response.data?.chunked(20)?.forEach { chunk ->
                    repository.getJobs(*chunk.toIntArray()).collect { jobsResponse ->
                        jobsResponse.data?.let {
                            setState(JobsState(it))
                        }
                        setState(UIState.Network(jobsResponse.info))
                    }
                }
                // This runs after all chunks, so the id request's info reaches the view last.
                setState(UIState.Network(response.info))
            }
        }
    }
    fun getTopShows() {
        setState(UIState.Loading())
        launch {
            repository.getTopShows().let { response ->
                response.data?.chunked(20)?.forEach { chunk ->
                    repository.getShows(*chunk.toIntArray()).collect { showsResponse ->
                        showsResponse.data?.let {
                            setState(ShowsState(it))
                        }
                        setState(UIState.Network(showsResponse.info))
                    }
                }
                setState(UIState.Network(response.info))
            }
        }
    }
}
