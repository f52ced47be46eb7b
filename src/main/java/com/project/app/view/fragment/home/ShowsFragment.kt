/*
 * Shows a list of shows and opens the content screen for a tapped row. Data comes from the
 * injected view model's getTopShows and reaches onStateChanged, where each ShowsState batch is
 * appended to the adapter. The Loading and Network states show or hide the activity's loading
 * dialog and the bottom indicator. The adapter and layout manager are lazy fields of the fragment,
 * so they outlive the view and keep their rows when it is recreated.
 */
package com.project.app.view.fragment.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.project.app.R
import com.project.app.view.adapter.NewsRecyclerAdapter
import com.project.app.view.state.ShowsState
import com.project.app.view.viewmodel.NewsViewModel
import com.project.core.framework.UIState
import javax.inject.Inject

class ShowsFragment : BaseListFragment() {

    @Inject
    lateinit var newsViewModel: NewsViewModel
    private val showRecyclerAdapter by lazy { NewsRecyclerAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel(newsViewModel)
        // Passes true where NewsFragment passes false, since shows have no sort menu.
        mainActivity.hideOptionMenu(true)
        mainActivity.setToolbarTitle(getString(R.string.show))

        requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).adapter = showRecyclerAdapter
        requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).layoutManager = layoutManager

        // Loads the shows when the list is empty; rows kept from before the view was destroyed are
        // shown again. There is no sort choice here.
        if (showRecyclerAdapter.itemCount == 0) newsViewModel.getTopShows()
        showRecyclerAdapter.addOnItemClickListener { _, _, item ->
            findNavController().navigate(
                ShowsFragmentDirections.navigationFromShowsFragmentToViewContentFragment(item.id)
            )
        }
    }

    override fun onSwipeRefresh() {
        // Items are cleared without a notify call, so the old rows stay on screen until the next
        // batch triggers notifyDataSetChanged.
        showRecyclerAdapter.clearItems()
        newsViewModel.getTopShows()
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
                // Here the swipe spinner stops on the Network state rather than on the data state.
                stopSwipeRefresh()
            }
            is ShowsState -> {
                showRecyclerAdapter.appendItems(state.items)
                showRecyclerAdapter.notifyDataSetChanged()
            }
        }
    }
}
