/*
 * Shared base for list screens that use the news_fragment layout, where it finds a RecyclerView, a
 * SwipeRefreshLayout and a bottom Lottie loader by id. When the view is created it leaves
 * full-screen mode, shows or hides the activity's bottom navigation by scroll direction, and
 * passes pull-to-refresh gestures to the abstract onSwipeRefresh. The subclass must call
 * stopSwipeRefresh once new data arrives, or the spinner keeps running. Subclasses use the
 * bottom-loader helpers to show or hide that loader as their state changes.
 */
package com.project.app.view.fragment.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.project.app.R
import com.project.app.view.activity.MainActivity
import com.project.core.framework.BaseFragment

abstract class BaseListFragment : BaseFragment() {

    /**
     * The cast runs on first access and is then cached; it throws ClassCastException if the host
     * activity is not a MainActivity.
     */
    val mainActivity: MainActivity by lazy {
        baseActivity as MainActivity
    }

    override fun layout(): Int {
        return R.layout.news_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.disableWindowFullScreen()
        requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A dy of 0 falls into the else branch, so it shows the navigation bar.
                if (dy > 0) {
                    // Scrolling down
                    mainActivity.hideBottomNavigation(true)
                } else {
                    // Scrolling up
                    mainActivity.hideBottomNavigation(false)
                }
            }
        })


        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                val refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                // onSwipeRefresh is called only while the refresh spinner is showing.
                if (refresh.isRefreshing) {
                    // We update the elements
                    onSwipeRefresh()
                }
            }
        })
    }

    abstract fun onSwipeRefresh()

    fun stopSwipeRefresh() {
        val refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        refresh.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the layout manager and adapter lets a subclass that keeps them across view
        // recreation attach them again to the next RecyclerView, because a LayoutManager cannot
        // belong to two RecyclerViews.
        requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).layoutManager = null
        requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).adapter = null
    }

    fun showLoadingBottom() {
        if (requireView().findViewById<LottieAnimationView>(R.id.loading_bottom).visibility != View.VISIBLE) {
            requireView().findViewById<LottieAnimationView>(R.id.loading_bottom).visibility =
                View.VISIBLE
        }
    }

    fun hideLoadingBottom() {
        if (requireView().findViewById<LottieAnimationView>(R.id.loading_bottom).visibility == View.VISIBLE) {
            requireView().findViewById<LottieAnimationView>(R.id.loading_bottom).visibility =
                View.GONE
        }
    }

    /**
     * This checks whether the animation is running, not whether the view is visible.
     */
    fun isLoading() = requireView().findViewById<LottieAnimationView>(R.id.loading_bottom).isAnimating

    override fun onBackPressed(): Boolean {
        // Back finishes the host activity instead of going back within the fragment stack.
        baseActivity.finish()
        return true
    }


}
