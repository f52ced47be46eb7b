// Stand-in for the public news API that ApiService names (its /v0/ JSON endpoints), which no machine
// here can reach. It serves the items and users of a JSON data file over HTTP on a loopback port
// and computes every id list from those items. Start it with
//   mvn -B -q compile exec:java -Dexec.mainClass=com.project.stubs.NewsApiServerKt -Dexec.args="PORT [DATA_FILE]"
// and point the app at it with the system property api.baseUrl=http://127.0.0.1:PORT/v0/
package com.project.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlin.math.pow

const val DEFAULT_DATA_FILE = "stubs/news-api-data.json"

class NewsApiServer(dataFile: File = File(DEFAULT_DATA_FILE), port: Int = 0) {

    private val items: Map<Int, JsonObject>
    private val users: Map<String, JsonObject>
    private val newest: Int
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The base URL to hand the app, ending in /v0/ as the real one does. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/v0/"

    init {
        val data = dataFile.reader().use { JsonParser().parse(it).asJsonObject }
        items = data.getAsJsonArray("items").map { it.asJsonObject }.associateBy { it["id"].asInt }
        users = data.getAsJsonArray("users").map { it.asJsonObject }.associateBy { it["id"].asString }
        newest = items.values.maxOf { it["time"].asInt }
        server.executor = Executors.newFixedThreadPool(4) { Thread(it).apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path.substringAfter("/v0/", "").removeSuffix(".json")
        val body: JsonElement? = when {
            path == "topstories" -> ids(stories().sortedByDescending { rank(it) })
            path == "newstories" -> ids(stories().sortedByDescending { it["time"].asInt })
            path == "beststories" -> ids(stories().sortedByDescending { it["score"].asInt })
            path == "askstories" -> ids(titled("Ask HN").sortedByDescending { it["time"].asInt })
            path == "showstories" -> ids(titled("Show HN").sortedByDescending { rank(it) })
            path == "jobstories" -> ids(ofType("job").sortedByDescending { it["time"].asInt })
            path == "maxitem" -> JsonParser().parse(items.keys.maxOrNull().toString())
            path == "updates" -> updates()
            path.startsWith("item/") -> path.removePrefix("item/").toIntOrNull()?.let { items[it] } ?: JsonNull.INSTANCE
            path.startsWith("user/") -> users[path.removePrefix("user/")] ?: JsonNull.INSTANCE
            else -> null
        }
        val bytes = (body?.toString() ?: "{\"error\":\"Permission denied\"}").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 401 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun ofType(type: String) = items.values.filter { it["type"]?.asString == type }

    private fun stories() = ofType("story")

    private fun titled(prefix: String) = stories().filter { it["title"]?.asString.orEmpty().startsWith(prefix) }

    /** Score worn down by age, as a front page ranks: hours are counted back from the newest item. */
    private fun rank(item: JsonObject): Double {
        val hours = (newest - item["time"].asInt) / 3600.0
        return (item["score"].asInt - 1) / (hours + 2).pow(1.8)
    }

    private fun ids(sorted: List<JsonObject>) = JsonArray().apply { sorted.forEach { add(it["id"]) } }

    /** The items changed last (the newest twenty) and the profiles of their authors. */
    private fun updates() = JsonObject().apply {
        val changed = items.values.sortedByDescending { it["time"].asInt }.take(20)
        add("items", ids(changed))
        add("profiles", JsonArray().apply {
            changed.mapNotNull { it["by"]?.asString }.distinct().filter { it in users }.forEach { add(it) }
        })
    }
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val server = NewsApiServer(File(args.getOrNull(1) ?: DEFAULT_DATA_FILE), port).start()
    println("News API stand-in serving at ${server.baseUrl}")
    Thread.currentThread().join()
}
