package com.project.app.view.fragment.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.project.app.R
import com.project.app.view.adapter.NewsRecyclerAdapter
import com.project.app.view.state.NewsState
import com.project.app.view.viewmodel.NewsViewModel
import com.project.app.view.viewmodel.NewsViewModel.StoryType.BEST_STORIES
import com.project.app.view.viewmodel.NewsViewModel.StoryType.NEW_STORIES
import com.project.app.view.viewmodel.NewsViewModel.StoryType.TOP_STORIES
import com.project.core.framework.UIState
import com.project.core.utils.PreferenceUtils
import javax.inject.Inject

/**
 * Base for the story list. The adapter only appends items, so every fresh load must clear it
 * first.
 */
class NewsFragment : BaseListFragment() {

    @Inject
    lateinit var newsViewModel: NewsViewModel
    private val newsRecyclerAdapter by lazy { NewsRecyclerAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(context) }
    // Stored sort preference, falling back to top stories for unknown values
    private val sortType
        // Uses context!!, so this must be read after the fragment is attached. The preference is
        // read on every use, so a choice made later through the sort menu is kept.
        get() = when (PreferenceUtils.get<String>(context!!, "sort_news", String::class)) {
            TOP_STORIES.name -> TOP_STORIES
            NEW_STORIES.name -> NEW_STORIES
            BEST_STORIES.name -> BEST_STORIES
            else -> TOP_STORIES
        }
    // One observer per fragment: observing again when the view comes back adds nothing, and a
    // choice already handled is not delivered again.
    private val sortObserver = Observer<NewsViewModel.StoryType> {
        newsRecyclerAdapter.clearItems()
        newsRecyclerAdapter.notifyDataSetChanged()
        changeHeaderTitle(it)
        mainActivity.showLoadingDialog()
        // The reset drops the ids of the order shown before.
        newsViewModel.getTopStories(it, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel(newsViewModel)
        mainActivity.hideOptionMenu(false)

        changeHeaderTitle(sortType)
        requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).adapter = newsRecyclerAdapter
        requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).layoutManager = layoutManager

        // A sort change empties the list and refreshes the view before the new request, so stories
        // of the old type are never shown alongside the new ones.
        mainActivity.sortMenuLiveData.observe(this, sortObserver)

        // The first load uses the stored sort type. Rows kept from before the view was destroyed
        // are shown again as they are, and a choice the sort menu has posted is loaded by
        // sortObserver when it is first delivered.
        if (newsRecyclerAdapter.itemCount == 0 && mainActivity.sortMenuLiveData.value == null) {
            newsViewModel.getTopStories(sortType, true)
            mainActivity.showLoadingDialog()
        }
        newsRecyclerAdapter.addOnItemClickListener { _, _, item ->
            findNavController().navigate(
                NewsFragmentDirections.navigationFromNewFragmentToViewContentFragment(
                    item.id
                )
            )
        }
    }

    override fun onStateChanged(state: UIState) {
        when (state) {
            is UIState.Loading -> {
                mainActivity.showLoadingDialog()
                showLoadingBottom()
            }
            is UIState.Network -> {
                mainActivity.hideLoadingDialog()
                hideLoadingBottom()
            }
            is NewsState -> {
                // Results are appended, not replaced. Callers that want a fresh list must clear
                // the adapter before requesting it.
                newsRecyclerAdapter.appendItems(state.items)
                newsRecyclerAdapter.notifyDataSetChanged()
                // The swipe indicator stops only when news data arrives, not on a network state.
                stopSwipeRefresh()
            }
        }
    }

    override fun onSwipeRefresh() {
        // Clearing without notifying leaves the old rows visible until the next NewsState arrives
        // and notifies the adapter.
        newsRecyclerAdapter.clearItems()
        newsViewModel.getTopStories(sortType, true)
    }

    private fun changeHeaderTitle(storyType: NewsViewModel.StoryType) {
        when (storyType) {
            TOP_STORIES -> {
                mainActivity.setToolbarTitle(getString(R.string.top_stories))
            }
            NEW_STORIES -> {
                mainActivity.setToolbarTitle(getString(R.string.new_stories))
            }
            BEST_STORIES -> {
                mainActivity.setToolbarTitle(getString(R.string.best_stories))
            }
        }
    }

}
