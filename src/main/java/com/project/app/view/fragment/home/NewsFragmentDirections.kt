/*
 * Builds the navigation actions started from the news list. The companion's factories return plain
 * NavDirections: one carries the story id, 0 if none is given, under the key "id", and the other
 * is an action with no arguments.
 */
package com.project.app.view.fragment.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.project.app.R

class NewsFragmentDirections private constructor() {
  private data class NavigationFromNewFragmentToViewContentFragment(
    val id: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navigationFromNewFragmentToViewContentFragment

    override fun getArguments(): Bundle {
      // Each call makes a new Bundle, so no caller shares one.
      val result = Bundle()
      result.putInt("id", this.id)
      return result
    }
  }

  companion object {
    fun navigationFromNewFragmentToViewContentFragment(id: Int = 0): NavDirections =
        NavigationFromNewFragmentToViewContentFragment(id)

    fun navFromHomeToAbout(): NavDirections = ActionOnlyNavDirections(R.id.navFromHomeToAbout)
  }
}
