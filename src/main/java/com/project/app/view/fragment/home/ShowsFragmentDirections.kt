/*
 * Builds the NavDirections for the action R.id.navigationFromShowsFragmentToViewContentFragment.
 * The private constructor leaves the companion function as the only entry point.
 */
package com.project.app.view.fragment.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.project.app.R

class ShowsFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument the id is 0, and that 0 still goes into the bundle under "id".
     */
    fun navigationFromShowsFragmentToViewContentFragment(id: Int = 0): NavDirections =
        NavigationFromShowsFragmentToViewContentFragment(id)
  }

  private data class NavigationFromShowsFragmentToViewContentFragment(
    val id: Int = 0
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("id", this.id)
      return result
    }

    override fun getActionId(): Int = R.id.navigationFromShowsFragmentToViewContentFragment
  }
}
