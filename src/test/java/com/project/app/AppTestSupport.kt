package com.project.app

import android.os.Looper
import com.project.core.network.RetrofitService
import com.project.stubs.NewsApiServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The news API's stand-in, started once for the JVM. The app's ApiService reads api.baseUrl once,
 * so every test that reaches the app's network calls this before it starts the app.
 */
object NewsApi {
    val baseUrl: String = System.getProperty(RetrofitService.BASE_URL_PROPERTY)
        ?: NewsApiServer().start().baseUrl.also { System.setProperty(RetrofitService.BASE_URL_PROPERTY, it) }

    fun get(path: String): String = java.net.URL(baseUrl + path).readText()
}

/** Runs the main looper while the app's background work goes on, until the condition holds. */
fun waitUntil(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    assertTrue("condition not reached in time", condition())
}
