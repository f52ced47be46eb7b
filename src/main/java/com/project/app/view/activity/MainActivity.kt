/*
 * Hosts the navigation graph with a bottom navigation bar, a toolbar and an overflow button that
 * opens a context menu for sorting news or opening About. A sort choice is saved in preferences
 * under "sort_news" and also posted to sortMenuLiveData for observers. Fragments call the public
 * helpers to slide the bottom bar, collapse the app bar, set the title, toggle the overflow
 * button, show a loading dialog or switch fullscreen flags.
 */
package com.project.app.view.activity

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.crashlytics.android.core.CrashlyticsCore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.project.app.R
import com.project.app.view.fragment.home.NewsFragmentDirections
import com.project.app.view.viewmodel.NewsViewModel
import com.project.core.utils.PreferenceUtils
import com.project.core.utils.SdkUtils
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppBaseActivity() {
   // Last value applied by hideBottomNavigation; starting at false means a first call with
   // hide=false does nothing.
   private var oldDirection = false

   // Emits the StoryType picked in the sort menu; postValue delivers it to observers on the main
   // thread.
   val sortMenuLiveData = MutableLiveData<NewsViewModel.StoryType>()

   // Not cancelable, so back or outside taps cannot close it; it stays until hideLoadingDialog
   // runs.
   private val progressDialog: AlertDialog by lazy {
      AlertDialog.Builder(this,R.style.DialogTheme)
         .setView(R.layout.layout_loading_dialog)
         .setCancelable(false)
         .create()
   }

   // Lazy so the lookup of nav_host_fragment runs on first use, after onCreate has set up the
   // views.
   private val navController by lazy { findNavController(R.id.nav_host_fragment) }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setSupportActionBar(toolbar)

      val navView: BottomNavigationView = findViewById(R.id.bottom_navigation)
      navView.setupWithNavController(navController)

      btn_more.setOnClickListener {
         // The menu is registered only for this click and unregistered in onContextMenuClosed, so
         // a plain long press on btn_more does not open it.
         registerForContextMenu(btn_more)
         // performLongClick(x, y) exists only from API 24 (N), so older devices use the
         // no-argument form; both open the context menu registered just above.
         SdkUtils.targetSdk(
                     Build.VERSION_CODES.N,
                     above = {
                        it.performLongClick(
                           0f,
                           0f
                        )
                     },
                     below = { it.performLongClick() }
                  )
      }
   }

   // Layout resource handed to BaseActivity through its layout() hook.
   override fun layout(): Int {
      return R.layout.activity_main
   }

   override fun onSupportNavigateUp(): Boolean {
      return navController.navigateUp()
   }

   override fun onContextMenuClosed(menu: Menu) {
      super.onContextMenuClosed(menu)
      unregisterForContextMenu(btn_more)
   }

   override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
      super.onCreateContextMenu(menu, v, menuInfo)
      menuInflater.inflate(R.menu.menu_header, menu)
      // Checks the item matching the stored sort; a missing or unknown value falls back to top
      // stories, e.g. a fresh install shows top stories checked.
      when(PreferenceUtils.get<String>(applicationContext,"sort_news",String::class)){
         NewsViewModel.StoryType.TOP_STORIES.name -> {
            menu?.findItem(R.id.menu_sort_by_top_stories)?.isChecked= true
         }
         NewsViewModel.StoryType.NEW_STORIES.name -> {
            menu?.findItem(R.id.menu_sort_by_new_stories)?.isChecked= true
         }
         NewsViewModel.StoryType.BEST_STORIES.name -> {
            menu?.findItem(R.id.menu_sort_by_best_stories)?.isChecked= true
         }
         else ->
            menu?.findItem(R.id.menu_sort_by_top_stories)?.isChecked= true
      }
   }


   // A sort item is first saved to preferences, then posted below, so the next menu opening and
   // the current observers agree.
   override fun onContextItemSelected(item: MenuItem?): Boolean {
      when (item?.itemId) {
         R.id.menu_sort_by_top_stories ->
            PreferenceUtils.put(applicationContext,"sort_news",NewsViewModel.StoryType.TOP_STORIES.name)
         R.id.menu_sort_by_new_stories ->
            PreferenceUtils.put(applicationContext,"sort_news",NewsViewModel.StoryType.NEW_STORIES.name)
         R.id.menu_sort_by_best_stories ->
            PreferenceUtils.put(applicationContext,"sort_news",NewsViewModel.StoryType.BEST_STORIES.name)
         R.id.menu_about ->{
            startAboutActivity()
         }
      }
      // Marks the tapped item checked, whichever item it is.
      item?.isChecked = true


      // Only the three sort items post a value; About just navigates.
      if(item?.itemId in arrayOf(R.id.menu_sort_by_top_stories,R.id.menu_sort_by_new_stories,R.id.menu_sort_by_best_stories)){
         sortMenuLiveData.postValue(
            when(item?.itemId){
               R.id.menu_sort_by_top_stories ->
                  NewsViewModel.StoryType.TOP_STORIES
               R.id.menu_sort_by_new_stories ->
                  NewsViewModel.StoryType.NEW_STORIES
               R.id.menu_sort_by_best_stories ->
                  NewsViewModel.StoryType.BEST_STORIES
               else ->
                  NewsViewModel.StoryType.TOP_STORIES
            }
         )
      }
      return super.onContextItemSelected(item)
   }

   // Slides the bar by its own height, e.g. height 168 px and hide=true animates translationY 0 to
   // 168 over 500 ms.
   fun hideBottomNavigation(
      hide: Boolean
   ) {
      var animator: ObjectAnimator
      if(hide){
         animator = ObjectAnimator.ofFloat(bottom_navigation,"translationY",0f,bottom_navigation.height.toFloat())
      }else{
         animator = ObjectAnimator.ofFloat(bottom_navigation,"translationY",bottom_navigation.height.toFloat(),0f)
      }
      // Repeated calls with the same value return here, so scrolling that keeps asking to hide
      // does not restart the animation.
      if (oldDirection == hide) {
         return
      }
      // Made visible before animating so the bar can slide back in even if it was set hidden.
      bottom_navigation.visibility = View.VISIBLE

      animator.duration = 500
      animator.start()

      oldDirection = hide
   }

   fun hideToolBar(
      hide: Boolean
   ){
      if(hide){
         // Collapses the app bar with animation; the else branch expands it again.
         appBarLayout.setExpanded(false,true)
      }else{
         appBarLayout.setExpanded(true,true)
      }
   }

   fun setToolbarTitle(title: String){
      txt_title.text = title
   }

   fun hideOptionMenu(
      hide: Boolean
   ) {
      if (hide) {
         btn_more.visibility = View.GONE
      } else {
         btn_more.visibility = View.VISIBLE
      }
   }

   fun showLoadingDialog(){
      // Guarded so repeated calls neither stack nor fail on an already closed dialog.
      if(!progressDialog.isShowing)
            progressDialog.show()
   }

   fun hideLoadingDialog(){
      if(progressDialog.isShowing)
         progressDialog.dismiss()
   }

   fun enableWindowFullScreen(){
      // disableWindowFullScreen clears these same two flags.
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
   }

   fun disableWindowFullScreen(){
      window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
   }

   fun startAboutActivity(){
      try {
         // navigate throws IllegalArgumentException when the current destination lacks this
         // action; the exception is logged to Crashlytics instead of crashing.
         navController.navigate(NewsFragmentDirections.navFromHomeToAbout())
      }catch (e: Exception){
         CrashlyticsCore.getInstance().logException(e)
      }
   }
}
