/*
 * Shows the about screen full-screen by hiding the hosting MainActivity's toolbar and bottom
 * navigation once the view exists. Only the toolbar is shown again when the view is destroyed. The
 * layout is inflated without attaching it to the container, since the fragment manager adds it.
 */
package com.project.app.about.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.project.app.about.R
import com.project.app.view.activity.MainActivity

class AboutFragment : Fragment() {

    /**
     * The lazy cast runs on first use, after attachment; any host other than MainActivity throws
     * ClassCastException.
     */
    private val baseActivity: MainActivity by lazy {
        activity as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(container?.context).inflate(R.layout.fragment_about,
            container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.hideToolBar(true)
        baseActivity.hideBottomNavigation(true)
    }

    override fun onDestroyView() {
        baseActivity.hideToolBar(false)
        super.onDestroyView()
    }
}
