package com.project.core.framework

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection

abstract class BaseFragment : Fragment() {

  /**
   * Resolved once on first use; throws if the host activity is not a BaseActivity.
   */
  val baseActivity: BaseActivity by lazy { activity as BaseActivity }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager adds the view itself.
    return LayoutInflater.from(context).inflate(layout(), container, false)
  }

  @LayoutRes abstract fun layout(): Int

  open fun onStateChanged(state: UIState) {}

  /**
   * You can override the onBackPressed function to customize navigation
   */
  open fun onBackPressed(): Boolean {
    // Returns false when this nav controller has nothing left to pop.
    return findNavController().popBackStack()
  }

  private val onBackPressedCallback by lazy {
    // Enabled from the start, so it takes every back press while registered. A press that
    // onBackPressed leaves unhandled goes on to the activity's own back handling.
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (!onBackPressed()) {
          isEnabled = false
          baseActivity.onBackPressedDispatcher.onBackPressed()
          isEnabled = true
        }
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed.
    baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
  }

  // One observer per fragment: observing again when the view comes back adds nothing, and a state
  // already delivered is not delivered again.
  private val stateObserver = Observer<UIState> { state -> onStateChanged(state) }

  fun setUpViewModel(vararg baseViewModel: BaseViewModel) {
    baseViewModel.forEach { viewModel ->
      viewModel.onStateChanged.observe(this, stateObserver)
    }
  }

  override fun onDestroyView() {
    // The same lazy callback is re-added for each new view, so it is removed here first.
    onBackPressedCallback.remove()
    super.onDestroyView()
  }

  override fun onAttach(context: Context) {
    // Injection precedes super.onAttach, so fields are ready before child fragments are restored.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  /**
   * @param permissions Required permissions to running app
   */
  fun needPermissions(
    permissions: List<String>,
    requestCode: Int
  ) {
    val permissionsToRequest = baseActivity.collectPermissionToRequest(permissions)
    if (permissionsToRequest.isNotEmpty()) {
      // The fragment's own request, so the result comes back to this fragment.
      requestPermissions(permissionsToRequest, requestCode)
    }
  }

}
