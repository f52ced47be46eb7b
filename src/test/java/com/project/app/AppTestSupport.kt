package com.project.app

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.project.app.model.Item
import com.project.app.view.activity.MainActivity
import com.project.app.view.activity.SplashScreenActivity
import com.project.core.network.RetrofitService
import com.project.stubs.NewsApiServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The news API's stand-in, started once for the JVM. The app's ApiService reads api.baseUrl once,
 * so every test that reaches the app's network calls this before it starts the app.
 */
object NewsApi {
    val baseUrl: String = System.getProperty(RetrofitService.BASE_URL_PROPERTY)
        ?: NewsApiServer().start().baseUrl.also { System.setProperty(RetrofitService.BASE_URL_PROPERTY, it) }

    fun get(path: String): String = java.net.URL(baseUrl + path).readText()

    fun ids(list: String): List<Int> = Gson().fromJson(get("$list.json"), Array<Int>::class.java).toList()

    fun item(id: Int): Item = Gson().fromJson(get("item/$id.json"), Item::class.java)
}

/** Opens the app from its launcher activity, as a user does, and returns the MainActivity it starts. */
fun startApp(): MainActivity {
    NewsApi.baseUrl
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
}

/** The list the current list screen shows. */
fun MainActivity.list(): RecyclerView = findViewById(R.id.newsRecyclerView)

/** The title of each row the list holds, bound as the list binds it. */
fun RecyclerView.titles(): List<String> = (0 until adapter!!.itemCount).map { position ->
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    holder.itemView.findViewById<android.widget.TextView>(R.id.title).text.toString()
}

/** Lets the main looper's clock run on, so that animations finish. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

/** What a pull on a list does: the spinner shows and the list's refresh listener is told. */
fun SwipeRefreshLayout.pull() {
    isRefreshing = true
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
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
