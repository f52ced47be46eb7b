package com.project.core.framework

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import dagger.android.AndroidInjection

abstract class BaseActivity : AppCompatActivity() {

  open fun onStateChange(state: UIState) {}

  @LayoutRes abstract fun layout(): Int

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection precedes super.onCreate so injected fields exist before restored fragments attach.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(layout())
  }

  /**
   * Observers are bound to this activity's lifecycle, so updates stop once it is destroyed.
   */
  fun setUpViewModel(vararg baseViewModel: BaseViewModel) {
    baseViewModel.forEach { viewModel ->
      viewModel.onStateChanged.observe(this, Observer { state -> onStateChange(state) })
    }
  }

  /**
   * Detaching, then attaching in a second transaction, rebuilds the fragment's view without a new
   * instance; since fragment 1.3 a detach and an attach in one transaction cancel out.
   */
  fun restartFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().detach(fragment).commitNowAllowingStateLoss()
    supportFragmentManager.beginTransaction().apply {
      attach(fragment)
      // Commits even after state is saved; the change can be lost if the activity is restored.
      commitAllowingStateLoss()
    }
  }

  fun changeFragment(@IdRes container: Int, fragment: Fragment, addToBackStack: Boolean, clearTop: Boolean) {
    if (clearTop) {
      // Empties the whole back stack, so the new fragment is left alone on it.
      supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    supportFragmentManager.beginTransaction().apply {
      replace(container, fragment, fragment.tag)
      if (addToBackStack) addToBackStack(fragment.tag)
      commitAllowingStateLoss()
    }
  }

   fun needPermissions(
    permissions: List<String>,
    requestCode: Int
  ) {
    val permissionsToRequest = collectPermissionToRequest(permissions)
    // Skips the system dialog when every permission is already granted.
    if (permissionsToRequest.isNotEmpty()) {
      ActivityCompat.requestPermissions(this, permissionsToRequest, requestCode)
    }
  }

  private fun isPermissionGranted(permission: String) =
      ActivityCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED

  /**
   * Iterate permission list to find if any of permissions not granted,if found add it to list and return that list
   */
  fun collectPermissionToRequest(permissions: List<String>) = ArrayList<String>().apply {
     permissions.forEach { permission ->
       if (!isPermissionGranted(permission)) add(permission)
    }
  }.toTypedArray()
}
