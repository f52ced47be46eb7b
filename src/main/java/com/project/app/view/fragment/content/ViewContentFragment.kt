/*
 * Shows one story in a full-screen WebView after hiding the activity's bottom navigation and
 * toolbar. It asks NewsViewModel for the story by the id from the navigation arguments. When a
 * ViewContentState arrives, it loads the story's url, or shows an error dialog if the url is
 * empty. The activity's loading dialog is shown before the first load and before each link
 * navigation, and hidden when a page finishes. Back presses step back through WebView history
 * first, and leaving the view restores the toolbar and destroys the WebView.
 */
package com.project.app.view.fragment.content

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.navArgs

import com.project.app.R
import com.project.app.view.activity.MainActivity
import com.project.app.view.state.ViewContentState
import com.project.app.view.viewmodel.NewsViewModel
import com.project.core.framework.BaseFragment
import com.project.core.framework.UIState
import com.project.core.utils.DLog
import com.project.core.utils.FirebaseAnalyticsManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_content_fragment.*

class ViewContentFragment : BaseFragment() {

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    @Inject
    lateinit var newsViewModel: NewsViewModel
    private val mainActivity by lazy { baseActivity as MainActivity }
    private val args: ViewContentFragmentArgs by navArgs()

    override fun layout(): Int = R.layout.view_content_fragment

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.hideBottomNavigation(true)
        setUpViewModel(newsViewModel)
        // The cache is cleared and disabled so each opening fetches the page fresh rather than
        // from a stored copy.
        web_view.clearCache(true)
        web_view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        web_view.settings.builtInZoomControls = true
        web_view.settings.displayZoomControls = false
        web_view.settings.javaScriptEnabled = true

        web_view.webViewClient = object : WebViewClient() {
            // Clears the back history once, after the first page has loaded
            private var clearHistory = true
            // This runs for every finished page, including link navigations, so it also closes the
            // dialog opened in shouldOverrideUrlLoading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mainActivity.hideLoadingDialog()
                if (clearHistory) {
                    view?.clearHistory()
                    clearHistory = false
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                mainActivity.showLoadingDialog()
                // Returning false lets the WebView load the link itself, and the dialog only
                // covers the wait.
                return false
            }
        }

        newsViewModel.getStory(args.id)
        mainActivity.showLoadingDialog()
        mainActivity.hideToolBar(true)
    }

    override fun onStateChanged(state: UIState) {
        when (state) {
            is ViewContentState -> {
                // With no url there is nothing to load, so the user gets a non-cancelable dialog
                // whose button goes back.
                if (state.item.url.isEmpty()) {
                    showErrorDialog()
                } else {
                    web_view.loadUrl(state.item.url)
                }
                DLog.i("Story", state.item.toString())
            }
        }
    }

    override fun onDestroyView() {
        mainActivity.hideToolBar(false)
        // The client is detached before destroy so late page callbacks cannot reach the activity's
        // loading dialog.
        web_view.webViewClient = null
        web_view.destroy()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // This returns true when the WebView consumed the press by going back a page.
        return if (web_view.canGoBack()) {
            web_view.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.dialog_error_title))
            .setMessage(getString(R.string.dialog_error_message))
            .setPositiveButton(getString(R.string.dialog_error_close)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                onBackPressed()
            }
            .setCancelable(false)
            .create()
            .show()
    }
}
