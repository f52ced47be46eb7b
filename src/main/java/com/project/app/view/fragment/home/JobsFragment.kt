/*
 * Shows the top jobs list. It feeds NewsViewModel states into the shared list base and opens the
 * content screen when an item is tapped. Only the first load, when the adapter is empty, calls
 * getTopJobs and shows the full-screen dialog. Loading and Network states show or hide both
 * loaders. Each JobsState adds its items and stops the swipe spinner. A swipe refresh clears the
 * rows before reloading, so the next JobsState replaces the list instead of adding to it.
 */
package com.project.app.view.fragment.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.project.app.R
import com.project.app.view.adapter.NewsRecyclerAdapter
import com.project.app.view.state.JobsState
import com.project.app.view.viewmodel.NewsViewModel
import com.project.core.framework.UIState
import javax.inject.Inject

class JobsFragment : BaseListFragment() {

    @Inject
    lateinit var newsViewModel: NewsViewModel

    /**
     * This is kept across view recreation, which is why the base class detaches it in
     * onDestroyView.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * The adapter keeps its rows after the view is destroyed, so the item count check below can
     * skip reloading.
     */
    private val jobRecyclerAdapter: NewsRecyclerAdapter by lazy {
        NewsRecyclerAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel(newsViewModel)
        mainActivity.hideOptionMenu(true)
        mainActivity.setToolbarTitle(getString(R.string.job))

        requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).adapter = jobRecyclerAdapter
        requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).layoutManager = layoutManager
        // The full-screen dialog covers the first load. Later Loading states also show the bottom
        // spinner. Rows kept from before the view was destroyed are shown again without a load.
        if (jobRecyclerAdapter.itemCount == 0) {
            newsViewModel.getTopJobs()
            mainActivity.showLoadingDialog()
        }

        // The tapped item's id becomes the navigation argument for the content screen.
        jobRecyclerAdapter.addOnItemClickListener { _, _, item ->
            findNavController().navigate(JobsFragmentDirections.navigationFromJobsFragmentToViewContentFragment(item.id))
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
            is JobsState -> {
                jobRecyclerAdapter.appendItems(state.items)
                // The whole list is redrawn because appendItems does not report which positions
                // changed.
                jobRecyclerAdapter.notifyDataSetChanged()
                stopSwipeRefresh()
            }
        }
    }

    override fun onSwipeRefresh() {
        jobRecyclerAdapter.clearItems()
        newsViewModel.getTopJobs()
    }

}
