/*
 * Builds the NavDirections that move from the jobs list to the content screen, carrying one Int
 * argument.
 */
package com.project.app.view.fragment.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.project.app.R

class JobsFragmentDirections private constructor() {
  companion object {
    fun navigationFromJobsFragmentToViewContentFragment(id: Int = 0): NavDirections =
        NavigationFromJobsFragmentToViewContentFragment(id)
  }

  private data class NavigationFromJobsFragmentToViewContentFragment(
    val id: Int = 0
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The value is stored under the key "id", so the destination must read that same key. It is
      // 0 when no id is given.
      result.putInt("id", this.id)
      return result
    }

    override fun getActionId(): Int = R.id.navigationFromJobsFragmentToViewContentFragment
  }
}
