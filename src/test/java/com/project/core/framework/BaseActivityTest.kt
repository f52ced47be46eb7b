/*
 * Drives BaseActivity through the launched app under Robolectric, using waitUntil for fragment
 * transactions and navigation to land. The first test swaps in three AboutFragment instances and
 * expects the back stack to go 1, 2, then 0, leaving only the third fragment; restartFragment must
 * then rebuild its view. The second test expects back to finish the activity on the graph's start
 * destination. The third checks that permission requests from the activity or a fragment leave out
 * permissions already granted.
 */
package com.project.core.framework

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.project.app.NewsApi
import com.project.app.R
import com.project.app.about.fragment.AboutFragment
import com.project.app.settle
import com.project.app.startApp
import com.project.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun changeFragmentKeepsTheBackStackAsAskedAndRestartFragmentRebuildsTheView() {
        val main = startApp()
        val manager: FragmentManager = main.supportFragmentManager
        val first = AboutFragment()
        main.changeFragment(android.R.id.content, first, addToBackStack = true, clearTop = false)
        waitUntil { first.isResumed }
        assertEquals(1, manager.backStackEntryCount)

        val second = AboutFragment()
        main.changeFragment(android.R.id.content, second, addToBackStack = true, clearTop = false)
        waitUntil { second.isResumed }
        assertEquals(2, manager.backStackEntryCount)

        val third = AboutFragment()
        main.changeFragment(android.R.id.content, third, addToBackStack = false, clearTop = true)
        waitUntil { third.isResumed }
        // clearTop drops both earlier entries, and addToBackStack = false adds none for the third
        // fragment.
        assertEquals(0, manager.backStackEntryCount)
        assertEquals(listOf(third), manager.fragments)

        val view = third.requireView()
        main.restartFragment(third)
        waitUntil { third.isResumed && third.view != null }
        // The fragment object is the same one, but restartFragment must give it a new view, so the
        // old reference has to differ.
        assertNotSame(view, third.requireView())
    }

    @Test
    fun backOnAFragmentWithNothingLeftToPopClosesTheActivity() {
        val main = startApp()
        val navController = main.findNavController(R.id.nav_host_fragment)
        val item = NewsApi.item(NewsApi.ids("topstories")[0])
        navController.setGraph(
            navController.navInflater.inflate(R.xml.nav_graph).apply { startDestination = R.id.viewContentFragment },
            Bundle().apply { putInt("id", item.id) }
        )
        // Waits until the WebView shows the item's url before pressing back.
        waitUntil { main.findViewById<WebView>(R.id.web_view)?.url == item.url }
        settle()

        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun onlyPermissionsNotYetGrantedAreRequested() {
        val main = startApp()
        shadowOf(main.application).grantPermissions(CAMERA)
        main.needPermissions(listOf(CAMERA, READ_CONTACTS), 3)
        assertEquals(listOf(READ_CONTACTS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(3, shadowOf(main).lastRequestedPermission.requestCode)

        val news = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BaseFragment
        val before = shadowOf(main).lastRequestedPermission
        // CAMERA is already granted, so this call must record no request, and the last one stays
        // the code 3 request.
        news.needPermissions(listOf(CAMERA), 4)
        waitUntil { true }
        assertSame(before, shadowOf(main).lastRequestedPermission)
        news.needPermissions(listOf(CAMERA, READ_CONTACTS), 5)
        waitUntil { shadowOf(main).lastRequestedPermission !== before }
        assertEquals(listOf(READ_CONTACTS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }
}
