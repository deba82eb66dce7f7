/*
 * A stand-in for the kill-switch backend, which can't be had here: a small working server on a
 * loopback port, for the tests and for starting the app in Robolectric. It answers POST status
 * with the app's data as its JSON body, as the real backend is asked by KillSwitchComponent.
 */
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class KillSwitchServer(private val apiKey: String) {

    private class Kill(val versionName: String?, val message: String)

    private class AppData(val packageName: String?, val versionName: String?)

    private val gson = Gson()
    private val kills = ConcurrentHashMap<String, Kill>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/status", ::status)
    }

    /** The base URL that the SDK's requests are pointed at. */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Engages the switch for a package: for all its versions, or only for versionName. */
    fun engage(packageName: String, message: String, versionName: String? = null) {
        kills[packageName] = Kill(versionName, message)
    }

    fun disengage(packageName: String) {
        kills.remove(packageName)
    }

    private fun status(exchange: HttpExchange) = exchange.use {
        when {
            it.requestMethod != "POST" -> it.sendResponseHeaders(405, -1)
            it.requestHeaders.getFirst("x-api-key") != apiKey -> it.sendResponseHeaders(401, -1)
            else -> {
                val app = gson.fromJson(it.requestBody.reader(), AppData::class.java)
                val kill = kills[app?.packageName ?: ""]?.takeIf { kill -> kill.versionName in setOf(null, app.versionName) }
                val answer = if (kill != null) mapOf("engaged" to true, "message" to kill.message) else mapOf("engaged" to false)
                val body = gson.toJson(answer).toByteArray()
                it.responseHeaders.add("Content-Type", "application/json")
                it.sendResponseHeaders(200, body.size.toLong())
                it.responseBody.write(body)
            }
        }
    }
}
